/*
 * Opens a CardGridPanel with argument 0 from the HUD unless the tertiary slot already shows one.
 * Before that, the effectViewC overlay is detached and the field cleared, so a later tap finds it
 * null and skips the removal.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class OpenRpClickListener implements View.OnClickListener {
    private HudView panel;

    @Override
    public final void onClick(final View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        SoundManager.playEffect(7, 0);
        if (this.panel.tertiaryView == null || !(this.panel.tertiaryView instanceof CardGridPanel)) {
            if (this.panel.effectViewC != null) {
                this.panel.removeView(this.panel.effectViewC);
                this.panel.effectViewC = null;
            }
            new CardGridPanel(this.panel.getContext(), (byte)0);
        }
    }

    OpenRpClickListener(final HudView panel) {
        this.panel = panel;
    }
}
