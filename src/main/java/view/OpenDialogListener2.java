package view;

import android.view.View;

import game.GameState;
import game.Strings;
import game.UiHelper;

/**
 * Opens a ChatDialog with the given text when tapped, if the current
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
        // Shares the 200 ms tap window with the other listeners through UiHelper.lastSyncTime.
        if (UiHelper.lastSyncTime > 0 && (System.currentTimeMillis() - UiHelper.lastSyncTime) < 200) return;
        UiHelper.lastSyncTime = System.currentTimeMillis();

        if (GameState.currentMap2 == null) return;
        // Below level 20 only a message is shown; level 20 and above opens the dialog.
        if (GameState.currentMap2.level < 20) {
            UiHelper.appendMessage(Strings.getString(2131362803), Strings.getString(2131362651), (byte) -1);
        } else {
            new ChatDialog(owner.getContext(), ChatDialog.mode, text);
        }
    }
}
