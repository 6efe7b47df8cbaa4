package view;

import android.view.View;

import game.GameView;
import game.StringTable;

final class ReturnListener implements View.OnClickListener {
    private CharacterView board;
    private HudView menu;

    ReturnListener(CharacterView cg1, HudView bm1) {
        this.board = cg1;
        this.menu = bm1;
    }

    @Override
    public final void onClick(View view1) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            // The allocation is committed first, then the menu reopens on the current panel; if there
            // is none, it stays closed.
            this.board.commitPending(this.menu);
            Overlay current = HudView.peekStack();

            if (current != null) {
                this.menu.detachView(current);
            }
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362784);
    }
}
