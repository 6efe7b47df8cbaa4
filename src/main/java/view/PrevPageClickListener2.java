package view;

import android.view.View;

import game.GameView;

final class PrevPageClickListener2 implements android.view.View.OnClickListener {
	private ItemListView counter;

    PrevPageClickListener2(ItemListView dialog) {
        counter = dialog;
    }

    @Override
    public final void onClick(View v) {
		if (GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200) {
			return;
		}
        
		GameView.lastSyncTime = System.currentTimeMillis();
		// pageIndex is lowered with no bound check, then the dialog's onDismiss() is called.
		counter.pageIndex--;
		counter.onDismiss();
    }
}
