/*
 * Throttles taps, then shows a dialog on the content layer. The prompt is a string-table template
 * filled with the source item's name in green, and the buttons come from owner.buildEquipButtons.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Item;
import game.ParseUtil;
import game.StringTable;
import game.GameView;

/**
 * Shows a confirmation dialog for the two entries when tapped.
 */
final class ShareClickListener implements View.OnClickListener {
    private CharacterView owner;
    private Item source;
    private Item target;

    ShareClickListener(CharacterView cv, Item s, Item t) {
        owner = cv;
        source = s;
        target = t;
    }

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0 && (System.currentTimeMillis() - GameView.lastSyncTime) < 200) return;
        GameView.lastSyncTime = System.currentTimeMillis();

        // The timestamp is set before this check, so a tap with no content layer still blocks taps
        // for the next 200 ms.
        if (MainActivity.gameView.contentLayer == null) return;

        String prompt = StringTable.getStringWithArg(2131363861,
                ParseUtil.colorGreen(source.itemName));
        // buildEquipButtons receives target first and source second, the reverse of the
        // constructor's order.
        MainActivity.gameView.contentLayer.showDialog(null, prompt, owner.buildEquipButtons(target, source), (short) -1, true);
    }
}
