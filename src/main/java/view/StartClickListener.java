package view;

import android.content.Context;
import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Item;

final class StartClickListener implements View.OnClickListener {
    private HudView parent = null;
    private Context context = null;
    private Item data = null;

    StartClickListener(HudView view, Context current, Item sender) {
        this.parent = view;
        this.context = current;
        this.data = sender;
    }

    @Override
    public final void onClick(View v) {
        // Same 200 ms debounce on GameView.lastSyncTime as the other listeners.
        if (GameView.lastSyncTime > 0L) {
            long delta = System.currentTimeMillis() - GameView.lastSyncTime;
            if (delta < 200L) {
                return;
            }
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        // The HUD stack is changed before the loading panel appears. Request 43, the reply the
        // loading panel waits for, is then queued with id 0 and data's packed value (getColor).
        this.parent.popAndAdd();
        PanelBuilder loading = new PanelBuilder(this.context, null);
        loading.showLoadingWithBackground(43, true, false, true, "");
        GameView.queueText(GameProtocol.buildPetUrl(0, this.data.getColor()));
    }
}
