package view;

import android.view.View;

import game.CartItem;
import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;
import game.ParseUtil;

/**
 * Reply: opens the compose page addressed to the mail's sender, or page 4 for a mail from the GM
 * (id 9999).
 */
final class ItemSelectClickListener implements View.OnClickListener {
	private CartItem item;
	private ShopCartView panel;

	ItemSelectClickListener(final ShopCartView panel, final CartItem item) {
		this.panel = panel;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		// Shares the 200 ms debounce stamp; it is set before the name check, so a rejected click
		// still blocks clicks for 200 ms.
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (!ParseUtil.hasNoSeparators(GameProtocol.currentMap2.name)) {
				GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363299), (byte)(-1));
				return;
			}
			SoundManager.playEffect(7, 0);
			if (item.ownerId == 9999) {
				panel.goToPage(4, -1);
				return;
			}
			panel.pendingText = item.ownerName;
			panel.goToPage(3, -1);
		}
	}
}
