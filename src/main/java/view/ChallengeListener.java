package view;

import android.view.View;

import app.cache.ChatCommandHandler;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ChallengeListener implements View.OnClickListener {

	private PlayerPanel owner;

	ChallengeListener(PlayerPanel paramPlayerPanel) {
		this.owner = paramPlayerPanel;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();
		// Ignored without a map. Also ignored when the player has a country and either it is
		// this one or the player's rank is not 1.
		if ((GameProtocol.currentMap2 == null)
				|| ((GameProtocol.currentMap2.tier > 0)
				&& ((GameProtocol.currentMap2.tier == owner.player.id) || (GameProtocol.currentMap2.grade != 1)))) {
			return;
		}

		// Below level 30, only a message is shown.
		if (GameProtocol.currentMap2.exp < 30) {
			GameView.appendMessage(StringTable.getString(2131362803),
					StringTable.getString(2131364305),
					(byte) -1);
			return;
		}

		String str = StringTable.getString(2131364669) + " "
				+ owner.player.id;
		ChatCommandHandler.sendText(str);

		// ready is cleared only after the command text has been sent.
		owner.ready = false;
	}
}
