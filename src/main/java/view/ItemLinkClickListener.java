/*
 * Adds a link for one item to the chat input of an ItemListPanel and records the item's id and
 * name on the panel. ChatButtonListener later uses them to wrap that name in a font tag when
 * sending.
 */
package view;

import android.text.Editable;
import android.text.Html;
import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameView;
import game.Item;
import game.StringTable;
import app.cache.ChatCommandHandler;

final class ItemLinkClickListener implements View.OnClickListener {

    private Item link;
    private ItemListPanel host;

    ItemLinkClickListener(ItemListPanel host, Item link) {
        this.host = host;
        this.link = link;
    }

    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (MainActivity.gameView.contentLayer != null) {
                MainActivity.gameView.contentLayer.popAndAdd();
            }
            InputField inputField = (InputField) this.host.findViewById(10023);
            if (inputField != null) {
                String text = inputField.getText().toString();
                // Refused while the previously linked name still appears in the text; deleting it
                // from the input allows a new link.
                if (text == null || this.host.selectedName == null || text.indexOf(this.host.selectedName) < 0) {
                    this.host.selectedId = this.link.itemId;
                    this.host.selectedName = this.link.itemName;
                    String content = "<font color=3993740 itemID='" + this.host.selectedId + "'>" + this.host.selectedName + "</font>";
                    // Html.fromHtml turns the font markup into styled text, so the input shows
                    // only the coloured name; unlike a face tag, the link goes at the end.
                    Editable editable = inputField.getText().append(Html.fromHtml(content));
                    inputField.getSelectionStart();
                    inputField.setText(ChatCommandHandler.parseFaceTags(editable));
                    inputField.setSelection(editable.length());
                    return;
                }
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363750), (byte) -1);
            }
        }
    }
}
