/*
 * Opens a repair confirmation for an Item on a debounced click. An item that is not restricted,
 * has a maximum durability of 0, or is already at full durability only gets a message. For any
 * other item, the top HudView overlay is replaced and a dialog is shown with actions from
 * ShopPage.buildActions and a text that includes the repair cost.
 */
package view;

import android.view.View;

import game.Item;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

import java.util.List;

final class PageOpenListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            // A maximum durability of 0 is rejected here, so the full-durability check below never
            // compares against zero.
            if(!page.isRestricted() || page.maxDurability == 0)
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363925), (byte)-1);
            else
            if(page.durability == page.maxDurability)
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363925), (byte)-1);
            } else
            {
                // popAndAdd runs before the actions are built, so the dialog opens on the updated
                // stack.
                panel.popAndAdd();
                List actions = ShopPage.buildActions(panel, page);
                // The message is built as the first text, then the cost from getRepairCost
                // formatted by ParseUtil, a comma, and the second text.
                String message = (new StringBuilder()).append(StringTable.getString(2131363928)).append(ParseUtil.formatCounts(0, 0, page.getRepairCost(), "", "", true)).append(",").append(StringTable.getString(2131363074)).toString();
                // The short -1 and true are passed on unchanged to showDialog.
                panel.showDialog(null, message, actions, (short)-1, true);
            }
        }
    }

    private Item page;
    private HudView panel;

    PageOpenListener(Item page1, HudView hud)
    {
        page = page1;
        panel = hud;
    }
}
