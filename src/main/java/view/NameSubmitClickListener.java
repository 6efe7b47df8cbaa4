/*
 * Sends the text typed in the input as a chat command, prefixed with the styled string for
 * 2131364657, after the shared debounce. It stops silently when the field or its text is null. It
 * shows a notice when the trimmed text is empty or when hasNoSeparators rejects it. Unlike
 * BroadcastClickListener, it does not check the selected item or the entries, and it clears
 * loadedMatches only on the path that sends.
 */
package view;

import android.view.View;

import game.GameView;
import game.StringTable;
import game.ParseUtil;
import app.cache.ChatCommandHandler;

final class NameSubmitClickListener implements View.OnClickListener {
    private RecordPageView panel;
    private InputField input;

    NameSubmitClickListener(RecordPageView v, InputField st) {
        this.panel = v;
        this.input = st;
    }

    @Override
    public final void onClick(View v) {
        // ignore clicks that follow the previous one within 200 ms
        if ((GameView.lastSyncTime > 0) && (System.currentTimeMillis() - GameView.lastSyncTime < 200)) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        if ((this.input == null) || (this.input.getText() == null)) {
            return;
        }
        String text = this.input.getText().toString();
        if ((text == null) || ("".equals(text.trim()))) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363402),
                    (byte) -1);
            return;
        }
        if (text.trim().length() == 0) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363402),
                    (byte) -1);
            return;
        }
        // The check runs on the trimmed text, so outer spaces never cause a rejection.
        if (!ParseUtil.hasNoSeparators(text.trim())) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363382),
                    (byte) -1);
            return;
        }
        this.panel.loadedMatches = false;
        String s = StringTable.getStyledString(2131364657, 0);
        // Example: input " bob " is sent as the prefix string, a space, then "bob".
        ChatCommandHandler
                .sendText(s + " " + text.trim());
    }
}
