/*
 * After the shared 200 ms tap guard, drops the host's top panel, clears three pending id
 * collections, queues a map request built with 2430 and posts a timed chat message.
 */
package view;

import android.view.View;

import game.ChatMessage;
import game.GameProtocol;
import game.GameView;
import game.MessageCache;
import game.StringTable;
import map.MapLayer;

final class ResetClickListener2 implements View.OnClickListener
{
    private MenuPanel owner;
    
    ResetClickListener2(final MenuPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View v) {
        // Ignore repeated taps within 200 ms
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        // lastSyncTime is shared with other listeners, so this tap also blocks their taps for the
        // next 200 ms.
        GameView.lastSyncTime = System.currentTimeMillis();
        if (this.owner.host != null) {
            this.owner.host.popAndAdd();
        }
        // All three collections are cleared before the request is queued.
        GameProtocol.activeIds.clear();
        GameProtocol.pendingKeys.clear();
        MapLayer.missingIds.clear();
        GameView.queueText(GameProtocol.buildMapUrl(2430, null, true));
        final String kk = "x" + StringTable.getString(2131363003);
        MessageCache.addTimedMessage(new ChatMessage(null, 10, kk, (byte)0));
    }
}
