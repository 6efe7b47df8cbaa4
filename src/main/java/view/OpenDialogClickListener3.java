/*
 * On click, closes the top page of its HudView, then opens a new ResultPanel in that view's
 * context; toString returns a string-table label.
 */
package view;

import android.view.View;

import game.StringTable;

final class OpenDialogClickListener3 implements View.OnClickListener {

	private HudView owner;

	OpenDialogClickListener3(HudView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		this.owner.popAndAdd();
		new ResultPanel(this.owner.getContext());
	}


	@Override
	public final String toString() {
		return StringTable.getString(2131362784);
	}
}
