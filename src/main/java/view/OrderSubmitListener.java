/*
 * Validates a quantity, two unit values and a picked product, then opens a confirmation dialog for
 * an order. Each failed check posts one message and stops, and a null GameProtocol.currentMap2
 * makes the click do nothing past the throttle. Totals are unit value times quantity, extra costs
 * come from ParseUtil.computeRatio, and each total plus its cost is checked against the player's
 * stats 15 and 17. The dialog's options come from the trade view's createWidgetPairWith, which
 * receives the unit values rather than the totals.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Item;
import game.StringTable;
import game.ParseUtil;

import java.util.List;

final class OrderSubmitListener implements View.OnClickListener {
    private List products;
    private InputField input1;
    private InputField input2;
    private InputField input3;
    private LabeledOptionList slotPicker;
    private ItemTradeView game;

    OrderSubmitListener(ItemTradeView ig1, InputField rl1, InputField rl2, InputField rl3, LabeledOptionList sl1, List list) {
        game = ig1;
        input1 = rl1;
        input2 = rl2;
        input3 = rl3;
        slotPicker = sl1;
        products = list;
    }

    @Override
    public final void onClick(View view1) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();

            if (GameProtocol.currentMap2 != null) {
                String text = this.input1.getText().toString().trim();

                // Empty input and input over three characters give different messages; together
                // with the qty >= 1000 check below, this keeps the quantity in 1..999.
                if (text.length() == 0) {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363250), (byte) -1);
                } else if (text.length() > 3) {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363261), (byte) -1);
                } else {
                    int qty = text.length() > 0 ? ParseUtil.parseIntSafe(text, 0) : 0;

                    if (qty <= 0) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363250), (byte) -1);
                    } else if (qty >= 1000) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363261), (byte) -1);
                    } else {
                        String text2 = this.input2.getText().toString().trim();
                        String text3 = this.input3.getText().toString().trim();

                        // At least one of the two unit fields must be filled; an empty field
                        // counts as zero.
                        if (text2.length() == 0 && text3.length() == 0) {
                            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363263), (byte) -1);
                        } else if (text2.length() <= 6 && text3.length() <= 8) {
                            int unitA = text2.length() > 0 ? ParseUtil.parseIntSafe(text2, 0) : 0;
                            int unitB = text3.length() > 0 ? ParseUtil.parseIntSafe(text3, 0) : 0;
                            // The picker's state is used as an index into products; an
                            // out-of-range index and a null entry both report the same message.
                            byte index = this.slotPicker.getState();

                            if (index >= 0 && index < this.products.size()) {
                                Item item = (Item) this.products.get(index);

                                if (item == null) {
                                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362641), (byte) -1);
                                } else {
                                    // Example: unitA 5, unitB 200 and qty 3 give totalA 15 and
                                    // totalB 600. totalA is at most 999999 × 999 = 998,999,001 and
                                    // fits in an int, but totalB can reach 99,999,999 × 999 and
                                    // overflow, which the long check below catches.
                                    int totalA = unitA * qty;
                                    int totalB = unitB * qty;

                                    int[] costs = ParseUtil.computeRatio(totalA, totalB);

                                    // The player's stat 15 must cover costs[0] plus totalA, and
                                    // stat 17 must cover costs[1] plus totalB.
                                    if (GameProtocol.currentMap2.getStat2((byte) 15) < costs[0] + totalA) {
                                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362661), (byte) -1);
                                    } else if ((long) unitB * qty > Integer.MAX_VALUE || GameProtocol.currentMap2.getStat2((byte) 17) < (long) costs[1] + totalB) {
                                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362663), (byte) -1);
                                    } else if (this.game.controller != null) {
                                        // The dialog body lists the item name, quantity, totals
                                        // and computed costs, each behind a styled label and
                                        // separated by <BR> breaks.
                                        StringBuffer buffer = new StringBuffer()
                                                .append(StringTable.getStyledString(2131363809, 16435280) + ":")
                                                .append(item.itemName + "<BR>")
                                                .append(StringTable.getStyledString(2131363519, 16435280) + ":")
                                                .append(qty + "<BR>")
                                                .append(StringTable.getStyledString(2131363516, 16435280) + ":")
                                                .append(ParseUtil.formatCounts(totalA, 0, totalB, "", ",", false) + "<BR>")
                                                .append(StringTable.getStyledString(2131363239, 16435280) + ":")
                                                .append(ParseUtil.formatCounts(costs[0], 0, costs[1], "", ",", false) + "<BR>")
                                                .append(StringTable.getString(2131363075));

                                        // The unit values and quantity are passed separately, not
                                        // the totals shown in the dialog.
                                        List list = this.game.createWidgetPairWith(this.game.controller, item.itemId, (byte) item.category, (short) qty, unitA, unitB);
                                        this.game.controller.showDialog(null, buffer.toString(), list, (short) -1, true);
                                    }
                                }
                            } else {
                                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362641), (byte) -1);
                            }
                        } else {
                            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363432), (byte) -1);
                        }
                    }
                }
            }
        }
    }
}
