package com.zendarel.game.resources;

/**
 * Attribute IDs use type byte 0x01. tabStripEnabled is 0x7F010000, and tabLayout, though listed
 * first, is 0x7F010003.
 */
public final class R$attr {
	public static final int tabLayout = 2130771971;
	public static final int tabStripEnabled = 2130771968;
	public static final int tabStripLeft = 2130771969;
	public static final int tabStripRight = 2130771970;
}
