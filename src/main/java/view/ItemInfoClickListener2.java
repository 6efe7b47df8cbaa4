/*
 * After a debounced tap, builds an HTML prompt with the item's name, its quantity and its total
 * value. It then pops the top overlay and shows a dialog over the parent overlay with the actions
 * from ShopPage.buildSellActions. A null item only produces a message.
 */
package view;

import android.view.View;

import java.util.List;

import game.GameView;
import game.Item;
import game.ParseUtil;
import game.StringTable;

final class ItemInfoClickListener2 implements View.OnClickListener {
	private Item item;
	private HudView host;
	private Overlay parent;

	ItemInfoClickListener2(Item item, HudView hud, Overlay parentPanel) {
		this.item = item;
		this.host = hud;
		this.parent = parentPanel;
	}

	@Override
	public final void onClick(View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (this.item == null) {
				GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362641),
						(byte) -1);
			} else {
				String str = StringTable.getString(2131363068)
						+ ParseUtil.colorGreen(this.item.itemName + " x " + this.item.quantity) + "<br/>";
				str = str + StringTable.getString(2131363069);
				// Multiplication binds before string concatenation, so price 25 with quantity 4
				// shows 100 and then the suffix, not 254.
				str = str + ParseUtil.colorDarkGreen(
						this.item.price * this.item.quantity + StringTable.getString(2131363509));
				this.host.popAndAdd();
				List list = ShopPage.buildSellActions(this.host, this.item);
				this.host.showDialog(this.parent, str, list, (short) -1, true);
			}
		}
	}
}
