/*
 * Checks that the Inventory of GameProtocol.currentMap2 can take the item, builds a store command
 * with code 1 or 2 from the item's category and quantity, and runs it locally. Only when every
 * step succeeds is the command added to Command.extraQueue and GameProtocol.sendUpdate called. The
 * GameView.lastSyncTime stamp is shared with the other listeners, so this tap is dropped if it
 * comes within 200 ms of any similarly guarded tap. After a queued command, the host's top overlay
 * is popped, and any open ShopPage or ItemGridView is told to dismiss.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.StringTable;

// Button handler that queues a transfer command for the item; the flag selects the direction.
final class BuyOrSellClickListener implements View.OnClickListener {
	private Item item;
	/**
	 * True takes the findStoreSlotFor path and command code 1; false takes the findStackSlot path
	 * and code 2.
	 */
	private boolean buy;
	private HudView host;

	BuyOrSellClickListener(Item item, boolean buyFlag, HudView hud) {
		this.item = item;
		this.buy = buyFlag;
		this.host = hud;
	}

	@Override
	public final void onClick(View view) {
		// The first tap passes because lastSyncTime is still 0 or below; later taps need at least
		// 200 ms since the stamp, so two taps 150 ms apart drop the second.
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (this.item == null) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131362641), (byte) -1);
			} else if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null) {
				// With no current map or no equipment, the tap only refreshes the debounce stamp.
				Inventory store = GameProtocol.currentMap2.equipment;
				if (this.buy) {
					short qty = this.item.quantity;
					int destSlot = store.findStoreSlotFor(this.item, qty);
					// A negative slot means there is no room, so the player sees a message and no
					// command is built.
					if (destSlot < 0) {
						GameView.appendMessage(StringTable.getString(2131362803),
								StringTable.getString(2131362657), (byte) -1);
						return;
					}
					Command cmd = Command.createStore((byte) 1, (byte) 0, this.item.category, qty,
							GameProtocol.currentMap2.id);
					// The command runs locally first; a negative result aborts before it is queued
					// and before any update is sent.
					if (cmd.execute() < 0) {
						GameView.appendMessage(StringTable.getString(2131362803),
								StringTable.getString(2131363953), (byte) -1);
						return;
					}
					Command.extraQueue.addElement(cmd);
					GameProtocol.sendUpdate(true, (byte) 5);
				} else {
					short qty = this.item.quantity;
					int slot = store.findStackSlot(this.item, qty);
					if (slot < 0) {
						GameView.appendMessage(StringTable.getString(2131362803),
								StringTable.getString(2131362656), (byte) -1);
						return;
					}
					Command cmd = Command.createStore((byte) 2, (byte) 0, this.item.category, qty,
							GameProtocol.currentMap2.id);
					if (cmd.execute() < 0) {
						GameView.appendMessage(StringTable.getString(2131362803),
								StringTable.getString(2131363953), (byte) -1);
						return;
					}
					Command.extraQueue.addElement(cmd);
					GameProtocol.sendUpdate(true, (byte) 5);
				}
				// Reached only after a command was queued, since every failure branch returns
				// earlier.
				if (this.host != null) {
					this.host.popAndAdd();
					if (this.host.secondaryView != null && (this.host.secondaryView instanceof ShopPage)) {
						this.host.secondaryView.onDismiss();
					}
					if (this.host.primaryView != null && (this.host.primaryView instanceof ItemGridView)) {
						this.host.primaryView.onDismiss();
					}
				}
			}
		}
	}
}
