package view;

import android.view.View;

import game.GameClient;
import game.GameData;
import game.Strings;
import app.cache.ChatCommandHandler;
import app.data.model.BuildingInfo;

final class ConfirmListener implements View.OnClickListener
{
    ConfirmListener (BuildingInfo member, HudView hudView)
    {
        this._i_pristineFlag = member;
        this._i_promptBox = hudView;
    }

    public final void onClick(View view)
    {
        // Clicks within 200 ms of the last accepted click are dropped.
        if ((GameClient.lastSyncTime > 0 && System.currentTimeMillis() - GameClient.lastSyncTime < 200)) return;
        GameClient.lastSyncTime = System.currentTimeMillis();
        // The gate matches MemberPanelListener: same group, then rank 51.
        if (this._i_pristineFlag != null && this._i_pristineFlag.id == GameData.currentMap2.groupId)
        {
            if (GameData.currentMap2.rank != 51)
            {
                GameClient.appendMessage(Strings.getString(2131362803), 
                	Strings.getString(2131364490), ((byte) -1));
                return;
            }
            // Dialogs are closed before the command is sent, so they are gone whatever the server
            // replies.
            this._i_promptBox.popAndAdd();
            this._i_promptBox.closeAll();
            ChatCommandHandler.sendText(Strings.getString(2131364665));
            return;
        }
        GameClient.appendMessage(Strings.getString(2131362803), Strings.getString(2131364505), ((byte) -1));
    }

    public final String toString()
    {
        return (Strings.getString(2131362784));
    }

    private HudView _i_promptBox;
    private BuildingInfo _i_pristineFlag;
}
