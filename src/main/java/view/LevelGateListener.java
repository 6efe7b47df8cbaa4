/*
 * Sends a fixed chat command after closing the HUD's dialogs, but only for certain values of
 * GameProtocol.currentMap2.grade. Grades below 2 and grade 51 are each refused with their own
 * message, so grades 2 to 50 and above 51 go through.
 */
package view;

import android.view.View;

import game.GameView;
import game.GameProtocol;
import game.StringTable;
import app.cache.ChatCommandHandler;

final class LevelGateListener implements View.OnClickListener
{
    LevelGateListener (HudView hudView)
    {
        this._i_promptBox = hudView;
    }

    public final void onClick(View view)
    {
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        if (GameProtocol.currentMap2.grade < 2)
        {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364353), ((byte) -1));
			return;
        }
        // Grade 51 is refused here even though it passes the first check, so it needs a test of
        // its own.
        if (GameProtocol.currentMap2.grade == 51)
        {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364491), ((byte) -1));
			return;
        }
        // The dialogs close before the command is sent, as in ConfirmListener.
        this._i_promptBox.popAndAdd();
        this._i_promptBox.closeAll();
        ChatCommandHandler.sendText(StringTable.getString(2131364666));
    }

    public final String toString()
    {
        return (StringTable.getString(2131362784));
    }

    private HudView _i_promptBox;
}
