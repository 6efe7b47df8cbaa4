package view;

import android.view.View;

import game.GameView;

/**
 * After the shared 200 ms tap guard, pops the detail view's panel and stops if there is none.
 * Then, for a known member, it creates and attaches a new info panel, stores the member's name and
 * status in GameView, and switches the panel to mode 4.
 */
final class TaskClickListener implements View.OnClickListener {

	private ItemDetailView2 host = null;
	
	TaskClickListener(ItemDetailView2 holder) {
		host = holder;
	}
	
	@Override
	public final void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		if (GameView.lastSyncTime > 0L && currentTime - GameView.lastSyncTime < 200L) {
			return;
		}

		GameView.lastSyncTime = currentTime;
		if (host.panel != null) {
			host.panel.popAndAdd();
		} else {
			return;
		}

 		if (host.member != null) {
 			GameView.infoPanel = new ItemListPanel(GameView.appContext);
 			GameView.attachInfoPanel();
			GameView.pendingUrl = host.member.name;
			GameView.turnPhase = host.member.status;
			GameView.infoPanel.setModeAndRefresh(4);
		}
	}
}
