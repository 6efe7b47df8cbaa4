package view;

import android.view.View;

import game.GameView;

final class CloseWindowListener implements View.OnClickListener {

	private PagedDialogView pager;

	CloseWindowListener(PagedDialogView paramPagedDialogView) {
		this.pager = paramPagedDialogView;
	}

	public final void onClick(View paramView) {
		if (GameView.lastClickTime > 0L
				&& System.currentTimeMillis() - GameView.lastClickTime < 200L)
			return;
		GameView.lastClickTime = System.currentTimeMillis();
		// Result 3, unlike the result 1 sent by the page-advance and close listeners.
		pager.dispatchResult(3);
	}
}
