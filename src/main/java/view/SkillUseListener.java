/*
 * Click handler that moves an item into a bag section picked by skillType and tells the server.
 * After the debounce and a check that the map and its equipment exist, it takes the slot range for
 * the type, needs mapLayerA of at least 3 for type 2, and looks for an empty slot in that range.
 * The local equipment is changed with mergeSlots first, and only when that returns 0 is a bag
 * command queued and sent. The HUD then pops its view and the parent overlay is dismissed. Each
 * failed step shows its own notice and stops.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.StringTable;

final class SkillUseListener implements View.OnClickListener {

	private byte skillType;
	private Item skill;
	private HudView adapter;
	private Overlay parentView;

	SkillUseListener(byte paramByte, Item paramItem,
			HudView paramHudView, Overlay paramOverlay) {
		this.skillType = paramByte;
		this.skill = paramItem;
		this.adapter = paramHudView;
		this.parentView = paramOverlay;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();

		if ((GameProtocol.currentMap2 == null)
				|| (GameProtocol.currentMap2.equipment == null)) {
			return;
		}

		// The returned array holds the range start at index 0 and the range end at index 1.
		short range[] = Inventory.getSlotRange(this.skillType);

		short slotStart = range[0];
		short slotEnd = range[1];

        // Type 2 (the third bag page) needs the third page opened (mapLayerA 3).
        if (this.skillType == 2) {
            if (GameProtocol.currentMap2.mapLayerA < 3) {
                GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362658), true, (byte) -1);
                return;
            }
        }

        slotStart = GameProtocol.currentMap2.equipment.findEmptyInRange(slotStart, slotEnd);

        // A negative result means the range has no empty slot, so the notice replaces the move.
        if (slotStart < 0) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362656), true, (byte) -1);
            return;
        }

		// Narrowed to a byte for the command, as the slot index is in createBag.
		byte category = (byte) this.skill.category;

		// The local move goes first; a non-zero result from mergeSlots aborts before any command is queued.
		if (GameProtocol.currentMap2.equipment.mergeSlots(
				this.skill.category, slotStart) != 0) {

            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362648), true, (byte) -1);
            return;
        }

		// Command type 4, sent with the category, the target slot, the map object's id and the
		// item's id.
		Command localCommand = Command.createBag((byte) 4, category,
				(byte) slotStart, GameProtocol.currentMap2.id, this.skill.itemId);

		// The command waits in extraQueue until sendUpdate with the same type 4 sends the update.
		Command.extraQueue.addElement(localCommand);

		GameProtocol.sendUpdate(true, (byte) 4);

		// The HUD is popped before the parent overlay's onDismiss runs.
		this.adapter.popAndAdd();

		this.parentView.onDismiss();
	}
}
