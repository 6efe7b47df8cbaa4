/*
 * Each click opens a new DailyTaskView with argument 1 on the PanelBuilder's context, with no
 * throttle.
 */
package view;

import android.view.View;

final class OpenDialog1Listener implements View.OnClickListener
{
	private PanelBuilder panelBuilder = null;
	
	OpenDialog1Listener(PanelBuilder panel)
	{
		this.panelBuilder = panel;
	}

	@Override
	public final void onClick(View v)
	{
		new DailyTaskView(panelBuilder.getContext(), (byte)1);
	}
}
