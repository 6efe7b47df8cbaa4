/*
 * Opens the record panel's help page when clicked, adding it as a tracked view over the host's
 * primary view. The 200 ms throttle uses the static GameView.lastSyncTime, which every listener
 * here also writes, so any recent click blocks this one.
 */
package view;

import android.view.View;

import game.GameView;

final class ActionBClickListener implements View.OnClickListener
{
    private RecordPageView panel;

    ActionBClickListener(RecordPageView view)
    {
        this.panel = view;
    }

    @Override
    public final void onClick(View v)
    {
        // ignore repeated clicks within 200 ms
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
            GameView.lastSyncTime = System.currentTimeMillis();

            if (this.panel.host != null)
            {
                Overlay page = this.panel.buildHelpPage(this.panel.context);
                this.panel.host.addTrackedView(this.panel.host.primaryView, page, 2, false);
            }
        }
    }
}
