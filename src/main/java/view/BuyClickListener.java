/*
 * Handles the buy button of a ShopPanel. A 200 ms click guard comes first, shared with the other
 * shop listeners through GameView.lastSyncTime. The unit's requirements are then checked against
 * GameProtocol.currentMap2 and the phase, and the first unmet one is reported. When every check
 * passes, a confirmation dialog opens with an InviteClickListener2 listener first and a back
 * listener second.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

import java.util.ArrayList;
import java.util.List;

//购买
final class BuyClickListener implements View.OnClickListener {

    final ShopPanel panel;

    BuyClickListener(ShopPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {

        // A click within 200 ms of the last accepted one is dropped and does not move the
        // timestamp: if a click is accepted at 1000, a click at 1150 is ignored and one at 1250
        // passes. A zero timestamp lets the click through.
        if (GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200) {
            return;
        }

        // The timestamp is set before the requirement checks, so a click that a check rejects
        // still starts a new 200 ms window.
        GameView.lastSyncTime = System.currentTimeMillis();

        // Checks run farm level (exp), then phase, then gold; only the first one that fails reports.
        if (GameProtocol.currentMap2.exp < panel.unit.reqItem2Level) {
            String content = StringTable.getString(2131364266);
            GameView.appendMessage(StringTable.getString(2131362803), content, (byte) -1);
            return;
        }

        if (!GameProtocol.isAtMaxPhase()) {
            String content = StringTable.getString(2131364265);
            GameView.appendMessage(StringTable.getString(2131362803), content, (byte) -1);
            return;
        }

        if (GameProtocol.currentMap2.elementPoints1 < panel.unit.reqItem1Id) {
            // This failure is shown through the HUD's showMessage rather than the message log, and
            // nothing is shown when there is no content layer.
            HudView dialog = MainActivity.gameView.contentLayer;
            if (dialog != null) {
                String note = StringTable.getString(2131362661) + "," + StringTable.getString(2131364012);
                dialog.showMessage(note);
            }
            return;
        }

        String content = StringTable.getString(2131364235) + "<BR>" + StringTable.getString(2131363500) + ":&nbsp;" +
                ParseUtil.formatCounts(panel.unit.reqItem1Id, 0, 0, "", "", true);

        //相关的监听器
        View.OnClickListener backListener = HudView.createBackListener(MainActivity.gameView.contentLayer);
        View.OnClickListener ionclickListener = new InviteClickListener2(this);
        List<View.OnClickListener> list = new ArrayList<View.OnClickListener>();
        list.add(ionclickListener);
        list.add(backListener);

        if (MainActivity.gameView.contentLayer != null) {
            MainActivity.gameView.contentLayer.showDialog(null, content, list, (short) -1, true);
        }

    }

}
