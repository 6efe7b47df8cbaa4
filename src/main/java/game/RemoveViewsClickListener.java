/*
 * On a click, removes each non-null Overlay in the given list from the container overlay. Clicks
 * that come less than 200 ms after the static GameView.lastSyncTime are ignored, and each accepted
 * click updates that timestamp. A null or empty list only updates the timestamp.
 */
package game;

import android.view.View;

import java.util.List;

import view.Overlay;

final class RemoveViewsClickListener implements View.OnClickListener {
    private List views;
    private Overlay container;

    RemoveViewsClickListener(List views, Overlay container) {
        this.views = views;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks within 200 ms of the previous one
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (views != null && views.size() > 0) {
                for (int i = 0; i < views.size(); i++) {
                    Overlay v = (Overlay) views.get(i);
                    if (v != null) {
                        container.removeView(v);
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        // The text is a string resource id looked up through StringTable.
        return StringTable.getString(2131362773);
    }
}
