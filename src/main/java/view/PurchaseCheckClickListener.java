/*
 * Checks a purchase against the owner's item stats after the shared 200 ms throttle and the
 * leader-rank gate. Only when every check passes does it play a sound, close the adapter and send
 * a command with the owner's index.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;
import app.cache.ChatCommandHandler;
import app.data.model.MemberRecord;

final class PurchaseCheckClickListener implements View.OnClickListener {

    private DetailPanelView owner;

    PurchaseCheckClickListener(final DetailPanelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade)) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364492), (byte) -1);
                return;
            }
            // Checks run in order and only the first failure is reported: missing data, then the
            // three money requirements, then iron, wood and rock, then prosperity.
            if (owner.extraData == null || owner.item == null) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364438), (byte) -1);
            } else if (owner.extraData.reqMoney1 > owner.item.defense || owner.extraData.reqMoney2 > owner.item.speed || owner.extraData.reqMoney3 > owner.item.range) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364525), (byte) -1);
            } else if (owner.extraData.reqIron > owner.item.armor || owner.extraData.reqWood > owner.item.hp || owner.extraData.reqRock > owner.item.agility) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364526), (byte) -1);
            } else if (owner.extraData.reqProsperous > owner.item.endTime) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364530), (byte) -1);
            } else {
                // The sound plays even with a null adapter, in which case nothing is sent.
                SoundManager.playEffect(20, 0);
                if (owner.adapter != null) {
                    owner.adapter.popAndAdd();
                    // Index 3 sends string 2131364677 followed by " 3 0".
                    ChatCommandHandler.sendText(StringTable.getString(2131364677) + " " + owner.index + " 0");
                }
            }
        }
    }
}
