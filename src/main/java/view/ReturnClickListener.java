package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

/**
 * Closes the navigator's overlay, then opens an ItemListView2. If there is no navigator, the popup still
 * opens.
 */
final class ReturnClickListener implements View.OnClickListener {
    private DailyTaskView parent;

    ReturnClickListener(DailyTaskView v) {
        this.parent = v;
    }

    @Override
    public final void onClick(View v) {
        if (MainActivity.gameView.contentLayer != null) {
            MainActivity.gameView.contentLayer.dismiss();
        }
        new ItemListView2(this.parent.getContext(), (byte) 1);
    }
}
