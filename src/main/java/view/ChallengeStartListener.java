/*
 * On a debounced click, checks that the current player holds a leader rank, then opens a
 * DetailView panel built from the owner's context, entry, detail info and position. The panel gets
 * a close button and is added to the game view's content layer. Nothing opens when that layer is
 * null.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.data.model.MemberRecord;

final class ChallengeStartListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            if(!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade))
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364492), (byte)-1);
            else
            {
                HudView hud = MainActivity.gameView.contentLayer;
                if(hud != null)
                {
                    // The final true is passed into createPanel; the click path does nothing else
                    // with it.
                    Overlay channelPopup = DetailView.createPanel(owner.context, hud, owner.entry, owner.detailInfo, owner.position, true);
                    // The close button is attached before the panel is added to the layer.
                    hud.addCloseButton(channelPopup, -1);
                    hud.addViewAt(null, channelPopup, true);
                }
            }
        }
    }

    private DetailView owner;

    ChallengeStartListener(DetailView detail)
    {
        owner = detail;
    }
}
