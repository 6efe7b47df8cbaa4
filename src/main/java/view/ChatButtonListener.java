/*
 * Sends chat text typed into an ItemListPanel after a chain of checks; the other two buttons open
 * a channel table or pass a clicked chat line on. Each refused send appends a system message and
 * breaks out of the switch, leaving the input untouched. Only a successful send clears the input
 * and the panel's selection fields, and stamps the cooldown time for its channel.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;
import app.cache.ChatCommandHandler;

/**
 * Routes chat panel buttons by id: 10024 sends the input, 10025 opens a table list for the current
 * mode, and 10032 (a chat line) goes to handleMessageClick.
 */
public final class ChatButtonListener implements View.OnClickListener {
    /**
     * Owns the input field with id 10023 and the selection state (selectedId, selectedName and the
     * rest) that ItemLinkClickListener and EmoticonInsertListener fill in.
     */
    private ItemListPanel host;

    public ChatButtonListener(ItemListPanel itemListPanel) {
        this.host = itemListPanel;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case 10024:
                // Runs before the input is read, so the panel is rebuilt even when the input is
                // empty or the send is refused.
                this.host.rebuild(0, true);
                InputField inputField = (InputField) this.host.findViewById(10023);
                // Empty or whitespace-only text falls through to the outer break with nothing
                // sent.
                if (inputField != null && inputField.getText() != null && inputField.getText().toString() != null && !inputField.getText().toString().trim().equals("")) {
                    String message = inputField.getText().toString().trim();
                    short code = ItemListPanel.getModeCode(ItemListPanel.currentMode);
                    if (code == 103 && !GameProtocol.currentMap2.isGraded()) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363767), (byte) -1);
                        break;
                    } else if (code == 100 && GameProtocol.currentMap2.isUnlinked()) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363768), (byte) -1);
                        break;
                    } else if (code == 113 && GameProtocol.currentMap2.exp < 15) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363769), (byte) -1);
                        break;
                    } else if (message.length() > 60) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363770), (byte) -1);
                        break;
                    } else {
                        // Wrap the linked item name in a font tag carrying its id
                        if (this.host.selectedId > 0 && this.host.selectedName != null && this.host.selectedName.length() > 0) {
                            int index = message.indexOf(this.host.selectedName);
                            if (index >= 0 && index < message.length() && this.host.selectedName.length() + index <= message.length()) {
                                // Only the first occurrence is wrapped: with message "buy Sword
                                // now", name "Sword" and id 12, the result is "buy <font
                                // color=3993740 itemID='12'>Sword</font> now".
                                message = message.substring(0, index) + "<font color=3993740 itemID='" + this.host.selectedId + "'>" + this.host.selectedName + "</font>" + message.substring(index + this.host.selectedName.length(), message.length());
                            }
                        }
                        if (code == 109 && GameView.pendingUrl == null) {
                            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363295), (byte) -1);
                            break;
                        } else if (!ParseUtil.hasNoSeparators(GameProtocol.currentMap2.name)) {
                            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363298), (byte) -1);
                            break;
                        } else {
                            // Code 113 is limited by longTimeoutMs since lastUpdateTime and code
                            // 116 by shortTimeoutMs since lastClickTime. Each time is stamped only
                            // after a send succeeds, so a refused try does not restart the wait.
                            long now = System.currentTimeMillis();
                            if (code == 113 && now - ItemListPanel.lastUpdateTime < ItemListPanel.longTimeoutMs) {
                                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363296), (byte) -1);
                                break;
                            } else if (code == 116 && now - ItemListPanel.lastClickTime < ItemListPanel.shortTimeoutMs) {
                                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363297), (byte) -1);
                                break;
                            } else {
                                ChatCommandHandler.sendChannelMessage(message, code);
                                if (code == 113) {
                                    ItemListPanel.lastUpdateTime = now;
                                } else if (code == 116) {
                                    ItemListPanel.lastClickTime = now;
                                }
                                // Clearing the selection here stops the next message from being
                                // wrapped with the old item's tag when it happens to contain the
                                // same name.
                                inputField.setText("");
                                this.host.selectedId = -1;
                                this.host.selectedName = null;
                                this.host.selectedTag = null;
                                this.host.selectedType = -1;
                                this.host.selectedCode = null;
                                break;
                            }
                        }
                    }
                }
                break;
            case 10025:
                new TableListView(this.host.getContext(), ItemListPanel.getModeCode(ItemListPanel.currentMode));
                break;
            case 10032:
                ItemListPanel.handleMessageClick(this.host, view);
                break;
            default:
                break;
        }
    }
}
