/*
 * After the shared 200 ms tap throttle, hands a non-null item to a new item view in the owner's
 * host. The target list is first reset to sub-index 0 through onDismiss. ShopPage.createItemView
 * then builds an overlay with mode 5 and the stored category, and a non-null result goes to
 * host.addViewAt with the target.
 */
package view;

import android.view.View;

import game.GameView;
import game.Item;

final class ItemSelectClickListener2 implements View.OnClickListener {

    private ItemListView2 owner;
    private Item item;
    private ItemListView2 target;
    private short category;

    ItemSelectClickListener2(final ItemListView2 owner, final Item item, final ItemListView2 target, final short category) {
        this.owner = owner;
        this.item = item;
        this.target = target;
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (item != null) {
                if (target != null) {
                    target.selectedSubIndex = 0;
                    target.onDismiss();
                }
                if (owner.host != null) {
                    final Overlay shopItemClickListener = ShopPage.createItemView(owner.getContext(), target, owner.host, item, 5, category);
                    if (shopItemClickListener != null) {
                        owner.host.addViewAt(target, shopItemClickListener, true);
                    }
                }
            }
        }
    }
}
