/*
 * Final step of an amount confirmation. After a 200 ms click debounce it checks the map state and
 * the picked amount, then either queues the request from GameProtocol.buildMarryUrl or posts one
 * error message. ConfirmClickListener10 creates it as the first choice of its dialog.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.Unit;

final class ActionClickListener9 implements android.view.View.OnClickListener
{
	private AmountPickerView pv;
	private HudView h;
	private int i;
	ActionClickListener9(AmountPickerView v,HudView hud,int slot){
		this.pv = v;
		this.h = hud;
		this.i = slot;
	}
    @Override
    public final void onClick(View view)
    {
        // The timestamp is static on GameView and shared by every listener here, so a click within
        // 200 ms of any accepted click is dropped. Dropped clicks leave the timestamp unchanged:
        // after an accept at 1000 ms, a click at 1150 ms returns and one at 1200 ms passes.
        if(GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L)
            return;
        GameView.lastSyncTime = System.currentTimeMillis();
          // This runs before any check, so it happens even when submitAmount only posts an error.
          h.popAndAdd();
          submitAmount(pv, i);
        
    }
    private void submitAmount(AmountPickerView pv,int slot)
    {
    	if(GameProtocol.currentMap2==null)
    		return;
        Unit currentGeneral ;
        // The request needs exactly one unit in chain; a missing, empty or multi-unit chain gets
        // the same message.
        if(GameProtocol.currentMap2.chain==null||GameProtocol.currentMap2.chain.size()!=1){
        	GameView.appendMessage(StringTable.getString(0x7f0a03f3),
                    StringTable.getString(0x7f0a0ae7), (byte)-1);
        }else{
        	currentGeneral=(Unit)GameProtocol.currentMap2.chain.get(0);
        	if(currentGeneral==null)
        		GameView.appendMessage(StringTable.getString(0x7f0a03f3),
                        StringTable.getString(0x7f0a0aef), (byte)-1);
        	else if(GameProtocol.currentMap2.side==currentGeneral.side)
        		GameView.appendMessage(StringTable.getString(0x7f0a03f3),
                        StringTable.getString(0x7f0a0af0), (byte)-1);
        	else if(GameProtocol.currentMap2.exp<25)
        		GameView.appendMessage(StringTable.getString(0x7f0a03f3),
                        StringTable.getString(0x7f0a0af1), (byte)-1);
        	else{
        		int temp=AmountPickerView.getAmount(slot);
        		// Stat 15 must cover the amount; e.g. an amount of 50 with stat 15 at 40 is
        		// refused.
        		if(GameProtocol.currentMap2.getStat2((byte)15)<temp)
        			GameView.appendMessage(StringTable.getString(0x7f0a03f3),
                            StringTable.getString(0x7f0a067e), (byte)-1);
        		else{
                    pv.host.closeAll();
        			GameView.queueText(GameProtocol.buildMarryUrl(-1L,currentGeneral.id,(byte)1,(byte)8,slot));
        			
        		}
        	}
        }
    	
    }
    @Override
    public final String toString()
    {
        return StringTable.getString(0x7f0a03d0);
    }
}
