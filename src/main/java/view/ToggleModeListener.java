package view;

import android.view.View;

import game.GameView;

final class ToggleModeListener implements View.OnClickListener {

    @Override
    public final void onClick(View arg0) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            byte byte1 = owner.owner.model.getMode();
            owner.owner.model.setMode(mode);
            // The mode is always stored, but refresh runs only when it changed. rebuildPanel runs on
            // every accepted click.
            if (byte1 != mode) {
                owner.owner.model.refresh();
            }
            owner.owner.rebuildPanel();
        }
    }

    ToggleModeListener(ExpandClickListener expandclicklistener, byte byte0) {
        owner = expandclicklistener;
        mode = byte0;
    }

    private ExpandClickListener owner;
    private byte mode;
}
