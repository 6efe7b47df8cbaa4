/*
 * Click handler that passes result code 3 to its paged dialog, with the same 200 ms debounce as
 * the other dialog handlers.
 */
package view;

import android.view.View;

import game.GameView;

final class CloseWindowListener implements View.OnClickListener {

	private PagedDialogView pager;

	CloseWindowListener(PagedDialogView paramPagedDialogView) {
		this.pager = paramPagedDialogView;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();
		pager.dispatchResult(3);
	}
}
