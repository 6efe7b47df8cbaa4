/*
 * Sends a chat command built from a string-table text and the member's player id, but only after a
 * chain of checks. The checks cover the member's country and validity, the member's rank and the
 * current player's grade. Each failed check shows a message and stops, except missing member or
 * map data, which returns silently. On success, the holder's panel is popped twice before the
 * command is sent.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.cache.ChatCommandHandler;
import app.data.model.MemberRecord;

final class UnequipClickListener implements android.view.View.OnClickListener {

	private ItemDetailView2 holder;

	UnequipClickListener(ItemDetailView2 holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		// ignore repeated taps within 200 ms
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (holder.member == null || GameProtocol.currentMap2 == null) {
				return;
			}
			// The member's countryID must equal the current map's tier. Failing this check or the
			// validity check shows the same message.
			if (holder.member.countryID != GameProtocol.currentMap2.tier) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364497), (byte) -1);
				return;
			}
			if (!holder.member.isValidMember()) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364497), (byte) -1);
				return;
			}
			// A member of rank 51 is refused no matter what the player's grade is.
			if (holder.member.rank == 51) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364488), (byte) -1);
				return;
			}
			// Permission comes from the player's own grade. The grade must pass isLeaderRank, and
			// a member of rank 42 can only be acted on when the grade is exactly 51.
			byte rank = GameProtocol.currentMap2.grade;
			if (!MemberRecord.isLeaderRank(rank)) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364492), (byte) -1);
				return;
			}
			if (holder.member.rank == 42
					&& rank != 51) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364490), (byte) -1);
				return;
			}
			if (holder.panel != null) {
				// popAndAdd is called twice, and only when the holder has a panel. The command is
				// sent either way.
				holder.panel.popAndAdd();
				holder.panel.popAndAdd();
			}
			ChatCommandHandler.sendText((new StringBuilder())
					.append(StringTable.getString(2131364674)).append(" ")
					.append(holder.member.playerID).toString());
		}
	}

	/**
	 * Returns a fixed string-table entry in place of an object description.
	 */
	@Override
	public final String toString() {
		return StringTable.getString(2131362768);
	}
}
