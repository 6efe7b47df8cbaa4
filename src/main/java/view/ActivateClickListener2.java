package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

/**
 * Purchase confirm button whose toString gives the label text. It queues a linked action for the
 * building linked to the panel's NPC, the selected offer and the item ids in the unit's two slots.
 */
final class ActivateClickListener2 implements View.OnClickListener
{
    private ConfirmPurchaseClickListener host;

    ActivateClickListener2(ConfirmPurchaseClickListener confirmPurchaseClickListener)
    {
        this.host = confirmPurchaseClickListener;
    }

    @Override
    public final String toString()
    {
        return (StringTable.getString(2131362768));
    }

    @Override
    public final void onClick(View v)
    {
        // ignore repeated clicks within 200 ms
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
            GameView.lastSyncTime = System.currentTimeMillis();
            // Until the maximum phase is reached, only a message is shown and nothing is sent.
            if (!GameProtocol.isAtMaxPhase())
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364265), (byte)-1);
            }
            else
            {
                HudView Menu = MainActivity.gameView.contentLayer;
                // The menu is refreshed only when a content layer exists; the command is queued
                // either way.
                if (Menu != null)
                {
                    Menu.popAndAdd();
                    Menu.popAndAdd();
                    Menu.updateFromFlags(16384, 15);
                }
    
                // An empty slot (id of zero or less) is sent as 0; a positive id is narrowed with
                // intToShort.
                Command command = Command.createLinkedAction(GameProtocol.currentMap2.id, this.host.panel.entry.linkedMap.id, (byte)2, this.host.panel.selected, this.host.panel.unit.prevBuildingId > 0 ? ParseUtil.intToShort(this.host.panel.unit.prevBuildingId) : 0, this.host.panel.unit.nextBuildingId > 0 ? ParseUtil.intToShort(this.host.panel.unit.nextBuildingId) : 0);
                // The command is queued before sendUpdate is called.
                Command.extraQueue.addElement(command);
                GameProtocol.sendUpdate(true, (byte)10);
            }
        }
    }
}
