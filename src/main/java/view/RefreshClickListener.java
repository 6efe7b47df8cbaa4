/*
 * Builds an item view for the stored Item through ShopPage.createItemView. Only when a view comes
 * back does it record the item's category as the grid's selectedId, redraw the grid and pass the
 * new view, together with the other grid, to the screen's addViewAt. No tap debounce applies.
 */
package view;

import android.view.View;

import game.Item;

final class RefreshClickListener implements View.OnClickListener
{
	RefreshClickListener(ItemGridView host, ItemGridView other, Item item)
	{
		panel = host;
		otherPanel = other;
		target = item;
	}

	@Override
	public final void onClick(View v)
	{
		if(panel.screen != null)
		{
			Overlay itemPanel = ShopPage.createItemView(panel.getContext(), otherPanel, panel.screen, target, 20, (short) -1);
			
			if(itemPanel != null)
			{
				// 更新选定项
				panel.selectedId = target.category;
				// 刷新当前格子
				panel.refresh();
				
				// 替换到当前页面
				panel.screen.addViewAt(otherPanel, itemPanel, true);
			}
		}
	}
	
	private ItemGridView panel;
	private ItemGridView otherPanel;
	private Item target; 
}
