package view;

import android.view.View;

import game.GameProtocol;
import game.StringTable;
import game.GameView;

/**
 * Opens a ItemTradeView with the given text when tapped, if the current
 * player meets the level requirement.
 */
final class OpenDialogListener2 implements View.OnClickListener {
    private CharacterView owner;
    private String text;

    OpenDialogListener2(CharacterView cv, String t) {
        owner = cv;
        text = t;
    }

    @Override
    public final void onClick(View v) {
        // Shares the 200 ms tap window with the other listeners through GameView.lastSyncTime.
        if (GameView.lastSyncTime > 0 && (System.currentTimeMillis() - GameView.lastSyncTime) < 200) return;
        GameView.lastSyncTime = System.currentTimeMillis();

        if (GameProtocol.currentMap2 == null) return;
        // Below level 20 only a message is shown; level 20 and above opens the dialog.
        if (GameProtocol.currentMap2.exp < 20) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362651), (byte) -1);
        } else {
            new ItemTradeView(owner.getContext(), ItemTradeView.DEFAULT_MODE, text);
        }
    }
}
