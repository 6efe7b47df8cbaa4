/*
 * Sends a fixed command with a mission's id once three checks pass in order. The mission must be
 * published, currentMap2.tier must equal the PlayerPanel's player id, and the grade must be 51 or
 * 42. Before sending, it dismisses the panel's navigator view when one exists.
 */
package view;

import android.view.View;

import game.GameView;
import game.GameProtocol;
import game.StringTable;
import app.cache.ChatCommandHandler;
import app.data.model.PublishedMission;

final class TradeCheckListener2 implements View.OnClickListener
{
    TradeCheckListener2 ( PlayerPanel playerPanel, PublishedMission desc )
    {
        this._i_promptBox = playerPanel;
        this._i_desc = desc;
    }

    public final void onClick(View view)
    {
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        // Three gates in order: the mission is published, the country is the player's, and
        // the rank is 51 or 42. The last two share one message.
        if (!this._i_desc.isPublished)
        {
            GameView.appendMessage(StringTable.getString(2131362803), 
            	StringTable.getString(2131364396), (byte) -1);
            return;
        }
        if (GameProtocol.currentMap2.tier != this._i_promptBox.player.id)
        {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364400), ((byte) -1));
			return;
        }
        if (GameProtocol.currentMap2.grade != 51 && GameProtocol.currentMap2.grade != 42)
        {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364400), ((byte) -1));
			return;
        }
        // A missing navigator does not stop the command; only the dismissal is skipped.
        if (this._i_promptBox.navigator != null)
        {
            this._i_promptBox.navigator.popAndAdd();
        }
        // The mission id is cast to int, so an id of 12 sends the command string followed by "
        // 12".
        ChatCommandHandler.sendText(StringTable.getString(2131364648) + " " + (int) this._i_desc.mission.id);
    }

    private PlayerPanel _i_promptBox;
    private PublishedMission _i_desc;
}
