/*
 * Sends a chat command that holds a member's player id and the target value slotType. It runs only
 * after a series of checks on the member, the target and the current player's grade. The checks
 * run in a fixed order, and each one shows its own message and stops. A grade failing
 * isElevenOrAbove, or missing member or map data, returns silently. The HUD layer is popped once,
 * after the command is sent.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.cache.ChatCommandHandler;
import app.data.model.MemberRecord;

final class UseItemClickListener implements android.view.View.OnClickListener {

	private ItemDetailView2 holder;
	private byte       slotType;

	UseItemClickListener(ItemDetailView2 holder, byte slotType) {
		this.holder = holder;
		this.slotType = slotType;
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
			// A target equal to the member's current rank is refused.
			if (holder.member.rank == slotType) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364500), (byte) -1);
				return;
			}
			byte rank = GameProtocol.currentMap2.grade;
			if (!MemberRecord.isElevenOrAbove(rank)) {
				return;
			}
			// A target of 42 needs the player's grade to be exactly 51.
			if (slotType == 42 && rank != 51) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364490), (byte) -1);
				return;
			}
			// Targets of 31 and above need a grade that passes isLeaderRank.
			if (slotType >= 31
					&& !MemberRecord.isLeaderRank(rank)) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364492), (byte) -1);
				return;
			}
			// A target from 11 to 30 set by a non-leader grade needs two things: the grade must
			// pass isSoldierRank, and its last digit must match the target's. For example, grade
			// 12 may set 22 (12 % 10 = 2 and 22 % 10 = 2) but not 23.
			if (slotType >= 11
					&& !MemberRecord.isLeaderRank(rank))
				if (!MemberRecord.isSoldierRank(rank)
						|| rank % 10 != slotType % 10) {
					GameView.appendMessage(StringTable.getString(2131362803),
							StringTable.getString(2131364493), (byte) -1);
					return;
				}
			if (slotType == 3) {
				// needs level 35 and at least three days since joining
				MemberRecord member = holder.member;
				// The 259200000 ms threshold equals 3 × 24 × 3600 × 1000. A joinTime of 0 or less
				// fails, and the member's validity is checked again.
				boolean qualified = member.isValidMember()
						&& member.level >= 35
						&& member.joinTime > 0L
						&& System.currentTimeMillis()
								- member.joinTime >= 259200000L;
				if (!qualified) {
					GameView.appendMessage(StringTable.getString(2131362803),
							StringTable.getString(2131364494),
							(byte) -1);
					return;
				}
			}
			// The byte is appended as a decimal number, giving text of the form "<command>
			// <playerID> 22".
			ChatCommandHandler.sendText((new StringBuilder())
					.append(StringTable.getString(2131364668)).append(" ")
					.append(holder.member.playerID).append(" ")
					.append(slotType).toString());
			// The pop happens after sending and only when contentLayer exists.
			if (MainActivity.gameView.contentLayer != null) {
				MainActivity.gameView.contentLayer.popAndAdd();
			}
		}
	}
}
