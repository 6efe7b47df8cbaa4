/*
 * Buys the stored item through ShopPage.buyItem. On a non-negative result it pops the top overlay
 * from the static HudView stack, detaches it and then calls popAndAdd. toString gives the button
 * label from the string table.
 */
package view;

import android.view.View;

import game.GameView;
import game.Item;
import game.StringTable;

final class ConfirmClickListener implements View.OnClickListener
{
	ConfirmClickListener(Item item, HudView hud)
	{
		target = item;
		panel = hud;
	}

	@Override
	public final void onClick(View v)
	{
		// 防连击
		if(GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			GameView.lastSyncTime = System.currentTimeMillis();
			
			if(target != null)
			{
				// A negative purchase result leaves every view in place, and so does an empty
				// stack.
				if(ShopPage.buyItem(panel, target) >= 0)
				{
					Overlay view = HudView.popStack();
					if(view != null)
					{
						panel.detachView(view);
						panel.popAndAdd();
					}
				}
			}
		}
	}
	
	@Override
	public final String toString()
	{
		return StringTable.getString(2131362784);
	}
	
	private Item target;
	
	private HudView panel;
}
