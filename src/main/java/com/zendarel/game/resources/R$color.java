package com.zendarel.game.resources;

/**
 * These fields are static final int constants, so Java copies each value into every class that
 * reads it at compile time. A changed ID reaches only callers that are recompiled with it. Fields
 * are sorted by name, not by value. The color IDs run without gaps from 0x7F060000
 * (demo_base_info, 2131099648) to 0x7F060061 (nd_gcsdk_floating_view_text, 2131099745), which is
 * 98 entries.
 */
public final class R$color {
	public static final int AppBackgroundColor = 2131099706;
	public static final int BgColor = 2131099712;
	public static final int TextColorBlack = 2131099707;
	public static final int TextColorBlue = 2131099709;
	public static final int TextColorGray = 2131099710;
	public static final int TextColorRed = 2131099711;
	public static final int TextColorWhite = 2131099708;
	public static final int ade_grey = 2131099725;
	/**
	 * The names ending in selector or color_list sit together at indices 0x56 to 0x5F, just below
	 * link_text_color_selector at 0x60. No two fields in this type may share a value, because a
	 * lookup by ID has to resolve to a single color.
	 */
	public static final int aj_cell_color_selector = 2131099734;
	public static final int aj_cell_detail_color_selector = 2131099735;
	public static final int aj_game_item_text_color_selector = 2131099736;
	public static final int aj_list_item_honor_des_selector = 2131099737;
	public static final int aj_list_item_main_title_selector = 2131099738;
	public static final int aj_list_item_sub_title_selector = 2131099739;
	public static final int aj_login_cancel_color_list = 2131099740;
	public static final int aj_login_ok_color_list = 2131099741;
	public static final int aj_text_color_selector = 2131099742;
	public static final int aj_titlebar_button_text_selector = 2131099743;
	/**
	 * The type byte is the second byte, so black is 2131099716 - 2131099648 = 68 = 0x44 within the
	 * color block.
	 */
	public static final int black = 2131099716;
	public static final int black_grey = 2131099723;
	public static final int blue = 2131099722;
	public static final int card = 2131099726;
	public static final int dark_green = 2131099713;
	public static final int dark_grey = 2131099724;
	public static final int dcn_black = 2131099666;
	public static final int dcn_charge_info_text = 2131099664;
	public static final int dcn_charge_line = 2131099662;
	public static final int dcn_help_chapter_first_level_title = 2131099668;
	public static final int dcn_henp_chapter_sencond_level_content = 2131099670;
	public static final int dcn_henp_chapter_sencond_level_title = 2131099669;
	public static final int dcn_hint = 2131099653;
	public static final int dcn_info_bg = 2131099656;
	public static final int dcn_info_button = 2131099659;
	public static final int dcn_info_hint_text = 2131099665;
	public static final int dcn_info_line = 2131099661;
	public static final int dcn_info_text = 2131099658;
	public static final int dcn_info_title_text = 2131099657;
	public static final int dcn_info_title_text_choosed = 2131099660;
	public static final int dcn_login_line = 2131099655;
	public static final int dcn_text_status = 2131099654;
	public static final int dcn_title_button_choosed = 2131099650;
	public static final int dcn_title_button_tag = 2131099652;
	public static final int dcn_title_button_unchoosed = 2131099651;
	public static final int dcn_transparent = 2131099663;
	public static final int dcn_white = 2131099667;
	public static final int demo_base_info = 2131099648;
	public static final int demo_btn_text = 2131099649;
	public static final int green = 2131099714;
	public static final int grey = 2131099717;
	public static final int light_grey = 2131099718;
	public static final int link_text_color_selector = 2131099744;
	public static final int nd3_account_register_agreement_color = 2131099687;
	public static final int nd3_background = 2131099673;
	public static final int nd3_balance_color = 2131099682;
	public static final int nd3_black = 2131099672;
	public static final int nd3_blue = 2131099674;
	public static final int nd3_btn_font_color = 2131099689;
	public static final int nd3_conform_pay_font_color = 2131099691;
	public static final int nd3_dark_blue = 2131099675;
	public static final int nd3_dark_color = 2131099692;
	public static final int nd3_font_color = 2131099690;
	public static final int nd3_hint = 2131099683;
	public static final int nd3_list_view_divider = 2131099681;
	public static final int nd3_list_view_item_bg_1 = 2131099685;
	public static final int nd3_list_view_item_bg_2 = 2131099686;
	public static final int nd3_network_error_color = 2131099694;
	public static final int nd3_orchid_color = 2131099700;
	public static final int nd3_pay_color = 2131099693;
	public static final int nd3_portrait_add_color = 2131099695;
	public static final int nd3_recharge_pay_record_bg_color = 2131099677;
	public static final int nd3_records_time_bg_color_1 = 2131099698;
	public static final int nd3_records_time_bg_color_2 = 2131099699;
	public static final int nd3_records_time_color = 2131099697;
	public static final int nd3_records_title_color = 2131099696;
	public static final int nd3_red = 2131099680;
	public static final int nd3_regist_greement_bg = 2131099688;
	public static final int nd3_user_setting_hint_color = 2131099676;
	public static final int nd3_white = 2131099671;
	public static final int nd_btn_font_color = 2131099679;
	public static final int nd_font_color = 2131099678;
	public static final int nd_gcsdk_android_white = 2131099702;
	public static final int nd_gcsdk_box_bg = 2131099705;
	public static final int nd_gcsdk_floating_view_text = 2131099745;
	public static final int nd_gcsdk_translucent = 2131099703;
	public static final int nd_gcsdk_transparent = 2131099704;
	public static final int nd_green = 2131099684;
	public static final int nd_orange_light = 2131099701;
	public static final int orange = 2131099720;
	public static final int red = 2131099715;
	public static final int wandou_font_color_black = 2131099730;
	public static final int wandou_font_color_grey = 2131099732;
	public static final int wandou_font_color_white = 2131099731;
	public static final int wandou_font_hint_color_grey = 2131099733;
	public static final int wandou_green = 2131099727;
	public static final int wandou_light_green = 2131099728;
	public static final int wandou_semi_transparent = 2131099729;
	public static final int white = 2131099721;
	public static final int xlight_grey = 2131099719;
}
