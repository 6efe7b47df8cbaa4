/*
 * After the shared 200 ms debounce, stores the clicked view's Integer tag as the OptionDialog's
 * selection and dispatches result 1.
 */
package view;

import android.view.View;

import game.GameView;

final class TagPageListener implements View.OnClickListener {

  private OptionDialog target;


  TagPageListener(OptionDialog parent) {

    target = parent;

  }

  @Override
  public final void onClick(View anchor) {  // tag page button

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      // The tag must be a non-null Integer; any other tag fails the cast and a null tag fails the
      // unboxing.
      target.selectedIndex5 = ((Integer)anchor.getTag()).intValue();

      target.dispatchResult(1);

    }

  }
}
