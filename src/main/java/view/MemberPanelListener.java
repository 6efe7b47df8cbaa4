/*
 * Opens a dialog of options for one member. The dialog appears only when the member's id matches
 * currentMap2.tier and currentMap2.grade is 51. The options come from PlayerPanel.buildListFor
 * with the HudView and the member, and are shown through HudView.showDialog. Every other case
 * posts a message and builds nothing.
 */
package view;

import android.view.View;

import game.GameView;
import game.GameProtocol;
import game.StringTable;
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
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        // Only a member whose id equals the player's country id gets through. A null member or a
        // different country falls to the message at the end.
        if (this._i_pristineFlag != null && this._i_pristineFlag.id == GameProtocol.currentMap2.tier)
        {
            // Grade 51 is the only grade let through; any other value posts the message and stops
            // before the option list is built.
            if (GameProtocol.currentMap2.grade != 51)
            {
                GameView.appendMessage(StringTable.getString(2131362803), 
                	StringTable.getString(2131364490), ((byte) -1));
                return;
            }
            String promptText = StringTable.getString(2131364371);
            HudView hudView = this._i_promptBox;
            // A null overlay is passed as the first argument of showDialog, unlike the bulk-buy
            // listeners, which pass the panel host.
            Overlay overlay = null;
            List listenerList = PlayerPanel.buildListFor(hudView, this._i_pristineFlag);
            hudView.showDialog(overlay, promptText, listenerList, ((short) -1), true);
            return;
        }
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364505), ((byte) -1));
    }

    private HudView _i_promptBox;
    private BuildingInfo _i_pristineFlag;
}
