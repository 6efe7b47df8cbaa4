/*
 * Click listener that turns a tap on an item into a queued bag command for the current map and
 * triggers a protocol update; toString supplies a localized label.
 */
package game;

import android.view.View;

final class ItemClickListener
		implements View.OnClickListener {
	private GameView game;
	private Item item;

	ItemClickListener(GameView game, Item item) {
		this.game = game;
		this.item = item;
	}

	public final void onClick(View view) {
		if ((this.game.contentLayer != null) && (this.item != null)) {
			this.game.contentLayer.popAndAdd();
			Command command = Command.createBag((byte) 5, (byte) 0, (byte) this.item.category, GameProtocol.currentMap2.id, this.item.itemId);
			// Adding the command and sending the update share one lock on Command.EMPTY_BYTES.
			synchronized (Command.EMPTY_BYTES) {
				Command.extraQueue.addElement(command);
				GameProtocol.sendUpdate(this.item.effect1Type == 83, (byte) 4);
			}
		}
	}

	public final String toString() {
		return StringTable.getString(2131362784);
	}
}
