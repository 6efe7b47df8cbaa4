/*
 * Mode-4 action on the selected ids. After the debounce it closes the top page, then requires
 * selected ids and requires getSelectedItems to return nothing. It then shows a loading overlay
 * and queues one mode-4 operation request per id. Last, it clears the object list and queues page
 * 0 of the owner's optionType.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;

import java.util.List;

final class ReleaseClickListener implements View.OnClickListener {

	private ShopCartView owner;

	ReleaseClickListener(ShopCartView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// ignore taps within 200 ms of the previous one
		if (GameView.lastSyncTime > 0
				&&System.currentTimeMillis()-GameView.lastSyncTime<200){
          return;
		}		
		SoundManager.playEffect(7,0);
		GameView.lastSyncTime = System.currentTimeMillis();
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

		List entries = ShopCartView.getSelectedItems();

		// The reverse of the confirm check: any entry from getSelectedItems stops the action with
		// its own message.
		if (entries.size() > 0) {
			GameView
					.appendMessage(
							StringTable
									.getString(2131362803),
							StringTable
									.getString(2131363460 )
							, (byte) -1);
			return;
		}

		owner.showLoadingWithBackground(20,true, false, true, "");

		// lastMode is set to 4, the same mode used in each request below.
		ShopCartView.lastMode = (byte) 4;

		// Ids are sent as they stand in selectedIds, without rebuilding the list; null entries are
		// skipped.
		for (int i = 0; i < ShopCartView.selectedIds.size(); i++) {
			Integer entry = (Integer) ShopCartView.selectedIds.get(i);
			if (entry != null) {
				String bagShow = (GameProtocol.buildOpUrl(
						(byte) 4, entry.intValue()));
				GameView.queueText(bagShow);
			}
		}

		// The object list is cleared before the first page is requested again, as on confirm.
		GameProtocol.objectVector.clear();
		owner.padding = 2;
		owner.fillWidth = owner.optionType;
		String mapInfoUrl = GameProtocol
				.buildPageUrl(0, owner.optionType,
						-1);

		GameView.queueText(mapInfoUrl);
	}

	@Override
	public final String toString() {
		return StringTable.getString(2131362768);
	}
}
