/*
 * Requests server operation 2 for one slot index of a CollectionPanel. It plays a click sound,
 * checks bag space, marks the panel unloaded, shows a loading view and queues the built request
 * text.
 */
package view;

import android.view.View;

import game.CartItem;
import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;

final class PlayerClickListener implements View.OnClickListener {
	private CartItem player = null;
	private int index = 0;

	private CollectionPanel panel = null;

	PlayerClickListener(CollectionPanel p, CartItem c, int idx) {
		panel = p;
		player = c;
		index = idx;
	}

	public final void onClick(View view) {
		if ((GameView.lastSyncTime <= 0)
				|| ((System.currentTimeMillis() - GameView.lastSyncTime) >= 200)) {
			// The sound plays on every click that passes the debounce, including ones later
			// blocked for lack of bag space or missing map data.
			SoundManager.playEffect(7, 0);

			GameView.lastSyncTime = System.currentTimeMillis();

			if (GameProtocol.currentMap2 != null) {
				short leaderNumber = GameProtocol.currentMap2.equipment
						.findEmptyBagSlot();

				// A negative slot from findEmptyBagSlot means no free space; the request is
				// blocked only when the entry holds an item with a positive count.
				if (player.item != null && player.count > 0
						&& leaderNumber < 0) {
					GameView.appendMessage(
							StringTable.getString(2131362803),
							StringTable
									.getString(2131362656),
							(byte) -1);
					return;
				}

				// The panel is marked unloaded and the loading view is shown before the request is
				// queued.
				panel.loaded = false;

				GameProtocol.hintShown = true;
				String url = GameProtocol.buildOpUrl((byte) 2, index);
				panel.showLoadingWithBackground(22, true, false, true, "");
				GameView.queueText(url);
			}
		}
	}
}
