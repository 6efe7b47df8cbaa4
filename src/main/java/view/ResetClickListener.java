package view;

import android.view.View;

import game.GameProtocol;
import game.ParseUtil;
import game.GameView;

/**
 * Resets the list paging, clears the loaded entries and requests the
 * entry list again when tapped.
 */
final class ResetClickListener implements View.OnClickListener
{
    private ShowDialogClickListener2 owner;
    
    ResetClickListener(ShowDialogClickListener2 sdc2)
    {
        owner = sdc2;
    }
    
    @Override
    public final void onClick(View v) 
    {
        if(GameView.lastSyncTime > 0 && (System.currentTimeMillis()-GameView.lastSyncTime) < 200)
            return;
        GameView.lastSyncTime = System.currentTimeMillis();
        // host can be null; the reset of the other state still goes ahead.
        if(owner.owner.host != null)
        {
            owner.owner.host.reset();
        }
        // queryTypeC is zeroed before the URL is built, so the request uses the reset value.
        owner.owner.queryTypeC = 0;
        // Old entries are cleared so they are not mixed with the new list.
        owner.owner.listBuffer.clear();
        String url = GameProtocol.buildListUrl((byte)7, 
                                            (byte)0,
                                            owner.owner.queryTypeC,
                                            (byte)5,
                                            ParseUtil.maskFromBytes(ParseUtil.flagBytes));
        // The loading overlay is shown before the request is queued and the list is marked to merge.
        owner.owner.showLoadingWithBackground(40, true, false, true, ""); 
        GameView.queueText(url);
        RecordPageView.access$1500(owner.owner, true);
    }
}
