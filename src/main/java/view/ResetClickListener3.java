/*
 * Resets the client's game state and asks the game view to move to state 6. It clears battle,
 * protocol and dimension data. It replaces the skill reserve and active token arrays with new
 * empty ones of 28 and 5 slots. It drops the current script node, marks notice layout as pending,
 * resets all commands and requests garbage collection. toString supplies its label.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.Command;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.ScriptNode;
import game.Skill;
import game.SkillInfo;
import game.StringTable;
import game.Unit;

final class ResetClickListener3 implements View.OnClickListener {
	private HudView panel;

	ResetClickListener3(final HudView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(final View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			GameView.clearBattle();
			GameProtocol.reset();
			Dimens.reset();
			Unit.reserveSlots = new Skill[28];
			Unit.activeTokens = new SkillInfo[5];
			ScriptNode.current = null;
			NoticeListView.layoutPending = true;
			Command.resetAll();
			System.gc();
			MainActivity.gameView.nextState = 6;
		}
	}

	@Override
	public final String toString() {
		return StringTable.getString(2131362768);
	}
}
