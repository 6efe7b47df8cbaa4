package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.StringTable;
import game.Command;
import game.GameView;

/**
 * Works only at the maximum phase. It queues a linked action for the building linked to the
 * panel's NPC and sends an update.
 */
final class InviteClickListener2 implements View.OnClickListener {
	private BuyClickListener owner;

    InviteClickListener2(BuyClickListener client) {
		this.owner = client;
	}

	@Override
	public final void onClick(View v) {
		// ignore clicks within 200 ms of the previous one
		if(GameView.lastSyncTime>0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)
			return;
    	// lastSyncTime is shared through GameView, so a click on any listener using it blocks the
    	// others for 200 ms.
    	GameView.lastSyncTime = System.currentTimeMillis();
    	// Below the maximum phase only a message is shown and nothing is queued.
    	if(!GameProtocol.isAtMaxPhase()) {
    		GameView.appendMessage(
    			StringTable.getString(2131362803),
    			// font string (resource 2131364265)
    			StringTable.getString(2131364265),
    			(byte)0xFF
    			);
    		return;
    	}
    	
    	if(GameProtocol.currentMap2 == null)
    		return;
    	HudView hud = MainActivity.gameView.contentLayer;
    	// With no hud the views are left alone, but the action is still queued and sent.
    	if(hud != null) {
    		hud.popAndAdd();
    		hud.popAndAdd();
    		// 2 << 13 is 16384 (0x4000).
    		hud.updateFromFlags(2 << 13, 0x0f);
    	}
    	
    	// build linked action
    	Command continuedTrade = Command.createLinkedAction(
    		GameProtocol.currentMap2.id, 
    		this.owner.panel.entry.linkedMap.id, 
    		(byte) 1, 
    		(byte) 1, 
    		(short)0, 
    		(short)0
    		);
    	
    	// set pending action to action queue
    	Command.extraQueue.addElement(continuedTrade);
    	// The action goes onto extraQueue before the update is sent, so it is already pending when
    	// sendUpdate runs.
    	GameProtocol.sendUpdate(true, (byte) 10);
    }
    
	@Override
    public final String toString() {
    	// font string (resource 2131362768)
    	return StringTable.getString(
    		2131362768
    		);
    }
}
