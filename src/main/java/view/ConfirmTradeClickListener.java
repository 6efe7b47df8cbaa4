package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class ConfirmTradeClickListener implements View.OnClickListener {

    private DetailPanelView owner;

    ConfirmTradeClickListener(final DetailPanelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            // Acts only on the player's own country at rank 42 or above. Nothing happens with a null
            // adapter.
            if (owner.item.id == GameProtocol.currentMap2.tier && GameProtocol.currentMap2.grade >= 42) {
                if (owner.adapter != null) {
                    // Popped before the rank check, so a refusal also closes the current panel.
                    owner.adapter.popAndAdd();
                    if (GameProtocol.currentMap2.grade != 51) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364490), (byte) -1);
                        return;
                    }
                    // The name comes from dataInfo.building, not from extraData.buildingId as in
                    // TradeConfirmClickListener.
                    final String formDialogText = StringTable.getString(2131364534) + ParseUtil.colorGreen(StringTable.getErrorName(owner.dataInfo.building));
                    final String str = (int) owner.dataInfo.level + StringTable.getString(2131363566);
                    final String message = formDialogText + ParseUtil.colorGreen(str) + " ?";
                    owner.adapter.showDialog(owner.adapter, message, DetailPanelView.createActions(owner.adapter, owner.item, owner.dataInfo), (short) -1, true);
                }
            } else {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364429), (byte) -1);
            }
        }
    }
}
