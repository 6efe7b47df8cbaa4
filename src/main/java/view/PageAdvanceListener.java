/*
 * Click handler that moves a paged dialog to its next page, sets the page's HTML into contentView
 * and updates the optional "n / total" counter; moving past the last page dispatches result 1
 * instead.
 */
package view;

import android.text.Html;
import android.view.View;

import game.GameView;

final class PageAdvanceListener implements View.OnClickListener {

	private PagedDialogView pager;

	PageAdvanceListener(PagedDialogView paramPagedDialogView) {
		this.pager = paramPagedDialogView;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();
		pager.pageIndex = (pager.pageIndex + 1);
		// Example: with 3 pages, a click at index 2 makes the index 3 and closes the dialog; pages
		// must not be null.
		if (pager.pageIndex >= pager.pages.length) {
			pager.dispatchResult(1);
			return;
		}
		pager.contentView.setText(Html.fromHtml(pager.pages[pager.pageIndex]));
		if (pager.pageCounter != null)
			pager.pageCounter.setText(1 + pager.pageIndex + " / "
					+ pager.pages.length);
	}
}
