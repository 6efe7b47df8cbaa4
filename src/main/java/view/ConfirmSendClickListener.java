/*
 * Handles the record panel's send button. After the shared 200 ms throttle and a click sound, it
 * checks the current character's equipment for quest item 59079. Without that item an error
 * message is appended; with it the host's views are closed and a confirm dialog is shown, whose
 * listeners either run the action or go back.
 */
package view;

import android.view.View;

import game.GameView;
import game.GameProtocol;
import game.Inventory;
import game.SoundManager;
import game.StringTable;

import java.util.ArrayList;
import java.util.List;

final class ConfirmSendClickListener implements View.OnClickListener
{
    final RecordPageView panel;

    ConfirmSendClickListener(RecordPageView view)
    {
        this.panel = view;
    }

    @Override
    public final void onClick(View v)
    {
        // ignore repeated clicks within 200 ms
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
            SoundManager.playEffect(7, 0);
            GameView.lastSyncTime = System.currentTimeMillis();
            // With no current character or no equipment the click only plays the sound and updates
            // the throttle time.
            if (GameProtocol.currentMap2 != null)
            {
                Inventory inventory = GameProtocol.currentMap2.equipment;
                if (inventory != null)
                {
                    if (inventory.findQuestItem(59079) == null)
                    {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364621), (byte)-1);
                    }
                    else
                    {
                        // Views are closed before the dialog is shown, so the dialog opens on a
                        // cleared host.
                        this.panel.host.closeAll();
                        String actionText = StringTable.getString(2131363089);
                        HudView host = this.panel.host;
                        HudView panel = this.panel.host;
                        // The listener list is built in this order: the execute listener first,
                        // then the back listener from the host.
                        List listeners = new ArrayList<>();
                        listeners.add(new ExecuteActionClickListener(this));
                        listeners.add(HudView.createBackListener(this.panel.host));
                        host.showDialog(panel, actionText, listeners, (short)-1, true);
                    }
                }
            }
        }
    }
}
