/*
 * Opens a CharacterView for a game.Item taken from the current map's equipment. After the 200 ms
 * guard and the null checks, it pops and closes the HudView's views. It then constructs the
 * CharacterView with arguments 1 and 1 and the item's store index, or with 1 and 2 and its held
 * index.
 */
package view;

import android.content.Context;
import android.view.View;

import game.GameProtocol;
import game.GameView;

final class OpenItemClickListener implements android.view.View.OnClickListener {
    private game.Item item;
    private HudView panel;
    
    OpenItemClickListener(game.Item item, HudView panel, Context context) {
        this.item = item;
        this.panel = panel;
        this.context = context;
    }
    
    private Context context;

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        
        GameView.lastSyncTime = System.currentTimeMillis();
        // Nothing happens without map data, equipment or an item, but the debounce time has
        // already been updated by this point.
        if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null || item == null) {
            return;
        }
        
        // An effect1Type of 112 selects the store-item lookup; any other type uses the held-item
        // lookup.
        if (item.effect1Type == 112) {
            panel.popAndAdd();
            panel.closeAll();
            // The CharacterView is not kept here; it is constructed only after the panel's
            // popAndAdd and closeAll.
            new CharacterView(context, 1, 1, GameProtocol.currentMap2, GameProtocol.currentMap2.equipment.indexOfStoreItem(item.category));
        } else {
            panel.popAndAdd();
            panel.closeAll();
            new CharacterView(context, 1, 2, GameProtocol.currentMap2, GameProtocol.currentMap2.equipment.indexOfHeldItem(item.category));
        }
        
    }
}
