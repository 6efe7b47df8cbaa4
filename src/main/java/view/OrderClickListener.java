/*
 * Handles a click on one unit entry by queuing a trade request through GameView.queueText, after
 * the shared 200 ms debounce and a sound. The request is sent only when the host has neither a
 * secondary nor a tertiary view open. The section argument depends on whether
 * GameProtocol.currentMap2 has a next element.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.Unit;

/** queues a request for the given entry when no side panel is open */
final class OrderClickListener implements View.OnClickListener {

    OrderClickListener(HudView hostView, Unit page) {
        this.owner = hostView;
        this.page = page;
    }

    private HudView owner;
    private Unit page;

    @Override
    public final void onClick(View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        SoundManager.playEffect(7, 0);

        // When either panel is open the click still plays the sound and refreshes the debounce
        // stamp, but sends nothing.
        if (owner.secondaryView == null && owner.tertiaryView == null) {
            // Section 3 while currentMap2 reports another element, otherwise 4.
            int section = GameProtocol.currentMap2.hasNext() ? 3 : 4;
            String tradeUrl = GameProtocol.buildTradeUrl(-1L, page.id, (byte) 2, (byte) section);
            GameView.queueText(tradeUrl);
        }
    }
}
