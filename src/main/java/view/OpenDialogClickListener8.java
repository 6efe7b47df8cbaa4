/*
 * After the shared 200 ms throttle, only a leader rank may open a panel built by
 * DetailView.createPanel from the owner's adapter, item, extra data and index; other ranks get a
 * refusal message. The panel gets a close button and is added to the content layer. If that layer
 * is null, the panel is built but never shown.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.data.model.MemberRecord;

final class OpenDialogClickListener8 implements View.OnClickListener {

    private DetailPanelView owner;

    OpenDialogClickListener8(final DetailPanelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade)) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364492), (byte) -1);
                return;
            }
            final Overlay panel = DetailView.createPanel(owner.context, owner.adapter, owner.item, owner.extraData, owner.index, false);
            final HudView navigator = MainActivity.gameView.contentLayer;
            if (navigator != null) {
                navigator.addCloseButton(panel, -1);
                navigator.addViewAt(null, panel, true);
            }
        }
    }
}
