/*
 * Checks an input field's text as an 18-digit number and, when it passes, sends it as a chat
 * command after a prefix from StringTable, then pops the game's content layer. Empty or
 * whitespace-only text, a wrong length or any non-digit instead shows an error message and sends
 * nothing.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import java.util.regex.Pattern;

import app.cache.ChatCommandHandler;
import game.GameView;
import game.StringTable;

final class IdNumberSubmitClickListener implements View.OnClickListener {
	private MenuPanel owner;
	private InputField input;

	IdNumberSubmitClickListener(final MenuPanel owner, final InputField input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public final void onClick(final View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (input != null && input.getText() != null) {
				final String s = input.getText().toString();
				if (s != null && !"".equals(s.trim())) {
					// Surrounding spaces are removed first, so " 123…" counts only its digits
					// toward the 18.
					final String trim = s.trim();
					// The number must be exactly 18 digits
					if (trim.length() != 18) {
						GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364282), (byte)(-1));
						return;
					}
					// The length is already known to be 18, so this digit-only pattern rejects
					// input such as seventeen digits followed by a letter.
					if (!Pattern.compile("^[0-9]*$").matcher(trim).find()) {
						GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364282), (byte)(-1));
						return;
					}
					ChatCommandHandler.sendText(StringTable.getString(2131364679) + " " + trim);
					if (MainActivity.gameView.contentLayer != null) {
						MainActivity.gameView.contentLayer.popAndAdd();
					}
				}
				else {
					GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364281), (byte)(-1));
				}
			}
		}
	}
}
