/*
 * Opens a dialog on the ItemListView's host. Its title is formatted from the unit's name and id,
 * and its entries come from ItemListView.createEntries for that unit and the list's selected
 * value. Without a host it does nothing, and it has no 200 ms guard.
 */
package view;

import android.view.View;

import game.StringTable;

final class DetailClickListener2 implements android.view.View.OnClickListener {
    private ItemListView owner;
    private game.Unit item;
    
    DetailClickListener2(ItemListView dialog, game.Unit unit) {
        owner = dialog;
        item = unit;
    }
    
    @Override
    public final void onClick(View v) {
        if (owner.host != null) {
            String title = StringTable.getStringWithArgs(2131363087, item.name, String.valueOf(item.id));
            owner.host.showDialog(owner.host, title, ItemListView.createEntries(owner.host, item, owner.selected), (short) -1, true);
        }
    }
}
