package com.zendarel.game.resources;

/**
 * Index constants point into TabWidget, so tabLayout = 3 selects 2130771971.
 */
public final class R$styleable {
    public static final int TabWidget_tabLayout = 3;
    public static final int TabWidget_tabStripEnabled = 0;
    public static final int TabWidget_tabStripLeft = 1;
    public static final int TabWidget_tabStripRight = 2;
    public static final int[] TabWidget = {2130771968, 2130771969, 2130771970, 2130771971};
}
