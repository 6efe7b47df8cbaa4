/*
 * Throttled handler that works out the cost of the refunded points and then commits the pending
 * allocation, shows a shortfall message, or opens a rank list to cover the remainder from stat 15.
 */
package view;

import android.view.View;

import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class RefreshListener implements View.OnClickListener {
    private CharacterView screen;

    RefreshListener(CharacterView cg1) {
        this.screen = cg1;
    }

    @Override
    public final void onClick(View view1) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();

            if (this.screen.controller != null && this.screen.player != null) {
                int stat15 = this.screen.player.getStat2((byte) 15);
                int stat16 = this.screen.player.getStat2((byte) 16);
                // need is the refunded points times ParseUtil.rangeA[1]; stat16 is used first, and
                // stat15 must cover whatever remains.
                int need = this.screen.refundedPoints() * ParseUtil.rangeA[1];

                // If stat16 covers the whole need, the allocation is committed at once.
                if (stat16 < need) {
                    // Example: 3 points with rangeA[1] 100 need 300, and stat16 of 120 leaves 180.
                    // A stat15 below 180 shows the message; otherwise showRankList receives 300
                    // and 180.
                    if (stat15 < need - stat16) {
                        this.screen.controller.showMessage(
                                StringTable.getString(2131362662) + "," + StringTable.getString(2131364012));
                    } else {
                        java.util.List list = this.screen.buildBackButtons(this.screen.controller);
                        this.screen.controller.showRankList(list, 0, need, need - stat16);
                    }
                } else {
                    this.screen.commitPending(this.screen.controller);
                }
            }
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362768);
    }
}
