/*
 * Click handler for a daily reward that, unless it arrives within 200 ms of the last accepted
 * click, shows the reward's info text as a message under the fixed title string 2131362803.
 */
package view;

import android.view.View;

import app.data.model.DailyReward;
import game.GameView;
import game.StringTable;

final class MessageToastListener implements View.OnClickListener {

	private SplashPage host;
	private DailyReward item;

	MessageToastListener(SplashPage paramSplashPage,
			DailyReward paramDailyReward) {
		this.host = paramSplashPage;
		this.item = paramDailyReward;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;

		GameView.lastSyncTime = System.currentTimeMillis();

		GameView.appendMessage(StringTable.getString(2131362803),
				item.info, (byte) -1);
	}
}
