// Stand-in for the payment SDK's order (com.brarofen.paydef.WandouOrder), which can't be had.
package com.brarofen.paydef;

/**
 * One order: what is bought, its description and its price. The caller sets the trade number.
 */
public class WandouOrder {
    public String out_trade_no;
    private final String subject;
    private final String body;
    private final long price;

    public WandouOrder(String subject, String body, long price) {
        this.subject = subject;
        this.body = body;
        this.price = price;
    }
}
