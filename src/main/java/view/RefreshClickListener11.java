package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;

final class RefreshClickListener11 implements View.OnClickListener {
	private RecordListScreen owner;

    RefreshClickListener11(RecordListScreen owner) {
		this.owner = owner;
	}
	
	@Override
    public final void onClick(View v) {
		// ignore clicks within 200 ms of the previous one
		if(GameView.lastSyncTime>0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();
		
    	// Entries are cleared before the loading state so old rows are not shown while the request
    	// runs.
    	this.owner.entries.clear();
		this.owner.showLoadingWithBackground(
			84, 
			true, 
			false, 
			true, 
			""
			);
    	
		GameView.queueText(GameProtocol.buildChannelUrl(
			1, 
			this.owner.state[0], 
			this.owner.state[1], 
			(String) null
			));
    	
    	// state[0] and state[1] went into the request, so it counts as sent. selectedIndex is set
    	// to 1 before the list is rebuilt.
    	this.owner.selectedIndex = 1;
    	this.owner.sent = true;
    	this.owner.onDismiss();
    }
}
