package view;

import android.view.View;

import game.GameClient;
import game.GameData;
import game.Strings;
import app.data.model.BuildingInfo;

import java.util.List;

final class MemberPanelListener implements View.OnClickListener
{
    MemberPanelListener (BuildingInfo member, HudView hudView)
    {
        this._i_pristineFlag = member;
        this._i_promptBox = hudView;
    }

    public final void onClick(View view)
    {
        // Clicks within 200 ms of the last accepted click are dropped.
        if ((GameClient.lastSyncTime > 0 && System.currentTimeMillis() - GameClient.lastSyncTime < 200)) return;
        GameClient.lastSyncTime = System.currentTimeMillis();
        // Only a member whose id equals the current group id gets through. A null member or a
        // different group falls to the message at the end.
        if (this._i_pristineFlag != null && this._i_pristineFlag.id == GameData.currentMap2.groupId)
        {
            // Rank 51 is required for this action.
            if (GameData.currentMap2.rank != 51)
            {
                GameClient.appendMessage(Strings.getString(2131362803), 
                	Strings.getString(2131364490), ((byte) -1));
                return;
            }
            String promptText = Strings.getString(2131364371);
            HudView hudView = this._i_promptBox;
            Overlay overlay = null;
            // The dialog's options come from PlayerPanel.buildListFor for this member.
            List listenerList = PlayerPanel.buildListFor(hudView, this._i_pristineFlag);
            hudView.showDialog(overlay, promptText, listenerList, ((short) -1), true);
            return;
        }
        GameClient.appendMessage(Strings.getString(2131362803), Strings.getString(2131364505), ((byte) -1));
    }

    private HudView _i_promptBox;
    private BuildingInfo _i_pristineFlag;
}
