/*
 * Requests the next page of the type-1 list. It trims the oldest entries from owner.unitList,
 * increments owner.queryTypeA, shows a loading overlay, queues the request built from the new
 * value and then calls back into RecordPageView with true.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;

final class PageNextClickListener implements View.OnClickListener {
	private RecordPageView owner;

	PageNextClickListener(RecordPageView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		// Above 50 entries the five oldest are dropped, so 53 becomes 48. At 50 or fewer, nothing
		// is removed.
		if (owner.unitList.size() > 50) {
			for (int i = 0; i < 5;i++) {
				owner.unitList.remove(0);
			}
		}
		// The counter is incremented before the request is built, so the request carries the new
		// value.
		owner.queryTypeA++;
		String command = GameProtocol.buildListUrl(
				(byte) 1, (byte)0, owner.queryTypeA,(byte) 5,0);
		owner.showLoadingWithBackground(40, true, false, true, "");
		GameView.queueText(command);
		RecordPageView.access$1100(owner, true);
	}
}
