package com.zendarel.game.resources;

/**
 * Each value is an Android resource ID laid out as 0xPPTTEEEE, meaning package byte, type byte and
 * entry index. All anim IDs share 0x7F04, so they run from 0x7F040000 to 0x7F040014, which is 21
 * entries.
 */
public final class R$anim {
	public static final int add_school_exp = 2130968576;
	public static final int alpha_animation = 2130968577;
	public static final int gifthilight = 2130968578;
	public static final int hilight = 2130968579;
	public static final int itemupgrade = 2130968580;
	public static final int loading = 2130968581;
	public static final int menu_in = 2130968582;
	public static final int menu_out = 2130968583;
	public static final int nd_flipin = 2130968584;
	public static final int nd_flipin_reverse = 2130968585;
	public static final int nd_flipout = 2130968586;
	public static final int nd_flipout_reverse = 2130968587;
	public static final int push_down_in = 2130968588;
	public static final int push_down_out = 2130968589;
	public static final int push_left_in = 2130968590;
	public static final int push_left_out = 2130968591;
	public static final int push_right_in = 2130968592;
	public static final int push_right_out = 2130968593;
	public static final int push_up_in = 2130968594;
	public static final int push_up_out = 2130968595;
	public static final int zsht_loading = 2130968596;
}
