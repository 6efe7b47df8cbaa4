/*
 * Sends a jump-style request for the trade panel's owner after the shared 200 ms click throttle.
 * It first closes everything in the content layer, even when the request is then refused. It
 * refuses when the character is dead, already has a head set, or has exp below 20, each with its
 * own message. Otherwise it queues a Command built from the packed ownerId, clears waitStartTime
 * and sets nextState to 11.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import map.MapLayer;

/**
 * 发起请求的监听器。
 * 检查状态和等级后，将命令加入待发送队列并切换状态。
 */
final class ConfirmTradeListener implements View.OnClickListener {

    @Override
    public final void onClick(View arg0) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (MainActivity.gameView.contentLayer != null) {
                MainActivity.gameView.contentLayer.closeAll();
            }
            if (GameProtocol.currentMap2.isDead()) {
                GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a060f), (byte) -1);
            } else
            if (GameProtocol.currentMap2.head != null) {
                GameView.appendMessage(StringTable.getStyledString(0x7f0a03f3, 0), StringTable.getStyledString(0x7f0a05dc, 0), (byte) -1);
            } else
            if (GameProtocol.currentMap2.exp < 20) {
                GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0974), (byte) -1);
            } else {
                int mdlid = MapLayer.packMarker(panel.ownerId);
                Command cCmd = Command.createJump((byte) 10, (byte) 10, GameProtocol.currentMap2.id, mdlid);
                // The command is only appended to the shared Command.pending vector here and is
                // not sent directly.
                Command.pending.addElement(cCmd);
                GameView.waitStartTime = 0L;
                MainActivity.gameView.nextState = 11;
            }
        }
    }

    ConfirmTradeListener(TradePanel tradepanel) {
        panel = tradepanel;
    }

    private TradePanel panel;
}
