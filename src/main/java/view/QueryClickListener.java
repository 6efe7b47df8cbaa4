/*
 * After the shared 200 ms debounce and click sound 7, opens the cart panel's dialog. The dialog's
 * title comes from StringTable and its list is what buildPayList returns for this item's id with
 * mode 2. The sound still plays when the panel has no page manager; only the dialog is skipped.
 */
package view;

import android.view.View;

import java.util.List;

import game.CartItem;
import game.GameView;
import game.SoundManager;
import game.StringTable;

final class QueryClickListener implements View.OnClickListener {
	private CartItem item;
	private ShopCartView panel;

	QueryClickListener(final ShopCartView panel, final CartItem item) {
		this.panel = panel;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			SoundManager.playEffect(7, 0);
			GameView.lastSyncTime = System.currentTimeMillis();
			if (panel.pageManager != null) {
				final String string = StringTable.getString(2131363082);
				final List buildPayList = panel.buildPayList(item.id, (byte)2);
				panel.pageManager.showDialog(null, string, buildPayList, (short)(-1), true);
			}
		}
	}
}
