/*
 * After the debounce, opens page 3 of the owner ShopCartView, but only when hasNoSeparators
 * accepts the current hero's name. Otherwise it shows a message.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;
import game.ParseUtil;

final class PanelClickListener implements View.OnClickListener {

	private ShopCartView owner;

	PanelClickListener(ShopCartView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// ignore taps within 200 ms of the previous one
		if (GameView.lastSyncTime > 0
		&&System.currentTimeMillis()-GameView.lastSyncTime<200){
          return;
}
		// The time is stamped before the name check, so a rejected tap still blocks another tap
		// for 200 ms.
		GameView.lastSyncTime = System.currentTimeMillis();
		if (!ParseUtil.hasNoSeparators(GameProtocol.currentMap2.name)) {
			GameView
					.appendMessage(
							StringTable
									.getString(2131362803),
							StringTable
									.getString(2131363299)
							, (byte) -1);
			return;
		}
		// The click sound plays only after the name check passes.
		SoundManager.playEffect(7,0);
		this.owner.goToPage(
		3,
		-1);
	}
}
