/*
 * Requests the next page of the type-2 list. It trims owner.roomList, increments owner.queryTypeB,
 * shows a loading overlay, queues the built request and calls back into RecordPageView with true.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;

final class PageSecondClickListener implements View.OnClickListener {
	private RecordPageView owner;

	PageSecondClickListener(RecordPageView owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		// Only lists longer than 50 lose their first five entries, so 51 becomes 46.
		if (owner.roomList.size() > 50) {
			for (int i = 0; i < 5; i++) {
				owner.roomList.remove(0);
			}
		}
		// The request is built after the increment, so the first tap sends the counter's starting
		// value plus one.
		owner.queryTypeB++;
		String command = GameProtocol.buildListUrl(
				(byte) 2,(byte) 0,owner.queryTypeB,(byte)5,0);
		owner.showLoadingWithBackground(40, true, false, true, "");
		GameView.queueText(command);
		RecordPageView.access$1300(owner, true);

	}


}
