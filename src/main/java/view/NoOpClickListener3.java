/*
 * Click listener whose onClick does nothing; it only holds the HudView it was built with.
 */
package view;

import android.view.View;

final class NoOpClickListener3 implements View.OnClickListener {

	private HudView owner;

	NoOpClickListener3(HudView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
	}

}
