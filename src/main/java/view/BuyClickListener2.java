/*
 * Throttles taps through the shared GameView.lastSyncTime, then checks the attacker's charge limit
 * and charge type and posts a message for each failure. When both checks pass and the owning
 * CharacterView has nothing pending, it shows loading, queues a gem command on Command.extraQueue
 * and calls GameProtocol.sendUpdate.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Item;
import game.GameProtocol;
import game.StringTable;
import game.Command;
import game.GameView;

/**
 * Queues a gem trade between two entries when tapped. Rejects if the
 * attacker's charge is full or the charge type mismatches, and does
 * nothing while the owner view has pending values.
 */
final class BuyClickListener2 implements View.OnClickListener
{
    private CharacterView owner;
    private Item attacker;
    private Item defender;

    BuyClickListener2(CharacterView cv, Item a, Item d) {
        owner = cv;
        attacker = a;
        defender = d;
    }

    @Override
    public final void onClick(View v) {
        // A zero or negative timestamp counts as no earlier tap. Otherwise a tap 150 ms after the
        // last one is dropped, and one 200 ms after it passes.
        if (GameView.lastSyncTime <= 0 || (System.currentTimeMillis() - GameView.lastSyncTime) >= 200) {
            GameView.lastSyncTime = System.currentTimeMillis();
            // The timestamp is already refreshed at this point, so a tap that stops here still
            // starts a new 200 ms window.
            if (GameProtocol.currentMap2 == null || attacker == null || defender == null) return;

            // Example: with currentCharge 3 and effect1Value 3, the attacker is full and the tap
            // is rejected.
            if (attacker.currentCharge >= attacker.effect1Value) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363850), (byte) -1);
            } else if (attacker.currentCharge > 0 && attacker.chargeBase != defender.effect2Type) {
                // Only an attacker that already holds charge is type-checked; at charge 0 any
                // defender effect2Type is accepted.
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363856), (byte) -1);
            } else if (owner.pendingStat <= 0 && owner.pendingValue <= 0) {
                // If the owner has a pending stat or value, no branch runs and the tap does
                // nothing, with no message.
                byte gemType = defender.effect2Type;
                short gemAmount = defender.effect2Value;

                if (MainActivity.gameView.contentLayer != null) {
                    MainActivity.gameView.contentLayer.showLoading(15, true, false, true, "");
                }

                Command gemTrade = Command.createGem((byte) 0, (byte) attacker.category, (byte) defender.category, gemType, gemAmount, GameProtocol.currentMap2.id);
                Command.extraQueue.addElement(gemTrade);
                GameProtocol.sendUpdate(false, (byte) 4);
            }
        }
    }
}
