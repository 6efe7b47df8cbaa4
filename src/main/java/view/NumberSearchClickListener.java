package view;

import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import game.StringTable;
import game.ParseUtil;
import game.GameView;

/**
 * Searches by player id when the input is all digits, otherwise by friend name.
 */
final class NumberSearchClickListener 
	implements View.OnClickListener 
{
	private InputDialogClickListener owner;
	private InputField input;
	
	NumberSearchClickListener(
		InputDialogClickListener owner, 
		InputField input
		) 
	{
		this.owner = owner;
		this.input = input;
	}
	
	@Override
	public final void onClick(View v) {
		// ignore clicks within 200 ms of the previous one
		if(GameView.lastSyncTime>0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();
		
		if(this.owner.owner.host == null)
			return;
		
		// Input is trimmed, so whitespace-only input gets the empty-input message.
		String text = input.getText().toString().trim();
		if(text == null || text.length() == 0) {
			// message for empty input 
			// string(resource 2131362682)
			GameView.appendMessage(
				StringTable.getString(2131362803), 
				StringTable.getString(2131362682), 
				(byte)0xff
				);
			return;
		}
		
		// The anchored pattern on non-empty text matches only when every character is a digit.
		Pattern digital = Pattern.compile("^[0-9]*$");
		Matcher match = digital.matcher(text);
		if(match.find()) {
			// Rejecting 10 or more digits keeps the parse within int range: 9 digits at most is
			// 999,999,999, below 2,147,483,647.
			if(text.length() >= 10) {
				// id with ten or more digits
				// String(resource 2131363278)
				GameView.appendMessage(
					StringTable.getString(2131362803), 
					StringTable.getString(2131363278), 
					(byte)0xff
					);
				return;
			}
			int id = ParseUtil.parseIntSafe(text, 0);
			// Ids up to 10000 get the same message, so accepted ids run from 10001 to 999,999,999.
			if(id <= 10000) {
				// id number not above 10000
				// String(resource 2131363278)
				GameView.appendMessage(
					StringTable.getString(2131362803), 
					StringTable.getString(2131363278), 
					(byte)0xff
					);
				return;
			}
			// popAndAdd runs before the check either way. loadedSearch and loadedRooms are cleared
			// only when the check returns 0 or more, so both pages load again.
			this.owner.owner.host.popAndAdd();
			if(GameView.checkPlayerId(id) >= 0) {
				this.owner.owner.loadedSearch = false;
				this.owner.owner.loadedRooms = false;
			}
		}
		else {
			this.owner.owner.host.popAndAdd();
			if(GameView.checkFriendName(text) >= 0) {
				this.owner.owner.loadedSearch = false;
				this.owner.owner.loadedRooms = false;
			}
		}
	}
}
