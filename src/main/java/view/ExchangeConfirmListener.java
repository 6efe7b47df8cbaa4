/*
 * Validates a three-field offer for one item and opens a confirmation dialog for it. The first two
 * fields are numeric amounts, and the third is a count that is read only for wearable items; other
 * items use a count of one. When every check passes, the dialog shows the item, the count and the
 * formatted amounts, and its options come from the trade view's createWidgetPair.
 */
package view;

import android.view.View;

import game.GameView;
import game.Item;
import game.StringTable;
import game.ParseUtil;

final class ExchangeConfirmListener implements View.OnClickListener {
    private Item product;
    private InputField firstInput;
    private InputField secondInput;
    private InputField thirdInput;
    private ItemTradeView game;

    ExchangeConfirmListener(ItemTradeView game1, InputField input1, InputField input2, InputField input3, Item item) {
        this.game = game1;
        this.firstInput = input1;
        this.secondInput = input2;
        this.thirdInput = input3;
        this.product = item;
    }

    @Override
    public final void onClick(View view1) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            String first = this.firstInput.getText().toString().trim();
            String second = this.secondInput.getText().toString().trim();
            String third = this.thirdInput.getText().toString().trim();

            // Caps of six and eight characters bound the first two fields to at most 999999 and
            // 99999999, both within int range.
            if (first.length() <= 6 && second.length() <= 8) {
                if (third.length() > 2) {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363435), (byte) -1);
                    return;
                }

                int value1 = first.length() > 0 ? ParseUtil.parseIntSafe(first, 0) : 0;
                int value2 = second.length() > 0 ? ParseUtil.parseIntSafe(second, 0) : 0;

                // A negative parsed value is clamped to zero rather than rejected, so it behaves
                // like an empty field.
                if (value1 < 0) {
                    value1 = 0;
                }

                if (value2 < 0) {
                    value2 = 0;
                }

                // The offer is rejected here when both amounts are zero or empty.
                if (value1 > 0 || value2 > 0) {
                    int count;

                    if (this.product.isWearable()) {
                        // A wearable item needs an explicit count; for other items the third
                        // field's text is ignored apart from the length check above.
                        if (third.length() == 0) {
                            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363250), (byte) -1);
                            return;
                        }

                        int value3 = third.length() > 0 ? ParseUtil.parseIntSafe(third, 0) : 0;
                        count = value3 < 0 ? 0 : value3;
                    } else {
                        count = 1;
                    }

                    if (count <= 0) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363250), (byte) -1);
                    } else if (count > this.product.quantity) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363431), (byte) -1);
                    } else if ((value1 <= 0) & (value2 < 5000)) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363434), (byte) -1);
                    } else if (this.game.controller != null) {
                        String message = StringTable.getStyledString(2131363228, 16435280)
                                + ":&nbsp;" + ParseUtil.colorGreen(this.product.itemName)
                                + " X " + count
                                + "<BR>"
                                + StringTable.getStyledString(2131363516, 16435280)
                                + ":&nbsp;"
                                + ParseUtil.formatCounts(value1, 0, value2, "", ",", true)
                                + "<BR>"
                                + StringTable.getString(2131363073);

                        // The options receive the item's category, the count narrowed to short,
                        // both amounts and the item id; the dialog is shown with no owner view.
                        java.util.List options = this.game.createWidgetPair((byte) this.product.category, (short) count, value1, value2, this.product.itemId);
                        this.game.controller.showDialog(null, message, options, (short) -1, true);
                    }
                } else {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363251), (byte) -1);
                }
            } else {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363432), (byte) -1);
            }
        }
    }
}
