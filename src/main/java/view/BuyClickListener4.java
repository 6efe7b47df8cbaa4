/*
 * Handles a tap that asks for a skill action with code 7 for the current player. Before sending,
 * it checks the panel's book, its reward points and how many boss slots are filled. A missing book
 * or no reward points shows a message. A full slot count opens a dialog with the panel's menu
 * items. Otherwise it shows a loading screen, queues the command and sends an update.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.Unit;

import java.util.List;

final class BuyClickListener4 implements android.view.View.OnClickListener {

	private PanelBuilder panel;

	BuyClickListener4(PanelBuilder panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// ignore repeated taps within 200 ms
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			// The time is stored before any check, so a tap that is then rejected still restarts
			// the 200 ms window that all these listeners share through GameView.lastSyncTime.
			GameView.lastSyncTime = System.currentTimeMillis();
			if (panel.book == null) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131363776), (byte) -1);
				return;
			}
			if (panel.book.rewardPoints <= 0) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131363804), (byte) -1);
				return;
			}
			if (Unit.bossSlots == null) {
				return;
			}
			int count = 0;
			// Only entries from index 23 to the end are counted, and a null entry counts as empty.
			for (int i = 23; i < Unit.bossSlots.length; i++) {
				if (Unit.bossSlots[i] != null) {
					count += 1;
				}
			}

			// The limit is maxBossCount plus one. With maxBossCount 2, three filled slots already
			// open the dialog instead of sending.
			if (count >= panel.book.maxBossCount + 1) {
				String hint = StringTable.getString(2131363805);
				List buttons = panel.getMenuItems(panel.controller);
				panel.controller.showDialog(null, hint, buttons,
						(short) -1, true);
				return;
			} else {
				panel.self().showLoadingWithBackground(15, true, false, true,
						"");
				Command command = Command.createSkill((byte) 7, (byte) 0,
						(byte) 0, (short) 0, (short) 0, GameProtocol.playerId);
				// The command goes onto the shared extra queue first, and sendUpdate(true, 3) is
				// called after it.
				Command.extraQueue.addElement(command);
				GameProtocol.sendUpdate(true, (byte) 3);
				return;
			}
		}
	}
}
