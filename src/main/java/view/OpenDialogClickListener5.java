/*
 * Creates a DailyTaskView with argument 6 on every tap, without the 200 ms tap check or any other
 * check.
 */
package view;

import android.view.View;

final class OpenDialogClickListener5 implements android.view.View.OnClickListener {

	private PanelBuilder panel;

	OpenDialogClickListener5(PanelBuilder panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		new DailyTaskView(panel.getContext(), (byte) 6);
	}
}
