/*
 * Page-advance click handler that first treats a null or single-page dialog as done and dispatches
 * result 1. With two or more pages it follows the same path as the plain advance handler:
 * increment the index, close past the end, or else show the next page's HTML and update the
 * counter.
 */
package view;

import android.text.Html;
import android.view.View;

import game.GameView;

final class SafePageAdvanceListener implements View.OnClickListener {

	private PagedDialogView pager;

	SafePageAdvanceListener(PagedDialogView paramPagedDialogView) {
		this.pager = paramPagedDialogView;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();

		// A null pages array is handled here before any index or length is read, so this handler
		// does not throw where the plain one would.
		if ((this.pager.pages == null)
				|| (this.pager.pages.length <= 1)) {
			this.pager.dispatchResult(1);
		}else{
            pager.pageIndex = (pager.pageIndex + 1);
            if (pager.pageIndex >= pager.pages.length) {
                pager.dispatchResult(1);
                return;
            }
            pager.contentView.setText(Html.fromHtml(pager.pages[pager.pageIndex]));
            if (pager.pageCounter != null){
                // Example: pageIndex 0 of 4 becomes 1 and displays "2 / 4".
                pager.pageCounter.setText(1 + pager.pageIndex + " / " + pager.pages.length);
            }
        }

	}
}
