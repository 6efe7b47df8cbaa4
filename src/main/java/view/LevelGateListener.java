package view;

import android.view.View;

import game.GameClient;
import game.GameData;
import game.Strings;
import app.cache.ChatCommandHandler;

final class LevelGateListener implements View.OnClickListener
{
    LevelGateListener (HudView hudView)
    {
        this._i_promptBox = hudView;
    }

    public final void onClick(View view)
    {
        // Clicks within 200 ms of the last accepted click are dropped.
        if ((GameClient.lastSyncTime > 0 && System.currentTimeMillis() - GameClient.lastSyncTime < 200)) return;
        GameClient.lastSyncTime = System.currentTimeMillis();
        // Ranks below 2 are refused, and so is rank 51; each gets its own message.
        if (GameData.currentMap2.rank < 2)
        {
			GameClient.appendMessage(Strings.getString(2131362803), Strings.getString(2131364353), ((byte) -1));
			return;
        }
        if (GameData.currentMap2.rank == 51)
        {
			GameClient.appendMessage(Strings.getString(2131362803), Strings.getString(2131364491), ((byte) -1));
			return;
        }
        // The dialogs are closed before the command is sent.
        this._i_promptBox.popAndAdd();
        this._i_promptBox.closeAll();
        ChatCommandHandler.sendText(Strings.getString(2131364666));
    }

    public final String toString()
    {
        return (Strings.getString(2131362784));
    }

    private HudView _i_promptBox;
}
