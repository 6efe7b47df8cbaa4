/*
 * Opens an item view built by ShopPage for the panel's item on the HUD, with the same 200 ms guard
 * as the other listeners.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameView;

final class OpenDetailClickListener3 implements View.OnClickListener {
	private ItemDetailPanel owner;
	
	OpenDetailClickListener3(ItemDetailPanel owner) {
    	this.owner = owner;
    }

	@Override
    public final void onClick(View v) {
		// ignore clicks within 200 ms of the previous one
		if(GameView.lastSyncTime>0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();
		
		final HudView hud = MainActivity.gameView.contentLayer;
		if(hud != null) {	
		    // Negative categories map to index 0. Otherwise the index is (category - 20) / 25
		    // truncated, so category 70 gives 2 and category 10 gives 0.
		    int categoryIndex = owner.item.category < 0 ? 0 : 
			    (owner.item.category - 20) / 25;
    	    hud.addViewAt(hud, ShopPage.createItemView(
			    owner.context, 
			    hud, 
			    hud, 
			    owner.item, 
			    categoryIndex, 
			    (short)0
			    ), true);
        }
    }
}
