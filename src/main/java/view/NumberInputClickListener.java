/*
 * On click, reads a search field and looks a player up through GameView, by numeric id or by
 * nickname. When the lookup succeeds, it clears the owner's loadedSearch and loadedRooms flags.
 */
package view;

import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class NumberInputClickListener implements android.view.View.OnClickListener
{

    private ShowInputClickListener screen;
    private InputField input;

    NumberInputClickListener(ShowInputClickListener screen, InputField input)
    {
        this.screen = screen;
        this.input = input;
    }

    @Override
    public final void onClick(View view)
    {
        if(GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L)
            return;
        GameView.lastSyncTime = System.currentTimeMillis();
        if(screen.owner.host == null) {return;}
        String value = input.getText().toString().trim();
        // Surrounding spaces are trimmed first, so text made only of blanks counts as empty.
        if(value == null || value.length() == 0)
        {
            GameView.appendMessage(StringTable.getString(0x7f0a03f3),StringTable.getString(0x7f0a037a), (byte)-1);
            return;
        }
        // digits only: look up by id, otherwise by nickname
        Matcher m = Pattern.compile("^[0-9]*$").matcher(value);
        // Empty text has already returned, so a match here means one or more digits only; text
        // such as "12a" goes to the nickname branch.
        if(m.find())
        {
            // An id must have at most 9 digits and be over 10000: "10000" and "1234567890" are
            // refused, while "10001" passes.
            if(value.length() >= 10)
            {
                GameView.appendMessage(StringTable.getString(0x7f0a03f3),StringTable.getString(0x7f0a05ce), (byte)-1);
                return;
            }
            int targetId = ParseUtil.parseIntSafe(value, 0);
            if(targetId <= 10000)
            {
                GameView.appendMessage(StringTable.getString(0x7f0a03f3),StringTable.getString(0x7f0a05ce), (byte)-1);
                return;
            }
            // popAndAdd is called before the lookup in both branches, whatever the lookup returns.
            screen.owner.host.popAndAdd();
            // A non-negative result makes the search and rooms pages load again.
            if(GameView.checkTargetId(targetId) >= 0)
            {
                screen.owner.loadedSearch = false;
                screen.owner.loadedRooms = false;
            }
        } else
        {
            screen.owner.host.popAndAdd();
            if(GameView.checkNickname(value) >= 0)
            {
                screen.owner.loadedSearch = false;
                screen.owner.loadedRooms = false;
            }
        }
    }
}
