/*
 * Opens a grid of selectable entries next to the owning ItemTradeView on a debounced click. Before
 * the list is fetched, the current player's name must pass ParseUtil.hasNoSeparators and the
 * player's exp must be at least 10. Each failed check shows its own message. An empty or null list
 * also shows a message. When the owner has no controller, a valid list is dropped without any
 * message.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Dimens;
import game.StringTable;
import game.ParseUtil;

import java.util.List;

final class CraftClickListener2
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            if(!ParseUtil.hasNoSeparators(GameProtocol.currentMap2.name))
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363300), (byte)-1);
            else
            if(GameProtocol.currentMap2.exp < 10)
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363301), (byte)-1);
            else
            {
                List parts = ItemTradeView.findSelectableEntries();
                if(parts == null || parts.size() == 0)
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363249), (byte)-1);
                else
                if(owner.controller != null)
                {
                    // The grid is built from the same list that was just checked, so it never
                    // receives an empty list.
                    Overlay grid = owner.buildRecordPage(parts);
                    // The grid is placed relative to the owner's anchor, using offsets converted
                    // through Dimens.dp.
                    grid.leftOffset = owner.leftOffset + Dimens.dp(300.0F);
                    grid.topOffset = owner.topOffset + Dimens.dp(59.0F);
                    // The close button is registered before the grid is added to the controller,
                    // in the same order the other overlays use.
                    owner.controller.addCloseButton(grid, -1);
                    owner.controller.addViewAt(null, grid, true);
                }
            }
        }
    }

    private ItemTradeView owner;

    CraftClickListener2(ItemTradeView chat)
    {
        owner = chat;
    }
}
