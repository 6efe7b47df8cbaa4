/*
 * Click handler that stores a paged dialog, but whose onClick does nothing, not even the debounce.
 */
package view;

import android.view.View;

final class EmptyClickListener2 implements View.OnClickListener {

	private PagedDialogView pager;

	EmptyClickListener2(PagedDialogView paramPagedDialogView) {
		this.pager = paramPagedDialogView;
	}

	public final void onClick(View paramView) {
	}
}
