/*
 * Click handler for an item detail panel. When isNotGem is false or the item is bound, it closes
 * the panel, and a second panel showing the same item, then equips the item through ShopPage.
 * Otherwise it shows a dialog of use actions.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.SoundManager;
import game.StringTable;
import game.GameView;

final class DeleteClickListener2 implements View.OnClickListener {
	private ItemDetailPanel owner;
	
	DeleteClickListener2(ItemDetailPanel owner) {
    	this.owner = owner;
    }

	@Override
    public final void onClick(View v) {
		// ignore clicks within 200 ms of the previous one
		if(GameView.lastSyncTime>0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();
		
		final HudView hud = MainActivity.gameView.contentLayer;
		if(hud == null)
			return;
    	
		if(!owner.item.isNotGem() || owner.item.isBound()) {
			hud.popAndAdd();
			// close a second detail panel of the same item as well
			Overlay dlg = HudView.peekStack();
			if(dlg != null && dlg instanceof ItemDetailPanel && owner.item == ((ItemDetailPanel)dlg).item)
				hud.popAndAdd();
			SoundManager.playEffect(4, 0);
			// A result of 0 or more counts as success and refreshes an open character view and
			// shop page. A negative result leaves them as they are.
			if(ShopPage.equipItem(hud, owner.item) >= 0) {
				if(hud.primaryView != null && hud.primaryView instanceof CharacterView)
					((CharacterView)hud.primaryView).onDismiss();
				if(hud.secondaryView != null && hud.secondaryView instanceof ShopPage)
					// shop page now in secondaryView
					hud.secondaryView.onDismiss();
			}
		}
		else {
			// StringTable (resource 2131363086)
			hud.showDialog(
				hud,
				StringTable.getStyledString(2131363086, 0xfafac8),
				ShopPage.buildUseActions(hud, owner.item),
				(short)-1,
				true
				);
		}
    }
}
