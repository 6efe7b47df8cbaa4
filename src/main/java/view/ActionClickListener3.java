/*
 * Sends a buy request for one SkillInfo through GameView.sendBuyRequest on
 * GameProtocol.currentMap2, once the shared 200 ms click throttle lets the click through. A false
 * result posts a notice; a true one requests a render and detaches the HUD's top overlay.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameProtocol;
import game.GameView;
import game.SkillInfo;
import game.StringTable;

final class ActionClickListener3 implements View.OnClickListener {
    private SkillInfo item = null;
    private HudView callback = null;

    ActionClickListener3(SkillInfo info, HudView parent) {
        this.item = info;
        this.callback = parent;
    }

    @Override
    public final void onClick(View v) {
        // Clicks within 200 ms of the last accepted one are dropped without restamping the time.
        // With a stamp at 1000 ms, a click at 1150 is ignored and one at 1210 passes.
        if (GameView.lastSyncTime > 0L) {
            long delta = System.currentTimeMillis() - GameView.lastSyncTime;
            if (delta < 200L) {
                return;
            }
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        if (this.item != null && GameProtocol.currentMap2 != null) {
           if (!GameView.sendBuyRequest(this.item, GameProtocol.currentMap2)) {
                GameView.appendNotice(StringTable.getString(2131362803),
                        StringTable.getString(2131363651),
                        true, (byte) -1);
            } else {
                MainActivity.gameView.postRender(1024, -1);
                Overlay overlay = HudView.popStack();
                if (overlay != null) {
                    this.callback.detachView(overlay);
                }
            }
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362768);
    }
}
