/*
 * Toggles a SkillInfo token on GameProtocol.currentMap2 after the shared 200 ms throttle. A kind
 * 106 Command carrying the action is executed locally, appended to Command.extraQueue and followed
 * by sendUpdate, then the panel moves to page 1.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.SkillInfo;

final class SubmitClickListener2 implements View.OnClickListener {
    private ItemPanel parent = null;
    private SkillInfo info = null;

    SubmitClickListener2(ItemPanel view, SkillInfo skill) {
        this.parent = view;
        this.info = skill;
    }

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0L) {
            long delta = System.currentTimeMillis() - GameView.lastSyncTime;
            if (delta < 200L) {
                return;
            }
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        if (GameProtocol.currentMap2 != null) {
            boolean equipped = GameProtocol.currentMap2
                    .hasToken(this.info.id);
            // Action 0 when the token is already held, 1 otherwise.
            short actionType = (short) (equipped ? 0 : 1);
            Command command = Command.createAlter(
                    (byte) 106,
                    actionType,
                    GameProtocol.currentMap2.id,
                    this.info.id);
            command.execute();
            Command.extraQueue.addElement(command);
            GameProtocol.sendUpdate(true, (byte) 9);
            this.parent.setPage(1, 0);
        }
    }
}
