/*
 * Submits new text from an input field as a chat command after the shared 200 ms throttle. Each
 * rejection posts its own message. Accepted text goes out after a StringTable command word and a
 * space, and the content layer's top view is then popped. A null Editable from the field makes the
 * click do nothing beyond stamping.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameView;
import game.StringTable;
import app.cache.ChatCommandHandler;

final class NameSubmitListener implements View.OnClickListener {

    @Override
    public final void onClick(View arg0) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (input.getText() != null) {
                String s = input.getText().toString();
                // Rejected in order: empty text, the unchanged current text (levelText), then any plain space
                // character. The text is not trimmed.
                if (s == null || "".equals(s)) {
                    GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a09ab), (byte) -1);
                } else if (s.equals(panel.entry.levelText)) {
                    GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0930), (byte) -1);
                } else {
                    int index = s.indexOf(" ");
                    if (index >= 0) {
                        GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0931), (byte) -1);
                    } else {
                        // For example, input "abc" is sent as the command word followed by " abc".
                        String s1 = StringTable.getString(0x7f0a0b30) + " " + s;
                        String s2 = s1;
                        ChatCommandHandler.sendText(s2);
                        // The text is sent before this check, so without a content layer the
                        // request still goes out and the dialog stays.
                        if (MainActivity.gameView.contentLayer != null) {
                            MainActivity.gameView.contentLayer.popAndAdd();
                        }
                    }
                }
            }
        }
    }

    NameSubmitListener(TradePanel tradepanel, InputField inputfield) {
        panel = tradepanel;
        input = inputfield;
    }

    private TradePanel panel;
    private InputField input;
}
