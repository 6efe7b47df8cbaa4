/*
 * On click, pops the HUD's top view, then copies the chosen Unit's id and name into the
 * RecordListView's selectedPosition and title. When a ShopCartView was given, the title is also
 * copied into its title input.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameView;
import game.Unit;

final class ItemSelectListener2 implements View.OnClickListener {
  private RecordListView target;
  private Unit item;
  private ShopCartView holder;

  ItemSelectListener2(RecordListView  target, Unit item, ShopCartView holder) {
    this.target = target;
    this.item = item;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    // ignore repeated clicks within 200 ms
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L)) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (MainActivity.gameView.contentLayer != null) {
        // The HUD may be absent; the selection below is stored either way.
        MainActivity.gameView.contentLayer.popAndAdd();
      }
      // selectedPosition receives the unit's id, not an index into any list.
      this.target.selectedPosition = this.item.id;
      this.target.title = this.item.name;
      if (this.holder != null)
        this.holder.titleInput.setText(this.target.title);
    }
  }
}
