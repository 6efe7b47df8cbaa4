/*
 * Shows the record's info text as a game message under a fixed title when clicked, ignoring clicks
 * that come within 200 ms of the last one stamped in GameView.lastSyncTime.
 */
package view;

import android.view.View;

import game.GameView;
import game.StringTable;
import app.data.model.RewardRecord;

final class ShowHintClickListener implements View.OnClickListener {

    private RecordPanel host;
    private RewardRecord info;

    ShowHintClickListener(RecordPanel recordPanel, RewardRecord rewardRecord) {
        this.host = recordPanel;
        this.info = rewardRecord;
    }

    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
            GameView.lastSyncTime = System.currentTimeMillis();
            GameView.appendMessage(StringTable.getString(2131362803), info.info, (byte) -1);
        }
    }
}
