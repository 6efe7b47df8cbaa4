/*
 * Opens the StationView from the HUD when neither the secondary nor the tertiary slot is occupied,
 * after the shared 200 ms debounce and a click sound. While GameProtocol.hasMapInfo is set, a
 * message is shown instead.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;

final class OpenGrClickListener implements View.OnClickListener {
    private HudView panel;

    @Override
    public final void onClick(final View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        SoundManager.playEffect(7, 0);
        if (this.panel.secondaryView == null && this.panel.tertiaryView == null) {
            if (GameProtocol.hasMapInfo) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363286), (byte) (-1));
                return;
            }
            // The new view is not kept here; it is built only for what its constructor does.
            new StationView(this.panel.getContext());
        }
    }

    OpenGrClickListener(final HudView panel) {
        this.panel = panel;
    }
}
