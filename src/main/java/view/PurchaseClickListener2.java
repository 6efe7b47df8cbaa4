/*
 * Click handler that builds a store command for GameProtocol.currentMap2's id and, when that
 * command runs, pops the panel, queues the command and sends an update. It refuses with a message
 * when flag 2 is set, when a required stat is too low, or when execute fails. Nothing happens when
 * currentMap2 or the panel is null. toString supplies its label.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class PurchaseClickListener2 implements View.OnClickListener {
	private HudView panel;
	private MenuPanel owner;

	PurchaseClickListener2(final MenuPanel owner, final HudView panel) {
		this.owner = owner;
		this.panel = panel;
	}

	@Override
	public final void onClick(final View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (GameProtocol.currentMap2 != null && panel != null) {
				if (GameProtocol.currentMap2.hasFlag(2)) {
					GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363956), (byte)(-1));
					return;
				}
				// ParseUtil.rangeC holds the stat index at position 0 and the minimum value at
				// position 1.
				if (GameProtocol.currentMap2.getStat2((byte)ParseUtil.rangeC[0]) < ParseUtil.rangeC[1]) {
					GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363454), (byte)(-1));
					return;
				}
				final Command store = Command.createStore((byte)4, (byte)0, (short)0, (short)0, GameProtocol.currentMap2.id);
				// The command is executed once here as a check; only a result of 0 or more lets
				// the same object be queued on extraQueue.
				if (store.execute() < 0) {
					GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363955), (byte)(-1));
					return;
				}
				this.panel.popAndAdd();
				Command.extraQueue.addElement(store);
				GameProtocol.sendUpdate(true, (byte)5);
			}
		}
	}

	@Override
	public final String toString() {
		return StringTable.getString(2131362784);
	}
}
