/*
 * Opens a RecordListView built from the ShopCartView's context and self on the view's page
 * manager. Nothing opens when there is no manager or when the click is within 200 ms of the last
 * one.
 */
package view;

import android.view.View;

import game.GameView;

final class OpenDialogClickListener7 implements android.view.View.OnClickListener {
    private ShopCartView parent;
    
    OpenDialogClickListener7(ShopCartView cartView) {
        parent = cartView;
    }
    
    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        
        GameView.lastSyncTime = System.currentTimeMillis();
        if (parent.pageManager != null) {
            RecordListView listView = new RecordListView(parent.getContext(), parent.self);
            // The list is added with false as the last argument, whereas the centered panel
            // elsewhere passes true.
            parent.pageManager.addViewAt(null, listView, false);
        }
    }
}
