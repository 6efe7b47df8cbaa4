/*
 * Click listener whose onClick has no effect; it only keeps a reference to a SettingsPanel.
 */
package view;

import android.view.View;

final class NoOpClickListener2 implements View.OnClickListener {
	private SettingsPanel panel = null;

	NoOpClickListener2(SettingsPanel settingsView) {
		this.panel = settingsView;
	}

	public final void onClick(View view) {
	}
}
