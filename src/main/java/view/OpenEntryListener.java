package view;

import android.view.View;

/**
 * Opens a DailyTaskView with value 5 on every click, without the 200 ms tap guard.
 */
final class OpenEntryListener implements View.OnClickListener {

	private PanelBuilder host = null;
	
	OpenEntryListener(PanelBuilder host) {
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) {
 		new DailyTaskView(host.getContext(), (byte)5);
	}
}
