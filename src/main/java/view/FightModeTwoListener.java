package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class FightModeTwoListener implements View.OnClickListener {

	private ShopPanel owner;

	FightModeTwoListener(ShopPanel paramShopPanel) {
		this.owner = paramShopPanel;
	}

	public final void onClick(View paramView) {
		if (GameView.lastClickTime > 0L
				&& System.currentTimeMillis() - GameView.lastClickTime < 200L)
			return;
		GameView.lastClickTime = System.currentTimeMillis();

		// Allowed only at the maximum phase. Otherwise a message is shown and selected stays
		// unchanged.
		if (!GameProtocol.isAtMaxPhase()) {
			GameView.appendMessage(StringTable.getString(2131362803),
					StringTable.getString(2131364265),
					(byte) -1);

			return;
		}

		// popAndAdd runs on the HUD, if there is one, before selected is set to 2 and the layout
		// is rebuilt.
		if (MainActivity.gameView.hudView != null) {
			MainActivity.gameView.hudView.popAndAdd();
		}

		owner.selected = 2;
		owner.rebuildLayout();
	}
}
