/*
 * Checks whether the player can afford the craft shown in a StatsPanel and, if so, queues a store
 * command and sends an update. Three stats (15, 16 and 17) are compared with reqMoney1 to
 * reqMoney3, then item counts with reqRes. The first shortfall appends its own message and ends
 * the click. Clicks within 200 ms of GameView.lastSyncTime, which other listeners also stamp, are
 * ignored.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;

final class CraftClickListener implements View.OnClickListener {
    private StatsPanel holder;

    CraftClickListener(StatsPanel statsPanel) {
        this.holder = statsPanel;
    }

    public final void onClick(View view) {
        // A zero or negative lastSyncTime lets the first click through; with lastSyncTime at 1000,
        // a click at 1150 is dropped and one at 1200 is accepted.
        if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (GameProtocol.currentMap2 != null && this.holder.data != null) {
                int firstStat = GameProtocol.currentMap2.getStat2((byte) 15);
                int secondStat = GameProtocol.currentMap2.getStat2((byte) 16);
                int thirdStat = GameProtocol.currentMap2.getStat2((byte) 17);
                // Each check uses a strict greater-than, so holding exactly the required amount
                // passes.
                if (this.holder.data.reqMoney1 > firstStat) {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363454), (byte) -1);
                } else if (this.holder.data.reqMoney2 > secondStat) {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363455), (byte) -1);
                } else if (this.holder.data.reqMoney3 > thirdStat) {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363456), (byte) -1);
                } else if (GameProtocol.currentMap2.equipment == null) {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364423), (byte) -1);
                } else {
                    // One reqRes amount applies to each of items 59002, 59001 and 59003.
                    // They are checked in the order 59002, 59003, 59001.
                    int firstCount = GameProtocol.currentMap2.equipment.countItemsById(59002);
                    int secondCount = GameProtocol.currentMap2.equipment.countItemsById(59001);
                    int thirdCount = GameProtocol.currentMap2.equipment.countItemsById(59003);
                    if (this.holder.data.reqRes > firstCount) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364424), (byte) -1);
                    } else if (this.holder.data.reqRes > thirdCount) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364426), (byte) -1);
                    } else if (this.holder.data.reqRes > secondCount) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364425), (byte) -1);
                    } else {
                        if (this.holder.dialog != null) {
                            this.holder.dialog.popAndAdd();
                        }
                        SoundManager.playEffect(20, 0);
                        // data.id is cast to byte, so ids above 127 wrap to negative values; for
                        // example, 200 becomes -56.
                        Command command = Command.createStore((byte) 3, (byte) this.holder.data.id, (short) 0, (short) 0, GameProtocol.currentMap2.id);
                        Command.extraQueue.addElement(command);
                        // The command is queued in extraQueue before sendUpdate runs, and the
                        // dialog is popped and the sound played before either.
                        GameProtocol.sendUpdate(false, (byte) 5);
                    }
                }
            }
        }
    }
}
