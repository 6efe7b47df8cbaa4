/*
 * Applies a Skill of type 2, 4 or 3 for the session character after the shared 200 ms click
 * throttle; any other type does nothing. Each branch calls createAlter with a kind, a 0 or 1
 * action, the current map object's id and the skill id. It then executes the command, appends it
 * to Command.extraQueue and calls sendUpdate with 3. Last, the HUD's primary view is refreshed at
 * the bag index given at construction: an ItemPanel goes to page 0, a PanelBuilder to tab 1.
 */
package view;

import android.view.View;

import game.Character;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Skill;
import game.StringTable;

final class TradeClickListener implements View.OnClickListener {
    private Skill info = null;
    private Character session = null;
    private HudView parent = null;
    private int index = 0;

    TradeClickListener(Skill item, Character player, HudView view, int bagIndex) {
        this.info = item;
        this.session = player;
        this.parent = view;
        this.index = bagIndex;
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
        if (this.info != null) {
            if (this.info.type == 2) {
                int targetIndex = this.session.indexOfSlot(this.info.id);
                // An id found in a slot gives action 0. An id not found with 4 slots filled stops
                // at the notice below; with 3 filled it sends action 1.
                int actionType = targetIndex >= 0 ? 0 : 1;
                // adding needs a free slot; at most 4 may be filled
                if (actionType == 1 && this.session.countFilledSlots() >= 4) {
                    GameView.appendNotice(
                            StringTable.getString(2131362803),
                            StringTable.getString(2131363582),
                            true, (byte) -1);
                    return;
                }
                // The command kind depends on isNextOfMain(): 104 for the pet, 92 for the character.
                byte kind = this.session.isNextOfMain() ? (byte) 104 : (byte) 92;
                Command command = Command.createAlter(
                        kind, (short) actionType, GameProtocol.currentMap2.id, this.info.id);
                command.execute();
                Command.extraQueue.addElement(command);
                GameProtocol.sendUpdate(true, (byte) 3);
                // The refresh uses the bag index stored at construction, not the slot index found
                // above.
                if (this.parent.primaryView != null && this.parent
                        .primaryView instanceof ItemPanel) {
                    ((ItemPanel) this.parent.primaryView)
                            .setPage(0, this.index);
                }
                if (this.parent.primaryView != null && this.parent
                        .primaryView instanceof PanelBuilder) {
                    ((PanelBuilder) this.parent.primaryView)
                            .showTab(1, this.index);
                }
            } else if (this.info.type == 4) {
                // 0 when isTargetMatch holds for this id, otherwise 1. The kind again depends on
                // isNextOfMain(): -22 for the pet, -21 for the character.
                int targetIndex = this.session.isTargetMatch(this.info.id) ? 0 : 1;
                byte kind = this.session.isNextOfMain() ? (byte) -22 : (byte) -21;
                Command command = Command.createAlter(
                        kind, (short) targetIndex, GameProtocol.currentMap2.id, this.info.id);
                command.execute();
                Command.extraQueue.addElement(command);
                GameProtocol.sendUpdate(true, (byte) 3);
                if (this.parent.primaryView != null && this.parent
                        .primaryView instanceof ItemPanel) {
                    ((ItemPanel) this.parent.primaryView)
                            .setPage(0, this.index);
                }
                if (this.parent.primaryView != null && this.parent
                        .primaryView instanceof PanelBuilder) {
                    ((PanelBuilder) this.parent.primaryView)
                            .showTab(1, this.index);
                }
            } else if (this.info.type == 3) {
                // Type 3 is ignored entirely for the pet.
                if (this.session.isNextOfMain()) {
                    // The throttle stamp is already set, so even this ignored click blocks other
                    // listeners for 200 ms.
                    return;
                }
                Command command = Command.createAlter(
                        (byte) -23,
                        (short) (this.info.extra == 1 ? 0 : 1),
                        GameProtocol.currentMap2.id, this.info.id);
                command.execute();
                Command.extraQueue.addElement(command);
                GameProtocol.sendUpdate(true, (byte) 3);
                if (this.parent.primaryView != null && this.parent
                        .primaryView instanceof ItemPanel) {
                    ((ItemPanel) this.parent.primaryView)
                            .setPage(0, this.index);
                }
                if (this.parent.primaryView != null && this.parent
                        .primaryView instanceof PanelBuilder) {
                    ((PanelBuilder) this.parent.primaryView)
                            .showTab(1, this.index);
                }
            }
        }
    }
}
