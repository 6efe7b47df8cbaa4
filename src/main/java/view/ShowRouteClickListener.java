/*
 * Opens a PriceInputPanel for the priceInfo of the RecordPageView's selected detail, on the page's
 * host. This happens after the 200 ms guard and only when GameProtocol.currentMap2 exists; when
 * that map's side is 1, a message is shown instead.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ShowRouteClickListener implements android.view.View.OnClickListener {
    private RecordPageView owner;
    
    ShowRouteClickListener(RecordPageView page) {
        owner = page;
    }
    
    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        
        GameView.lastSyncTime = System.currentTimeMillis();
        if (GameProtocol.currentMap2 != null) {
            // A wife (gender 1) gets a message and nothing opens.
            if (GameProtocol.currentMap2.side == 1) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364623), (byte) -1);
                return;
            }
            
            // The panel is built even when the page has no host, in which case it is never added.
            PriceInputPanel priceInputPanel = new PriceInputPanel(owner.getContext(), owner.selectedDetail.priceInfo);
            if (owner.host != null) {
                // The host is cleared before the panel gets its close button and is added.
                owner.host.closeAll();
                owner.host.addCloseButton(priceInputPanel, -1);
                owner.host.addViewAt(null, priceInputPanel, true);
            }
        }
    }
}
