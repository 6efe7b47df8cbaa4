/*
 * Shop cart click handler for one row. For an item whose status is 0, it queues an operation
 * request for the item's id, marks the item as status 1, re-renders page 2 for the panel's current
 * option type and lowers that type's saved count. Every accepted click then renders page 5 for the
 * row's position, whatever the item's status was.
 */
package view;

import android.view.View;

import game.CartItem;
import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.ParseUtil;

final class ActivateClickListener implements View.OnClickListener {
	private CartItem item;
	private ShopCartView panel;
	private int position;

	ActivateClickListener(final ShopCartView panel, final CartItem item, final int position) {
		this.panel = panel;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(final View view) {
		// A value of 0 or less means no click has been accepted yet; otherwise the click must come
		// at least 200 ms after the last accepted one.
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			SoundManager.playEffect(7, 0);
			GameView.lastSyncTime = System.currentTimeMillis();
			if (item.status == 0) {
				ShopCartView.lastMode = 1;
				GameView.queueText(GameProtocol.buildOpUrl((byte)1, item.id));
				// After status becomes 1, the status check above fails, so a second click on the
				// same item renders page 5 but queues no second request.
				item.status = 1;
				this.panel.renderPage(2, panel.optionType, false);
				// Decrease the stored counter of the rows that match the current option type
				if (panel.savedFields != null) {
					for (int i = 0; i < panel.savedFields.length; ++i) {
						// Only rows with at least 3 fields are touched, because index 0 holds the
						// type and index 2 holds the count.
						if (panel.savedFields[i] != null && panel.savedFields[i].length >= 3) {
							byte fieldType;
							if (panel.savedFields[i][0] != null && panel.savedFields[i][0].length() != 0) {
								fieldType = ParseUtil.parseByteSafe(panel.savedFields[i][0], (byte)0);
							}
							else {
								// A blank type field becomes -1, so that row matches only when
								// optionType is -1.
								fieldType = -1;
							}
							if (fieldType == panel.optionType) {
								int count;
								if (panel.savedFields[i][2] != null && panel.savedFields[i][2].length() != 0) {
									count = ParseUtil.parseIntSafe(panel.savedFields[i][2], 0);
								}
								else {
									count = 0;
								}
								// The count stops at zero: "3" is written back as "2", "0" stays
								// "0", and a blank field is written back as "0".
								if (count > 0) {
									--count;
								}
								panel.savedFields[i][2] = String.valueOf(count);
							}
						}
					}
				}
			}
			panel.renderPage(5, position, false);
		}
	}
}
