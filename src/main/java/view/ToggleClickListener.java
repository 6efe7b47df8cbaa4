package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Settings;

/**
 * After the shared 200 ms tap guard, sets one player flag to the given state, clears each positive
 * flag listed in ids, and calls the host's onDismiss to refresh the panel.
 */
final class ToggleClickListener implements View.OnClickListener {

	private PanelBuilder host = null;
	private int mask = 0;
	private boolean enabled = false;
	private int[] ids = null;

	ToggleClickListener(PanelBuilder host, int mask, boolean enabled, int[] ids) {
		this.host = host;
		this.mask = mask;
		this.enabled = enabled;
		this.ids = ids;
	}
	
	@Override
	public final void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		if (GameView.lastSyncTime > 0L && currentTime - GameView.lastSyncTime < 200L) {
			return;
		}

		GameView.lastSyncTime = currentTime;
		GameProtocol.setPlayerFlag(mask, enabled);

		// Mask 1048576 also copies the state into Settings.isPetAutoPlan.
		if (mask == 1048576) {
			Settings.isPetAutoPlan = enabled;
		}

		if (ids != null) {
			// The listed flags are turned off after every click, whatever the enabled value is;
			// entries of zero or less are skipped.
			for (int i = 0; i < ids.length; i++) {
				int m = ids[i];
				if (m > 0) {
					GameProtocol.setPlayerFlag(m, false);
				}
			}
		}

		//重新刷新面板
		host.onDismiss();
	}
}
