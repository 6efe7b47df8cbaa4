/*
 * Validates an amount typed into a price panel and opens a confirmation dialog for it. The text is
 * capped at ten characters, parsed, and checked against the player's stat for this listener's
 * kind. The dialog text shows the formatted total plus a weekly rate share computed from a
 * calendar date. Its options are an ActionClickListener8 that carries out the request and a back
 * listener from HudView.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class BuyListener implements View.OnClickListener {
    private byte kind;
    private byte rate;
    private InputField input;
    private PriceInputPanel panel;

    BuyListener(PriceInputPanel id1, InputField rl1, byte b1, byte b2) {
        this.panel = id1;
        this.input = rl1;
        this.kind = b1;
        this.rate = b2;
    }

    @Override
    public final void onClick(View view1) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();

            if (this.input != null) {
                String text = this.input.getText().toString();
                // Length is measured on the untrimmed text, so spaces count toward the
                // ten-character limit.
                if (text.length() > 10) {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363432), (byte) -1);
                } else {
                    // If parsing yields the fallback 0, the amount <= 0 branch below reports it.
                    int amount = ParseUtil.parseIntSafe(text, 0);

                    if (amount <= 0) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363037), (byte) -1);
                    } else if (GameProtocol.currentMap2 != null) {
                        if (amount > GameProtocol.currentMap2.getStat2(this.kind)) {
                            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362660), (byte) -1);
                        } else if (this.panel.panelHost != null) {
                            String unitLabel = StringTable.getString(2131363507);
                            // Kind 17 uses its own unit word and every other kind uses the general
                            // label; the share suffix below makes the same split, but with a
                            // different word for kinds other than 17.
                            String unitName = (this.kind == 17) ? StringTable.getString(2131363509) : unitLabel;
                            String totalText = java.text.NumberFormat.getInstance().format(amount) + unitName;
                            byte c = this.rate;
                            java.util.Calendar calendar = new java.util.GregorianCalendar();

                            // A positive GameProtocol.deadlineTime fixes the date the share is
                            // based on; otherwise today's date in the device time zone is used.
                            if (GameProtocol.deadlineTime <= 0L) {
                                calendar.setTime(new java.util.Date());
                            } else {
                                calendar.setTime(new java.util.Date(GameProtocol.deadlineTime));
                            }

                            // Rate share prorated over the days left in the current week
                            int remainingDays = 7 - calendar.get(java.util.Calendar.DAY_OF_WEEK) + 1;
                            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so remainingDays
                            // is 7 on Sunday and 1 on Saturday. The product is divided by 100
                            // before the cast and then by 7, truncating each time: amount 1000 and
                            // rate 10 on a Wednesday give 4 × 10000 / 100 = 400, then 400 / 7 =
                            // 57.
                            int share = (int) ((long) (remainingDays * ((long) amount * c) / 100L) / 7L);
                            String shareText = java.text.NumberFormat.getInstance().format(share);
                            String warning = StringTable.getStringWithArgs(2131364628, totalText,
                                    (this.kind == 17)
                                            ? shareText + StringTable.getString(2131363509)
                                            : shareText + StringTable.getString(2131363508));

                            PriceInputPanel panel = this.panel;
                            byte kind2 = this.kind;

                            final java.util.ArrayList listeners = new java.util.ArrayList();
                            final int amount2 = amount;

                            listeners.add(new ActionClickListener8(panel, kind2, amount2));
                            listeners.add(HudView.createBackListener(this.panel.panelHost));

                            this.panel.panelHost.showDialog(this.panel.panelHost, warning, listeners, (short) -1, true);
                        }
                    }
                }
            }
        }
    }
}
