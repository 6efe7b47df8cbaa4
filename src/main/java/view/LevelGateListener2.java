/*
 * Click handler for a daily reward on the splash page: after the debounce it plays sound effect 7,
 * shows a message when the host's unlockedLevel is below the reward's dayCount, and otherwise
 * constructs a CollectionPanel.
 */
package view;

import android.view.View;

import app.data.model.DailyReward;
import game.GameView;
import game.SoundManager;
import game.StringTable;

final class LevelGateListener2 implements View.OnClickListener {

	private SplashPage host;
	private DailyReward item;

	LevelGateListener2(SplashPage paramSplashPage,
			DailyReward paramDailyReward) {
		this.host = paramSplashPage;
		this.item = paramDailyReward;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;

		SoundManager.playEffect(7, 0);

		GameView.lastSyncTime = System.currentTimeMillis();
		// Example: unlockedLevel 3 with dayCount 5 shows the message; unlockedLevel 5 passes.
		if (host.unlockedLevel < item.dayCount) {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362673), (byte) -1);
			return;
		}

		CollectionPanel localCollectionPanel = new CollectionPanel(
				host.getContext());
	}
}
