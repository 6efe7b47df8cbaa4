/*
 * Opens the item view for one Item from a ShopPage, with no debounce. ShopPage.createItemView
 * builds it from the host's selectedSubIndex and flag -1. Only a non-null view records the item's
 * category in selectedIndex6, re-shows the current sub page and inserts the view at the other page
 * in the dialog host.
 */
package view;

import android.view.View;

import game.Item;

final class OpenPanelClickListener2 implements View.OnClickListener {
    private ShopPage host;
    private ShopPage other;
    private Item item;

    @Override
    public final void onClick(final View view) {
        if (this.host.dialogHost == null) {
            return;
        }
        final Overlay createItemView = ShopPage.createItemView(this.host.getContext(), this.other, this.host.dialogHost, this.item, this.host.selectedSubIndex, (short) (-1));
        if (createItemView != null) {
            this.host.selectedIndex6 = this.item.category;
            this.host.showPage((byte) this.host.selectedSubIndex);
            this.host.dialogHost.addViewAt(this.other, createItemView, true);
        }
    }

    OpenPanelClickListener2(final ShopPage host, final ShopPage other, final Item item) {
        this.host = host;
        this.other = other;
        this.item = item;
    }
}
