/*
 * Throttles taps through GameView.lastSyncTime, then runs an if-else chain in which the first
 * failing check posts a rejection message and stops. If no check fails, it builds a gem command
 * carrying the target's chargeBase and chargeBonus and shows the loading overlay on
 * owner.controller. The command is queued before GameProtocol.sendUpdate is called.
 */
package view;

import android.view.View;

import game.Item;
import game.GameProtocol;
import game.StringTable;
import game.Command;
import game.GameView;

/**
 * Queues a charge trade between two entries when tapped. Rejects if the
 * actor is fully charged, the target has no charge, or the actor already
 * holds a different charge type.
 */
final class PurchaseClickListener implements View.OnClickListener {
    private CharacterView owner;
    private Item actor;
    private Item target;

    PurchaseClickListener(CharacterView cv, Item a, Item t) {
        owner = cv;
        actor = a;
        target = t;
    }

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0 && (System.currentTimeMillis() - GameView.lastSyncTime) < 200) return;
        GameView.lastSyncTime = System.currentTimeMillis();

        if (GameProtocol.currentMap2 == null || actor == null || target == null) return;

        if (actor.currentCharge >= actor.maxCharge) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363851), (byte) -1);
        } else if (actor.effect1Type != 112 && (target.currentCharge <= 0 || target.chargeBase <= 0 || target.chargeBonus <= 0)) {
            // Only actors whose effect1Type is not 112 get the empty-target test this early. An
            // actor with 112 meets the type check first and the same target test in the last
            // branch.
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363858), (byte) -1);
        } else if (actor.currentCharge >= actor.maxCharge) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363851), (byte) -1);
        } else if (actor.currentCharge > 0 && actor.chargeBase != target.chargeBase) {
            // An actor that holds charge must match the target's chargeBase; an empty actor takes
            // any type.
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363857), (byte) -1);
        } else if (target.currentCharge <= 0 || target.chargeBase <= 0 || target.chargeBonus <= 0) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363858), (byte) -1);
        } else {
            byte chargeType = target.chargeBase;
            short chargeAmount = target.chargeBonus;
            // Example: a target with chargeBase 3 and chargeBonus 5 gives a command with type 3
            // and amount 5 for the current map id.
            Command gemTrade = Command.createGem((byte) 0, (byte) actor.category, (byte) target.category, chargeType, chargeAmount, GameProtocol.currentMap2.id);

            owner.controller.showLoading(15, true, false, true, "");
            Command.extraQueue.addElement(gemTrade);
            GameProtocol.sendUpdate(false, (byte) 4);
        }
    }
}
