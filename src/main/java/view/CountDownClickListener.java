/*
 * Steps the record list one page back and requests that page. It decrements the owner's
 * pageOffset, builds a URL with GameProtocol.buildListUrl, shows a loading view and queues the URL
 * through GameView.queueText.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;

final class CountDownClickListener implements View.OnClickListener { 
  private RecordListView owner;
	
  CountDownClickListener(RecordListView recordListView) {
    this.owner = recordListView;
  }

  @Override
  public final void onClick(View view) {
    // ignore repeated clicks within 200 ms
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L)) {
      GameView.lastSyncTime = System.currentTimeMillis();
      // The offset is decremented before the URL is built, so the request carries the new page.
      this.owner.pageOffset = (byte)(-1 + this.owner.pageOffset);
      String url = GameProtocol.buildListUrl((byte)1, (byte)0, this.owner.pageOffset, (byte)5, 0);
      this.owner.showLoadingWithBackground(40, true, false, true, "");
      GameView.queueText(url);
    }
  }
}
