package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;

final class TabClickListener2 implements android.view.View.OnClickListener {
    private ShopCartView screen;
    
    TabClickListener2(ShopCartView cartView) {
        screen = cartView;
    }
    
    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        
        // The sound plays before the timestamp is set, and only for clicks that pass the debounce.
        SoundManager.playEffect(7, 0);
        GameView.lastSyncTime = System.currentTimeMillis();
        screen.padding = 1;
        // The page (padding) and the restored label table are set before onDismiss() so it sees
        // the new state.
        GameProtocol.labelTable = screen.savedFields;
        screen.onDismiss();
    }
}
