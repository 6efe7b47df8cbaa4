/*
 * HUD button that opens ItemListView2 with argument 0, after the debounce and a click sound. If
 * the tertiary slot already holds an ItemListView2, the tap does nothing, so the list is not
 * opened twice.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class OpenNtClickListener implements View.OnClickListener {
    private HudView panel;

    @Override
    public final void onClick(final View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        SoundManager.playEffect(7, 0);
        final Overlay tertiaryView = this.panel.tertiaryView;
        if (tertiaryView == null || !(tertiaryView instanceof ItemListView2)) {
            new ItemListView2(this.panel.getContext(), (byte)0);
        }
    }

    OpenNtClickListener(final HudView panel) {
        this.panel = panel;
    }
}
