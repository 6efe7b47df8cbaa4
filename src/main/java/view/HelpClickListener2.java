/*
 * Click handler that calls closeAll on the shared content layer when that layer exists, then opens
 * a new ItemListView2 of type 1 with the character view's context.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

final class HelpClickListener2 implements View.OnClickListener {
  private CharacterView owner;

  HelpClickListener2(CharacterView ownerView) {
    owner = ownerView;
  }

  @Override
  public final void onClick(View v) {
    if (MainActivity.gameView.contentLayer != null) {
      MainActivity.gameView.contentLayer.closeAll();
    }
    new ItemListView2(owner.getContext(), (byte) 1);
  }
}
