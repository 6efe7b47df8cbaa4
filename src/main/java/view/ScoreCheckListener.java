/*
 * On a debounced click, checks whether the current player may act on the DetailView's building and
 * then sends the command. The player must hold a leader rank, both detail records must be present,
 * and the three money and three material requirements plus reqProsperous must not exceed the
 * entry's matching stats. Each group reports its first failure with one shared message. On
 * success, a sound plays, the top content-layer overlay is replaced and a command is sent.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;
import app.cache.ChatCommandHandler;
import app.data.model.MemberRecord;

final class ScoreCheckListener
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
            if(owner.detailInfo == null || owner.entry == null)
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364438), (byte)-1);
            else
            if(owner.detailInfo.reqMoney1 > owner.entry.defense || owner.detailInfo.reqMoney2 > owner.entry.speed || owner.detailInfo.reqMoney3 > owner.entry.range)
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364525), (byte)-1);
            else
            if(owner.detailInfo.reqIron > owner.entry.armor || owner.detailInfo.reqWood > owner.entry.hp || owner.detailInfo.reqRock > owner.entry.agility)
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364526), (byte)-1);
            else
            if(owner.detailInfo.reqProsperous > owner.entry.endTime)
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364530), (byte)-1);
            else
            {
                SoundManager.playEffect(20, 0);
                if(MainActivity.gameView.contentLayer != null)
                    MainActivity.gameView.contentLayer.popAndAdd();
                // The text has the same form as AttackClickListener's extended command with level
                // fixed at 0, such as "<word> 4 17 0".
                ChatCommandHandler.sendText((new StringBuilder()).append(StringTable.getString(2131364676)).append(" ").append(owner.position).append(" ").append((int)owner.detailInfo.buildingId).append(" ").append(0).toString());
            }
        }
    }

    private DetailView owner;

    ScoreCheckListener(DetailView detail)
    {
        owner = detail;
    }
}
