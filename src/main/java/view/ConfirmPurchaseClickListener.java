/*
 * Checks that a purchase offer can be paid for and then asks for confirmation in a dialog. The
 * dialog's yes button is an ActivateClickListener2 built around this listener, and its no button
 * is the HUD back listener. Three checks come first: the max phase, the point cost and the
 * required item count. Each failure shows a message and stops. The dialog text names the entry,
 * the point cost, any item part of the offer and whatever items the unit's two slots hold.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.data.model.UnitType;

import java.util.ArrayList;
import java.util.List;

final class ConfirmPurchaseClickListener implements android.view.View.OnClickListener {

	/**
	 * Unlike the offer, the panel field is not private, so code in this package can read it
	 * through this listener.
	 */
	final ShopPanel panel;
	private UnitType offer;

	ConfirmPurchaseClickListener(ShopPanel panel, UnitType offer) {
		this.panel = panel;
		this.offer = offer;
	}

	@Override
	public final void onClick(View view) {
		// ignore repeated taps within 200 ms
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (!GameProtocol.isAtMaxPhase()) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364265), (byte) -1);
				return;
			}
			// The point cost is checked against elementPoints1. For example, a cost of 50 with 40
			// points stops here.
			if (GameProtocol.currentMap2.elementPoints1 < offer.cost) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131362664), (byte) -1);
				return;
			}
			// offer.amount serves as the item id to count and offer.value as the number needed.
			// With value 3 and two matching items, the purchase is refused.
			if (GameProtocol.currentMap2.equipment
					.countItemsById(offer.amount) < offer.value) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131362665), (byte) -1);
				return;
			}
			// Lines are joined with the <BR> tag, and each cost line reads "name X count".
			String label = (new StringBuilder())
					.append(panel.entry.name)
					.append(StringTable.getString(2131364248))
					.append("<BR>")
					.append(StringTable.getString(2131363500))
					.append(":<BR>")
					.append(StringTable.getString(2131364253))
					.append(" X ").append(offer.cost).toString();
			// The item line is added only when both the item id and its count are positive.
			if (offer.amount > 0 && offer.value > 0)
				label = (new StringBuilder()).append(label)
						.append("<BR>")
						.append(offer.name).append(" X ")
						.append(offer.value)
						.toString();
			// A slot id above 0 means the slot is filled, and each filled slot adds its item name
			// with a count of 1.
			if (panel.unit.prevBuildingId > 0)
				label = (new StringBuilder()).append(label)
						.append("<BR>")
						.append(panel.unit.farmName)
						.append(" X 1").toString();
			if (panel.unit.nextBuildingId > 0)
				label = (new StringBuilder()).append(label)
						.append("<BR>")
						.append(panel.unit.farmDesc)
						.append(" X 1").toString();
			// Yes is added first and no second, and showDialog receives them in that order.
			android.view.View.OnClickListener btnNo = HudView
					.createBackListener(MainActivity.gameView.contentLayer);
			ActivateClickListener2 btnYes = new ActivateClickListener2(
					this);
			List buttons = new ArrayList();
			buttons.add(btnYes);
			buttons.add(btnNo);
			// With no contentLayer, no dialog appears and both button listeners are dropped.
			if (MainActivity.gameView.contentLayer != null) {
				MainActivity.gameView.contentLayer.showDialog(
						null, label, buttons, (short) -1, true);
			}
		}
	}
}
