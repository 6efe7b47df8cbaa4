/*
 * Asks the host view to close its panels via closePrimaryAndTertiary, behind the shared 200 ms
 * debounce and a sound. Its button label comes from the same table entry that ActionClickListener6
 * uses.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;
import game.StringTable;

/** closes the secondary and tertiary panels; toString() supplies the button label */
final class RefreshClickListener8 implements View.OnClickListener {

    RefreshClickListener8(HudView hostView) {
        this.owner = hostView;
    }

    private HudView owner;

    @Override
    public final void onClick(View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        SoundManager.playEffect(7, 0);
        owner.closePrimaryAndTertiary();
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362773);
    }
}
