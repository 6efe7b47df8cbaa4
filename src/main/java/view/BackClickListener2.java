/*
 * Handles a back click: it closes the given HUD view if there is one, shows a loading screen on
 * the host panel, and then queues a skill command for the current player and sends an update.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class BackClickListener2 implements View.OnClickListener {

	private PanelBuilder host = null;
	private HudView canvas = null;

	BackClickListener2(PanelBuilder host, HudView canvas) {
		this.host = host;
		this.canvas = canvas;
	}

	@Override
	public final void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		// Other listeners also read and write GameView.lastSyncTime, so a tap on any of them
		// blocks this one for 200 ms, and this one blocks them in turn; a time of zero means no
		// tap has been recorded yet.
		if (GameView.lastSyncTime > 0L && currentTime - GameView.lastSyncTime < 200L) {
			return;
		}
		
		GameView.lastSyncTime = currentTime;

		if (canvas != null) {
			canvas.popAndAdd();
		}
		
		host.self().showLoadingWithBackground(15, true, false, true, "");
		
		Command cmd =  Command.createSkill((byte)7, (byte)0, (byte)0, (short)0, (short)0, GameProtocol.playerId);
		Command.extraQueue.addElement(cmd);
		
		GameProtocol.sendUpdate(true, (byte)3);
	}

	@Override
	public final String toString() {
		return StringTable.getString(2131362784);
	}
}
