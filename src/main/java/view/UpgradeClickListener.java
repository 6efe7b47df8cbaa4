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

        // Clicks within 200 ms of the last one recorded in the shared GameView.lastSyncTime are
        // dropped; a value of 0 or less skips the check.
        if (GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200) {
            return;
        }

        // Stamped before the checks below, so a click that then fails a check still starts a new
        // 200 ms window.
        GameView.lastSyncTime = System.currentTimeMillis();

        // Checks run in this order, and the first one that fails posts its message and returns:
        // phase, level, first material, second material.
        if (!GameProtocol.isAtMaxPhase()) {
            String content = StringTable.getString(2131364265);
            GameView.appendMessage(StringTable.getString(2131362803), content, (byte) -1);
            return;
        }

        if (GameProtocol.currentMap2.level < panel.unit.requiredLevel) {
            //等级不够
            String content = StringTable.getString(2131362664);
            GameView.appendMessage(StringTable.getString(2131362803), content, (byte) -1);
            return;
        }

        if (GameProtocol.currentMap2.equipment.getCount(panel.unit.materialId) < panel.unit.materialCount) {
            //材料不够
            String content = StringTable.getString(2131362665);
            GameView.appendMessage(StringTable.getString(2131362803), content, (byte) -1);
            return;
        }

        if (GameProtocol.currentMap2.equipment.getCount(panel.unit.materialId2) < panel.unit.materialCount2) {
            //材料不够
            String content = StringTable.getString(2131362665);
            GameView.appendMessage(StringTable.getString(2131362803), content, (byte) -1);
            return;
        }

        String content = StringTable.getString(2131364236) + "<BR>" + StringTable.getString(2131363500) + ":&nbsp;" +
                panel.unit.requiredLevel + StringTable.getString(2131364219) + "<BR>" +
                panel.unit.materialName + " X " + panel.unit.materialCount + "," +
                panel.unit.materialName2 + " X " + panel.unit.materialCount2;

        //相关的监听器
        View.OnClickListener backListener = HudView.createBackListener(MainActivity.gameView.contentLayer);

        // The confirm listener goes first and the back listener second in the list handed to
        // showDialog.
        View.OnClickListener ionclickListener = new SendRequestClickListener(this);
        List<View.OnClickListener> list = new ArrayList<View.OnClickListener>();
        list.add(ionclickListener);
        list.add(backListener);

        if (MainActivity.gameView.contentLayer != null) {
            MainActivity.gameView.contentLayer.showDialog(null, content, list, (short) -1, true);
        }

    }

}
