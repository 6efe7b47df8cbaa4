/*
 * Uses one item for the current player. After the debounce and a map check, it requires
 * currentMap2.pet to be a Character and refuses once that Character's bonusRate1 reaches 10.
 * Otherwise it shows the parent's loading state, adds a command from Command.createEnhance to
 * Command.extraQueue, and calls sendUpdate. The limit of 10 matches the remaining count that
 * DailyTaskView displays as 10 minus bonusRate1.
 */
package view;

import android.view.View;

import game.Character;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Item;
import game.StringTable;
import game.Unit;

final class ItemUseClickListener implements View.OnClickListener {
    private DailyTaskView parent;
    private Item item;

    ItemUseClickListener(DailyTaskView v, Item item) {
        this.parent = v;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // ignore clicks that follow the previous one within 200 ms
        if (GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        if (GameProtocol.currentMap2 == null) {
            return;
        }
        Unit me = GameProtocol.currentMap2.pet;
        // A null pet and a non-Character unit get the same notice.
        if ((me == null) || (!(me instanceof Character))) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363776), (byte) -1);
            return;
        }
        Character ch = (Character) me;
        if (ch.bonusRate1 >= 10) {
            // Square brackets in the string are replaced by angle brackets so the message shows as
            // markup.
            String str = StringTable.getString(2131363845).replaceAll("\\[", "<").replaceAll("\\]", ">");
            GameView.appendMessage(StringTable.getString(2131362803), str, (byte) -1);
        } else {
            // The loading state is shown before the command is queued, so it is already visible
            // when sendUpdate runs.
            this.parent.showLoadingWithBackground(15, true, false, true, "");
            // The item's category is narrowed to a byte, and the current player's id is passed as
            // the last argument.
            Command com = Command.createEnhance((byte) 0, (byte) this.item.category, (byte) 0, (short) 0, GameProtocol.currentMap2.id);
            Command.extraQueue.addElement(com);
            // sendUpdate(false, 4) is called immediately after the command is added to extraQueue.
            GameProtocol.sendUpdate(false, (byte) 4);
        }
    }
}
