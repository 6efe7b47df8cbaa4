/*
 * Opens a dialog on the ItemListView's host for a unit, like DetailClickListener2. When the unit's
 * id equals GameProtocol.playerId, it uses a separate fixed title instead of the formatted one. It
 * has no 200 ms guard and does nothing without a host.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.StringTable;

final class SendClickListener implements android.view.View.OnClickListener {
    private ItemListView owner;
    private game.Unit item;
    
    SendClickListener(ItemListView dialog, game.Unit unit) {
        owner = dialog;
        item = unit;
    }
    
    @Override
    public final void onClick(View v) {
        if (owner.host != null) {
            // The formatted title is always built first and is then replaced for the player.
            String title = StringTable.getStringWithArgs(2131363087, item.name, String.valueOf(item.id));
            if (item.id == GameProtocol.playerId) {
                title = StringTable.getString(2131363088);
            }
            
            owner.host.showDialog(owner.host, title, ItemListView.createEntries(owner.host, item, owner.selected), (short) -1, true);
        }
    }
}
