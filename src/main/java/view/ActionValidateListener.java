/*
 * Validates a member against the current map record and, when every check passes, sends a chat
 * command carrying the member's player ID and pops the owning panel. Each failed check shows one
 * table message and stops. Member and panel come from the ItemDetailView2 given to the
 * constructor. GameView.lastSyncTime, shared with the other click listeners, works as a 200 ms
 * click throttle.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.cache.ChatCommandHandler;
import app.data.model.MemberRecord;

final class ActionValidateListener implements View.OnClickListener
{
    /**
     * Supplies the member being checked and the panel popped on success. It is set once, by the
     * constructor.
     */
    private ItemDetailView2 ths = null;
    
    ActionValidateListener(ItemDetailView2 panel)
    {
        ths = panel;
    }

    @Override
    public final void onClick(View v)
    {
        // A click passes when no click has been recorded yet or at least 200 ms have gone by since
        // the last one. With lastSyncTime at 1000, a click at 1150 is dropped and one at 1200
        // passes. Dropped clicks leave the timestamp unchanged.
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
            GameView.lastSyncTime = System.currentTimeMillis();
            // With no member or no current map record, the click ends here and shows no message.
            if(ths.member != null && GameProtocol.currentMap2 != null)
            {
                if(ths.member.countryID != GameProtocol.currentMap2.tier)
                {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364497), (byte)-1);
                    return;
                }
                if(!ths.member.isValidMember())
                {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364497), (byte)-1);
                    return;
                }
                // Rank 51 is refused before the grade is read.
                if(ths.member.rank == 51)
                {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364489), (byte)-1);
                    return;
                }
                byte grade = GameProtocol.currentMap2.grade;
                // Every later check and the send sit inside this branch, so a grade that fails
                // isElevenOrAbove ends the click with no message.
                if(MemberRecord.isElevenOrAbove(grade))
                {
                    if(!MemberRecord.isElevenOrAbove(ths.member.rank))
                    {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364498), (byte)-1);
                        return;
                    }
                    // Rank 42 is tested before the rank-31 check below. It needs grade exactly 51,
                    // and then isLeaderRank(51) must also hold.
                    if(ths.member.rank == 42 && grade != 51)
                    {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364490), (byte)-1);
                        return;
                    }
                    if(ths.member.rank >= 31 && !MemberRecord.isLeaderRank(grade))
                    {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364492), (byte)-1);
                        return;
                    }
                    // A leader-rank grade admits any rank from 11 up. A soldier-rank grade admits
                    // only ranks with the same last digit: grade 23 with rank 13 passes (3 == 3),
                    // but rank 14 fails.
                    if(ths.member.rank >= 11)
                    {
                        boolean flag = MemberRecord.isLeaderRank(grade);
                        if(!flag)
                        {
                            boolean flag1 = MemberRecord.isSoldierRank(grade);
                            if(flag1)
                                flag = grade % 10 == ths.member.rank % 10;
                        }
                        if(!flag)
                        {
                            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364493), (byte)-1);
                            return;
                        }
                    }
                    // The command text is the table string, a space, then the player ID.
                    ChatCommandHandler.sendText((new StringBuilder()).append(StringTable.getString(2131364667)).append(" ").append(ths.member.playerID).toString());
                    if(ths.panel != null)
                        ths.panel.popAndAdd();
                }
            }
        }
    }
}
