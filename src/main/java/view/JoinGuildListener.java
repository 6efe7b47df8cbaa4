/*
 * Click handler on a PlayerPanel that checks GameProtocol.currentMap2 in order (busy state, exp
 * below 25, a non-null head) and shows a message for the first check that fails. When all checks
 * pass, it opens the record screen for the panel's player, or shows a dialog with that player's
 * cooldown and reward values first.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import map.MapLayer;

import java.util.List;

final class JoinGuildListener implements View.OnClickListener {

	private PlayerPanel owner;

	JoinGuildListener(PlayerPanel paramPlayerPanel) {
		this.owner = paramPlayerPanel;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();

		// currentMap2 is read without a null check, so it must be set before a click.
		if (GameProtocol.currentMap2.isBusy()) {
			GameView.appendMessage(StringTable.getString(2131362803),
					StringTable.getString(2131363343),
					(byte) -1);

			return;
		}

		if (GameProtocol.currentMap2.exp < 25) {
			GameView.appendMessage(StringTable.getString(2131362803),
					StringTable.getString(2131364375),
					(byte) -1);

			return;
		}

		if (GameProtocol.currentMap2.head != null) {
			GameView.appendMessage(StringTable.getString(2131362803),
					StringTable.getString(2131364453),
					(byte) -1);

			return;
		}

		// The player's own country with rank above 1 opens the record screen directly.
		if ((owner.player.id == GameProtocol.currentMap2.tier)
				&& (GameProtocol.currentMap2.grade > 1)) {
			RecordListScreen.openScreen(owner.player.id);
			return;
		}

		// Example: with cooldown 0 and rewardMoney 0, the dialog is skipped and the screen opens;
		// if either is non-zero but MapLayer.toRgb(mapId2) equals the player's id, it opens as
		// well.
		if ((owner.player.cooldown != 0)
				|| (owner.player.rewardMoney != 0)) {
			if (MapLayer.toRgb(GameProtocol.mapId2) != owner.player.id) {

				// The cooldown and the reward money are inserted in that order.
				String info = StringTable.getStringWithArgs(2131364538,
						String.valueOf(owner.player.cooldown),
						String.valueOf(owner.player.rewardMoney));

				List list = RecordListScreen.buildItems(owner.navigator,
						owner.player);

				owner.navigator.showDialog(null, info, list, (short) -1,
						true);
				return;
			}
		}

		RecordListScreen.openScreen(owner.player.id);
	}
}
