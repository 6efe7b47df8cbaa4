package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameView;

final class ClearSlotClickListener implements android.view.View.OnClickListener {

	private ShopPanel panel;
	private byte       slotType;

	ClearSlotClickListener(ShopPanel panel, byte slotType) {
		this.panel = panel;
		this.slotType = slotType;
	}

	@Override
	public final void onClick(View view) {
		// ignore repeated taps within 200 ms
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (panel.unit == null) {
				return;
			}
			// slotType 0 clears slot A, whose id is in prevBuildingId. Any other value clears slot B,
			// whose id is in nextBuildingId. An id of 0 is what the other listeners read as an empty
			// slot.
			if (slotType == 0) {
				panel.unit.prevBuildingId = 0;
				panel.unit.farmName = "";
				panel.unit.slotADesc = "";
			} else {
				panel.unit.nextBuildingId = 0;
				panel.unit.farmDesc = "";
				panel.unit.slotBDesc = "";
			}
			if (MainActivity.gameView.contentLayer != null) {
				MainActivity.gameView.contentLayer.popAndAdd();
			}
			panel.rebuildLayout();
		}
	}
}
