/*
 * Handles a menu-panel click that asks for a jump on the current map. After the shared 200 ms
 * throttle, it calls popAndAdd on the host panel. Then, outside battle, it either posts a message
 * that the map is busy or queues a jump command and sets the game view's next state.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ActionClickListener2 implements View.OnClickListener {
	private MenuPanel panel;

	ActionClickListener2(MenuPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		// ignore clicks within 200 ms of the previous one
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (this.panel.host != null){
				this.panel.host.popAndAdd();
			}
			// The host step runs first and regardless of the map, so with no current map or with a
			// battle scene active, the click only affects the host.
			if (GameView.battleScene == null
					&& GameProtocol.currentMap2 != null) {
				if (GameProtocol.currentMap2.isBusy()) {
					GameView.appendMessage(StringTable.getStyledString(
							2131362803, 0), StringTable
							.getStyledString(2131363291, 0), (byte) -1);
				} else {
					GameView.battleEndTime = System.currentTimeMillis();
					// The jump targets the current map's own id and is appended to the shared
					// Command.pending vector rather than run here.
					Command command = Command.createJump((byte) 0, (byte) 0,
							GameProtocol.currentMap2.id, 1);
					Command.pending.addElement(command);
					GameView.waitStartTime = 0;
					MainActivity.gameView.nextState = 11;
				}
			}
		}
	}
}
