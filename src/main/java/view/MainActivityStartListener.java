/*
 * Click handler on the splash page: after the debounce and sound effect 7, it requests device
 * authentication when a content layer or battle panel exists, and exits the app otherwise.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.SoundManager;

final class MainActivityStartListener implements View.OnClickListener {

	private SplashPage host;

	MainActivityStartListener(SplashPage paramSplashPage) {
		this.host = paramSplashPage;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;
		SoundManager.playEffect(7, 0);

		GameView.lastSyncTime = System.currentTimeMillis();
		// Either object being present is enough to take the authentication path instead of
		// exiting.
		if ((MainActivity.gameView.contentLayer != null)
				|| (GameView.battlePanel != null)) {
			GameProtocol.requestDeviceAuth();
			return;
		}
		MainActivity.exitApp();
	}
}
