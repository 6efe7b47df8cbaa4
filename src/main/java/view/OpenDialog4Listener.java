/*
 * Each click opens a new DailyTaskView with argument 4 on the PanelBuilder's context, with no
 * click throttle.
 */
package view;

import android.view.View;

final class OpenDialog4Listener implements View.OnClickListener
{
	private PanelBuilder panelBuilder = null;
	
    OpenDialog4Listener(PanelBuilder panel)
    {
        panelBuilder = panel;
    }

    @Override
    public final void onClick(View v)
    {
        new DailyTaskView(panelBuilder.getContext(), (byte)4);
    }
}
