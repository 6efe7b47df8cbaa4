package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

/**
 * Handles a confirm click on the item detail view. After the shared 200 ms tap guard, it pops the
 * host's panel and stops if there is none. Then, for a known member, it either opens a shop cart
 * or shows a message, depending on the player's exp value.
 */
final class ConfirmClickListener7 implements View.OnClickListener {

	private ItemDetailView2 host = null;
	
	ConfirmClickListener7(ItemDetailView2 holder) {
		host = holder;
	}
	
	@Override
	public final void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		if (GameView.lastSyncTime > 0L && currentTime - GameView.lastSyncTime < 200L) {
			return;
		}

		GameView.lastSyncTime = currentTime;
		if (host.panel != null) {
			host.panel.popAndAdd();
		} else {
			return;
		}

		if (GameProtocol.currentMap2 != null && host.member != null) {
			// Level 20 or above opens the cart addressed to the member's name; below that only a
			// message appears.
			if (GameProtocol.currentMap2.exp >= 20) {
 				new ShopCartView(host.getContext(), host.member.name, "");
			} else {
				GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362650), (byte)-1);
			}
		}
	}
}
