package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

/**
 * Copies the input text and three picker choices into the dialog, then clears the cache and
 * refreshes.
 */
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

            // Values are stored before validation, so a rejected entry still overwrites mode, text
            // and options.
            this.game.mode = 0;
            this.game.inputText = this.input.getText().toString().trim();
            this.game.optionA = this.option1.getSelected();
            this.game.optionB = this.option2.getSelected();
            this.game.optionC = this.option3.getSelected();

            // Only a one-character entry is refused; empty text and two or more characters pass.
            if (this.game.inputText != null && this.game.inputText.length() == 1) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363248), (byte) -1);
            } else {
                // The cache is cleared only when the entry is accepted, before the page is shown
                // and refreshed.
                GameProtocol.cachedObjects.clear();

                if (this.game.navigator != null) {
                    this.game.navigator.showView(this.page);
                }

                this.game.refreshPanel();
            }
        }
    }
}
