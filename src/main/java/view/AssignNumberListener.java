/*
 * Confirms a quantity typed for one Item and makes that item the holder's single selection. A
 * click is ignored when it comes within 200 ms of the shared GameView.lastSyncTime stamp. The text
 * must be non-empty, at most two characters after trimming, parse to a positive number and not
 * exceed the item's quantity. Each failed check posts a message and changes nothing. On success
 * the previous selection is released, the new one is recorded, the holder is refreshed through
 * onDismiss, and the input overlay is detached from the owner's page manager.
 */
package view;

import android.view.View;

import game.GameView;
import game.Item;
import game.ParseUtil;
import game.StringTable;

final class AssignNumberListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The stamp is shared by every listener that reads it, so a click on one suppresses clicks
        // on the others. A stamp of 0 lets the first click through. For example, with a stamp of
        // 1000 a click at 1150 is ignored and a click at 1200 is accepted and becomes the new
        // stamp.
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            String s = textInput.getText().toString();
            if (s == null || "".equals(s)) {
                GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0666), (byte) -1);
            } else {
                // Trimming comes after the emptiness test, so text made only of spaces reaches the
                // parse step rather than the first message.
                s = s.trim();
                // Two characters cap plain digits at 99. For example "120" is rejected here
                // whatever the item's quantity is.
                if (s.length() > 2) {
                    GameView.appendMessage(StringTable.getStyledString(0x7f0a03f3, 0), StringTable.getStyledString(0x7f0a0667, 0), (byte) -1);
                } else {
                    // The 0 passed as fallback falls into the same i <= 0 rejection as an explicit
                    // zero or a negative value.
                    int i = ParseUtil.parseIntSafe(s, 0);
                    if (i <= 0) {
                        GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0666), (byte) -1);
                    } else if (i > entry.quantity) {
                        GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0667), (byte) -1);
                    } else {
                        // 取消之前选中的道具，再记录新的选择和数量
                        if (parentView.holder.selectedItem != null) {
                            parentView.holder.selectedItem.locked = false;
                            parentView.holder.selectedItemQuantity = 0;
                            parentView.holder.selectedItem.baseDamage = 0;
                        }
                        // The count lives in two places, the item's baseDamage and the holder's
                        // selectedItemQuantity. For example, with a quantity of 5 and input "3",
                        // both become 3.
                        entry.locked = true;
                        entry.baseDamage = i;
                        parentView.holder.selectedItem = entry;
                        parentView.holder.selectedItemQuantity = i;
                        parentView.holder.onDismiss();
                        // Closes the input dialog and pops the host. The secondary view is refreshed
                        // only when it is a ShopPage.
                        if (parentView.owner.pageManager != null) {
                            parentView.owner.pageManager.detachView(parentDialog);
                            parentView.owner.pageManager.popAndAdd();
                            if (parentView.owner.pageManager.secondaryView != null && (parentView.owner.pageManager.secondaryView instanceof ShopPage)) {
                                parentView.owner.pageManager.secondaryView.onDismiss();
                            }
                        }
                    }
                }
            }
        }
    }

    AssignNumberListener(SlotClickListener2 slotclicklistener2, InputField inputfield, Item item, Overlay overlay) {
        parentView = slotclicklistener2;
        textInput = inputfield;
        entry = item;
        parentDialog = overlay;
    }

    private SlotClickListener2 parentView;
    private InputField textInput;
    private Item entry;
    private Overlay parentDialog;
}
