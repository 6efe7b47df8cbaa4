/*
 * Sends the click to the host view's detachView with the overlay given at construction, after a
 * 200 ms debounce shared through GameView.lastSyncTime and a sound effect; toString supplies the
 * button label when the listener is passed to a button list such as OptionsPanel's.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;
import game.StringTable;

/** opens the given overlay in the panel host; toString() supplies the button label */
final class ActionClickListener6 implements View.OnClickListener {

    ActionClickListener6(HudView hostView, Overlay overlay) {
        this.owner = hostView;
        this.entry = overlay;
    }

    private HudView owner;
    private Overlay entry;

    @Override
    public final void onClick(View view) {
        // Drops clicks within 200 ms of the last accepted one (last 1000, click 1150: ignored;
        // 1250: accepted); zero means none recorded, and ignored clicks leave the stamp unchanged.
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        SoundManager.playEffect(7, 0);
        owner.detachView(entry);
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362773);
    }
}
