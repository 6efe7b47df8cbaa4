/*
 * Queues a trade request built by GameProtocol.buildTradeUrl from -1, this listener's index, 1 and
 * 11. It then pops and re-adds the host's view when a host exists.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;

final class RefreshClickListener4 implements View.OnClickListener {
	private RecordPageView owner;
	private int index;

	RefreshClickListener4(RecordPageView owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// This is the accepting form of the shared 200 ms debounce. The request is queued even
		// when there is no host.
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			String command = GameProtocol.buildTradeUrl(
					-(long) 1, this.index, (byte) 1, (byte) 11);
			GameView.queueText(command);
			if (owner.host != null) {
				owner.host.popAndAdd();
			}
		}
	}
}
