/*
 * Debounced click handler that exits the app through MainActivity.exitApp, ignoring clicks within
 * 200 ms of the last one recorded in GameView.lastSyncTime.
 */
package game;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

final class StartClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
		boolean isTimeExpired = GameView.lastSyncTime <= 0L || (System.currentTimeMillis() - GameView.lastSyncTime) >= 200L;
		if (!isTimeExpired) {
			return;
		}
		
		GameView.lastSyncTime = System.currentTimeMillis();
		MainActivity.exitApp();
    }

	@Override
	public final String toString() {
		return StringTable.getString(2131363022);
	}
}
