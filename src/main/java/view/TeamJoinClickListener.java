/*
 * After a debounced tap, and only when a current map and an item with charge left exist, compares
 * stat 16 of the current map with ParseUtil.pingRetries. Below that value, a rank list from
 * ShopPage.buildDetailActions is shown if stat 15 covers the gap, and a message is shown if it
 * does not. At or above it, ShopPage.buyItem runs, the overlay returned by HudView.popStack is
 * detached from the host, and with closeAfter set one more overlay is popped.
 */
package view;

import android.view.View;

import java.util.List;

import game.GameProtocol;
import game.GameView;
import game.Item;
import game.ParseUtil;
import game.StringTable;

final class TeamJoinClickListener implements View.OnClickListener {
	private Item item;
	private HudView host;
	private boolean closeAfter;

	TeamJoinClickListener(Item item, HudView hud, boolean closeFlag) {
		this.item = item;
		this.host = hud;
		this.closeAfter = closeFlag;
	}

	@Override
	public final void onClick(View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (GameProtocol.currentMap2 != null && this.item != null) {
				if (this.item.currentCharge <= 0) {
					GameView.appendMessage(StringTable.getString(2131362803),
							StringTable.getString(2131363868), (byte) -1);
				} else {
					// Attr 15 must cover the gap between ParseUtil.pingRetries and attr 16. For
					// example, with 10 and 4 the gap is 6, so attr 15 below 6 is refused.
					int price = GameProtocol.currentMap2.getStat2((byte) 15);
					int current = GameProtocol.currentMap2.getStat2((byte) 16);
					// At or above ParseUtil.pingRetries the item is bought at once, with no score
					// list.
					if (current < ParseUtil.pingRetries) {
						if (price < ParseUtil.pingRetries - current) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
									StringTable.getStyledString(2131362662, 0), (byte) -1);
						} else {
							this.host.popAndAdd();
							List list = ShopPage.buildDetailActions(this.host, this.item);
							// The rank list receives 0, pingRetries and the remaining gap; for
							// example, with 12 and stat 16 at 9 it gets 0, 12 and 3.
							this.host.showRankList(list, 0, ParseUtil.pingRetries, ParseUtil.pingRetries - current);
						}
					} else {
						ShopPage.buyItem(this.host, this.item);
						Overlay panel = HudView.popStack();
						// The overlay taken off the stack is detached only when popStack returned
						// one.
						if (panel != null) {
							this.host.detachView(panel);
						}
						if (this.closeAfter) {
							this.host.popAndAdd();
						}
					}
				}
			}
		}
	}

	@Override
	public final String toString() {
		return StringTable.getString(2131362784);
	}
}
