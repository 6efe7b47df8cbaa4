/*
 * On click, opens a CharacterView for the current hero with arguments 1 and 3 and the equipment
 * index returned by indexOfPositiveItem for the item's category.
 */
package view;

import android.content.Context;
import android.view.View;

import game.GameProtocol;
import game.Item;

final class DetailClickListener implements View.OnClickListener {

	private Context context;
	private Item item;

	DetailClickListener(Context c, Item item) {
		this.context = c;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		new CharacterView(this.context, 1,

		3, GameProtocol.currentMap2, GameProtocol.currentMap2.equipment.indexOfPositiveItem(item.category));
	}
}
