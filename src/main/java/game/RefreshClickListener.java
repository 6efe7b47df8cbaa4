/*
 * Debounced click handler that calls confirmTrade with 3 and popAndAdd on the content layer when
 * both that layer and the player state exist.
 */
package game;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

final class RefreshClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
		// Shares the 200 ms gate in GameView.lastSyncTime with the other handlers; 0 or less means
		// no earlier click.
		boolean isTimeExpired = GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L;
		if (!isTimeExpired) {
			return;
		}
		
		GameView.lastSyncTime = System.currentTimeMillis();
		if (MainActivity.gameView.contentLayer != null && GameProtocol.playerState != null) {
			GameView.confirmTrade((byte) 3);
			MainActivity.gameView.contentLayer.popAndAdd();
		}
    }

	@Override
	public final String toString() {
		return StringTable.getString(2131362772);
	}
}
