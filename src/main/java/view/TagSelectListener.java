/*
 * After the shared 200 ms debounce, takes the tapped view's Integer tag as the OptionDialog's
 * selection and dispatches result 1.
 */
package view;

import android.view.View;

import game.GameView;

// Callback handlers for UI widget events

final class TagSelectListener implements View.OnClickListener {

  private OptionDialog target;


  TagSelectListener(OptionDialog parent) {

    target = parent;

  }

  @Override
  public final void onClick(View anchor) {  // tag select

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      // For example, a view tagged 2 sets selectedIndex5 to 2. It is set before dispatchResult so
      // the new selection is in place when that runs.
      target.selectedIndex5 = ((Integer)anchor.getTag()).intValue();

      target.dispatchResult(1);

    }

  }
}
