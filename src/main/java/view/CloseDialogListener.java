/*
 * Click handler that passes result code 1 to its paged dialog through dispatchResult, after the
 * 200 ms debounce shared through GameView.lastSyncTime.
 */
package view;

import android.view.View;

import game.GameView;

final class CloseDialogListener implements View.OnClickListener {

	private PagedDialogView pager;

	CloseDialogListener(PagedDialogView paramPagedDialogView) {
		this.pager = paramPagedDialogView;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();

		pager.dispatchResult(1);
	}
}
