package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.ScriptNode;

final class SubmitClickListener5 implements android.view.View.OnClickListener {

	private ShopPanel panel;

	SubmitClickListener5(ShopPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// ignore repeated taps within 200 ms
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			// popAndAdd runs on both paths, before the branch.
			if (MainActivity.gameView.contentLayer != null) {
				MainActivity.gameView.contentLayer.popAndAdd();
			}
			if (panel.entry.needsRefresh()) {
				// locked is set before the request is built. The id is narrowed to short, so
				// values above 32767 wrap.
				panel.entry.locked = true;
				GameView.queueText(GameProtocol
						.buildNpcRequest(
								new short[] { (short) panel.entry.id },
								0x4000));
				return;
			} else {
				ScriptNode.current = ScriptNode
						.buildFromQuest(panel.entry);
				return;
			}
		}
	}
}
