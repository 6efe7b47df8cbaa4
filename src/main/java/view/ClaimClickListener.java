/*
 * Handles a tap that asks for a linked action from the current map to the map linked to the
 * panel's entry. Two things must hold first: the player must be at the max phase, and the panel's
 * unit must have no time left. Each blocked case shows a message and returns without sending. On
 * success it refreshes the HUD layer, queues the command and sends update type 10.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class ClaimClickListener implements android.view.View.OnClickListener {

	private ShopPanel panel;

	ClaimClickListener(ShopPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// ignore repeated taps within 200 ms
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (!GameProtocol.isAtMaxPhase()) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364265), (byte) -1);
				return;
			}
			// Any positive getLeftDuration() blocks the action, and that value is shown through
			// formatDuration.
			if (panel.unit.getLeftDuration() > 0) {
				GameView.appendMessage(StringTable.getString(2131362803),
						(new StringBuilder()).append(
								StringTable.getString(2131364262)).append(
								ParseUtil
										.formatDuration(panel.unit
												.getLeftDuration()))
								.toString(), (byte) -1);
				return;
			}
			// The HUD steps are skipped when contentLayer is null, but the command is still queued
			// and sent.
			HudView hudView = MainActivity.gameView.contentLayer;
			if (hudView != null) {
				hudView.updateFromFlags(0x4000, 15);
				hudView.popAndAdd();
			}
			// Neither currentMap2 nor panel.entry.linkedMap is checked here, so a null in either
			// throws before anything is queued.
			Command command = Command.createLinkedAction(
					GameProtocol.currentMap2.id, panel.entry.linkedMap.id,
					(byte) 3, (byte) 0, (short) 0, (short) 0);
			Command.extraQueue.addElement(command);
			GameProtocol.sendUpdate(true, (byte) 10);
		}
	}
}
