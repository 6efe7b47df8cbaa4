/*
 * Passes its stored PublishedMission to PlayerPanel.confirmCancelOrder on click, behind the shared
 * 200 ms throttle. It makes no checks of its own.
 */
package view;

import android.view.View;

import game.GameView;
import app.data.model.PublishedMission;

final class SelectEntryListener implements View.OnClickListener
{
    SelectEntryListener (PlayerPanel playerPanel, PublishedMission
    	mission)
    {
        this._i_promptBox = playerPanel;
        this._i_mission = mission;
    }

    public final void onClick(View view)
    {
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        this._i_promptBox.confirmCancelOrder(this._i_mission);
    }

    private PlayerPanel _i_promptBox;
    private PublishedMission _i_mission;
}
