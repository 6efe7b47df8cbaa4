/*
 * Click handler on a ShopPanel that switches it to mode 1. A click within 200 ms of the last
 * accepted one is dropped. If GameProtocol.isAtMaxPhase() is false, it only shows a message.
 * Otherwise it pops the content layer's view when there is a content layer, then sets selected to
 * 1 and rebuilds the panel.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class FightModeOneListener implements View.OnClickListener {

	private ShopPanel owner;

	FightModeOneListener(ShopPanel paramShopPanel) {
		this.owner = paramShopPanel;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;

		GameView.lastSyncTime = System.currentTimeMillis();

		if (!GameProtocol.isAtMaxPhase()) {
			GameView.appendMessage(StringTable.getString(2131362803),
					StringTable.getString(2131364265),
					(byte) -1);

			return;
		}

		if (MainActivity.gameView.contentLayer != null) {
			MainActivity.gameView.contentLayer.popAndAdd();
		}

		owner.selected = 1;
		owner.rebuildLayout();
	}
}
