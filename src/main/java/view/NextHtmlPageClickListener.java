/*
 * Advances a DetailPageView to its next HTML page, rendering it and updating a one-based "n /
 * total" indicator.
 */
package view;

import android.text.Html;
import android.view.View;

import game.GameView;

final class NextHtmlPageClickListener implements View.OnClickListener {
	private DetailPageView owner;
	NextHtmlPageClickListener(DetailPageView owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		if (!(GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)) {
			GameView.lastSyncTime = System.currentTimeMillis();
			// A null or single-page array does nothing. Otherwise pageIndex grows on every tap,
			// but the text changes only while it stays in range. For example, with 3 pages and
			// index 1, it becomes 2 and shows "3 / 3".
			if (owner.pages == null || owner.pages.length <= 1) {
				return;
			}

			owner.pageIndex++;
			if (owner.pageIndex < owner.pages.length) {
				owner.contentText.setText(Html.fromHtml(owner.pages[owner.pageIndex]));
				owner.pageIndicator.setText((owner.pageIndex + 1) + " / "
						+ owner.pages.length);
			}
		}

	}


}
