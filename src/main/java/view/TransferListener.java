/*
 * Moves the clicked Item onto this character's side of the trade board and has a status panel
 * redraw through onDismiss. The move is refused, with a separate message each, when this side is
 * already ready, when isFull holds, or when the item is bound or expired. Only the ready case uses
 * appendNotice. There is no click throttle here.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Item;
import game.StringTable;

/**
 * 将道具转移至交易面板的监听器。
 * 检查交易状态和道具属性（绑定、过期）后迁移。
 */
final class TransferListener implements View.OnClickListener {

    @Override
    public final void onClick(View arg0) {
        if (GameProtocol.currentMap2.isOwnerReady()) {
            GameView.appendNotice(StringTable.getString(0x7f0a03f3),
                StringTable.getString(0x7f0a05f9), true, (byte) -1);
        } else if (GameProtocol.currentMap2.isFull()) {
            GameView.appendMessage(StringTable.getString(0x7f0a03f3),
                StringTable.getString(0x7f0a05fe), (byte) -1);
        } else if (entry.isBound()) {
            GameView.appendMessage(StringTable.getString(0x7f0a03f3),
                StringTable.getString(0x7f0a067c), (byte) -1);
        } else if (entry.isExpired()) {
            GameView.appendMessage(StringTable.getString(0x7f0a03f3),
                StringTable.getString(0x7f0a067d), (byte) -1);
        } else {
            GameProtocol.currentMap2.board
                .addEntry(GameProtocol.currentMap2.id, entry);
            // The refresh goes to the second StatusPanel passed to the constructor, and only after
            // the entry has been added.
            other.onDismiss();
        }
    }

    TransferListener(StatusPanel statuspanel, Item item, StatusPanel statuspanel1) {
        panel = statuspanel;
        entry = item;
        other = statuspanel1;
    }

    private StatusPanel panel;
    private Item entry;
    private StatusPanel other;
}
