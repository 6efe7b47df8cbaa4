/*
 * Sends one operation request for a mode and code fixed at construction. After the debounce and a
 * click sound it may close the top page, then sets ShopCartView.lastMode. Finally it shows a
 * loading overlay and queues the URL from buildOpUrl(mode, code).
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;

final class ModeClickListener implements View.OnClickListener {

	private ShopCartView owner;
	private boolean prompt;
	private byte mode;
	private int code;

	ModeClickListener(ShopCartView owner, boolean prompt, byte mode, int code) {
		this.owner = owner;
		this.prompt = prompt;
		this.mode = mode;
		this.code = code;
	}

	@Override
	public final void onClick(View v) {
		// ignore taps within 200 ms of the previous one
		if (GameView.lastSyncTime > 0
		&&System.currentTimeMillis()-GameView.lastSyncTime<200){
	          return;
		}
		SoundManager.playEffect(7, 0);		
		GameView.lastSyncTime = System.currentTimeMillis();
		// prompt decides whether the top page closes; with a null pageManager nothing closes
		// either way.
		if (this.prompt && this.owner.pageManager!= null)
		{
			this.owner.pageManager.popAndAdd();
		}
		// lastMode is set before the request is queued, matching the mode in the URL.
		ShopCartView.lastMode = mode;
		String syncPath = GameProtocol.buildOpUrl(mode, code);
		owner.showLoadingWithBackground(22,true, false, true, "");
		GameView.queueText(syncPath);
	}


	@Override
	public final String toString() {
		return StringTable.getString(2131362768);
	}
}
