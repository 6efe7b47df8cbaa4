/*
 * Next-page handler for a RankingPanel and the mirror of DecrementClick: it increments the page,
 * shows loading and queues a page query.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;

final class IncrementClick
  implements View.OnClickListener
{
  private RankingPanel owner;

  IncrementClick(RankingPanel paramRankingPanel) {
    this.owner = paramRankingPanel;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      // The page is incremented before the query is built, so on page 2 the request asks for page
      // 3.
      this.owner.page++;
      this.owner.showLoadingWithBackground(110, true, false, true, "");
      GameView.queueText(GameProtocol.buildPageQuery(this.owner.page));
    } 
  }
}
