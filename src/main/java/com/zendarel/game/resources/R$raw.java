package com.zendarel.game.resources;

/**
 * Raw resource IDs are 0x7F05xxxx, with entries 0 to 3 in name order.
 */
public final class R$raw {
    public static final int bainaconfig = 2131034112;
    public static final int module = 2131034113;
    public static final int nd_res = 2131034114;
    public static final int upomp_bypay_click = 2131034115;
}
