/*
 * Requests one page of results for the shop cart view, after the shared 200 ms debounce and a
 * sound. It first trims or clears GameProtocol.objectVector. Next it records the paging state on
 * the owner, then shows a loading overlay and queues the URL built from that state. The index and
 * sort mode are fixed when the listener is created.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;

/** pagination — requests a page of results */
final class PageLoadListener implements View.OnClickListener {

    PageLoadListener(ShopCartView shopCartView, int i, byte b, int j) {
        this.owner = shopCartView;
        this.pageIndex = i;
        this.sortMode = b;
        this.baseOffset = j;
    }

    private ShopCartView owner;
    private int pageIndex;
    private byte sortMode;
    private int baseOffset;

    @Override
    public final void onClick(View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        SoundManager.playEffect(7, 0);
        GameView.lastSyncTime = System.currentTimeMillis();

        // Page 0 empties the shared vector. Later pages drop the four oldest entries only once it
        // holds more than 40, e.g. 41 becomes 37; the size check guarantees four removals are
        // possible.
        if (pageIndex == 0) {
            GameProtocol.objectVector.clear();
        } else if (GameProtocol.objectVector.size() > 40) {
            for (int i = 0; i < 4; i++) {
                GameProtocol.objectVector.remove(0);
            }
        }

        // The owner's fields are set before the URL is built, since buildPageUrl reads
        // owner.itemIndex, e.g. baseOffset 10 + pageIndex 2 = 12.
        owner.padding = 2;
        owner.fillWidth = sortMode;
        owner.optionType = sortMode;
        owner.itemIndex = baseOffset + pageIndex;

        String pageUrl = GameProtocol.buildPageUrl(owner.itemIndex, sortMode, -1);
        // The loading overlay goes up before the request is queued.
        owner.showLoadingWithBackground(20, true, false, true, "");
        GameView.queueText(pageUrl);
    }
}
