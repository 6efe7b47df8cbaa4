/*
 * Validates a name typed into input 10000 of the owning form; if it passes, the form's panel is
 * closed and string 2131364662, a space and the name are sent. Each failed check posts its own
 * message and stops.
 */
package view;

import android.view.View;

import java.util.regex.Pattern;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;
import app.cache.ChatCommandHandler;

final class NameInputClickListener implements View.OnClickListener {

    private EntryFormView owner;

    NameInputClickListener(final EntryFormView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (GameProtocol.currentMap2 != null) {
                final InputField inputField = (InputField) owner.findViewById(10000);
                if (inputField != null) {
                    final String string = inputField.getText().toString();
                    if (string == null) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364299), (byte) -1);
                        return;
                    }
                    // Trimmed before validation, so surrounding spaces do not count toward length,
                    // and an all-space entry is refused as empty.
                    final String trim = string.trim();
                    if ("".equals(trim)) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364299), (byte) -1);
                        return;
                    }
                    // The trimmed length must be 2 to 6: "ab" passes, while seven characters are
                    // refused.
                    if (trim.length() > 6 || trim.length() < 2) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364300), (byte) -1);
                        return;
                    }
                    if (!ParseUtil.hasNoSeparators(trim)) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364301), (byte) -1);
                        return;
                    }
                    // Rejects all-digit names such as "123"; "12a" passes, and the empty case was
                    // already caught above.
                    if (Pattern.compile("^[0-9]*$").matcher(trim).find()) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364302), (byte) -1);
                        return;
                    }
                    // With a null panel nothing is closed, but the name is still sent.
                    if (owner.panel != null) {
                        owner.panel.popAndAdd();
                    }
                    ChatCommandHandler.sendText(StringTable.getString(2131364662) + " " + trim);
                }
            }
        }
    }
}
