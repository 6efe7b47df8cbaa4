/*
 * Handles a click on the selected record. It shows a notice when the current player is its creator
 * or when it has already graduated. Otherwise it compares player stats 16 and 15 against
 * ParseUtil.maxLevelValue. Depending on that comparison the panel's host shows a rank list, a
 * shortfall message or a dialog. The list given to the host in two of these cases comes from the
 * panel's buildActionPair.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

import java.util.List;

final class BattleClickListener implements View.OnClickListener {
    private RecordPageView panel;

    BattleClickListener(RecordPageView v) {
        this.panel = v;
    }

    @Override
    public final void onClick(View v) {
        // ignore clicks that follow the previous one within 200 ms
        if ((GameView.lastSyncTime > 0) && (System.currentTimeMillis() - GameView.lastSyncTime < 200)) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        // Without a host none of the outcomes can be shown, so the click only updates the shared
        // timestamp.
        if (this.panel.host == null) {
            return;
        }
        if (this.panel.selectedItem.creator == GameProtocol.currentMap2.id) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363384),
                    true, (byte) -1);
        } else if (this.panel.selectedItem.isGraduated == 1) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363386),
                    true, (byte) -1);
        } else {
            int batteryID = 16;
            int reqBattery = 15;
            int currentReleases = GameProtocol.currentMap2.getStat2((byte) reqBattery);
            int consumeLimit = GameProtocol.currentMap2.getStat2((byte) batteryID);
            int newAchKey = ParseUtil.maxLevelValue;
            // Example: with maxLevelValue 10 and stat 16 at 7, the gap is 3. Stat 15 at 3 or more
            // opens the rank list with (0, 10, 3), and anything lower shows the message. Once stat
            // 16 reaches 10 or more, the dialog branch runs instead.
            if (consumeLimit < newAchKey) {
                if (currentReleases >= newAchKey - consumeLimit) {
                    List reqReleases = this.panel.buildActionPair(this.panel.host);
                    // showRankList gets the list, 0, the cap and the gap, in that order.
                    this.panel.host.showRankList(reqReleases, 0, newAchKey, newAchKey - consumeLimit);
                } else {
                    // The message names the cap followed by the event name for 16, colored by
                    // colorForTier(16), between the other looked-up strings.
                    String msg = StringTable.getString(2131362660)
                            + ","
                            + StringTable.getString(2131363397)
                            + StringTable.getString(2131363911)
                            + ParseUtil
                            .colorize(ParseUtil.maxLevelValue + StringTable.getEventName(16),
                                    ParseUtil.colorForTier((byte) 16))
                            + "," + StringTable.getString(2131364012);
                    this.panel.host.showMessage(msg);
                }
            } else {
                List reqReleases = this.panel.buildActionPair(this.panel.host);
                String msg2 = StringTable.getString(2131363397)
                        + StringTable.getString(2131363911)
                        + ParseUtil.colorize(ParseUtil.maxLevelValue + StringTable.getEventName(16),
                        ParseUtil.colorForTier((byte) 16));
                // The dialog gets no title, the same kind of list and a short argument of -1.
                this.panel.host.showDialog(null, msg2, reqReleases, (short) -1, true);
            }
        }
    }
}
