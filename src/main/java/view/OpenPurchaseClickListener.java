package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;
import app.data.model.RewardRecord;

final class OpenPurchaseClickListener implements View.OnClickListener {

    private RecordPanel host;
    private RewardRecord info;

    OpenPurchaseClickListener(RecordPanel host, RewardRecord info) {
        this.host = host;
        this.info = info;
    }

    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
            GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);
            // The panel opens only when what was spent (rewardCount) covers the consume cost, and an equal amount
            // passes. The click sound plays even when the purchase is refused.
            if (GameProtocol.currentMap2.rewardCount < info.consume) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362673), (byte) -1);
                return;
            }
            new CollectionPanel(this.host.getContext());
        }
    }
}
