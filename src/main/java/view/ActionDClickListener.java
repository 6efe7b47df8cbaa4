/*
 * Shows the record panel's notice page on click by adding it to the host over its primary view
 * with the same arguments as the help and info buttons. It shares the GameView.lastSyncTime
 * throttle and does nothing without a host.
 */
package view;

import android.view.View;

import game.GameView;

final class ActionDClickListener implements View.OnClickListener
{
    private RecordPageView panel;

    ActionDClickListener(RecordPageView view)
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
                Overlay page = this.panel.buildNoticePage(this.panel.context);
                this.panel.host.addTrackedView(this.panel.host.primaryView, page, 2, false);
            }
        }
    }
}
