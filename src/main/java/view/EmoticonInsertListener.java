/*
 * Puts one face tag into the chat input of an ItemListPanel and renders it through
 * ChatCommandHandler.parseFaceTags, allowing a single face at a time.
 */
package view;

import android.text.Editable;
import android.view.View;

import game.GameView;
import game.StringTable;
import app.cache.ChatCommandHandler;

final class EmoticonInsertListener implements View.OnClickListener {
    private int faceId;
    private ItemListPanel host;
    private InputField input;

    EmoticonInsertListener(ItemListPanel host, InputField input, int faceId) {
        this.host = host;
        this.input = input;
        this.faceId = faceId;
    }

    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
            GameView.lastSyncTime = System.currentTimeMillis();
            Editable text = this.input.getText();
            // A new face is refused while the last inserted tag can still be found in the text;
            // once the player deletes it, another can be added.
            if (text == null || this.host.selectedTag == null || text.toString().indexOf(this.host.selectedTag) < 0) {
                // For faceId 5 the tag is "[f]5[/f]". It is inserted at position 0, ahead of any
                // typed text, and the cursor is then moved to the end.
                this.host.selectedTag = new StringBuilder("[f]").append(this.faceId).append("[/f]").toString();
                Editable et = this.input.getText().insert(0, this.host.selectedTag);
                this.input.setText(ChatCommandHandler.parseFaceTags(et));
                this.input.setSelection(et.length());
                this.host.rebuild(0, true);
                return;
            }
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363751), (byte) -1);
        }
    }
}
