/*
 * Opens ItemListView3 from the HUD unless the secondary slot already shows one. It first removes
 * the effectViewB overlay and nulls the field, so the overlay is not removed twice. The click
 * sound plays before the debounce stamp, but still only after the debounce check passes.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class OpenRgClickListener implements View.OnClickListener {
    private HudView panel;

    @Override
    public final void onClick(final View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        SoundManager.playEffect(7, 0);
        GameView.lastSyncTime = System.currentTimeMillis();
        if (this.panel.secondaryView == null || !(this.panel.secondaryView instanceof ItemListView3)) {
            if (this.panel.effectViewB != null) {
                this.panel.removeView(this.panel.effectViewB);
                this.panel.effectViewB = null;
            }
            new ItemListView3(this.panel.getContext());
        }
    }

    OpenRgClickListener(final HudView panel) {
        this.panel = panel;
    }
}
