/*
 * After the shared debounce and a click sound, sends the owner ShopCartView to page 4 with -1 as
 * the second argument.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class CancelClickListener implements View.OnClickListener {

	private ShopCartView owner;

	CancelClickListener(ShopCartView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		
		// ignore taps within 200 ms of the previous one
		if (GameView.lastSyncTime > 0
				&&System.currentTimeMillis()-GameView.lastSyncTime<200){
          return;
		}		
		SoundManager.playEffect(7, 0);
		
		// Stamping the time after the check makes any tap within the next 200 ms return early.
		GameView.lastSyncTime = System.currentTimeMillis();
		owner.goToPage(4, -1);
	}
}
