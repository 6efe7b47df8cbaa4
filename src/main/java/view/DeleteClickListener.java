package view;

import android.view.View;

import game.GameView;

final class DeleteClickListener implements View.OnClickListener {

	private ItemDetailView2 host = null;
	
	DeleteClickListener(ItemDetailView2 holder) {
		host = holder;
	}
	
	@Override
	public final void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		if (GameView.lastSyncTime > 0L && currentTime - GameView.lastSyncTime < 200L) {
			return;
		}

		GameView.lastSyncTime = currentTime;
		// Without a panel the click stops here; otherwise the panel is popped before checkTargetId
		// gets the member's playerID.
		if (host.panel != null) {
			host.panel.popAndAdd();
		} else {
			return;
		}

 		if (host.member != null) {
 			GameView.checkTargetId(host.member.playerID);
		}
	}
}
