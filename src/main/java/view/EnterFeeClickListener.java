/*
 * Checks and sends an enterfee chat command built from the two numeric fields of the owning
 * CoordinateEditView, then has the owner's listener pop the view. The player's grade must pass
 * isLeaderRank first. Each failed check posts an error message and returns before anything is
 * sent.
 */
package view;

import android.view.View;

import app.cache.ChatCommandHandler;
import app.data.model.MemberRecord;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class EnterFeeClickListener implements View.OnClickListener {
	private CoordinateEditView owner = null;

	EnterFeeClickListener(CoordinateEditView dlgFee) {
		this.owner = dlgFee;
	}

	public final void onClick(View view) {
		if ((GameView.lastSyncTime <= 0)
				|| ((System.currentTimeMillis() - GameView.lastSyncTime) >= 200)) {
			GameView.lastSyncTime = System.currentTimeMillis();

			if (GameProtocol.currentMap2 == null)
				return;

			if (!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade)) {
				GameView.appendMessage(
						StringTable.getString(2131362803),
						StringTable.getString(2131364492),
						(byte) -1);
				return;
			}

			// The fields are looked up by ids 10000 and 10001; if either is missing the click ends
			// silently, after the debounce timestamp is already set.
			InputField serverField = (InputField) owner.findViewById(10000);
			InputField areaField = (InputField) owner.findViewById(10001);

			if (serverField == null || areaField == null)
				return;

			String serverEdit = serverField.getText().toString();
			String areaEdit = areaField.getText().toString();

			if (serverEdit.length() > 10 || areaEdit.length() > 10) {
				GameView.appendMessage(
						StringTable.getString(2131362803),
						StringTable.getString(2131363432),
						(byte) -1);
				return;
			}

			// The text is parsed with 0 as the fallback value, and 0 is inside both allowed
			// ranges.
			int serverCount = ParseUtil.parseIntSafe(serverEdit, 0);
			int areaCount = ParseUtil.parseIntSafe(areaEdit, 0);

			// The first value must be 0 to 100 and the second 0 to 100000; for example 150 in the
			// first field is rejected here.
			if (serverCount < 0 || serverCount > 100 || areaCount < 0
					|| areaCount > 100000) {
				GameView.appendMessage(
						StringTable.getString(2131362803),
						StringTable.getString(2131364507),
						(byte) -1);
				return;
			}

			// Values 5 and 2000 produce the localized prefix followed by " enterfee 5 0 2000".
			String cmd = StringTable.getString(2131364663)
					+ " enterfee " + serverCount + " 0 " + areaCount;
			ChatCommandHandler.sendText(cmd);

			if (owner.listener != null) {
				owner.listener.popAndAdd();
			}
		}
	}
}
