package view;

import android.view.View;

import game.GameClient;
import game.GameData;
import game.Strings;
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
        // Clicks within 200 ms of the last accepted click are dropped.
        if ((GameClient.lastSyncTime > 0 && System.currentTimeMillis() - GameClient.lastSyncTime < 200)) return;
        GameClient.lastSyncTime = System.currentTimeMillis();
        // Three gates in order: the mission is published, the current group is this player's, and
        // the rank is 51 or 42. The last two share one message.
        if (!this._i_desc.isPublished)
        {
            GameClient.appendMessage(Strings.getString(2131362803), 
            	Strings.getString(2131364396), (byte) -1);
            return;
        }
        if (GameData.currentMap2.groupId != this._i_promptBox.player.id)
        {
			GameClient.appendMessage(Strings.getString(2131362803), Strings.getString(2131364400), ((byte) -1));
			return;
        }
        if (GameData.currentMap2.rank != 51 && GameData.currentMap2.rank != 42)
        {
			GameClient.appendMessage(Strings.getString(2131362803), Strings.getString(2131364400), ((byte) -1));
			return;
        }
        if (this._i_promptBox.navigator != null)
        {
            this._i_promptBox.navigator.popAndAdd();
        }
        // The mission id is cast to int before it is added to the command text.
        ChatCommandHandler.sendText(Strings.getString(2131364648) + " " + (int) this._i_desc.mission.id);
    }

    private PlayerPanel _i_promptBox;
    private PublishedMission _i_desc;
}
