/*
 * After the shared 200 ms debounce, sets the OptionDialog's selection to its last option and
 * dispatches result 1.
 */
package view;

import android.view.View;

import game.GameView;

final class LastItemListener implements View.OnClickListener {

  private OptionDialog target;


  LastItemListener(OptionDialog parent) {

    target = parent;

  }

  @Override
  public final void onClick(View anchor) {  // last item button

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      // With 4 options the index becomes 3; an empty options array gives -1.
      target.selectedIndex5 = target.options.length - 1;

      target.dispatchResult(1);

    }

  }
}
