/*
 * Throttled handler that copies a text field and three option pickers into the trade view's
 * fields. Unless the text is a single character, it then clears the shared object cache, closes
 * the settings page and sends the trade view's initial request.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class SaveSettingsListener implements View.OnClickListener {
    private InputField input;
    private LabeledOptionList option1;
    private LabeledOptionList option2;
    private LabeledOptionList option3;
    private Overlay page;
    private ItemTradeView game;

    SaveSettingsListener(ItemTradeView ig1, InputField rl1, LabeledOptionList sl1, LabeledOptionList sl2, LabeledOptionList sl3, Overlay gk1) {
        this.game = ig1;
        this.input = rl1;
        this.option1 = sl1;
        this.option2 = sl2;
        this.option3 = sl3;
        this.page = gk1;
    }

    @Override
    public final void onClick(View view1) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();

            // Values are stored before validation, so a rejected entry still overwrites the page, text
            // and options.
            this.game.extraHeight = 0;
            this.game.presetText = this.input.getText().toString().trim();
            this.game.typeIndex = this.option1.getState();
            this.game.rangeIndex = this.option2.getState();
            this.game.countIndex = this.option3.getState();

            // Only a length of exactly one is rejected; empty text and text of two or more
            // characters both proceed.
            if (this.game.presetText != null && this.game.presetText.length() == 1) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363248), (byte) -1);
            } else {
                // GameProtocol.cachedObjects is shared static state, so this clear affects every
                // reader of it, not just this view.
                GameProtocol.cachedObjects.clear();

                if (this.game.controller != null) {
                    this.game.controller.detachView(this.page);
                }

                // The request is sent even when the controller is null, in which case the page
                // stays attached.
                this.game.sendInitialRequest();
            }
        }
    }
}
