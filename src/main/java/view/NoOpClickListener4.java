/*
 * Click listener with an empty onClick; a view that has it takes taps without acting on them.
 */
package view;

import android.view.View;

final class NoOpClickListener4 implements View.OnClickListener {
	private HudView panel;

	NoOpClickListener4(final HudView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(final View view) {
	}
}
