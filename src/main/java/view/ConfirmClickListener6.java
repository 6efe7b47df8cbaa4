/*
 * Confirms the items selected in the cart, and needs a current hero to do anything. It closes the
 * top page, then checks in order that ids are selected, that getSelectedItems returns entries,
 * that the three selected totals fit hero stats 15, 16 and 17, and that the selected count fits
 * equipment capacity. On success it shows a loading overlay and rebuilds selectedIds from the
 * items. It then queues one mode-2 operation request per item, clears the object list and queues
 * page 0 of the owner's optionType.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.CartItem;
import game.Character;

import java.util.List;

final class ConfirmClickListener6 implements View.OnClickListener {

	private ShopCartView owner;

	ConfirmClickListener6(ShopCartView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// ignore taps within 200 ms of the previous one
		if (GameView.lastSyncTime > 0
				&&System.currentTimeMillis()-GameView.lastSyncTime<200){
          return;
		}		
		game.SoundManager.playEffect(7,0);
		GameView.lastSyncTime = System.currentTimeMillis();
		Character map2MapHero = GameProtocol.currentMap2;

		// With no current hero the tap ends after the sound and timestamp.
		if (map2MapHero != null) {
			if (owner.pageManager != null) {
				owner.pageManager.popAndAdd();
			}

			if (ShopCartView.selectedIds.size() == 0) {
				GameView
						.appendMessage(
								StringTable
										.getString(2131362803),
								StringTable
										.getString(2131363459)
								, (byte) -1);
				return;
			}

			List itemList = ShopCartView.getSelectedItems();

			if (itemList.size() == 0) {
				GameView
						.appendMessage(
								StringTable
										.getString(2131362803),
								StringTable
										.getString(2131363461)
								, (byte) -1);
				return;
			}

			int[] selectedConsumeArr = ShopCartView.getSelectedTotals();
			// The stat check runs only for a three-element array; otherwise it is skipped and the
			// capacity check decides.
			if (selectedConsumeArr != null && selectedConsumeArr.length == 3) {
				// Each exceeded stat adds its own line, so every shortfall is reported in one
				// message; the last line carries no trailing <BR>.
				StringBuffer consumeMsgBuffer = new StringBuffer();
				if (selectedConsumeArr[0] > map2MapHero
						.getStat2( (byte) 15)
				) {
					consumeMsgBuffer.append(StringTable.getString(2131362661));
					consumeMsgBuffer.append("<BR>");
				}

				if (selectedConsumeArr[1] > map2MapHero.getStat2( (byte) 16
				)) {
					consumeMsgBuffer.append(StringTable.getString(2131362662));
					consumeMsgBuffer.append("<BR>");
				}

				if (selectedConsumeArr[2] > map2MapHero.getStat2( (byte) 17
						)) {
					consumeMsgBuffer.append(StringTable
							.getString(2131362663));
				}

				if (consumeMsgBuffer.length() > 0) {
					GameView
							.appendMessage(
									StringTable
											.getString(2131362803),
									consumeMsgBuffer.toString()
											, (byte) -1);
					return;
				}
			}

			// Example: six selected with capacity five shows the capacity message and queues
			// nothing.
			if (ShopCartView.getSelectedCount() > map2MapHero.equipment.getCapacity()) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131362656),
						(byte) -1);
			} else {
				owner.showLoadingWithBackground(20,true, false, true, "");
				// selectedIds is rebuilt only from non-null CartItems, so afterwards it holds
				// exactly the ids that had a request queued.
				ShopCartView.selectedIds.clear();
				// lastMode is set to 2, the same mode passed to buildOpUrl for each item below.
				ShopCartView.lastMode = (byte) 2;
				for (int i = 0; i < itemList.size(); i++) {
					CartItem entry = (CartItem) itemList.get(i);
					if (entry != null) {
						ShopCartView.selectedIds.add(new Integer(entry.id));
						String bagShow = (GameProtocol.buildOpUrl(
								(byte) 2, entry.id));
						GameView.queueText(bagShow);
					}

				}
				// The object list is cleared before the first page is requested again, so the reload
				// starts from empty.
				GameProtocol.objectVector.clear();
				owner.padding = 2;
				owner.fillWidth = owner.optionType;
				String mapInfoUrl = GameProtocol
						.buildPageUrl(0, owner.optionType,
								-1);
				GameView.queueText(mapInfoUrl);
			}
		}
	}

	@Override
	public final String toString() {
		return StringTable.getString(2131362768);
	}
}
