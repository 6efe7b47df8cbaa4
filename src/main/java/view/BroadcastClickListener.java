/*
 * Sends the text typed in the input as a chat command, but only after checks on the panel's state.
 * In order, it shows a notice when the selected item has not graduated, when the panel already has
 * entries, when the trimmed text is empty, or when hasNoSeparators rejects the text. If every
 * check passes, the styled string for 2131364658 and the trimmed text, joined by one space, go to
 * ChatCommandHandler.sendText.
 */
package view;

import android.view.View;

import game.GameView;
import game.StringTable;
import game.ParseUtil;
import app.cache.ChatCommandHandler;

final class BroadcastClickListener implements View.OnClickListener {
    private RecordPageView panel;
    private InputField input;

    BroadcastClickListener(RecordPageView v, InputField st) {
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
        // loadedMatches is cleared on every click that gets past the debounce, including clicks
        // that end in a notice.
        this.panel.loadedMatches = false;
        if (this.panel.selectedItem.isGraduated == 0) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363381), true,
                    (byte) -1);
        } else if ((this.panel.entryItems != null) && (this.panel.entryItems.size() > 0)) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363383), true,
                    (byte) -1);
        } else if ((this.input != null) && (this.input.getText() != null)) {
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
            // The separator check runs on the trimmed text, so leading and trailing spaces never
            // cause a rejection.
            if (!ParseUtil.hasNoSeparators(text.trim())) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363382),
                        (byte) -1);
                return;
            }
            this.panel.loadedMatches = false;
            String s = StringTable.getStyledString(2131364658, 0);
            // Example: input "  abc " is sent as the prefix string, a space, then "abc".
            ChatCommandHandler
                    .sendText(s + " " + text.trim());
        }
    }
}
