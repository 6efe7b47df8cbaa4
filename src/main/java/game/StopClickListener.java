/*
 * Debounced click handler that plays sound effect 7, then, if a content layer and player state
 * exist, calls confirmTrade with 2 and popAndAdd.
 */
package game;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

final class StopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
		boolean isTimeExpired = GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L;
		if (!isTimeExpired) {
			return;
		}
		
		GameView.lastSyncTime = System.currentTimeMillis();
		// The sound plays even when the trade step below is skipped.
		SoundManager.playEffect(7, 0);
		if (MainActivity.gameView.contentLayer != null && GameProtocol.playerState != null) {
			GameView.confirmTrade((byte) 2);
			MainActivity.gameView.contentLayer.popAndAdd();
		}
    }

	@Override
	public final String toString() {
		return StringTable.getString(2131362771);
	}
}
