/*
 * Throttled handler that opens a confirmation dialog on the page. When there are refunded points,
 * it puts a refund sum in front of the fixed prompt; the buttons come from
 * CharacterView.buildConfirmButtons.
 */
package view;

import android.view.View;

import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class ShowDialogListener implements View.OnClickListener {
    private CharacterView screen;
    private Overlay page;

    ShowDialogListener(CharacterView cg1, Overlay gk1) {
        this.screen = cg1;
        this.page = gk1;
    }

    @Override
    public final void onClick(View view1) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();

            if (this.screen.controller != null) {
                String text = "";
                int count = this.screen.refundedPoints();

                // Zero or fewer points leave the prefix empty. Example: 2 points with rangeA[1] 50
                // give a colored 100, followed by the event name for rangeA[0] and a comma.
                if (count > 0) {
                    int amount = count * ParseUtil.rangeA[1];
                    String part1 = "" + StringTable.getStyledString(2131363500, 0);
                    String part2 = part1 + ParseUtil.colorize("" + amount, 16409650);
                    String part3 = part2 + StringTable.getEventName(ParseUtil.rangeA[0]);
                    text = part3 + ",";
                }

                String full = text + StringTable.getStyledString(2131363067, 0);
                this.screen.controller.showDialog(this.page, full, this.screen.buildConfirmButtons(), (short) -1, true);
            }
        }
    }
}
