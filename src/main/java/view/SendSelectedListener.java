/*
 * Behind the shared debounce, warns when no cart item is selected. Otherwise it opens the owner's
 * page-manager dialog with a message showing the selection count and the options from
 * buildCheckoutList. Nothing happens beyond the sound when the owner has no page manager.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;
import game.StringTable;

import java.util.List;

/** shows Send dialog for all selected cart items */
final class SendSelectedListener implements View.OnClickListener {

    SendSelectedListener(ShopCartView shopCartView) {
        this.owner = shopCartView;
    }

    private ShopCartView owner;

    @Override
    public final void onClick(View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        SoundManager.playEffect(7, 0);
        GameView.lastSyncTime = System.currentTimeMillis();

        if (ShopCartView.selectedIds.size() == 0) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363459), (byte) -1);
        } else if (owner.pageManager != null) {
            // "(V)" in the template is replaced by the count, e.g. three selected items give "3".
            String confirmMsg = StringTable.getString(2131363080).replace("(V)", "" + ShopCartView.selectedIds.size());
            List checkoutOptions = owner.buildCheckoutList();
            owner.pageManager.showDialog(null, confirmMsg, checkoutOptions, (short) -1, true);
        }
    }
}
