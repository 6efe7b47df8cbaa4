package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameView;

final class OpenDialogClickListener6 implements View.OnClickListener {
	private RecordListScreen owner;

    OpenDialogClickListener6(RecordListScreen owner) {
		this.owner = owner;
	}
	
	@Override
    public final void onClick(View v) {
		// ignore clicks within 200 ms of the previous one
		if(GameView.lastSyncTime>0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();
		
    	// The form is created even with no hud, but it is then never shown.
    	EntryFormView form = new EntryFormView(this.owner.getContext());
    	// The close button is attached before the form is added to the hud.
    	if(MainActivity.gameView.contentLayer != null) {
    		// make it could be closed
    		MainActivity.gameView.contentLayer.addCloseButton(form, -1);
    		// add it to hud
    		MainActivity.gameView.contentLayer.addViewAt(null, form, true);
    	}
    }
}
