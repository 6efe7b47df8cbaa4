/*
 * Toggles one cart item in the static ShopCartView.selectedIds set, shared by every cart row, and
 * swaps the row's check icon. It uses the same 200 ms debounce and sound as the other cart
 * listeners.
 */
package view;

import android.view.View;
import android.widget.ImageView;

import game.GameView;
import game.SoundManager;

/** toggles selection state of a single cart item */
final class SelectToggleListener implements View.OnClickListener {

    SelectToggleListener(ShopCartView shopCartView, int i, ImageView imageView) {
        this.owner = shopCartView;
        this.itemId = i;
        this.icon = imageView;
    }

    private ShopCartView owner;
    private int itemId;
    private ImageView icon;

    @Override
    public final void onClick(View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        SoundManager.playEffect(7, 0);
        GameView.lastSyncTime = System.currentTimeMillis();

        // The Integer wrapper compares by value, so a fresh instance matches a stored id.
        if (ShopCartView.selectedIds.contains(new Integer(itemId))) {
            icon.setBackgroundResource(2130837943);
            // Passing an Integer object selects the remove(Object) overload, so the id is removed
            // by value, never treated as a position.
            ShopCartView.selectedIds.remove(new Integer(itemId));
        } else {
            icon.setBackgroundResource(2130838035);
            ShopCartView.selectedIds.add(new Integer(itemId));
        }
    }
}
