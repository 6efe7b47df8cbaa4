/*
 * On click, plays a sound effect and constructs a SettingsPanel on the LoginPanel's context.
 * Nothing happens while GameView.needsReconnect is set.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class OpenDialogListener implements View.OnClickListener
{
	OpenDialogListener(LoginPanel loginPanel)
	{
		this._i_promptBox = loginPanel;
	}
	
	public final void onClick(View view)
	{
		// This test comes before the throttle, so a click ignored because of the reconnect flag
		// does not restart the 200 ms window.
		if (GameView.needsReconnect) return;
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        SoundManager.playEffect(7, 0);
        LoginPanel panel = this._i_promptBox;
        // The new panel is not kept in any field here.
        new SettingsPanel(panel.getContext());
	}
	
	private LoginPanel _i_promptBox;
}
