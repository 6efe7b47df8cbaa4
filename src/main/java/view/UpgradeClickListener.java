/*
 * Handles a ShopPanel button behind the shared 200 ms click guard. It checks phase, then player
 * level, then two item counts from currentMap2's equipment, and reports the first failure through
 * GameView.appendMessage. When all pass, it shows a confirmation dialog listing the required level
 * and items, with a SendRequestClickListener listener first and a back listener second.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

import java.util.ArrayList;
import java.util.List;

//解锁, 升级
final class UpgradeClickListener implements View.OnClickListener {

    final ShopPanel panel;

    UpgradeClickListener(ShopPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {

        if (GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200) {
            return;
        }

        GameView.lastSyncTime = System.currentTimeMillis();

        // Phase is checked before level here, the reverse of BuyClickListener, so a player failing
        // both sees the phase message.
        if (!GameProtocol.isAtMaxPhase()) {
            String content = StringTable.getString(2131364265);
            GameView.appendMessage(StringTable.getString(2131362803), content, (byte) -1);
            return;
        }

        if (GameProtocol.currentMap2.exp < panel.unit.reqItem2Level) {
            //等级不够
            String content = StringTable.getString(2131362664);
            GameView.appendMessage(StringTable.getString(2131362803), content, (byte) -1);
            return;
        }

        // Item ids come from reqItem1Amount and reqItem2Id, and the needed counts from
        // reqItemCount1 and reqItemCount2. Both shortfalls report the same message.
        if (GameProtocol.currentMap2.equipment.countItemsById(panel.unit.reqItem1Amount) < panel.unit.reqItemCount1) {
            //材料不够
            String content = StringTable.getString(2131362665);
            GameView.appendMessage(StringTable.getString(2131362803), content, (byte) -1);
            return;
        }

        if (GameProtocol.currentMap2.equipment.countItemsById(panel.unit.reqItem2Id) < panel.unit.reqItemCount2) {
            //材料不够
            String content = StringTable.getString(2131362665);
            GameView.appendMessage(StringTable.getString(2131362803), content, (byte) -1);
            return;
        }

        // Body lines are joined with <BR>: the required level, then two entries shaped as name X
        // count, separated by a comma.
        String content = StringTable.getString(2131364236) + "<BR>" + StringTable.getString(2131363500) + ":&nbsp;" +
                panel.unit.reqItem2Level + StringTable.getString(2131364219) + "<BR>" +
                panel.unit.reqItemName1 + " X " + panel.unit.reqItemCount1 + "," +
                panel.unit.reqItemName2 + " X " + panel.unit.reqItemCount2;

        //相关的监听器
        View.OnClickListener backListener = HudView.createBackListener(MainActivity.gameView.contentLayer);

        View.OnClickListener ionclickListener = new SendRequestClickListener(this);
        List<View.OnClickListener> list = new ArrayList<View.OnClickListener>();
        list.add(ionclickListener);
        list.add(backListener);

        if (MainActivity.gameView.contentLayer != null) {
            MainActivity.gameView.contentLayer.showDialog(null, content, list, (short) -1, true);
        }

    }

}
