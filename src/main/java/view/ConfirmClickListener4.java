/*
 * Confirms one Skill once the shared 200 ms click throttle passes, comparing stats 15 and 16 of
 * GameProtocol.currentMap2 with ParseUtil.pingCount. Below that threshold it shows a shortfall
 * message, or passes ItemPanel.buildItemButtons output to showRankList. At or above it, it pops
 * the HUD stack. Only if an overlay came off does it call GameView.checkEntry, then report an
 * error or refresh the item panel.
 */
package view;

import android.view.View;

import java.util.List;

import game.GameProtocol;
import game.GameView;
import game.Skill;
import game.StringTable;
import game.ParseUtil;

final class ConfirmClickListener4 implements View.OnClickListener {
    private Skill info = null;
    private HudView parent = null;
    private boolean force = false;

    ConfirmClickListener4(Skill item, HudView win, boolean show) {
        this.info = item;
        this.parent = win;
        this.force = show;
    }

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0L) {
            long delta = System.currentTimeMillis() - GameView.lastSyncTime;
            if (delta < 200L) {
                return;
            }
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        if (this.info != null && GameProtocol.currentMap2 != null) {
            int crystalCount = GameProtocol.currentMap2.getStat2((byte) 15);
            int scoreTotal = GameProtocol.currentMap2.getStat2((byte) 16);
            int threshold = ParseUtil.pingCount;
            // The shortfall is threshold - scoreTotal. With threshold 100 and scoreTotal 70 it is
            // 30: crystalCount 20 shows the message, while 30 opens the list.
            if (scoreTotal < threshold) {
                if (crystalCount < (threshold - scoreTotal)) {
                    String msg = StringTable.getString(2131362660) + "," + StringTable
                            .getString(2131363568) +
                            StringTable.getString(2131363532) +
                            StringTable.getString(2131363911) +
                            ParseUtil.colorize(
                                    ParseUtil.pingCount + StringTable
                                            .getEventName(16),
                                    ParseUtil.colorForTier((byte) 16)) + "," +
                            StringTable.getString(2131364012);
                    this.parent.showMessage(msg);
                } else {
                    List list = ItemPanel.buildItemButtons(this.parent, this.info, this.force);
                    this.parent.showRankList(
                            list, 0, threshold, threshold - scoreTotal);
                }
            } else {
                Overlay overlay = HudView.popStack();
                if (overlay != null) {
                    this.parent.detachView(overlay);
                    // checkEntry runs only when popStack returned an overlay. A positive result is
                    // used directly as the string id of the notice, and zero or less counts as
                    // success.
                    int errorCode = GameView.checkEntry(this.info, GameProtocol.currentMap2, this.force);
                    if (errorCode > 0) {
                        GameView.appendNotice(
                                StringTable.getString(2131362803),
                                StringTable.getString(errorCode),
                                true, (byte) -1);
                    } else if (this.parent.primaryView != null && this.parent
                            .primaryView instanceof ItemPanel) {
                        // On success, an ItemPanel primary view goes to page 0 on the tab that
                        // modeToIndex derives from the skill's type.
                        int tabIndex = ItemPanel.modeToIndex(this.info.type);
                        ((ItemPanel) this.parent.primaryView).setPage(0, tabIndex);
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362768);
    }
}
