/*
 * Follows the same flow as BattleClickListener but uses ParseUtil.maxCountValue as the cap and the
 * panel's buildClickPair as the list source. It shows a notice when the selected item's
 * maxPrenticeCount is 5 or more. Otherwise it compares player stats 16 and 15 with the cap and has
 * the host show a rank list, a shortfall message or a dialog. The host must be set; without one
 * the click only updates the shared timestamp.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

import java.util.List;

final class SecondBattleClickListener implements View.OnClickListener {
    private RecordPageView panel;

    SecondBattleClickListener(RecordPageView v) {
        this.panel = v;
    }

    @Override
    public final void onClick(View v) {
        // ignore clicks that follow the previous one within 200 ms
        if ((GameView.lastSyncTime > 0) && (System.currentTimeMillis() - GameView.lastSyncTime < 200)) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        if (this.panel.host == null) {
            return;
        }
        // A null selectedItem passes this check. Example: maxPrenticeCount 4 continues and 5 shows
        // the notice.
        if ((this.panel.selectedItem != null) && (this.panel.selectedItem.maxPrenticeCount >= 5)) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363380),
                    true, (byte) -1);
        } else {
            int graduateID = 16;
            int reqGraduate = 15;
            int currentGraduates = GameProtocol.currentMap2.getStat2((byte) reqGraduate);
            int consumeLimit = GameProtocol.currentMap2.getStat2((byte) graduateID);
            int newAchKey = ParseUtil.maxCountValue;
            // Example: with maxCountValue 5 and stat 16 at 2, the gap is 3. Stat 15 at 3 or more
            // opens the rank list with (0, 5, 3), and less shows the message. Stat 16 at 5 or more
            // opens the dialog instead.
            if (consumeLimit < newAchKey) {
                if (currentGraduates >= newAchKey - consumeLimit) {
                    List reqGraduates = this.panel.buildClickPair(this.panel.host);
                    this.panel.host.showRankList(reqGraduates, 0, newAchKey, newAchKey - consumeLimit);
                } else {
                    // Unlike BattleClickListener's message, a comma separates the 2131363377
                    // string from the next one.
                    String msg = StringTable.getString(2131362660)
                            + ","
                            + StringTable.getString(2131363377)
                            + ","
                            + StringTable.getString(2131363911)
                            + ParseUtil
                            .colorize(ParseUtil.maxCountValue + StringTable.getEventName(16),
                                    ParseUtil.colorForTier((byte) 16))
                            + "," + StringTable.getString(2131364012);
                    this.panel.host.showMessage(msg);
                }
            } else {
                List reqGraduates = this.panel.buildClickPair(this.panel.host);
                String msg2 = StringTable.getString(2131363377)
                        + ","
                        + StringTable.getString(2131363911)
                        + ParseUtil.colorize(ParseUtil.maxCountValue + StringTable.getEventName(16),
                        ParseUtil.colorForTier((byte) 16));
                // The dialog gets no title, the list from buildClickPair and a short argument of
                // -1, as in BattleClickListener.
                this.panel.host.showDialog(null, msg2, reqGraduates, (short) -1, true);
            }
        }
    }
}
