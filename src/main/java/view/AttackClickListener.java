/*
 * Handles a click that sends an upgrade-style chat command for one slot and level. The handler is
 * debounced through the shared GameView.lastSyncTime and first checks that the current player
 * holds a leader rank. It then scales six resource requirements by a level multiplier and compares
 * them with the matching BuildingInfo stats, showing a message and stopping at the first
 * shortfall. If every check passes, it plays a sound, sends the command text through
 * ChatCommandHandler and pops the top HudView overlay.
 */
package view;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;
import app.cache.ChatCommandHandler;
import app.data.model.BuildingInfo;
import app.data.model.BuildingRequirement;
import app.data.model.MemberRecord;

final class AttackClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(android.view.View v)
    {
        // The 200 ms window is shared with every other listener that stamps GameView.lastSyncTime,
        // so a click here is dropped if any of them fired within 200 ms; a stamp of zero or less
        // always lets the click through.
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            if(!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade))
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364492), (byte)-1);
                return;
            }
            if(unit == null || stats == null)
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364438), (byte)-1);
                return;
            }
            // Level 1 multiplies each requirement by 1.5, level 2 by 2 and level 3 by 3; any other
            // level keeps 1. For example, reqMoney1 of 100 at level 2 needs defense of at least
            // 200.
            float mult = 1.0F;
            if(level == 1)
                mult = 1.5F;
            else
            if(level == 2)
                mult = 2F;
            else
            if(level == 3)
                mult = 3F;
            if(unit.reqMoney1 * mult > stats.defense)
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364525), (byte)-1);
                return;
            }
            if(unit.reqMoney2 * mult > stats.speed)
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364525), (byte)-1);
                return;
            }
            if(unit.reqMoney3 * mult > stats.range)
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364525), (byte)-1);
                return;
            }
            if(unit.reqIron * mult > stats.armor)
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364526), (byte)-1);
                return;
            }
            if(unit.reqWood * mult > stats.hp)
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364526), (byte)-1);
                return;
            }
            if(unit.reqRock * mult > stats.agility)
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364526), (byte)-1);
                return;
            }
            // reqProsperous is compared without the multiplier, unlike the six checks above.
            if(unit.reqProsperous > stats.endTime)
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364530), (byte)-1);
                return;
            }
            SoundManager.playEffect(20, 0);
            // The default text is the command word, the slot and the level separated by spaces,
            // such as "<word> 4 2".
            String text = (new StringBuilder()).append(StringTable.getString(2131364677)).append(" ").append(slot).append(" ").append(level).toString();
            // The extended form puts the building id, cast to int, between the slot and the level.
            if(showExtended)
                text = (new StringBuilder()).append(StringTable.getString(2131364676)).append(" ").append(slot).append(" ").append((int)unit.buildingId).append(" ").append(level).toString();
            ChatCommandHandler.sendText(text);
            // The top overlay is popped from HudView's stack and detached before popAndAdd runs;
            // if the stack is empty, the panel is left as it is.
            Overlay parent = HudView.popStack();
            if(parent != null)
            {
                panel.detachView(parent);
                panel.popAndAdd();
            }
        }
    }

    /**
     * The slot is sent as the second word of the command text.
     */
    private int slot;
    private BuildingRequirement unit;
    private HudView panel;
    private BuildingInfo stats;
    private boolean showExtended;
    /**
     * The level selects the requirement multiplier and is sent as the last word of the command.
     */
    private int level;

    AttackClickListener(BuildingRequirement unit1, BuildingInfo stats1, int i, int index, boolean flag, HudView hud)
    {        
        unit = unit1;
        stats = stats1;
        level = i;
        slot = index;
        showExtended = flag;
        panel = hud;
    }
}
