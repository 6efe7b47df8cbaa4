/*
 * Opens a fixed-message dialog listing the options buildPayList returns for this cart item's id
 * with mode 4. Unlike the send and share listeners it ignores selectedIds. It does nothing when
 * the owner has no page manager.
 */
package view;

import android.view.View;

import game.CartItem;
import game.GameView;
import game.SoundManager;
import game.StringTable;

import java.util.List;

/** shows the option list dialog for a cart item */
final class ShowListListener implements View.OnClickListener {

    ShowListListener(ShopCartView shopCartView, CartItem cartItem) {
        this.owner = shopCartView;
        this.item = cartItem;
    }

    private ShopCartView owner;
    private CartItem item;

    @Override
    public final void onClick(View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        SoundManager.playEffect(7, 0);
        GameView.lastSyncTime = System.currentTimeMillis();

        if (owner.pageManager != null) {
            String confirmMsg = StringTable.getString(2131363081);
            // Only the item's id is passed, so later changes to other CartItem fields do not
            // affect the list built here.
            List payOptions = owner.buildPayList(item.id, (byte) 4);
            owner.pageManager.showDialog(null, confirmMsg, payOptions, (short) -1, true);
        }
    }
}
