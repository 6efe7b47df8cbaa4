package view;

import android.view.View;

import app.data.model.BuildingInfo;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

import java.util.List;

/**
 * Click handler for a building entry. Rank below 2 and countries other than the player's only
 * produce a message. Its members get a dialog.
 */
final class RequestSendListener implements View.OnClickListener {

	private BuildingInfo item;
	private HudView adapter;

	RequestSendListener(BuildingInfo paramBuildingInfo, HudView paramHudView) {
		this.item = paramBuildingInfo;
		this.adapter = paramHudView;
	}

	/**
	 * A click within 200 ms of the last accepted click on any listener sharing
	 * GameView.lastSyncTime is dropped. Zero means no click yet.
	 */
	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
			return;
		}

		GameView.lastSyncTime = System.currentTimeMillis();

		if (GameProtocol.currentMap2.grade < 2) {
			GameView.appendMessage(StringTable.getString(2131362803),
					StringTable.getString(2131364353), (byte) -1);
		} else if ((item != null)
				&& (item.id == GameProtocol.currentMap2.tier)) {
			// Rank 51 is refused even for the owner.
			if (GameProtocol.currentMap2.grade == 51) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364491), (byte) -1);
			} else {
				String msg = StringTable.getString(2131364537);
				List list = PlayerPanel.buildList(adapter);
				adapter.showDialog(null, msg, list, (short) -1, true);
			}
		} else {
			GameView.appendMessage(StringTable.getString(2131362803),
					StringTable.getString(2131364505), (byte) -1);
		}
	}
}
