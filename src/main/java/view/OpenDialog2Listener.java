/*
 * Each click opens a new DailyTaskView with argument 2 on the PanelBuilder's context, with no
 * throttle.
 */
package view;

import android.view.View;

final class OpenDialog2Listener implements View.OnClickListener
{
	private PanelBuilder panelbuilder = null;
	
	OpenDialog2Listener(PanelBuilder panel)
	{
		this.panelbuilder = panel;
	}

	@Override
	public final void onClick(View v)
	{
		new DailyTaskView(panelbuilder.getContext(), (byte)2);
	}
}
