/*
 * Builds the confirmation dialog for a trade on a building, after the shared 200 ms throttle and
 * the country and rank gates. The message joins string 2131364534, the green name for
 * extraData.buildingId, dataInfo.level with string 2131363566 in green, and " ?". The dialog's
 * actions come from DetailPanelView.createActions.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class TradeConfirmClickListener implements View.OnClickListener {

    private DetailPanelView owner;

    TradeConfirmClickListener(final DetailPanelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            // Acts only on the player's own country at rank 42 or above; anything else gets the
            // refusal below. A null adapter makes the tap do nothing.
            if (owner.item.id == GameProtocol.currentMap2.tier && GameProtocol.currentMap2.grade >= 42) {
                if (owner.adapter != null) {
                    // Only rank exactly 51 reaches the dialog.
                    if (GameProtocol.currentMap2.grade != 51) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364490), (byte) -1);
                        return;
                    }
                    // Building 51 gets its own refusal before any dialog is built.
                    if (owner.extraData.buildingId == 51) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364436), (byte) -1);
                        return;
                    }
                    if (GameProtocol.currentMap2.grade != 51) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364490), (byte) -1);
                        return;
                    }
                    final String formDialogText = StringTable.getString(2131364534) + ParseUtil.colorGreen(StringTable.getErrorName(owner.extraData.buildingId));
                    // With level 3, this part reads "3" followed by string 2131363566.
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
