/*
 * After the shared 200 ms debounce, dispatches result 3 to the OptionDialog. selectedIndex5 is
 * left unchanged, so the previous selection still holds.
 */
package view;

import android.view.View;

import game.GameView;

final class ThirdActionListener implements View.OnClickListener {

  private OptionDialog target;


  ThirdActionListener(OptionDialog parent) {

    target = parent;

  }

  @Override
  public final void onClick(View anchor) {  // action button 3

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      target.dispatchResult(3);

    }

  }
}
