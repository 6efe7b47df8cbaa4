/*
 * Sends a chat command naming a unit and an item. After the 200 ms guard, it shows an error notice
 * if either one is missing. Otherwise it closes the HudView's views and passes
 * ChatCommandHandler.sendText a styled command string, the unit's id and the item's category,
 * separated by spaces. toString returns a fixed table string.
 */
package view;

import android.view.View;

import game.GameView;
import game.StringTable;
import app.cache.ChatCommandHandler;

final class PurchaseClickListener4 implements android.view.View.OnClickListener {
    private game.Item item;
    
    PurchaseClickListener4(game.Item item, game.Unit account, HudView panel) {
        this.item = item;
        this.account = account;
        this.panel = panel;
    }
    
    private game.Unit account;
    private HudView panel;

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        
        GameView.lastSyncTime = System.currentTimeMillis();
        // The item is checked before the unit, so when both are null only the item notice appears.
        if (item == null) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362641), true, (byte) -1);
            return;
        } else if (account == null) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363294), true, (byte) -1);
            return;
        } else {
            panel.popAndAdd();
            panel.closeAll();
            // The cast makes the category append as a number. For example, id 42 and category 7
            // add " 42 7" after the command text.
            ChatCommandHandler.sendText((new StringBuilder()).append(StringTable.getStyledString(2131364644, 0)).append(" ").append(account.id).append(" ").append((int) item.category).toString());
            return;
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362768);
    }
}
