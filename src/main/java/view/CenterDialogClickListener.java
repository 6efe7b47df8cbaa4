/*
 * Opens the panel from the ShopCartView's buildItemsPanel as an overlay centered on the screen,
 * with a close button attached. Clicks within 200 ms of the last recorded click are ignored, and
 * nothing opens when the view has no page manager.
 */
package view;

import android.view.View;

import game.Dimens;
import game.GameView;

final class CenterDialogClickListener implements android.view.View.OnClickListener {
    private ShopCartView parent;
    
    CenterDialogClickListener(ShopCartView cartView) {
        parent = cartView;
    }
    
    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        
        GameView.lastSyncTime = System.currentTimeMillis();
        if (parent.pageManager != null) {
            Overlay content = parent.buildItemsPanel();
            // Center the panel on the screen.
            content.leftOffset = Dimens.screenWidth - content.width >> 1;
            content.topOffset = Dimens.screenHeight - content.height >> 1;
            parent.pageManager.addCloseButton(content, -1);
            parent.pageManager.addViewAt(null, content, true);
        }
    }
}
