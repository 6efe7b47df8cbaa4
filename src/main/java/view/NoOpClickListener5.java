/*
 * Click listener holding an ItemDetailPanel whose onClick does nothing.
 */
package view;

import android.view.View;

final class NoOpClickListener5 implements View.OnClickListener {
	private ItemDetailPanel owner;

    NoOpClickListener5(ItemDetailPanel owner) {
		this.owner = owner;
	}

	@Override
    public final void onClick(View v) {
    }
}
