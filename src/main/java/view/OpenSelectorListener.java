/*
 * Opens an InputPanel on the game's content layer for a member. The member's id must equal
 * currentMap2.tier, and MemberRecord.isLeaderRank must accept currentMap2.grade. Failing either
 * check posts a different message. The panel is attached with a close button through
 * MainActivity.gameView.contentLayer.
 */
package view;

import android.content.Context;
import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameView;
import game.GameProtocol;
import game.StringTable;
import app.data.model.BuildingInfo;
import app.data.model.MemberRecord;

final class OpenSelectorListener implements android.view.View.OnClickListener
{
    OpenSelectorListener (BuildingInfo member, Context context)
    {
        this._i_pristineFlag = member;
        this._i_promptBox = context;
    }

    public final void onClick(View view)
    {
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        // The member must belong to the player's country; otherwise the message at the end is shown.
        if (this._i_pristineFlag != null && this._i_pristineFlag.id == GameProtocol.currentMap2.tier)
        {
            // The grade test is delegated to MemberRecord.isLeaderRank, unlike the other listeners
            // here, which compare the grade with fixed numbers.
            if (!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade))
            {
				GameView.appendMessage(StringTable.getString(2131362803), StringTable
					.getString(2131364492), (byte) -1);
				return;
            }
            // The panel is built even when there is no content layer; in that case it is simply
            // not attached, and the click ends without a message.
            InputPanel inputPanel = new InputPanel(this._i_promptBox, 0);
            if (MainActivity.gameView.contentLayer != null)
            {
                // The close button is registered for the panel before the panel itself is added to
                // the layer.
                MainActivity.gameView.contentLayer.addCloseButton(inputPanel, -1);
                HudView hudView = MainActivity.gameView.contentLayer;
                Overlay overlay = null;
                hudView.addViewAt(overlay, inputPanel, true);
            }
            return;
        }
        GameView.appendMessage(StringTable.getString(2131362803), StringTable
        	.getString(2131364505), (byte) -1);
    }

    private BuildingInfo _i_pristineFlag;
    private Context _i_promptBox;
}
