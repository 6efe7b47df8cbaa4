/*
 * After the shared 200 ms debounce and click sound 7, shows the cart panel's dialog with a second
 * title string and the list buildPayList returns for this item's id with mode 3. This listener
 * differs from the mode 2 query only in those two values.
 */
package view;

import android.view.View;

import java.util.List;

import game.CartItem;
import game.GameView;
import game.SoundManager;
import game.StringTable;

final class SecondQueryClickListener implements View.OnClickListener {
	private CartItem item;
	private ShopCartView panel;

	SecondQueryClickListener(final ShopCartView panel, final CartItem item) {
		this.panel = panel;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			SoundManager.playEffect(7, 0);
			GameView.lastSyncTime = System.currentTimeMillis();
			if (panel.pageManager != null) {
				final String string = StringTable.getString(2131363083);
				final List buildPayList = panel.buildPayList(item.id, (byte)3);
				panel.pageManager.showDialog(null, string, buildPayList, (short)(-1), true);
			}
		}
	}
}
