/*
 * Handles a click that sends a fixed chat command through ChatCommandHandler. It only does so when
 * the stored BuildingInfo's id equals GameProtocol.currentMap2.tier and currentMap2.grade is 51;
 * otherwise it posts one of two messages. Before sending, the HudView's dialogs are closed. Like
 * every listener here, it shares the GameView.lastSyncTime click throttle.
 */
package view;

import android.view.View;

import game.GameView;
import game.GameProtocol;
import game.StringTable;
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
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        // The timestamp is written before any check, so a click that is then rejected still blocks
        // further clicks for 200 ms.
        GameView.lastSyncTime = System.currentTimeMillis();
        // The gate matches MemberPanelListener: same country, then rank 51.
        if (this._i_pristineFlag != null && this._i_pristineFlag.id == GameProtocol.currentMap2.tier)
        {
            if (GameProtocol.currentMap2.grade != 51)
            {
                GameView.appendMessage(StringTable.getString(2131362803), 
                	StringTable.getString(2131364490), ((byte) -1));
                return;
            }
            // The HUD is cleared first, so nothing of it stays on screen while the command goes
            // out.
            this._i_promptBox.popAndAdd();
            this._i_promptBox.closeAll();
            ChatCommandHandler.sendText(StringTable.getString(2131364665));
            return;
        }
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364505), ((byte) -1));
    }

    /**
     * Gives the text this listener shows when it is listed as a dialog option.
     */
    public final String toString()
    {
        return (StringTable.getString(2131362784));
    }

    private HudView _i_promptBox;
    private BuildingInfo _i_pristineFlag;
}
