/*
 * Validates short text from the input panel's field with view id 10000. It then sends the text
 * through ChatCommandHandler.sendText, after a command word from the StringTable chosen by mode.
 * The checks run in order: non-empty after trimming, 2 to 6 characters, ParseUtil.hasNoSeparators,
 * and not all digits. The first failure posts its message and stops. Each mode then adds its own
 * precondition before the host is popped and the text is sent.
 */
package view;

import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.ParseUtil;
import game.StringTable;
import app.cache.ChatCommandHandler;
import app.data.model.MemberRecord;

final class InputValidateListener implements View.OnClickListener {

    @Override
    public final void onClick(View arg0) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            // Without a current character the click is still stamped but does nothing else.
            if (GameProtocol.currentMap2 != null) {
                InputField inputfield = (InputField) dialog.findViewById(10000);
                if (inputfield != null) {
                    String s = inputfield.getText().toString();
                    if (s == null) {
                        GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a09cb), (byte) -1);
                    } else {
                        s = s.trim();
                        if ("".equals(s)) {
                            GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a09cb), (byte) -1);
                        } else if (s.length() > 6 || s.length() < 2) {
                            GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a09cc), (byte) -1);
                        } else if (!ParseUtil.hasNoSeparators(s)) {
                            GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a09cd), (byte) -1);
                        } else {
                            // The pattern is anchored, and * also matches zero digits, but empty
                            // text was already rejected. So find() succeeds only for all-digit
                            // text such as "123", while "12a" goes on.
                            Pattern pattern = Pattern.compile("^[0-9]*$");
                            Matcher matcher = pattern.matcher(s);
                            if (matcher.find()) {
                                GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a09ce), (byte) -1);
                            } else {
                                switch (mode) {
                                // Mode 0 needs a leader rank and at least one item with id 59075
                                // in the equipment inventory. A missing inventory and a zero count
                                // give the same message.
                                case 0: // '\0'
                                    {
                                        if (!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade)) {
                                            GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0a8c), (byte) -1);
                                            break;
                                        }
                                        Inventory inventory = GameProtocol.currentMap2.equipment;
                                        if (inventory == null) {
                                            GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0aa0), (byte) -1);
                                            break;
                                        }
                                        if (inventory.countItemsById(59075) <= 0) {
                                            GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0aa0), (byte) -1);
                                            break;
                                        }
                                        // The host is popped only after every check of the mode
                                        // passes, so a failed check leaves the dialog open for
                                        // another try.
                                        if (dialog.host != null) {
                                            dialog.host.popAndAdd();
                                        }
                                        // The sent text is the command word, one space, then the
                                        // trimmed input.
                                        String s1 = StringTable.getString(0x7f0a0b38) + " " + s;
                                        ChatCommandHandler.sendText(s1);
                                        break;
                                    }

                                case 1: // '\001'
                                    if (dialog.host != null) {
                                        dialog.host.popAndAdd();
                                    }
                                    String s2 = StringTable.getString(0x7f0a0b29) + " " + s;
                                    ChatCommandHandler.sendText(s2);
                                    break;

                                case 2: // '\002'
                                    // Mode 2 needs a pet out, while mode 1 has no extra check.
                                    if (GameProtocol.currentMap2.pet == null) {
                                        GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a07c0), (byte) -1);
                                        break;
                                    }
                                    if (dialog.host != null) {
                                        dialog.host.popAndAdd();
                                    }
                                    String s3 = StringTable.getString(0x7f0a0b2a) + " " + s;
                                    ChatCommandHandler.sendText(s3);
                                    break;

                                // Any other mode value ends without sending, after all the text
                                // checks have passed.
                                default:
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    InputValidateListener(InputPanel inputpanel, int i) {
        dialog = inputpanel;
        mode = i;
    }

    private InputPanel dialog;
    private int mode;
}
