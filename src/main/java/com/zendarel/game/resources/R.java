package com.zendarel.game.resources;

public final class R {

/**
 * Each value is an Android resource ID laid out as 0xPPTTEEEE, meaning package byte, type byte and
 * entry index. All anim IDs share 0x7F04, so they run from 0x7F040000 to 0x7F040014, which is 21
 * entries.
 */
	public static final class anim {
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

/**
 * Array IDs use type byte 0x0B. nd_gcsdk_operation_tips is entry 0, since 2131427328 = 0x7F0B0000.
 */
	public static final class array {
	public static final int game_cards_array = 2131427329;
	public static final int game_cards_array_codes = 2131427330;
	public static final int nd_gcsdk_operation_tips = 2131427328;
	}

/**
 * Attribute IDs use type byte 0x01. tabStripEnabled is 0x7F010000, and tabLayout, though listed
 * first, is 0x7F010003.
 */
	public static final class attr {
	public static final int tabLayout = 2130771971;
	public static final int tabStripEnabled = 2130771968;
	public static final int tabStripLeft = 2130771969;
	public static final int tabStripRight = 2130771970;
	}

/**
 * These fields are static final int constants, so Java copies each value into every class that
 * reads it at compile time. A changed ID reaches only callers that are recompiled with it. Fields
 * are sorted by name, not by value. The color IDs run without gaps from 0x7F060000
 * (demo_base_info, 2131099648) to 0x7F060061 (nd_gcsdk_floating_view_text, 2131099745), which is
 * 98 entries.
 */
	public static final class color {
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

/**
 * Dimension IDs use type byte 0x07 and, like the colors, have no gaps. tab_host_default_height is
 * 2131165184 = 0x7F070000 and wandoujia_payment_button_height is 2131165273 = 0x7F070059, giving
 * 90 entries from index 0 to 89. A new entry needs an unused index, or two names would resolve to
 * one dimension.
 */
	public static final class dimen {
	public static final int account_image_margin = 2131165233;
	public static final int account_label_margin = 2131165234;
	public static final int account_top_margin = 2131165232;
	public static final int game_icon_height = 2131165243;
	public static final int game_icon_margin_left = 2131165245;
	public static final int game_icon_margin_top = 2131165244;
	public static final int game_icon_width = 2131165242;
	public static final int game_purchase_item_name_margin_left = 2131165246;
	public static final int game_purchase_item_name_margin_top = 2131165247;
	public static final int game_purchase_item_price_margin_bottom = 2131165248;
	public static final int large_button_height = 2131165240;
	public static final int large_margin = 2131165237;
	public static final int large_text_size = 2131165221;
	public static final int login_normal_textSize = 2131165231;
	public static final int login_width = 2131165241;
	public static final int nd3_bind_phonenumber_paddingTop = 2131165192;
	public static final int nd3_btn_text_size = 2131165186;
	public static final int nd3_divider_height = 2131165187;
	public static final int nd3_image_size = 2131165193;
	public static final int nd3_item_divider = 2131165189;
	public static final int nd3_item_height = 2131165190;
	public static final int nd3_logout_text_size = 2131165191;
	public static final int nd3_margin_size = 2131165185;
	public static final int nd3_network_error_content_text_size = 2131165201;
	public static final int nd3_network_error_tip_text_size = 2131165200;
	public static final int nd3_option_item_marginLeft = 2131165188;
	public static final int nd3_option_margin_top = 2131165207;
	public static final int nd3_pay_password_tip_text_size = 2131165199;
	public static final int nd3_pay_service_text_size = 2131165198;
	public static final int nd3_pay_tip_text_size = 2131165197;
	public static final int nd3_platform_image_size = 2131165194;
	public static final int nd3_platform_image_size_large = 2131165196;
	public static final int nd3_platform_padding_size = 2131165195;
	public static final int nd3_portrait_add_text_size = 2131165202;
	public static final int nd3_records_time_text_size = 2131165206;
	public static final int nd3_records_title_text_size = 2131165205;
	public static final int nd3_register_agreement_text_size = 2131165203;
	public static final int nd3_register_sendsms_text_size = 2131165204;
	/**
	 * The digits in these names do not set their order. nd_10, nd_20 and nd_50 are entries 0x1E,
	 * 0x1C and 0x1D.
	 */
	public static final int nd_10 = 2131165214;
	public static final int nd_20 = 2131165212;
	public static final int nd_50 = 2131165213;
	public static final int nd_about_size = 2131165211;
	public static final int nd_goods_detail_size = 2131165210;
	public static final int nd_goods_flag_h = 2131165209;
	public static final int nd_goods_flag_w = 2131165208;
	public static final int normal_margin = 2131165239;
	/**
	 * normal_text_size is entry 36, because 2131165220 - 2131165184 = 36 = 0x24.
	 */
	public static final int normal_text_size = 2131165220;
	public static final int padding_large = 2131165217;
	public static final int padding_medium = 2131165216;
	public static final int padding_small = 2131165215;
	public static final int payment_button_height = 2131165252;
	public static final int payment_button_margin_right = 2131165253;
	public static final int payment_button_width = 2131165251;
	public static final int payment_description_margin_bottom = 2131165256;
	public static final int payment_icon_height = 2131165250;
	public static final int payment_icon_width = 2131165249;
	public static final int payment_list_divider_margin_top = 2131165257;
	public static final int payment_title_margin_left = 2131165254;
	public static final int payment_title_margin_top = 2131165255;
	public static final int search_box_height = 2131165223;
	public static final int small_margin = 2131165236;
	public static final int small_text_size = 2131165219;
	/**
	 * Index 0 of the dimension block belongs to this entry, not to the first name in alphabetical
	 * order.
	 */
	public static final int tab_host_default_height = 2131165184;
	public static final int text_size_big = 2131165228;
	public static final int text_size_huge = 2131165230;
	public static final int text_size_large = 2131165229;
	public static final int text_size_micro = 2131165225;
	public static final int text_size_normal = 2131165227;
	public static final int text_size_small = 2131165226;
	public static final int text_size_xmicro = 2131165224;
	public static final int wandoujia_game_card_purchase_page_margin_left = 2131165268;
	public static final int wandoujia_game_card_purchase_page_margin_right = 2131165269;
	public static final int wandoujia_game_card_selector_margin_left = 2131165267;
	public static final int wandoujia_game_card_type_label_height = 2131165266;
	public static final int wandoujia_payment_button_height = 2131165273;
	public static final int wandoujia_payment_button_width = 2131165272;
	public static final int wandoujia_payment_dialog_padding_bottom = 2131165265;
	public static final int wandoujia_payment_dialog_padding_left = 2131165262;
	public static final int wandoujia_payment_dialog_padding_right = 2131165263;
	public static final int wandoujia_payment_dialog_padding_top = 2131165264;
	public static final int wandoujia_payment_dialog_width = 2131165261;
	public static final int wandoujia_payment_list_margin_left = 2131165259;
	public static final int wandoujia_payment_list_margin_right = 2131165260;
	public static final int wandoujia_payment_prompt_height = 2131165258;
	public static final int wandoujia_recharge_card_purchase_page_margin_left = 2131165270;
	public static final int wandoujia_recharge_card_purchase_page_margin_right = 2131165271;
	public static final int xlarge_margin = 2131165238;
	public static final int xlarge_text_size = 2131165222;
	public static final int xsmall_margin = 2131165235;
	public static final int xsmall_text_size = 2131165218;
	}

/**
 * Drawable resource IDs for the Android resource table. Each value follows the platform layout
 * 0xPPTTEEEE: the package byte is 0x7F, the type byte is 0x02 for this class, and the last 16 bits
 * are the entry index. The first value, 2130837504, is 0x7F020000, which is entry 0. The last
 * value, 2130838839, is 0x7F020537, which is entry 1335. So the class holds 1336 consecutive
 * values, with no gaps and no value used twice. Every field is a compile-time constant, so the
 * Java compiler copies the number itself into each class that reads it. A class built against one
 * set of values keeps those numbers even if the values here change.
 */
	public static final class drawable {
    /**
     * Entries are numbered in the byte order of their names, one after another. This constant gets
     * entry 0 only because no name sorts before it. Adding or removing a drawable whose name sorts
     * earlier moves every later value by one. Anything that has to outlive a build should keep the
     * resource name, not the number. No value here is 0. The platform uses 0 for "no resource";
     * for example, Resources.getIdentifier returns 0 for an unknown name.
     */
    public static final int activated_background_holo_light = 2130837504;
    public static final int alipay_dialog_info = 2130837505;
    public static final int alipay_icon = 2130837506;
    public static final int ani_hilight1 = 2130837507;
    public static final int ani_hilight2 = 2130837508;
    /**
     * The ani_loading_ names end in single digits, so their name order matches their number order.
     * Here ani_loading_n = 2130837509 + (n - 1); for example, ani_loading_3 = 2130837509 + 2 =
     * 2130837511. This sum holds only while no other name sorts inside the run.
     */
    public static final int ani_loading_1 = 2130837509;
    public static final int ani_loading_2 = 2130837510;
    public static final int ani_loading_3 = 2130837511;
    public static final int ani_loading_4 = 2130837512;
    public static final int ani_loading_5 = 2130837513;
    /**
     * Sets 1 and 2 have four frames, 0 to 3, but set 3 has only 0 to 2. For the full sets,
     * aura_n_m = 2130837514 + 4*(n-1) + m; for example, aura_2_1 = 2130837514 + 4 + 1 =
     * 2130837519. The same formula gives 2130837525 for aura_3_3, and that value is back_game, not
     * an aura frame.
     */
    public static final int aura_1_0 = 2130837514;
    public static final int aura_1_1 = 2130837515;
    public static final int aura_1_2 = 2130837516;
    public static final int aura_1_3 = 2130837517;
    public static final int aura_2_0 = 2130837518;
    public static final int aura_2_1 = 2130837519;
    public static final int aura_2_2 = 2130837520;
    public static final int aura_2_3 = 2130837521;
    public static final int aura_3_0 = 2130837522;
    public static final int aura_3_1 = 2130837523;
    public static final int aura_3_2 = 2130837524;
    public static final int back_game = 2130837525;
    public static final int background = 2130837526;
    public static final int box_off = 2130837527;
    public static final int box_on = 2130837528;
    /**
     * btn_check_holo_light sorts before every btn_check_off_ and btn_check_on_ name because 'h' is
     * lower than 'o'. That is why its value, 2130837529, is below all the state images next to it.
     */
    public static final int btn_check_holo_light = 2130837529;
    public static final int btn_check_off_disabled_focused_holo_light = 2130837530;
    public static final int btn_check_off_disabled_holo_light = 2130837531;
    public static final int btn_check_off_focused_holo_light = 2130837532;
    public static final int btn_check_off_holo_light = 2130837533;
    public static final int btn_check_off_pressed_holo_light = 2130837534;
    public static final int btn_check_on_disabled_focused_holo_light = 2130837535;
    public static final int btn_check_on_disabled_holo_light = 2130837536;
    public static final int btn_check_on_focused_holo_light = 2130837537;
    public static final int btn_check_on_holo_light = 2130837538;
    public static final int btn_check_on_pressed_holo_light = 2130837539;
    public static final int btn_default_disabled_focused_holo_light = 2130837540;
    public static final int btn_default_disabled_holo_light = 2130837541;
    public static final int btn_default_focused_holo_light = 2130837542;
    public static final int btn_default_holo_light = 2130837543;
    public static final int btn_default_normal_holo_light = 2130837544;
    public static final int btn_default_pressed_holo_light = 2130837545;
    public static final int btn_grey_disabled_holo_light = 2130837546;
    public static final int btn_grey_normal_holo_light = 2130837547;
    public static final int btn_grey_pressed_holo_light = 2130837548;
    public static final int btn_radio_holo_light = 2130837549;
    public static final int btn_radio_off_disabled_focused_holo_light = 2130837550;
    public static final int btn_radio_off_disabled_holo_light = 2130837551;
    public static final int btn_radio_off_focused_holo_light = 2130837552;
    public static final int btn_radio_off_holo_light = 2130837553;
    public static final int btn_radio_off_pressed_holo_light = 2130837554;
    public static final int btn_radio_on_disabled_focused_holo_light = 2130837555;
    public static final int btn_radio_on_disabled_holo_light = 2130837556;
    public static final int btn_radio_on_focused_holo_light = 2130837557;
    public static final int btn_radio_on_holo_light = 2130837558;
    public static final int btn_radio_on_pressed_holo_light = 2130837559;
    public static final int credit_card_icon = 2130837560;
    /**
     * The dcn_ names run from 2130837561 to 2130837672, which is 112 consecutive entries. The Java
     * name must match the resource file name exactly, so references use each spelling as it stands
     * here.
     */
    public static final int dcn_anwser = 2130837561;
    public static final int dcn_back = 2130837562;
    public static final int dcn_back_choosed = 2130837563;
    public static final int dcn_bg_dialog = 2130837564;
    public static final int dcn_btn_help_normal = 2130837565;
    public static final int dcn_btn_help_pressed = 2130837566;
    public static final int dcn_btn_help_selector = 2130837567;
    public static final int dcn_btn_pay_normal = 2130837568;
    public static final int dcn_btn_pay_pressed = 2130837569;
    public static final int dcn_button_green = 2130837570;
    public static final int dcn_button_green_choosed = 2130837571;
    public static final int dcn_dj_logo = 2130837572;
    public static final int dcn_edit = 2130837573;
    public static final int dcn_edit_down = 2130837574;
    public static final int dcn_edit_up = 2130837575;
    public static final int dcn_error_icon = 2130837576;
    public static final int dcn_expand = 2130837577;
    public static final int dcn_floating_icon_normal = 2130837578;
    public static final int dcn_floating_icon_pressed = 2130837579;
    public static final int dcn_floating_menu_bg = 2130837580;
    public static final int dcn_floating_menu_center_normal = 2130837581;
    public static final int dcn_floating_menu_center_pressed = 2130837582;
    public static final int dcn_floating_menu_center_selector = 2130837583;
    public static final int dcn_floating_menu_hide_normal = 2130837584;
    public static final int dcn_floating_menu_hide_pressed = 2130837585;
    public static final int dcn_floating_menu_hide_selector = 2130837586;
    public static final int dcn_floating_menu_recharge_normal = 2130837587;
    public static final int dcn_floating_menu_recharge_pressed = 2130837588;
    public static final int dcn_floating_menu_recharge_selector = 2130837589;
    public static final int dcn_get_back_choosed = 2130837590;
    public static final int dcn_get_back_unchoosed = 2130837591;
    public static final int dcn_hide_user = 2130837592;
    public static final int dcn_icon_bg = 2130837593;
    public static final int dcn_icon_default = 2130837594;
    public static final int dcn_icon_freedback = 2130837595;
    public static final int dcn_icon_go = 2130837596;
    /**
     * The two-digit suffixes 11, 12, 21, 22, 31 and 32 are in numeric and name order at once, so
     * the six values run 2130837597 to 2130837602 with nothing between them.
     */
    public static final int dcn_icon_item_11 = 2130837597;
    public static final int dcn_icon_item_12 = 2130837598;
    public static final int dcn_icon_item_21 = 2130837599;
    public static final int dcn_icon_item_22 = 2130837600;
    public static final int dcn_icon_item_31 = 2130837601;
    public static final int dcn_icon_item_32 = 2130837602;
    public static final int dcn_icon_progress = 2130837603;
    public static final int dcn_icon_user = 2130837604;
    public static final int dcn_img_chapter_down_normal = 2130837605;
    public static final int dcn_img_chapter_down_pressed = 2130837606;
    public static final int dcn_img_chapter_down_selector = 2130837607;
    public static final int dcn_img_chapter_up_normal = 2130837608;
    public static final int dcn_img_chapter_up_pressed = 2130837609;
    public static final int dcn_img_chapter_up_selector = 2130837610;
    public static final int dcn_img_help_first_level_divider = 2130837611;
    public static final int dcn_img_help_second_level_divider = 2130837612;
    public static final int dcn_info_bg = 2130837613;
    public static final int dcn_info_title_line = 2130837614;
    public static final int dcn_line_listview = 2130837615;
    public static final int dcn_login_button_blue = 2130837616;
    public static final int dcn_login_button_blue_choosed = 2130837617;
    public static final int dcn_login_button_lh = 2130837618;
    public static final int dcn_login_button_lh_choosed = 2130837619;
    public static final int dcn_login_button_orange = 2130837620;
    public static final int dcn_login_button_orange_choosed = 2130837621;
    public static final int dcn_login_checkbox = 2130837622;
    public static final int dcn_login_checkbox_choosed = 2130837623;
    public static final int dcn_login_group = 2130837624;
    public static final int dcn_login_title_bg = 2130837625;
    public static final int dcn_login_title_button = 2130837626;
    public static final int dcn_login_title_tag = 2130837627;
    /**
     * dcn_logind sorts after every dcn_login_ name because '_' (0x5F) is lower than 'd' (0x64). So
     * dcn_login_title_tag gets 2130837627 and dcn_logind gets 2130837628.
     */
    public static final int dcn_logind = 2130837628;
    public static final int dcn_logind_bg = 2130837629;
    public static final int dcn_logo = 2130837630;
    public static final int dcn_money = 2130837631;
    public static final int dcn_msg_bg = 2130837632;
    public static final int dcn_open_user = 2130837633;
    public static final int dcn_password = 2130837634;
    public static final int dcn_pay_btn_selector = 2130837635;
    public static final int dcn_phone = 2130837636;
    public static final int dcn_progress = 2130837637;
    public static final int dcn_proving = 2130837638;
    public static final int dcn_proving_phone = 2130837639;
    public static final int dcn_proving_phone_choosed = 2130837640;
    public static final int dcn_proving_phone_invisible = 2130837641;
    public static final int dcn_question = 2130837642;
    public static final int dcn_retract = 2130837643;
    public static final int dcn_select_back = 2130837644;
    public static final int dcn_select_button_green = 2130837645;
    public static final int dcn_select_login_button_blue = 2130837646;
    public static final int dcn_select_login_button_lh = 2130837647;
    public static final int dcn_select_login_button_orange = 2130837648;
    public static final int dcn_select_login_button_proving = 2130837649;
    public static final int dcn_select_login_user_item = 2130837650;
    /**
     * The single-digit suffixes give dcn_star_n = 2130837651 + n for n from 0 to 5; for example,
     * dcn_star_3 = 2130837654. Using n = 6 would give 2130837657, which is dcn_title_game.
     */
    public static final int dcn_star_0 = 2130837651;
    public static final int dcn_star_1 = 2130837652;
    public static final int dcn_star_2 = 2130837653;
    public static final int dcn_star_3 = 2130837654;
    public static final int dcn_star_4 = 2130837655;
    public static final int dcn_star_5 = 2130837656;
    public static final int dcn_title_game = 2130837657;
    public static final int dcn_title_game_choosed = 2130837658;
    public static final int dcn_title_line = 2130837659;
    public static final int dcn_title_line_2 = 2130837660;
    public static final int dcn_title_line_choosed = 2130837661;
    public static final int dcn_title_main = 2130837662;
    public static final int dcn_title_main_choosed = 2130837663;
    public static final int dcn_title_more = 2130837664;
    public static final int dcn_title_more_choosed = 2130837665;
    public static final int dcn_title_msg = 2130837666;
    public static final int dcn_title_msg_choosed = 2130837667;
    public static final int dcn_transparent = 2130837668;
    public static final int dcn_user = 2130837669;
    public static final int dcn_user_delete = 2130837670;
    public static final int dcn_user_item_bg = 2130837671;
    public static final int dcn_user_item_choosed_bg = 2130837672;
    public static final int def_boy = 2130837673;
    public static final int def_girl = 2130837674;
    public static final int def_npc = 2130837675;
    public static final int divider = 2130837676;
    public static final int dr_btn_normal = 2130837677;
    public static final int dr_btn_press = 2130837678;
    public static final int edit_text_holo_light = 2130837679;
    public static final int game_card = 2130837680;
    public static final int gc_blogpreview_imagebg = 2130837681;
    /**
     * These names sort by character, not by number. So i_10 (2130837684) comes right after i_1,
     * and i_2 does not appear until 2130837694. Adding n to i_0 does not give i_n: i_0 + 2 is
     * i_10. The 29 names, 0 to 28, fill exactly 2130837682 to 2130837710.
     */
    public static final int i_0 = 2130837682;
    public static final int i_1 = 2130837683;
    public static final int i_10 = 2130837684;
    public static final int i_11 = 2130837685;
    public static final int i_12 = 2130837686;
    public static final int i_13 = 2130837687;
    public static final int i_14 = 2130837688;
    public static final int i_15 = 2130837689;
    public static final int i_16 = 2130837690;
    public static final int i_17 = 2130837691;
    public static final int i_18 = 2130837692;
    public static final int i_19 = 2130837693;
    public static final int i_2 = 2130837694;
    public static final int i_20 = 2130837695;
    public static final int i_21 = 2130837696;
    public static final int i_22 = 2130837697;
    public static final int i_23 = 2130837698;
    public static final int i_24 = 2130837699;
    public static final int i_25 = 2130837700;
    public static final int i_26 = 2130837701;
    public static final int i_27 = 2130837702;
    public static final int i_28 = 2130837703;
    public static final int i_3 = 2130837704;
    public static final int i_4 = 2130837705;
    public static final int i_5 = 2130837706;
    public static final int i_6 = 2130837707;
    public static final int i_7 = 2130837708;
    public static final int i_8 = 2130837709;
    public static final int i_9 = 2130837710;
    /**
     * ic_launcher sorts after i_9 because 'c' (0x63) is above '_' (0x5F). It sorts before icon
     * because '_' is below 'o'.
     */
    public static final int ic_launcher = 2130837711;
    public static final int icon = 2130837712;
    public static final int icon_assistant = 2130837713;
    public static final int icon_bag = 2130837714;
    public static final int icon_baoji_box = 2130837715;
    public static final int icon_bg = 2130837716;
    public static final int icon_bg2 = 2130837717;
    public static final int icon_bg_create = 2130837718;
    public static final int icon_bg_create_button = 2130837719;
    public static final int icon_bg_equit = 2130837720;
    public static final int icon_buff_up = 2130837721;
    public static final int icon_buttom_left = 2130837722;
    public static final int icon_button_bg = 2130837723;
    public static final int icon_buzu_apply = 2130837724;
    public static final int icon_buzu_donate = 2130837725;
    public static final int icon_buzu_enter = 2130837726;
    public static final int icon_buzu_flag = 2130837727;
    public static final int icon_buzu_look = 2130837728;
    public static final int icon_buzu_war = 2130837729;
    public static final int icon_chat_in_battle = 2130837730;
    public static final int icon_chushou_biaoti = 2130837731;
    public static final int icon_close = 2130837732;
    public static final int icon_control_mouse = 2130837733;
    public static final int icon_country = 2130837734;
    /**
     * icon_daoji2_box (2130837735) sorts before icon_daoji_box (2130837736) because '2' (0x32) is
     * below '_' (0x5F).
     */
    public static final int icon_daoji2_box = 2130837735;
    public static final int icon_daoji_box = 2130837736;
    public static final int icon_dcn = 2130837737;
    /**
     * With single digits, icon_digital_d = 2130837738 + d for d from 0 to 9; for example,
     * icon_digital_7 = 2130837745. An input of 10 would give 2130837748, which is icon_drop, so
     * the digit must stay within 0 to 9.
     */
    public static final int icon_digital_0 = 2130837738;
    public static final int icon_digital_1 = 2130837739;
    public static final int icon_digital_2 = 2130837740;
    public static final int icon_digital_3 = 2130837741;
    public static final int icon_digital_4 = 2130837742;
    public static final int icon_digital_5 = 2130837743;
    public static final int icon_digital_6 = 2130837744;
    public static final int icon_digital_7 = 2130837745;
    public static final int icon_digital_8 = 2130837746;
    public static final int icon_digital_9 = 2130837747;
    public static final int icon_drop = 2130837748;
    public static final int icon_duobi_wenzi = 2130837749;
    public static final int icon_escape2 = 2130837750;
    /**
     * Digits sort below '_', so icon_face_1, icon_face_10, icon_face_11 and icon_face_12 all come
     * before icon_face_1_0. The icon_face_n and icon_face_n_m names also interleave: icon_face_2
     * (2130837758) sits between icon_face_1_1 and icon_face_2_0. Neither series can be reached by
     * adding an offset to a base value.
     */
    public static final int icon_face = 2130837751;
    public static final int icon_face_1 = 2130837752;
    public static final int icon_face_10 = 2130837753;
    public static final int icon_face_11 = 2130837754;
    public static final int icon_face_12 = 2130837755;
    public static final int icon_face_1_0 = 2130837756;
    public static final int icon_face_1_1 = 2130837757;
    public static final int icon_face_2 = 2130837758;
    public static final int icon_face_2_0 = 2130837759;
    public static final int icon_face_2_1 = 2130837760;
    public static final int icon_face_3 = 2130837761;
    public static final int icon_face_3_0 = 2130837762;
    public static final int icon_face_3_1 = 2130837763;
    public static final int icon_face_4 = 2130837764;
    public static final int icon_face_5 = 2130837765;
    public static final int icon_face_6 = 2130837766;
    public static final int icon_face_7 = 2130837767;
    public static final int icon_face_8 = 2130837768;
    public static final int icon_face_9 = 2130837769;
    public static final int icon_fanhui = 2130837770;
    public static final int icon_fanji_wenzi = 2130837771;
    public static final int icon_getreward = 2130837772;
    public static final int icon_getrewardsuccess = 2130837773;
    /**
     * icon_gift1 to icon_gift4 and icon_gift_1 to icon_gift_4 are separate names with separate
     * values. The digit forms sort first, so icon_gift1 = 2130837775 and icon_gift_1 = 2130837779.
     */
    public static final int icon_gift = 2130837774;
    public static final int icon_gift1 = 2130837775;
    public static final int icon_gift2 = 2130837776;
    public static final int icon_gift3 = 2130837777;
    public static final int icon_gift4 = 2130837778;
    public static final int icon_gift_1 = 2130837779;
    public static final int icon_gift_2 = 2130837780;
    public static final int icon_gift_3 = 2130837781;
    public static final int icon_gift_4 = 2130837782;
    public static final int icon_goumai_biaoti = 2130837783;
    public static final int icon_gu = 2130837784;
    /**
     * With n from 1 to 3 and m from 0 to 1, the six values are consecutive: icon_hair_n_m =
     * 2130837785 + 2*(n-1) + m. For example, icon_hair_3_1 = 2130837785 + 4 + 1 = 2130837790.
     */
    public static final int icon_hair_1_0 = 2130837785;
    public static final int icon_hair_1_1 = 2130837786;
    public static final int icon_hair_2_0 = 2130837787;
    public static final int icon_hair_2_1 = 2130837788;
    public static final int icon_hair_3_0 = 2130837789;
    public static final int icon_hair_3_1 = 2130837790;
    public static final int icon_heart = 2130837791;
    public static final int icon_home = 2130837792;
    /**
     * Single digits again, so icon_hon_d = 2130837793 + d, covering 2130837793 to 2130837802. The
     * icon_lan and icon_lv runs below have the same shape.
     */
    public static final int icon_hon0 = 2130837793;
    public static final int icon_hon1 = 2130837794;
    public static final int icon_hon2 = 2130837795;
    public static final int icon_hon3 = 2130837796;
    public static final int icon_hon4 = 2130837797;
    public static final int icon_hon5 = 2130837798;
    public static final int icon_hon6 = 2130837799;
    public static final int icon_hon7 = 2130837800;
    public static final int icon_hon8 = 2130837801;
    public static final int icon_hon9 = 2130837802;
    public static final int icon_huadontiao = 2130837803;
    public static final int icon_huodonmingc = 2130837804;
    public static final int icon_icon_burn = 2130837805;
    public static final int icon_instance_finish = 2130837806;
    public static final int icon_instance_openning = 2130837807;
    public static final int icon_instance_reward = 2130837808;
    public static final int icon_instatnce_bg = 2130837809;
    public static final int icon_invite_player = 2130837810;
    /**
     * icon_item and icon_item2 come before icon_item_1 because '2' sorts below '_'. The
     * icon_item_n names cover 1 to 63 except 39, which is 62 values from 2130837813 (icon_item_1)
     * to 2130837874 (icon_item_9). Because 39 has no constant, icon_item_38 (2130837844) is
     * followed directly by icon_item_4 (2130837845). Any lookup by number has to treat 39 as
     * absent; Resources.getIdentifier returns 0 for a name with no resource.
     */
    public static final int icon_item = 2130837811;
    public static final int icon_item2 = 2130837812;
    public static final int icon_item_1 = 2130837813;
    public static final int icon_item_10 = 2130837814;
    public static final int icon_item_11 = 2130837815;
    public static final int icon_item_12 = 2130837816;
    public static final int icon_item_13 = 2130837817;
    public static final int icon_item_14 = 2130837818;
    public static final int icon_item_15 = 2130837819;
    public static final int icon_item_16 = 2130837820;
    public static final int icon_item_17 = 2130837821;
    public static final int icon_item_18 = 2130837822;
    public static final int icon_item_19 = 2130837823;
    public static final int icon_item_2 = 2130837824;
    public static final int icon_item_20 = 2130837825;
    public static final int icon_item_21 = 2130837826;
    public static final int icon_item_22 = 2130837827;
    public static final int icon_item_23 = 2130837828;
    public static final int icon_item_24 = 2130837829;
    public static final int icon_item_25 = 2130837830;
    public static final int icon_item_26 = 2130837831;
    public static final int icon_item_27 = 2130837832;
    public static final int icon_item_28 = 2130837833;
    public static final int icon_item_29 = 2130837834;
    public static final int icon_item_3 = 2130837835;
    public static final int icon_item_30 = 2130837836;
    public static final int icon_item_31 = 2130837837;
    public static final int icon_item_32 = 2130837838;
    public static final int icon_item_33 = 2130837839;
    public static final int icon_item_34 = 2130837840;
    public static final int icon_item_35 = 2130837841;
    public static final int icon_item_36 = 2130837842;
    public static final int icon_item_37 = 2130837843;
    public static final int icon_item_38 = 2130837844;
    public static final int icon_item_4 = 2130837845;
    public static final int icon_item_40 = 2130837846;
    public static final int icon_item_41 = 2130837847;
    public static final int icon_item_42 = 2130837848;
    public static final int icon_item_43 = 2130837849;
    public static final int icon_item_44 = 2130837850;
    public static final int icon_item_45 = 2130837851;
    public static final int icon_item_46 = 2130837852;
    public static final int icon_item_47 = 2130837853;
    public static final int icon_item_48 = 2130837854;
    public static final int icon_item_49 = 2130837855;
    public static final int icon_item_5 = 2130837856;
    public static final int icon_item_50 = 2130837857;
    public static final int icon_item_51 = 2130837858;
    public static final int icon_item_52 = 2130837859;
    public static final int icon_item_53 = 2130837860;
    public static final int icon_item_54 = 2130837861;
    public static final int icon_item_55 = 2130837862;
    public static final int icon_item_56 = 2130837863;
    public static final int icon_item_57 = 2130837864;
    public static final int icon_item_58 = 2130837865;
    public static final int icon_item_59 = 2130837866;
    public static final int icon_item_6 = 2130837867;
    public static final int icon_item_60 = 2130837868;
    public static final int icon_item_61 = 2130837869;
    public static final int icon_item_62 = 2130837870;
    public static final int icon_item_63 = 2130837871;
    public static final int icon_item_7 = 2130837872;
    public static final int icon_item_8 = 2130837873;
    public static final int icon_item_9 = 2130837874;
    public static final int icon_item_default = 2130837875;
    public static final int icon_item_free = 2130837876;
    /**
     * With single digits, icon_item_grade_g = 2130837876 + g for g from 1 to 5, and
     * icon_item_upgrade_u = 2130837881 + u for u from 1 to 3. An upgrade index of 4 would give
     * 2130837885, which is icon_jia.
     */
    public static final int icon_item_grade1 = 2130837877;
    public static final int icon_item_grade2 = 2130837878;
    public static final int icon_item_grade3 = 2130837879;
    public static final int icon_item_grade4 = 2130837880;
    public static final int icon_item_grade5 = 2130837881;
    public static final int icon_item_upgrade1 = 2130837882;
    public static final int icon_item_upgrade2 = 2130837883;
    public static final int icon_item_upgrade3 = 2130837884;
    public static final int icon_jia = 2130837885;
    public static final int icon_jia2 = 2130837886;
    public static final int icon_jian = 2130837887;
    public static final int icon_jian2 = 2130837888;
    /**
     * icon_jin is a prefix of icon_jin0, so it sorts first. That makes icon_jin0 = icon_jin + 1 =
     * 2130837890 and icon_jin9 = 2130837899. icon_jineng comes after icon_jin9 because digits sort
     * below letters.
     */
    public static final int icon_jin = 2130837889;
    public static final int icon_jin0 = 2130837890;
    public static final int icon_jin1 = 2130837891;
    public static final int icon_jin2 = 2130837892;
    public static final int icon_jin3 = 2130837893;
    public static final int icon_jin4 = 2130837894;
    public static final int icon_jin5 = 2130837895;
    public static final int icon_jin6 = 2130837896;
    public static final int icon_jin7 = 2130837897;
    public static final int icon_jin8 = 2130837898;
    public static final int icon_jin9 = 2130837899;
    public static final int icon_jineng = 2130837900;
    public static final int icon_jisi = 2130837901;
    public static final int icon_join_team = 2130837902;
    public static final int icon_kuaij_wenzi = 2130837903;
    public static final int icon_laixinfujian_wenzi = 2130837904;
    /**
     * icon_lan_d = 2130837905 + d for d from 0 to 9; for example, icon_lan4 = 2130837909.
     */
    public static final int icon_lan0 = 2130837905;
    public static final int icon_lan1 = 2130837906;
    public static final int icon_lan2 = 2130837907;
    public static final int icon_lan3 = 2130837908;
    public static final int icon_lan4 = 2130837909;
    public static final int icon_lan5 = 2130837910;
    public static final int icon_lan6 = 2130837911;
    public static final int icon_lan7 = 2130837912;
    public static final int icon_lan8 = 2130837913;
    public static final int icon_lan9 = 2130837914;
    public static final int icon_left = 2130837915;
    public static final int icon_level_bg = 2130837916;
    public static final int icon_lieshou = 2130837917;
    public static final int icon_lock_cangku = 2130837918;
    public static final int icon_login_logo = 2130837919;
    public static final int icon_login_reward_gu = 2130837920;
    public static final int icon_login_reward_ton = 2130837921;
    /**
     * icon_lv_d = 2130837922 + d for d from 0 to 9; for example, icon_lv9 = 2130837931.
     */
    public static final int icon_lv0 = 2130837922;
    public static final int icon_lv1 = 2130837923;
    public static final int icon_lv2 = 2130837924;
    public static final int icon_lv3 = 2130837925;
    public static final int icon_lv4 = 2130837926;
    public static final int icon_lv5 = 2130837927;
    public static final int icon_lv6 = 2130837928;
    public static final int icon_lv7 = 2130837929;
    public static final int icon_lv8 = 2130837930;
    public static final int icon_lv9 = 2130837931;
    public static final int icon_mail_back = 2130837932;
    public static final int icon_mail_expired = 2130837933;
    public static final int icon_mail_gm = 2130837934;
    public static final int icon_mail_pay = 2130837935;
    public static final int icon_mail_player = 2130837936;
    public static final int icon_mail_system = 2130837937;
    public static final int icon_mall = 2130837938;
    public static final int icon_mall_1 = 2130837939;
    public static final int icon_mall_2 = 2130837940;
    public static final int icon_map_bg = 2130837941;
    public static final int icon_map_pos = 2130837942;
    public static final int icon_marquee = 2130837943;
    public static final int icon_matrix_default = 2130837944;
    public static final int icon_meinv = 2130837945;
    public static final int icon_mission_accept = 2130837946;
    public static final int icon_mission_commit = 2130837947;
    public static final int icon_mission_finish = 2130837948;
    public static final int icon_mission_new = 2130837949;
    public static final int icon_near = 2130837950;
    public static final int icon_new_mail = 2130837951;
    public static final int icon_no_debuff = 2130837952;
    public static final int icon_notice = 2130837953;
    public static final int icon_notice_mm = 2130837954;
    /**
     * icon_pet, as a prefix, sorts before icon_pet_1. The numbered names cover 1 to 56 except 28
     * and 29, which is 54 values from 2130837956 to 2130838009. icon_pet_27 (2130837975) is
     * followed by icon_pet_3 (2130837976) and then icon_pet_30, so numbers 28 and 29 have no
     * constant.
     */
    public static final int icon_pet = 2130837955;
    public static final int icon_pet_1 = 2130837956;
    public static final int icon_pet_10 = 2130837957;
    public static final int icon_pet_11 = 2130837958;
    public static final int icon_pet_12 = 2130837959;
    public static final int icon_pet_13 = 2130837960;
    public static final int icon_pet_14 = 2130837961;
    public static final int icon_pet_15 = 2130837962;
    public static final int icon_pet_16 = 2130837963;
    public static final int icon_pet_17 = 2130837964;
    public static final int icon_pet_18 = 2130837965;
    public static final int icon_pet_19 = 2130837966;
    public static final int icon_pet_2 = 2130837967;
    public static final int icon_pet_20 = 2130837968;
    public static final int icon_pet_21 = 2130837969;
    public static final int icon_pet_22 = 2130837970;
    public static final int icon_pet_23 = 2130837971;
    public static final int icon_pet_24 = 2130837972;
    public static final int icon_pet_25 = 2130837973;
    public static final int icon_pet_26 = 2130837974;
    public static final int icon_pet_27 = 2130837975;
    public static final int icon_pet_3 = 2130837976;
    public static final int icon_pet_30 = 2130837977;
    public static final int icon_pet_31 = 2130837978;
    public static final int icon_pet_32 = 2130837979;
    public static final int icon_pet_33 = 2130837980;
    public static final int icon_pet_34 = 2130837981;
    public static final int icon_pet_35 = 2130837982;
    public static final int icon_pet_36 = 2130837983;
    public static final int icon_pet_37 = 2130837984;
    public static final int icon_pet_38 = 2130837985;
    public static final int icon_pet_39 = 2130837986;
    public static final int icon_pet_4 = 2130837987;
    public static final int icon_pet_40 = 2130837988;
    public static final int icon_pet_41 = 2130837989;
    public static final int icon_pet_42 = 2130837990;
    public static final int icon_pet_43 = 2130837991;
    public static final int icon_pet_44 = 2130837992;
    public static final int icon_pet_45 = 2130837993;
    public static final int icon_pet_46 = 2130837994;
    public static final int icon_pet_47 = 2130837995;
    public static final int icon_pet_48 = 2130837996;
    public static final int icon_pet_49 = 2130837997;
    public static final int icon_pet_5 = 2130837998;
    public static final int icon_pet_50 = 2130837999;
    public static final int icon_pet_51 = 2130838000;
    public static final int icon_pet_52 = 2130838001;
    public static final int icon_pet_53 = 2130838002;
    public static final int icon_pet_54 = 2130838003;
    public static final int icon_pet_55 = 2130838004;
    public static final int icon_pet_56 = 2130838005;
    public static final int icon_pet_6 = 2130838006;
    public static final int icon_pet_7 = 2130838007;
    public static final int icon_pet_8 = 2130838008;
    public static final int icon_pet_9 = 2130838009;
    /**
     * icon_pet_bg and the names after it sort past icon_pet_9 because letters sort above digits.
     * They therefore begin at 2130838010, right after the numbered run.
     */
    public static final int icon_pet_bg = 2130838010;
    public static final int icon_pet_hp = 2130838011;
    public static final int icon_pet_mp = 2130838012;
    public static final int icon_pet_value_bg = 2130838013;
    public static final int icon_player = 2130838014;
    public static final int icon_player_exp = 2130838015;
    public static final int icon_player_foot = 2130838016;
    public static final int icon_player_head_bg = 2130838017;
    public static final int icon_player_hp = 2130838018;
    public static final int icon_player_mp = 2130838019;
    public static final int icon_player_pointer = 2130838020;
    public static final int icon_player_value_bg = 2130838021;
    public static final int icon_qidon = 2130838022;
    public static final int icon_qidon1 = 2130838023;
    public static final int icon_qq_logout = 2130838024;
    public static final int icon_queren_mima = 2130838025;
    public static final int icon_radio = 2130838026;
    public static final int icon_radio2 = 2130838027;
    public static final int icon_ranking1 = 2130838028;
    public static final int icon_ranking2 = 2130838029;
    public static final int icon_ready = 2130838030;
    public static final int icon_reg_code = 2130838031;
    public static final int icon_renwumingc = 2130838032;
    public static final int icon_restart = 2130838033;
    public static final int icon_right = 2130838034;
    public static final int icon_selected = 2130838035;
    public static final int icon_shop = 2130838036;
    public static final int icon_shuaige = 2130838037;
    public static final int icon_shuru_box = 2130838038;
    /**
     * icon_skill_n runs from 9 to 76, which is 68 values from 2130838039 (icon_skill_10) to
     * 2130838106 (icon_skill_9). There is no constant for 1 to 8. icon_skill_9 sorts last because
     * its '9' is compared with the first digit of 10 to 76.
     */
    public static final int icon_skill_10 = 2130838039;
    public static final int icon_skill_11 = 2130838040;
    public static final int icon_skill_12 = 2130838041;
    public static final int icon_skill_13 = 2130838042;
    public static final int icon_skill_14 = 2130838043;
    public static final int icon_skill_15 = 2130838044;
    public static final int icon_skill_16 = 2130838045;
    public static final int icon_skill_17 = 2130838046;
    public static final int icon_skill_18 = 2130838047;
    public static final int icon_skill_19 = 2130838048;
    public static final int icon_skill_20 = 2130838049;
    public static final int icon_skill_21 = 2130838050;
    public static final int icon_skill_22 = 2130838051;
    public static final int icon_skill_23 = 2130838052;
    public static final int icon_skill_24 = 2130838053;
    public static final int icon_skill_25 = 2130838054;
    public static final int icon_skill_26 = 2130838055;
    public static final int icon_skill_27 = 2130838056;
    public static final int icon_skill_28 = 2130838057;
    public static final int icon_skill_29 = 2130838058;
    public static final int icon_skill_30 = 2130838059;
    public static final int icon_skill_31 = 2130838060;
    public static final int icon_skill_32 = 2130838061;
    public static final int icon_skill_33 = 2130838062;
    public static final int icon_skill_34 = 2130838063;
    public static final int icon_skill_35 = 2130838064;
    public static final int icon_skill_36 = 2130838065;
    public static final int icon_skill_37 = 2130838066;
    public static final int icon_skill_38 = 2130838067;
    public static final int icon_skill_39 = 2130838068;
    public static final int icon_skill_40 = 2130838069;
    public static final int icon_skill_41 = 2130838070;
    public static final int icon_skill_42 = 2130838071;
    public static final int icon_skill_43 = 2130838072;
    public static final int icon_skill_44 = 2130838073;
    public static final int icon_skill_45 = 2130838074;
    public static final int icon_skill_46 = 2130838075;
    public static final int icon_skill_47 = 2130838076;
    public static final int icon_skill_48 = 2130838077;
    public static final int icon_skill_49 = 2130838078;
    public static final int icon_skill_50 = 2130838079;
    public static final int icon_skill_51 = 2130838080;
    public static final int icon_skill_52 = 2130838081;
    public static final int icon_skill_53 = 2130838082;
    public static final int icon_skill_54 = 2130838083;
    public static final int icon_skill_55 = 2130838084;
    public static final int icon_skill_56 = 2130838085;
    public static final int icon_skill_57 = 2130838086;
    public static final int icon_skill_58 = 2130838087;
    public static final int icon_skill_59 = 2130838088;
    public static final int icon_skill_60 = 2130838089;
    public static final int icon_skill_61 = 2130838090;
    public static final int icon_skill_62 = 2130838091;
    public static final int icon_skill_63 = 2130838092;
    public static final int icon_skill_64 = 2130838093;
    public static final int icon_skill_65 = 2130838094;
    public static final int icon_skill_66 = 2130838095;
    public static final int icon_skill_67 = 2130838096;
    public static final int icon_skill_68 = 2130838097;
    public static final int icon_skill_69 = 2130838098;
    public static final int icon_skill_70 = 2130838099;
    public static final int icon_skill_71 = 2130838100;
    public static final int icon_skill_72 = 2130838101;
    public static final int icon_skill_73 = 2130838102;
    public static final int icon_skill_74 = 2130838103;
    public static final int icon_skill_75 = 2130838104;
    public static final int icon_skill_76 = 2130838105;
    public static final int icon_skill_9 = 2130838106;
    /**
     * The named skill icons start at 2130838107, after every numbered one, because letters sort
     * above digits.
     */
    public static final int icon_skill_active = 2130838107;
    public static final int icon_skill_att = 2130838108;
    public static final int icon_skill_def = 2130838109;
    public static final int icon_skill_default = 2130838110;
    public static final int icon_skill_passive = 2130838111;
    public static final int icon_skill_round = 2130838112;
    public static final int icon_skill_stress = 2130838113;
    public static final int icon_social = 2130838114;
    public static final int icon_split = 2130838115;
    public static final int icon_status_attr_down = 2130838116;
    public static final int icon_status_attr_up = 2130838117;
    public static final int icon_status_chao = 2130838118;
    public static final int icon_status_god = 2130838119;
    public static final int icon_status_hp = 2130838120;
    public static final int icon_status_mp = 2130838121;
    public static final int icon_status_no_magic = 2130838122;
    public static final int icon_status_no_physic = 2130838123;
    public static final int icon_status_poison = 2130838124;
    public static final int icon_status_silence = 2130838125;
    public static final int icon_status_stun = 2130838126;
    public static final int icon_sunhuai_zhuangtai = 2130838127;
    /**
     * icon_sunxi_n = 2130838127 + n for n from 1 to 5; for example, icon_sunxi5 = 2130838132.
     */
    public static final int icon_sunxi1 = 2130838128;
    public static final int icon_sunxi2 = 2130838129;
    public static final int icon_sunxi3 = 2130838130;
    public static final int icon_sunxi4 = 2130838131;
    public static final int icon_sunxi5 = 2130838132;
    public static final int icon_sw1 = 2130838133;
    public static final int icon_sw2 = 2130838134;
    public static final int icon_system = 2130838135;
    public static final int icon_taopao_wenzi = 2130838136;
    public static final int icon_tianjiafujian2_wenzi = 2130838137;
    public static final int icon_tijiaozhuce = 2130838138;
    public static final int icon_time_tag = 2130838139;
    /**
     * icon_tishi_n = 2130838139 + n for n from 1 to 4. An input of 5 would give 2130838144, which
     * is icon_ton.
     */
    public static final int icon_tishi1 = 2130838140;
    public static final int icon_tishi2 = 2130838141;
    public static final int icon_tishi3 = 2130838142;
    public static final int icon_tishi4 = 2130838143;
    public static final int icon_ton = 2130838144;
    public static final int icon_trade = 2130838145;
    /**
     * The icon_ui_1 to icon_ui_9 run has no 6 and no 8. icon_ui_5 = 2130838150, icon_ui_7 =
     * 2130838151 and icon_ui_9 = 2130838152. Adding (n - 1) to icon_ui_1 gives the right value
     * only for n from 1 to 5.
     */
    public static final int icon_ui_1 = 2130838146;
    public static final int icon_ui_2 = 2130838147;
    public static final int icon_ui_3 = 2130838148;
    public static final int icon_ui_4 = 2130838149;
    public static final int icon_ui_5 = 2130838150;
    public static final int icon_ui_7 = 2130838151;
    public static final int icon_ui_9 = 2130838152;
    public static final int icon_ui_activities = 2130838153;
    public static final int icon_ui_arrow_down = 2130838154;
    public static final int icon_ui_arrow_left = 2130838155;
    public static final int icon_ui_arrow_right = 2130838156;
    public static final int icon_ui_arrow_up = 2130838157;
    public static final int icon_ui_arrowheadleft = 2130838158;
    public static final int icon_ui_arrowheadright = 2130838159;
    public static final int icon_ui_arrowsquare = 2130838160;
    public static final int icon_ui_arrowsquare3 = 2130838161;
    public static final int icon_ui_attributebox = 2130838162;
    public static final int icon_ui_baoxiang = 2130838163;
    public static final int icon_ui_bloodbox = 2130838164;
    public static final int icon_ui_bone = 2130838165;
    public static final int icon_ui_bottom = 2130838166;
    public static final int icon_ui_box = 2130838167;
    public static final int icon_ui_boxdecoration1 = 2130838168;
    public static final int icon_ui_boxdecoration2 = 2130838169;
    public static final int icon_ui_changemoney = 2130838170;
    public static final int icon_ui_character = 2130838171;
    public static final int icon_ui_charactercreate = 2130838172;
    public static final int icon_ui_characterdelete = 2130838173;
    public static final int icon_ui_characterselect = 2130838174;
    /**
     * icon_ui_click_n = 2130838174 + n for n from 1 to 3. The same pattern holds for icon_ui_hua_n
     * = 2130838187 + n and icon_ui_lightcircle_n = 2130838218 + n.
     */
    public static final int icon_ui_click1 = 2130838175;
    public static final int icon_ui_click2 = 2130838176;
    public static final int icon_ui_click3 = 2130838177;
    public static final int icon_ui_clock = 2130838178;
    public static final int icon_ui_closeall = 2130838179;
    public static final int icon_ui_cloudleft = 2130838180;
    public static final int icon_ui_cloudright = 2130838181;
    public static final int icon_ui_consumption2 = 2130838182;
    public static final int icon_ui_copper = 2130838183;
    public static final int icon_ui_finger = 2130838184;
    public static final int icon_ui_forum = 2130838185;
    public static final int icon_ui_gold = 2130838186;
    public static final int icon_ui_gray = 2130838187;
    public static final int icon_ui_hua1 = 2130838188;
    public static final int icon_ui_hua2 = 2130838189;
    public static final int icon_ui_hua3 = 2130838190;
    public static final int icon_ui_huodong = 2130838191;
    public static final int icon_ui_husband = 2130838192;
    /**
     * icon_ui_innerspring_n = 2130838192 + n for n from 1 to 8; for example, icon_ui_innerspring8
     * = 2130838200.
     */
    public static final int icon_ui_innerspring1 = 2130838193;
    public static final int icon_ui_innerspring2 = 2130838194;
    public static final int icon_ui_innerspring3 = 2130838195;
    public static final int icon_ui_innerspring4 = 2130838196;
    public static final int icon_ui_innerspring5 = 2130838197;
    public static final int icon_ui_innerspring6 = 2130838198;
    public static final int icon_ui_innerspring7 = 2130838199;
    public static final int icon_ui_innerspring8 = 2130838200;
    /**
     * A name with an added digit sorts right after its shorter prefix. So
     * icon_ui_innertab_selected1 is one above icon_ui_innertab_selected, and the same holds for
     * the unselected pair.
     */
    public static final int icon_ui_innertab_selected = 2130838201;
    public static final int icon_ui_innertab_selected1 = 2130838202;
    public static final int icon_ui_innertab_unselected = 2130838203;
    public static final int icon_ui_innertab_unselected1 = 2130838204;
    public static final int icon_ui_join = 2130838205;
    /**
     * icon_ui_kong_n = 2130838205 + n for n from 1 to 6. An input of 7 would give 2130838212,
     * which is icon_ui_leavebutton.
     */
    public static final int icon_ui_kong1 = 2130838206;
    public static final int icon_ui_kong2 = 2130838207;
    public static final int icon_ui_kong3 = 2130838208;
    public static final int icon_ui_kong4 = 2130838209;
    public static final int icon_ui_kong5 = 2130838210;
    public static final int icon_ui_kong6 = 2130838211;
    public static final int icon_ui_leavebutton = 2130838212;
    public static final int icon_ui_levelbox = 2130838213;
    public static final int icon_ui_lianhua = 2130838214;
    public static final int icon_ui_lianhua1 = 2130838215;
    public static final int icon_ui_lianhua2 = 2130838216;
    public static final int icon_ui_lianhua3 = 2130838217;
    public static final int icon_ui_light = 2130838218;
    public static final int icon_ui_lightcircle1 = 2130838219;
    public static final int icon_ui_lightcircle2 = 2130838220;
    public static final int icon_ui_lightcircle3 = 2130838221;
    public static final int icon_ui_lock = 2130838222;
    public static final int icon_ui_love = 2130838223;
    public static final int icon_ui_moneytable = 2130838224;
    public static final int icon_ui_notice = 2130838225;
    public static final int icon_ui_recharge = 2130838226;
    public static final int icon_ui_recommend = 2130838227;
    public static final int icon_ui_roker = 2130838228;
    public static final int icon_ui_rokerbg = 2130838229;
    public static final int icon_ui_sendmessage = 2130838230;
    public static final int icon_ui_serverchoose = 2130838231;
    public static final int icon_ui_shaizi = 2130838232;
    public static final int icon_ui_skill = 2130838233;
    public static final int icon_ui_skillleft = 2130838234;
    public static final int icon_ui_skillright = 2130838235;
    public static final int icon_ui_skilltable = 2130838236;
    public static final int icon_ui_skilltable2 = 2130838237;
    public static final int icon_ui_skipanimation = 2130838238;
    public static final int icon_ui_sp2 = 2130838239;
    /**
     * icon_ui_spring_n = 2130838239 + n for n from 1 to 8; for example, icon_ui_spring8 =
     * 2130838247.
     */
    public static final int icon_ui_spring1 = 2130838240;
    public static final int icon_ui_spring2 = 2130838241;
    public static final int icon_ui_spring3 = 2130838242;
    public static final int icon_ui_spring4 = 2130838243;
    public static final int icon_ui_spring5 = 2130838244;
    public static final int icon_ui_spring6 = 2130838245;
    public static final int icon_ui_spring7 = 2130838246;
    public static final int icon_ui_spring8 = 2130838247;
    public static final int icon_ui_starempty = 2130838248;
    public static final int icon_ui_starfull = 2130838249;
    public static final int icon_ui_tab_selected = 2130838250;
    public static final int icon_ui_tab_unselected = 2130838251;
    public static final int icon_ui_task4 = 2130838252;
    public static final int icon_ui_tishi = 2130838253;
    public static final int icon_ui_tishi2 = 2130838254;
    public static final int icon_ui_tishi3 = 2130838255;
    public static final int icon_ui_tishi4 = 2130838256;
    public static final int icon_ui_tongbi = 2130838257;
    public static final int icon_ui_troops4 = 2130838258;
    public static final int icon_ui_uc = 2130838259;
    public static final int icon_ui_weapons = 2130838260;
    public static final int icon_ui_wife = 2130838261;
    /**
     * icon_ui_yellow_n = 2130838261 + n for n from 1 to 8; for example, icon_ui_yellow8 =
     * 2130838269.
     */
    public static final int icon_ui_yellow1 = 2130838262;
    public static final int icon_ui_yellow2 = 2130838263;
    public static final int icon_ui_yellow3 = 2130838264;
    public static final int icon_ui_yellow4 = 2130838265;
    public static final int icon_ui_yellow5 = 2130838266;
    public static final int icon_ui_yellow6 = 2130838267;
    public static final int icon_ui_yellow7 = 2130838268;
    public static final int icon_ui_yellow8 = 2130838269;
    public static final int icon_xiala = 2130838270;
    public static final int icon_xiala2 = 2130838271;
    public static final int icon_xiazaicao = 2130838272;
    public static final int icon_xiazaitiao = 2130838273;
    public static final int icon_xuanzhong = 2130838274;
    public static final int icon_youxian = 2130838275;
    public static final int icon_youxian_anxia = 2130838276;
    public static final int icon_yuandian2 = 2130838277;
    public static final int icon_zhandou_zhuangtai = 2130838278;
    public static final int icon_zhandoujieshu = 2130838279;
    public static final int icon_zhandoushengli = 2130838280;
    public static final int icon_zhandoushibai = 2130838281;
    public static final int icon_zhanshi = 2130838282;
    public static final int icon_zidon = 2130838283;
    public static final int icon_zidon2 = 2130838284;
    public static final int info = 2130838285;
    public static final int infoicon = 2130838286;
    /**
     * The trailing underscore is part of the resource name, so every reference must include it.
     */
    public static final int input_box_ = 2130838287;
    public static final int item_background_holo_light = 2130838288;
    public static final int known_btn_normal = 2130838289;
    public static final int known_btn_press = 2130838290;
    public static final int layout_border = 2130838291;
    public static final int list_activated_holo = 2130838292;
    public static final int list_focused_holo = 2130838293;
    public static final int list_longpressed_holo = 2130838294;
    public static final int list_pressed_holo_light = 2130838295;
    public static final int list_selector_background_transition_holo_light = 2130838296;
    public static final int list_selector_disabled_holo_light = 2130838297;
    public static final int list_selector_holo_light = 2130838298;
    public static final int logo0 = 2130838299;
    public static final int logo1 = 2130838300;
    /**
     * With n from 1 to 8 and m from 0 to 1, map_n_m = 2130838301 + 2*(n-1) + m. For example,
     * map_8_1 = 2130838301 + 14 + 1 = 2130838316. The next value, 2130838317, is map_block.
     */
    public static final int map_1_0 = 2130838301;
    public static final int map_1_1 = 2130838302;
    public static final int map_2_0 = 2130838303;
    public static final int map_2_1 = 2130838304;
    public static final int map_3_0 = 2130838305;
    public static final int map_3_1 = 2130838306;
    public static final int map_4_0 = 2130838307;
    public static final int map_4_1 = 2130838308;
    public static final int map_5_0 = 2130838309;
    public static final int map_5_1 = 2130838310;
    public static final int map_6_0 = 2130838311;
    public static final int map_6_1 = 2130838312;
    public static final int map_7_0 = 2130838313;
    public static final int map_7_1 = 2130838314;
    public static final int map_8_0 = 2130838315;
    public static final int map_8_1 = 2130838316;
    public static final int map_block = 2130838317;
    public static final int map_road = 2130838318;
    /**
     * Every nd3_ name sorts before every nd_ name because '3' (0x33) is below '_' (0x5F). The nd3_
     * run ends at 2130838459 with nd3_white_bg, and nd_ad starts at 2130838460.
     */
    public static final int nd3_3rd_platform_icon = 2130838319;
    public static final int nd3_3rd_platform_icon_more = 2130838320;
    public static final int nd3_91 = 2130838321;
    public static final int nd3_achieve = 2130838322;
    public static final int nd3_achievement_lock = 2130838323;
    public static final int nd3_activity_action_above_bg = 2130838324;
    public static final int nd3_add = 2130838325;
    public static final int nd3_agreement_logo = 2130838326;
    public static final int nd3_app_icon_default = 2130838327;
    public static final int nd3_background = 2130838328;
    public static final int nd3_background_xml = 2130838329;
    public static final int nd3_banner = 2130838330;
    public static final int nd3_banner_bg = 2130838331;
    public static final int nd3_banner_logo = 2130838332;
    public static final int nd3_bbs_icon = 2130838333;
    public static final int nd3_bg = 2130838334;
    public static final int nd3_bizarre_image = 2130838335;
    public static final int nd3_bk1 = 2130838336;
    public static final int nd3_bm = 2130838337;
    public static final int nd3_bnt_01 = 2130838338;
    public static final int nd3_bnt_zhuxiao = 2130838339;
    public static final int nd3_bottom_bar_bg = 2130838340;
    public static final int nd3_button = 2130838341;
    public static final int nd3_button1 = 2130838342;
    public static final int nd3_button2 = 2130838343;
    public static final int nd3_button_02 = 2130838344;
    public static final int nd3_button_130_01 = 2130838345;
    public static final int nd3_button_130_03 = 2130838346;
    public static final int nd3_button_278 = 2130838347;
    public static final int nd3_button_action = 2130838348;
    public static final int nd3_button_bg_02 = 2130838349;
    public static final int nd3_button_bg_02_press = 2130838350;
    public static final int nd3_button_bg_dis = 2130838351;
    public static final int nd3_button_bg_dis02 = 2130838352;
    public static final int nd3_button_logout = 2130838353;
    public static final int nd3_button_long = 2130838354;
    public static final int nd3_button_long_press = 2130838355;
    public static final int nd3_button_old = 2130838356;
    public static final int nd3_button_radio = 2130838357;
    public static final int nd3_button_x = 2130838358;
    public static final int nd3_button_x1 = 2130838359;
    public static final int nd3_check_yes = 2130838360;
    public static final int nd3_checkbox_button = 2130838361;
    public static final int nd3_close = 2130838362;
    public static final int nd3_default_portrait = 2130838363;
    public static final int nd3_default_portrait_big = 2130838364;
    public static final int nd3_friend_del_button = 2130838365;
    public static final int nd3_friend_section_bg = 2130838366;
    public static final int nd3_game_detail = 2130838367;
    public static final int nd3_game_error_bg = 2130838368;
    public static final int nd3_game_face = 2130838369;
    public static final int nd3_game_head = 2130838370;
    public static final int nd3_head_bg = 2130838371;
    public static final int nd3_headbar = 2130838372;
    public static final int nd3_horizontal_line = 2130838373;
    public static final int nd3_icon11 = 2130838374;
    public static final int nd3_icon12 = 2130838375;
    public static final int nd3_icon_01 = 2130838376;
    public static final int nd3_icon_05 = 2130838377;
    public static final int nd3_icon_06 = 2130838378;
    public static final int nd3_icon_07 = 2130838379;
    public static final int nd3_icon_08 = 2130838380;
    public static final int nd3_icon_21 = 2130838381;
    public static final int nd3_icon_22 = 2130838382;
    public static final int nd3_icon_error = 2130838383;
    public static final int nd3_icon_more01 = 2130838384;
    public static final int nd3_icon_more02 = 2130838385;
    public static final int nd3_icon_more03 = 2130838386;
    public static final int nd3_icon_more04 = 2130838387;
    public static final int nd3_icon_more05 = 2130838388;
    public static final int nd3_icon_more06 = 2130838389;
    public static final int nd3_icon_point = 2130838390;
    public static final int nd3_icon_selected = 2130838391;
    public static final int nd3_image81 = 2130838392;
    public static final int nd3_image82 = 2130838393;
    public static final int nd3_image_48_bg = 2130838394;
    public static final int nd3_input_1 = 2130838395;
    public static final int nd3_input_2 = 2130838396;
    public static final int nd3_input_bg = 2130838397;
    public static final int nd3_input_gray = 2130838398;
    public static final int nd3_inputbox_bg1 = 2130838399;
    public static final int nd3_invite_image = 2130838400;
    public static final int nd3_leaderboard_default = 2130838401;
    public static final int nd3_line = 2130838402;
    public static final int nd3_list_bg = 2130838403;
    public static final int nd3_list_separator = 2130838404;
    public static final int nd3_mainfriend_1 = 2130838405;
    public static final int nd3_mainfriend_2 = 2130838406;
    public static final int nd3_maingame_1 = 2130838407;
    public static final int nd3_maingame_2 = 2130838408;
    public static final int nd3_mainmessage_1 = 2130838409;
    public static final int nd3_mainmessage_2 = 2130838410;
    public static final int nd3_mainmore_1 = 2130838411;
    public static final int nd3_mainmore_2 = 2130838412;
    public static final int nd3_mainpage_1 = 2130838413;
    public static final int nd3_mainpage_2 = 2130838414;
    public static final int nd3_message_item_1_bg = 2130838415;
    public static final int nd3_message_item_2_bg = 2130838416;
    public static final int nd3_mood_bg = 2130838417;
    public static final int nd3_msge_friend = 2130838418;
    public static final int nd3_msge_owen = 2130838419;
    public static final int nd3_new_message = 2130838420;
    public static final int nd3_new_message_flag = 2130838421;
    public static final int nd3_pay_checkbox_button = 2130838422;
    public static final int nd3_platform_logo = 2130838423;
    public static final int nd3_portrait_edit_bg = 2130838424;
    public static final int nd3_progress_large = 2130838425;
    /**
     * nd3_rank_n = 2130838425 + n for n from 1 to 3. The choice-button names follow because
     * letters sort above digits.
     */
    public static final int nd3_rank_1 = 2130838426;
    public static final int nd3_rank_2 = 2130838427;
    public static final int nd3_rank_3 = 2130838428;
    public static final int nd3_rank_choice_left_1 = 2130838429;
    public static final int nd3_rank_choice_left_2 = 2130838430;
    public static final int nd3_rank_choice_left_btn_bg = 2130838431;
    public static final int nd3_rank_choice_middle_1 = 2130838432;
    public static final int nd3_rank_choice_middle_2 = 2130838433;
    public static final int nd3_rank_choice_middle_btn_bg = 2130838434;
    public static final int nd3_rank_choice_right_1 = 2130838435;
    public static final int nd3_rank_choice_right_2 = 2130838436;
    public static final int nd3_rank_choice_right_btn_bg = 2130838437;
    public static final int nd3_rank_image = 2130838438;
    public static final int nd3_redbtn = 2130838439;
    public static final int nd3_redbtn_down = 2130838440;
    public static final int nd3_regist_checked = 2130838441;
    public static final int nd3_round_bg = 2130838442;
    public static final int nd3_search_edit_bg = 2130838443;
    public static final int nd3_search_edit_left = 2130838444;
    public static final int nd3_search_layout_bg = 2130838445;
    public static final int nd3_showplayer = 2130838446;
    public static final int nd3_square_checkbox_button = 2130838447;
    public static final int nd3_switch_image = 2130838448;
    public static final int nd3_switch_image_white = 2130838449;
    public static final int nd3_title_bar_action_btn = 2130838450;
    public static final int nd3_title_bar_action_btn_pressed = 2130838451;
    public static final int nd3_title_bar_action_btn_xml = 2130838452;
    public static final int nd3_title_bar_bg = 2130838453;
    public static final int nd3_title_bar_return_btn = 2130838454;
    public static final int nd3_title_bar_return_btn_pressed = 2130838455;
    public static final int nd3_title_bar_return_btn_xml = 2130838456;
    public static final int nd3_user_item_bg = 2130838457;
    public static final int nd3_vertical_line = 2130838458;
    public static final int nd3_white_bg = 2130838459;
    public static final int nd_ad = 2130838460;
    public static final int nd_blue = 2130838461;
    public static final int nd_blue1 = 2130838462;
    public static final int nd_blue2 = 2130838463;
    public static final int nd_book = 2130838464;
    public static final int nd_btn_add = 2130838465;
    public static final int nd_btn_add_press = 2130838466;
    public static final int nd_btn_buy = 2130838467;
    public static final int nd_btn_buy_press = 2130838468;
    public static final int nd_btn_reduce = 2130838469;
    public static final int nd_btn_reduce_press = 2130838470;
    public static final int nd_button_action_add = 2130838471;
    public static final int nd_button_action_buy = 2130838472;
    public static final int nd_button_action_reduce = 2130838473;
    public static final int nd_c_blur = 2130838474;
    public static final int nd_c_blur1 = 2130838475;
    public static final int nd_c_blur2 = 2130838476;
    public static final int nd_change_account = 2130838477;
    public static final int nd_direct_login = 2130838478;
    public static final int nd_direct_logo = 2130838479;
    public static final int nd_download = 2130838480;
    public static final int nd_download_1 = 2130838481;
    public static final int nd_download_2 = 2130838482;
    public static final int nd_flip_bg = 2130838483;
    public static final int nd_gamecoin = 2130838484;
    public static final int nd_gc_web_btn_back = 2130838485;
    public static final int nd_gc_web_btn_forward = 2130838486;
    public static final int nd_gc_web_btn_refresh = 2130838487;
    public static final int nd_gc_web_btn_return = 2130838488;
    public static final int nd_gcsdk_bezel_border = 2130838489;
    public static final int nd_gcsdk_bezel_mask = 2130838490;
    public static final int nd_gcsdk_bg_tips = 2130838491;
    public static final int nd_gcsdk_box_bg = 2130838492;
    public static final int nd_gcsdk_box_btn_bg = 2130838493;
    public static final int nd_gcsdk_box_close = 2130838494;
    public static final int nd_gcsdk_box_label_bg = 2130838495;
    public static final int nd_gcsdk_box_logo = 2130838496;
    public static final int nd_gcsdk_box_tit_bg = 2130838497;
    public static final int nd_gcsdk_box_title_line = 2130838498;
    public static final int nd_gcsdk_exit_txt_bg = 2130838499;
    public static final int nd_gcsdk_floating_view_back_left = 2130838500;
    public static final int nd_gcsdk_floating_view_back_right = 2130838501;
    public static final int nd_gcsdk_floating_view_feedback = 2130838502;
    public static final int nd_gcsdk_floating_view_feedback1 = 2130838503;
    public static final int nd_gcsdk_floating_view_feedback2 = 2130838504;
    public static final int nd_gcsdk_floating_view_forum = 2130838505;
    public static final int nd_gcsdk_floating_view_forum1 = 2130838506;
    public static final int nd_gcsdk_floating_view_forum2 = 2130838507;
    public static final int nd_gcsdk_floating_view_gamecenter = 2130838508;
    public static final int nd_gcsdk_floating_view_gamecenter1 = 2130838509;
    public static final int nd_gcsdk_floating_view_gamecenter2 = 2130838510;
    public static final int nd_gcsdk_floating_view_icon = 2130838511;
    public static final int nd_gcsdk_floating_view_icon_left = 2130838512;
    public static final int nd_gcsdk_floating_view_icon_right = 2130838513;
    public static final int nd_gcsdk_floating_view_icon_welt = 2130838514;
    public static final int nd_gcsdk_floating_view_more = 2130838515;
    public static final int nd_gcsdk_floating_view_more1 = 2130838516;
    public static final int nd_gcsdk_floating_view_more2 = 2130838517;
    public static final int nd_gcsdk_floating_view_msg = 2130838518;
    public static final int nd_gcsdk_floating_view_msg1 = 2130838519;
    public static final int nd_gcsdk_floating_view_msg2 = 2130838520;
    public static final int nd_gcsdk_floating_view_num_bg = 2130838521;
    public static final int nd_gcsdk_floating_view_toolbar_bg_left = 2130838522;
    public static final int nd_gcsdk_floating_view_toolbar_bg_right = 2130838523;
    public static final int nd_gcsdk_gamecenter_default = 2130838524;
    public static final int nd_gcsdk_gamezone_default = 2130838525;
    public static final int nd_gcsdk_gc_logo_default = 2130838526;
    public static final int nd_gcsdk_image_default = 2130838527;
    public static final int nd_gcsdk_label_bg = 2130838528;
    public static final int nd_gcsdk_loading_bg = 2130838529;
    public static final int nd_gcsdk_loading_logo = 2130838530;
    public static final int nd_gcsdk_loading_pot_1 = 2130838531;
    public static final int nd_gcsdk_loading_pot_2 = 2130838532;
    public static final int nd_gcsdk_web_btn_back_normal = 2130838533;
    public static final int nd_gcsdk_web_btn_back_pressed = 2130838534;
    public static final int nd_gcsdk_web_btn_forward_normal = 2130838535;
    public static final int nd_gcsdk_web_btn_forward_pressed = 2130838536;
    public static final int nd_gcsdk_web_btn_refresh_normal = 2130838537;
    public static final int nd_gcsdk_web_btn_refresh_pressed = 2130838538;
    public static final int nd_gcsdk_web_btn_return_normal = 2130838539;
    public static final int nd_gcsdk_web_btn_return_pressed = 2130838540;
    public static final int nd_gcsdk_web_line = 2130838541;
    public static final int nd_gcsdk_web_title_bg = 2130838542;
    public static final int nd_goods_count_input_bg = 2130838543;
    public static final int nd_goods_default = 2130838544;
    public static final int nd_goods_detail_default = 2130838545;
    public static final int nd_goods_limit_stock = 2130838546;
    public static final int nd_goods_limit_time = 2130838547;
    public static final int nd_goods_no_stock = 2130838548;
    public static final int nd_goods_price_down = 2130838549;
    public static final int nd_green = 2130838550;
    public static final int nd_green1 = 2130838551;
    public static final int nd_green2 = 2130838552;
    public static final int nd_info = 2130838553;
    public static final int nd_input = 2130838554;
    public static final int nd_leaderboard_left_1 = 2130838555;
    public static final int nd_leaderboard_left_2 = 2130838556;
    public static final int nd_leaderboard_left_btn_bg = 2130838557;
    public static final int nd_leaderboard_right_1 = 2130838558;
    public static final int nd_leaderboard_right_2 = 2130838559;
    public static final int nd_leaderboard_right_btn_bg = 2130838560;
    public static final int nd_list_btn_delete_normal = 2130838561;
    public static final int nd_list_btn_delete_pressed = 2130838562;
    public static final int nd_list_btn_delete_selector = 2130838563;
    public static final int nd_login_btn_land_selector = 2130838564;
    public static final int nd_login_btn_normal_land = 2130838565;
    public static final int nd_login_btn_normal_portrait = 2130838566;
    public static final int nd_login_btn_portrait_selector = 2130838567;
    public static final int nd_login_btn_pressed_land = 2130838568;
    public static final int nd_login_btn_pressed_portrait = 2130838569;
    public static final int nd_logo48 = 2130838570;
    public static final int nd_ordinary = 2130838571;
    public static final int nd_register_btn_normal_portrait = 2130838572;
    public static final int nd_register_btn_portrait_selector = 2130838573;
    public static final int nd_register_btn_pressed_portrait = 2130838574;
    public static final int nd_satisfied = 2130838575;
    public static final int nd_service = 2130838576;
    public static final int nd_slider_content_h = 2130838577;
    public static final int nd_slider_content_v = 2130838578;
    public static final int nd_slider_handle_h = 2130838579;
    public static final int nd_slider_handle_h_1 = 2130838580;
    public static final int nd_slider_handle_h_1_expand = 2130838581;
    public static final int nd_slider_handle_h_2 = 2130838582;
    public static final int nd_slider_handle_h_2_expand = 2130838583;
    public static final int nd_slider_handle_h_expand = 2130838584;
    public static final int nd_slider_handle_v = 2130838585;
    public static final int nd_slider_handle_v_1 = 2130838586;
    public static final int nd_slider_handle_v_1_expand = 2130838587;
    public static final int nd_slider_handle_v_2 = 2130838588;
    public static final int nd_slider_handle_v_2_expand = 2130838589;
    public static final int nd_slider_handle_v_expand = 2130838590;
    public static final int nd_slider_next_h = 2130838591;
    public static final int nd_slider_next_v = 2130838592;
    public static final int nd_slider_pre_h = 2130838593;
    public static final int nd_slider_pre_v = 2130838594;
    public static final int nd_theme = 2130838595;
    public static final int nd_true = 2130838596;
    public static final int nd_unsatisfied = 2130838597;
    public static final int nd_warn = 2130838598;
    public static final int nd_white_btn = 2130838599;
    public static final int nd_white_btn_1 = 2130838600;
    public static final int nd_white_btn_2 = 2130838601;
    public static final int nd_winning = 2130838602;
    public static final int nd_xline = 2130838603;
    public static final int post_input_bg = 2130838604;
    public static final int qihoo_inficon = 2130838605;
    public static final int recharge_card_icon = 2130838606;
    public static final int show_more_payment_choice_button_background = 2130838607;
    public static final int show_more_payment_choice_button_drawable_normal = 2130838608;
    public static final int show_more_payment_choice_button_drawable_pressed = 2130838609;
    public static final int spinner_background_holo_light = 2130838610;
    public static final int spinner_default_holo_light = 2130838611;
    public static final int spinner_disabled_holo_light = 2130838612;
    public static final int spinner_focused_holo_light = 2130838613;
    public static final int spinner_pressed_holo_light = 2130838614;
    public static final int tenpay_icon = 2130838615;
    public static final int textfield_activated_holo_light = 2130838616;
    public static final int textfield_default_holo_light = 2130838617;
    public static final int textfield_disabled_focused_holo_light = 2130838618;
    public static final int textfield_disabled_holo_light = 2130838619;
    public static final int textfield_focused_holo_light = 2130838620;
    public static final int uc_logo = 2130838621;
    public static final int union_pay_icon = 2130838622;
    /**
     * The upomp_bypay_ names fill 2130838623 to 2130838777, which is 155 consecutive entries.
     */
    public static final int upomp_bypay_bank_list_icon1 = 2130838623;
    public static final int upomp_bypay_bank_list_icon2 = 2130838624;
    public static final int upomp_bypay_bank_list_icon3 = 2130838625;
    public static final int upomp_bypay_bank_list_title1 = 2130838626;
    public static final int upomp_bypay_bank_list_title2 = 2130838627;
    public static final int upomp_bypay_bg = 2130838628;
    public static final int upomp_bypay_bottom = 2130838629;
    public static final int upomp_bypay_bottom_about = 2130838630;
    public static final int upomp_bypay_bottom_line = 2130838631;
    public static final int upomp_bypay_btn1 = 2130838632;
    public static final int upomp_bypay_btn2 = 2130838633;
    public static final int upomp_bypay_btn3 = 2130838634;
    public static final int upomp_bypay_btn4 = 2130838635;
    public static final int upomp_bypay_btn5 = 2130838636;
    public static final int upomp_bypay_btn6 = 2130838637;
    public static final int upomp_bypay_btn_card = 2130838638;
    public static final int upomp_bypay_btn_change = 2130838639;
    public static final int upomp_bypay_btn_change_click = 2130838640;
    public static final int upomp_bypay_btn_enter1 = 2130838641;
    public static final int upomp_bypay_btn_enter2 = 2130838642;
    public static final int upomp_bypay_btn_enter2_bg = 2130838643;
    public static final int upomp_bypay_btn_enter2_bg_click = 2130838644;
    public static final int upomp_bypay_btn_enter_bg = 2130838645;
    public static final int upomp_bypay_btn_enter_bg_click = 2130838646;
    public static final int upomp_bypay_btn_esc1 = 2130838647;
    public static final int upomp_bypay_btn_esc2 = 2130838648;
    public static final int upomp_bypay_btn_esc2_bg = 2130838649;
    public static final int upomp_bypay_btn_esc2_bg_click = 2130838650;
    public static final int upomp_bypay_btn_esc_bg = 2130838651;
    public static final int upomp_bypay_btn_esc_bg_click = 2130838652;
    public static final int upomp_bypay_btn_letter = 2130838653;
    public static final int upomp_bypay_btn_member1 = 2130838654;
    public static final int upomp_bypay_btn_member2 = 2130838655;
    public static final int upomp_bypay_btn_month = 2130838656;
    public static final int upomp_bypay_btn_newweb = 2130838657;
    public static final int upomp_bypay_btn_number = 2130838658;
    public static final int upomp_bypay_btn_set = 2130838659;
    public static final int upomp_bypay_btn_symbol = 2130838660;
    public static final int upomp_bypay_btn_title_esc = 2130838661;
    public static final int upomp_bypay_btn_year = 2130838662;
    public static final int upomp_bypay_card_btn1 = 2130838663;
    public static final int upomp_bypay_card_btn2 = 2130838664;
    public static final int upomp_bypay_card_btn3 = 2130838665;
    public static final int upomp_bypay_card_icon1 = 2130838666;
    public static final int upomp_bypay_card_on_bg = 2130838667;
    public static final int upomp_bypay_card_on_icon = 2130838668;
    public static final int upomp_bypay_card_select = 2130838669;
    public static final int upomp_bypay_card_select1 = 2130838670;
    public static final int upomp_bypay_card_select2 = 2130838671;
    public static final int upomp_bypay_card_select_click = 2130838672;
    public static final int upomp_bypay_checkbox = 2130838673;
    public static final int upomp_bypay_cvn2 = 2130838674;
    public static final int upomp_bypay_icon = 2130838675;
    public static final int upomp_bypay_icon_card = 2130838676;
    public static final int upomp_bypay_icon_jiantou = 2130838677;
    public static final int upomp_bypay_icon_pw = 2130838678;
    public static final int upomp_bypay_index_bot_bg = 2130838679;
    public static final int upomp_bypay_info_bg = 2130838680;
    public static final int upomp_bypay_info_bot1 = 2130838681;
    public static final int upomp_bypay_info_bot2 = 2130838682;
    public static final int upomp_bypay_info_bot3 = 2130838683;
    public static final int upomp_bypay_info_bot4 = 2130838684;
    /**
     * Each info_btn name is followed directly by its _click form, so info_btn_N = 2130838685 +
     * 2*(N-1) and its _click value is one higher, for N from 1 to 6. For example, info_btn6 =
     * 2130838695 and info_btn6_click = 2130838696.
     */
    public static final int upomp_bypay_info_btn1 = 2130838685;
    public static final int upomp_bypay_info_btn1_click = 2130838686;
    public static final int upomp_bypay_info_btn2 = 2130838687;
    public static final int upomp_bypay_info_btn2_click = 2130838688;
    public static final int upomp_bypay_info_btn3 = 2130838689;
    public static final int upomp_bypay_info_btn3_click = 2130838690;
    public static final int upomp_bypay_info_btn4 = 2130838691;
    public static final int upomp_bypay_info_btn4_click = 2130838692;
    public static final int upomp_bypay_info_btn5 = 2130838693;
    public static final int upomp_bypay_info_btn5_click = 2130838694;
    public static final int upomp_bypay_info_btn6 = 2130838695;
    public static final int upomp_bypay_info_btn6_click = 2130838696;
    /**
     * upomp_bypay_info_icon_n = 2130838696 + n for n from 1 to 7; for example,
     * upomp_bypay_info_icon7 = 2130838703.
     */
    public static final int upomp_bypay_info_icon1 = 2130838697;
    public static final int upomp_bypay_info_icon2 = 2130838698;
    public static final int upomp_bypay_info_icon3 = 2130838699;
    public static final int upomp_bypay_info_icon4 = 2130838700;
    public static final int upomp_bypay_info_icon5 = 2130838701;
    public static final int upomp_bypay_info_icon6 = 2130838702;
    public static final int upomp_bypay_info_icon7 = 2130838703;
    public static final int upomp_bypay_info_left = 2130838704;
    public static final int upomp_bypay_info_right = 2130838705;
    public static final int upomp_bypay_info_select_1 = 2130838706;
    public static final int upomp_bypay_info_select_2 = 2130838707;
    public static final int upomp_bypay_info_top1 = 2130838708;
    public static final int upomp_bypay_info_top2 = 2130838709;
    public static final int upomp_bypay_info_top3 = 2130838710;
    public static final int upomp_bypay_input_2 = 2130838711;
    public static final int upomp_bypay_input_bg = 2130838712;
    public static final int upomp_bypay_input_bg_on = 2130838713;
    public static final int upomp_bypay_input_btn2 = 2130838714;
    public static final int upomp_bypay_input_btn4 = 2130838715;
    public static final int upomp_bypay_input_btn_2 = 2130838716;
    public static final int upomp_bypay_input_btn_2_click = 2130838717;
    public static final int upomp_bypay_input_btn_4 = 2130838718;
    public static final int upomp_bypay_input_btn_4_click = 2130838719;
    public static final int upomp_bypay_input_btn_hq = 2130838720;
    public static final int upomp_bypay_input_btn_hq_click = 2130838721;
    public static final int upomp_bypay_input_icon = 2130838722;
    public static final int upomp_bypay_keyboard_bg = 2130838723;
    public static final int upomp_bypay_keyboard_btn1_default = 2130838724;
    public static final int upomp_bypay_keyboard_btn1_on = 2130838725;
    public static final int upomp_bypay_keyboard_btn_clear = 2130838726;
    public static final int upomp_bypay_keyboard_btn_clear_default = 2130838727;
    public static final int upomp_bypay_keyboard_btn_clear_on = 2130838728;
    public static final int upomp_bypay_keyboard_btn_enter = 2130838729;
    public static final int upomp_bypay_keyboard_btn_enter_default = 2130838730;
    public static final int upomp_bypay_keyboard_btn_enter_on = 2130838731;
    public static final int upomp_bypay_keyboard_btn_l_clear = 2130838732;
    public static final int upomp_bypay_keyboard_fh_bg = 2130838733;
    public static final int upomp_bypay_keyboard_fh_bg_on = 2130838734;
    public static final int upomp_bypay_keyboard_input_bg = 2130838735;
    public static final int upomp_bypay_keyboard_letter_a1 = 2130838736;
    public static final int upomp_bypay_keyboard_letter_a2 = 2130838737;
    public static final int upomp_bypay_keyboard_letter_bg = 2130838738;
    public static final int upomp_bypay_keyboard_letter_bg_on = 2130838739;
    public static final int upomp_bypay_keyboard_letter_clear_bg = 2130838740;
    public static final int upomp_bypay_keyboard_letter_clear_bg_on = 2130838741;
    public static final int upomp_bypay_keyboard_nav_bg = 2130838742;
    public static final int upomp_bypay_keyboard_number_bg = 2130838743;
    public static final int upomp_bypay_keyboard_number_bg_on = 2130838744;
    public static final int upomp_bypay_keyboard_pw_bg = 2130838745;
    public static final int upomp_bypay_loading_bg = 2130838746;
    public static final int upomp_bypay_loading_bg2 = 2130838747;
    public static final int upomp_bypay_loading_logo = 2130838748;
    public static final int upomp_bypay_loading_tag = 2130838749;
    public static final int upomp_bypay_login_open_bg = 2130838750;
    public static final int upomp_bypay_main_line = 2130838751;
    public static final int upomp_bypay_member_btn1 = 2130838752;
    public static final int upomp_bypay_member_btn1_click = 2130838753;
    public static final int upomp_bypay_member_btn2 = 2130838754;
    public static final int upomp_bypay_member_btn2_click = 2130838755;
    public static final int upomp_bypay_open_bg = 2130838756;
    public static final int upomp_bypay_open_bg2 = 2130838757;
    public static final int upomp_bypay_open_btn = 2130838758;
    public static final int upomp_bypay_open_btn_click = 2130838759;
    public static final int upomp_bypay_open_btn_enter = 2130838760;
    public static final int upomp_bypay_open_icon = 2130838761;
    public static final int upomp_bypay_progress = 2130838762;
    public static final int upomp_bypay_progress_init = 2130838763;
    public static final int upomp_bypay_psw_bg = 2130838764;
    public static final int upomp_bypay_select_card_add = 2130838765;
    public static final int upomp_bypay_select_card_bg = 2130838766;
    public static final int upomp_bypay_select_month = 2130838767;
    public static final int upomp_bypay_select_month_on = 2130838768;
    public static final int upomp_bypay_select_year = 2130838769;
    public static final int upomp_bypay_select_year_on = 2130838770;
    public static final int upomp_bypay_spinner = 2130838771;
    public static final int upomp_bypay_tips_bg = 2130838772;
    public static final int upomp_bypay_title_bg = 2130838773;
    public static final int upomp_bypay_title_btn = 2130838774;
    public static final int upomp_bypay_title_btn_click = 2130838775;
    public static final int upomp_bypay_toast_bg = 2130838776;
    public static final int upomp_bypay_view_xy = 2130838777;
    /**
     * The wdj_ names fill 2130838778 to 2130838809, which is 32 consecutive entries.
     */
    public static final int wdj_account_login = 2130838778;
    public static final int wdj_account_register = 2130838779;
    public static final int wdj_array_right = 2130838780;
    public static final int wdj_button = 2130838781;
    public static final int wdj_button_color_selector = 2130838782;
    public static final int wdj_button_disabled = 2130838783;
    public static final int wdj_button_focused = 2130838784;
    public static final int wdj_button_grey = 2130838785;
    public static final int wdj_button_grey_disabled = 2130838786;
    public static final int wdj_button_grey_normal = 2130838787;
    public static final int wdj_button_grey_pressed = 2130838788;
    public static final int wdj_button_normal = 2130838789;
    public static final int wdj_button_pressed = 2130838790;
    public static final int wdj_card_box = 2130838791;
    public static final int wdj_card_button = 2130838792;
    public static final int wdj_card_button_grey_normal = 2130838793;
    public static final int wdj_checkbox = 2130838794;
    public static final int wdj_checkbox_large_normal = 2130838795;
    public static final int wdj_checkbox_large_pressed = 2130838796;
    public static final int wdj_checkbox_large_selected_normal = 2130838797;
    public static final int wdj_checkbox_large_selected_pressed = 2130838798;
    public static final int wdj_grey_button_drawable = 2130838799;
    public static final int wdj_grey_button_selector = 2130838800;
    public static final int wdj_icon = 2130838801;
    public static final int wdj_info = 2130838802;
    public static final int wdj_payment_dialog_background = 2130838803;
    public static final int wdj_payment_general_button_background = 2130838804;
    public static final int wdj_payment_list_divider_drawable = 2130838805;
    public static final int wdj_payment_list_item_background = 2130838806;
    public static final int wdj_payment_success_icon = 2130838807;
    public static final int wdj_payment_warning_icon = 2130838808;
    public static final int wdj_searchbox = 2130838809;
    public static final int zsht_authcode_style = 2130838810;
    public static final int zsht_back = 2130838811;
    public static final int zsht_back_pressed = 2130838812;
    public static final int zsht_back_style = 2130838813;
    public static final int zsht_button = 2130838814;
    public static final int zsht_button_pressed = 2130838815;
    public static final int zsht_button_style = 2130838816;
    public static final int zsht_get_authcode_button = 2130838817;
    public static final int zsht_get_authcode_button_enable = 2130838818;
    public static final int zsht_get_authcode_button_pressed = 2130838819;
    public static final int zsht_input = 2130838820;
    public static final int zsht_input_focused = 2130838821;
    public static final int zsht_input_style = 2130838822;
    public static final int zsht_keyboard_background = 2130838823;
    public static final int zsht_keyboard_button = 2130838824;
    public static final int zsht_keyboard_title = 2130838825;
    public static final int zsht_line = 2130838826;
    /**
     * The zero-padded suffixes keep name order and number order the same, so zsht_loading_0n =
     * 2130838826 + n for n from 1 to 7. zsht_loading_logo sorts after them because digits sort
     * below letters.
     */
    public static final int zsht_loading_01 = 2130838827;
    public static final int zsht_loading_02 = 2130838828;
    public static final int zsht_loading_03 = 2130838829;
    public static final int zsht_loading_04 = 2130838830;
    public static final int zsht_loading_05 = 2130838831;
    public static final int zsht_loading_06 = 2130838832;
    public static final int zsht_loading_07 = 2130838833;
    public static final int zsht_loading_logo = 2130838834;
    public static final int zsht_order_message = 2130838835;
    public static final int zsht_pp_logo = 2130838836;
    public static final int zsht_success = 2130838837;
    public static final int zsht_title = 2130838838;
    /**
     * This is the highest value, 0x7F020537, which is entry 1335. It stays well below
     * Integer.MAX_VALUE (2147483647). The 16-bit entry field allows up to 65536 drawables before
     * an index would spill into the type byte.
     */
    public static final int zsht_title_image = 2130838839;
    public static final int base_btn_5 = 2130838840;
    public static final int btn_item_detail = 2130838841;
    public static final int btn_item_help = 2130838842;
    public static final int cinf_bar = 2130838843;
    public static final int frame_player_full = 2130838844;
    public static final int generic_frame_simple = 2130838845;
    public static final int icon_close2 = 2130838846;
    public static final int input_bar = 2130838847;
    public static final int input_ok_button = 2130838848;
    public static final int login_authurl_image = 2130838849;
    public static final int password_text = 2130838850;
    public static final int tab_bg_long = 2130838851;
    public static final int user_account_text = 2130838852;
    public static final int vip = 2130838853;
	}

/**
 * Holds the int IDs for the views of this package, one public static final field per ID. The class
 * is nested in R, so Java source refers to it as R.id (its binary name is R$id). Every field is a compile-time constant, so javac copies its value into each class that
 * reads it. If the numbers here change, classes compiled against the old numbers keep using them
 * until they are recompiled too.
 */
	public static final class id {
  /**
   * Fields are declared in ASCII order of their names, so upper-case names (AccountsListView,
   * TextView02) come before lower-case ones, and btn_symbol_10 comes before btn_symbol_2. Values
   * do not follow that order. Don't assume the field just above or below holds a neighbouring
   * number.
   */
  public static final int AccountsListView = 2131232209;
  public static final int TextView02 = 2131232147;
  /**
   * about_0 to about_8 happen to be consecutive (2131231383 to 2131231391). Many other numbered
   * groups in this class are not consecutive, so loops that add an offset to a base ID are only
   * correct where the values have been checked, as here.
   */
  public static final int about_0 = 2131231383;
  public static final int about_1 = 2131231384;
  public static final int about_2 = 2131231385;
  public static final int about_3 = 2131231386;
  public static final int about_4 = 2131231387;
  public static final int about_5 = 2131231388;
  public static final int about_6 = 2131231389;
  public static final int about_7 = 2131231390;
  public static final int about_8 = 2131231391;
  public static final int account_balance_view = 2131232109;
  public static final int activity_head = 2131232104;
  public static final int activity_title = 2131232105;
  public static final int alipay_button = 2131232100;
  public static final int alipay_in_wandoujia_payment = 2131232174;
  public static final int alipay_text1 = 2131232102;
  public static final int alipay_text2 = 2131232103;
  public static final int alipaywap_webview = 2131232107;
  public static final int back = 2131232099;
  public static final int back_button = 2131232151;
  public static final int balance_not_enough_prompt = 2131232173;
  public static final int balance_payment_button = 2131232113;
  public static final int balance_payment_password_input = 2131232112;
  public static final int balance_payment_view = 2131232171;
  public static final int bankcard_button = 2131232116;
  public static final int box_layout = 2131232101;
  public static final int btnLogin = 2131231359;
  /**
   * Every value lies between 2131230720 and 2131232249, which is 0x7F080000 to 0x7F0805F9. The top
   * byte 0x7F keeps every ID a positive int, well below Integer.MAX_VALUE (2147483647). The 1530
   * fields span exactly 1530 numbers.
   */
  public static final int btn_about = 2131231392;
  public static final int btn_addcard_onuser_cardmanage = 2131231691;
  public static final int btn_anti_addiction_query = 2131231352;
  public static final int btn_backspace = 2131231665;
  public static final int btn_bbs = 2131231338;
  public static final int btn_bbs_post = 2131231356;
  public static final int btn_bind = 2131231353;
  public static final int btn_button_change_psw = 2131231719;
  public static final int btn_button_change_tel = 2131231750;
  public static final int btn_button_next_getpass = 2131231578;
  public static final int btn_button_register = 2131231949;
  public static final int btn_cardmanage_onuser_usermanage = 2131231812;
  public static final int btn_change_card_onuser_tel = 2131231773;
  public static final int btn_change_pay_man = 2131231865;
  public static final int btn_change_psw_onuser_usermanage = 2131231811;
  public static final int btn_change_tel_onuser_usermanage = 2131231810;
  public static final int btn_confirm_newpass_getpass = 2131231605;
  public static final int btn_customer = 2131231357;
  public static final int btn_cvn2_content_auth_bind_card = 2131231430;
  public static final int btn_cvn2_content_bindcard_credit = 2131231465;
  public static final int btn_cvn2_content_credit = 2131232052;
  public static final int btn_enter = 2131231620;
  public static final int btn_esc_auth_bind_card = 2131231405;
  public static final int btn_esc_pay_main = 2131231814;
  public static final int btn_esc_result_lose = 2131231897;
  public static final int btn_exit = 2131231253;
  public static final int btn_exit_pay_result = 2131231894;
  public static final int btn_exit_register_result = 2131231997;
  public static final int btn_fixed_pay = 2131231346;
  public static final int btn_flow_test = 2131231345;
  public static final int btn_get_out_sdk_info = 2131231336;
  public static final int btn_getpass_pay_main = 2131231859;
  /**
   * btn_key0 is 2131231664, which comes after btn_key9 (2131231663), not before btn_key1
   * (2131231653). So btn_key1 + n is not key n for n = 0. It also fails past 4: btn_key5 is
   * 2131231658, because 2131231657 is rl_line2.
   */
  public static final int btn_key0 = 2131231664;
  public static final int btn_key1 = 2131231653;
  public static final int btn_key2 = 2131231654;
  public static final int btn_key3 = 2131231655;
  public static final int btn_key4 = 2131231656;
  /**
   * The gap between btn_key4 (2131231656) and btn_key5 (2131231658) is rl_line2 (2131231657). A
   * row container sits between the digit rows, so the digit IDs cannot be computed from btn_key1
   * by a fixed step.
   */
  public static final int btn_key5 = 2131231658;
  public static final int btn_key6 = 2131231659;
  public static final int btn_key7 = 2131231660;
  public static final int btn_key8 = 2131231661;
  public static final int btn_key9 = 2131231663;
  /**
   * Letter-key values run in keyboard row order, not alphabetical order. Q=...622, W=...623,
   * E=...624 up to P=...631. Then A=...633 to L=...641, and Z=...644 to M=...650. The row
   * containers rl_letter_line1, line2 and line3 (...621, ...632, ...642) fall between the rows.
   * Mapping a letter to its ID needs an explicit table, not 'A' plus an offset.
   */
  public static final int btn_keyA = 2131231633;
  public static final int btn_keyB = 2131231648;
  public static final int btn_keyC = 2131231646;
  public static final int btn_keyD = 2131231635;
  public static final int btn_keyE = 2131231624;
  public static final int btn_keyF = 2131231636;
  public static final int btn_keyG = 2131231637;
  public static final int btn_keyH = 2131231638;
  public static final int btn_keyI = 2131231629;
  public static final int btn_keyJ = 2131231639;
  public static final int btn_keyK = 2131231640;
  public static final int btn_keyL = 2131231641;
  public static final int btn_keyM = 2131231650;
  public static final int btn_keyN = 2131231649;
  public static final int btn_keyO = 2131231630;
  public static final int btn_keyP = 2131231631;
  /**
   * btn_keyQ (2131231622) is the lowest letter-key value. It comes right after rl_letter_line1
   * (2131231621).
   */
  public static final int btn_keyQ = 2131231622;
  public static final int btn_keyR = 2131231625;
  public static final int btn_keyS = 2131231634;
  public static final int btn_keyT = 2131231626;
  public static final int btn_keyU = 2131231628;
  public static final int btn_keyV = 2131231647;
  public static final int btn_keyW = 2131231623;
  public static final int btn_keyX = 2131231645;
  public static final int btn_keyY = 2131231627;
  public static final int btn_keyZ = 2131231644;
  public static final int btn_landscape_game = 2131231342;
  public static final int btn_landscape_show_all = 2131231344;
  public static final int btn_letter = 2131231618;
  public static final int btn_letter_backspace = 2131231651;
  public static final int btn_letter_size = 2131231643;
  public static final int btn_login = 2131230729;
  public static final int btn_login_bg_transparent = 2131231337;
  public static final int btn_login_psw_content_change_tel = 2131231734;
  public static final int btn_login_psw_content_content_pay_main = 2131231858;
  public static final int btn_mm_auth_bind_card = 2131231425;
  public static final int btn_mm_bindcard_credit = 2131231461;
  public static final int btn_mm_credit = 2131232048;
  public static final int btn_mobilevalidcode_content_bindcard_credit = 2131231456;
  public static final int btn_mobilevalidcode_content_bindcard_debit = 2131231488;
  public static final int btn_mobilevalidcode_content_credit = 2131232043;
  public static final int btn_mobilevalidcode_content_debit = 2131232083;
  public static final int btn_mobilevalidcode_content_onuser_tel = 2131231782;
  public static final int btn_new_pay_result_lose = 2131231912;
  public static final int btn_newpass_getpass = 2131231603;
  public static final int btn_next_auth_bind_card = 2131231435;
  public static final int btn_next_bindcard_credit = 2131231466;
  public static final int btn_next_bindcard_debit = 2131231491;
  public static final int btn_next_credit = 2131232057;
  public static final int btn_next_debit = 2131232090;
  public static final int btn_next_onuser_tel = 2131231783;
  public static final int btn_not_fixed_pay = 2131231347;
  /**
   * btn_num (2131231617), btn_letter (...618), btn_symbol (...619) and btn_enter (...620) are
   * consecutive. Their order by value differs from their order by name.
   */
  public static final int btn_num = 2131231617;
  public static final int btn_orderinfo1_pay_main = 2131231838;
  public static final int btn_orderinfo2_pay_main = 2131231839;
  public static final int btn_pay = 2131230744;
  public static final int btn_pin_content_auth_bind_card = 2131231434;
  public static final int btn_pin_content_bindcard_debit = 2131231490;
  public static final int btn_pin_content_debit = 2131232085;
  public static final int btn_portrait_game = 2131231341;
  public static final int btn_portrait_show_all = 2131231343;
  public static final int btn_quit = 2131231339;
  public static final int btn_real_name_register_bg_transparent = 2131231348;
  public static final int btn_real_name_register_bg_visible = 2131231349;
  public static final int btn_result_psw_getpass = 2131231607;
  public static final int btn_return_about = 2131231380;
  public static final int btn_return_activity_dialog = 2131231402;
  public static final int btn_return_bindcard_credit = 2131231438;
  public static final int btn_return_bindcard_debit = 2131231469;
  public static final int btn_return_bindcard_pan = 2131231494;
  public static final int btn_return_bindcard_result = 2131231542;
  public static final int btn_return_change_psw = 2131231695;
  public static final int btn_return_change_tel = 2131231723;
  public static final int btn_return_credit = 2131232022;
  public static final int btn_return_debit = 2131232060;
  public static final int btn_return_get_pass = 2131231564;
  public static final int btn_return_onuser_cardmanage = 2131231688;
  public static final int btn_return_onuser_tel = 2131231753;
  public static final int btn_return_onuser_usermanage = 2131231786;
  public static final int btn_return_protocal = 2131232093;
  public static final int btn_return_register = 2131231915;
  public static final int btn_return_support_card = 2131232010;
  public static final int btn_see_activity_dialog = 2131231403;
  public static final int btn_see_agreement_register = 2131231945;
  public static final int btn_self_check = 2131231335;
  public static final int btn_show_settings = 2131231354;
  public static final int btn_sms_pay = 2131231355;
  public static final int btn_switch_account = 2131231351;
  public static final int btn_switch_account_bg_transparent = 2131231350;
  public static final int btn_symbol = 2131231619;
  /**
   * btn_symbol_0 to btn_symbol_15 are not one block. btn_symbol_5 is 2131231672 and btn_symbol_6
   * is 2131231674, with rl_symbol_line2 at 2131231673 between them. btn_symbol_11 is 2131231679
   * and btn_symbol_12 is 2131231682, with rl_symbol_line3 and btn_symbol_change at 2131231680 and
   * 2131231681 between them. So btn_symbol_0 + n equals btn_symbol_n only for n from 0 to 5.
   */
  public static final int btn_symbol_0 = 2131231667;
  public static final int btn_symbol_1 = 2131231668;
  public static final int btn_symbol_10 = 2131231678;
  public static final int btn_symbol_11 = 2131231679;
  /**
   * btn_symbol_12 is 3 more than btn_symbol_11, not 1. See the note on btn_symbol_0.
   */
  public static final int btn_symbol_12 = 2131231682;
  public static final int btn_symbol_13 = 2131231683;
  public static final int btn_symbol_14 = 2131231684;
  public static final int btn_symbol_15 = 2131231685;
  public static final int btn_symbol_2 = 2131231669;
  public static final int btn_symbol_3 = 2131231670;
  public static final int btn_symbol_4 = 2131231671;
  public static final int btn_symbol_5 = 2131231672;
  public static final int btn_symbol_6 = 2131231674;
  public static final int btn_symbol_7 = 2131231675;
  public static final int btn_symbol_8 = 2131231676;
  public static final int btn_symbol_9 = 2131231677;
  /**
   * btn_symbol_backspace (2131231686) comes right after btn_symbol_15 (2131231685). This holds
   * only because of the current values and is not a rule of the class.
   */
  public static final int btn_symbol_backspace = 2131231686;
  public static final int btn_symbol_change = 2131231681;
  public static final int btn_user_input_content_next_pay_man = 2131231852;
  public static final int btn_user_login_content_next_bindcard_pan = 2131231507;
  public static final int btn_user_login_content_next_pay_man = 2131231864;
  public static final int btn_user_manage_onuser_tel = 2131231765;
  public static final int btn_user_manage_onuser_usermanage = 2131231807;
  public static final int btn_userpass_new_change_psw = 2131231703;
  public static final int btn_userpass_old_change_psw = 2131231700;
  public static final int btn_userpass_re_change_psw = 2131231706;
  public static final int btn_userpass_re_register = 2131231938;
  public static final int btn_userpass_register = 2131231933;
  public static final int btn_validcode_change_psw = 2131231717;
  public static final int btn_validcode_change_tel = 2131231748;
  public static final int btn_validcode_getpass = 2131231572;
  public static final int btn_yy_auth_bind_card = 2131231427;
  public static final int btn_yy_bindcard_credit = 2131231463;
  public static final int btn_yy_credit = 2131232050;
  public static final int button_layout = 2131232149;
  public static final int cb_agreement_register = 2131231943;
  public static final int center = 2131231373;
  public static final int channel = 2131231333;
  public static final int checkCode = 2131232155;
  public static final int checkCodeImg = 2131232156;
  public static final int checkCodeLine = 2131232154;
  public static final int closeBanner = 2131231374;
  public static final int connect_text = 2131232140;
  public static final int container_middle = 2131231255;
  public static final int container_top = 2131231254;
  public static final int credit_card_in_wandoujia_payment = 2131232177;
  public static final int creditcard_button = 2131232115;
  public static final int customer_contact_information_label = 2131232121;
  public static final int customer_contact_information_mobile = 2131232122;
  public static final int customer_contact_information_qq = 2131232123;
  public static final int customer_service_contact_information_email = 2131232126;
  public static final int customer_service_contact_information_label = 2131232124;
  public static final int customer_service_contact_information_mobile = 2131232125;
  public static final int down_plugin_cancel = 2131230726;
  public static final int down_plugin_pb = 2131230725;
  public static final int down_plugin_tv = 2131230724;
  public static final int email = 2131232152;
  public static final int enough_balance_prompt = 2131232110;
  public static final int et_login_name_content_content_pay_main = 2131231856;
  public static final int et_login_webvalidcode_content_pay_normal = 2131231861;
  public static final int et_mobilevalidcode_content_bindcard_credit = 2131231455;
  public static final int et_mobilevalidcode_content_bindcard_debit = 2131231487;
  public static final int et_mobilevalidcode_content_credit = 2131232042;
  public static final int et_mobilevalidcode_content_debit = 2131232082;
  public static final int et_mobilevalidcode_content_onuser_tel = 2131231781;
  public static final int et_psw_window = 2131231612;
  public static final int et_question_result_getpass = 2131231601;
  public static final int et_result_register = 2131231974;
  public static final int et_telnum_getpass = 2131231569;
  public static final int et_telnum_new_change_tel = 2131231744;
  public static final int et_user_input_content_content_bindcard_pan = 2131231499;
  public static final int et_user_input_content_content_pay_main = 2131231844;
  public static final int et_user_tel_content_bindcard_pan = 2131231502;
  public static final int et_user_tel_content_pay_main = 2131231847;
  public static final int et_user_webvalidcode_content_bindcard_pan = 2131231504;
  public static final int et_user_webvalidcode_content_credit = 2131232054;
  public static final int et_user_webvalidcode_content_debit = 2131232087;
  public static final int et_user_webvalidcode_content_pay_normal = 2131231849;
  public static final int et_username_getpass = 2131231567;
  public static final int et_validcode_change_psw = 2131231716;
  public static final int et_validcode_change_tel = 2131231747;
  public static final int et_validcode_getpass = 2131231571;
  public static final int et_webvalidcode_getpass = 2131231574;
  public static final int et_welcome_register = 2131231958;
  public static final int etquestion_Custem_register = 2131231969;
  public static final int feed_back_submit_button = 2131232129;
  public static final int feedback = 2131231376;
  public static final int feedback_back_to_button = 2131232128;
  public static final int feedback_divider = 2131232118;
  public static final int feedback_title = 2131232117;
  public static final int forgot_password = 2131232159;
  public static final int frameLayout1 = 2131232108;
  public static final int game_card_back_to_button = 2131232137;
  public static final int game_card_in_wandoujia_payment = 2131232179;
  public static final int game_card_no_input = 2131232135;
  public static final int game_card_password_input = 2131232136;
  public static final int game_card_payment_wandoujia_support = 2131232130;
  public static final int game_card_purchase_at_once_button = 2131232138;
  public static final int game_card_remind_view = 2131232131;
  public static final int game_card_selector = 2131232133;
  public static final int game_card_type_label = 2131232132;
  public static final int game_card_value_input = 2131232134;
  public static final int game_icon = 2131232180;
  public static final int game_purchase_item_name = 2131232181;
  public static final int game_purchase_item_price = 2131232182;
  public static final int getappversion = 2131231377;
  public static final int getbloginfo = 2131231378;
  public static final int help_service = 2131232145;
  public static final int help_textview = 2131232106;
  public static final int ib_image_cvn2 = 2131231428;
  public static final int ib_image_cvn21 = 2131231431;
  public static final int ib_info_bindcard_pan = 2131231500;
  public static final int ib_info_pay_main = 2131231845;
  public static final int img_ad = 2131231246;
  public static final int img_logo = 2131231256;
  public static final int imgbtn_close = 2131231244;
  public static final int iv1_change_tel = 2131231728;
  public static final int iv_activity_dialog = 2131231398;
  public static final int iv_bot1_change_tel = 2131231731;
  public static final int iv_bot_change_psw = 2131231713;
  public static final int iv_bot_change_tel = 2131231741;
  public static final int iv_bot_onuser_tel = 2131231767;
  public static final int iv_bot_onuser_usermanage = 2131231797;
  public static final int iv_bot_register = 2131231923;
  public static final int iv_card_info_auth_bind_card = 2131231411;
  public static final int iv_card_info_bindcard_credit = 2131231443;
  public static final int iv_card_info_bindcard_debit = 2131231475;
  public static final int iv_card_info_bindcard_result = 2131231523;
  public static final int iv_card_info_credit = 2131232027;
  public static final int iv_card_info_debit = 2131232066;
  public static final int iv_card_info_left_onuser_tle = 2131231771;
  public static final int iv_card_info_list_title = 2131231547;
  public static final int iv_change_psw = 2131231710;
  public static final int iv_change_tel = 2131231738;
  public static final int iv_credit_item = 2131232020;
  public static final int iv_debit_item = 2131232019;
  public static final int iv_default_icon = 2131231550;
  public static final int iv_default_icon_list_title = 2131231554;
  public static final int iv_del_icon_list_title = 2131231559;
  public static final int iv_hint_bot_bindcard_result = 2131231519;
  public static final int iv_hint_title_register = 2131231921;
  public static final int iv_hint_top_register_result = 2131231979;
  public static final int iv_info_bot_bindcard_credit = 2131231453;
  public static final int iv_info_bot_bindcard_debit = 2131231485;
  public static final int iv_info_bot_bindcard_result = 2131231540;
  public static final int iv_info_bot_getpass = 2131231591;
  public static final int iv_info_bot_pay_main = 2131231840;
  public static final int iv_info_bot_pay_result = 2131231893;
  public static final int iv_info_bot_pay_result_lose = 2131231911;
  public static final int iv_info_bot_register_result = 2131231987;
  public static final int iv_info_bot_user_auth_bind_card = 2131231419;
  public static final int iv_info_bot_user_credit = 2131232040;
  public static final int iv_info_bot_user_debit = 2131232080;
  public static final int iv_info_bot_user_list_title = 2131231561;
  public static final int iv_info_right_onuser_tle = 2131231759;
  public static final int iv_info_top_bindcard_credit = 2131231440;
  public static final int iv_info_top_bindcard_debit = 2131231472;
  public static final int iv_info_top_bindcard_result = 2131231520;
  public static final int iv_info_top_getpass = 2131231580;
  public static final int iv_info_top_pay_main = 2131231818;
  public static final int iv_info_top_pay_result = 2131231870;
  public static final int iv_info_top_pay_result_lose = 2131231900;
  public static final int iv_info_top_register_result1 = 2131231989;
  public static final int iv_info_top_user_auth_bind_card = 2131231408;
  public static final int iv_info_top_user_credit = 2131232024;
  public static final int iv_info_top_user_debit = 2131232063;
  public static final int iv_info_top_user_list_title = 2131231544;
  public static final int iv_loading_bg = 2131232003;
  public static final int iv_loading_tag = 2131232004;
  public static final int iv_login_webvalidcode_content_pay_normal = 2131231862;
  public static final int iv_logo = 2131231998;
  public static final int iv_name_getpass = 2131231583;
  public static final int iv_pay_info_bot_onuser_tel = 2131231778;
  public static final int iv_pay_info_bot_onuser_usermanage = 2131231808;
  public static final int iv_pay_info_top_onuser_tel = 2131231768;
  public static final int iv_pay_info_top_onuser_usermanage = 2131231798;
  public static final int iv_question_bot_getpass = 2131231599;
  public static final int iv_question_getpass = 2131231595;
  public static final int iv_question_top_getpass = 2131231592;
  public static final int iv_register_top_register = 2131231940;
  public static final int iv_result_bindcard_result = 2131231515;
  public static final int iv_result_bot_bindcard_result = 2131231518;
  public static final int iv_result_top_bindcard_result = 2131231512;
  public static final int iv_safety_credit = 2131232036;
  public static final int iv_safety_info_debit = 2131232076;
  public static final int iv_tel_info_auth_bind_card = 2131231416;
  public static final int iv_tel_info_bindcard_credit = 2131231449;
  public static final int iv_tel_info_bindcard_debit = 2131231481;
  public static final int iv_tel_info_bindcard_result = 2131231536;
  public static final int iv_tel_info_credit = 2131232031;
  public static final int iv_tel_info_debit = 2131232071;
  public static final int iv_tel_info_getpass = 2131231589;
  public static final int iv_tel_info_right_onuser_tle = 2131231776;
  public static final int iv_top1_change_tel = 2131231725;
  public static final int iv_top_change_psw = 2131231707;
  public static final int iv_top_change_tel = 2131231735;
  public static final int iv_top_onuser_tel = 2131231756;
  public static final int iv_top_onuser_usermanage = 2131231789;
  public static final int iv_top_register = 2131231918;
  public static final int iv_user_webvalidcode_content_bindcard_pan = 2131231505;
  public static final int iv_user_webvalidcode_content_credit = 2131232055;
  public static final int iv_user_webvalidcode_content_debit = 2131232088;
  public static final int iv_user_webvalidcode_content_pay_normal = 2131231850;
  public static final int iv_webvalidcode_getpass = 2131231575;
  public static final int keyborad_view = 2131231610;
  public static final int launchMainUI = 2131231360;
  public static final int layout = 2131231358;
  public static final int llToast = 2131231238;
  public static final int llToastContent = 2131231240;
  public static final int ll_card_support_card = 2131232015;
  public static final int ll_keyboard = 2131231614;
  public static final int login = 2131232160;
  public static final int login_result = 2131231334;
  public static final int logout = 2131231361;
  public static final int mainLayout = 2131230745;
  public static final int main_dialog_auth_bind_card = 2131231436;
  public static final int main_dialog_bindcard_credit = 2131231467;
  public static final int main_dialog_bindcard_debit = 2131231492;
  public static final int main_dialog_bindcard_pan = 2131231508;
  public static final int main_dialog_change_psw = 2131231720;
  public static final int main_dialog_change_tel = 2131231751;
  public static final int main_dialog_credit = 2131232058;
  public static final int main_dialog_debit = 2131232091;
  public static final int main_dialog_get_pass = 2131231608;
  public static final int main_dialog_onuser_cardmanage = 2131231692;
  public static final int main_dialog_onuser_tel = 2131231784;
  public static final int main_dialog_pay_main = 2131231866;
  public static final int main_dialog_pay_result = 2131231895;
  public static final int main_dialog_register = 2131231951;
  public static final int main_dialog_support_card = 2131232016;
  public static final int mobile_layout = 2131232141;
  public static final int mobile_number = 2131232142;
  public static final int nd3_91_image_id = 2131230950;
  public static final int nd3_91bean_manage_layout = 2131231008;
  public static final int nd3_account_bind_bind_account = 2131230747;
  public static final int nd3_account_bind_bind_complete = 2131230782;
  public static final int nd3_account_bind_bind_content = 2131230750;
  public static final int nd3_account_bind_bind_layout = 2131230746;
  public static final int nd3_account_bind_bind_more = 2131230748;
  public static final int nd3_account_bind_bind_password = 2131230749;
  public static final int nd3_account_bind_register_account = 2131230752;
  public static final int nd3_account_bind_register_agreement = 2131230756;
  public static final int nd3_account_bind_register_is_agree = 2131230755;
  public static final int nd3_account_bind_register_layout = 2131230751;
  public static final int nd3_account_bind_register_nickname = 2131230753;
  public static final int nd3_account_bind_register_password = 2131230754;
  public static final int nd3_account_bind_register_send_sms = 2131230757;
  public static final int nd3_account_email_item_title = 2131230758;
  public static final int nd3_account_login_account = 2131230769;
  public static final int nd3_account_login_autologin = 2131230775;
  public static final int nd3_account_login_forget_password = 2131230780;
  public static final int nd3_account_login_is_autologin = 2131230776;
  public static final int nd3_account_login_item_checked = 2131230763;
  public static final int nd3_account_login_item_delete = 2131230761;
  public static final int nd3_account_login_item_layout = 2131230760;
  public static final int nd3_account_login_item_title = 2131230762;
  public static final int nd3_account_login_layout = 2131230759;
  public static final int nd3_account_login_layout_land = 2131230764;
  public static final int nd3_account_login_layout_portrait = 2131230781;
  public static final int nd3_account_login_log = 2131230772;
  public static final int nd3_account_login_more = 2131230771;
  public static final int nd3_account_login_other = 2131230778;
  public static final int nd3_account_login_other_layout = 2131230777;
  public static final int nd3_account_login_password = 2131230770;
  public static final int nd3_account_login_reg = 2131230774;
  public static final int nd3_account_login_reg_tips = 2131230773;
  public static final int nd3_account_manage_complete = 2131231174;
  public static final int nd3_account_manage_layout = 2131231171;
  public static final int nd3_account_manage_login = 2131231173;
  public static final int nd3_account_manage_titlebar = 2131231172;
  public static final int nd3_account_other_login_cannot_unbinded_group = 2131230795;
  public static final int nd3_account_other_login_group = 2131230794;
  public static final int nd3_account_other_login_layout = 2131230792;
  public static final int nd3_account_other_login_unbinded_group = 2131230793;
  public static final int nd3_account_register_account = 2131230785;
  public static final int nd3_account_register_agreement = 2131230790;
  public static final int nd3_account_register_agreement_content = 2131230801;
  public static final int nd3_account_register_agreement_layout = 2131230800;
  public static final int nd3_account_register_complete = 2131230798;
  public static final int nd3_account_register_is_agree = 2131230789;
  public static final int nd3_account_register_layout = 2131230796;
  public static final int nd3_account_register_login = 2131230797;
  public static final int nd3_account_register_nickname = 2131230791;
  public static final int nd3_account_register_password = 2131230786;
  public static final int nd3_account_register_phone_agreement = 2131230807;
  public static final int nd3_account_register_phone_code = 2131230805;
  public static final int nd3_account_register_phone_gain = 2131230808;
  public static final int nd3_account_register_phone_is_agree = 2131230806;
  public static final int nd3_account_register_phone_layout = 2131230802;
  public static final int nd3_account_register_phone_password = 2131230804;
  public static final int nd3_account_register_phone_phone = 2131230803;
  public static final int nd3_account_register_quick = 2131230799;
  public static final int nd3_account_register_titlebar = 2131230783;
  public static final int nd3_account_search_rl = 2131230885;
  public static final int nd3_account_secret_find_layout = 2131230809;
  public static final int nd3_account_secret_set_layout = 2131230811;
  public static final int nd3_account_sina_account = 2131230813;
  public static final int nd3_account_sina_content = 2131230815;
  public static final int nd3_account_sina_layout = 2131230812;
  public static final int nd3_account_sina_password = 2131230814;
  public static final int nd3_achieve_desc = 2131230819;
  public static final int nd3_achieve_image = 2131230816;
  public static final int nd3_achieve_layout = 2131230900;
  public static final int nd3_achieve_layout_land = 2131230929;
  public static final int nd3_achieve_name = 2131230817;
  public static final int nd3_achieve_remarks = 2131230818;
  public static final int nd3_activity_content = 2131231147;
  public static final int nd3_activity_content_1_rl = 2131230822;
  public static final int nd3_activity_content_2_rl = 2131230823;
  public static final int nd3_activity_content_3_btn = 2131230827;
  public static final int nd3_activity_content_action_btn = 2131230831;
  public static final int nd3_activity_content_plus_image = 2131230830;
  public static final int nd3_activity_content_reg_1 = 2131230824;
  public static final int nd3_activity_content_reg_2 = 2131230825;
  public static final int nd3_activity_content_reg_3 = 2131230826;
  public static final int nd3_activity_description_layout = 2131230829;
  public static final int nd3_activity_game_action_btn = 2131231135;
  public static final int nd3_activity_head_image = 2131230835;
  public static final int nd3_activity_head_layout = 2131230821;
  public static final int nd3_activity_head_rl = 2131230834;
  public static final int nd3_activity_head_switch_image = 2131230837;
  public static final int nd3_activity_listview = 2131230828;
  public static final int nd3_activity_user_mood = 2131230838;
  public static final int nd3_activity_user_nickname = 2131230836;
  public static final int nd3_add_friend_listview = 2131230832;
  public static final int nd3_add_receiver = 2131230979;
  public static final int nd3_address = 2131231110;
  public static final int nd3_address_label = 2131231109;
  public static final int nd3_advance_search_rl = 2131230887;
  public static final int nd3_all_rank_btn = 2131231304;
  public static final int nd3_all_rank_btn_landscape = 2131231298;
  public static final int nd3_app_action_btn = 2131230847;
  public static final int nd3_app_grade = 2131230849;
  public static final int nd3_app_grade_desc = 2131230850;
  public static final int nd3_app_image = 2131230846;
  public static final int nd3_app_name_txt = 2131230848;
  public static final int nd3_app_property_image_id = 2131230852;
  public static final int nd3_app_property_label = 2131230853;
  public static final int nd3_app_property_layout = 2131230851;
  public static final int nd3_appname = 2131230983;
  public static final int nd3_appname_txt = 2131230839;
  public static final int nd3_appversion = 2131230984;
  public static final int nd3_banner_title = 2131230855;
  public static final int nd3_bbs_detail_layout = 2131230936;
  public static final int nd3_bbs_detail_layout_land = 2131230931;
  public static final int nd3_bbs_image_id = 2131230937;
  public static final int nd3_bbs_label = 2131230938;
  public static final int nd3_bind_third_account = 2131231124;
  public static final int nd3_bind_third_account_timeout = 2131231126;
  public static final int nd3_bind_third_account_timeout_parent = 2131231125;
  public static final int nd3_bizarre_button = 2131230905;
  public static final int nd3_bizarre_image_id = 2131230940;
  public static final int nd3_bizarre_jump_image = 2131230942;
  public static final int nd3_bizarre_label = 2131230941;
  public static final int nd3_bizarre_layout = 2131230939;
  public static final int nd3_bizarre_layout_land = 2131230932;
  public static final int nd3_borndata = 2131231108;
  public static final int nd3_borndata_label = 2131231107;
  public static final int nd3_bottom_layout = 2131230858;
  public static final int nd3_bottombar = 2131230891;
  public static final int nd3_cancel_btn = 2131231029;
  public static final int nd3_cancle_download = 2131231115;
  public static final int nd3_category_flag = 2131230880;
  public static final int nd3_category_image = 2131230881;
  public static final int nd3_category_item_rl = 2131230878;
  public static final int nd3_category_name = 2131230879;
  public static final int nd3_comment_layout = 2131230897;
  public static final int nd3_company = 2131230985;
  public static final int nd3_confirm_pay = 2131231101;
  public static final int nd3_content = 2131230890;
  public static final int nd3_count_text = 2131231066;
  public static final int nd3_curren_account = 2131231099;
  public static final int nd3_debug = 2131230986;
  public static final int nd3_delete_friend_button = 2131230908;
  public static final int nd3_empty_listview_no_data_txt = 2131230857;
  public static final int nd3_empty_listview_txt = 2131230856;
  public static final int nd3_enhance_advice_btn = 2131230842;
  public static final int nd3_error_desc = 2131231073;
  public static final int nd3_error_image = 2131231072;
  public static final int nd3_fangle_images = 2131231150;
  public static final int nd3_fangle_time_txt = 2131231149;
  public static final int nd3_feedback_edit = 2131230844;
  public static final int nd3_feedback_type_group = 2131230841;
  public static final int nd3_footer_more_loading = 2131230961;
  public static final int nd3_forget_password_layout = 2131230779;
  public static final int nd3_fourth_id = 2131231090;
  public static final int nd3_friend_button = 2131230907;
  public static final int nd3_friend_empty_txt = 2131230915;
  public static final int nd3_friend_image = 2131230863;
  public static final int nd3_friend_layout = 2131230862;
  public static final int nd3_friend_list = 2131230916;
  public static final int nd3_friend_list_item = 2131230914;
  public static final int nd3_friend_panel = 2131231071;
  public static final int nd3_friend_rank_btn = 2131231305;
  public static final int nd3_friend_rank_btn_landscape = 2131231299;
  public static final int nd3_friend_search_edit = 2131231070;
  public static final int nd3_friend_search_list = 2131231074;
  public static final int nd3_friend_search_rl = 2131231069;
  public static final int nd3_friend_section_rl = 2131230913;
  public static final int nd3_friend_switcher = 2131230917;
  public static final int nd3_friend_text = 2131230864;
  /**
   * nd3_frist_id, nd3_second_id, nd3_third_id and nd3_fourth_id are 2131231087 to 2131231090 in
   * that order. Sorting by name puts them in three different places in this class, so their value
   * order can't be read from where they are declared.
   */
  public static final int nd3_frist_id = 2131231087;
  public static final int nd3_game_count = 2131230873;
  public static final int nd3_game_detail_layout = 2131230902;
  public static final int nd3_game_error_layout = 2131230919;
  public static final int nd3_game_image = 2131230872;
  public static final int nd3_game_image_id = 2131230903;
  public static final int nd3_game_image_layout = 2131230871;
  public static final int nd3_game_label = 2131230904;
  public static final int nd3_game_layout = 2131230870;
  public static final int nd3_game_main = 2131230918;
  public static final int nd3_game_text = 2131230874;
  public static final int nd3_head_image = 2131230893;
  public static final int nd3_head_image_land = 2131230925;
  public static final int nd3_head_switch_image = 2131230966;
  public static final int nd3_header_txt = 2131230912;
  public static final int nd3_hint_button = 2131230906;
  public static final int nd3_home_image = 2131230860;
  public static final int nd3_home_land = 2131230923;
  public static final int nd3_home_land_stub = 2131230922;
  public static final int nd3_home_layout = 2131230859;
  public static final int nd3_home_portrait = 2131230921;
  public static final int nd3_home_portrait_stub = 2131230920;
  public static final int nd3_home_text = 2131230861;
  public static final int nd3_info_group_layout = 2131230896;
  public static final int nd3_info_label = 2131230935;
  public static final int nd3_info_layout = 2131230898;
  public static final int nd3_invite_91friend_layout = 2131230949;
  public static final int nd3_invite_friend_tip = 2131230952;
  public static final int nd3_invite_image_id = 2131230947;
  public static final int nd3_invite_label = 2131230948;
  public static final int nd3_invite_layout = 2131230946;
  public static final int nd3_invite_layout_land = 2131230934;
  public static final int nd3_invite_sinafriend_layout = 2131231142;
  public static final int nd3_leaderboard_self = 2131231296;
  /**
   * Lowest value in the class, 2131230720 or 0x7F080000, with entry index 0. nd3_right_btn_id,
   * nd3_title_txt_id and nd3_title_progress_bar_id follow it at 1, 2 and 3.
   */
  public static final int nd3_left_btn_id = 2131230720;
  public static final int nd3_line = 2131230980;
  public static final int nd3_listview_footer_txt = 2131230960;
  public static final int nd3_listview_template = 2131230833;
  public static final int nd3_local_album_btn = 2131231027;
  public static final int nd3_may_known_category_rl = 2131230884;
  public static final int nd3_may_known_category_rl_ext = 2131230883;
  public static final int nd3_message = 2131230981;
  public static final int nd3_message_content = 2131231154;
  public static final int nd3_message_count = 2131230868;
  public static final int nd3_message_image = 2131230867;
  public static final int nd3_message_image_layout = 2131230866;
  public static final int nd3_message_item_layout = 2131230974;
  public static final int nd3_message_layout = 2131230865;
  public static final int nd3_message_listview = 2131230968;
  public static final int nd3_message_rcv_txt = 2131230975;
  public static final int nd3_message_refresh_btn = 2131231157;
  public static final int nd3_message_send_btn = 2131231161;
  public static final int nd3_message_send_item_layout = 2131230971;
  public static final int nd3_message_send_txt = 2131230973;
  public static final int nd3_message_switcher_root_rl = 2131231155;
  public static final int nd3_message_text = 2131230869;
  public static final int nd3_message_time_txt = 2131231153;
  public static final int nd3_message_type_group = 2131231158;
  public static final int nd3_messagetiem_txt = 2131230972;
  public static final int nd3_money_text = 2131231067;
  public static final int nd3_mood = 2131230895;
  public static final int nd3_mood_land = 2131230927;
  public static final int nd3_more_account_account_id = 2131230991;
  public static final int nd3_more_account_bind_layout = 2131230998;
  public static final int nd3_more_account_bind_phonenumber_label = 2131231004;
  public static final int nd3_more_account_bind_phonenumber_new = 2131231003;
  public static final int nd3_more_account_bind_phonenumber_status = 2131231005;
  public static final int nd3_more_account_cannot_bind_layout = 2131231001;
  public static final int nd3_more_account_cannot_bind_title = 2131231002;
  public static final int nd3_more_account_is_autologin = 2131231007;
  public static final int nd3_more_account_layout = 2131230990;
  public static final int nd3_more_account_other = 2131230996;
  public static final int nd3_more_account_other_bind = 2131230995;
  public static final int nd3_more_account_other_binded_title = 2131231000;
  public static final int nd3_more_account_other_icon = 2131230997;
  public static final int nd3_more_account_other_title = 2131230999;
  public static final int nd3_more_account_password = 2131230993;
  public static final int nd3_more_account_password_title = 2131230994;
  public static final int nd3_more_change_account = 2131231037;
  public static final int nd3_more_consume_detail_item_app = 2131231012;
  public static final int nd3_more_consume_detail_item_date = 2131231011;
  public static final int nd3_more_consume_detail_item_money = 2131231015;
  public static final int nd3_more_consume_detail_item_number = 2131231014;
  public static final int nd3_more_consume_detail_item_order = 2131231010;
  public static final int nd3_more_consume_detail_item_product = 2131231013;
  public static final int nd3_more_consume_detail_layout = 2131231009;
  public static final int nd3_more_consume_layout = 2131231016;
  public static final int nd3_more_image = 2131230876;
  public static final int nd3_more_info_address = 2131231026;
  public static final int nd3_more_info_date = 2131231025;
  public static final int nd3_more_info_layout = 2131231017;
  public static final int nd3_more_info_nickname = 2131231023;
  public static final int nd3_more_info_portrait = 2131231020;
  public static final int nd3_more_info_portrait_add = 2131231019;
  public static final int nd3_more_info_portrait_edit = 2131231021;
  public static final int nd3_more_info_portrait_layout = 2131231018;
  public static final int nd3_more_info_real_name = 2131231022;
  public static final int nd3_more_info_sex = 2131231024;
  public static final int nd3_more_layout = 2131230875;
  public static final int nd3_more_more_about = 2131231040;
  public static final int nd3_more_more_account = 2131231033;
  public static final int nd3_more_more_feekback = 2131231039;
  public static final int nd3_more_more_info = 2131231032;
  public static final int nd3_more_more_layout = 2131231031;
  public static final int nd3_more_more_layout_list = 2131230992;
  public static final int nd3_more_more_permission = 2131231034;
  public static final int nd3_more_more_recharge = 2131231035;
  public static final int nd3_more_more_records = 2131231036;
  public static final int nd3_more_more_update = 2131231038;
  public static final int nd3_more_more_version = 2131231041;
  public static final int nd3_more_no_password_layout = 2131231042;
  public static final int nd3_more_no_password_new = 2131231044;
  public static final int nd3_more_no_password_old = 2131231043;
  public static final int nd3_more_password_layout = 2131231045;
  public static final int nd3_more_password_new = 2131231047;
  public static final int nd3_more_password_old = 2131231046;
  public static final int nd3_more_permission_check = 2131231049;
  public static final int nd3_more_permission_check_tip = 2131231050;
  public static final int nd3_more_permission_layout = 2131231048;
  public static final int nd3_more_permission_no = 2131231053;
  public static final int nd3_more_permission_no_tip = 2131231054;
  public static final int nd3_more_permission_yes = 2131231051;
  public static final int nd3_more_permission_yes_tip = 2131231052;
  public static final int nd3_more_recharge_detail_item_date = 2131231057;
  public static final int nd3_more_recharge_detail_item_money = 2131231059;
  public static final int nd3_more_recharge_detail_item_type = 2131231058;
  public static final int nd3_more_recharge_detail_layout = 2131231056;
  public static final int nd3_more_recharge_layout = 2131231060;
  public static final int nd3_more_records_consumes = 2131231063;
  public static final int nd3_more_records_layout = 2131231061;
  public static final int nd3_more_records_recharges = 2131231062;
  public static final int nd3_more_text = 2131230877;
  public static final int nd3_msge = 2131230969;
  public static final int nd3_msge_head_image = 2131230964;
  public static final int nd3_msge_head_layout = 2131230963;
  public static final int nd3_my_message_btn = 2131231159;
  public static final int nd3_my_msge = 2131230962;
  public static final int nd3_name = 2131231104;
  public static final int nd3_name_id = 2131231144;
  public static final int nd3_name_label = 2131231103;
  public static final int nd3_new_message_flag = 2131231152;
  public static final int nd3_nickname = 2131230965;
  public static final int nd3_nickname_label = 2131231102;
  public static final int nd3_nickname_search_rl = 2131230886;
  public static final int nd3_pay_friend_item_checked = 2131231076;
  public static final int nd3_pay_friend_item_icon = 2131231077;
  public static final int nd3_pay_friend_item_layout = 2131231075;
  public static final int nd3_pay_friend_item_mood = 2131231079;
  public static final int nd3_pay_friend_item_name = 2131231078;
  public static final int nd3_pay_pass_exit = 2131231082;
  public static final int nd3_pay_pass_goto_consumes = 2131231081;
  public static final int nd3_pay_pass_layout = 2131231080;
  public static final int nd3_pay_password_check_edit = 2131231086;
  public static final int nd3_pay_password_check_layout = 2131231084;
  public static final int nd3_pay_password_check_text = 2131231085;
  public static final int nd3_pay_select_friend_layout = 2131231091;
  public static final int nd3_pay_select_friend_list = 2131231092;
  public static final int nd3_pay_template_count = 2131231097;
  public static final int nd3_pay_template_current_balance = 2131231100;
  public static final int nd3_pay_template_layout = 2131231093;
  public static final int nd3_pay_template_money = 2131231098;
  public static final int nd3_pay_template_order_list = 2131231094;
  public static final int nd3_pay_template_product = 2131231096;
  public static final int nd3_pay_template_recharges = 2131231095;
  public static final int nd3_person_info_layout = 2131230894;
  public static final int nd3_person_info_layout_land = 2131230926;
  public static final int nd3_person_layout = 2131230892;
  public static final int nd3_person_layout_land = 2131230924;
  public static final int nd3_photo_share = 2131231123;
  public static final int nd3_problem_feedback_btn = 2131230843;
  public static final int nd3_progressBarHorizontal = 2131231114;
  public static final int nd3_progress_tip = 2131231164;
  public static final int nd3_pz_btn = 2131231028;
  public static final int nd3_rank_category_listview = 2131230953;
  public static final int nd3_rank_layout = 2131230901;
  public static final int nd3_rank_layout_land = 2131230930;
  public static final int nd3_rank_listview = 2131231291;
  public static final int nd3_rank_ret_btn = 2131231300;
  public static final int nd3_rank_share_btn = 2131231301;
  public static final int nd3_rank_top = 2131231289;
  public static final int nd3_rank_txt = 2131230959;
  public static final int nd3_receiver = 2131230978;
  public static final int nd3_receiver_label = 2131230977;
  public static final int nd3_receiver_layout = 2131230976;
  public static final int nd3_recharge_count_rl = 2131231116;
  public static final int nd3_recharge_count_txt = 2131231117;
  public static final int nd3_recharge_desc_txt = 2131231119;
  public static final int nd3_recharge_time_txt = 2131231118;
  public static final int nd3_records_item_id = 2131231064;
  public static final int nd3_remarks = 2131231111;
  public static final int nd3_remarks_label = 2131230910;
  public static final int nd3_remarks_layout = 2131230909;
  public static final int nd3_return = 2131231030;
  public static final int nd3_right_btn_id = 2131230721;
  public static final int nd3_sdkcompany = 2131230989;
  public static final int nd3_sdkname = 2131230987;
  public static final int nd3_sdkversion = 2131230988;
  public static final int nd3_second_id = 2131231088;
  public static final int nd3_send = 2131230970;
  public static final int nd3_send_msge = 2131230967;
  public static final int nd3_servicephone_txt = 2131230840;
  public static final int nd3_sex = 2131231106;
  public static final int nd3_sex_label = 2131231105;
  public static final int nd3_share_account_switch = 2131231120;
  public static final int nd3_share_account_txt = 2131231122;
  public static final int nd3_share_my_achieve = 2131230820;
  public static final int nd3_show_image_id = 2131230944;
  public static final int nd3_show_label = 2131230945;
  public static final int nd3_show_player_layout = 2131230943;
  public static final int nd3_show_player_layout_land = 2131230933;
  public static final int nd3_sina_image_id = 2131231143;
  public static final int nd3_sina_sperator_line_id = 2131231141;
  public static final int nd3_softwareName_txt = 2131231112;
  public static final int nd3_softwaredownloadpercent_txt = 2131231113;
  public static final int nd3_switch_image = 2131230854;
  public static final int nd3_switch_image_land = 2131230928;
  public static final int nd3_swtich_image = 2131231145;
  public static final int nd3_sys_message_btn = 2131231160;
  public static final int nd3_sysmessage_action_rl = 2131231134;
  public static final int nd3_sysmessage_head_image = 2131231137;
  public static final int nd3_sysmessage_head_layout = 2131231130;
  public static final int nd3_sysmessage_head_rl = 2131231136;
  public static final int nd3_sysmessage_head_switch = 2131231140;
  public static final int nd3_sysmessage_head_switch_image = 2131231139;
  public static final int nd3_sysmessage_user_nickname = 2131231138;
  public static final int nd3_sysmessge_content = 2131231132;
  public static final int nd3_sysmessge_content_rl = 2131231131;
  public static final int nd3_sysmessge_time = 2131231133;
  public static final int nd3_tel_number_edit = 2131230845;
  public static final int nd3_third_id = 2131231089;
  public static final int nd3_thirdplatform_layout = 2131230951;
  public static final int nd3_time = 2131231165;
  public static final int nd3_time_text = 2131231068;
  public static final int nd3_title = 2131231162;
  public static final int nd3_title_bar_button_left = 2131230766;
  public static final int nd3_title_bar_button_right = 2131230768;
  public static final int nd3_title_bar_layout = 2131230765;
  public static final int nd3_title_bar_progressbar = 2131231146;
  public static final int nd3_title_bar_title = 2131230767;
  public static final int nd3_title_progress_bar_id = 2131230723;
  public static final int nd3_title_txt_id = 2131230722;
  public static final int nd3_titlepanel = 2131230889;
  public static final int nd3_top_layout = 2131230899;
  public static final int nd3_topbar = 2131230888;
  public static final int nd3_type_text = 2131231065;
  public static final int nd3_unbind_third_account = 2131231128;
  public static final int nd3_unbind_third_account_parent = 2131231127;
  public static final int nd3_unbind_tip_txt = 2131231129;
  public static final int nd3_user_action_btn = 2131230956;
  public static final int nd3_user_content = 2131230958;
  public static final int nd3_user_content_rl = 2131231151;
  public static final int nd3_user_image = 2131230954;
  public static final int nd3_user_item_content_rl = 2131230955;
  public static final int nd3_user_message_title_bar_rl = 2131231156;
  public static final int nd3_user_name_rl = 2131231148;
  public static final int nd3_user_name_txt = 2131230957;
  public static final int nd3_version_update = 2131231163;
  public static final int nd3_web_load_progress = 2131230810;
  public static final int nd3_write_message = 2131230911;
  public static final int nd_account = 2131231180;
  public static final int nd_account_listview = 2131231175;
  public static final int nd_activityinfo = 2131231190;
  public static final int nd_add_goods = 2131231266;
  public static final int nd_app_desc = 2131231314;
  public static final int nd_app_download = 2131231313;
  public static final int nd_app_icon = 2131231312;
  public static final int nd_app_image = 2131230982;
  public static final int nd_app_name = 2131231195;
  public static final int nd_apps = 2131231320;
  public static final int nd_bind = 2131231193;
  public static final int nd_bind_edit_code = 2131231186;
  public static final int nd_bind_edit_phone_number = 2131231182;
  public static final int nd_bind_group_code = 2131231181;
  public static final int nd_bind_phone_lottery = 2131231189;
  public static final int nd_bind_phone_number_bind = 2131231187;
  public static final int nd_bind_phone_number_bind_group_phone_number = 2131231185;
  public static final int nd_bind_phone_number_gain = 2131231184;
  public static final int nd_bind_phone_number_layout = 2131231176;
  public static final int nd_bind_phone_result = 2131231188;
  public static final int nd_btn_delete = 2131231169;
  public static final int nd_btn_login = 2131231168;
  public static final int nd_content = 2131231317;
  public static final int nd_control_center = 2131230882;
  public static final int nd_down_tips = 2131231199;
  public static final int nd_empty = 2131231323;
  public static final int nd_fb_problem = 2131231205;
  public static final int nd_fb_problem_type = 2131231204;
  public static final int nd_fb_problem_type_layout = 2131231203;
  public static final int nd_fb_service_phone = 2131231208;
  public static final int nd_fb_service_time = 2131231209;
  public static final int nd_feedback = 2131231211;
  public static final int nd_feedback_faq_list = 2131231202;
  public static final int nd_feedback_list = 2131231215;
  public static final int nd_feedback_menu_list = 2131231210;
  public static final int nd_feedback_reply_list = 2131231225;
  public static final int nd_feedback_submit = 2131231207;
  public static final int nd_find_password_bind = 2131231237;
  public static final int nd_find_password_bind_edit_account = 2131231232;
  public static final int nd_find_password_bind_edit_code = 2131231236;
  public static final int nd_find_password_bind_edit_phone_number = 2131231233;
  public static final int nd_find_password_gain = 2131231235;
  public static final int nd_find_password_gain_text = 2131231234;
  public static final int nd_find_password_layout = 2131231230;
  public static final int nd_find_password_tips = 2131231231;
  public static final int nd_goods_action_btn = 2131231284;
  public static final int nd_goods_buy_max_txt = 2131231277;
  public static final int nd_goods_buy_time_txt = 2131231276;
  public static final int nd_goods_content = 2131231288;
  public static final int nd_goods_count = 2131231265;
  public static final int nd_goods_count_rl = 2131231263;
  public static final int nd_goods_desc_rl = 2131231273;
  public static final int nd_goods_desc_title = 2131231272;
  public static final int nd_goods_desc_txt = 2131231278;
  public static final int nd_goods_detail_left_rl = 2131231261;
  public static final int nd_goods_detail_right_rl = 2131231267;
  public static final int nd_goods_flag_image = 2131231283;
  public static final int nd_goods_icon = 2131231262;
  public static final int nd_goods_image = 2131231282;
  public static final int nd_goods_item_content_rl = 2131231285;
  public static final int nd_goods_listview = 2131231280;
  public static final int nd_goods_name = 2131231268;
  public static final int nd_goods_name_txt = 2131231286;
  public static final int nd_goods_price_org_txt = 2131231269;
  public static final int nd_goods_price_rl = 2131231260;
  public static final int nd_goods_price_sale_txt = 2131231270;
  public static final int nd_goods_price_txt = 2131231287;
  public static final int nd_goods_use_time_txt = 2131231275;
  public static final int nd_goods_valid_time_txt = 2131231274;
  public static final int nd_goto_login = 2131231307;
  public static final int nd_guest_regist = 2131230787;
  public static final int nd_handle = 2131231316;
  public static final int nd_head = 2131231228;
  public static final int nd_head_rl = 2131231281;
  /**
   * nd_image1 (2131231218), nd_image2 (...220) and nd_image3 (...221) are not consecutive.
   * nd_radio_1 (...219) lies between nd_image1 and nd_image2.
   */
  public static final int nd_image1 = 2131231218;
  public static final int nd_image2 = 2131231220;
  public static final int nd_image3 = 2131231221;
  public static final int nd_input = 2131231226;
  public static final int nd_iv_check = 2131231170;
  public static final int nd_iv_delete = 2131231166;
  public static final int nd_join = 2131231191;
  public static final int nd_laster_version = 2131231196;
  public static final int nd_leaderboard_emptyview = 2131231290;
  public static final int nd_leave = 2131231192;
  public static final int nd_listview = 2131231322;
  public static final int nd_login = 2131230788;
  public static final int nd_logo = 2131231306;
  public static final int nd_lottery_exit = 2131231178;
  public static final int nd_lottery_tip = 2131231177;
  public static final int nd_menu_content = 2131231212;
  public static final int nd_merchantInfo = 2131231198;
  public static final int nd_more_account_bind_switch = 2131231006;
  public static final int nd_more_permission_pay_pwd_check = 2131231055;
  public static final int nd_msge = 2131231229;
  public static final int nd_my_phone = 2131231206;
  public static final int nd_new_app_desc = 2131231194;
  public static final int nd_next = 2131231319;
  public static final int nd_number_gain_text = 2131231183;
  public static final int nd_pay_success_tips = 2131231083;
  public static final int nd_payprogress = 2131231279;
  public static final int nd_pj = 2131231214;
  public static final int nd_pjlayout = 2131231223;
  public static final int nd_pre = 2131231318;
  public static final int nd_problem = 2131231201;
  /**
   * The numbers in these names do not follow their values. nd_radio_2 is 2131231217, nd_radio_1 is
   * ...219 and nd_radio_3 is ...222. Code that maps a selected radio ID back to a position must
   * compare against each constant, not subtract nd_radio_1.
   */
  public static final int nd_radio_1 = 2131231219;
  public static final int nd_radio_2 = 2131231217;
  public static final int nd_radio_3 = 2131231222;
  /**
   * nd_radiogroup (2131231216) is lower than all three nd_radio_* values, but it is not one less
   * than any of them.
   */
  public static final int nd_radiogroup = 2131231216;
  public static final int nd_rank_time_type_all_btn = 2131231295;
  public static final int nd_rank_time_type_group = 2131231302;
  public static final int nd_rank_time_type_group_portrait = 2131231292;
  public static final int nd_rank_time_type_today_btn = 2131231293;
  public static final int nd_rank_time_type_week_btn = 2131231294;
  public static final int nd_rank_user_type_group = 2131231303;
  public static final int nd_rank_user_type_group_landscape = 2131231297;
  public static final int nd_reduce_goods = 2131231264;
  public static final int nd_reply_layout = 2131231224;
  public static final int nd_return = 2131231321;
  public static final int nd_server_tel = 2131231179;
  public static final int nd_set_password_confirm = 2131231311;
  public static final int nd_set_password_layout = 2131231308;
  public static final int nd_set_password_new = 2131231310;
  public static final int nd_set_password_old = 2131231309;
  public static final int nd_slidingdrawer = 2131231315;
  public static final int nd_submit = 2131231227;
  public static final int nd_thridplatform_image = 2131231121;
  public static final int nd_time = 2131231213;
  public static final int nd_tips = 2131230784;
  public static final int nd_title = 2131231200;
  public static final int nd_to_buy = 2131231271;
  public static final int nd_tv_account = 2131231167;
  public static final int nd_unbind_phone_number_bind = 2131231330;
  public static final int nd_unbind_phone_number_bind_edit_code = 2131231329;
  public static final int nd_unbind_phone_number_bind_edit_phone_number = 2131231326;
  public static final int nd_unbind_phone_number_gain = 2131231328;
  public static final int nd_unbind_phone_number_gain_text = 2131231327;
  public static final int nd_unbind_phone_number_layout = 2131231324;
  public static final int nd_unbind_phone_number_tips = 2131231325;
  public static final int nd_version_size = 2131231197;
  public static final int newsCenter = 2131231375;
  public static final int nick = 2131232162;
  public static final int no_sd = 2131231331;
  public static final int note = 2131232098;
  public static final int p_login_webvalidcode_content_pay_normal = 2131231863;
  public static final int p_user_webvalidcode_content_bindcard_pan = 2131231506;
  public static final int p_user_webvalidcode_content_credit = 2131232056;
  public static final int p_user_webvalidcode_content_debit = 2131232089;
  public static final int p_user_webvalidcode_content_pay_normal = 2131231851;
  public static final int p_webvalidcode_getpass = 2131231576;
  public static final int password = 2131232153;
  public static final int payment_description = 2131232169;
  public static final int payment_header_view = 2131232095;
  public static final int payment_help = 2131232183;
  public static final int payment_icon = 2131232167;
  public static final int payment_list_divider = 2131232184;
  public static final int payment_main_container = 2131232097;
  public static final int payment_problem_description = 2131232120;
  public static final int payment_problem_label = 2131232119;
  public static final int payment_result_back_to_game_button = 2131232189;
  public static final int payment_result_feedback_link_text = 2131232187;
  public static final int payment_result_icon = 2131232185;
  public static final int payment_result_information = 2131232188;
  public static final int payment_result_title = 2131232186;
  public static final int payment_retry_back_to_game_button = 2131232205;
  public static final int payment_retry_button = 2131232206;
  public static final int payment_retry_view = 2131232096;
  public static final int payment_scroll_list = 2131232172;
  public static final int payment_title = 2131232168;
  public static final int pb_activity_dialog = 2131231399;
  public static final int problem = 2131232139;
  /**
   * pv_1 to pv_4 are consecutive (2131231249 to 2131231252).
   */
  public static final int pv_1 = 2131231249;
  public static final int pv_2 = 2131231250;
  public static final int pv_3 = 2131231251;
  public static final int pv_4 = 2131231252;
  public static final int qq = 2131232144;
  public static final int qq_layout = 2131232143;
  public static final int recharge_card_back_to_button = 2131232202;
  /**
   * The recharge_card_* amount IDs rise with the amount, not with the name. ten=...194,
   * twenty=...195, thirty=...196, fifty=...197, one_hundred=...198, two_hundreds=...199.
   * recharge_card_selector (...193) is just below them.
   */
  public static final int recharge_card_fifty = 2131232197;
  public static final int recharge_card_in_wandoujia_payment = 2131232178;
  public static final int recharge_card_no_input = 2131232200;
  public static final int recharge_card_one_hundred = 2131232198;
  public static final int recharge_card_password_input = 2131232201;
  public static final int recharge_card_payment_agreement_check = 2131232192;
  public static final int recharge_card_payment_wandoujia_support = 2131232190;
  public static final int recharge_card_purchase_at_once_button = 2131232203;
  public static final int recharge_card_remind1 = 2131232191;
  public static final int recharge_card_selector = 2131232193;
  public static final int recharge_card_ten = 2131232194;
  public static final int recharge_card_thirty = 2131232196;
  public static final int recharge_card_twenty = 2131232195;
  public static final int recharge_card_two_hundreds = 2131232199;
  public static final int reg_cancel = 2131232166;
  public static final int register = 2131232161;
  public static final int register_dialog_register = 2131231950;
  public static final int retry_info_view = 2131232204;
  public static final int rl_agree_agreement_register = 2131231942;
  public static final int rl_bg = 2131231393;
  public static final int rl_bg_activity_dialog = 2131231395;
  public static final int rl_bg_keyboard = 2131231613;
  public static final int rl_bg_register2 = 2131231952;
  public static final int rl_body_change_psw = 2131231697;
  public static final int rl_body_register = 2131231917;
  public static final int rl_bot_protocal = 2131232094;
  public static final int rl_bottom = 2131232005;
  public static final int rl_bottom_about = 2131231382;
  public static final int rl_bottom_auth_bind_card = 2131231407;
  public static final int rl_bottom_bindcard_credit = 2131231439;
  public static final int rl_bottom_bindcard_debit = 2131231471;
  public static final int rl_bottom_bindcard_pan = 2131231496;
  public static final int rl_bottom_bindcard_result = 2131231511;
  public static final int rl_bottom_change_psw = 2131231696;
  public static final int rl_bottom_change_tel = 2131231724;
  public static final int rl_bottom_credit = 2131232023;
  public static final int rl_bottom_debit = 2131232062;
  public static final int rl_bottom_get_pass = 2131231609;
  public static final int rl_bottom_onuser_cardmanage = 2131231689;
  public static final int rl_bottom_onuser_tel = 2131231755;
  public static final int rl_bottom_onuser_usermanage = 2131231788;
  public static final int rl_bottom_pay_main = 2131231816;
  public static final int rl_bottom_pay_result = 2131231869;
  public static final int rl_bottom_pay_result_lose = 2131231899;
  public static final int rl_bottom_register = 2131231916;
  public static final int rl_bottom_register_result = 2131231977;
  public static final int rl_bottom_support_card = 2131232013;
  public static final int rl_btn_activity_dialog = 2131231401;
  public static final int rl_btn_mm_auth_bind_card = 2131231424;
  public static final int rl_btn_mm_bindcard_credit = 2131231460;
  public static final int rl_btn_mm_credit = 2131232047;
  public static final int rl_btn_yy_auth_bind_card = 2131231426;
  public static final int rl_btn_yy_bindcard_credit = 2131231462;
  public static final int rl_btn_yy_credit = 2131232049;
  public static final int rl_button_change_psw = 2131231718;
  public static final int rl_button_change_tel = 2131231749;
  public static final int rl_button_next_getpass = 2131231577;
  public static final int rl_button_register = 2131231948;
  public static final int rl_card_info_auth_bind_card = 2131231409;
  public static final int rl_card_info_bindcard_credit = 2131231441;
  public static final int rl_card_info_bindcard_debit = 2131231473;
  public static final int rl_card_info_bindcard_result = 2131231521;
  public static final int rl_card_info_content_auth_bind_card = 2131231412;
  public static final int rl_card_info_content_bindcard_debit = 2131231476;
  public static final int rl_card_info_content_bindcard_result = 2131231524;
  /**
   * The suffix does not give the block a value falls in. rl_card_info_content_credit is
   * 2131231444, between iv_card_info_bindcard_credit (...443) and rl_issuercard_bindcard_credit
   * (...445). Meanwhile rl_card_info_credit is 2131232025.
   */
  public static final int rl_card_info_content_credit = 2131231444;
  public static final int rl_card_info_content_debit = 2131232067;
  public static final int rl_card_info_content_list_title = 2131231548;
  public static final int rl_card_info_credit = 2131232025;
  public static final int rl_card_info_debit = 2131232064;
  public static final int rl_card_info_list_title = 2131231545;
  public static final int rl_card_info_onuser_tel = 2131231769;
  public static final int rl_card_info_onuser_usermanage = 2131231799;
  public static final int rl_card_onuser_tel = 2131231770;
  public static final int rl_card_onuser_usermanage = 2131231800;
  public static final int rl_card_support_card = 2131232011;
  public static final int rl_card_type_bindcard_result = 2131231528;
  public static final int rl_change_info_onuser_usermanage = 2131231809;
  public static final int rl_confirm_newpass_getpass = 2131231604;
  public static final int rl_content_activity_dialog = 2131231396;
  public static final int rl_content_card_list = 2131232017;
  public static final int rl_credit_auth_bind_card = 2131231420;
  public static final int rl_cvn2_auth_bind_card = 2131231429;
  public static final int rl_cvn2_bindcard_credit = 2131231464;
  public static final int rl_cvn2_credit = 2131232051;
  public static final int rl_date_info_pay_result = 2131231887;
  public static final int rl_debit_auth_bind_card = 2131231432;
  public static final int rl_default_card_content_list_title = 2131231553;
  public static final int rl_default_card_list_title = 2131231551;
  public static final int rl_del_card_content_list_title = 2131231558;
  public static final int rl_del_card_list_title = 2131231556;
  public static final int rl_dialog = 2131231394;
  public static final int rl_edit_info = 2131231721;
  public static final int rl_edit_pass = 2131231693;
  public static final int rl_et_psw_window = 2131231611;
  public static final int rl_head_list_title = 2131231543;
  public static final int rl_header_about = 2131231379;
  public static final int rl_header_auth_bind_card = 2131231404;
  public static final int rl_header_bindcard_credit = 2131231437;
  public static final int rl_header_bindcard_debit = 2131231468;
  public static final int rl_header_bindcard_pan = 2131231493;
  public static final int rl_header_bindcard_result = 2131231509;
  public static final int rl_header_change_psw = 2131231694;
  public static final int rl_header_change_tel = 2131231722;
  public static final int rl_header_credit = 2131232021;
  public static final int rl_header_debit = 2131232059;
  public static final int rl_header_get_pass = 2131231563;
  public static final int rl_header_onuser_cardmanage = 2131231687;
  public static final int rl_header_onuser_tel = 2131231752;
  public static final int rl_header_onuser_usermanage = 2131231785;
  public static final int rl_header_pay_main = 2131231813;
  public static final int rl_header_pay_result = 2131231867;
  public static final int rl_header_pay_result_lose = 2131231896;
  public static final int rl_header_protocal = 2131232092;
  public static final int rl_header_register = 2131231914;
  public static final int rl_header_register_result = 2131231976;
  public static final int rl_header_support_card = 2131232009;
  public static final int rl_hint = 2131231999;
  public static final int rl_hint_onuser_tel = 2131231766;
  public static final int rl_hint_register = 2131231919;
  public static final int rl_hint_register_result = 2131231978;
  public static final int rl_hint_title_register = 2131231920;
  public static final int rl_icon_activity_dialog = 2131231397;
  public static final int rl_info_getpass = 2131231565;
  public static final int rl_info_onuser_tel = 2131231757;
  public static final int rl_info_onuser_usermanage = 2131231790;
  public static final int rl_info_pay_result = 2131231876;
  public static final int rl_info_pay_result_lose = 2131231906;
  public static final int rl_info_register_result = 2131231983;
  public static final int rl_into_register_result = 2131231990;
  public static final int rl_issuercard_bindcard_credit = 2131231445;
  public static final int rl_issuercard_bindcard_debit = 2131231477;
  public static final int rl_issuercard_bindcard_result = 2131231525;
  public static final int rl_iv1_change_tel = 2131231727;
  public static final int rl_iv_card_bindcard_credit = 2131231442;
  public static final int rl_iv_card_bindcard_debit = 2131231474;
  public static final int rl_iv_card_bindcard_result = 2131231522;
  public static final int rl_iv_card_pay_result = 2131231872;
  public static final int rl_iv_card_pay_result_lose = 2131231902;
  public static final int rl_iv_card_register_result = 2131231980;
  public static final int rl_iv_card_user_auth_bind_card = 2131231410;
  public static final int rl_iv_card_user_credit = 2131232026;
  public static final int rl_iv_card_user_debit = 2131232065;
  public static final int rl_iv_card_user_list_title = 2131231546;
  public static final int rl_iv_change_psw = 2131231709;
  public static final int rl_iv_change_tel = 2131231737;
  public static final int rl_iv_default_card_list_title = 2131231552;
  public static final int rl_iv_del_card_list_title = 2131231557;
  public static final int rl_iv_info_pay_result = 2131231877;
  public static final int rl_iv_info_pay_result_lose = 2131231907;
  public static final int rl_iv_info_register_result = 2131231984;
  public static final int rl_iv_name_getpass = 2131231582;
  public static final int rl_iv_question_getpass = 2131231594;
  public static final int rl_iv_result_bindcard_result = 2131231514;
  public static final int rl_iv_safety_credit = 2131232035;
  public static final int rl_iv_safety_debit = 2131232075;
  public static final int rl_iv_tel_bindcard_credit = 2131231448;
  public static final int rl_iv_tel_bindcard_debit = 2131231480;
  public static final int rl_iv_tel_bindcard_result = 2131231535;
  public static final int rl_iv_tel_getpass = 2131231588;
  public static final int rl_iv_tel_user_auth_bind_card = 2131231415;
  public static final int rl_iv_tel_user_credit = 2131232030;
  public static final int rl_iv_tel_user_debit = 2131232070;
  public static final int rl_key_menu = 2131231615;
  /**
   * The three letter-row containers share the value range of the letter keys. Each one is one
   * below the first key of its row: Q at ...622, A at ...633, Z at ...644.
   */
  public static final int rl_letter_line1 = 2131231621;
  public static final int rl_letter_line2 = 2131231632;
  public static final int rl_letter_line3 = 2131231642;
  public static final int rl_line1 = 2131231652;
  public static final int rl_line1_menu = 2131231616;
  public static final int rl_line2 = 2131231657;
  public static final int rl_line3 = 2131231662;
  public static final int rl_loading = 2131232000;
  public static final int rl_login_content_pay_main = 2131231854;
  public static final int rl_login_name_content_pay_main = 2131231855;
  public static final int rl_login_pay_main = 2131231853;
  public static final int rl_login_psw_content_change_tel = 2131231732;
  public static final int rl_login_psw_content_pay_main = 2131231857;
  public static final int rl_login_webvalidcode_pay_normal = 2131231860;
  public static final int rl_merchantname_info_pay_result = 2131231878;
  public static final int rl_mobilevalidcode_bindcard_credit = 2131231454;
  public static final int rl_mobilevalidcode_bindcard_debit = 2131231486;
  public static final int rl_mobilevalidcode_credit = 2131232041;
  public static final int rl_mobilevalidcode_debit = 2131232081;
  public static final int rl_mobilevalidcode_onuser_tel = 2131231779;
  public static final int rl_money_info_pay_result = 2131231881;
  public static final int rl_name_content_getpass = 2131231584;
  public static final int rl_name_getpass = 2131231581;
  public static final int rl_name_old_change_tel = 2131231726;
  public static final int rl_name_onuser_tel = 2131231758;
  public static final int rl_name_onuser_usermanage = 2131231791;
  public static final int rl_name_register_result = 2131231991;
  public static final int rl_newpass_getpass = 2131231602;
  public static final int rl_next_getpass = 2131231579;
  public static final int rl_onuser_cardmanage = 2131231690;
  public static final int rl_orderinfo_btn_pay_main = 2131231822;
  public static final int rl_orderinfo_date_pay_main = 2131231832;
  public static final int rl_orderinfo_info_pay_main = 2131231835;
  public static final int rl_orderinfo_info_pay_result = 2131231890;
  public static final int rl_orderinfo_info_pay_result_lose = 2131231908;
  public static final int rl_orderinfo_info_register_result = 2131231985;
  public static final int rl_orderinfo_order_pay_main = 2131231820;
  public static final int rl_orderinfo_ordermoney_pay_main = 2131231825;
  public static final int rl_orderinfo_ordername_pay_main = 2131231821;
  public static final int rl_orderinfo_ordernum_pay_main = 2131231829;
  public static final int rl_orderinfo_other_pay_main = 2131231828;
  public static final int rl_orderinfo_pay_main = 2131231819;
  public static final int rl_ordernum_info_pay_result = 2131231884;
  public static final int rl_pan_bindcard_result = 2131231531;
  public static final int rl_pay_main = 2131231817;
  public static final int rl_pay_result = 2131231871;
  public static final int rl_pay_result_lose = 2131231901;
  public static final int rl_pin_auth_bind_card = 2131231433;
  public static final int rl_pin_bindcard_debit = 2131231489;
  public static final int rl_pin_debit = 2131232084;
  public static final int rl_question_Custem_register = 2131231965;
  public static final int rl_question_Custem_register_content = 2131231968;
  public static final int rl_question_Custem_title = 2131231966;
  public static final int rl_question_content_getpass = 2131231596;
  public static final int rl_question_getpass = 2131231593;
  public static final int rl_question_register = 2131231959;
  public static final int rl_question_register_content = 2131231962;
  public static final int rl_question_register_title = 2131231960;
  public static final int rl_question_result_getpass = 2131231600;
  public static final int rl_register = 2131231913;
  public static final int rl_register1_register = 2131231941;
  public static final int rl_register2_register = 2131231946;
  public static final int rl_register_dialog = 2131231953;
  public static final int rl_register_result = 2131231975;
  public static final int rl_result_content_bindcard_result = 2131231516;
  public static final int rl_result_pay_result = 2131231873;
  public static final int rl_result_pay_result_lose = 2131231903;
  public static final int rl_result_psw_getpass = 2131231606;
  public static final int rl_result_register = 2131231970;
  public static final int rl_result_register_content = 2131231973;
  public static final int rl_result_register_result = 2131231981;
  public static final int rl_result_register_title = 2131231971;
  public static final int rl_safety_content_credit = 2131232037;
  public static final int rl_safety_content_debit = 2131232077;
  public static final int rl_safety_credit = 2131232034;
  public static final int rl_safety_info_debit = 2131232074;
  public static final int rl_see_agreement_register = 2131231944;
  public static final int rl_support_card = 2131232014;
  /**
   * The three symbol-row containers fall inside the btn_symbol_* range. rl_symbol_line1 (...666)
   * is one below btn_symbol_0 (...667).
   */
  public static final int rl_symbol_line1 = 2131231666;
  public static final int rl_symbol_line2 = 2131231673;
  public static final int rl_symbol_line3 = 2131231680;
  public static final int rl_tel_info_debit = 2131232069;
  public static final int rl_tel_info_onuser_tel = 2131231774;
  public static final int rl_tel_info_onuser_usermanage = 2131231803;
  public static final int rl_tel_onuser_tel = 2131231775;
  public static final int rl_tel_onuser_usermanage = 2131231804;
  public static final int rl_telnum_auth_bind_card = 2131231417;
  public static final int rl_telnum_bindcard_credit = 2131231450;
  public static final int rl_telnum_bindcard_debit = 2131231482;
  public static final int rl_telnum_bindcard_result = 2131231537;
  public static final int rl_telnum_credit = 2131232032;
  public static final int rl_telnum_debit = 2131232072;
  public static final int rl_telnum_getpass = 2131231568;
  public static final int rl_telnum_new_change_tel = 2131231742;
  public static final int rl_telnum_old_change_psw = 2131231708;
  public static final int rl_telnum_old_change_tel = 2131231736;
  public static final int rl_user_bindcard_pan = 2131231497;
  public static final int rl_user_content_bindcard_pan = 2131231498;
  public static final int rl_user_content_pay_man = 2131231842;
  public static final int rl_user_getpass = 2131231562;
  public static final int rl_user_input_content_pay_main = 2131231843;
  public static final int rl_user_pay_main = 2131231841;
  public static final int rl_user_register_register = 2131231939;
  public static final int rl_user_tel_bindcard_pan = 2131231501;
  public static final int rl_user_tel_pay_main = 2131231846;
  public static final int rl_user_webvalidcode_bindcard_pan = 2131231503;
  public static final int rl_user_webvalidcode_credit = 2131232053;
  public static final int rl_user_webvalidcode_debit = 2131232086;
  public static final int rl_user_webvalidcode_pay_normal = 2131231848;
  public static final int rl_userinfo_register_result = 2131231988;
  public static final int rl_username_getpass = 2131231566;
  public static final int rl_username_register = 2131231924;
  public static final int rl_username_register_content = 2131231927;
  public static final int rl_username_register_title = 2131231925;
  public static final int rl_userpass_new_change_psw = 2131231701;
  public static final int rl_userpass_old_change_psw = 2131231698;
  public static final int rl_userpass_re_change_psw = 2131231704;
  public static final int rl_userpass_re_register = 2131231934;
  public static final int rl_userpass_re_register_content = 2131231937;
  public static final int rl_userpass_re_register_title = 2131231935;
  public static final int rl_userpass_register = 2131231929;
  public static final int rl_userpass_register_content = 2131231932;
  public static final int rl_userpass_register_title = 2131231930;
  public static final int rl_validcode_change_psw = 2131231714;
  public static final int rl_validcode_change_tel = 2131231745;
  public static final int rl_validcode_getpass = 2131231570;
  public static final int rl_validity_auth_bind_card = 2131231421;
  public static final int rl_validity_bindcard_credit = 2131231457;
  public static final int rl_validity_content_auth_bind_card = 2131231423;
  public static final int rl_validity_content_bindcard_credit = 2131231459;
  public static final int rl_validity_content_credit = 2131232046;
  public static final int rl_validity_credit = 2131232044;
  public static final int rl_webvalidcode_getpass = 2131231573;
  public static final int rl_welcome_onuser_tel = 2131231762;
  public static final int rl_welcome_onuser_usermanage = 2131231794;
  public static final int rl_welcome_register = 2131231954;
  public static final int rl_welcome_register_content = 2131231957;
  public static final int rl_welcome_register_result = 2131231994;
  public static final int rl_welcome_register_title = 2131231955;
  public static final int rlt_ad = 2131231245;
  public static final int sdk_ver = 2131231332;
  public static final int sdk_version = 2131232148;
  public static final int sdk_version_in_feedback = 2131232127;
  public static final int show_passowrd_check = 2131232111;
  public static final int show_password = 2131232157;
  public static final int show_password_text = 2131232158;
  public static final int show_the_other_payment_view = 2131232175;
  public static final int sign_text = 2131231340;
  public static final int spnr_question_register = 2131231964;
  public static final int sso_account_text = 2131232210;
  public static final int start_app = 2131231362;
  public static final int start_honor = 2131231366;
  public static final int start_invite = 2131231364;
  public static final int start_main_bokeAdd = 2131231371;
  public static final int start_main_bokeListen = 2131231372;
  public static final int start_main_bokeNoshare = 2131231370;
  public static final int start_main_bokeshare = 2131231369;
  public static final int start_main_honor = 2131231368;
  public static final int start_main_invite = 2131231365;
  public static final int start_main_rank = 2131231367;
  public static final int start_rank = 2131231363;
  public static final int stub_balance_payment = 2131232170;
  public static final int submit_help = 2131232150;
  public static final int sv_auth_bind_card = 2131231406;
  public static final int sv_bindcard_debit = 2131231470;
  public static final int sv_bindcard_pan = 2131231495;
  public static final int sv_bindcard_result = 2131231510;
  /**
   * sv_credit is 2131231381. It sits between btn_return_about (...380) and rl_bottom_about
   * (...382), far from the other *_credit IDs at 2131232020 and above.
   */
  public static final int sv_credit = 2131231381;
  public static final int sv_debit = 2131232061;
  public static final int sv_onuser_tel = 2131231754;
  public static final int sv_onuser_usermanage = 2131231787;
  public static final int sv_pay_info = 2131231815;
  public static final int sv_pay_result = 2131231868;
  public static final int sv_pay_result_lose = 2131231898;
  public static final int table_project = 2131231248;
  public static final int tel400 = 2131232146;
  public static final int textView1 = 2131232208;
  public static final int tvImageToast = 2131231241;
  public static final int tvTextToast = 2131231242;
  public static final int tvTitleToast = 2131231239;
  public static final int tv_card_content_onuser_tel = 2131231772;
  public static final int tv_card_content_onuser_usermanage = 2131231802;
  public static final int tv_card_info_content_auth_bind_card = 2131231413;
  public static final int tv_card_info_content_credit = 2131232028;
  public static final int tv_card_info_content_list_title = 2131231549;
  public static final int tv_card_info_debit = 2131232068;
  public static final int tv_card_item = 2131232018;
  public static final int tv_card_title_onuser_usermanage = 2131231801;
  public static final int tv_card_type_content_bindcard_result = 2131231530;
  public static final int tv_card_type_title_bindcard_result = 2131231529;
  public static final int tv_content_activity_dialog = 2131231400;
  public static final int tv_date_content_info_pay_result = 2131231889;
  public static final int tv_date_content_pay_main = 2131231834;
  public static final int tv_date_title_info_pay_result = 2131231888;
  public static final int tv_date_title_pay_main = 2131231833;
  public static final int tv_debit_support_card = 2131232012;
  public static final int tv_default_card_content_list_title = 2131231555;
  public static final int tv_del_card_content_list_title = 2131231560;
  public static final int tv_help_bot_bindcard_result = 2131231541;
  public static final int tv_hint1 = 2131232001;
  public static final int tv_hint2 = 2131232002;
  public static final int tv_hint_register = 2131231922;
  public static final int tv_inc = 2131232007;
  public static final int tv_info_content_pay_main = 2131231837;
  public static final int tv_info_title_pay_main = 2131231836;
  public static final int tv_issuercard_content_bindcard_credit = 2131231446;
  public static final int tv_issuercard_content_bindcard_debit = 2131231478;
  public static final int tv_issuercard_content_bindcard_result = 2131231527;
  public static final int tv_issuercard_title_bindcard_result = 2131231526;
  public static final int tv_login_psw_content_change_tel = 2131231733;
  public static final int tv_merchantname_content_info_pay_result = 2131231880;
  public static final int tv_merchantname_title_info_pay_result = 2131231879;
  public static final int tv_mobilevalidcode_title_onuser_tel = 2131231780;
  public static final int tv_money_content_info_pay_result = 2131231883;
  public static final int tv_money_title_info_pay_result = 2131231882;
  public static final int tv_name_content_getpass = 2131231586;
  public static final int tv_name_content_old_change_tel = 2131231730;
  public static final int tv_name_content_onuser_tel = 2131231761;
  public static final int tv_name_content_onuser_usermanage = 2131231793;
  public static final int tv_name_content_register_result = 2131231993;
  public static final int tv_name_title_getpass = 2131231585;
  public static final int tv_name_title_old_change_tel = 2131231729;
  public static final int tv_name_title_onuser_tel = 2131231760;
  public static final int tv_name_title_onuser_usermanage = 2131231792;
  public static final int tv_name_title_register_result = 2131231992;
  public static final int tv_orderinfo_content_info_pay_result = 2131231892;
  public static final int tv_orderinfo_content_info_pay_result_lose = 2131231910;
  public static final int tv_orderinfo_content_info_register_result = 2131231986;
  public static final int tv_orderinfo_title_info_pay_result = 2131231891;
  public static final int tv_orderinfo_title_info_pay_result_lose = 2131231909;
  public static final int tv_ordermoney_content_pay_main = 2131231827;
  public static final int tv_ordermoney_title_pay_main = 2131231826;
  public static final int tv_ordername_content_pay_main = 2131231824;
  public static final int tv_ordername_title_pay_main = 2131231823;
  public static final int tv_ordernum_content_info_pay_result = 2131231886;
  public static final int tv_ordernum_content_pay_main = 2131231831;
  public static final int tv_ordernum_title_info_pay_result = 2131231885;
  public static final int tv_ordernum_title_pay_main = 2131231830;
  public static final int tv_pan_content_bindcard_result = 2131231533;
  public static final int tv_pan_title_bindcard_result = 2131231532;
  public static final int tv_question_Custem_register = 2131231967;
  public static final int tv_question_info_getpass = 2131231598;
  public static final int tv_question_regiser = 2131231963;
  public static final int tv_question_register = 2131231961;
  public static final int tv_question_title_getpass = 2131231597;
  public static final int tv_register_hint_register = 2131231947;
  public static final int tv_result_bindcard_result = 2131231513;
  public static final int tv_result_content_bindcard_result = 2131231517;
  public static final int tv_result_content_pay_result = 2131231875;
  public static final int tv_result_content_pay_result_lose = 2131231905;
  public static final int tv_result_content_register_result = 2131231982;
  public static final int tv_result_register = 2131231972;
  public static final int tv_result_title_pay_result = 2131231874;
  public static final int tv_result_title_pay_result_lose = 2131231904;
  public static final int tv_safety_content_credit = 2131232039;
  public static final int tv_safety_content_debit = 2131232079;
  public static final int tv_safety_title_credit = 2131232038;
  public static final int tv_safety_title_debit = 2131232078;
  public static final int tv_support = 2131232008;
  public static final int tv_tel_auth_bind_card = 2131231414;
  public static final int tv_tel_bindcard_credit = 2131231447;
  public static final int tv_tel_bindcard_debit = 2131231479;
  public static final int tv_tel_bindcard_result = 2131231534;
  public static final int tv_tel_content_onuser_tel = 2131231777;
  public static final int tv_tel_content_onuser_usermanage = 2131231806;
  public static final int tv_tel_credit = 2131232029;
  public static final int tv_tel_getpass = 2131231587;
  public static final int tv_tel_title_onuser_usermanage = 2131231805;
  public static final int tv_telnum_content_auth_bind_card = 2131231418;
  public static final int tv_telnum_content_bindcard_credit = 2131231452;
  public static final int tv_telnum_content_bindcard_debit = 2131231484;
  public static final int tv_telnum_content_bindcard_result = 2131231539;
  public static final int tv_telnum_content_credit = 2131232033;
  public static final int tv_telnum_content_debit = 2131232073;
  public static final int tv_telnum_content_getpass = 2131231590;
  public static final int tv_telnum_content_old_change_psw = 2131231712;
  public static final int tv_telnum_content_old_change_tel = 2131231740;
  public static final int tv_telnum_new_change_tel = 2131231743;
  public static final int tv_telnum_title_bindcard_credit = 2131231451;
  public static final int tv_telnum_title_bindcard_debit = 2131231483;
  public static final int tv_telnum_title_bindcard_result = 2131231538;
  public static final int tv_telnum_title_old_change_psw = 2131231711;
  public static final int tv_telnum_title_old_change_tel = 2131231739;
  public static final int tv_username_content_register = 2131231928;
  public static final int tv_username_register = 2131231926;
  public static final int tv_userpass_new_change_psw = 2131231702;
  public static final int tv_userpass_old_change_psw = 2131231699;
  public static final int tv_userpass_re_change_psw = 2131231705;
  public static final int tv_userpass_re_register = 2131231936;
  public static final int tv_userpass_register = 2131231931;
  public static final int tv_validcode_change_psw = 2131231715;
  public static final int tv_validcode_change_tel = 2131231746;
  public static final int tv_validity_title_auth_bind_card = 2131231422;
  public static final int tv_validity_title_bindcard_credit = 2131231458;
  public static final int tv_validity_title_credit = 2131232045;
  public static final int tv_version = 2131232006;
  public static final int tv_welcome_content_onuser_tel = 2131231764;
  public static final int tv_welcome_content_onuser_usermanage = 2131231796;
  public static final int tv_welcome_content_register_result = 2131231996;
  public static final int tv_welcome_register = 2131231956;
  public static final int tv_welcome_title_onuser_tel = 2131231763;
  public static final int tv_welcome_title_onuser_usermanage = 2131231795;
  public static final int tv_welcome_title_register_result = 2131231995;
  public static final int txt_label = 2131231259;
  public static final int txt_main_title = 2131231257;
  public static final int txt_sub_title = 2131231258;
  public static final int txt_summary = 2131231247;
  public static final int txt_title = 2131231243;
  public static final int union_pay_in_wandoujia_payment = 2131232176;
  public static final int user_agreement = 2131232165;
  public static final int user_agreement_ok = 2131232163;
  public static final int user_agreement_text = 2131232164;
  /**
   * Like every field here, the value_* fields are int view IDs, from 2131230727 to 2131230743.
   * They hold no token, key, amount or rate themselves. Reading one gives a view, whose contents
   * come from wherever that view is filled.
   */
  public static final int value_access_token = 2131230730;
  public static final int value_amount = 2131230733;
  public static final int value_app_channel = 2131230728;
  public static final int value_app_ext_1 = 2131230741;
  public static final int value_app_ext_2 = 2131230742;
  public static final int value_app_key = 2131230727;
  public static final int value_app_name = 2131230738;
  public static final int value_app_order_id = 2131230743;
  public static final int value_app_user_id = 2131230740;
  public static final int value_app_user_name = 2131230739;
  public static final int value_exchange_rate = 2131230734;
  public static final int value_notify_uri = 2131230737;
  /**
   * An int view ID, 2131230732. It holds no key data.
   */
  public static final int value_private_key = 2131230732;
  public static final int value_product_id = 2131230736;
  public static final int value_product_name = 2131230735;
  public static final int value_qihoo_user_id = 2131230731;
  public static final int wandoujia_payment_prompt = 2131232114;
  public static final int wdj_icon = 2131232207;
  public static final int webview = 2131232211;
  public static final int zsht_authcodeLayout = 2131232242;
  public static final int zsht_bankcardLinearLayout = 2131232214;
  public static final int zsht_bt_checkout_counter_pay_confirm = 2131232225;
  public static final int zsht_bt_item = 2131232230;
  public static final int zsht_bt_success = 2131232233;
  /**
   * Highest value in the class: 2131232249, or 0x7F0805F9, which is entry index 1529.
   */
  public static final int zsht_bt_user_message_confirm = 2131232249;
  public static final int zsht_bt_user_message_getAuthCode = 2131232243;
  public static final int zsht_cb_bankcard_agreement = 2131232247;
  public static final int zsht_cb_nextAuth = 2131232224;
  public static final int zsht_ed_checkout_counter_bankcard_password = 2131232223;
  public static final int zsht_ed_user_message_IDnumber = 2131232239;
  public static final int zsht_ed_user_message_authCode = 2131232245;
  public static final int zsht_ed_user_message_bankcard_card_number = 2131232238;
  public static final int zsht_ed_user_message_phone_number = 2131232241;
  public static final int zsht_ed_user_message_realName = 2131232240;
  public static final int zsht_fram_title = 2131232212;
  public static final int zsht_gv_keyboard = 2131232229;
  public static final int zsht_keyboardLayout = 2131232226;
  public static final int zsht_layout_agreement = 2131232246;
  public static final int zsht_linearLayout = 2131232216;
  public static final int zsht_loading_process_dialog_progressBar = 2131232231;
  public static final int zsht_popViewLinearLayout = 2131232227;
  public static final int zsht_scrollViewLayout = 2131232215;
  public static final int zsht_tv_VIP_message = 2131232234;
  public static final int zsht_tv_bankcard_agreement = 2131232248;
  public static final int zsht_tv_bankcard_agreement_back = 2131232213;
  public static final int zsht_tv_checkout_counter_bank = 2131232220;
  public static final int zsht_tv_checkout_counter_bankcard_back = 2131232217;
  public static final int zsht_tv_checkout_counter_bankcard_name = 2131232222;
  public static final int zsht_tv_checkout_counter_bankcard_number = 2131232221;
  public static final int zsht_tv_checkout_counter_bankcard_orderAmt = 2131232219;
  public static final int zsht_tv_checkout_counter_bankcard_orderInfo = 2131232218;
  public static final int zsht_tv_pay_orderAmt = 2131232237;
  public static final int zsht_tv_pay_orderInfo = 2131232236;
  public static final int zsht_tv_success_pointout = 2131232232;
  public static final int zsht_tv_title = 2131232228;
  public static final int zsht_tv_user_message_authCode = 2131232244;
  public static final int zsht_tv_user_message_back = 2131232235;
	}

/**
 * Generated table of layout resource IDs. Each value is 0x7F03xxxx: package 0x7F, type 0x03 for
 * layouts, then the entry index. The fields are compile-time constants, so classes that read them
 * hold their own copies of the numbers. Regenerate this table and recompile every user together
 * rather than editing a value by hand. A number that no longer matches the packaged resource table
 * makes inflation load a different layout or throw Resources.NotFoundException.
 */
	public static final class layout {
    /**
     * Entry 0: 2130903040 is 0x7F030000. Every later ID is this base plus its position, with no
     * gaps up to zsht_user_message. While IDs follow name order, adding a layout moves every ID
     * after its slot up by one. Code compiled against the old numbers would then open the
     * neighbouring layout.
     */
    public static final int dcn_layout_progress = 2130903040;
    public static final int down_plugin = 2130903041;
    public static final int flow_test_login_activity = 2130903042;
    public static final int flow_test_pay_activity = 2130903043;
    /**
     * Entries run in byte order of their names, so main is entry 4, 2130903044.
     */
    public static final int main = 2130903044;
    public static final int nd3_account_bind_bind = 2130903045;
    public static final int nd3_account_bind_register = 2130903046;
    public static final int nd3_account_email_item = 2130903047;
    public static final int nd3_account_login = 2130903048;
    public static final int nd3_account_login_item = 2130903049;
    /**
     * The login, _land and _portrait forms are separate layouts with separate IDs, not one ID with
     * orientation qualifiers. The code that inflates them has to pick the right one.
     */
    public static final int nd3_account_login_land = 2130903050;
    public static final int nd3_account_login_other_item = 2130903051;
    public static final int nd3_account_login_portrait = 2130903052;
    public static final int nd3_account_oauth_bind = 2130903053;
    public static final int nd3_account_official = 2130903054;
    public static final int nd3_account_official_landscape = 2130903055;
    public static final int nd3_account_official_portrait = 2130903056;
    public static final int nd3_account_other_login = 2130903057;
    public static final int nd3_account_register = 2130903058;
    public static final int nd3_account_register_agreement = 2130903059;
    public static final int nd3_account_register_phone = 2130903060;
    public static final int nd3_account_register_quick = 2130903061;
    public static final int nd3_account_secret_find = 2130903062;
    public static final int nd3_account_secret_set = 2130903063;
    public static final int nd3_account_sina = 2130903064;
    public static final int nd3_achieve_detail = 2130903065;
    public static final int nd3_activity_action_template = 2130903066;
    public static final int nd3_activity_content_reg_template_1 = 2130903067;
    public static final int nd3_activity_content_reg_template_2 = 2130903068;
    public static final int nd3_activity_content_reg_template_2_ext = 2130903069;
    public static final int nd3_activity_content_reg_template_3 = 2130903070;
    public static final int nd3_activity_content_reg_template_4 = 2130903071;
    public static final int nd3_activity_detail = 2130903072;
    public static final int nd3_activity_detail_plus_image = 2130903073;
    public static final int nd3_activity_detail_plus_list = 2130903074;
    public static final int nd3_activity_detail_plus_list_ext = 2130903075;
    public static final int nd3_activity_head_reg = 2130903076;
    public static final int nd3_activity_no_action_template = 2130903077;
    public static final int nd3_app_feedback = 2130903078;
    public static final int nd3_app_item = 2130903079;
    public static final int nd3_app_property = 2130903080;
    public static final int nd3_banner_layout = 2130903081;
    public static final int nd3_blank_listview = 2130903082;
    public static final int nd3_bottom_bar = 2130903083;
    public static final int nd3_category_item = 2130903084;
    public static final int nd3_category_plus_image_item = 2130903085;
    public static final int nd3_control_center = 2130903086;
    public static final int nd3_dispatch_search_friend = 2130903087;
    public static final int nd3_empty_listview = 2130903088;
    public static final int nd3_frame = 2130903089;
    public static final int nd3_friend_home = 2130903090;
    public static final int nd3_friend_remark_setting = 2130903091;
    public static final int nd3_friend_section = 2130903092;
    public static final int nd3_friend_section_list_item = 2130903093;
    public static final int nd3_friend_section_panel = 2130903094;
    public static final int nd3_game_content = 2130903095;
    public static final int nd3_game_main = 2130903096;
    public static final int nd3_home = 2130903097;
    /**
     * The same holds for home: the landscape and portrait forms each have their own ID.
     */
    public static final int nd3_home_land = 2130903098;
    public static final int nd3_home_personal = 2130903099;
    public static final int nd3_home_portrait = 2130903100;
    public static final int nd3_invite_friend = 2130903101;
    public static final int nd3_invite_friend_choice = 2130903102;
    public static final int nd3_invite_friend_item = 2130903103;
    public static final int nd3_leaderboard_category = 2130903104;
    public static final int nd3_leaderboard_list_item = 2130903105;
    public static final int nd3_listview_footer = 2130903106;
    public static final int nd3_listview_footer_ext = 2130903107;
    public static final int nd3_listview_template = 2130903108;
    public static final int nd3_listview_template_no_divider = 2130903109;
    /**
     * nd3_mesg_main sorts before nd3_message_main because 'g' (0x67) is below 's' (0x73).
     */
    public static final int nd3_mesg_main = 2130903110;
    public static final int nd3_message_friendmsge_list = 2130903111;
    public static final int nd3_message_main = 2130903112;
    public static final int nd3_message_receive_item = 2130903113;
    public static final int nd3_message_record_item = 2130903114;
    public static final int nd3_message_send = 2130903115;
    public static final int nd3_message_send_item = 2130903116;
    public static final int nd3_more_about = 2130903117;
    public static final int nd3_more_account = 2130903118;
    public static final int nd3_more_bean_recharge = 2130903119;
    public static final int nd3_more_consume_detail = 2130903120;
    public static final int nd3_more_consumes = 2130903121;
    public static final int nd3_more_info = 2130903122;
    public static final int nd3_more_info_edit_head_dialog = 2130903123;
    public static final int nd3_more_more = 2130903124;
    public static final int nd3_more_no_password = 2130903125;
    public static final int nd3_more_password = 2130903126;
    public static final int nd3_more_permission = 2130903127;
    public static final int nd3_more_recharge_detail = 2130903128;
    public static final int nd3_more_recharges = 2130903129;
    public static final int nd3_more_records = 2130903130;
    public static final int nd3_more_records_item = 2130903131;
    public static final int nd3_myfriend = 2130903132;
    public static final int nd3_network_error = 2130903133;
    public static final int nd3_normal_search = 2130903134;
    public static final int nd3_pay_friend_item = 2130903135;
    public static final int nd3_pay_pass = 2130903136;
    public static final int nd3_pay_password_check = 2130903137;
    public static final int nd3_pay_products_item = 2130903138;
    public static final int nd3_pay_select_friend = 2130903139;
    public static final int nd3_pay_template = 2130903140;
    public static final int nd3_person_info_detail = 2130903141;
    public static final int nd3_personinfo = 2130903142;
    public static final int nd3_progressbar = 2130903143;
    public static final int nd3_recharge_record = 2130903144;
    public static final int nd3_searchfriend_condition = 2130903145;
    public static final int nd3_share_bind_account_item = 2130903146;
    public static final int nd3_share_sina = 2130903147;
    public static final int nd3_share_unbind_account_item = 2130903148;
    public static final int nd3_stranger_home = 2130903149;
    public static final int nd3_sysmessage_detail_action = 2130903150;
    public static final int nd3_sysmessage_detail_app = 2130903151;
    public static final int nd3_sysmessage_detail_no_action = 2130903152;
    public static final int nd3_sysmessage_head_reg = 2130903153;
    public static final int nd3_thirdplatform_item = 2130903154;
    public static final int nd3_title_bar = 2130903155;
    public static final int nd3_user_fangle = 2130903156;
    public static final int nd3_user_fangle_ext = 2130903157;
    public static final int nd3_user_item = 2130903158;
    public static final int nd3_user_item_divider = 2130903159;
    public static final int nd3_user_message = 2130903160;
    public static final int nd3_user_message_switcher = 2130903161;
    public static final int nd3_version_update = 2130903162;
    /**
     * This is the last nd3_ entry, 2130903163. Every nd3_ name sorts before the nd_ names because
     * '3' (0x33) is below '_' (0x5F). So nd_account_list_item follows as entry 124, 2130903164.
     */
    public static final int nd3_write_message = 2130903163;
    public static final int nd_account_list_item = 2130903164;
    public static final int nd_account_manage = 2130903165;
    public static final int nd_bind_phone_lottery = 2130903166;
    public static final int nd_bind_phone_number = 2130903167;
    public static final int nd_bind_phone_number_result = 2130903168;
    public static final int nd_bind_phone_number_tip = 2130903169;
    public static final int nd_bind_phone_number_unactivity_tip = 2130903170;
    public static final int nd_check_version = 2130903171;
    public static final int nd_feedback_faq = 2130903172;
    public static final int nd_feedback_faq_list = 2130903173;
    public static final int nd_feedback_fb = 2130903174;
    public static final int nd_feedback_menu = 2130903175;
    public static final int nd_feedback_menu_item = 2130903176;
    public static final int nd_feedback_my_fb_item = 2130903177;
    public static final int nd_feedback_my_fb_list = 2130903178;
    /**
     * The feedback rating screen also comes as two layouts, one per orientation, each with its own
     * ID.
     */
    public static final int nd_feedback_pj_landscape = 2130903179;
    public static final int nd_feedback_pj_portrait = 2130903180;
    public static final int nd_feedback_reply = 2130903181;
    public static final int nd_feedback_reply_bottom = 2130903182;
    public static final int nd_feedback_reply_item_left = 2130903183;
    public static final int nd_feedback_reply_item_right = 2130903184;
    public static final int nd_find_password = 2130903185;
    public static final int nd_gcsdk_custom_toast = 2130903186;
    public static final int nd_gcsdk_exitpage = 2130903187;
    public static final int nd_gcsdk_forum = 2130903188;
    public static final int nd_gcsdk_pausepage = 2130903189;
    public static final int nd_gcsdk_project_view_type_1 = 2130903190;
    public static final int nd_gcsdk_project_view_type_2 = 2130903191;
    public static final int nd_gcsdk_project_view_type_3 = 2130903192;
    public static final int nd_gcsdk_wv_pb = 2130903193;
    public static final int nd_goods_detail = 2130903194;
    public static final int nd_goods_list = 2130903195;
    public static final int nd_goods_list_item = 2130903196;
    public static final int nd_leaderboard = 2130903197;
    public static final int nd_leaderboard_list_header = 2130903198;
    public static final int nd_leaderboard_switcher_landscape_1 = 2130903199;
    public static final int nd_leaderboard_switcher_portrait_1 = 2130903200;
    public static final int nd_login_director = 2130903201;
    public static final int nd_set_password = 2130903202;
    public static final int nd_softpromotion_flipitem = 2130903203;
    public static final int nd_softpromotion_listitem = 2130903204;
    public static final int nd_softpromotion_slider_h = 2130903205;
    public static final int nd_softpromotion_slider_item = 2130903206;
    public static final int nd_softpromotion_slider_v = 2130903207;
    public static final int nd_softwarepromotion = 2130903208;
    public static final int nd_unbind_phone_number = 2130903209;
    public static final int no_sd = 2130903210;
    public static final int sdk_guest_activity = 2130903211;
    public static final int sdk_main_activity = 2130903212;
    public static final int sdk_show_all_activity = 2130903213;
    public static final int sdk_user_activity = 2130903214;
    public static final int sdk_welcome_activity = 2130903215;
    /**
     * start and main have no prefix, so they share the package-wide layout namespace with every
     * merged module. A layout with the same name from another module would collide with them under
     * one ID.
     */
    public static final int start = 2130903216;
    public static final int upomp_bypay_about = 2130903217;
    public static final int upomp_bypay_about_btn = 2130903218;
    public static final int upomp_bypay_activity_dialog = 2130903219;
    public static final int upomp_bypay_auth_bind_card = 2130903220;
    public static final int upomp_bypay_bindcard_credit = 2130903221;
    public static final int upomp_bypay_bindcard_debit = 2130903222;
    public static final int upomp_bypay_bindcard_pan = 2130903223;
    public static final int upomp_bypay_bindcard_result = 2130903224;
    public static final int upomp_bypay_cardlist_content = 2130903225;
    public static final int upomp_bypay_get_pass = 2130903226;
    public static final int upomp_bypay_image_cvn2 = 2130903227;
    public static final int upomp_bypay_keyboard_dialog = 2130903228;
    public static final int upomp_bypay_keyboard_letter = 2130903229;
    public static final int upomp_bypay_keyboard_num = 2130903230;
    public static final int upomp_bypay_keyboard_symbol = 2130903231;
    public static final int upomp_bypay_onuser_cardmanage = 2130903232;
    public static final int upomp_bypay_onuser_change_psw = 2130903233;
    public static final int upomp_bypay_onuser_change_tel = 2130903234;
    public static final int upomp_bypay_onuser_tel = 2130903235;
    public static final int upomp_bypay_onuser_usermanage = 2130903236;
    public static final int upomp_bypay_pay_main = 2130903237;
    public static final int upomp_bypay_pay_result = 2130903238;
    public static final int upomp_bypay_pay_result_lose = 2130903239;
    public static final int upomp_bypay_register = 2130903240;
    /**
     * register2 sits between register and register_result because '2' (0x32) sorts below '_'
     * (0x5F). It is entry 201, which is 2130903241 - 2130903040.
     */
    public static final int upomp_bypay_register2 = 2130903241;
    public static final int upomp_bypay_register_result = 2130903242;
    public static final int upomp_bypay_splash = 2130903243;
    public static final int upomp_bypay_support_card = 2130903244;
    public static final int upomp_bypay_support_card_list = 2130903245;
    public static final int upomp_bypay_user_credit = 2130903246;
    public static final int upomp_bypay_user_debit = 2130903247;
    public static final int upomp_bypay_userprotocal = 2130903248;
    public static final int wdj_activity_payment_main_layout = 2130903249;
    public static final int wdj_agreement_layout = 2130903250;
    public static final int wdj_alipay_button = 2130903251;
    public static final int wdj_alipaywap_layout = 2130903252;
    public static final int wdj_balance_payment_view_layout = 2130903253;
    public static final int wdj_creditcard_button = 2130903254;
    public static final int wdj_debitcard_button = 2130903255;
    public static final int wdj_feedback_layout = 2130903256;
    public static final int wdj_game_card_purchase_fragment_layout = 2130903257;
    public static final int wdj_game_card_selector_text_view = 2130903258;
    public static final int wdj_help_layout = 2130903259;
    public static final int wdj_mini_login_layout = 2130903260;
    public static final int wdj_mini_register_layout = 2130903261;
    public static final int wdj_note_layout = 2130903262;
    public static final int wdj_payment_list_item_layout = 2130903263;
    public static final int wdj_payment_list_layout = 2130903264;
    public static final int wdj_payment_relative_header = 2130903265;
    public static final int wdj_payment_result_fragment_layout = 2130903266;
    public static final int wdj_recharge_card_purchase_fragment_layout = 2130903267;
    public static final int wdj_retry_payment_view_layout = 2130903268;
    public static final int wdj_sso_accounts_layout = 2130903269;
    public static final int wdj_sso_accounts_list = 2130903270;
    public static final int wdj_webview_layout = 2130903271;
    public static final int zsht_bankcard_agreement = 2130903272;
    public static final int zsht_bankcard_pay = 2130903273;
    public static final int zsht_griditems = 2130903274;
    public static final int zsht_loading_process_dialog_anim = 2130903275;
    public static final int zsht_success_page = 2130903276;
    /**
     * This is the last entry: 2130903277 - 2130903040 = 237 (0xED), which gives 238 layouts in
     * all.
     */
    public static final int zsht_user_message = 2130903277;

	}

/**
 * Raw resource IDs are 0x7F05xxxx, with entries 0 to 3 in name order.
 */
	public static final class raw {
    public static final int bainaconfig = 2131034112;
    public static final int module = 2131034113;
    public static final int nd_res = 2131034114;
    public static final int upomp_bypay_click = 2131034115;
	}

// Generated resource IDs for string resources.
	public static final class string {
	/**
	 * Java copies these compile-time constants into every class that reads them, so changing a
	 * number here reaches a caller only once that caller is recompiled. Every value lies between
	 * 2131362636 (0x7F0A034C) and 2131365184 (0x7F0A0D40), so they all share the upper 16 bits
	 * 0x7F0A.
	 */
	public static final int CMD_ADD_FRIEND = 2131364636;
	public static final int CMD_ADD_ENEMY = 2131364638;
	/**
	 * File order does not follow the numbers. CMD_ADD_FRIEND2 is 2131364637, between
	 * CMD_ADD_FRIEND (…636) and CMD_ADD_ENEMY (…638), yet it is listed after both. Nothing here
	 * depends on a constant's position.
	 */
	public static final int CMD_ADD_FRIEND2 = 2131364637;
	public static final int CMD_ADD_ENEMY2 = 2131364639;
	public static final int CMD_RELATION_DELETE = 2131364640;
	public static final int CMD_UPDATE_MISSION_MAP = 2131364641;
	public static final int CMD_FIND_PATH = 2131364642;
	public static final int CMD_EXCHANGE = 2131364643;
	public static final int CMD_CHANGE_SPRITE = 2131364644;
	public static final int CMD_MARRY = 2131364645;
	public static final int CMD_REFRESH_MONEY1 = 2131364646;
	public static final int CMD_COUNTRY_ADD_MISSION = 2131364647;
	public static final int CMD_COUNTRY_DELETE_MISSION = 2131364648;
	public static final int CMD_RENAME_PLAYER = 2131364649;
	public static final int CMD_RENAME_PET = 2131364650;
	public static final int CMD_ALTER_MONEY1 = 2131364651;
	public static final int CMD_ALTER_MONEY2 = 2131364652;
	public static final int CMD_ALTER_MONEY3 = 2131364653;
	public static final int CMD_ALTER_BAG_CHANGE = 2131364654;
	public static final int CMD_FARM_CREATE = 2131364655;
	public static final int CMD_FARM_UPDATE_NOTICE = 2131364656;
	public static final int CMD_SCHOOL_CREATE = 2131364657;
	public static final int CMD_SCHOOL_CREATE2 = 2131364658;
	public static final int CMD_SCHOOL_LEAVE = 2131364659;
	public static final int CMD_SCHOOL_KICK = 2131364660;
	public static final int CMD_SCHOOL_ADD_PRENTICE = 2131364661;
	public static final int CMD_COUNTRY_CREATE = 2131364662;
	public static final int CMD_COUNTRY_MODIFY = 2131364663;
	public static final int CMD_COUNTRY_RENAME = 2131364664;
	public static final int CMD_COUNTRY_THRONE = 2131364665;
	public static final int CMD_COUNTRY_LEAVE = 2131364666;
	public static final int CMD_COUNTRY_REMOVE_RANK = 2131364667;
	public static final int CMD_COUNTRY_ADD_RANK = 2131364668;
	public static final int CMD_COUNTRY_JOIN = 2131364669;
	public static final int CMD_CONTRIBUTE = 2131364670;
	public static final int CMD_DEPOSIT = 2131364671;
	public static final int CMD_COUNTRY_ACCEPT = 2131364672;
	public static final int CMD_COUNTRY_REFUSE = 2131364673;
	public static final int CMD_COUNTRY_KICK = 2131364674;
	public static final int CMD_COUNTRY_AGE_UPGRADE = 2131364675;
	public static final int CMD_COUNTRY_BUILDING_CREATE = 2131364676;
	public static final int CMD_COUNTRY_BUILDING_UPGRADE = 2131364677;
	public static final int CMD_COUNTRY_BUILDING_REMOVE = 2131364678;
	/**
	 * COMMAND_COUPON has a different prefix from the CMD_ entries above. Its value 2131364679
	 * still follows straight on from CMD_COUNTRY_BUILDING_REMOVE (2131364678).
	 */
	public static final int COMMAND_COUPON = 2131364679;
	
	/**
	 * BATTLE_RESULT sits inside the run of ERROR_ numbers. Its value 2131362652 falls between
	 * ERROR_MARKET_LEVEL_LIMIT (…651) and ERROR_NO_ITEM (…653), so a numeric range cannot tell an
	 * error id from any other.
	 */
	public static final int BATTLE_RESULT = 2131362652;
	
	/**
	 * ERROR_ values do not form one block. Most lie in 2131362636..2131362698, but ERROR_TIME_OUT
	 * is 2131362829 and ERROR_TOO_MUCH_MONEY3 is 2131363040. The skill and matrix errors use
	 * 2131363539..2131363651, and ERROR_NO_EQUIP_PET is 2131363776.
	 */
	public static final int ERROR_NULL = 2131362636;
	public static final int ERROR_UNKNOWN_OPRATOR = 2131362637;
	public static final int ERROR_INVALID_EQUIPMENT = 2131362638;
	public static final int ERROR_NO_SUCH_ITEM = 2131362641;
	public static final int ERROR_CAN_NOT_CHECK_OTHER_DETAIL = 2131362669;
	public static final int ERROR_CAN_NOT_EQUIP = 2131362668;
	public static final int ERROR_FAIL_UNEQUIP_ITEM = 2131362643;
	public static final int ERROR_FAIL_EQUIP_ITEM = 2131362642;
	public static final int ERROR_NOT_SAME_WEAPON_TYPE = 2131362639;
	public static final int ERROR_2HAND_WEAPON_SHIELD = 2131362640;
	
	public static final int ERROR_HAD_OPEN_BAG3 = 2131362649;
	public static final int ERROR_TARGET_POS_NOT_NULL = 2131362647;
	public static final int ERROR_INVALID_POS = 2131362648;
	public static final int ERROR_MAIL_LEVEL_LIMIT = 2131362650;
	public static final int ERROR_MARKET_LEVEL_LIMIT = 2131362651;
	public static final int ERROR_ITEM_BINDED = 2131362646;
	public static final int ERROR_NOT_BIND_ITEM = 2131362645;
	/**
	 * ERROR_CANNOT_EQUIP (2131362644) and ERROR_CAN_NOT_EQUIP (2131362668, above) are two separate
	 * ids, so using one in place of the other selects a different string.
	 */
	public static final int ERROR_CANNOT_EQUIP = 2131362644;
	public static final int ERROR_NOT_ENOUGH_BAG_POS = 2131362656;
	public static final int ERROR_NOT_ENOUGH_STORE_POS = 2131362657;
	public static final int ERROR_NO_BAG3 = 2131362658;
	public static final int ERROR_NO_EQUIP_PET = 2131363776;
	public static final int ERROR_NOT_ENOUGH_SP = 2131362659;
	public static final int ERROR_NOT_ENOUGH_MONEY = 2131362660;
	public static final int ERROR_NOT_ENOUGH_MONEY1 = 2131362661;
	public static final int ERROR_NOT_ENOUGH_MONEY2 = 2131362662;
	public static final int ERROR_NOT_ENOUGH_MONEY3 = 2131362663;
	public static final int ERROR_NOT_ENOUGH_MONEY4 = 2131362664;
	/**
	 * ERROR_TOO_MUCH_MONEY3 is listed among the money errors but is numbered far from them. It is
	 * 2131363040, while the ERROR_NOT_ENOUGH_MONEY run is 2131362660..2131362664.
	 */
	public static final int ERROR_TOO_MUCH_MONEY3 = 2131363040;
	public static final int ERROR_NOT_ENOUGH_ITEM = 2131362665;
	public static final int ERROR_MONEY1_FOR_MONEY2 = 2131362666;
	public static final int ERROR_NOT_ENOUGH_LEVEL = 2131362667;
	public static final int ERROR_CAN_NOT_GET_REWARD = 2131362673;
	public static final int     ERROR_VIEW_OTHER_PET_DETAIL = 2131362670;
	public static final int     ERROR_VIEW_OTHER_PET_ENHANCE = 2131362671;
	public static final int     ERROR_CAN_ADD_EXIST_FRIEND = 2131362672;
	public static final int ERROR_CHECK_UPGRADE_EQUIPMENT = 2131362675;
	public static final int ERROR_NO_ITEM = 2131362653;
	public static final int ERROR_NO_TRAN_ITEM = 2131362654;
	public static final int ERROR_NO_MISSION = 2131362655;
	public static final int ERROR_GET_REWARDED = 2131362674;
	public static final int ERROR_NEARBY_NO_PLAYER = 2131362676;
	public static final int ERROR_TEAM_NOT_LEADER = 2131362677;
	public static final int ERROR_MISSION_IS_NULL = 2131362679;
	public static final int ERROR_PLAYER_IS_NULL = 2131362680;
	public static final int ERROR_INVALID_NAME = 2131362681;
	public static final int ERROR_LOGIN_NAME_IS_NULL = 2131362683;
	public static final int ERROR_LOGIN_NAME_IS_INVALID = 2131362684;
	public static final int ERROR_LOGIN_PASS_IS_NULL = 2131362685;
	public static final int ERROR_INVALID_PASS_LEN = 2131362686;
	public static final int ERROR_INVALID_USERNAME_LEN = 2131362687;
	public static final int ERROR_CODE_IS_NULL = 2131362693;
	public static final int ERROR_INVALID_CODE = 2131362692;
	public static final int ERROR_LOGIN_PASS_IS_INVALIKD = 2131362691;
	public static final int ERROR_INVALID_MAIL = 2131362695;
	public static final int ERROR_INVALID_NAME_LEN = 2131362696;
	public static final int ERROR_INVALID_MAIL_TITLE = 2131362697;
	public static final int ERROR_INVALID_MAIL_INDEX = 2131362698;
	public static final int ERROR_PASS_NOT_MATCH = 2131362694;
	public static final int ERROR_MISSION_REQ_LEVEL = 2131362678;
	public static final int ERROR_INVALID_SKILL = 2131363539;
	public static final int ERROR_LEARN_SKILL_FAILED = 2131363543;
	public static final int ERROR_PLAYER_HAS_NO_SKILL = 2131363542;
	public static final int ERROR_PET_HAS_NO_SKILL = 2131363541;
	public static final int ERROR_INVALID_COMPOSE_INFO = 2131363540;
	public static final int ERROR_BATTLE_NO_SKILL = 2131363544;
	public static final int ERROR_MATRIX_LEARN_FAILED = 2131363646;
	public static final int ERROR_PLAYER_HAS_NO_MATRIX = 2131363645;
	public static final int ERROR_INVALID_MATRIX = 2131363644;
	public static final int ERROR_MATRIX_CANNOT_UPGRADE = 2131363647;
	public static final int ERROR_MATRIX_LEARN_MAX_LEVEL = 2131363648;
	public static final int ERROR_MATRIX_LEARN_TOO_MANY = 2131363649;
	public static final int ERROR_INVALID_LEARN_COST = 2131363650;
	public static final int ERROR_MATRIX_DROP_FAIL = 2131363651;
	public static final int ERROR_TIME_OUT = 2131362829;
	
	/**
	 * Ensure and Cancel are the only mixed-case names, and at 2131365183 and 2131365184 they are
	 * the highest values in the class.
	 */
	public static final int Ensure = 2131365183;
	public static final int Cancel = 2131365184;
	
	public static final int NO_PAY_LIST = 2131364709;
	public static final int NOT_OPEN = 2131364680;
	public static final int QQ_INVALID_QQ_NUMBER = 2131364705;
	public static final int QQ_LOGIN_TIME_OUT = 2131364706;
	public static final int QQ_LOGIN_TIPS = 2131364707;

	/**
	 * The periods are listed shortest first, but their numbers are not in that order. TEXT_2_MONTH
	 * is 2131364573 and TEXT_1_YEAR is 2131364575, and 2131364574 has no name in this class.
	 */
	public static final int TEXT_2_WEEK = 2131364571;
	public static final int TEXT_1_MONTH = 2131364572;
	public static final int TEXT_1_YEAR = 2131364575;
	public static final int TEXT_2_MONTH = 2131364573;

	/**
	 * From here the TEXT_ entries are sorted by name, not by value, so neighbouring names can be
	 * far apart. For example, TEXT_ACCEPT is 2131362771 and TEXT_ACCEPT_MAIL_GUID is 2131363948.
	 */
	public static final int TEXT_ACCEPT = 2131362771;
	public static final int TEXT_ACCEPT_MAIL_GUID = 2131363948;
	public static final int TEXT_ACCEPT_MISSION = 2131363696;
	public static final int TEXT_ACTIVITY = 2131363654;
	public static final int TEXT_ACT_DATE = 2131363284;
	public static final int TEXT_ACT_ENTER = 2131363282;
	public static final int TEXT_ACT_REQ_LEVEL = 2131363285;
	public static final int TEXT_ACT_VOTE = 2131363283;
	public static final int TEXT_ADD = 2131363704;
	public static final int TEXT_ADD_AGI = 2131362963;
	public static final int TEXT_ADD_BLACK_LIST = 2131363409;
	public static final int TEXT_ADD_BLACK_LIST_SELF = 2131363348;
	public static final int TEXT_ADD_BLACK_LIST_SYS = 2131363349;
	public static final int TEXT_ADD_CON = 2131362960;
	public static final int TEXT_ADD_COUNTRY_MISSION = 2131364401;
	public static final int TEXT_ADD_COUNTRY_RANK = 2131364501;
	public static final int TEXT_ADD_CP = 2131362965;
	public static final int TEXT_ADD_DEX = 2131362964;
	public static final int TEXT_ADD_ENEMY = 2131363276;
	public static final int TEXT_ADD_EXP = 2131363701;
	public static final int TEXT_ADD_FRIEND = 2131363408;
	public static final int TEXT_ADD_FRIEND2 = 2131363275;
	public static final int TEXT_ADD_FRIEND_SELF = 2131363346;
	public static final int TEXT_ADD_FRIEND_SYS = 2131363347;
	public static final int TEXT_ADD_ILT = 2131362961;
	public static final int TEXT_ADD_PET_EXP = 2131363702;
	public static final int TEXT_ADD_RANK = 2131364484;
	public static final int TEXT_ADD_SAME_RANK = 2131364500;
	public static final int TEXT_ADD_SP = 2131362966;
	public static final int TEXT_ADD_SP_GUILD = 2131362968;
	public static final int TEXT_ADD_STR = 2131362959;
	public static final int TEXT_ADD_TALENT = 2131362967;
	public static final int TEXT_ADD_TO_BLACK_LIST = 2131363358;
	public static final int TEXT_ADD_TO_FRIEND_LIST = 2131363357;
	public static final int TEXT_ADD_WIL = 2131362962;
	public static final int TEXT_ADVANCED = 2131362789;
	public static final int TEXT_AGE = 2131363788;
	public static final int TEXT_AGE_BRONZE = 2131364342;
	public static final int TEXT_AGE_DARK = 2131364340;
	public static final int TEXT_AGE_GOLDEN = 2131364344;
	public static final int TEXT_AGE_SILVER = 2131364343;
	public static final int TEXT_AGE_STONE = 2131364341;
	public static final int TEXT_AGREE = 2131362770;
	public static final int TEXT_AGREE_ALL = 2131364415;
	public static final int TEXT_ALCHEMY = 2131364000;
	public static final int TEXT_ALL = 2131362779;
	public static final int TEXT_ALL2 = 2131362793;
	public static final int TEXT_ALREADY_APPLY = 2131363356;
	public static final int TEXT_ALREADY_LEARNT = 2131363584;
	public static final int TEXT_AMULET = 2131363982;
	public static final int TEXT_APPLY = 2131364357;
	public static final int TEXT_APPLYING_MEMBER = 2131364414;
	public static final int TEXT_AREA_ALL = 2131363638;
	public static final int TEXT_AREA_ATTACKER = 2131363637;
	/**
	 * Each ENEMY area id is currently its SELF counterpart plus 14. For example,
	 * TEXT_AREA_SELF_SINGLE 2131363606 becomes TEXT_AREA_ENEMY_SINGLE 2131363620, and
	 * SELF_CROSS_BIG_OBLIQUE 2131363619 becomes ENEMY_CROSS_BIG_OBLIQUE 2131363633. Nothing in
	 * this class guarantees the offset, so read each id by name rather than adding 14.
	 */
	public static final int TEXT_AREA_ENEMY_ALL = 2131363621;
	public static final int TEXT_AREA_ENEMY_CROSS_BIG_OBLIQUE = 2131363633;
	public static final int TEXT_AREA_ENEMY_CROSS_BIG_STRAIGHT = 2131363631;
	public static final int TEXT_AREA_ENEMY_CROSS_SMALL_OBLIQUE = 2131363632;
	public static final int TEXT_AREA_ENEMY_CROSS_SMALL_STRAIGHT = 2131363630;
	public static final int TEXT_AREA_ENEMY_LEFT_RIGHT2 = 2131363625;
	public static final int TEXT_AREA_ENEMY_LEFT_RIGHT3 = 2131363626;
	public static final int TEXT_AREA_ENEMY_LEFT_RIGHT4 = 2131363627;
	public static final int TEXT_AREA_ENEMY_SINGLE = 2131363620;
	public static final int TEXT_AREA_ENEMY_SQUARE4 = 2131363628;
	public static final int TEXT_AREA_ENEMY_SQUARE9 = 2131363629;
	public static final int TEXT_AREA_ENEMY_UPDOWN2 = 2131363622;
	public static final int TEXT_AREA_ENEMY_UPDOWN3 = 2131363623;
	public static final int TEXT_AREA_ENEMY_UPDOWN4 = 2131363624;
	/**
	 * The single-target areas follow the ENEMY block in a run of their own. MY_SELF is 2131363634,
	 * MY_PET 2131363635, PET_OWNNER 2131363636, ATTACKER 2131363637 and ALL 2131363638.
	 */
	public static final int TEXT_AREA_MY_PET = 2131363635;
	public static final int TEXT_AREA_MY_SELF = 2131363634;
	public static final int TEXT_AREA_PET_OWNNER = 2131363636;
	public static final int TEXT_AREA_SELF_ALL = 2131363607;
	public static final int TEXT_AREA_SELF_CROSS_BIG_OBLIQUE = 2131363619;
	public static final int TEXT_AREA_SELF_CROSS_BIG_STRAIGHT = 2131363617;
	public static final int TEXT_AREA_SELF_CROSS_SMALL_OBLIQUE = 2131363618;
	public static final int TEXT_AREA_SELF_CROSS_SMALL_STRAIGHT = 2131363616;
	public static final int TEXT_AREA_SELF_LEFT_RIGHT2 = 2131363611;
	public static final int TEXT_AREA_SELF_LEFT_RIGHT3 = 2131363612;
	public static final int TEXT_AREA_SELF_LEFT_RIGHT4 = 2131363613;
	public static final int TEXT_AREA_SELF_SINGLE = 2131363606;
	public static final int TEXT_AREA_SELF_SQUARE4 = 2131363614;
	public static final int TEXT_AREA_SELF_SQUARE9 = 2131363615;
	public static final int TEXT_AREA_SELF_UPDOWN2 = 2131363608;
	public static final int TEXT_AREA_SELF_UPDOWN3 = 2131363609;
	public static final int TEXT_AREA_SELF_UPDOWN4 = 2131363610;
	public static final int TEXT_ARENA_COUNTRY = 2131364552;
	public static final int TEXT_ARENA_ENTER_COUNT = 2131364543;
	public static final int TEXT_ARENA_LEVEL_HIGHT = 2131364547;
	public static final int TEXT_ARENA_LEVEL_LOW = 2131364545;
	public static final int TEXT_ARENA_LOSE = 2131364554;
	public static final int TEXT_ARENA_MAP = 2131364539;
	public static final int TEXT_ARENA_NO_ARENA = 2131364556;
	public static final int TEXT_ARENA_NO_REQ_ITEM = 2131364549;
	public static final int TEXT_ARENA_NO_SUCH_MAP = 2131364548;
	public static final int TEXT_ARENA_PLAYER = 2131364551;
	public static final int TEXT_ARENA_RANK = 2131364550;
	public static final int TEXT_ARENA_REQ_ITEM = 2131364540;
	public static final int TEXT_ARENA_REQ_MONEY3 = 2131364541;
	public static final int TEXT_ARENA_REQ_MONEY3_DESC = 2131364542;
	public static final int TEXT_ARENA_TIME = 2131364555;
	public static final int TEXT_ARENA_WIN = 2131364553;
	public static final int TEXT_ARMOR = 2131363550;
	public static final int TEXT_ASK_ADD_LOVE_SCORE = 2131363089;
	public static final int TEXT_ASK_BIND_ITEM = 2131363086;
	public static final int TEXT_ASK_BUY = 2131363076;
	public static final int TEXT_ASK_CANCLE_BUY = 2131363078;
	public static final int TEXT_ASK_CANCLE_SELL = 2131363077;
	public static final int TEXT_ASK_CHANGE_SPRITE = 2131363087;
	public static final int TEXT_ASK_CLEAR_GEM = 2131363869;
	public static final int TEXT_ASK_COUNTRY_ENTER_FEE = 2131364538;
	public static final int TEXT_ASK_CREATE_BUY_ORDER = 2131363075;
	public static final int TEXT_ASK_DELETE_CHAR = 2131363085;
	public static final int TEXT_ASK_DIVORCE = 2131364604;
	public static final int TEXT_ASK_INPUT_COUNT = 2131363084;
	public static final int TEXT_ASK_KICK_MEMBER = 2131364487;
	public static final int TEXT_ASK_LOGOUT = 2131363024;
	public static final int TEXT_ASK_MAIL = 2131363072;
	public static final int TEXT_ASK_MAIL_ACCEPT = 2131363082;
	public static final int TEXT_ASK_MAIL_ACCEPT_ALL = 2131363080;
	public static final int TEXT_ASK_MAIL_DELETE = 2131363081;
	public static final int TEXT_ASK_MAIL_DELETE_ALL = 2131363079;
	public static final int TEXT_ASK_MAIL_REJECT = 2131363083;
	public static final int TEXT_ASK_MARRY = 2131364594;
	public static final int TEXT_ASK_OPEN = 2131363071;
	public static final int TEXT_ASK_OPEN_BAG3_MONEY = 2131363070;
	public static final int TEXT_ASK_OPEN_REMOTE_STORE = 2131363954;
	public static final int TEXT_ASK_QUICK_BUILDING = 2131364535;
	public static final int TEXT_ASK_RAND_ATTACH = 2131363805;
	public static final int TEXT_ASK_REMOVE_BUILDING = 2131364534;
	public static final int TEXT_ASK_REPAIRE = 2131363074;
	public static final int TEXT_ASK_SELL = 2131363073;
	public static final int TEXT_ASK_SELL_ITEM = 2131363068;
	public static final int TEXT_ASK_THRONE = 2131364371;
	public static final int TEXT_ASK_YOURSELF_CHANGE_SPRITE = 2131363088;
	public static final int TEXT_ASSIST = 2131363993;
	public static final int TEXT_ASSISTANT = 2131362699;
	public static final int TEXT_ASSISTANT_ACT = 2131362703;
	/**
	 * Each assistant topic is immediately followed by its _OP id. For example, CP is 2131362705
	 * and CP_OP is 2131362706, and FARM_PRODUCE is 2131362719 and FARM_PRODUCE_OP is 2131362720.
	 * This pairing is only what the current values show, so look each one up by name.
	 */
	public static final int TEXT_ASSISTANT_CP = 2131362705;
	public static final int TEXT_ASSISTANT_CP_OP = 2131362706;
	public static final int TEXT_ASSISTANT_DESC = 2131362701;
	public static final int TEXT_ASSISTANT_FARM = 2131362715;
	public static final int TEXT_ASSISTANT_FARM_BUILDING = 2131362717;
	public static final int TEXT_ASSISTANT_FARM_BUILDING_OP = 2131362718;
	public static final int TEXT_ASSISTANT_FARM_OP = 2131362716;
	public static final int TEXT_ASSISTANT_FARM_PRODUCE = 2131362719;
	public static final int TEXT_ASSISTANT_FARM_PRODUCE_OP = 2131362720;
	public static final int TEXT_ASSISTANT_IF_ANYTHING = 2131362702;
	public static final int TEXT_ASSISTANT_MISSION = 2131362709;
	public static final int TEXT_ASSISTANT_MISSION_OP = 2131362710;
	public static final int TEXT_ASSISTANT_NO_SKILL_NPC = 2131362721;
	public static final int TEXT_ASSISTANT_NPC = 2131362711;
	public static final int TEXT_ASSISTANT_NPC_OP = 2131362712;
	public static final int TEXT_ASSISTANT_PET = 2131362713;
	public static final int TEXT_ASSISTANT_PET_OP = 2131362714;
	public static final int TEXT_ASSISTANT_SKILL = 2131362700;
	public static final int TEXT_ASSISTANT_SP = 2131362707;
	public static final int TEXT_ASSISTANT_SP_OP = 2131362708;
	/**
	 * The magic and melee attack labels are numbered in step with their _INFO texts.
	 * TEXT_ATK_MELEE is 2131363224 and TEXT_ATK_MAGIC is 2131363226, while their _INFO ids are
	 * 2131364183 and 2131364185, the same two apart.
	 */
	public static final int TEXT_ATK_MAGIC = 2131363226;
	public static final int TEXT_ATK_MAGIC_INFO = 2131364185;
	public static final int TEXT_ATK_MELEE = 2131363224;
	public static final int TEXT_ATK_MELEE_INFO = 2131364183;
/**
 * Every field here is a static final int set to a literal, so each is a compile-time constant.
 * Java copies such values into any class that uses them. If you change a number here, classes
 * compiled against the old value keep the old number until they are recompiled. Because they are
 * constants, these fields can also serve as case labels in a switch.
 */

    /**
     * Fields are sorted by name as text, not by value and not by any numeric suffix. Related
     * entries are therefore scattered, and a field's position says nothing about its value.
     */
    public static final int TEXT_ATK_RANGE = 2131363225;
    public static final int TEXT_ATK_RANGE_INFO = 2131364184;
    public static final int TEXT_ATK_TYPE_BLESS = 2131363604;
    public static final int TEXT_ATK_TYPE_CURSE = 2131363603;
    public static final int TEXT_ATK_TYPE_MAGIC = 2131363602;
    /**
     * The five attack-type values run in a different order than the fields are listed. MELEE is
     * 2131363600, RANGE 2131363601, MAGIC 2131363602, CURSE 2131363603 and BLESS 2131363604. Code
     * that steps from MELEE by an offset follows that order, not the alphabetical one.
     */
    public static final int TEXT_ATK_TYPE_MELEE = 2131363600;
    public static final int TEXT_ATK_TYPE_RANGE = 2131363601;
    public static final int TEXT_ATTACH = 2131363836;
    public static final int TEXT_ATTACH2 = 2131363840;
    public static final int TEXT_ATTACHE_SKILL_CAN_NOT_DROP = 2131363574;
    public static final int TEXT_ATTACH_SKILL = 2131363895;
    public static final int TEXT_ATTACH_SKILL_ITEM = 2131363999;
    public static final int TEXT_ATTACH_TO_MAX = 2131363841;
    public static final int TEXT_ATTACK = 2131363131;
    public static final int TEXT_ATTACK_MAX = 2131363907;
    public static final int TEXT_ATTACK_MIN = 2131363906;
    public static final int TEXT_ATTACK_POWER = 2131363793;
    public static final int TEXT_ATTACK_TYPE = 2131363790;
    public static final int TEXT_ATTR = 2131362787;
    /**
     * The number after TEXT_ATTR_ is not an offset from TEXT_ATTR_1. The values are consecutive,
     * but the suffixes skip 12, 13, 15, 18, 32 and 105. So TEXT_ATTR_1 + (n - 1) gives the right
     * value only for n from 1 to 11. TEXT_ATTR_11 is 2131364074, while TEXT_ATTR_14 is 2131364075,
     * not 2131364077. Look fields up by name rather than computing them from a suffix.
     */
    public static final int TEXT_ATTR_1 = 2131364064;
    /**
     * The ordering by name puts TEXT_ATTR_10 and TEXT_ATTR_100 to TEXT_ATTR_116 before
     * TEXT_ATTR_11 and TEXT_ATTR_2. When checking the sequence, sort by value instead.
     */
    public static final int TEXT_ATTR_10 = 2131364073;
    public static final int TEXT_ATTR_100 = 2131364161;
    public static final int TEXT_ATTR_101 = 2131364162;
    public static final int TEXT_ATTR_102 = 2131364163;
    public static final int TEXT_ATTR_103 = 2131364164;
    public static final int TEXT_ATTR_104 = 2131364165;
    /**
     * There is no TEXT_ATTR_105. TEXT_ATTR_104 is 2131364165 and TEXT_ATTR_106 is 2131364166, so
     * the values leave no slot for it.
     */
    public static final int TEXT_ATTR_106 = 2131364166;
    public static final int TEXT_ATTR_107 = 2131364167;
    public static final int TEXT_ATTR_108 = 2131364168;
    public static final int TEXT_ATTR_109 = 2131364169;
    public static final int TEXT_ATTR_11 = 2131364074;
    public static final int TEXT_ATTR_110 = 2131364170;
    public static final int TEXT_ATTR_111 = 2131364171;
    public static final int TEXT_ATTR_112 = 2131364172;
    public static final int TEXT_ATTR_113 = 2131364173;
    public static final int TEXT_ATTR_114 = 2131364174;
    public static final int TEXT_ATTR_115 = 2131364175;
    public static final int TEXT_ATTR_116 = 2131364176;
    public static final int TEXT_ATTR_14 = 2131364075;
    public static final int TEXT_ATTR_16 = 2131364076;
    public static final int TEXT_ATTR_17 = 2131364077;
    public static final int TEXT_ATTR_19 = 2131364078;
    public static final int TEXT_ATTR_2 = 2131364065;
    public static final int TEXT_ATTR_20 = 2131364079;
    public static final int TEXT_ATTR_21 = 2131364080;
    public static final int TEXT_ATTR_22 = 2131364081;
    public static final int TEXT_ATTR_23 = 2131364082;
    public static final int TEXT_ATTR_24 = 2131364083;
    public static final int TEXT_ATTR_25 = 2131364084;
    public static final int TEXT_ATTR_26 = 2131364085;
    public static final int TEXT_ATTR_27 = 2131364086;
    public static final int TEXT_ATTR_28 = 2131364087;
    public static final int TEXT_ATTR_29 = 2131364088;
    public static final int TEXT_ATTR_3 = 2131364066;
    public static final int TEXT_ATTR_30 = 2131364089;
    public static final int TEXT_ATTR_31 = 2131364090;
    public static final int TEXT_ATTR_33 = 2131364091;
    public static final int TEXT_ATTR_34 = 2131364092;
    public static final int TEXT_ATTR_35 = 2131364093;
    public static final int TEXT_ATTR_36 = 2131364094;
    public static final int TEXT_ATTR_37 = 2131364095;
    public static final int TEXT_ATTR_38 = 2131364096;
    public static final int TEXT_ATTR_39 = 2131364097;
    public static final int TEXT_ATTR_4 = 2131364067;
    public static final int TEXT_ATTR_40 = 2131364098;
    public static final int TEXT_ATTR_41 = 2131364099;
    public static final int TEXT_ATTR_42 = 2131364100;
    public static final int TEXT_ATTR_43 = 2131364101;
    public static final int TEXT_ATTR_44 = 2131364102;
    public static final int TEXT_ATTR_45 = 2131364103;
    public static final int TEXT_ATTR_46 = 2131364104;
    public static final int TEXT_ATTR_47 = 2131364105;
    public static final int TEXT_ATTR_48 = 2131364106;
    public static final int TEXT_ATTR_49 = 2131364107;
    public static final int TEXT_ATTR_5 = 2131364068;
    public static final int TEXT_ATTR_50 = 2131364108;
    public static final int TEXT_ATTR_51 = 2131364109;
    public static final int TEXT_ATTR_52 = 2131364110;
    public static final int TEXT_ATTR_53 = 2131364111;
    public static final int TEXT_ATTR_54 = 2131364112;
    public static final int TEXT_ATTR_55 = 2131364113;
    public static final int TEXT_ATTR_56 = 2131364114;
    public static final int TEXT_ATTR_57 = 2131364115;
    public static final int TEXT_ATTR_58 = 2131364116;
    public static final int TEXT_ATTR_59 = 2131364117;
    public static final int TEXT_ATTR_6 = 2131364069;
    public static final int TEXT_ATTR_60 = 2131364118;
    public static final int TEXT_ATTR_61 = 2131364119;
    public static final int TEXT_ATTR_62 = 2131364120;
    public static final int TEXT_ATTR_63 = 2131364121;
    public static final int TEXT_ATTR_64 = 2131364122;
    public static final int TEXT_ATTR_65 = 2131364123;
    public static final int TEXT_ATTR_66 = 2131364124;
    public static final int TEXT_ATTR_67 = 2131364125;
    public static final int TEXT_ATTR_68 = 2131364126;
    public static final int TEXT_ATTR_69 = 2131364127;
    public static final int TEXT_ATTR_7 = 2131364070;
    public static final int TEXT_ATTR_70 = 2131364128;
    public static final int TEXT_ATTR_71 = 2131364129;
    public static final int TEXT_ATTR_72 = 2131364130;
    public static final int TEXT_ATTR_73 = 2131364131;
    public static final int TEXT_ATTR_74 = 2131364132;
    public static final int TEXT_ATTR_75 = 2131364133;
    public static final int TEXT_ATTR_76 = 2131364134;
    public static final int TEXT_ATTR_77 = 2131364135;
    public static final int TEXT_ATTR_78 = 2131364136;
    public static final int TEXT_ATTR_79 = 2131364137;
    public static final int TEXT_ATTR_8 = 2131364071;
    public static final int TEXT_ATTR_80 = 2131364138;
    public static final int TEXT_ATTR_81 = 2131364139;
    public static final int TEXT_ATTR_82 = 2131364140;
    public static final int TEXT_ATTR_83 = 2131364141;
    public static final int TEXT_ATTR_84 = 2131364142;
    /**
     * The values jump by four here. TEXT_ATTR_84 is 2131364142 and TEXT_ATTR_85 is 2131364146. Any
     * formula that worked below 84 is off by three from this point up.
     */
    public static final int TEXT_ATTR_85 = 2131364146;
    public static final int TEXT_ATTR_86 = 2131364147;
    public static final int TEXT_ATTR_87 = 2131364148;
    public static final int TEXT_ATTR_88 = 2131364149;
    public static final int TEXT_ATTR_89 = 2131364150;
    public static final int TEXT_ATTR_9 = 2131364072;
    public static final int TEXT_ATTR_90 = 2131364151;
    public static final int TEXT_ATTR_91 = 2131364152;
    public static final int TEXT_ATTR_92 = 2131364153;
    public static final int TEXT_ATTR_93 = 2131364154;
    public static final int TEXT_ATTR_94 = 2131364155;
    public static final int TEXT_ATTR_95 = 2131364156;
    public static final int TEXT_ATTR_96 = 2131364157;
    public static final int TEXT_ATTR_97 = 2131364158;
    public static final int TEXT_ATTR_98 = 2131364159;
    public static final int TEXT_ATTR_99 = 2131364160;
    /**
     * The six named stats are contiguous in the order STR 2131362947, CON 2131362948, ILT
     * 2131362949, WIL 2131362950, AGI 2131362951, DEX 2131362952. They are separate from the
     * numbered TEXT_ATTR_n block, and TEXT_ATTR_INITIAL is not part of either run.
     */
    public static final int TEXT_ATTR_AGI = 2131362951;
    public static final int TEXT_ATTR_CON = 2131362948;
    public static final int TEXT_ATTR_DEX = 2131362952;
    public static final int TEXT_ATTR_ILT = 2131362949;
    public static final int TEXT_ATTR_INITIAL = 2131363565;
    public static final int TEXT_ATTR_STR = 2131362947;
    public static final int TEXT_ATTR_WIL = 2131362950;
    public static final int TEXT_AUTO_BIND_ITEM = 2131363877;
    public static final int TEXT_AUTO_PLAN_OFF = 2131363149;
    public static final int TEXT_BACK = 2131362769;
    public static final int TEXT_BACK_TO_MISSION_NPC = 2131363656;
    public static final int TEXT_BAG = 2131363961;
    public static final int TEXT_BAG_TO_STORE = 2131363945;
    public static final int TEXT_BASE = 2131362788;
    public static final int TEXT_BASE_ATTACK = 2131363794;
    public static final int TEXT_BASE_SETTING = 2131362881;
    public static final int TEXT_BATTLE = 2131363129;
    public static final int TEXT_BATTLE_DODGE = 2131363175;
    public static final int TEXT_BATTLE_FAIL_AUDIT = 2131363154;
    public static final int TEXT_BATTLE_LOSE = 2131363142;
    public static final int TEXT_BATTLE_MELEE_ATTACK = 2131363174;
    public static final int TEXT_BATTLE_NO_ITEM = 2131363178;
    public static final int TEXT_BATTLE_NO_SKILL = 2131363177;
    public static final int TEXT_BATTLE_PET_NO_ITEM = 2131363180;
    public static final int TEXT_BATTLE_PET_NO_SKILL = 2131363179;
    public static final int TEXT_BATTLE_RESURRECT = 2131363176;
    public static final int TEXT_BATTLE_STATUS = 2131363150;
    public static final int TEXT_BATTLE_TARGET = 2131363127;
    public static final int TEXT_BATTLE_TARGET2 = 2131363128;
    public static final int TEXT_BATTLE_WIN = 2131363143;
    public static final int TEXT_BGM = 2131362890;
    public static final int TEXT_BG_OPEN = 2131362887;
    public static final int TEXT_BIND = 2131363871;
    public static final int TEXT_BIND_EFFECT = 2131363874;
    public static final int TEXT_BOW = 2131363996;
    public static final int TEXT_BRACELET = 2131363983;
    public static final int TEXT_BRANCH_MISSTION = 2131364687;
    public static final int TEXT_BRIDE_POWER = 2131364610;
    public static final int TEXT_BRIDE_POWER_DETAIL = 2131364634;
    public static final int TEXT_BRK_ARMOR = 2131363215;
    public static final int TEXT_BRK_ARMOR_INFO = 2131364196;
    public static final int TEXT_BROWSE_COUNTRY_LIST = 2131364293;
    public static final int TEXT_BROWSE_HOME = 2131363415;
    public static final int TEXT_BROWSE_SCHOOL_DETAIL = 2131364635;
    public static final int TEXT_BUILDING = 2131364444;
    public static final int TEXT_BUILDING_CIVILIZATION_MAX_LEVEL = 2131364440;
    public static final int TEXT_BUILDING_CREATE = 2131364449;
    public static final int TEXT_BUILDING_CREATE_QUICK = 2131364450;
    /**
     * TEXT_BUILDING_ID_51 to TEXT_BUILDING_ID_68 have no gaps. The value for suffix n equals
     * TEXT_BUILDING_ID_51 + (n - 51). For example, 68 gives 2131364457 + 17 = 2131364474. That
     * holds only for 51 to 68, because the next values belong to unrelated fields.
     */
    public static final int TEXT_BUILDING_ID_51 = 2131364457;
    public static final int TEXT_BUILDING_ID_52 = 2131364458;
    public static final int TEXT_BUILDING_ID_53 = 2131364459;
    public static final int TEXT_BUILDING_ID_54 = 2131364460;
    public static final int TEXT_BUILDING_ID_55 = 2131364461;
    public static final int TEXT_BUILDING_ID_56 = 2131364462;
    public static final int TEXT_BUILDING_ID_57 = 2131364463;
    public static final int TEXT_BUILDING_ID_58 = 2131364464;
    public static final int TEXT_BUILDING_ID_59 = 2131364465;
    public static final int TEXT_BUILDING_ID_60 = 2131364466;
    public static final int TEXT_BUILDING_ID_61 = 2131364467;
    public static final int TEXT_BUILDING_ID_62 = 2131364468;
    public static final int TEXT_BUILDING_ID_63 = 2131364469;
    public static final int TEXT_BUILDING_ID_64 = 2131364470;
    public static final int TEXT_BUILDING_ID_65 = 2131364471;
    public static final int TEXT_BUILDING_ID_66 = 2131364472;
    public static final int TEXT_BUILDING_ID_67 = 2131364473;
    public static final int TEXT_BUILDING_ID_68 = 2131364474;
    /**
     * TEXT_BUILDING_MAX_LEVEL, TEXT_BUILDING_UP_TO_MAX_LEVEL and
     * TEXT_BUILDING_CIVILIZATION_MAX_LEVEL are 2131364438, 2131364439 and 2131364440. Their values
     * run in that order, not in their order by name.
     */
    public static final int TEXT_BUILDING_MAX_LEVEL = 2131364438;
    public static final int TEXT_BUILDING_REQ = 2131364397;
    public static final int TEXT_BUILDING_REQ_DESC = 2131364398;
    public static final int TEXT_BUILDING_UPGRADE = 2131364451;
    public static final int TEXT_BUILDING_UPGRADE_QUICK = 2131364452;
    public static final int TEXT_BUILDING_UPGRADING = 2131364516;
    public static final int TEXT_BUILDING_UP_TO_MAX_LEVEL = 2131364439;
    public static final int TEXT_BUY = 2131363512;
    public static final int TEXT_BUYED = 2131363496;
    public static final int TEXT_BUYER = 2131363258;
    public static final int TEXT_BUYER_HAD_GOT_ALL = 2131363264;
    public static final int TEXT_BUY_COUNT = 2131363256;
    public static final int TEXT_BUY_GUID = 2131363947;
    public static final int TEXT_BUY_MARKET = 2131362863;
    public static final int TEXT_BUY_ORDER_MAX_COUNT = 2131363261;
    public static final int TEXT_BUY_PRICE = 2131363514;
    public static final int TEXT_BUY_REQ_COUNT = 2131363257;
    public static final int TEXT_BUY_SUCCESS = 2131363252;
    public static final int TEXT_CANCEL = 2131362773;
    /**
     * Names such as CANCLE, BUYED and MISSTION are used as they stand. Renaming a field breaks
     * every class that refers to it, so keep names unchanged when editing.
     */
    public static final int TEXT_CANCLE_BUYING = 2131363237;
    public static final int TEXT_CANCLE_BUY_ORDER_SUCCESS = 2131363255;
    public static final int TEXT_CANCLE_PUBLISHED = 2131364383;
    public static final int TEXT_CANCLE_SELLING = 2131363234;
    public static final int TEXT_CANCLE_SELL_ORDER_SUCCESS = 2131363254;
    public static final int TEXT_CANCLE_TRADE = 2131363328;
    public static final int TEXT_CANCLE_TRADE_ITEM = 2131363327;
    public static final int TEXT_CANCLE_USED = 2131364272;
    public static final int TEXT_CANNOT_KICK_LEADER = 2131364488;
    public static final int TEXT_CANNOT_RANK_SOLDIER = 2131364494;
    public static final int TEXT_CANNOT_REACH = 2131364198;
    public static final int TEXT_CANNOT_REMOVE_LEADER = 2131364489;
    public static final int TEXT_CANNOT_REPAIR = 2131363832;
    public static final int TEXT_CANNOT_USE_WILD_ITEM = 2131363161;
    public static final int TEXT_CAN_ATTACH_COUNT = 2131363970;
    public static final int TEXT_CAN_COMPOSE = 2131363936;
    public static final int TEXT_CAN_LEARN = 2131363938;
    public static final int TEXT_CAN_NOT_ATTACH_COUNT = 2131363971;
    public static final int TEXT_CAN_NOT_LEARN_MORE = 2131363580;
    public static final int TEXT_CAN_NOT_TALK_SELF = 2131363765;
    public static final int TEXT_CAN_NOT_UPGRADE = 2131364565;
    public static final int TEXT_CAN_UPGRADE = 2131364564;
    public static final int TEXT_CAN_USE = 2131363935;
    public static final int TEXT_CHANGE = 2131364364;
    public static final int TEXT_CHANGE_CHAT_CHANNEL = 2131363761;
    public static final int TEXT_CHANGE_COUNTRY_NAME = 2131364368;
    public static final int TEXT_CHANGE_ENTER_FEE = 2131364367;
    public static final int TEXT_CHANGE_SPRITE_AVATAREXPIRETIME = 2131363126;
    public static final int TEXT_CHANGE_TAXRATE = 2131364366;
    /**
     * The channel values are contiguous in the order WORLD 2131363730, MAP 2131363731, COUNTRY
     * 2131363732, TEAM 2131363733, PRIVATE 2131363734. This is a different block from the
     * TEXT_CHAT_* tab values below. The two should not be mixed when mapping a channel to its
     * label.
     */
    public static final int TEXT_CHANNEL_COUNTRY = 2131363732;
    public static final int TEXT_CHANNEL_MAP = 2131363731;
    public static final int TEXT_CHANNEL_PRIVATE = 2131363734;
    public static final int TEXT_CHANNEL_TEAM = 2131363733;
    public static final int TEXT_CHANNEL_WORLD = 2131363730;
    public static final int TEXT_CHAO = 2131363159;
    public static final int TEXT_CHARGE_MONEY1 = 2131362847;
    public static final int TEXT_CHARGE_TIP = 2131364012;
    /**
     * The character list labels run SELECTSERVER 2131362932, DELEROLE 2131362933, ENTER
     * 2131362934, CREATE 2131362935, TIPS 2131362936. They are contiguous in that order.
     */
    public static final int TEXT_CHAR_LIST_CREATE = 2131362935;
    public static final int TEXT_CHAR_LIST_DELEROLE = 2131362933;
    public static final int TEXT_CHAR_LIST_ENTER = 2131362934;
    public static final int TEXT_CHAR_LIST_SELECTSERVER = 2131362932;
    public static final int TEXT_CHAR_LIST_TIPS = 2131362936;
    public static final int TEXT_CHAT = 2131363735;
    /**
     * The chat tab values run CS 2131363721, BATTLE 2131363722, MAP 2131363723, ALL 2131363724,
     * WORLD 2131363725, COUNTRY 2131363726, TEAM 2131363727, PRIVATE 2131363728, SYSTEM
     * 2131363729. TEXT_CHAT_BROADCAST, 2131362807, sits far outside that run, so a range check
     * over the tabs does not include it.
     */
    public static final int TEXT_CHAT_ALL = 2131363724;
    public static final int TEXT_CHAT_BATTLE = 2131363722;
    public static final int TEXT_CHAT_BROADCAST = 2131362807;
    public static final int TEXT_CHAT_COUNTRY = 2131363726;
    public static final int TEXT_CHAT_CS = 2131363721;
    public static final int TEXT_CHAT_FACE = 2131363753;
    public static final int TEXT_CHAT_INSERT = 2131363749;
    public static final int TEXT_CHAT_INSERT_COUNTRY = 2131363747;
    public static final int TEXT_CHAT_INSERT_ITEM = 2131363746;
    public static final int TEXT_CHAT_INVALID_NAME = 2131363298;
    public static final int TEXT_CHAT_MAP = 2131363723;
    public static final int TEXT_CHAT_NO_ITEM = 2131363752;
    public static final int TEXT_CHAT_ONE_FACE_ONLY = 2131363751;
    public static final int TEXT_CHAT_ONE_ITEM_ONLY = 2131363750;
    public static final int TEXT_CHAT_OTHER_TO_YOU = 2131363915;
    public static final int TEXT_CHAT_PRIVATE = 2131363728;
    public static final int TEXT_CHAT_RECORD = 2131363736;
    public static final int TEXT_CHAT_SHORTCUT = 2131363748;
    public static final int TEXT_CHAT_SYSTEM = 2131363729;
    public static final int TEXT_CHAT_TEAM = 2131363727;
    public static final int TEXT_CHAT_TO = 2131363773;
    public static final int TEXT_CHAT_TO_OTHER = 2131363916;
    public static final int TEXT_CHAT_TO_SELF = 2131363295;
    public static final int TEXT_CHAT_WORLD = 2131363725;
    public static final int TEXT_CHECK_DETAIL = 2131363043;
    public static final int TEXT_CHECK_UPDATE = 2131364013;
    /**
     * TEXT_CHECK_UPDATE_91 sits right after TEXT_CHECK_UPDATE, at 2131364014 against 2131364013.
     * The suffix is part of the name, not an offset.
     */
    public static final int TEXT_CHECK_UPDATE_91 = 2131364014;
    public static final int TEXT_CHEST_USE_INFO = 2131363912;
    public static final int TEXT_CHONGZHI_DETAIL = 2131362854;
    public static final int TEXT_CHOOSE = 2131362786;
    public static final int TEXT_CHOOSE_GEM = 2131363853;
    public static final int TEXT_CHOOSE_GEM_BOX = 2131363854;
    public static final int TEXT_CHOOSE_JOB = 2131362938;
    public static final int TEXT_CHOOSE_NET_TYPE = 2131364035;
    public static final int TEXT_CHOOSE_PLAYER = 2131363485;
    public static final int TEXT_CHOOSE_PLAYER_TO_CHAT = 2131363486;
    public static final int TEXT_CHOOSE_SHADE = 2131362939;
    public static final int TEXT_CHOOSE_SHADE_DESC = 2131362940;
    public static final int TEXT_CLEAR = 2131363157;
    public static final int TEXT_CLEAR_GEM = 2131363867;
    public static final int TEXT_CLEAR_GEM_SUCCESS = 2131363870;
    public static final int TEXT_CLEAR_ITEM_SKILL = 2131363898;
    public static final int TEXT_CLEAR_ITEM_SKILL_INFO = 2131363899;
    public static final int TEXT_CLICK_CONTINUE = 2131362811;
    public static final int TEXT_CLICK_DETAIL = 2131362796;
    public static final int TEXT_CLICK_EXP = 2131362797;
    public static final int TEXT_CLICK_TO_ATTACH = 2131363837;
    public static final int TEXT_CLICK_TO_BUY_GEM = 2131363839;
    public static final int TEXT_CLICK_TO_BUY_GEM_BOX = 2131363838;
    public static final int TEXT_CLIENT_LEN = 2131364033;
    public static final int TEXT_CLIENT_VERSION = 2131364058;
    public static final int TEXT_CLOSE = 2131362775;
    public static final int TEXT_CLOTHES = 2131363975;
    public static final int TEXT_COMMIT_MISSION = 2131363653;
    public static final int TEXT_COMPLETE = 2131363661;
    public static final int TEXT_COMPLETE_TIME = 2131364264;
    public static final int TEXT_COMPOSE = 2131363878;
    public static final int TEXT_COMPOSE_ITEM = 2131363881;
    public static final int TEXT_COMPOSE_LIFE = 2131363528;
    public static final int TEXT_COMPOSE_PRICE = 2131363879;
    public static final int TEXT_COMPOSE_REQ = 2131363880;
    /**
     * No value here is read or changed at run time. Each field is final, so any change has to be
     * made in this file.
     */
    public static final int TEXT_COMPOSE_SHOP = 2131363537;
/**
 * Each field is an Android string resource id, meant to be passed to Resources.getString or
 * Context.getString rather than shown directly. The value only works if it matches the id in the
 * packaged resource table, so change the resources and this class together. Because every field is
 * a static final int constant, javac copies the number into each class that uses it. A class
 * compiled against an old value keeps that old number until it is recompiled. The same rule lets
 * the fields serve as case labels in a switch.
 */
    /**
     * The ids are listed in field-name order, while the numbers are in no order. Neighbouring
     * lines therefore say nothing about neighbouring ids. Every value here is positive and close
     * to Integer.MAX_VALUE (2147483647), so arithmetic that adds large offsets to an id can
     * overflow into negative numbers.
     */
    public static final int TEXT_COMPOSE_SKILL = 2131363529;
    public static final int TEXT_COMPOSE_TIP = 2131363884;
    public static final int TEXT_COMPREHENSION = 2131363800;
    public static final int TEXT_CONFIRM = 2131362784;
    public static final int TEXT_CONFIRM_DELETE_MISSION = 2131363659;
    public static final int TEXT_CONFIRM_TRADE = 2131363323;
    public static final int TEXT_CONSUME = 2131362856;
    /**
     * TEXT_CONSUME2 at 2131362861 is not next to TEXT_CONSUME at 2131362856. The four
     * TEXT_CONSUME_* ids sit between them. A numeric suffix on a field name says nothing about
     * where its id falls.
     */
    public static final int TEXT_CONSUME2 = 2131362861;
    public static final int TEXT_CONSUME_CAN_GET = 2131362860;
    public static final int TEXT_CONSUME_MORE = 2131362859;
    public static final int TEXT_CONSUME_REWARD = 2131362857;
    public static final int TEXT_CONSUME_REWARD_REQ = 2131362858;
    public static final int TEXT_CONTACT_BUYER = 2131363233;
    public static final int TEXT_CONTACT_BUYER_TEMPLATE = 2131363267;
    public static final int TEXT_CONTACT_GM = 2131363232;
    public static final int TEXT_CONTACT_SELLER = 2131363230;
    public static final int TEXT_CONTACT_SELLER_TEMPLATE = 2131363266;
    public static final int TEXT_CONTENT = 2131363914;
    public static final int TEXT_COPY_LOCAL_RES = 2131364015;
    public static final int TEXT_COST = 2131363062;
    public static final int TEXT_COSTUME = 2131363988;
    public static final int TEXT_COUNTRY = 2131364283;
    public static final int TEXT_COUNTRY_AGE = 2131364321;
    public static final int TEXT_COUNTRY_APPLYINGS = 2131364311;
    /**
     * TEXT_COUNTRY_CONTRIBUTE at 2131364409 and TEXT_DONATE at 2131364413 are separate strings.
     * Using one in place of the other shows different text.
     */
    public static final int TEXT_COUNTRY_CONTRIBUTE = 2131364409;
    public static final int TEXT_COUNTRY_CREATE_LEVEL_NOT_ENOUGH = 2131364304;
    public static final int TEXT_COUNTRY_CREATE_MONEY1_NOT_ENOUGH = 2131364308;
    public static final int TEXT_COUNTRY_CREATE_REQ = 2131364288;
    public static final int TEXT_COUNTRY_DETAIL = 2131364346;
    public static final int TEXT_COUNTRY_ENTER = 2131364348;
    public static final int TEXT_COUNTRY_ENTER_FEE = 2131364317;
    public static final int TEXT_COUNTRY_FIND_PATH_DESC = 2131364201;
    public static final int TEXT_COUNTRY_FUN = 2131364295;
    public static final int TEXT_COUNTRY_FUR = 2131364390;
    public static final int TEXT_COUNTRY_HONOR = 2131363218;
    public static final int TEXT_COUNTRY_INTRODUCE = 2131364285;
    public static final int TEXT_COUNTRY_INVALID_NOTICE = 2131364143;
    public static final int TEXT_COUNTRY_IRON = 2131364389;
    public static final int TEXT_COUNTRY_JOIN_LEVEL_NOT_ENOUGH = 2131364305;
    public static final int TEXT_COUNTRY_JOIN_REQ = 2131364292;
    public static final int TEXT_COUNTRY_LEADER = 2131364309;
    public static final int TEXT_COUNTRY_LEVEL = 2131364448;
    public static final int TEXT_COUNTRY_LIST = 2131364284;
    public static final int TEXT_COUNTRY_MAX_AGE = 2131364523;
    public static final int TEXT_COUNTRY_MEMBERS = 2131364310;
    public static final int TEXT_COUNTRY_MILITARY = 2131364312;
    /**
     * Callers refer to the field by this exact name. Renaming it, or a similarly spelled field
     * elsewhere in this class, breaks every reference at compile time.
     */
    public static final int TEXT_COUNTRY_MISSION_DUPLICATE_CANCLE = 2131364396;
    public static final int TEXT_COUNTRY_MISSION_DUPLICATE_PUBLISH = 2131364395;
    public static final int TEXT_COUNTRY_MISSION_FULL = 2131364381;
    public static final int TEXT_COUNTRY_MISSION_ITEM = 2131364510;
    public static final int TEXT_COUNTRY_MISSION_ITEM_COUNT = 2131364391;
    public static final int TEXT_COUNTRY_MISSION_MAX_COUNT = 2131364392;
    public static final int TEXT_COUNTRY_MISSION_NOT_PUBLISH = 2131364380;
    public static final int TEXT_COUNTRY_MISSION_PUBLISHED = 2131364379;
    public static final int TEXT_COUNTRY_MISSION_PUBLISH_DESC = 2131364394;
    /**
     * MONEY1, MONEY2 and MONEY3 are consecutive, 2131364445 to 2131364447. The suffixed MONEY12,
     * MONEY22 and MONEY32 form a separate consecutive run at 2131364385 to 2131364387. The two
     * runs are 60 apart, so an offset that is valid inside one run does not carry over to the
     * other.
     */
    public static final int TEXT_COUNTRY_MONEY1 = 2131364445;
    public static final int TEXT_COUNTRY_MONEY12 = 2131364385;
    public static final int TEXT_COUNTRY_MONEY2 = 2131364446;
    public static final int TEXT_COUNTRY_MONEY22 = 2131364386;
    public static final int TEXT_COUNTRY_MONEY3 = 2131364447;
    public static final int TEXT_COUNTRY_MONEY32 = 2131364387;
    public static final int TEXT_COUNTRY_NAME = 2131364504;
    public static final int TEXT_COUNTRY_NOTICE = 2131364345;
    public static final int TEXT_COUNTRY_PROSPEROUS = 2131364320;
    public static final int TEXT_COUNTRY_RANK = 2131364318;
    public static final int TEXT_COUNTRY_RANK2 = 2131364408;
    public static final int TEXT_COUNTRY_RENAME = 2131364512;
    public static final int TEXT_COUNTRY_RES = 2131364316;
    public static final int TEXT_COUNTRY_REWARD = 2131364393;
    public static final int TEXT_COUNTRY_SKILL = 2131364297;
    public static final int TEXT_COUNTRY_STORE = 2131364315;
    public static final int TEXT_COUNTRY_TAX = 2131364319;
    public static final int TEXT_COUNTRY_TREATMENT = 2131364286;
    public static final int TEXT_COUNTRY_UNNEED_TAX = 2131364298;
    public static final int TEXT_COUNTRY_WAR = 2131364347;
    public static final int TEXT_COUNTRY_WARS = 2131364313;
    public static final int TEXT_COUNTRY_WEAPON = 2131364296;
    public static final int TEXT_COUNTRY_WIN_RATE = 2131364314;
    public static final int TEXT_COUNTRY_WOOD = 2131364388;
    /**
     * This id, 2131364294, is distinct from TEXT_COUNTRY_INVALID_NOTICE at 2131364143. The two
     * names resolve to different strings, so replacing one with the other changes what is
     * displayed.
     */
    public static final int TEXT_COUNTY_INVALID_NOTICE = 2131364294;
    public static final int TEXT_COUPLE_SCORE = 2131364599;
    public static final int TEXT_COUPON_INPUT = 2131364281;
    public static final int TEXT_CP = 2131363115;
    public static final int TEXT_CP_ASK = 2131363067;
    public static final int TEXT_CP_GUID = 2131363116;
    public static final int TEXT_CP_RESET_POINT = 2131364011;
    public static final int TEXT_CREATE = 2131362777;
    public static final int TEXT_CREATE_BUY_ORDER = 2131363243;
    public static final int TEXT_CREATE_CHAR = 2131362937;
    public static final int TEXT_CREATE_CHAR_NAME = 2131362980;
    public static final int TEXT_CREATE_CHAR_NAME_HINT = 2131362981;
    public static final int TEXT_CREATE_COUNTRY = 2131364287;
    public static final int TEXT_CREATE_PLAYER_FAIL = 2131362825;
    public static final int TEXT_CREATE_REQ = 2131364441;
    public static final int TEXT_CRITICAL = 2131363213;
    public static final int TEXT_CRITICAL_INFO = 2131364194;
    public static final int TEXT_CROSSBOW = 2131363997;
    public static final int TEXT_CUR_CLIENT_VERSION = 2131364024;
    public static final int TEXT_CUR_RES_VERSION = 2131364022;
    public static final int TEXT_C_TAX = 2131364351;
    public static final int TEXT_DAMGE_HELP = 2131363792;
    public static final int TEXT_DAY = 2131363712;
    public static final int TEXT_DAY_COUNT = 2131363030;
    public static final int TEXT_DAY_OF_MONTH = 2131363711;
    /**
     * These five ids are consecutive, 2131364690 to 2131364694. So TEXT_DEBUG_1 + n for n in 0..4
     * lands on TEXT_DEBUG_(n+1), and any larger n lands outside this group.
     */
    public static final int TEXT_DEBUG_1 = 2131364690;
    public static final int TEXT_DEBUG_2 = 2131364691;
    public static final int TEXT_DEBUG_3 = 2131364692;
    public static final int TEXT_DEBUG_4 = 2131364693;
    public static final int TEXT_DEBUG_5 = 2131364694;
    /**
     * The debug-menu entries occupy ids 2131363001, 2131363002 and 2131363004 to 2131363012. Their
     * field names are alphabetical, but their ids follow a different sequence: LOGIN_INFO
     * 2131363002, SUPER_WALK 2131363004, DRAW_CROSS 2131363005, REPAIR_ALL 2131363006.
     */
    public static final int TEXT_DEBUG_MENU = 2131363001;
    public static final int TEXT_DEBUG_MENU_DRAW_CROSS = 2131363005;
    public static final int TEXT_DEBUG_MENU_HACK_BATTLE = 2131363009;
    public static final int TEXT_DEBUG_MENU_LOGIN_INFO = 2131363002;
    public static final int TEXT_DEBUG_MENU_NO_BATTLE = 2131363011;
    public static final int TEXT_DEBUG_MENU_RECOVER = 2131363008;
    public static final int TEXT_DEBUG_MENU_REMOTE_BATTLE = 2131363012;
    public static final int TEXT_DEBUG_MENU_REPAIR_ALL = 2131363006;
    public static final int TEXT_DEBUG_MENU_RESET_POS = 2131363007;
    public static final int TEXT_DEBUG_MENU_SOFTSYNC = 2131363010;
    public static final int TEXT_DEBUG_MENU_SUPER_WALK = 2131363004;
    public static final int TEXT_DECOMPOSE_ITEM = 2131363885;
    public static final int TEXT_DEF = 2131363207;
    public static final int TEXT_DEFAULT_COUNTRY_NOTICE = 2131364356;
    public static final int TEXT_DEFEAT = 2131363681;
    public static final int TEXT_DEFEND = 2131363132;
    public static final int TEXT_DEF_MAGIC = 2131363223;
    public static final int TEXT_DEF_MELEE = 2131363221;
    public static final int TEXT_DEF_MELEE_INFO = 2131364186;
    public static final int TEXT_DEF_RANGE = 2131363222;
    public static final int TEXT_DEF_RANGE_INFO = 2131364187;
    public static final int TEXT_DELETE = 2131363676;
    public static final int TEXT_DELETE_COUNTRY_MISSION = 2131364402;
    public static final int TEXT_DELETE_ENEMY = 2131363410;
    public static final int TEXT_DELETE_FRIEND = 2131363411;
    public static final int TEXT_DELETE_MAIN_MISSION = 2131363660;
    public static final int TEXT_DELETE_MISSION = 2131363658;
    public static final int TEXT_DELETE_PLAYER_FAIL = 2131362826;
    /**
     * The deposit ids run 2131364626 to 2131364628 for TEXT_DEPOSIT, DESC and TIPS.
     * TEXT_DEPOSIT_NEED_MAN at 2131364623 sits below the run, not after it.
     */
    public static final int TEXT_DEPOSIT = 2131364626;
    public static final int TEXT_DEPOSIT_DESC = 2131364627;
    public static final int TEXT_DEPOSIT_NEED_MAN = 2131364623;
    public static final int TEXT_DEPOSIT_TIPS = 2131364628;
    public static final int TEXT_DETAIL = 2131362795;
    /**
     * TEXT_DETAIL2 at 2131362799 is four above TEXT_DETAIL at 2131362795. The suffix again does
     * not mean the next id.
     */
    public static final int TEXT_DETAIL2 = 2131362799;
    public static final int TEXT_DETAIL_SETTING = 2131362882;
    public static final int TEXT_DISMISS = 2131363351;
    public static final int TEXT_DISMISS_TEAM = 2131363521;
    public static final int TEXT_DODGE = 2131363212;
    public static final int TEXT_DODGE_INFO = 2131364193;
    public static final int TEXT_DONATE = 2131364413;
    public static final int TEXT_DONATE_RES = 2131364374;
    public static final int TEXT_DOWNLOAD_EXCEPTION = 2131364062;
    public static final int TEXT_DRAW_ITEM_NAME = 2131363268;
    public static final int TEXT_DRAW_MINI_MAP = 2131362900;
    public static final int TEXT_DROP = 2131363568;
    public static final int TEXT_DROP_TALENT_SKILL = 2131363575;
    public static final int TEXT_DUPLICATE_COUNTRY = 2131364303;
    public static final int TEXT_DUPLICATE_FARM = 2131364211;
    public static final int TEXT_DUR = 2131363902;
    public static final int TEXT_DUR_MAX = 2131363903;
    public static final int TEXT_EARRING = 2131363981;
    public static final int TEXT_EDIT = 2131363774;
    public static final int TEXT_EFF = 2131362891;
    public static final int TEXT_EFFECT = 2131363872;
    public static final int TEXT_EFFECT_TIME_OUT = 2131363064;
    public static final int TEXT_EFF_OPEN = 2131362888;
    public static final int TEXT_EMPTY_GEM_BOX = 2131363858;
    public static final int TEXT_EMPTY_GEM_BOX2 = 2131363859;
    public static final int TEXT_ENEMY = 2131363362;
    public static final int TEXT_ENHANCE = 2131362790;
    /**
     * The six stat ids run 2131362953 to 2131362958 in the order STR, CON, ILT, WIL, AGI, DEX, not
     * in the alphabetical order of the fields. Anything that steps through them by adding 0 to 5
     * to TEXT_ENHANCE_STR gets that order.
     */
    public static final int TEXT_ENHANCE_AGI = 2131362957;
    public static final int TEXT_ENHANCE_CON = 2131362954;
    public static final int TEXT_ENHANCE_DEX = 2131362958;
    public static final int TEXT_ENHANCE_ILT = 2131362955;
    public static final int TEXT_ENHANCE_STR = 2131362953;
    public static final int TEXT_ENHANCE_WIL = 2131362956;
    public static final int TEXT_ENOUGH = 2131363562;
    public static final int TEXT_ENTER = 2131364358;
    public static final int TEXT_EQP_ARMOR = 2131363204;
    public static final int TEXT_EQP_ARMOR_INFO = 2131364182;
    public static final int TEXT_EQUIP = 2131363918;
    public static final int TEXT_EQUIPMENT = 2131363963;
    public static final int TEXT_EQUIPMENT_IS_GOOD = 2131363341;
    public static final int TEXT_EQUIP_INFO = 2131363489;
    public static final int TEXT_EQUIP_NO_NEED_REPAIR = 2131363834;
    public static final int TEXT_EQUIP_TIPS = 2131362889;
    public static final int TEXT_ERROR = 2131362635;
    /**
     * TEXT_ERROR_CODE at 2131362817 is one above TEXT_ERROR_INFO at 2131362816. The other
     * TEXT_ERROR_* ids in this block lie well apart from them, from 2131362635 to 2131363950.
     */
    public static final int TEXT_ERROR_CODE = 2131362817;
    public static final int TEXT_ERROR_INFO = 2131362816;
    public static final int TEXT_ERROR_INVALID_ITEM_COUNT = 2131363950;
    public static final int TEXT_ERROR_NET = 2131362827;
    public static final int TEXT_ERROR_NO_LAST_REGION = 2131362824;
    public static final int TEXT_ERROR_NO_REGION = 2131362822;
    public static final int TEXT_ERROR_REGION_SELECT = 2131362821;
    public static final int TEXT_ERROR_SYNC = 2131362828;
    public static final int TEXT_ESCAPE = 2131363133;
    public static final int TEXT_EXCHANGE = 2131363036;
    public static final int TEXT_EXCHANGE_HINT_MONEY1 = 2131363038;
    public static final int TEXT_EXCHANGE_HINT_MONEY2 = 2131363039;
    public static final int TEXT_EXCHANGE_MONEY1_2_DESC = 2131363033;
    public static final int TEXT_EXCHANGE_MONEY1_DESC = 2131363034;
    public static final int TEXT_EXCHANGE_MONEY2_DESC = 2131363035;
    public static final int TEXT_EXCHANGE_TO = 2131363066;
    public static final int TEXT_EXIST = 2131364373;
    public static final int TEXT_EXIT = 2131362776;
    public static final int TEXT_EXIT_GAME = 2131362800;
    public static final int TEXT_EXP = 2131363102;
    public static final int TEXT_EXPIRED = 2131363822;
    public static final int TEXT_EXPMAX = 2131363105;
    public static final int TEXT_FACE = 2131362984;
    public static final int TEXT_FAILED = 2131362778;
    public static final int TEXT_FAIL_BAG_TO_STORE = 2131363953;
    public static final int TEXT_FAIL_COMPOSE = 2131363886;
    public static final int TEXT_FAIL_DROP_SKILL = 2131363576;
    public static final int TEXT_FAIL_GEM = 2131363968;
    public static final int TEXT_FAIL_LOADING_CONFIG = 2131362835;
    public static final int TEXT_FAIL_LOADING_FR_DATA = 2131362834;
    public static final int TEXT_FAIL_LOGIN = 2131362926;
    public static final int TEXT_FAIL_OPEN_REMOTE_STORE = 2131363955;
    public static final int TEXT_FAIL_PACKUP_STORE = 2131363951;
    public static final int TEXT_FAIL_REGISTER = 2131362925;
    public static final int TEXT_FAIL_SAVE_CLIENT = 2131364049;
    public static final int TEXT_FAIL_SAVE_RES = 2131364050;
    public static final int TEXT_FAIL_STORE_TO_BAG = 2131363952;
    public static final int TEXT_FAIL_UPDATE_CLIENT = 2131364047;
    public static final int TEXT_FAIL_UPDATE_RES = 2131364048;
    public static final int TEXT_FARM = 2131364202;
    /**
     * This id, 2131364228, is a display string like the others. It is not a null or absent marker,
     * even though its name mentions null.
     */
    public static final int TEXT_FARM_BUILDING_IS_NULL = 2131364228;
    public static final int TEXT_FARM_BUTTON_CREATE = 2131364206;
    public static final int TEXT_FARM_CHOOSE_PRODUCE_WAY = 2131364250;
    /**
     * Kept under this exact name for the same reason. A rename has to be made together with every
     * caller and with the resource name it mirrors.
     */
    public static final int TEXT_FARM_CONTACT_ONWER = 2131364223;
    public static final int TEXT_FARM_DUPLICATE_EFFECT = 2131364270;
    public static final int TEXT_FARM_ENTER = 2131364207;
    public static final int TEXT_FARM_ENTER2 = 2131364208;
    public static final int TEXT_FARM_FIND_PATH_DESC = 2131364200;
    public static final int TEXT_FARM_FIRST_LOGIN_REWARD = 2131364276;
    public static final int TEXT_FARM_GET_PRODUCT = 2131364209;
    public static final int TEXT_FARM_HAD_HARVEST = 2131364231;
    public static final int TEXT_FARM_HARVEST = 2131364217;
    public static final int TEXT_FARM_HARVEST2 = 2131364218;
    public static final int TEXT_FARM_HARVESTABLE = 2131364232;
    public static final int TEXT_FARM_HARVEST_FINISH = 2131364230;
    public static final int TEXT_FARM_INTRODUCE = 2131364204;
    public static final int TEXT_FARM_INVALID_NOTICE = 2131364267;
    public static final int TEXT_FARM_IS_NOT_YOUR_FARM = 2131364265;
    public static final int TEXT_FARM_LEAST_LEVEL = 2131364266;
    public static final int TEXT_FARM_LEVEL_NOT_ENOUGH = 2131364212;
    public static final int TEXT_FARM_MISSION = 2131364214;
    public static final int TEXT_FARM_MONEY_NOW = 2131364238;
    public static final int TEXT_FARM_NAME = 2131364220;
    public static final int TEXT_FARM_NAME_HINT = 2131364205;
    public static final int TEXT_FARM_NAME_INVALID = 2131364210;
    public static final int TEXT_FARM_NOTICE = 2131364222;
    public static final int TEXT_FARM_NOTICE_DEFAULT = 2131364224;
    public static final int TEXT_FARM_NO_FARM = 2131364268;
    public static final int TEXT_FARM_NO_FARM_TOOL = 2131364269;
    public static final int TEXT_FARM_NO_ITEM = 2131364256;
    public static final int TEXT_FARM_OWNER = 2131364221;
    public static final int TEXT_FARM_POINT = 2131364219;
    public static final int TEXT_FARM_POINT_INTRODUCE = 2131364277;
    public static final int TEXT_FARM_PRODUCE = 2131364216;
    public static final int TEXT_FARM_PRODUCE2 = 2131364248;
    public static final int TEXT_FARM_PRODUCE_COST = 2131364252;
    public static final int TEXT_FARM_PRODUCE_FINISH = 2131364229;
    public static final int TEXT_FARM_PRODUCE_ITEM = 2131364255;
    /**
     * The base effect id 2131364258 is followed directly by EFFECT1 at 2131364259 and EFFECT2 at
     * 2131364260. The numbered entries are therefore base plus 1 and base plus 2, not base plus 0
     * and base plus 1.
     */
    public static final int TEXT_FARM_PRODUCE_ITEM_EFFECT = 2131364258;
    public static final int TEXT_FARM_PRODUCE_ITEM_EFFECT1 = 2131364259;
    public static final int TEXT_FARM_PRODUCE_ITEM_EFFECT2 = 2131364260;
    public static final int TEXT_FARM_PRODUCE_ITEM_NOW = 2131364257;
    public static final int TEXT_FARM_PRODUCE_MONEY = 2131364253;
    public static final int TEXT_FARM_PRODUCE_MONEY_NOW = 2131364254;
    public static final int TEXT_FARM_PRODUCE_NOT_COMPLETE = 2131364262;
    public static final int TEXT_FARM_PRODUCE_REWARD = 2131364261;
    /**
     * The produce-speed labels and their descriptions are two consecutive runs, with each
     * description exactly three below its label. For example, FAST 2131364245 minus 3 is FAST_INFO
     * 2131364242, and SLOW 2131364247 minus 3 is SLOW_INFO 2131364244. That offset holds only
     * while both runs keep their current numbers, so any code pairing them by arithmetic must be
     * checked after resources change.
     */
    public static final int TEXT_FARM_PRODUCE_TYPE_FAST = 2131364245;
    public static final int TEXT_FARM_PRODUCE_TYPE_FAST_INFO = 2131364242;
    public static final int TEXT_FARM_PRODUCE_TYPE_NORMAL = 2131364246;
    public static final int TEXT_FARM_PRODUCE_TYPE_NORMAL_INFO = 2131364243;
    public static final int TEXT_FARM_PRODUCE_TYPE_SLOW = 2131364247;
    public static final int TEXT_FARM_PRODUCE_TYPE_SLOW_INFO = 2131364244;
    public static final int TEXT_FARM_PRODUCE_WAY = 2131364249;
    public static final int TEXT_FARM_TARGET_LEVEL_NOT_ENOUGH = 2131364213;
    public static final int TEXT_FARM_UPGRADE = 2131364215;
    public static final int TEXT_FARM_UPGRADE_INTRODUCE = 2131364234;
    public static final int TEXT_FARM_UPGRADE_ITEM = 2131364241;
    public static final int TEXT_FARM_UPGRADE_MAX_LEVEL = 2131364275;
    public static final int TEXT_FARM_UPGRADE_MONEY = 2131364237;
    public static final int TEXT_FARM_UPGRADE_MONEY4 = 2131364240;
    public static final int TEXT_FARM_UPGRADE_TIME = 2131364239;
    public static final int TEXT_FARM_UPGRADE_TO = 2131364233;
    public static final int TEXT_FARM_UPGRADE_WITH_ITEM = 2131364236;
    public static final int TEXT_FARM_UPGRADE_WITH_MONEY = 2131364235;
    public static final int TEXT_FARM_UPGRADING = 2131364263;
    public static final int TEXT_FARM_WORKER = 2131364225;
    public static final int TEXT_FARM_WORKER_EXIT = 2131364227;
/**
 * Every field is a static final int with a constant initializer, so Java copies the value into
 * each class that reads it when that class is compiled. Changing a value here has no effect on
 * callers until they are recompiled too. Because they are constant expressions, these fields can
 * be used as switch case labels. If two names ever shared a value, they could not both be labels
 * in one switch, and they would resolve to the same text. Every value begins with 0x7f0a, so each
 * one is a positive int that falls between 0x7f0a0000 and 0x7f0affff. Printed as a plain int,
 * 0x7f0a0432 shows as 2131362866. Declaration order does not follow value order, so neighbouring
 * lines need not hold neighbouring values.
 */
    /**
     * TYPE1 to TYPE4 are consecutive, from 0x7f0a0432 to 0x7f0a0435. An offset n from TYPE1 stays
     * within them only for n from 0 to 3, because TYPE1 + 4 is TEXT_INSTANCE_LEVEL.
     */
    public static final int TEXT_INSTANCE_TYPE1                  = 0x7f0a0432;
    public static final int TEXT_INSTANCE_TYPE2                  = 0x7f0a0433;
    public static final int TEXT_INSTANCE_TYPE3                  = 0x7f0a0434;
    public static final int TEXT_INSTANCE_TYPE4                  = 0x7f0a0435;
    public static final int TEXT_INSTANCE_LEVEL                  = 0x7f0a0436;
    public static final int TEXT_INSTANCE_NO_INSTANCE            = 0x7f0a0437;
    public static final int TEXT_INSTANCE_JOIN                   = 0x7f0a0438;
    public static final int TEXT_INSTANCE_ENTER                  = 0x7f0a0439;
    public static final int TEXT_INSTANCE_REWARD                 = 0x7f0a043a;
    public static final int TEXT_INSTANCE_IS_NO_LEADER           = 0x7f0a043b;
    public static final int TEXT_INSTANCE_INVALID_MAP            = 0x7f0a043c;
    public static final int TEXT_INSTANCE_INVALID_MEMBERS        = 0x7f0a043d;
    /**
     * 0x7f0a043e is not assigned in this class, so this value is two above
     * TEXT_INSTANCE_INVALID_MEMBERS rather than one. The instance run is not contiguous past this
     * point.
     */
    public static final int TEXT_INSTANCE_JOIN_WITH_MEMBER       = 0x7f0a043f;
    public static final int TEXT_IMAGE_QUANTIY                   = 0x7f0a0440;
    /**
     * This value, 0x7f0a037a, is not adjacent to the hints below. Only the three hints, 0x7f0a0380
     * to 0x7f0a0382, are consecutive.
     */
    public static final int TEXT_INPUT_USER_NAME                 = 0x7f0a037a;
    public static final int TEXT_HINT_USERNAME                   = 0x7f0a0380;
    public static final int TEXT_HINT_PASSW0RD                   = 0x7f0a0381;
    public static final int TEXT_HINT_PASSW0RD2                  = 0x7f0a0382;
    /**
     * The guild entries from TEXT_GUILD_CLOSE (0x7f0a03a3) to TEXT_GUILD_INSTANCE_REWARD
     * (0x7f0a03cb) have no gaps: 0x3cb - 0x3a3 + 1 = 41 values for 41 names, declared in value
     * order.
     */
    public static final int TEXT_GUILD_CLOSE                     = 0x7f0a03a3;
    public static final int TEXT_GUILD_CLOSE_ALL                 = 0x7f0a03a4;
    /**
     * BATTLE1 + 6 is 0x7f0a03ab, which is BATTLE7. The next value, 0x7f0a03ac, is
     * TEXT_GUILD_LEARN_SKILL1.
     */
    public static final int TEXT_GUILD_BATTLE1                   = 0x7f0a03a5;
    public static final int TEXT_GUILD_BATTLE2                   = 0x7f0a03a6;
    public static final int TEXT_GUILD_BATTLE3                   = 0x7f0a03a7;
    public static final int TEXT_GUILD_BATTLE4                   = 0x7f0a03a8;
    public static final int TEXT_GUILD_BATTLE5                   = 0x7f0a03a9;
    public static final int TEXT_GUILD_BATTLE6                   = 0x7f0a03aa;
    public static final int TEXT_GUILD_BATTLE7                   = 0x7f0a03ab;
    public static final int TEXT_GUILD_LEARN_SKILL1              = 0x7f0a03ac;
    public static final int TEXT_GUILD_LEARN_SKILL2              = 0x7f0a03ad;
    public static final int TEXT_GUILD_LEARN_SKILL3              = 0x7f0a03ae;
    public static final int TEXT_GUILD_EQUIT1                    = 0x7f0a03af;
    public static final int TEXT_GUILD_EQUIT2                    = 0x7f0a03b0;
    public static final int TEXT_GUILD_EQUIT3                    = 0x7f0a03b1;
    public static final int TEXT_GUILD_EQUIT4                    = 0x7f0a03b2;
    /**
     * PET1 to PET6 run from 0x7f0a03b3 to 0x7f0a03b8. PET1 + 6 is TEXT_GUILD_PET_NAME, not a
     * seventh pet entry.
     */
    public static final int TEXT_GUILD_PET1                      = 0x7f0a03b3;
    public static final int TEXT_GUILD_PET2                      = 0x7f0a03b4;
    public static final int TEXT_GUILD_PET3                      = 0x7f0a03b5;
    public static final int TEXT_GUILD_PET4                      = 0x7f0a03b6;
    public static final int TEXT_GUILD_PET5                      = 0x7f0a03b7;
    public static final int TEXT_GUILD_PET6                      = 0x7f0a03b8;
    public static final int TEXT_GUILD_PET_NAME                  = 0x7f0a03b9;
    public static final int TEXT_GUILD_HOME_SKILL1               = 0x7f0a03ba;
    public static final int TEXT_GUILD_HOME_SKILL2               = 0x7f0a03bb;
    public static final int TEXT_GUILD_HOME_SKILL3               = 0x7f0a03bc;
    public static final int TEXT_GUILD_HOME_SKILL4               = 0x7f0a03bd;
    public static final int TEXT_GUILD_HOME_SKILL5               = 0x7f0a03be;
    public static final int TEXT_GUILD_HOME_SKILL6               = 0x7f0a03bf;
    public static final int TEXT_GUILD_HOME1                     = 0x7f0a03c0;
    public static final int TEXT_GUILD_HOME2                     = 0x7f0a03c1;
    public static final int TEXT_GUILD_COUNTRY1                  = 0x7f0a03c2;
    public static final int TEXT_GUILD_COUNTRY2                  = 0x7f0a03c3;
    public static final int TEXT_GUILD_TEAM1                     = 0x7f0a03c4;
    public static final int TEXT_GUILD_TEAM2                     = 0x7f0a03c5;
    public static final int TEXT_GUILD_FIND_PATH                 = 0x7f0a03c6;
    public static final int TEXT_GUILD_OPEN_INSTANCE             = 0x7f0a03c7;
    public static final int TEXT_GUILD_CHOOSE_INSTANCE_TO_ENTER  = 0x7f0a03c8;
    public static final int TEXT_GUILD_ENTER_INSTANCE            = 0x7f0a03c9;
    public static final int TEXT_GUILD_CHOOSE_INSTANCE_TO_REWARD = 0x7f0a03ca;
    public static final int TEXT_GUILD_INSTANCE_REWARD           = 0x7f0a03cb;
    /**
     * TEXT_GRADE sits one below TEXT_ITEM_GRADE1, so ITEM_GRADE1 to ITEM_GRADE5 are TEXT_GRADE + 1
     * to TEXT_GRADE + 5. TEXT_ITEM_GRADE, with no digit, is the unrelated 0x7f0a06be.
     */
    public static final int TEXT_GRADE                           = 0x7f0a07e2;
    public static final int TEXT_ITEM_GRADE1                     = 0x7f0a07e3;
    public static final int TEXT_ITEM_GRADE2                     = 0x7f0a07e4;
    public static final int TEXT_ITEM_GRADE3                     = 0x7f0a07e5;
    public static final int TEXT_ITEM_GRADE4                     = 0x7f0a07e6;
    public static final int TEXT_ITEM_GRADE5                     = 0x7f0a07e7;
    public static final int TEXT_ITEM_UPGRADE                    = 0x7f0a07e8;
    public static final int TEXT_ITEM_UPGRADE_DESC               = 0x7f0a07e9;
    public static final int TEXT_ITEM_UPGRADE_RARE               = 0x7f0a07ea;
    public static final int TEXT_ITEM_COMPARE                    = 0x7f0a07eb;
    /**
     * The values in this area skip 0x7f0a07ec, 0x7f0a07ee and 0x7f0a07f1 to 0x7f0a07f3, so these
     * four names are not an evenly spaced run.
     */
    public static final int TEXT_HAS_SELL                        = 0x7f0a07ed;
    public static final int TEXT_HAS_INVALID                     = 0x7f0a07ef;
    public static final int TEXT_LESS_THAN_ONE_MIN               = 0x7f0a07f0;
    public static final int TEXT_HAS_MANGLE                      = 0x7f0a07f4;
    public static final int TEXT_LIMIT_ENHANCE_COUNT             = 0x7f0a0805;
    /**
     * The mail constants are declared out of value order. For example, TEXT_MAIL_DELETE_ALL_SUCESS
     * (0x7f0a0673) is declared after TEXT_MAIL_ACCEPT_ALL_FAIL (0x7f0a0676).
     */
    public static final int TEXT_MAIL_COST                       = 0x7f0a0693;
    public static final int TEXT_MAIL_INVALID_NAME               = 0x7f0a05e3;
    public static final int TEXT_MAIL_ACCEPT_SUCESS              = 0x7f0a0670;
    public static final int TEXT_MAIL_DELETE_SUCESS              = 0x7f0a0672;
    public static final int TEXT_MAIL_ACCEPT_ALL_SUCESS          = 0x7f0a0675;
    public static final int TEXT_MAIL_ACCEPT_ALL_FAIL            = 0x7f0a0676;
    public static final int TEXT_MAIL_DELETE_ALL_SUCESS          = 0x7f0a0673;
    public static final int TEXT_MAIL_DELETE_ALL_FAIL            = 0x7f0a0674;
    public static final int TEXT_MAIL_ACCEPT                     = 0x7f0a066d;
    public static final int TEXT_MAIL_ACCEPT_NO_ATTACHMENT       = 0x7f0a0685;
    public static final int TEXT_MAIL_CAN_NOT_DELETE_ATTACHMENT  = 0x7f0a0684;
    public static final int TEXT_MAIL_NO_CHOOSE                  = 0x7f0a0683;
    public static final int TEXT_MAIL_NO_ATTACHEMENT             = 0x7f0a0688;
    public static final int TEXT_MAIL_CONFIRM                    = 0x7f0a0687;
    public static final int TEXT_MAIL_NO_ITEM                    = 0x7f0a0689;
    /**
     * The suffixes 1 and 3 here are adjacent values, 0x7f0a068a and 0x7f0a068b, so the digit is
     * not an offset from a common base. The same holds for the REQ pair at 0x7f0a068c and
     * 0x7f0a068d.
     */
    public static final int TEXT_MAIL_HINT_MONEY1                = 0x7f0a068a;
    public static final int TEXT_MAIL_HINT_MONEY3                = 0x7f0a068b;
    public static final int TEXT_MAIL_HINT_REQ_MONEY1            = 0x7f0a068c;
    public static final int TEXT_MAIL_HINT_REQ_MONEY3            = 0x7f0a068d;
    public static final int TEXT_ITEM_IS_ALL_BIND                = 0x7f0a067b;
    public static final int TEXT_ITEM_IS_BIND                    = 0x7f0a067c;
    public static final int TEXT_ITEM_IS_EXPIRED                 = 0x7f0a067d;
    /**
     * The ten item type names run without gaps from 0x7f0a08a1 (QUEST) to 0x7f0a08aa (GEM_BOX),
     * declared in value order.
     */
    public static final int TEXT_ITEM_TYPE_QUEST                 = 0x7f0a08a1;
    public static final int TEXT_ITEM_TYPE_BATTLE                = 0x7f0a08a2;
    public static final int TEXT_ITEM_TYPE_WORLD                 = 0x7f0a08a3;
    public static final int TEXT_ITEM_TYPE_BATTLE_WORLD          = 0x7f0a08a4;
    public static final int TEXT_ITEM_TYPE_ATTACH                = 0x7f0a08a5;
    public static final int TEXT_ITEM_TYPE_ALCHEMY               = 0x7f0a08a6;
    public static final int TEXT_ITEM_TYPE_GAME_INSTANCE         = 0x7f0a08a7;
    public static final int TEXT_ITEM_TYPE_FARM                  = 0x7f0a08a8;
    public static final int TEXT_ITEM_TYPE_GEM                   = 0x7f0a08a9;
    public static final int TEXT_ITEM_TYPE_GEM_BOX               = 0x7f0a08aa;
    public static final int TEXT_GO_TO_MARKET                    = 0x7f0a041d;
    public static final int TEXT_GO_TO_MALL                      = 0x7f0a041e;
    public static final int TEXT_GET_SERVER_INFO                 = 0x7f0a0844;
    public static final int TEXT_LEFT_SP                         = 0x7f0a06cd;
    public static final int TEXT_JOIN_TEAM                       = 0x7f0a06c7;
    public static final int TEXT_LEAVE_TEAM                      = 0x7f0a06c0;
    public static final int TEXT_ITEM_MAX_DUR                    = 0x7f0a0857;
    /**
     * TEXT_INPUT_BAG is declared before the store entries but holds the value after them. STORE1
     * to STORE3 are 0x7f0a0865 to 0x7f0a0867, and the bag is 0x7f0a0868.
     */
    public static final int TEXT_INPUT_BAG                       = 0x7f0a0868;
    public static final int TEXT_INPUT_STORE1                    = 0x7f0a0865;
    public static final int TEXT_INPUT_STORE2                    = 0x7f0a0866;
    public static final int TEXT_INPUT_STORE3                    = 0x7f0a0867;
    public static final int TEXT_HAS_BUILD                       = 0x7f0a0a50;
    public static final int TEXT_HAS_DOWNLOAD                    = 0x7f0a08d7;
    public static final int TEXT_INVALID_URL                     = 0x7f0a08dc;
    public static final int TEXT_INPUT_NAME                      = 0x7f0a0a9c;
    public static final int TEXT_INPUT_ENTER_FEE                 = 0x7f0a0a9b;
    public static final int TEXT_INPUT_TAXRATE                   = 0x7f0a0a9a;
    public static final int TEXT_FOR_EVER                        = 0x7f0a0ae0;
    public static final int TEXT_INVITE_TEAM                     = 0x7f0a05ec;
    public static final int TEXT_INVITE_TEAM_JOIN                = 0x7f0a05eb;
    public static final int TEXT_INVITE_SCHOOL_JOIN              = 0x7f0a05ed;
    public static final int TEXT_INVITE_SCHOOL                   = 0x7f0a05ee;
    public static final int TEXT_INVITE_ADD_SCHOOL_EXP           = 0x7f0a05ef;
    public static final int TEXT_INVITE_PK                       = 0x7f0a05f0;
    public static final int TEXT_INVITE_TRADE                    = 0x7f0a05f1;
    public static final int TEXT_INVITE_MARRY                    = 0x7f0a05f2;
    public static final int TEXT_INVITE_PLAYER                   = 0x7f0a05f4;
    public static final int TEXT_LOCK_TRADE                      = 0x7f0a05f8;
    public static final int TEXT_HAS_LOCK_TRADE                  = 0x7f0a05f9;
    public static final int TEXT_INVALID_PLAYER_ID               = 0x7f0a05ce;
    public static final int TEXT_ITEM_COUNT_IN_YOUR_BAG          = 0x7f0a05c1;
    public static final int TEXT_ITEM_MAX_COUNT                  = 0x7f0a05be;
    public static final int TEXT_GET_ITEM                        = 0x7f0a0764;
    public static final int TEXT_HAS_BIND                        = 0x7f0a0824;
    public static final int TEXT_INVALID_ITEM_NAME               = 0x7f0a05b0;
    public static final int TEXT_ITEM_NAME                       = 0x7f0a06bd;
    public static final int TEXT_ITEM_QUANTITY                   = 0x7f0a06bf;
    public static final int TEXT_ITEM_GRADE                      = 0x7f0a06be;
    /**
     * HAS_MONEY1 to HAS_MONEY3 are consecutive, from 0x7f0a06ad to 0x7f0a06af. TEXT_GET_MONEY3 is
     * 0x7f0a06aa, three below HAS_MONEY1, not part of that run.
     */
    public static final int TEXT_HAS_MONEY1                      = 0x7f0a06ad;
    public static final int TEXT_HAS_MONEY2                      = 0x7f0a06ae;
    public static final int TEXT_HAS_MONEY3                      = 0x7f0a06af;
    public static final int TEXT_GET_MONEY3                      = 0x7f0a06aa;
    public static final int TEXT_GET_GIFT                        = 0x7f0a0ad8;
    public static final int TEXT_FOOD                            = 0x7f0a06e0;
    public static final int TEXT_JEWELRY                         = 0x7f0a06df;
    public static final int TEXT_INVALID_PLAYER_NAME             = 0x7f0a04a3;
    public static final int TEXT_FRIEND_INFO                     = 0x7f0a0655;
    public static final int TEXT_LATEST_VERSION                  = 0x7f0a08b7;
    public static final int TEXT_LATEST_CLIENT_VERSION           = 0x7f0a08b9;
    public static final int TEXT_IS_UPDATE_NOW                   = 0x7f0a08c2;
    public static final int TEXT_GAME_SETTING                    = 0x7f0a0443;
    public static final int TEXT_FRIEND                          = 0x7f0a0621;
    public static final int TEXT_GROOM_POWER_DETAIL              = 0x7f0a0b19;
    public static final int TEXT_GROOM_POWER                     = 0x7f0a0b01;
    public static final int TEXT_GOTO_MARRY                      = 0x7f0a0b0c;
    public static final int TEXT_GET_GIFT_SUCC                   = 0x7f0a0ada;
    public static final int TEXT_HALF_YEAR                       = 0x7f0a0ade;
    /**
     * This name has a single underscore, and TEXT_JOIN__ACTIVITY has two. They hold different
     * values (0x7f0a0ad9 and 0x7f0a04e4), so each reference must use the exact name.
     */
    public static final int TEXT_JOIN_ACTIVITY                   = 0x7f0a0ad9;
    public static final int TEXT_LEVEL_UP                        = 0x7f0a054c;
    public static final int TEXT_FINDING_PATH                    = 0x7f0a0967;
    public static final int TEXT_JUMP_LEVEL_LOW_LIMIT            = 0x7f0a0618;
    public static final int TEXT_JUMP_LEVEL_HIGHT_LIMIT          = 0x7f0a0619;
    public static final int TEXT_INVITE_BATTLE                   = 0x7f0a0695;
    public static final int TEXT_INVITE_CONTRY                   = 0x7f0a0694;
    public static final int TEXT_INFO                            = 0x7f0a03f4;
    public static final int TEXT_ITEM_LIST                       = 0x7f0a03f9;
    /**
     * By value, the four point entries interleave: HIT_POINT 0x0580, MAGIC_POINT 0x0581,
     * HIT_POINT_MAX 0x0582, MAGIC_POINT_MAX 0x0583. A single offset of 1 from HIT_POINT gives
     * MAGIC_POINT, not HIT_POINT_MAX.
     */
    public static final int TEXT_MAGIC_POINT                     = 0x7f0a0581;
    public static final int TEXT_MAGIC_POINT_MAX                 = 0x7f0a0583;
    public static final int TEXT_HIT_POINT                       = 0x7f0a0580;
    public static final int TEXT_HIT_POINT_MAX                   = 0x7f0a0582;
    public static final int TEXT_LAST_TIME                       = 0x7f0a0704;
    public static final int TEXT_INTRODUCE                       = 0x7f0a09af;
    public static final int TEXT_ITEM_SET                        = 0x7f0a0878;
    public static final int TEXT_ITEM_INFO                       = 0x7f0a0656;
    public static final int TEXT_FARM_WORKER_WELCOME             = 0x7f0a0982;
    public static final int TEXT_FIX_REWARD                      = 0x7f0a0785;
    public static final int TEXT_FLY                             = 0x7f0a0530;
    public static final int TEXT_FREE                            = 0x7f0a06a6;
    public static final int TEXT_FROM                            = 0x7f0a03ee;
    public static final int TEXT_GAIN                            = 0x7f0a0763;
    public static final int TEXT_GEM_ASK                         = 0x7f0a0814;
    public static final int TEXT_GEM_BOX_DIFF_ERROR              = 0x7f0a0811;
    public static final int TEXT_GEM_DIFF_ERROR                  = 0x7f0a0810;
    public static final int TEXT_GEM_EFF                         = 0x7f0a0884;
    public static final int TEXT_GEM_INFO                        = 0x7f0a087e;
    public static final int TEXT_GEM_MAX_ASK                     = 0x7f0a0815;
    public static final int TEXT_GEM_MAX_FINISH                  = 0x7f0a0816;
    public static final int TEXT_GEM_MAX_FINISH2                 = 0x7f0a0817;
    public static final int TEXT_GEM_RATE                        = 0x7f0a0818;
    public static final int TEXT_GEM_SUCCESS_RATE                = 0x7f0a080f;
    public static final int TEXT_GOT_ITEM                        = 0x7f0a075e;
    public static final int TEXT_GO_TO_MISSION_TARGET            = 0x7f0a0749;
    public static final int TEXT_GROUP                           = 0x7f0a0799;
    public static final int TEXT_HAIR                            = 0x7f0a04a7;
    public static final int TEXT_HAS_INCEPT                      = 0x7f0a076e;
    public static final int TEXT_HELMET                          = 0x7f0a0886;
    public static final int TEXT_HINT_CREATE_COUNTRY             = 0x7f0a09c1;
    /**
     * HIT, HITRATE, HIT_MAGIC and HIT_CURSE are consecutive, from 0x7f0a0588 to 0x7f0a058b. The
     * three _INFO entries sit at a fixed distance of 0x3d5 from their base names. For example,
     * 0x0589 + 0x3d5 = 0x095e gives HITRATE_INFO, and 0x058b + 0x3d5 = 0x0960 gives
     * HIT_CURSE_INFO.
     */
    public static final int TEXT_HIT                             = 0x7f0a0588;
    public static final int TEXT_HITRATE                         = 0x7f0a0589;
    public static final int TEXT_HITRATE_INFO                    = 0x7f0a095e;
    public static final int TEXT_HIT_CURSE                       = 0x7f0a058b;
    public static final int TEXT_HIT_CURSE_INFO                  = 0x7f0a0960;
    public static final int TEXT_HIT_MAGIC                       = 0x7f0a058a;
    public static final int TEXT_HIT_MAGIC_INFO                  = 0x7f0a095f;
    public static final int TEXT_HONOR                           = 0x7f0a0591;
    public static final int TEXT_HOUR                            = 0x7f0a0781;
    public static final int TEXT_HP                              = 0x7f0a051c;
    public static final int TEXT_HPMAX_INFO                      = 0x7f0a0951;
    public static final int TEXT_HP_COST                         = 0x7f0a055f;
    public static final int TEXT_HUNGRY                          = 0x7f0a07cd;
    public static final int TEXT_IDENTIFY_INFO                   = 0x7f0a0845;
    public static final int TEXT_INPUT                           = 0x7f0a0849;
    public static final int TEXT_INPUT_DONATE_MONEY              = 0x7f0a0a45;
    public static final int TEXT_INPUT_DONATE_RES                = 0x7f0a0a46;
    public static final int TEXT_INPUT_FULL_NAME                 = 0x7f0a059b;
    public static final int TEXT_INPUT_MONEY                     = 0x7f0a04dd;
    public static final int TEXT_INPUT_SCHOOL_NAME               = 0x7f0a064a;
    public static final int TEXT_INVALID_CHAT_TEXT               = 0x7f0a07bb;
    public static final int TEXT_INVALID_COUPON                  = 0x7f0a09ba;
    public static final int TEXT_INVALID_NAME                    = 0x7f0a09cd;
    public static final int TEXT_INVALID_NAME_LEN                = 0x7f0a09cc;
    public static final int TEXT_INVALID_TARGET                  = 0x7f0a055a;
    public static final int TEXT_INVITE                          = 0x7f0a0698;
    public static final int TEXT_IN_BATTLE                       = 0x7f0a079e;
    public static final int TEXT_IN_TRADE                        = 0x7f0a079f;
    public static final int TEXT_ITEM                            = 0x7f0a07e1;
    public static final int TEXT_ITEM_EXPIRY                     = 0x7f0a04f7;
    public static final int TEXT_ITEM_INFO_VIEW                  = 0x7f0a087c;
    public static final int TEXT_ITEM_UPGRADE_REQ                = 0x7f0a0ad1;
    public static final int TEXT_I_KOWN                          = 0x7f0a09b2;
    public static final int TEXT_JOB                             = 0x7f0a051a;
    /**
     * The job names are declared alphabetically, but by value they run without gaps from
     * 0x7f0a0499 to 0x7f0a049e. The order is WARRIOR, HUNTER, WIZARD, RANGER, SHAMAN, then
     * ARTIFICER.
     */
    public static final int TEXT_JOB_ARTIFICER                   = 0x7f0a049e;
    /**
     * Each description is its job name + 0x10. For example, WARRIOR 0x0499 + 0x10 = 0x04a9. Only
     * WARRIOR, HUNTER and WIZARD have a description constant in this class, so the same offset
     * from RANGER, SHAMAN or ARTIFICER has no name here.
     */
    public static final int TEXT_JOB_DESC_HUNTER                 = 0x7f0a04aa;
    public static final int TEXT_JOB_DESC_WARRIOR                = 0x7f0a04a9;
    public static final int TEXT_JOB_DESC_WIZARD                 = 0x7f0a04ab;
    public static final int TEXT_JOB_HUNTER                      = 0x7f0a049a;
    public static final int TEXT_JOB_NOT_MATCH                   = 0x7f0a0708;
    public static final int TEXT_JOB_RANGER                      = 0x7f0a049c;
    public static final int TEXT_JOB_SHAMAN                      = 0x7f0a049d;
    public static final int TEXT_JOB_WARRIOR                     = 0x7f0a0499;
    public static final int TEXT_JOB_WIZARD                      = 0x7f0a049b;
    public static final int TEXT_JOIN                            = 0x7f0a0699;
    public static final int TEXT_JOIN_COUNTRY                    = 0x7f0a09c3;
    public static final int TEXT_JOIN_TIME                       = 0x7f0a0a3a;
    public static final int TEXT_JOIN__ACTIVITY                  = 0x7f0a04e4;
    public static final int TEXT_KICK                            = 0x7f0a069b;
    public static final int TEXT_KICK_CITIZEN                    = 0x7f0a0a92;
    public static final int TEXT_KICK_COUNTRY_MEMBER             = 0x7f0a0a86;
    public static final int TEXT_KILL_COUNT                      = 0x7f0a0594;
    public static final int TEXT_KILL_MONSTER                    = 0x7f0a075d;
    public static final int TEXT_KIND                            = 0x7f0a03df;
    public static final int TEXT_KUANG_FRAM_LEVEL                = 0x7f0a09b7;
    public static final int TEXT_LAST_CONTRIBUTE                 = 0x7f0a0a3c;
    public static final int TEXT_LAST_LOGIN                      = 0x7f0a0852;
    public static final int TEXT_LAST_LOGOUT                     = 0x7f0a0a3b;
    public static final int TEXT_LAST_ROUND                      = 0x7f0a0703;
    public static final int TEXT_LEADER                          = 0x7f0a079c;
    public static final int TEXT_LEADER1_CAN_NOT_LEAVE           = 0x7f0a0a8b;
    public static final int TEXT_LEADER_THRONE                   = 0x7f0a0a11;
    public static final int TEXT_LEARN                           = 0x7f0a06f1;
    public static final int TEXT_LEARNED                         = 0x7f0a06e9;
    public static final int TEXT_LEARN_TO_MAX                    = 0x7f0a06f4;
    public static final int TEXT_LEAVE                           = 0x7f0a069a;
    public static final int TEXT_LEAVE_COUNTRY                   = 0x7f0a0a14;
    public static final int TEXT_LEFT                            = 0x7f0a0542;
    public static final int TEXT_LEFT_HAND                       = 0x7f0a0888;
    public static final int TEXT_LEVEL                           = 0x7f0a06ec;
    public static final int TEXT_LEVEL2                          = 0x7f0a06ee;
    public static final int TEXT_LEVEL_DIS_FAR                   = 0x7f0a0549;
    public static final int TEXT_LEVEL_GAIN                      = 0x7f0a054a;
    public static final int TEXT_LEVEL_WORLD_CHAT                = 0x7f0a07b9;
    public static final int TEXT_LOADING                         = 0x7f0a03fd;
    public static final int TEXT_LOGIN                           = 0x7f0a0851;
    /**
     * The login screen entries run without gaps from 0x7f0a0414 to 0x7f0a041b. By value the order
     * is TITLE, MIGU_ID, PASSWORD, LASTLOGIN, BUTTON, CHANGE_SERVER, FROGET_PASSWORD, then SAVE,
     * which differs from the alphabetical order declared here. The LOGIN_REWARD entries lie
     * elsewhere, from 0x7f0a04d1.
     */
    public static final int TEXT_LOGIN_BUTTON                    = 0x7f0a0418;
    public static final int TEXT_LOGIN_CHANGE_SERVER             = 0x7f0a0419;
    public static final int TEXT_LOGIN_FROGET_PASSWORD           = 0x7f0a041a;
    public static final int TEXT_LOGIN_LASTLOGIN                 = 0x7f0a0417;
    public static final int TEXT_LOGIN_MIGU_ID                   = 0x7f0a0415;
    public static final int TEXT_LOGIN_PASSWORD                  = 0x7f0a0416;
    public static final int TEXT_LOGIN_REWARD                    = 0x7f0a04d1;
    public static final int TEXT_LOGIN_REWARD_DETAIL             = 0x7f0a04d5;
    public static final int TEXT_LOGIN_REWARD_TIPS               = 0x7f0a04d2;
    public static final int TEXT_LOGIN_SAVE                      = 0x7f0a041b;
    public static final int TEXT_LOGIN_TITLE                     = 0x7f0a0414;
    public static final int TEXT_LOSE                            = 0x7f0a0544;
    public static final int TEXT_LOW_LEVEL_ENTER_COUNTRY         = 0x7f0a0a17;
    public static final int TEXT_MAGIC                           = 0x7f0a04a1;
    public static final int TEXT_MAIL_ACCEPT_ALL                 = 0x7f0a0681;
    /**
     * By value, the six input checks run from 0x7f0a0662 to 0x7f0a0667 in this order: RECEIVER,
     * CONTENT, INVALID_MONEY, COST, INVALIE_ITEM_COUNT, NOT_ENOUGH_ITEM.
     */
    public static final int TEXT_MAIL_INPUT_CHECK_CONTENT        = 0x7f0a0663;
    public static final int TEXT_MAIL_INPUT_CHECK_COST           = 0x7f0a0665;
    public static final int TEXT_MAIL_INPUT_CHECK_INVALID_MONEY  = 0x7f0a0664;
    public static final int TEXT_MAIL_INPUT_CHECK_RECEIVER       = 0x7f0a0662;
    public static final int TEXT_MAIL_INPUT_INVALIE_ITEM_COUNT   = 0x7f0a0666;
    public static final int TEXT_MAIL_INPUT_NOT_ENOUGH_ITEM      = 0x7f0a0667;
    /**
     * MONEY1 and MONEY3 are adjacent values, 0x7f0a07ae and 0x7f0a07af, so, as with the hint pair,
     * the digit is not an offset.
     */
    public static final int TEXT_MAIL_MONEY1                     = 0x7f0a07ae;
    public static final int TEXT_MAIL_MONEY3                     = 0x7f0a07af;
// Generated string resource ids.
    /**
     * Each value is an id into the string resource table built with the app, not the text itself,
     * so it has to match that table; printing or comparing one gives the number, not the displayed
     * string.
     */
    public static final int TEXT_NAME_IS_NULL = 2131364299;
    /**
     * Every field is a static final int set from a literal, which makes it a compile-time constant
     * that javac copies into each class reading it. A changed value only reaches callers that are
     * recompiled against it.
     */
    public static final int TEXT_NAME_NUMRIC = 2131364302;
    /**
     * Field names track the resource names character for character, unusual spellings included.
     * Renaming a field here without renaming the resource leaves callers pointing at a name that
     * no longer matches.
     */
    public static final int TEXT_NAME_OR_ID = 2131363277;
    public static final int TEXT_NEARBY = 2131364681;
    public static final int TEXT_NEAR_NPC = 2131362792;
    public static final int TEXT_NEAR_PLAYER = 2131362791;
    public static final int TEXT_NECKLACE = 2131363980;
    public static final int TEXT_NEED = 2131363911;
    public static final int TEXT_NEED_FANGBO = 2131364493;
    public static final int TEXT_NEED_LEADER = 2131364492;
    public static final int TEXT_NEED_LEADER1 = 2131364490;
    public static final int TEXT_NEED_MOENY = 2131363500;
    public static final int TEXT_NEED_RESTART = 2131362922;
    public static final int TEXT_NEED_TIME = 2131364536;
    public static final int TEXT_NET_ERROR = 2131364041;
    public static final int TEXT_NET_RELOGIN = 2131364043;
    public static final int TEXT_NET_SETTING = 2131362830;
    public static final int TEXT_NET_TYPE = 2131364026;
    /**
     * TEXT_NET_TYPE0 to TEXT_NET_TYPE3 happen to hold consecutive values, 2131364036 through
     * 2131364039, but nothing in this class promises that spacing. Picking one by adding an index
     * to TEXT_NET_TYPE0 would rely on how the ids were handed out, not on a rule kept here.
     */
    public static final int TEXT_NET_TYPE0 = 2131364036;
    public static final int TEXT_NET_TYPE1 = 2131364037;
    public static final int TEXT_NET_TYPE2 = 2131364038;
    public static final int TEXT_NET_TYPE3 = 2131364039;
    /**
     * These five network-type labels are separate ids from TEXT_NET_TYPE0 to TEXT_NET_TYPE3 even
     * though the names overlap; TEXT_NET_TYPE_WIFI (2131364027) sits below TEXT_NET_TYPE_CMNET
     * (2131364028), so their order here is not their numeric order either.
     */
    public static final int TEXT_NET_TYPE_3G = 2131364030;
    public static final int TEXT_NET_TYPE_CMNET = 2131364028;
    public static final int TEXT_NET_TYPE_CMWAP = 2131364029;
    public static final int TEXT_NET_TYPE_UNKONWN = 2131364031;
    public static final int TEXT_NET_TYPE_WIFI = 2131364027;
    public static final int TEXT_NEW_NAME = 2131364511;
    public static final int TEXT_NEXT_ENHANCE_RATE = 2131363847;
    public static final int TEXT_NO = 2131363360;
    public static final int TEXT_NONE = 2131362765;
    public static final int TEXT_NOTHING = 2131362764;
    public static final int TEXT_NOTICE = 2131363041;
    public static final int TEXT_NOTICE_CONTAIN_SPACE = 2131364145;
    public static final int TEXT_NOTICE_NO_CHANGE = 2131364144;
    public static final int TEXT_NOT_COMPLETE = 2131363663;
    public static final int TEXT_NOT_ENOUGH = 2131363563;
    public static final int TEXT_NOT_ENOUGH_COUNTRY_MONEY = 2131364525;
    public static final int TEXT_NOT_ENOUGH_COUNTRY_MONEY1 = 2131364527;
    public static final int TEXT_NOT_ENOUGH_COUNTRY_MONEY2 = 2131364528;
    public static final int TEXT_NOT_ENOUGH_COUNTRY_MONEY3 = 2131364529;
    public static final int TEXT_NOT_ENOUGH_COUNTRY_RES = 2131364526;
    public static final int TEXT_NOT_ENOUGH_IRON = 2131364425;
    public static final int TEXT_NOT_ENOUGH_ITEM = 2131364423;
    public static final int TEXT_NOT_ENOUGH_MISSION_ITEM = 2131364427;
    /**
     * TEXT_NOT_ENOUGH_MONEY1 to MONEY3 are numbered 2131363454 to 2131363456, while TEXT_MONEY1 to
     * MONEY4 further down run 2131363507 to 2131363510. Matching a currency label to its shortage
     * message therefore needs a name for each, not a shared offset.
     */
    public static final int TEXT_NOT_ENOUGH_MONEY1 = 2131363454;
    public static final int TEXT_NOT_ENOUGH_MONEY2 = 2131363455;
    public static final int TEXT_NOT_ENOUGH_MONEY3 = 2131363456;
    public static final int TEXT_NOT_ENOUGH_MP = 2131363153;
    public static final int TEXT_NOT_ENOUGH_PROSPEROUS = 2131364530;
    public static final int TEXT_NOT_ENOUGH_REQ_ITEM = 2131364566;
    public static final int TEXT_NOT_ENOUGH_ROCK = 2131364426;
    public static final int TEXT_NOT_ENOUGH_TALENT = 2131363804;
    public static final int TEXT_NOT_ENOUGH_WOOD = 2131364424;
    public static final int TEXT_NOT_ENOUGTH = 2131363883;
    public static final int TEXT_NOT_GEM = 2131363868;
    public static final int TEXT_NOT_IDENTIFY = 2131363820;
    public static final int TEXT_NOT_LEARN = 2131363560;
    public static final int TEXT_NOT_MARRY_YET = 2131364616;
    public static final int TEXT_NOT_MATCH_CONDITION = 2131363900;
    public static final int TEXT_NOT_MATCH_LEVEL = 2131363669;
    public static final int TEXT_NOT_MATCH_PRE_REQ = 2131363668;
    public static final int TEXT_NOT_MATCH_REQ_MEMBER = 2131363672;
    public static final int TEXT_NOT_MEMBER_TO_USE = 2131364505;
    public static final int TEXT_NOT_REACH_ACT_MII_LEVEL = 2131362704;
    public static final int TEXT_NOT_WORLD_USEABLE = 2131363910;
    public static final int TEXT_NOW = 2131363905;
    public static final int TEXT_NOW_HAS = 2131364443;
    public static final int TEXT_NOW_LEVEL = 2131363567;
    public static final int TEXT_NO_ACTIVITY_LIST = 2131363281;
    public static final int TEXT_NO_ADD_SCORE_ITEM = 2131364621;
    public static final int TEXT_NO_ARENA_MAP = 2131364544;
    public static final int TEXT_NO_ARENA_RANK_LIST = 2131364546;
    public static final int TEXT_NO_BIND_EFFECT = 2131363875;
    public static final int TEXT_NO_BUILDING = 2131364433;
    public static final int TEXT_NO_BUILDING_POS = 2131364517;
    public static final int TEXT_NO_BUY_ORDER = 2131363246;
    public static final int TEXT_NO_BUY_ORDER_DEMO = 2131363260;
    public static final int TEXT_NO_BUY_ORDER_MYSELF = 2131363247;
    public static final int TEXT_NO_CHAT_MSG = 2131363766;
    public static final int TEXT_NO_COMPOSE_SKILL = 2131363887;
    public static final int TEXT_NO_COUNTRY = 2131364352;
    public static final int TEXT_NO_COUNTRY2 = 2131364353;
    public static final int TEXT_NO_COUNTRY_MEMBER = 2131364354;
    public static final int TEXT_NO_COUNTRY_MISSION = 2131364376;
    public static final int TEXT_NO_COUPLE = 2131364596;
    public static final int TEXT_NO_EFFECT = 2131363873;
    public static final int TEXT_NO_ENHANCE_ITEM = 2131363843;
    public static final int TEXT_NO_ENOUGH_ATTR = 2131363940;
    public static final int TEXT_NO_ENOUGH_LEVEL = 2131363939;
    public static final int TEXT_NO_ENOUGH_SD = 2131364017;
    public static final int TEXT_NO_ENOUGH_SD2 = 2131364018;
    public static final int TEXT_NO_ENOUGH_SD3 = 2131364019;
    public static final int TEXT_NO_ENOUGH_SD_MEM = 2131362833;
    public static final int TEXT_NO_FRIEND = 2131363274;
    public static final int TEXT_NO_GEM = 2131363842;
    public static final int TEXT_NO_GEM_BOX = 2131363844;
    public static final int TEXT_NO_GEM_EQUITMENT = 2131363848;
    public static final int TEXT_NO_GEM_ITEM = 2131363967;
    public static final int TEXT_NO_GIFT = 2131364567;
    public static final int TEXT_NO_HAVE_COUPLE = 2131364622;
    public static final int TEXT_NO_IDENTIFY_ITEM = 2131363866;
    public static final int TEXT_NO_INSTANCE = 2131362878;
    public static final int TEXT_NO_ITEM = 2131363959;
    public static final int TEXT_NO_ITEM_QUANTIY = 2131363250;
    public static final int TEXT_NO_ITEM_TO_SELL = 2131363249;
    public static final int TEXT_NO_LOGIN_REWARD = 2131363027;
    public static final int TEXT_NO_MAIL_COST = 2131363425;
    public static final int TEXT_NO_MEMBER_APPLYING = 2131364417;
    public static final int TEXT_NO_MISSION = 2131363689;
    public static final int TEXT_NO_MONEY_INPUT = 2131363251;
    public static final int TEXT_NO_MORE_DATA = 2131363450;
    public static final int TEXT_NO_NEED_TO_REPAIR = 2131363831;
    public static final int TEXT_NO_NEED_UPGRADE = 2131363273;
    public static final int TEXT_NO_NET = 2131364044;
    public static final int TEXT_NO_PLAYERLIST = 2131363525;
    public static final int TEXT_NO_PRIVATE_TARGET = 2131363772;
    public static final int TEXT_NO_RANK_TO_ADD = 2131364499;
    public static final int TEXT_NO_RECOVER_ITEM = 2131363340;
    public static final int TEXT_NO_REGION = 2131362823;
    public static final int TEXT_NO_REPAIRABLE_ITEM = 2131363925;
    public static final int TEXT_NO_REPAIRABLE_ITEM_LIST = 2131363926;
    public static final int TEXT_NO_RESURRECT_ITEM = 2131363061;
    public static final int TEXT_NO_RIGHT = 2131364429;
    public static final int TEXT_NO_RIGHT_UPDATE_MSG = 2131364355;
    public static final int TEXT_NO_SD_CARD = 2131362832;
    public static final int TEXT_NO_SELL_ORDER = 2131363244;
    public static final int TEXT_NO_SELL_ORDER_MYSELF = 2131363245;
    public static final int TEXT_NO_SKILL_ITEM_INFO = 2131363865;
    public static final int TEXT_NO_TEAM = 2131363524;
    public static final int TEXT_NO_TRAN_ITEM = 2131363355;
    public static final int TEXT_NO_UPGRADE_INFO = 2131364557;
    public static final int TEXT_NO_UPGRADE_ITEM = 2131363849;
    public static final int TEXT_NO_YUELAO_NPC = 2131362722;
    public static final int TEXT_NULL = 2131362633;
    public static final int TEXT_NULL_PRIVATE = 2131362634;
    public static final int TEXT_OB = 2131363484;
    public static final int TEXT_OFFLINE = 2131363280;
    public static final int TEXT_OK = 2131362768;
    public static final int TEXT_ONLINE = 2131363279;
    public static final int TEXT_OPEN = 2131362774;
    public static final int TEXT_OPEN_ALREADY = 2131363956;
    public static final int TEXT_OPEN_APPLY = 2131364365;
    public static final int TEXT_OPEN__MALL = 2131363042;
    public static final int TEXT_OPERATE = 2131364350;
    public static final int TEXT_OPTION = 2131362805;
    public static final int TEXT_ORIGINAL = 2131363785;
    public static final int TEXT_OTHER = 2131362767;
    public static final int TEXT_OVER_ROUND = 2131363144;
    public static final int TEXT_OWNER = 2131363791;
    public static final int TEXT_PACKUP = 2131363920;
    public static final int TEXT_PAGE_NEXT = 2131363448;
    public static final int TEXT_PAGE_PRE = 2131363447;
    public static final int TEXT_PASS_MAGIC = 2131363216;
    public static final int TEXT_PASS_MAGIC_INFO = 2131364197;
    public static final int TEXT_PAY_DESC = 2131364710;
    /**
     * Declaration order carries no meaning: this block continues the list out of alphabetical
     * order, and nothing here depends on a field's position, only on its name and value.
     */
    public static final int TEXT_MAIL_PLAYER_HINT_TEXT = 2131363760;
    public static final int TEXT_MAIL_PRESENT = 2131363458;
    public static final int TEXT_MAIL_PRESENT2 = 2131363462;
    public static final int TEXT_MAIL_REJECT = 2131363438;
    public static final int TEXT_MAIL_REJECT_SUCESS = 2131363441;
    public static final int TEXT_MAIL_REPLY = 2131363436;
    public static final int TEXT_MAIL_SELECT_ALL = 2131363439;
    public static final int TEXT_MAIL_SENDER = 2131363417;
    public static final int TEXT_MAIL_STATUS_ACCEPTED = 2131363472;
    public static final int TEXT_MAIL_STATUS_DELETED = 2131363474;
    public static final int TEXT_MAIL_STATUS_READ = 2131363471;
    public static final int TEXT_MAIL_STATUS_REJECTED = 2131363473;
    public static final int TEXT_MAIL_STATUS_UNREAD = 2131363470;
    public static final int TEXT_MAIL_TITLE = 2131363420;
    public static final int TEXT_MAIL_TITLE_BUG = 2131363421;
    public static final int TEXT_MAIL_TITLE_QUESTION = 2131363423;
    public static final int TEXT_MAIL_TITLE_SUGGEST = 2131363422;
    public static final int TEXT_MAIL_TOO_MANY_NONEY = 2131363432;
    public static final int TEXT_MAIL_TOO_MANY_QUANTITY = 2131363435;
    public static final int TEXT_MAIL_TOO_MANY_RESOURSE = 2131363433;
    public static final int TEXT_MAIL_TO_MIGU = 2131363419;
    public static final int TEXT_MAIL_TO_PLAYER = 2131363418;
    public static final int TEXT_MAINTAIN = 2131364042;
    public static final int TEXT_MAIN_MENU_HELP = 2131362929;
    public static final int TEXT_MAIN_MENU_LOGIN = 2131362923;
    public static final int TEXT_MAIN_MENU_REGISTER = 2131362924;
    public static final int TEXT_MAIN_MENU_TOUCH_SETTING = 2131362927;
    public static final int TEXT_MAIN_MENU_UPDATE_VERSION = 2131362928;
    public static final int TEXT_MAIN_MISSION = 2131364686;
    public static final int TEXT_MAIN_MISSION_TAG = 2131363664;
    public static final int TEXT_MALL_NO_GOODS = 2131362852;
    public static final int TEXT_MALL_TYPE1 = 2131362848;
    public static final int TEXT_MALL_TYPE2 = 2131362849;
    public static final int TEXT_MALL_TYPE3 = 2131362850;
    public static final int TEXT_MALL_TYPE4 = 2131362851;
    public static final int TEXT_MAMBER_ASK_LEAVE = 2131364537;
    public static final int TEXT_MANGLE_DESC = 2131363829;
    public static final int TEXT_MAP = 2131363685;
    public static final int TEXT_MAP_CHAT_INTERVAL = 2131363297;
    public static final int TEXT_MAP_GUID = 2131363687;
    public static final int TEXT_MAP_IMAGE_CREATING = 2131363492;
    public static final int TEXT_MAP_LIMIT_PK = 2131363288;
    public static final int TEXT_MAP_LIMIT_TEAM = 2131363287;
    public static final int TEXT_MAP_LIMIT_TEAM_BUTTON = 2131363286;
    public static final int TEXT_MARKET_INVALID_NAME = 2131363300;
    public static final int TEXT_MARKET_LEVEL_LIMIT = 2131363301;
    public static final int TEXT_MARKET_NONEY_AT_LEAST = 2131363434;
    public static final int TEXT_MARRIED = 2131364595;
    /**
     * The duration labels rise by one in the order 2 weeks, 1 month, 2 months, half year, 1 year,
     * for ever (2131364577 to 2131364582), but their detail strings do not follow the same
     * pattern. 2_WEEK to HALF_YEAR add 7 to reach their detail, 1_YEAR adds 8 (2131364581 to
     * 2131364589) and FOR_EVER adds 6 (2131364582 to 2131364588), so each label must be paired
     * with its detail by name.
     */
    public static final int TEXT_MARRY_1_MONTH = 2131364578;
    public static final int TEXT_MARRY_1_MONTH_DETAIL = 2131364585;
    public static final int TEXT_MARRY_1_YEAR = 2131364581;
    public static final int TEXT_MARRY_1_YEAR_DETAIL = 2131364589;
    public static final int TEXT_MARRY_2_MONTH = 2131364579;
    public static final int TEXT_MARRY_2_MONTH_DETAIL = 2131364586;
    public static final int TEXT_MARRY_2_WEEK = 2131364577;
    public static final int TEXT_MARRY_2_WEEK_DETAIL = 2131364584;
    /**
     * Marriage ids are not grouped by screen or flow; for example TEXT_MARRY_LOVE_POINT
     * (2131364624) and TEXT_MARRY_LOVE_POINT_DETAIL (2131364631) are seven apart, with
     * TEXT_MARRY_LOVE_STAGE and TEXT_MARRY_LOVE_POINT_INTRODUCE in between.
     */
    public static final int TEXT_MARRY_ACTOR_LEVEL = 2131364593;
    public static final int TEXT_MARRY_BRIDE = 2131364608;
    public static final int TEXT_MARRY_BRIDE_COST_WEEKLY = 2131364611;
    public static final int TEXT_MARRY_COST_REBATE = 2131364612;
    public static final int TEXT_MARRY_COUPLE_IS_NULL = 2131364591;
    public static final int TEXT_MARRY_DAYS_REMAIN = 2131364600;
    public static final int TEXT_MARRY_DEPOSIT = 2131364615;
    public static final int TEXT_MARRY_DEPOSIT_RATE = 2131364614;
    public static final int TEXT_MARRY_EXPIRE = 2131364603;
    public static final int TEXT_MARRY_FOR_EVER = 2131364582;
    public static final int TEXT_MARRY_FOR_EVER_DETAIL = 2131364588;
    public static final int TEXT_MARRY_GROOM = 2131364607;
    public static final int TEXT_MARRY_GROOM_DEPOSIT_WEEKLY = 2131364613;
    public static final int TEXT_MARRY_HALF_YEAR = 2131364580;
    public static final int TEXT_MARRY_HALF_YEAR_DETAIL = 2131364587;
    public static final int TEXT_MARRY_INCREASE_LOVE = 2131364606;
    public static final int TEXT_MARRY_INVALID_TEAM = 2131364583;
    public static final int TEXT_MARRY_LOVE_POINT = 2131364624;
    public static final int TEXT_MARRY_LOVE_POINT_DETAIL = 2131364631;
    public static final int TEXT_MARRY_LOVE_POINT_INTRODUCE = 2131364629;
    public static final int TEXT_MARRY_LOVE_STAGE = 2131364625;
    public static final int TEXT_MARRY_LOVE_STAGE_DETAIL = 2131364630;
    public static final int TEXT_MARRY_NOT_ALLAW = 2131364590;
    public static final int TEXT_MARRY_POWER = 2131364617;
    public static final int TEXT_MARRY_PROCESS = 2131364602;
    public static final int TEXT_MARRY_PROMOTIONS_DEGREES = 2131364605;
    public static final int TEXT_MARRY_SAME_SEX = 2131364592;
    public static final int TEXT_MARRY_TIMES = 2131364598;
    public static final int TEXT_MARRY_UNIVERSER = 2131364597;
    public static final int TEXT_MATCH_CONDITION = 2131363901;
    public static final int TEXT_MATRIX = 2131363534;
    public static final int TEXT_MATRIX_DROP_ASK = 2131363591;
    public static final int TEXT_MATRIX_IS_USING = 2131363642;
    public static final int TEXT_MATRIX_LEARN_SUCCESS = 2131363643;
    public static final int TEXT_MATRIX_LIST = 2131363639;
    public static final int TEXT_MATRIX_SHOP = 2131363536;
    public static final int TEXT_MAX_AGE = 2131363786;
    public static final int TEXT_MAX_AUTO_MAX_COUNT = 2131363582;
    public static final int TEXT_MAX_GEM_EFFECT_NOW = 2131363852;
    public static final int TEXT_MAX_GEM_INT_BOX = 2131363850;
    public static final int TEXT_MAX_GEM_INT_EQUIT = 2131363851;
    public static final int TEXT_MAX_LEARN = 2131363581;
    public static final int TEXT_MELEE = 2131362975;
    public static final int TEXT_MEMBER_CAN_NOT_JUMP = 2131363354;
    public static final int TEXT_MEMBER_COUNT = 2131363675;
    public static final int TEXT_MENU_COUPON = 2131363032;
    public static final int TEXT_MENU_DEBUG = 2131362996;
    public static final int TEXT_MENU_EXCHANGE = 2131363031;
    public static final int TEXT_MENU_REFRESH = 2131363003;
    public static final int TEXT_MESSAGE_TOO_LONG = 2131363770;
    public static final int TEXT_MINUTE = 2131363714;
    public static final int TEXT_MISSION = 2131363652;
    public static final int TEXT_MISSION_COMPLETE = 2131363662;
    public static final int TEXT_MISSION_EXPIRE = 2131363706;
    public static final int TEXT_MISSION_FULL = 2131363690;
    public static final int TEXT_MISSION_HAS_TIME = 2131363692;
    public static final int TEXT_MISSION_INFO = 2131363490;
    public static final int TEXT_MISSION_IS_EXPIRE = 2131363665;
    public static final int TEXT_MISSION_ITEM = 2131364509;
    public static final int TEXT_MISSION_LIST = 2131363655;
    public static final int TEXT_MISSION_PLAYER_LEVEL = 2131363670;
    public static final int TEXT_MISSION_REQ_LEVEL = 2131363671;
    public static final int TEXT_MISSION_REQ_MEMBER = 2131363693;
    public static final int TEXT_MISSION_REWARD = 2131363716;
    public static final int TEXT_MISSION_TARGET_TIME = 2131363666;
    public static final int TEXT_MISSION_TIME_LIMIT = 2131363691;
    public static final int TEXT_MISSION_TIME_NOW = 2131363667;
    public static final int TEXT_MODIFY = 2131364251;
    /**
     * Four money labels exist here against three TEXT_NOT_ENOUGH_MONEY messages above, so a loop
     * over money kinds cannot use one count for both lists.
     */
    public static final int TEXT_MONEY1 = 2131363507;
    public static final int TEXT_MONEY2 = 2131363508;
    public static final int TEXT_MONEY3 = 2131363509;
    public static final int TEXT_MONEY4 = 2131363510;
    public static final int TEXT_MONSTER = 2131363682;
    public static final int TEXT_MONTH = 2131363710;
    public static final int TEXT_MORE = 2131363449;
    public static final int TEXT_MOVE = 2131363934;
    public static final int TEXT_MOVE_SPEED = 2131363119;
    public static final int TEXT_MOVE_WRONG_INFO = 2131363958;
    public static final int TEXT_MP = 2131363101;
    public static final int TEXT_MPMAX_INFO = 2131364178;
    public static final int TEXT_MP_COST = 2131363166;
    public static final int TEXT_MU_FRAM_LEVEL = 2131364278;
    public static final int TEXT_MY_BAG_CONTAINS = 2131363259;
    public static final int TEXT_MY_BUY = 2131362865;
    public static final int TEXT_MY_FARM = 2131364203;
    public static final int TEXT_MY_SELL = 2131362864;
    public static final int TEXT_NAME = 2131363095;
    /**
     * TEXT_NAME_CANNOT_NULL (2131362978) and TEXT_NAME_IS_NULL (2131364299) are distinct ids, so
     * each can carry its own text even where the names read alike; a check that shows one will not
     * show the other.
     */
    public static final int TEXT_NAME_CANNOT_NULL = 2131362978;
// String resource ID constants.

    /**
     * Each value has the form 0x7F0AEEEE. For example, 2131363495 is 0x7F0A06A7: 0x7F is the app
     * package, 0x0A the string type and 0x06A7 the entry. Every ID in this class lies between
     * 0x7F0A03D4 and 0x7F0A0B5E. Entries are sorted by name, not by value. These are compile-time
     * constants, so each class that reads one holds its own copy, and a changed value only takes
     * effect once those classes are rebuilt too.
     */
    public static final int TEXT_PAY_FOR = 2131363495;
    public static final int TEXT_PEOPLE_COUNT = 2131364406;
    public static final int TEXT_PET = 2131363986;
    public static final int TEXT_PET_ATTACH_SKILL = 2131363807;
    public static final int TEXT_PET_AUTO_PLAN = 2131363135;
    public static final int TEXT_PET_BORN_SKILL = 2131363806;
    public static final int TEXT_PET_DETAIL = 2131363231;
    public static final int TEXT_PET_EXP = 2131363784;
    public static final int TEXT_PET_GRADE = 2131363777;
    /**
     * GRADE1 to GRADE5 run from 2131363778 to 2131363782, with TEXT_PET_GRADE just before them at
     * 2131363777. They line up with their suffixes only as the IDs were assigned in this table.
     */
    public static final int TEXT_PET_GRADE1 = 2131363778;
    public static final int TEXT_PET_GRADE2 = 2131363779;
    public static final int TEXT_PET_GRADE3 = 2131363780;
    public static final int TEXT_PET_GRADE4 = 2131363781;
    public static final int TEXT_PET_GRADE5 = 2131363782;
    public static final int TEXT_PET_GROW = 2131363783;
    public static final int TEXT_PET_HP_TOO_LOW = 2131363795;
    public static final int TEXT_PET_INFO = 2131363412;
    public static final int TEXT_PET_INFO2 = 2131364689;
    public static final int TEXT_PET_IS_GOOD = 2131363338;
    public static final int TEXT_PET_IS_HUNGRY = 2131363796;
    public static final int TEXT_PET_IS_OLD = 2131363797;
    public static final int TEXT_PET_IS_TOO_OLD = 2131363787;
    public static final int TEXT_PET_LEVEL_TOO_HEIGHT = 2131363798;
    public static final int TEXT_PET_PLAN = 2131363136;
    public static final int TEXT_PET_REWARD = 2131363698;
    public static final int TEXT_PK = 2131363479;
    public static final int TEXT_PK_LEVEL_LIMIT = 2131363303;
    /**
     * PLAYER1 to PLAYER3 are 2131364683 to 2131364685. TEXT_PLAYER_INFO2 and TEXT_PET_INFO2 follow
     * at 2131364688 and 2131364689.
     */
    public static final int TEXT_PLAYER1 = 2131364683;
    public static final int TEXT_PLAYER2 = 2131364684;
    public static final int TEXT_PLAYER3 = 2131364685;
    public static final int TEXT_PLAYER_AUTO_PLAN = 2131363137;
    public static final int TEXT_PLAYER_COUNTRY = 2131363103;
    public static final int TEXT_PLAYER_CREATING = 2131362814;
    public static final int TEXT_PLAYER_DIED = 2131363342;
    public static final int TEXT_PLAYER_ID = 2131363096;
    public static final int TEXT_PLAYER_INFO = 2131363488;
    public static final int TEXT_PLAYER_INFO2 = 2131364688;
    public static final int TEXT_PLAYER_IN_MAP_POS = 2131363686;
    public static final int TEXT_PLAYER_IS_GOOD = 2131363339;
    public static final int TEXT_PLAYER_LEVEL = 2131363097;
    public static final int TEXT_PLAYER_NOT_COUNTRY = 2131363104;
    public static final int TEXT_PLAYER_NOT_DIED = 2131363344;
    public static final int TEXT_PLEASE_WAIT = 2131362815;
    public static final int TEXT_POINT = 2131363703;
    public static final int TEXT_PRESS_ANY_KEY = 2131362810;
    public static final int TEXT_PRICE = 2131363493;
    public static final int TEXT_PRICE_IS_NEED = 2131363263;
    public static final int TEXT_PRIVATE_CHAT = 2131363763;
    public static final int TEXT_PROFICIENCY = 2131363530;
    public static final int TEXT_PROMOTIONS_DEGREES_DETAIL = 2131364632;
    public static final int TEXT_PSYCHIC_DESC = 2131363808;
    public static final int TEXT_PSYCHIC_POWER = 2131363801;
    public static final int TEXT_PSYCHIC_VALUE = 2131363802;
    public static final int TEXT_PUBLISH = 2131364382;
    public static final int TEXT_PUBLISH_REQ = 2131364384;
    /**
     * The race IDs run EAST, NORDIC, ATLANTIS, MAYA from 2131362943 to 2131362946, not in the
     * order the names are listed. Anything stepping through races by ID meets them in ID order.
     */
    public static final int TEXT_RACE_ATLANTIS = 2131362945;
    public static final int TEXT_RACE_EAST = 2131362943;
    public static final int TEXT_RACE_MAYA = 2131362946;
    public static final int TEXT_RACE_NORDIC = 2131362944;
    public static final int TEXT_RANDOM_TARGET = 2131363585;
    public static final int TEXT_RAND_ATTACH = 2131363803;
    public static final int TEXT_RAND_MISSION = 2131363688;
    public static final int TEXT_RAND_PET = 2131364697;
    public static final int TEXT_RAND_PLAYER = 2131364695;
    public static final int TEXT_RAND_PLAYER_RAND_HORSE = 2131364702;
    public static final int TEXT_RAND_PLAYER_SAME_HORSE = 2131364701;
    public static final int TEXT_RANGE = 2131362976;
    public static final int TEXT_RANK_APPLYING = 2131364323;
    public static final int TEXT_RANK_CITIZEN = 2131364324;
    public static final int TEXT_RANK_DEFAULT = 2131364322;
    public static final int TEXT_RANK_FANGBO_1 = 2131364334;
    public static final int TEXT_RANK_FANGBO_2 = 2131364335;
    public static final int TEXT_RANK_FANGBO_3 = 2131364336;
    public static final int TEXT_RANK_FANGBO_4 = 2131364337;
    /**
     * LEADER_1 (2131364339) is one above LEADER_2 (2131364338), the reverse of the other numbered
     * ranks. An index worked out as a base ID plus the rank number would pick the wrong string
     * here.
     */
    public static final int TEXT_RANK_LEADER_1 = 2131364339;
    public static final int TEXT_RANK_LEADER_2 = 2131364338;
    public static final int TEXT_RANK_SOLDIER = 2131364325;
    /**
     * The YUANHOU, ZHANGLAO and FANGBO ranks 1 to 4 take 2131364326 to 2131364337, four
     * consecutive IDs per title in that order. TEXT_RANK_SOLDIER at 2131364325 sits just before
     * them.
     */
    public static final int TEXT_RANK_YUANHOU_1 = 2131364326;
    public static final int TEXT_RANK_YUANHOU_2 = 2131364327;
    public static final int TEXT_RANK_YUANHOU_3 = 2131364328;
    public static final int TEXT_RANK_YUANHOU_4 = 2131364329;
    public static final int TEXT_RANK_ZHANGLAO_1 = 2131364330;
    public static final int TEXT_RANK_ZHANGLAO_2 = 2131364331;
    public static final int TEXT_RANK_ZHANGLAO_3 = 2131364332;
    public static final int TEXT_RANK_ZHANGLAO_4 = 2131364333;
    public static final int TEXT_REFUSE = 2131362772;
    public static final int TEXT_REFUSE_ALL = 2131364416;
    public static final int TEXT_REG = 2131363923;
    public static final int TEXT_REG_SUCC = 2131362930;
    public static final int TEXT_REMAIN = 2131363707;
    public static final int TEXT_REMAIN_COUNT = 2131363708;
    public static final int TEXT_REMAIN_ENHANCE_COUNT = 2131363846;
    public static final int TEXT_REMAIN_FOR_EVER = 2131364601;
    public static final int TEXT_REMAIN_TIME = 2131364056;
    public static final int TEXT_REMOVE_BUILDING = 2131364434;
    public static final int TEXT_REMOVE_BUILDING_ID_51 = 2131364436;
    public static final int TEXT_REMOVE_RANK = 2131364485;
    public static final int TEXT_RENAME_HINT = 2131362982;
    public static final int TEXT_REPAIR = 2131363827;
    /**
     * TEXT_REPAIRE and TEXT_REPAIR are separate strings with their own IDs (2131363919 and
     * 2131363827), and so are TEXT_REPAIRE_ALL and TEXT_REPAIR_ALL. Switching a reference from one
     * spelling to the other changes which text is shown.
     */
    public static final int TEXT_REPAIRE = 2131363919;
    public static final int TEXT_REPAIRE_ALL = 2131363924;
    public static final int TEXT_REPAIRE_ALL_COST = 2131363929;
    public static final int TEXT_REPAIRE_ALL_SUCCESS = 2131363931;
    public static final int TEXT_REPAIRE_ONE_COST = 2131363928;
    public static final int TEXT_REPAIRE_ONE_SUCCESS = 2131363930;
    public static final int TEXT_REPAIR_ALL = 2131363833;
    public static final int TEXT_REPAIR_ALL_NEED = 2131363835;
    public static final int TEXT_REPAIR_COST = 2131363830;
    public static final int TEXT_REPLY = 2131363762;
    public static final int TEXT_REPLY_SAME_CHANNEL = 2131363764;
    public static final int TEXT_REQ = 2131363904;
    public static final int TEXT_REQ_BUILDING_LEVEL1 = 2131364531;
    public static final int TEXT_REQ_BUILDING_LEVEL2 = 2131364532;
    public static final int TEXT_REQ_BUILDING_LEVEL3 = 2131364533;
    public static final int TEXT_REQ_INVITE = 2131362818;
    public static final int TEXT_REQ_JOIN = 2131362819;
    public static final int TEXT_REQ_LEVEL = 2131363640;
    public static final int TEXT_REQ_LIST = 2131363744;
    public static final int TEXT_REQ_MATERIAL = 2131363882;
    public static final int TEXT_REQ_MEMBER = 2131363674;
    public static final int TEXT_REQ_MEMBER_COUNT = 2131363673;
    /**
     * REQ_MONEY1 to REQ_MONEY4 are consecutive, 2131363596 to 2131363599, directly after
     * TEXT_REQ_SP at 2131363595.
     */
    public static final int TEXT_REQ_MONEY1 = 2131363596;
    public static final int TEXT_REQ_MONEY2 = 2131363597;
    public static final int TEXT_REQ_MONEY3 = 2131363598;
    public static final int TEXT_REQ_MONEY4 = 2131363599;
    public static final int TEXT_REQ_MP = 2131363164;
    public static final int TEXT_REQ_NUMBER = 2131363641;
    public static final int TEXT_REQ_PK = 2131362820;
    public static final int TEXT_REQ_SENDED = 2131363745;
    public static final int TEXT_REQ_SP = 2131363595;
    public static final int TEXT_RESET_COUNTRY = 2131364495;
    public static final int TEXT_RESIST_MAGIC = 2131363169;
    public static final int TEXT_RESIST_PHYSIC = 2131363168;
    public static final int TEXT_RES_DATA_LEN = 2131364032;
    /**
     * WOOD, IRON and ROCK take 2131364403 to 2131364405 in that order, which differs from the
     * order listed here.
     */
    public static final int TEXT_RES_IRON = 2131364404;
    public static final int TEXT_RES_ROCK = 2131364405;
    public static final int TEXT_RES_VERSION = 2131364057;
    public static final int TEXT_RES_WOOD = 2131364403;
    public static final int TEXT_RETURN_GAME = 2131362801;
    public static final int TEXT_REWARD = 2131363697;
    public static final int TEXT_REWARD_ARMY_POWER = 2131364378;
    public static final int TEXT_REWARD_COUNTRY_POWER = 2131364377;
    public static final int TEXT_REWARD_ITEM = 2131363028;
    public static final int TEXT_REWARD_MISSION = 2131363705;
    public static final int TEXT_RIGHT = 2131363139;
    public static final int TEXT_RIGHT_HAND = 2131363977;
    public static final int TEXT_RING = 2131363991;
    public static final int TEXT_RING_LEFT = 2131363984;
    public static final int TEXT_RING_RIGHT = 2131363985;
    public static final int TEXT_RISE = 2131363147;
    public static final int TEXT_RST_CURSE = 2131363206;
    public static final int TEXT_RST_CURSE_INFO = 2131364189;
    public static final int TEXT_RST_MAGIC = 2131363205;
    public static final int TEXT_RST_MAGIC_INFO = 2131364188;
    public static final int TEXT_SAME_PET = 2131364698;
    public static final int TEXT_SAME_PLAYER = 2131364696;
    public static final int TEXT_SAME_PLAYER_RAND_HORSE = 2131364700;
    public static final int TEXT_SAME_PLAYER_SAME_HORSE = 2131364699;
    public static final int TEXT_SAVE = 2131363775;
    public static final int TEXT_SAVE_DONE = 2131362831;
    public static final int TEXT_SAVE_FILE_FAIL = 2131364061;
    public static final int TEXT_SCHOOL = 2131363363;
    public static final int TEXT_SCHOOL_ADD_EXP = 2131363373;
    public static final int TEXT_SCHOOL_ADD_EXP_FINISH = 2131363371;
    public static final int TEXT_SCHOOL_ADD_PRENTICE = 2131363376;
    public static final int TEXT_SCHOOL_ADD_PRENTICE_DESC = 2131363377;
    public static final int TEXT_SCHOOL_CREATOR = 2131363366;
    public static final int TEXT_SCHOOL_CREATOR_AREADY_JOIN_SCHOOL = 2131363396;
    public static final int TEXT_SCHOOL_CREATOR_CAN_NOT_JOIN_SCHOOL = 2131363395;
    public static final int TEXT_SCHOOL_CREATOR_CAN_NOT_LEAVE = 2131363384;
    public static final int TEXT_SCHOOL_DETRAY = 2131363397;
    public static final int TEXT_SCHOOL_EXP = 2131363372;
    /**
     * TEXT_SCHOOL_GENERATION and TEXT_SCHOOL_GENERATION2 are two apart (2131363398 and
     * 2131363400), with TEXT_SCHOOL_YOU_ARE_CREATOR between them. The CREATOR pair interleaves the
     * same way at 2131363399 and 2131363401.
     */
    public static final int TEXT_SCHOOL_GENERATION = 2131363398;
    public static final int TEXT_SCHOOL_GENERATION2 = 2131363400;
    public static final int TEXT_SCHOOL_GRADUATED = 2131363369;
    public static final int TEXT_SCHOOL_GRADUATION_CAN_NOT_LEAVE = 2131363386;
    public static final int TEXT_SCHOOL_GRADUATION_DESC = 2131363394;
    public static final int TEXT_SCHOOL_HINT = 2131363406;
    public static final int TEXT_SCHOOL_INTRODUCE = 2131363403;
    public static final int TEXT_SCHOOL_INVALID_NAME = 2131363382;
    public static final int TEXT_SCHOOL_KICK = 2131363374;
    public static final int TEXT_SCHOOL_KICK_PRENTICE = 2131363375;
    public static final int TEXT_SCHOOL_MASTER = 2131363404;
    public static final int TEXT_SCHOOL_MASTER_DETAIL = 2131363391;
    public static final int TEXT_SCHOOL_MASTER_TAG = 2131363367;
    public static final int TEXT_SCHOOL_NAME = 2131363364;
    public static final int TEXT_SCHOOL_NEW_SCHOOL = 2131363378;
    public static final int TEXT_SCHOOL_NOT_MASTER = 2131363385;
    public static final int TEXT_SCHOOL_NO_MASTER = 2131363370;
    public static final int TEXT_SCHOOL_NO_MASTER_LIST = 2131363388;
    public static final int TEXT_SCHOOL_NO_PRENTEICE = 2131363387;
    public static final int TEXT_SCHOOL_NO_PRENTICE_LIST = 2131363389;
    public static final int TEXT_SCHOOL_NO_SCHOOL = 2131363392;
    public static final int TEXT_SCHOOL_PRENTEICE_LIST = 2131363390;
    public static final int TEXT_SCHOOL_PRENTICE = 2131363405;
    public static final int TEXT_SCHOOL_PRENTICE_CAN_NOT_CREATE_SCHOOL = 2131363381;
    public static final int TEXT_SCHOOL_PRENTICE_CAN_NOT_CREATE_SCHOOL2 = 2131363383;
    public static final int TEXT_SCHOOL_PRENTICE_COUNT_NOW = 2131363379;
    public static final int TEXT_SCHOOL_PRENTICE_DETAIL = 2131363393;
    public static final int TEXT_SCHOOL_PRENTICE_TAG = 2131363368;
    public static final int TEXT_SCHOOL_REACH_MAX = 2131363380;
    public static final int TEXT_SCHOOL_TOTAL = 2131363365;
    public static final int TEXT_SCHOOL_YOU_ARE_CREATOR = 2131363399;
    public static final int TEXT_SCHOOL_YOU_ARE_CREATOR2 = 2131363401;
    public static final int TEXT_SD_AVAILALE_SIZE = 2131364016;
    public static final int TEXT_SEARCH = 2131363238;
    public static final int TEXT_SEARCH2 = 2131363407;
    public static final int TEXT_SECOND = 2131363715;
    public static final int TEXT_SECRECT = 2131364273;
    public static final int TEXT_SELECT = 2131363236;
    public static final int TEXT_SELECT_REWARD = 2131363718;
    public static final int TEXT_SELL = 2131363513;
    public static final int TEXT_SELLED = 2131363497;
    public static final int TEXT_SELLER = 2131363229;
    public static final int TEXT_SELL_COUNT = 2131363235;
    public static final int TEXT_SELL_ITEM_MONEY = 2131363069;
    public static final int TEXT_SELL_ITEM_NAME = 2131363228;
    public static final int TEXT_SELL_MARKET = 2131362862;
    public static final int TEXT_SELL_MY_GOODS = 2131363242;
    public static final int TEXT_SELL_PRICE = 2131363516;
    /**
     * TEXT_SELL_PRICE2 sits one below TEXT_SELL_PRICE (2131363515 against 2131363516), so a
     * numeric suffix says nothing about numeric order.
     */
    public static final int TEXT_SELL_PRICE2 = 2131363515;
    public static final int TEXT_SELL_SUCCESS = 2131363253;
    public static final int TEXT_SEND = 2131363754;
    public static final int TEXT_SEND_EMAIL_TO_SELF = 2131363302;
    public static final int TEXT_SEND_HINT_TEXT = 2131363757;
    public static final int TEXT_SEND_MAIL = 2131363416;
    public static final int TEXT_SEND_MAIL_GUID = 2131363949;
    public static final int TEXT_SEND_MAIL_SUCCESS = 2131363424;
    public static final int TEXT_SEND_MSG = 2131363478;
    public static final int TEXT_SEND_TO = 2131363756;
    public static final int TEXT_SERVER_LIST = 2131362931;
    public static final int TEXT_SETTING1 = 2131362884;
    public static final int TEXT_SETTING2 = 2131362885;
    public static final int TEXT_SETTING_ALL = 2131362914;
    public static final int TEXT_SETTING_CHAT = 2131362896;
    public static final int TEXT_SETTING_CHAT_DEFAULT = 2131362909;
    public static final int TEXT_SETTING_CHAT_REGION = 2131362899;
    public static final int TEXT_SETTING_CHAT_SINGLE = 2131362910;
    public static final int TEXT_SETTING_CHAT_TEAM = 2131362898;
    public static final int TEXT_SETTING_CHAT_WORLD = 2131362897;
    public static final int TEXT_SETTING_CLOSE = 2131362921;
    public static final int TEXT_SETTING_DRAW_ITEM_NAME = 2131362904;
    public static final int TEXT_SETTING_DRAW_PLAYER = 2131362903;
    /**
     * Setting options sit in adjacent IDs by group: FAST and SLOW at 2131362911 and 2131362912,
     * FAR, NEAR and NONE at 2131362915 to 2131362917, HIGH and LOW at 2131362918 and 2131362919,
     * OPEN and CLOSE at 2131362920 and 2131362921.
     */
    public static final int TEXT_SETTING_FAR = 2131362915;
    public static final int TEXT_SETTING_FAST = 2131362911;
    public static final int TEXT_SETTING_HIGH = 2131362918;
    public static final int TEXT_SETTING_INVITE = 2131362894;
    public static final int TEXT_SETTING_JOIN = 2131362893;
    public static final int TEXT_SETTING_LOW = 2131362919;
    public static final int TEXT_SETTING_MANUL = 2131362913;
    public static final int TEXT_SETTING_NAME = 2131362901;
    public static final int TEXT_SETTING_NEAR = 2131362916;
    public static final int TEXT_SETTING_NET = 2131362895;
    public static final int TEXT_SETTING_NONE = 2131362917;
    public static final int TEXT_SETTING_OPEN = 2131362920;
    public static final int TEXT_SETTING_PET = 2131362902;
    public static final int TEXT_SETTING_PET_BATTLE = 2131362906;
    public static final int TEXT_SETTING_PET_DISPLAY = 2131362907;
    public static final int TEXT_SETTING_PK = 2131362908;
    public static final int TEXT_SETTING_SIMPLE_MAP = 2131362905;
    public static final int TEXT_SETTING_SLOW = 2131362912;
    public static final int TEXT_SETTING_VIEW = 2131362892;
    public static final int TEXT_SET_ACTIVE = 2131363570;
    public static final int TEXT_SET_NOT_ACTIVE = 2131363571;
    public static final int TEXT_SET_REBORN_MAP = 2131363491;
    public static final int TEXT_SEX = 2131363099;
    public static final int TEXT_SEX_MAN = 2131362941;
    public static final int TEXT_SEX_WOMAN = 2131362942;
    public static final int TEXT_SHIELD = 2131363992;
    public static final int TEXT_SHOE = 2131363979;
    public static final int TEXT_SHOP = 2131363511;
    public static final int TEXT_SHORTCUT = 2131363755;
    public static final int TEXT_SHOULDER = 2131363973;
    public static final int TEXT_SKILL = 2131363532;
    /**
     * ACTIVE, PASSIVE, ROUND and STRESS are 2131363545 to 2131363548. Their "1" variants keep the
     * same order eight higher, at 2131363553 to 2131363556.
     */
    public static final int TEXT_SKILL_ACTIVE = 2131363545;
    public static final int TEXT_SKILL_ACTIVE1 = 2131363553;
    public static final int TEXT_SKILL_ACTIVE_PASSIVE = 2131363557;
    public static final int TEXT_SKILL_DROP_ASK = 2131363590;
    public static final int TEXT_SKILL_INFO = 2131363577;
    public static final int TEXT_SKILL_ITEM = 2131363559;
    public static final int TEXT_SKILL_ITEM_INFO = 2131363896;
    public static final int TEXT_SKILL_ITEM_INFO2 = 2131363897;
    public static final int TEXT_SKILL_MAX_LEVEL_COST = 2131363593;
    public static final int TEXT_SKILL_MAX_LEVEL_EFFECT = 2131363594;
    public static final int TEXT_SKILL_NUM = 2131363583;
    public static final int TEXT_SKILL_PASSIVE = 2131363546;
    public static final int TEXT_SKILL_PASSIVE1 = 2131363554;
    public static final int TEXT_SKILL_ROUND = 2131363547;
    public static final int TEXT_SKILL_ROUND1 = 2131363555;
    public static final int TEXT_SKILL_ROUND_STRESS = 2131363558;
    public static final int TEXT_SKILL_SHOP = 2131363535;
    public static final int TEXT_SKILL_SILIENCE = 2131363163;
    public static final int TEXT_SKILL_STRESS = 2131363548;
    public static final int TEXT_SKILL_STRESS1 = 2131363556;
    public static final int TEXT_SKIL_MAX_MAX = 2131363573;
    public static final int TEXT_SKIP_ANI = 2131363130;
    public static final int TEXT_SKIRT = 2131363978;
    public static final int TEXT_SMITH = 2131363888;
    public static final int TEXT_SMITH_INFO = 2131363893;
    public static final int TEXT_SMITH_ITEM = 2131363889;
    public static final int TEXT_SMITH_PRICE = 2131363891;
    public static final int TEXT_SMITH_REQ = 2131363892;
    public static final int TEXT_SMITH_REQ_ITEM = 2131363890;
    public static final int TEXT_SMITH_SHOP = 2131363538;
    public static final int TEXT_SMITH_TIP = 2131363894;
    public static final int TEXT_SORT = 2131364349;
    public static final int TEXT_SOUND = 2131362886;
    public static final int TEXT_SP = 2131363117;
/**
 * Generated resource-ID class R.string. It declares int constants that
 * identify the application's string resources.
 */
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE, with the package in the top
     * byte, the resource type in the next byte and the entry index in the low 16 bits. For
     * example, 2131362808 is 0x7F0A03F8, which is package 0x7F, type 0x0A and entry 0x03F8 (1016).
     * Every constant in this class lies between 0x7F0A0340 and 0x7F0A0DA2, so they all share one
     * type byte.
     */
    public static final int TEXT_SPEAKER_TITLE = 2131362808;
    /**
     * These are compile-time constants, so javac copies their values into every class that reads
     * them. If the IDs are regenerated, any code compiled against the old values keeps the old
     * numbers until it is rebuilt too.
     */
    public static final int TEXT_SPEED = 2131363118;
    public static final int TEXT_SPEED_FAST = 2131363122;
    /**
     * Fields are listed in name order, not ID order. FAST_CRAZY (…121) sorts before FAST (…122)
     * and has the lower ID, but the SPEED group as a whole is not numbered in the order it
     * appears.
     */
    public static final int TEXT_SPEED_FAST_CRAZY = 2131363121;
    public static final int TEXT_SPEED_INFO = 2131364179;
    public static final int TEXT_SPEED_NORMAL = 2131363123;
    public static final int TEXT_SPEED_SLOW = 2131363124;
    public static final int TEXT_SPEED_SUPER_SLOW = 2131363125;
    public static final int TEXT_SPIRIT = 2131363990;
    public static final int TEXT_STAFF = 2131363998;
    public static final int TEXT_START_CREATE_COUNTRY = 2131364290;
    /**
     * The STATUS group takes the contiguous range 2131363182 to 2131363199, but the names do not
     * map onto it in declaration order. For example, ADD_HP is …198 and ADD_MP is …197. Look each
     * one up by its name rather than by an offset from TEXT_STATUS.
     */
    public static final int TEXT_STATUS = 2131363182;
    public static final int TEXT_STATUS_ADD_HP = 2131363198;
    public static final int TEXT_STATUS_ADD_MP = 2131363197;
    public static final int TEXT_STATUS_ATTR_DOWN = 2131363192;
    public static final int TEXT_STATUS_ATTR_UP = 2131363193;
    public static final int TEXT_STATUS_BURN = 2131363188;
    public static final int TEXT_STATUS_CHAO = 2131363191;
    public static final int TEXT_STATUS_DEAD = 2131363186;
    public static final int TEXT_STATUS_DEFEND = 2131363185;
    public static final int TEXT_STATUS_ESCAPE = 2131363184;
    public static final int TEXT_STATUS_INVINCIBLE = 2131363194;
    public static final int TEXT_STATUS_NORMAL = 2131363183;
    public static final int TEXT_STATUS_POISON = 2131363187;
    public static final int TEXT_STATUS_RESIST_DEBUFF = 2131363199;
    public static final int TEXT_STATUS_RESIST_MAGIC = 2131363195;
    public static final int TEXT_STATUS_RESIST_PHYSIC = 2131363196;
    public static final int TEXT_STATUS_SILENCE = 2131363189;
    public static final int TEXT_STATUS_STUN = 2131363190;
    public static final int TEXT_STORE = 2131363962;
    /**
     * END (…700) is one above START (…699), even though END is listed first. Only the names tie
     * the two halves of this message together.
     */
    public static final int TEXT_STORE_NOT_ENGOUTH_END = 2131363700;
    public static final int TEXT_STORE_NOT_ENGOUTH_START = 2131363699;
    public static final int TEXT_STORE_ONWER = 2131363269;
    public static final int TEXT_STORE_T0_BAG = 2131363946;
    public static final int TEXT_STRESS_SKILL_RATE = 2131363181;
    public static final int TEXT_STUN = 2131363158;
    public static final int TEXT_SUCCESS_ADD = 2131364418;
    public static final int TEXT_SUCCESS_ADD_RANK = 2131364502;
    public static final int TEXT_SUCCESS_APPLY = 2131364306;
    public static final int TEXT_SUCCESS_BIND = 2131363965;
    public static final int TEXT_SUCCESS_COMPOSE_GET = 2131363531;
    public static final int TEXT_SUCCESS_DELETE = 2131364419;
    public static final int TEXT_SUCCESS_DONATE = 2131364428;
    public static final int TEXT_SUCCESS_GEM = 2131363969;
    public static final int TEXT_SUCCESS_JOIN = 2131364307;
    public static final int TEXT_SUCCESS_KICK_MEMBER = 2131364496;
    public static final int TEXT_SUCCESS_REMOVE = 2131364437;
    public static final int TEXT_SUCCESS_REMOVE_RANK = 2131364503;
    public static final int TEXT_SUCCESS_THRONE = 2131364513;
    public static final int TEXT_SUCCESS_TO_LEADER = 2131364514;
    public static final int TEXT_SUCCESS_UPDATE_RES = 2131364051;
    public static final int TEXT_SUGGEST_COMPOSE = 2131363937;
    /**
     * TEXT_SWORD_1HAND and TEXT_SWORD_2HAND are separate resources from TEXT_WEAPON_SWORD_1HAND
     * and TEXT_WEAPON_SWORD_2HAND, with different IDs (…994/…995 against …110/…111). Swapping one
     * pair for the other selects a different string.
     */
    public static final int TEXT_SWORD_1HAND = 2131363994;
    public static final int TEXT_SWORD_2HAND = 2131363995;
    public static final int TEXT_SYSTEM = 2131362802;
    public static final int TEXT_SYSTEM_ATK_MAGIC = 2131363048;
    public static final int TEXT_SYSTEM_ATK_MELEE = 2131363046;
    public static final int TEXT_SYSTEM_ATK_RANGE = 2131363047;
    public static final int TEXT_SYSTEM_BRK_ARMOR = 2131363053;
    public static final int TEXT_SYSTEM_CRITICAL = 2131363055;
    public static final int TEXT_SYSTEM_DODGE = 2131363054;
    public static final int TEXT_SYSTEM_HIT_CURSE = 2131363051;
    public static final int TEXT_SYSTEM_HIT_MAGIC = 2131363050;
    public static final int TEXT_SYSTEM_HIT_MELEE = 2131363049;
    public static final int TEXT_SYSTEM_INFO = 2131362806;
    public static final int TEXT_SYSTEM_MENU = 2131363013;
    public static final int TEXT_SYSTEM_MENU_BIND_MAIL = 2131363016;
    public static final int TEXT_SYSTEM_MENU_BIND_PHONE = 2131363015;
    public static final int TEXT_SYSTEM_MENU_HELP = 2131363017;
    public static final int TEXT_SYSTEM_MENU_LOGOUT = 2131363022;
    public static final int TEXT_SYSTEM_MENU_NOTICE = 2131363018;
    public static final int TEXT_SYSTEM_MENU_RESET_POS = 2131363014;
    public static final int TEXT_SYSTEM_MENU_RESURRECT_WORLD = 2131363020;
    public static final int TEXT_SYSTEM_MENU_REVIVE_CITY = 2131363019;
    public static final int TEXT_SYSTEM_MENU_SKILL_SHOP = 2131363021;
    public static final int TEXT_SYSTEM_PASS_MAGIC = 2131363052;
    public static final int TEXT_SYSTEM_REMOTE_STORE = 2131363023;
    public static final int TEXT_SYSTEM_SPEED = 2131363045;
    public static final int TEXT_SYSTEM_TOUGH = 2131363056;
    public static final int TEXT_TAB_BUILDING = 2131364361;
    public static final int TEXT_TAB_COUNTRY = 2131364359;
    public static final int TEXT_TAB_MEMBER = 2131364360;
    public static final int TEXT_TAB_MISSION = 2131364362;
    public static final int TEXT_TAB_POWER = 2131364363;
    public static final int TEXT_TALENT = 2131363799;
    public static final int TEXT_TARGET = 2131363679;
    public static final int TEXT_TARGET_AUTO_REFUSE = 2131363306;
    public static final int TEXT_TARGET_IS_DEAD = 2131363155;
    public static final int TEXT_TARGET_IS_IN_BATTLE = 2131363289;
    public static final int TEXT_TARGET_IS_IN_TEAM = 2131363304;
    public static final int TEXT_TARGET_IS_IN_YOUR_TEAM = 2131363305;
    public static final int TEXT_TARGET_IS_NOT_APPLYING = 2131364430;
    public static final int TEXT_TARGET_IS_NOT_HERE = 2131363294;
    public static final int TEXT_TARGET_IS_OFFLINE = 2131363156;
    public static final int TEXT_TARGET_LEVEL = 2131363680;
    public static final int TEXT_TARGET_MUST_LOCK_TRADE_FIRST = 2131363333;
    public static final int TEXT_TARGET_NAME_ERROR = 2131363345;
    public static final int TEXT_TARGET_NOT_IN_COUNTRY = 2131364497;
    public static final int TEXT_TARGET_RANGE = 2131363605;
    public static final int TEXT_TARGT_AFFECT = 2131363589;
    public static final int TEXT_TAX = 2131363239;
    public static final int TEXT_TAX_DESC = 2131363241;
    public static final int TEXT_TAX_RATE = 2131363240;
    public static final int TEXT_TEAM_ALL_MENBERS = 2131363526;
    public static final int TEXT_TEAM_CAN_NOT_ENTER_COUNTRY = 2131364453;
    public static final int TEXT_TEAM_KICK = 2131363522;
    public static final int TEXT_TEAM_MEMBER = 2131363741;
    public static final int TEXT_TEAM_MISSION_COMPLETE = 2131363720;
    public static final int TEXT_TEAM_MISSION_START = 2131363719;
    public static final int TEXT_TEAM_NEARBY = 2131363738;
    public static final int TEXT_TEAM_SETTING = 2131363739;
    public static final int TEXT_THRONE = 2131364370;
    public static final int TEXT_TIPS = 2131362803;
    public static final int TEXT_TIPS_INFO = 2131364682;
    public static final int TEXT_TO = 2131362781;
    public static final int TEXT_TOO_MANY_SKILL = 2131363579;
    public static final int TEXT_TOP_LEVEL = 2131363578;
    public static final int TEXT_TOP_LIST_DESC = 2131363059;
    public static final int TEXT_TOP_LIST_NO_DATA = 2131363060;
    public static final int TEXT_TOP_LIST_PLAYER = 2131363058;
    public static final int TEXT_TOP_LIST_RANK = 2131363057;
    public static final int TEXT_TOUGH = 2131363214;
    public static final int TEXT_TOUGH_INFO = 2131364195;
    public static final int TEXT_TOWARDS = 2131362780;
    public static final int TEXT_TRADE = 2131363315;
    public static final int TEXT_TRADE_ASK = 2131363337;
    public static final int TEXT_TRADE_CHECK = 2131363336;
    public static final int TEXT_TRADE_CONFIRMED = 2131363325;
    public static final int TEXT_TRADE_EXPIRED = 2131363317;
    public static final int TEXT_TRADE_FINISH = 2131363329;
    public static final int TEXT_TRADE_GOT = 2131363330;
    public static final int TEXT_TRADE_LIST = 2131363318;
    public static final int TEXT_TRADE_LOCKED = 2131363324;
    public static final int TEXT_TRADE_LOSE = 2131363331;
    public static final int TEXT_TRADE_MAX_COUNT = 2131363326;
    public static final int TEXT_TRANSPORT = 2131363987;
    public static final int TEXT_TREE_FRAM_LEVEL = 2131364280;
    public static final int TEXT_TYPE = 2131362782;
    public static final int TEXT_TYPE_BASE = 2131363090;
    public static final int TEXT_TYPE_EXTRA = 2131363091;
    public static final int TEXT_TYPE_MATRIX = 2131363093;
    public static final int TEXT_TYPE_MONSTER = 2131363171;
    public static final int TEXT_TYPE_NPC = 2131363170;
    public static final int TEXT_TYPE_PET = 2131363173;
    public static final int TEXT_TYPE_PLAYER = 2131363172;
    /**
     * QUICK_25, QUICK_50 and QUICK_75 happen to be consecutive (…454 to …456). IDs are assigned
     * when resources are compiled and can shift when strings are added or removed, so code should
     * not derive one of these from another by arithmetic.
     */
    public static final int TEXT_TYPE_QUICK_25 = 2131364454;
    public static final int TEXT_TYPE_QUICK_50 = 2131364455;
    public static final int TEXT_TYPE_QUICK_75 = 2131364456;
    public static final int TEXT_TYPE_SKILL = 2131363092;
    public static final int TEXT_TYPE_SOCIAL = 2131363094;
    public static final int TEXT_UNEQUIP = 2131363917;
    public static final int TEXT_UNKNOWN = 2131362766;
    public static final int TEXT_UNREACHED_USE_CONDITION = 2131363160;
    public static final int TEXT_UNZIP = 2131364059;
    public static final int TEXT_UNZIP_FAIL = 2131364063;
    public static final int TEXT_UPDATE_LATER = 2131364021;
    public static final int TEXT_UPDATE_NOW = 2131364020;
    public static final int TEXT_UPDATE_RES_FRAGMENT = 2131364054;
    public static final int TEXT_UPDATE_RES_MAP = 2131364052;
    public static final int TEXT_UPDATE_RES_NO_SERVER = 2131364040;
    public static final int TEXT_UPDATE_RES_QUIT = 2131364046;
    public static final int TEXT_UPDATE_RES_RETRY = 2131364045;
    public static final int TEXT_UPDATE_RES_SPRITE = 2131364053;
    public static final int TEXT_UPGRADE_AGE_REQ = 2131364524;
    public static final int TEXT_UPGRADE_ATTR = 2131364559;
    public static final int TEXT_UPGRADE_BUILDING = 2131364435;
    public static final int TEXT_UPGRADE_COUNT = 2131364558;
    public static final int TEXT_UPGRADE_COUNTRY = 2131364431;
    public static final int TEXT_UPGRADE_EFF = 2131364563;
    public static final int TEXT_UPGRADE_LEVEL = 2131364562;
    public static final int TEXT_UPGRADE_RATE = 2131364560;
    public static final int TEXT_UPGRADE_REQ = 2131364442;
    public static final int TEXT_UPGRADE_STORE = 2131363270;
    public static final int TEXT_UPGRADE_STORE_DESC = 2131363272;
    public static final int TEXT_UPGRADE_STORE_REQ = 2131363271;
    public static final int TEXT_UPGRADING = 2131364515;
    public static final int TEXT_USBAND_POWER = 2131364619;
    public static final int TEXT_USE = 2131363932;
    public static final int TEXT_USER_HAS_LOGIN = 2131362844;
    public static final int TEXT_USER_LEVEL = 2131362812;
    public static final int TEXT_USE_ITEM_GUID = 2131363933;
    public static final int TEXT_USE_SKILL = 2131363586;
    public static final int TEXT_VALIDTIME = 2131363825;
    public static final int TEXT_VIEW = 2131363487;
    public static final int TEXT_VIEW_CONSUME_REWARD = 2131362855;
    public static final int TEXT_VIEW_DETAIL = 2131364407;
    public static final int TEXT_VIEW_STATUS = 2131363134;
    public static final int TEXT_WAITTING_CONFIRM = 2131363335;
    public static final int TEXT_WAITTING_LOCK = 2131363334;
    public static final int TEXT_WAN = 2131362785;
    public static final int TEXT_WEAPON = 2131363549;
    public static final int TEXT_WEAPON_DAMAGE_MAX = 2131363107;
    public static final int TEXT_WEAPON_DAMAGE_MAX_INFO = 2131364181;
    public static final int TEXT_WEAPON_DAMAGE_MIN = 2131363106;
    public static final int TEXT_WEAPON_DAMAGE_MIN_INFO = 2131364180;
    public static final int TEXT_WEAPON_IS_BROKEN = 2131363151;
    public static final int TEXT_WEAPON_NONE = 2131363109;
    public static final int TEXT_WEAPON_NOT_MATCH = 2131363152;
    public static final int TEXT_WEAPON_SWORD_1HAND = 2131363110;
    public static final int TEXT_WEAPON_SWORD_2HAND = 2131363111;
    public static final int TEXT_WEAPON_SWORD_BOW = 2131363112;
    public static final int TEXT_WEAPON_SWORD_CROSSOW = 2131363113;
    public static final int TEXT_WEAPON_SWORD_STAFF = 2131363114;
    public static final int TEXT_WEAPON_TYPE = 2131363108;
    public static final int TEXT_WELCOME = 2131362853;
    public static final int TEXT_WIFE_POWER = 2131364618;
    public static final int TEXT_WIN = 2131363141;
    public static final int TEXT_WING = 2131363989;
    public static final int TEXT_WIN_COUNT = 2131363219;
    public static final int TEXT_WORLD_CHAT_INTERVAL = 2131363296;
    public static final int TEXT_WORLD_MENU_BAG = 2131362992;
    public static final int TEXT_WORLD_MENU_CHAT = 2131362995;
    public static final int TEXT_WORLD_MENU_ITEM = 2131362999;
    public static final int TEXT_WORLD_MENU_MISSION = 2131362993;
    public static final int TEXT_WORLD_MENU_NEARBY = 2131362997;
    public static final int TEXT_WORLD_MENU_PET = 2131362990;
    public static final int TEXT_WORLD_MENU_PET_SKILL = 2131362991;
    public static final int TEXT_WORLD_MENU_PLAYER = 2131362988;
    public static final int TEXT_WORLD_MENU_PLAYER_SKILL = 2131362989;
    public static final int TEXT_WORLD_MENU_SOCIAL = 2131362994;
    public static final int TEXT_WORLD_MENU_SYSTEM = 2131362998;
    public static final int TEXT_WORLD_NO_PATH = 2131363000;
    public static final int TEXT_WRONG_POS = 2131363957;
    public static final int TEXT_YEAR = 2131363709;
    public static final int TEXT_YES = 2131363359;
    public static final int TEXT_YOUR_MOENY = 2131363499;
    /**
     * The numbered MOENY variants are consecutive (…504 to …506), while the unnumbered
     * TEXT_YOUR_MOENY (…499) sits apart from them. The suffix number is part of the name, not an
     * offset from the base ID.
     */
    public static final int TEXT_YOUR_MOENY1 = 2131363504;
    public static final int TEXT_YOUR_MOENY2 = 2131363505;
    public static final int TEXT_YOUR_MOENY3 = 2131363506;
    public static final int TEXT_YOUR_MP = 2131363165;
    public static final int TEXT_YOUR_TRADE_LIST = 2131363319;
    public static final int TEXT_YOU_AND = 2131363350;
    public static final int TEXT_YOU_ARE_IN_TEAM = 2131363290;
    public static final int TEXT_YOU_ARE_IN_TEAM_BACK_HOME = 2131363292;
    public static final int TEXT_YOU_ARE_IN_TEAM_RETURN = 2131363291;
    public static final int TEXT_YOU_ARE_IN_TRADE = 2131363322;
    public static final int TEXT_YOU_ARE_NOT_COUNTRY_LEADER = 2131364400;
    public static final int TEXT_YOU_ARE_NOT_COUNTRY_MEMBER = 2131364399;
    public static final int TEXT_YOU_ARE_SOLO = 2131363523;
    public static final int TEXT_YOU_DIED = 2131363343;
    public static final int TEXT_YOU_DO_NOT_HAVE_COUNTRY = 2131363767;
    public static final int TEXT_YOU_DO_NOT_HAVE_TEAM = 2131363768;
    public static final int TEXT_YOU_HAS_ACCEPT = 2131363695;
    public static final int TEXT_YOU_MUST_LOCK_TRADE_FIRST = 2131363332;
    public static final int TEXT_YOU_NOT_IN_TEAM = 2131363293;
    public static final int TEXT_YOU_WILL = 2131363065;
    public static final int TEXT_YOU_WILL_DONATE = 2131364420;
    public static final int TEXT_YOU_WOULD_GOT = 2131362794;
    /**
     * The ZONE IDs run CENTER …518, EAST …519, WEST …520, SOUTH …521, NORTH …522. That numbering
     * matches neither this listing order nor any compass order, so it must not be used as a
     * direction index.
     */
    public static final int TEXT_ZONE_CENTER = 2131364518;
    public static final int TEXT_ZONE_EAST = 2131364519;
    public static final int TEXT_ZONE_NORTH = 2131364522;
    public static final int TEXT_ZONE_SOUTH = 2131364521;
    public static final int TEXT_ZONE_WEST = 2131364520;
    /**
     * The seven BUILDING IDs are consecutive, from …477 for 53 to …483 for 59. The numeric suffix
     * in each name is not the resource ID and has no arithmetic link to it. Mapping a number to a
     * constant by adding it to a base ID only holds as long as the generated order does not
     * change.
     */
    public static final int TYPE_BUILDING_ID_53 = 2131364477;
    public static final int TYPE_BUILDING_ID_54 = 2131364478;
    public static final int TYPE_BUILDING_ID_55 = 2131364479;
    public static final int TYPE_BUILDING_ID_56 = 2131364480;
    public static final int TYPE_BUILDING_ID_57 = 2131364481;
    public static final int TYPE_BUILDING_ID_58 = 2131364482;
    public static final int TYPE_BUILDING_ID_59 = 2131364483;
    /**
     * TYPE_COUNTRY_POWER (…475) has a lower ID than TYPE_COUNTRY_NEW (…476), even though it is
     * listed after it.
     */
    public static final int TYPE_COUNTRY_NEW = 2131364476;
    public static final int TYPE_COUNTRY_POWER = 2131364475;
    public static final int UC_LOGIN_INIT = 2131364708;
    public static final int USE_LIMIT_IN_DAY = 2131363826;
    /**
     * Fields from here on are in lower case, because each field name is the resource name exactly
     * as it is spelled. Renaming one breaks every lookup by that name, and misspellings elsewhere
     * in this class are kept for the same reason.
     */
    public static final int access_token = 2131364744;
    public static final int account_capcha = 2131365160;
    public static final int account_email = 2131365158;
    public static final int account_login = 2131365161;
    public static final int account_pwd = 2131365159;
    public static final int account_register = 2131365162;
    public static final int account_savepwd = 2131365163;
    /**
     * Names with the same prefix are not grouped by ID. alipay and alipay_note are near
     * 2131365204, while the other alipay_ strings sit around 2131362624 to 2131362630. The
     * one_key_purchase pair is near 2131365242.
     */
    public static final int alipay = 2131365204;
    public static final int alipay_check_sign_failed = 2131362630;
    public static final int alipay_confirm_install = 2131362627;
    public static final int alipay_confirm_install_hint = 2131362626;
    public static final int alipay_is_checking = 2131362624;
    public static final int alipay_is_paying = 2131362625;
    public static final int alipay_not_install = 2131362629;
    public static final int alipay_note = 2131365205;
    public static final int alipay_one_key_purchase_description = 2131365243;
    public static final int alipay_one_key_purchase_title = 2131365242;
    public static final int alipay_tip_title = 2131362628;
    public static final int amount = 2131364749;
    public static final int anti_addiction_query = 2131364778;
    public static final int anti_addiction_query_exception = 2131364782;
    /**
     * The three query_result strings are numbered with suffixes 0, 1 and 2 and have consecutive
     * IDs (…779 to …781). An index can only be mapped to a field through an explicit lookup on
     * these names.
     */
    public static final int anti_addiction_query_result_0 = 2131364779;
    public static final int anti_addiction_query_result_1 = 2131364780;
    public static final int anti_addiction_query_result_2 = 2131364781;
    public static final int app_channel = 2131364748;
    public static final int app_ext_1 = 2131364757;
    public static final int app_ext_2 = 2131364758;
    public static final int app_key = 2131364746;
    public static final int app_name = 2131362632;
    public static final int app_order_id = 2131364759;
    public static final int app_user_id = 2131364753;
    public static final int app_user_name = 2131364752;
    public static final int asno = 2131364703;
    public static final int back_button = 2131365203;
    public static final int back_from_pay = 2131364773;
    public static final int back_to_game = 2131365180;
    public static final int balance = 2131365169;
    public static final int balance_not_enough_prompt = 2131365282;
    public static final int balance_payment_password_input_hint = 2131365279;
    public static final int balance_purchase_at_once_text = 2131365281;
    public static final int balance_value_view_text = 2131365277;
    public static final int bbs_btn = 2131364787;
    public static final int bbs_label = 2131364788;
    public static final int bbs_post = 2131364799;
    public static final int bind = 2131364740;
    public static final int bind_phone_num = 2131364739;
    /**
     * The bn_ group spans 2131364802 to 2131364812 with gaps (…805 and …808 are absent here). The
     * entries are listed by name, so bn_cancel_downloading (…812) appears before bn_down_alipay
     * (…806).
     */
    public static final int bn_cancel = 2131364802;
    public static final int bn_cancel_down_alipay = 2131364807;
    public static final int bn_cancel_down_uupay = 2131364804;
    public static final int bn_cancel_downloading = 2131364812;
    public static final int bn_down_alipay = 2131364806;
    public static final int bn_down_failed = 2131364810;
    public static final int bn_down_success = 2131364809;
    public static final int bn_down_uupay = 2131364803;
    public static final int bn_downloading = 2131364811;
// Holds the string resource identifiers used by the application.
    // aapt resource id value
    public static final int hello = 2131362631;

    // aapt resource value
    public static final int channel = 2131364721;
    /**
     * Every field is a static final int set from a literal, so it is a compile-time constant and
     * javac copies the number into each class that reads it. If a value changes here, those
     * classes keep the old number until they are recompiled too.
     */
    public static final int demo_app_name = 2131364711;
    /**
     * These two are separate ids from bn_pay_success (2131364816) and bn_pay_failed (2131364815)
     * below. Similar names give different numbers, so pick the field by its exact name.
     */
    public static final int bn_pay_success_order = 2131364823;
    public static final int bn_pay_fail_order = 2131364824;

    /**
     * These two values are 2131364715 and 2131364717, not consecutive. An id should never be
     * worked out by adding one to a neighbour; read it from its own field.
     */
    public static final int landscape_game_entrance = 2131364715;
    public static final int landscape_show_all = 2131364717;
    
    public static final int click_go = 2131364718;
    
    public static final int customer_service_center = 2131364741;
    /**
     * This is 2131364742. nd3_customer_service further down is 2131362259, so the two names give
     * different strings.
     */
    public static final int customer_service = 2131364742;
    public static final int flow_test = 2131364738;
    public static final int fixed_pay = 2131364732;
    public static final int fixed_pay_portrait = 2131364734;
    /**
     * Declaration order is not numeric order. login is 2131364728 but comes before
     * login_bg_visible (2131364726) and login_bg_transparent (2131364727).
     */
    public static final int login = 2131364728;
    public static final int login_bg_visible = 2131364726;
    public static final int login_bg_transparent = 2131364727;
    public static final int formal_account = 2131364725;
    public static final int exchange_rate = 2131364750;
    /**
     * From here to get_user_fail the twelve values run unbroken from 2131364761 to 2131364772.
     */
    public static final int demo_pay_app_name = 2131364761;
    public static final int demo_pay_app_user_name = 2131364762;
    public static final int demo_pay_product_name = 2131364763;
    public static final int demo_pay_app_ext1 = 2131364764;
    public static final int demo_pay_app_ext2 = 2131364765;
    public static final int get_token_title = 2131364766;
    public static final int get_token_message = 2131364767;
    public static final int get_user_title = 2131364768;
    public static final int get_user_message = 2131364769;
    public static final int get_code_fail = 2131364770;
    public static final int get_token_fail = 2131364771;
    public static final int get_user_fail = 2131364772;
    
    /**
     * These four exit ids and the two settings ids after them run unbroken from 2131364792 to
     * 2131364797.
     */
    public static final int game_exit_title = 2131364792;
    public static final int game_exit_msg = 2131364793;
    public static final int game_exit_ok = 2131364794;
    public static final int game_exit_cancel = 2131364795;
    //设置
    public static final int game_settings = 2131364796;
    public static final int game_show_settings = 2131364797;
    //资源加载中
    public static final int bn_loading = 2131364801;
    
    /**
     * This block is declared in falling order, 2131364818 down to 2131364813, then jumps to
     * 2131364805 and 2131364808. Where a field sits here has no bearing on its value.
     */
    public static final int bn_no_sd = 2131364818;
    public static final int bn_pay_cancel = 2131364817;
    public static final int bn_pay_success = 2131364816;
    public static final int bn_pay_failed = 2131364815;
    public static final int bn_failed = 2131364814;
    public static final int bn_success = 2131364813;
    public static final int bn_failed_down_uupay = 2131364805;
    public static final int bn_falied_down_alipay = 2131364808;
    
    
    
    public static final int bn_order_change = 2131364822;
    public static final int get_360_token_fail = 2131364800;
    
    /**
     * This is 2131365178. nd3_confim_pay (2131362243) and nd3_confrim_pay (2131362534) are two
     * more separate values, so each name brings up its own string.
     */
    public static final int confirm_pay = 2131365178;
    public static final int input_pay_password = 2131365179;
    public static final int confirm_install_hint = 2131365181;
    public static final int confirm_install = 2131365182;
    public static final int last_step = 2131365193;
    /** 取消 */
    public static final int cancel = 2131365224;
    public static final int error_network = 2131365225;
    public static final int mini_login_title = 2131365227;
    public static final int mini_register_title = 2131365228;
    public static final int mini_register = 2131365229;
    public static final int forgot_password = 2131365230;
    /**
     * The hit* ids (2131365219 to 2131365222) are declared after forgot_password (2131365230).
     * Placement does not follow value.
     */
    public static final int hitemail = 2131365219;
    public static final int hitnick = 2131365220;
    public static final int hitpassword = 2131365221;
    public static final int hitcapcha = 2131365222;
    public static final int debitcard = 2131365206;
    public static final int debitcard_note = 2131365207;
    public static final int creditcard = 2131365208;
    public static final int creditcard_note = 2131365209;
    public static final int card = 2131365210;
    
    public static final int card_note = 2131365211;
    /**
     * card10 through card200 run from 2131365213 to 2131365218. card_note above is 2131365211, so
     * the run does not carry on from it. The number in each name has no arithmetic tie to its id.
     */
    public static final int card10 = 2131365213;
    public static final int card20 = 2131365214;
    public static final int card30 = 2131365215;
    public static final int card50 = 2131365216;
    public static final int card100 = 2131365217;
    public static final int card200 = 2131365218;
    /**
     * These four are 2131364785, 2131364783, 2131364786 and 2131364789, not in numeric order.
     */
    public static final int get_out_sdk_info = 2131364785;
    public static final int env_self_check = 2131364783;
    public static final int get_info = 2131364786;
    public static final int io_exception = 2131364789;
    public static final int mi_no_login = 2131364825;
    public static final int contact = 2131365195;
    /**
     * This is 2131365274. customer_contact_information_label further down is 2131365271, a
     * separate id with a similar name.
     */
    public static final int customer_service_contact_information_label = 2131365274;
	/**
	 * At 2131365278 this is the largest value in the class. It still fits in an int, below
	 * Integer.MAX_VALUE (2147483647), so the literal needs no long suffix.
	 */
	public static final int enough_balance_prompt = 2131365278;
	
	/**
	 * These come in pairs: 2131365246/2131365247 for credit card and 2131365250/2131365251 for
	 * game card.
	 */
	public static final int credit_card_purchase_title = 2131365246;
	public static final int credit_card_purchase_description = 2131365247;
	public static final int game_card_purchase_title = 2131365250;
	public static final int game_card_purchase_description = 2131365251;
	    
    //=====================页面开始===============================
    //=====================登录===============================
    /** 登陆标题 */
	public static final int nd3_account_login_title = 2131361998; 
    /** 登陆横屏标题 */
	public static final int nd3_account_login_title_land = 2131361999; 
	/** 左边按钮注册 */
	public static final int nd3_account_login_button_left = 2131362000; 
    /** 右边按钮登陆 */
	public static final int nd3_account_login_button_right = 2131362001; 
	/** 账号标签 */
	public static final int nd3_account_login_tip_account = 2131362002; 
    /** 账号输入框提示 */
	public static final int nd3_account_login_hint_account = 2131362003; 
	/** 密码标签 */
	public static final int nd3_account_login_tip_password = 2131362004; 
    /** 密码输入框提示 */
	public static final int nd3_account_login_hint_password = 2131362005; 
	/** 自动登录标签 */
	public static final int nd3_account_login_tip_auto_login = 2131362006; 
	public static final int nd3_account_login_tip_use_other_login = 2131362007; 
	/** 其他登录方式标签 */
	public static final int nd3_account_login_tip_other_login = 2131362008; 
    /** 其他平台标签 */
	public static final int nd3_account_login_tip_other_platform = 2131362009; 
	/** 取消提示 */
	public static final int nd3_account_login_cancel = 2131362010; 
	
	public static final int nd3_account_login_click_to_find = 2131362011;
	
	public static final int nd3_account_login_no_account = 2131362012; 
	public static final int nd3_account_login_no_account_reg = 2131362013; 
	/**
	 * This field sits among the 2131362011 to 2131362015 login ids, but its value is 2131362404.
	 * Each value comes from the resource table, not from where the field appears in the file.
	 */
	public static final int nd3_account_login_tip_forget_password = 2131362404; 
	public static final int nd3_91acount_check = 2131362015;

	//=====================注册===============================
	/** 注册标题 */
	public static final int nd3_account_register_title = 2131362018;
	/** 注册左边按钮 */
	public static final int nd3_account_register_button_left = 2131362019;
	/** 注册右边按钮 */
	public static final int nd3_account_register_button_right = 2131362020;
	/** 注册获取验证码 */
	public static final int nd3_account_register_button_gain_code = 2131362021;
	/** 获取验证码等待提示 */
	public static final int nd3_account_register_button_wait_format = 2131362022;
	public static final int nd3_account_register_phone = 2131362023;
	public static final int nd3_account_register_phone_tip = 2131362024;
	public static final int nd3_account_register_quick = 2131362025;
	public static final int nd3_account_register_quick_tip = 2131362026;
	/** 账号标签 */
	public static final int nd3_account_register_tip_account = 2131362027;
	/** 电话标签 */
	public static final int nd3_account_register_tip_phone = 2131362028;
	/** 验证码标签 */
	public static final int nd3_account_register_tip_code = 2131362029;
	/** 账号输入框提示 */
	public static final int nd3_account_register_hint_account = 2131362030;
	/** 昵称标签  */
	public static final int nd3_account_register_tip_nickname = 2131362031;
	/** 昵称输入框提示 */
	public static final int nd3_account_register_hint_nickname = 2131362032;
	/** 手机号码输入框提示 */
	public static final int nd3_account_register_hint_phone = 2131362033;
	/** 验证码输入框提示  */
	public static final int nd3_account_register_hint_code = 2131362034;
	/** 密码标签 */
	public static final int nd3_account_register_tip_password = 2131362035;
	/** 密码输入框提示 */
	public static final int nd3_account_register_hint_password = 2131362036;
	/**
	 * The register ids run in order up to 2131362039, then the agreement screen ids start at
	 * 2131362049.
	 */
	public static final int nd3_account_register_agreement = 2131362037;
	/** 用户协议  */
	public static final int nd3_account_register_agreement_law = 2131362038;
	/** 初始化注册提示信息  */
	public static final int nd3_account_register_initial_register = 2131362039;
	/** 同意账号服务协议界面标题  */
	public static final int nd3_account_register_agreement_title = 2131362049;
	/** 同意账号服务协议左边按钮  */
	public static final int nd3_account_register_agreement_button_left = 2131362050;
	/** 同意账号服务协议右边按钮  */
	public static final int nd3_account_register_agreement_button_right = 2131362051;
	/** 其他平台列表标题  */
	public static final int nd3_account_other_login_title = 2131362052;
	/** 其他平台列表左边按钮  */
	public static final int nd3_account_other_login_button_left = 2131362053;
	/** 其他平台列表右边按钮  */
	public static final int nd3_account_other_login_button_right = 2131362054;
	/** sina登录提示  */
	public static final int nd3_account_other_login_sina = 2131362055;
	/** 其他账号登陆格式  */
	public static final int nd3_account_other_login_other_format = 2131362056;
	/** 登陆标题 */
	public static final int nd3_account_sina_title = 2131362057;
	/** sina左边按钮 */
	public static final int nd3_account_sina_button_left = 2131362058;
	/** sina右边按钮 */
	public static final int nd3_account_sina_button_right = 2131362059;
	/** sina标题格式*/
	public static final int nd3_account_sina_title_format = 2131362060;
	/** sina账号输入提示*/
	public static final int nd3_account_sina_tip_account = 2131362061;
	/** sina账号输入提示*/
	public static final int nd3_account_sina_hint_account = 2131362062;
	/** sina密码输入提示*/
	public static final int nd3_account_sina_tip_password = 2131362063;
	/** sina密码输入提示*/
	public static final int nd3_account_sina_hint_password = 2131362064;
	
    //=====================账号绑定===============================
	/** 账号绑定标题 */
	public static final int nd3_account_bind_title = 2131362065; 
	/** 左边按钮 */
	public static final int nd3_account_bind_button_left = 2131362066; 
    /** 右边按钮 */
	public static final int nd3_account_bind_button_right = 2131362067; 
	public static final int nd3_account_bind_account = 2131362068;
	/** 新建账号提示 */
	public static final int nd3_account_bind_register = 2131362069; 
    /** 新建账号标题 */
	public static final int nd3_account_bind_register_title = 2131362070; 
	/** 新建账号左侧按钮 */
	public static final int nd3_account_bind_register_button_left = 2131362071; 
	/** 新建账号右侧按钮 */
	public static final int nd3_account_bind_register_button_right = 2131362072; 
    /** 新建账号提示账号 */
	public static final int nd3_account_bind_register_tip_account = 2131362073; 
	/** 新建账号提示账号 */
	public static final int nd3_account_bind_register_hint_account = 2131362074; 
	/** 新建账号提示密码*/
	public static final int nd3_account_bind_register_tip_password = 2131362075; 
	/** 新建账号提示密码*/
	public static final int nd3_account_bind_register_hint_password = 2131362076;  
	/** 注册协议*/
	public static final int nd3_account_bind_register_agreement = 2131362077;  
	/** 已绑定账号*/
	public static final int nd3_account_bind_register_already_bind = 2131362078;  
    /** 绑定账号标题 */
	public static final int nd3_account_bind_bind_title = 2131362079; 
	/** 绑定账号左侧按钮 */
	public static final int nd3_account_bind_bind_button_left = 2131362080; 
	/** 绑定账号右侧按钮 */
	public static final int nd3_account_bind_bind_button_right = 2131362081; 
    /** 绑定账号提示账号 */
	public static final int nd3_account_bind_bind_tip_account = 2131362082; 
	/** 绑定账号提示账号 */
	public static final int nd3_account_bind_bind_hint_account = 2131362083; 
	/** 绑定账号提示密码*/
	public static final int nd3_account_bind_bind_tip_password = 2131362084; 
	/** 绑定账号提示密码*/
	public static final int nd3_account_bind_bind_hint_password = 2131362085; 
	/** 绑定账号内容提示格式 */
	public static final int nd3_account_bind_bind_content_format = 2131362086; 
	/** 绑定账号内容提示 */
	public static final int nd3_account_bind_bind_content = 2131362087; 
	/** 已绑定账号*/
	public static final int nd3_account_bind_bind_already_bind = 2131362088; 
	/** 跳过绑定账号*/
	public static final int nd3_account_bind_bind_skip = 2131362089; 
	/** 绑定完成账号*/
	public static final int nd3_account_bind_bind_complete = 2131362090; 
	
	/** 账号管理标题 */
	public static final int nd3_more_account_title = 2131362130;
	/** 账号管理左边按钮 */
	public static final int nd3_more_account_button_left = 2131362131;
	/** 账号管理右边按钮 */
	public static final int nd3_more_account_button_right = 2131362132;
	/** 账号管理提示格式 */
	public static final int nd3_more_account_account_format = 2131362133; 
	/** 账号管理-自动登陆 */
	public static final int nd3_more_account_autologin = 2131362134; 
	/** 账号管理-绑定 */
	public static final int nd3_more_account_bind = 2131362150; 
	/** 账号管理-密码 */
	public static final int nd3_more_account_password = 2131362135; 
	public static final int nd3_more_account_no_set_password = 2131362136; 
	/** 账号管理-其他登陆 */
	public static final int nd3_more_account_other_login = 2131362137;
	/** 账号管理-其他登陆长度可变 */
	public static final int nd3_more_account_other_login_format = 2131362138; 
	/** 账号管理-第三方绑定提示 */
	public static final int nd3_more_account_bind_hasactivity_label = 2131362139;
	/** 账号管理-第三方绑定提示 */
	public static final int nd3_more_account_bind_label = 2131362140;
	/** 账号管理-设置其他登陆提示 */
	public static final int nd3_more_account_set_other_login = 2131362141; 
	/** 账号管理-singa名称 */
	public static final int nd3_more_account_set_other_login_sina = 2131362142; 
	/** 账号管理-绑定成功 */
	public static final int nd3_more_account_set_other_login_success = 2131362143; 
	/** 账号管理-已绑定 */
	public static final int nd3_more_account_set_other_login_binded = 2131362144; 
	/** 账号管理-其他登陆_账户标识 */
	public static final int nd3_more_account_other_login_account_format = 2131362145; 
	public static final int nd3_more_account_other_login_account_format_2 = 2131362146; 
	/** 账号管理-不能绑定 */
	public static final int nd3_more_account_cannot_bind = 2131362147; 
	/** 账号管理-已绑定 */
	public static final int nd3_more_account_has_bind = 2131362148; 
	/** 账号管理-未绑定 */
	public static final int nd3_more_account_not_bind = 2131362149; 
	/**
	 * This is 2131362405, one above nd3_account_login_tip_forget_password (2131362404). Adjacent
	 * ids can belong to fields declared far apart.
	 */
	public static final int nd3_more_account_secret_set =  2131362405; 
	public static final int bn_pay_init_fail = 2131364819;
	public static final int bn_resume_game = 2131364820;
	public static final int card_notice = 2131365192;
	/**
	 * This is 2131364821. bn_pay_failed (2131364815), bn_failed (2131364814) and bn_pay_fail_order
	 * (2131364824) are all different values, so swapping these similar names shows a different
	 * string.
	 */
	public static final int bn_pay_fail = 2131364821;
	public static final int customer_contact_information_mobile_hint = 2131365272;
	public static final int customer_contact_information_qq_hint = 2131365273;
	/**
	 * This is 2131365271, declared after its mobile (2131365272) and qq (2131365273) hints.
	 * feedback_title (2131365268) comes before them in value but after them here.
	 */
	public static final int customer_contact_information_label = 2131365271;
	public static final int feedback_title = 2131365268;
	public static final int feedback_cancel_text = 2131365275;
	public static final int feedback_submit_text = 2131365276;
	
	/**
	 * These five fields go down from 2131365191 to 2131365187.
	 */
	public static final int card_pwd = 2131365191;
	public static final int card_num = 2131365190;
	public static final int face_value = 2131365189;
	public static final int capcha = 2131365188;
	public static final int input_pwd = 2131365187;
	
	public static final int check_sign_failed = 2131365185;
	
	public static final int help_link = 2131365177;
	//游戏点卡
	public static final int game_card_no_input_hint = 2131365254;
	public static final int game_card_password_input_hint = 2131365255;
	public static final int game_card_value_input_hint = 2131365253;
	public static final int game_card_type_label = 2131365252;
	public static final int game_card_remind_text = 2131365256;
	public static final int mobile = 2131365196;

	/**
	 * Below this point fields are grouped by name, not value. The first two are 2131361927 and
	 * 2131361974, and the third jumps to 2131362468.
	 */
	public static final int nd3_achieve_rank = 2131361927;
	public static final int nd3_achievement_title = 2131361974;
	public static final int nd3_ack_app_fail = 2131362468;
	public static final int nd3_activity_action_btn_txt_1 = 2131361996;
	public static final int nd3_activity_action_btn_txt_2 = 2131361997;
	public static final int nd3_activity_dispose = 2131361924;
	public static final int nd3_add_friend_default_request_1 = 2131362302;
	public static final int nd3_add_friend_default_request_2 = 2131362303;
	public static final int nd3_add_friend_default_request_3 = 2131362304;
	public static final int nd3_add_friend_default_request_4 = 2131362305;
	public static final int nd3_add_friend_default_request_5 = 2131362306;
	public static final int nd3_add_friend_default_request_6 = 2131362307;
	public static final int nd3_add_success = 2131362332;
	public static final int nd3_addfriend_hint = 2131362301;
	public static final int nd3_advance_search_friend_title = 2131361950;
	public static final int nd3_age = 2131361964;
	public static final int nd3_age_unit = 2131361951;
	public static final int nd3_agree_friend_request = 2131362327;
	public static final int nd3_apksize_tip = 2131362463;
	public static final int nd3_app_download_confirm = 2131362338;
	public static final int nd3_app_download_progress_1 = 2131362360;
	public static final int nd3_app_download_progress_2 = 2131362361;
	public static final int nd3_app_download_progress_3 = 2131362362;
	public static final int nd3_app_download_title_tip = 2131362337;
	public static final int nd3_app_download_too_big_tip = 2131362340;
	public static final int nd3_app_download_too_big_tip_1 = 2131362341;
	public static final int nd3_app_feedback_input_hide = 2131362344;
	public static final int nd3_app_feedback_input_tip = 2131362345;
	public static final int nd3_app_feedback_service_app = 2131362347;
	public static final int nd3_app_feedback_service_app_1 = 2131362348;
	public static final int nd3_app_feedback_service_phone = 2131362349;
	public static final int nd3_app_feedback_sub_type_1 = 2131362342;
	public static final int nd3_app_feedback_sub_type_2 = 2131362343;
	public static final int nd3_app_feedback_success_tip = 2131362350;
	public static final int nd3_app_feedback_title = 2131362346;
	public static final int nd3_app_name = 2131362249;
	public static final int nd3_auto_login_tip = 2131362469;
	public static final int nd3_balance_not_enough_recharge = 2131362450;
	public static final int nd3_balance_not_enough_recharge_title = 2131362449;
	public static final int nd3_banner_title_format = 2131362371;
	public static final int nd3_bean91 = 2131362439;
	public static final int nd3_bean91_unit = 2131362440;
	public static final int nd3_beyond_pay_max_count = 2131362456;
	public static final int nd3_beyond_pay_max_money = 2131362455;
	public static final int nd3_beyond_pay_max_stock = 2131362457;
	public static final int nd3_bind_account_timeout_tip = 2131362416;
	public static final int nd3_bind_third_account_tip = 2131362407;
	public static final int nd3_bizarre_friend = 2131361932;
	public static final int nd3_blance_not_enough = 2131362242;
	public static final int nd3_blance_not_enough_desc = 2131362247;
	public static final int nd3_blance_not_enough_desc_1 = 2131362248;
	public static final int nd3_call = 2131362373;
	public static final int nd3_call_phone = 2131362372;
	/**
	 * This is 2131361926. cancel near the top is 2131365224, so the prefixed and unprefixed names
	 * do not share a string.
	 */
	public static final int nd3_cancel = 2131361926;
	public static final int nd3_cancel_friend_request = 2131362329;
	public static final int nd3_cancel_share_photo = 2131362401;
	public static final int nd3_category_friend = 2131361920;
	public static final int nd3_category_game = 2131361922;
	/**
	 * At 2131361919 this is the smallest value in the class. With the largest at 2131365278, every
	 * value falls within a span of 3359.
	 */
	public static final int nd3_category_home = 2131361919;
	public static final int nd3_category_message = 2131361921;
	public static final int nd3_category_more = 2131361923;
	public static final int nd3_change_account_tis = 2131362465;
	public static final int nd3_change_account_tis_no_exit = 2131362548;
	public static final int nd3_check_remark = 2131362319;
	public static final int nd3_company = 2131362413;
	public static final int nd3_company_title = 2131362414;
	public static final int nd3_complete = 2131361967;
	/**
	 * nd3_confim_pay (2131362243) and nd3_confrim_pay (2131362534) differ by one letter but have
	 * different values. Use each name exactly as written.
	 */
	public static final int nd3_confim_pay = 2131362243;
	public static final int nd3_confrim_pay = 2131362534;
	public static final int nd3_curren_account = 2131362533;
	public static final int nd3_customer_service = 2131362259;
	public static final int nd3_date = 2131362378;
	public static final int nd3_default_my_emotion = 2131362330;
	public static final int nd3_delete = 2131361925;
	public static final int nd3_delete_friend = 2131362308;
	public static final int nd3_delete_friend_tips = 2131362309;
	public static final int nd3_down_lastversion = 2131362460;
	public static final int nd3_downapp_failure = 2131362339;
	public static final int nd3_downapp_finish_instant = 2131362364;
	public static final int nd3_downapp_install_confirm_title = 2131362365;
	public static final int nd3_edit_mood = 2131361966;
	public static final int nd3_edit_remark = 2131362317;
	public static final int nd3_edit_remark_hint = 2131362318;
	/**
	 * Both values, 2131362179 and 2131362162, are resource ids. The numbers in the names have no
	 * arithmetic tie to them.
	 */
	public static final int nd3_error_code_10000 = 2131362179;
	public static final int nd3_error_code_5000 = 2131362162;
	public static final int nd3_error_newpsw_empty = 2131362160;
	public static final int nd3_error_newpsw_invalid = 2131362161;
	public static final int nd3_error_no_password_code_5000 = 2131362169;
	public static final int nd3_error_no_password_newpsw_invalid = 2131362168;
	public static final int nd3_error_no_password_no_equal = 2131362167;
	public static final int nd3_error_oldpsw_empty = 2131362158;
	public static final int nd3_error_oldpsw_invalid = 2131362159;
	public static final int nd3_error_send_message_content_invalid = 2131362241;
	public static final int nd3_feedback_tel_tip = 2131362403;
	public static final int nd3_friend_count = 2131361934;
	public static final int nd3_friend_main_title = 2131361936;
	public static final int nd3_friend_message_receiver_title = 2131361987;
	public static final int nd3_friend_resources = 2131362313;
	public static final int nd3_friend_resources_ext = 2131362314;
	public static final int nd3_game = 2131361933;
	public static final int nd3_importance_tis = 2131362464;
	public static final int nd3_important_update = 2131362448;
	public static final int nd3_instant = 2131362366;
	public static final int nd3_invite91_desc = 2131362335;
	public static final int nd3_invite_91friend = 2131362229;
	public static final int nd3_invite_all = 2131361991;
	public static final int nd3_invite_flag = 2131361989;
	public static final int nd3_invite_flag_1 = 2131361990;
	public static final int nd3_invite_friend = 2131361931;
	public static final int nd3_invite_friend_choice_beyond_max_tip = 2131362459;
	public static final int nd3_invite_friend_choice_tip = 2131362458;
	public static final int nd3_invite_null_tisp = 2131362400;
	public static final int nd3_invite_sina_microblog_friend_title = 2131361992;
	public static final int nd3_invite_sina_tisp = 2131362399;
	public static final int nd3_invite_sinafriend = 2131362230;
	public static final int nd3_invite_success = 2131362467;
	public static final int nd3_invite_thirdplatform_friend = 2131362316;
	public static final int nd3_is_update_now = 2131362461;
	public static final int nd3_list_item_loading = 2131361939;
	public static final int nd3_list_item_loading_fail = 2131361940;
	public static final int nd3_list_view_more_record = 2131361944;
	public static final int nd3_loaddown = 2131362462;
	public static final int nd3_local_album = 2131362127;
	public static final int nd3_may_know_person = 2131361938;
	public static final int nd3_message_refresh = 2131361935;
	public static final int nd3_month = 2131362377;
	public static final int nd3_mood_hint = 2131361965;
	/**
	 * This field is 2131362254. Its name breaks the name grouping around it, between nd3_mood_hint
	 * and nd3_more_bind_check_button_right.
	 */
	public static final int nd3_91dou_recharge = 2131362254;
	public static final int nd3_more_bind_check_button_right = 2131362170;
	public static final int nd3_more_bind_other_platform_fail = 2131362171;
	public static final int nd3_more_consume_detail_button_left = 2131362217;
	public static final int nd3_more_consume_detail_button_right = 2131362218;
	public static final int nd3_more_consume_detail_item_app = 2131362221;
	public static final int nd3_more_consume_detail_item_date = 2131362220;
	public static final int nd3_more_consume_detail_item_money = 2131362224;
	public static final int nd3_more_consume_detail_item_number = 2131362223;
	public static final int nd3_more_consume_detail_item_order = 2131362219;
	public static final int nd3_more_consume_detail_item_product = 2131362222;
	public static final int nd3_more_consume_detail_title = 2131362216;
	public static final int nd3_more_consumes_button_left = 2131362210;
	public static final int nd3_more_consumes_button_right = 2131362211;
	public static final int nd3_more_consumes_item_number = 2131362213;
	public static final int nd3_more_consumes_item_title = 2131362212;
	public static final int nd3_more_consumes_more = 2131362215;
	public static final int nd3_more_consumes_no_consume_tip = 2131362214;
	public static final int nd3_more_consumes_title = 2131362209;
	public static final int nd3_more_info_add_portrait = 2131362102;
	public static final int nd3_more_info_button_left = 2131362100;
	public static final int nd3_more_info_button_right = 2131362101;
	public static final int nd3_more_info_edit_portrait = 2131362103;
	/**
	 * As with nd3_error_code_*, the numbers in these two names are part of the name only. The ids
	 * are 2131362126 and 2131362123.
	 */
	public static final int nd3_more_info_error_code_12000 = 2131362126;
	public static final int nd3_more_info_error_code_8000 = 2131362123;
	public static final int nd3_more_info_error_nickname_empty = 2131362120;
	public static final int nd3_more_info_error_realname_empty = 2131362121;
	public static final int nd3_more_info_error_realname_invalid = 2131362122;
	public static final int nd3_more_info_hint_address = 2131362113;
	public static final int nd3_more_info_hint_date = 2131362111;
	public static final int nd3_more_info_hint_nickname = 2131362107;
	public static final int nd3_more_info_hint_real_name = 2131362105;
	public static final int nd3_more_info_hint_sex = 2131362109;
	public static final int nd3_more_info_photo_add = 2131362402;
	public static final int nd3_more_info_portrait_add = 2131362124;
	public static final int nd3_more_info_portrait_cancel = 2131362116;
	public static final int nd3_more_info_portrait_capture = 2131362114;
/**
 * Each field is an Android string resource identifier, to be passed to calls such as
 * Context.getString or TextView.setText(int). A number only means something against the resource
 * table packaged with the same build, so an identifier cannot be kept, stored or sent outside the
 * app and expected to resolve later. Each constant is a compile-time static final int, so Java
 * copies its value into every class that reads it. If a number here changes, every class using it
 * must be recompiled too, or it keeps looking up the old identifier.
 */
    /**
     * The values follow Android's 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry
     * index. For example, 2131362125 is 0x7F0A014D, which gives package 0x7F, type 0x0A and entry
     * 0x014D (333). Every constant in this class carries the same 0x7F0A prefix, so the entries
     * differ only in the low 16 bits.
     */
    public static final int nd3_more_info_portrait_edit = 2131362125;
    public static final int nd3_more_info_portrait_gallery = 2131362115;
    public static final int nd3_more_info_sex_female = 2131362118;
    public static final int nd3_more_info_sex_male = 2131362117;
    public static final int nd3_more_info_sex_secret = 2131362119;
    public static final int nd3_more_info_tip_address = 2131362112;
    public static final int nd3_more_info_tip_date = 2131362110;
    public static final int nd3_more_info_tip_nickname = 2131362106;
    public static final int nd3_more_info_tip_real_name = 2131362104;
    public static final int nd3_more_info_tip_sex = 2131362108;
    public static final int nd3_more_info_title = 2131362099;
    /**
     * Fields are ordered by name, not by value, so neighbouring lines are not neighbouring
     * identifiers. This one is 2131362410, while the lines around it sit near 2131362093. Do not
     * infer one field's value from its neighbours, and do not renumber a block to make it look
     * contiguous.
     */
    public static final int nd3_more_more_about = 2131362410;
    public static final int nd3_more_more_account = 2131362094;
    public static final int nd3_more_more_info = 2131362093;
    public static final int nd3_more_more_logout = 2131362098;
    public static final int nd3_more_more_permission = 2131362095;
    public static final int nd3_more_more_recharge = 2131362096;
    public static final int nd3_more_more_records = 2131362097;
    public static final int nd3_more_more_title = 2131362092;
    public static final int nd3_more_no_password_password = 2131362164;
    public static final int nd3_more_no_password_password_again = 2131362165;
    public static final int nd3_more_no_password_password_content = 2131362166;
    public static final int nd3_more_no_password_title = 2131362163;
    public static final int nd3_more_password_button_left = 2131362152;
    public static final int nd3_more_password_button_right = 2131362153;
    public static final int nd3_more_password_hint_new = 2131362157;
    public static final int nd3_more_password_hint_old = 2131362155;
    public static final int nd3_more_password_tip_new = 2131362156;
    public static final int nd3_more_password_tip_old = 2131362154;
    public static final int nd3_more_password_title = 2131362151;
    public static final int nd3_more_permission_button_left = 2131362173;
    public static final int nd3_more_permission_button_right = 2131362174;
    public static final int nd3_more_permission_check = 2131362176;
    public static final int nd3_more_permission_no = 2131362178;
    public static final int nd3_more_permission_title = 2131362172;
    public static final int nd3_more_permission_yes = 2131362177;
    public static final int nd3_more_recharge_detail_button_left = 2131362203;
    public static final int nd3_more_recharge_detail_button_right = 2131362204;
    public static final int nd3_more_recharge_detail_item_date = 2131362206;
    public static final int nd3_more_recharge_detail_item_money = 2131362208;
    public static final int nd3_more_recharge_detail_item_order = 2131362205;
    public static final int nd3_more_recharge_detail_item_type = 2131362207;
    public static final int nd3_more_recharge_detail_title = 2131362202;
    public static final int nd3_more_recharges_button_left = 2131362192;
    public static final int nd3_more_recharges_button_right = 2131362193;
    public static final int nd3_more_recharges_item_number = 2131362195;
    public static final int nd3_more_recharges_item_title = 2131362194;
    public static final int nd3_more_recharges_item_unit = 2131362196;
    public static final int nd3_more_recharges_month_cancel = 2131362197;
    public static final int nd3_more_recharges_month_complete = 2131362198;
    /**
     * Names ending in _format or _fmt are only names. Nothing in this class records how many
     * arguments the matching string takes, so any caller that formats it must be checked against
     * the string resource itself.
     */
    public static final int nd3_more_recharges_month_records_view_by_format = 2131362199;
    public static final int nd3_more_recharges_more = 2131362201;
    public static final int nd3_more_recharges_no_recharge_tip = 2131362200;
    public static final int nd3_more_recharges_title = 2131362191;
    public static final int nd3_more_records_button_left = 2131362187;
    public static final int nd3_more_records_button_right = 2131362188;
    public static final int nd3_more_records_consumes = 2131362190;
    public static final int nd3_more_records_recharges = 2131362189;
    public static final int nd3_more_records_title = 2131362186;
    public static final int nd3_my_friend_title = 2131361973;
    public static final int nd3_my_message_send = 2131361984;
    public static final int nd3_my_message_title = 2131361982;
    public static final int nd3_my_msge = 2131362233;
    public static final int nd3_neet_91beans = 2131362251;
    public static final int nd3_network_error_content = 2131362326;
    public static final int nd3_network_error_title = 2131362325;
    public static final int nd3_new_message = 2131362240;
    public static final int nd3_new_message_tip = 2131362406;
    public static final int nd3_nickname_null = 2131362041;
    public static final int nd3_no_achievement_tip = 2131361975;
    public static final int nd3_no_constrait_tip = 2131361954;
    public static final int nd3_no_fangle_tip = 2131361953;
    public static final int nd3_no_friend_tip = 2131361993;
    public static final int nd3_no_invite_91_friend = 2131361956;
    public static final int nd3_no_invite_sina_friend = 2131361957;
    public static final int nd3_no_leaderboard_tip = 2131361981;
    public static final int nd3_no_may_known_person_tip = 2131361941;
    public static final int nd3_no_message_tip = 2131361959;
    public static final int nd3_no_my_friend = 2131361955;
    public static final int nd3_no_my_message_tip = 2131361985;
    public static final int nd3_no_myfriend_tip = 2131361943;
    public static final int nd3_no_rank_category_tip = 2131361977;
    public static final int nd3_no_rank_current = 2131361952;
    public static final int nd3_no_sys_message_tip = 2131361986;
    public static final int nd3_no_ta_app_tip = 2131361995;
    public static final int nd3_no_ta_friend_tip = 2131361994;
    public static final int nd3_no_user_info_tip = 2131361958;
    public static final int nd3_no_who_play_tip = 2131361942;
    public static final int nd3_normal_search_friend_btn_txt = 2131361960;
    public static final int nd3_normal_search_friend_title = 2131361947;
    public static final int nd3_normal_search_friend_title_1 = 2131361948;
    public static final int nd3_normal_search_friend_title_2 = 2131361949;
    public static final int nd3_notify = 2131362445;
    public static final int nd3_null_account = 2131362322;
    public static final int nd3_null_msg = 2131362236;
    public static final int nd3_null_password = 2131362323;
    public static final int nd3_other_rank_content_fmt = 2131361980;
    public static final int nd3_passw_desc = 2131362257;
    public static final int nd3_password_check = 2131362040;
    public static final int nd3_password_null = 2131362016;
    public static final int nd3_pay_after_recharged = 2131362253;
    public static final int nd3_pay_button_back = 2131362271;
    public static final int nd3_pay_button_bean_recharge = 2131362276;
    public static final int nd3_pay_button_buy = 2131362272;
    public static final int nd3_pay_button_next = 2131362273;
    public static final int nd3_pay_button_recharge = 2131362442;
    public static final int nd3_pay_button_send = 2131362274;
    public static final int nd3_pay_button_view_consumes = 2131362275;
    public static final int nd3_pay_cancel = 2131362246;
    public static final int nd3_pay_cannot_pay_by_friend = 2131362281;
    public static final int nd3_pay_check_check_password_fail = 2131362454;
    public static final int nd3_pay_check_set_password = 2131362452;
    public static final int nd3_pay_check_set_password_empty = 2131362453;
    public static final int nd3_pay_fail = 2131362245;
    public static final int nd3_pay_failure_tips = 2131362265;
    public static final int nd3_pay_friend_empty = 2131362298;
    public static final int nd3_pay_hint_pay_for_another = 2131362277;
    public static final int nd3_pay_hint_pay_for_another_fail = 2131362279;
    public static final int nd3_pay_hint_pay_for_another_success = 2131362278;
    public static final int nd3_pay_label_app = 2131362283;
    public static final int nd3_pay_label_auto_buy = 2131362288;
    public static final int nd3_pay_label_buy_success = 2131362292;
    public static final int nd3_pay_label_check_pay_no_password = 2131362295;
    public static final int nd3_pay_label_check_pay_password = 2131362294;
    public static final int nd3_pay_label_count = 2131362285;
    public static final int nd3_pay_label_current_balance = 2131362280;
    public static final int nd3_pay_label_money = 2131362286;
    public static final int nd3_pay_label_pay_by_friend = 2131362289;
    public static final int nd3_pay_label_pay_content = 2131362297;
    public static final int nd3_pay_label_pay_title = 2131362296;
    public static final int nd3_pay_label_product = 2131362284;
    public static final int nd3_pay_label_service_format = 2131362290;
    public static final int nd3_pay_label_service_format_2 = 2131362291;
    public static final int nd3_pay_label_view_consumes = 2131362293;
    public static final int nd3_pay_pass_exit = 2131362535;
    public static final int nd3_pay_password_null = 2131362017;
    public static final int nd3_pay_pay_by_friend = 2131362282;
    public static final int nd3_pay_product_count = 2131362263;
    public static final int nd3_pay_recharge = 2131362252;
    public static final int nd3_pay_reguid_tips = 2131362264;
    public static final int nd3_pay_success = 2131362244;
    public static final int nd3_pay_timeout_tips = 2131362266;
    public static final int nd3_pay_title_balance_not_enough = 2131362269;
    public static final int nd3_pay_title_buy = 2131362267;
    public static final int nd3_pay_title_buy_success = 2131362268;
    public static final int nd3_pay_title_pay_for_another = 2131362270;
    public static final int nd3_pay_value_current_balance_91_format = 2131362444;
    public static final int nd3_pay_value_current_balance_format = 2131362441;
    public static final int nd3_pay_value_current_balance_virtual_format = 2131362443;
    public static final int nd3_pay_value_money_format = 2131362287;
    public static final int nd3_person_info = 2131362227;
    public static final int nd3_phone_code_empty = 2131362046;
    public static final int nd3_phone_code_error = 2131362047;
    public static final int nd3_phone_code_timeout = 2131362048;
    public static final int nd3_phone_phone_empty = 2131362042;
    public static final int nd3_phone_phone_invalid = 2131362043;
    public static final int nd3_phone_pwd_empty = 2131362044;
    public static final int nd3_phone_pwd_invalid = 2131362045;
    public static final int nd3_product_name = 2131362250;
    public static final int nd3_products_list = 2131362255;
    public static final int nd3_pz = 2131362128;
    public static final int nd3_rank_category_title = 2131361976;
    public static final int nd3_rank_share_btn_txt = 2131361978;
    public static final int nd3_ranking = 2131361928;
    public static final int nd3_receiver = 2131362237;
    public static final int nd3_receiver_null = 2131362312;
    public static final int nd3_refuse = 2131362334;
    public static final int nd3_refuse_friend_request = 2131362328;
    public static final int nd3_remarks = 2131362228;
    public static final int nd3_request_serial_fail = 2131362451;
    public static final int nd3_restart = 2131362466;
    public static final int nd3_return_str = 2131362129;
    public static final int nd3_sdk_error_account_has_exist = 2131361811;
    public static final int nd3_sdk_error_account_invalid = 2131361804;
    public static final int nd3_sdk_error_account_not_exist = 2131361807;
    public static final int nd3_sdk_error_account_password_error = 2131361808;
    public static final int nd3_sdk_error_achive_unexist = 2131361877;
    public static final int nd3_sdk_error_act_unpermisstion_access = 2131361865;
    public static final int nd3_sdk_error_activity_type_invalid = 2131361852;
    public static final int nd3_sdk_error_already_be_your_friend = 2131361848;
    public static final int nd3_sdk_error_app_id_invalid = 2131361851;
    public static final int nd3_sdk_error_app_key_invalid = 2131361800;
    public static final int nd3_sdk_error_app_not_exist = 2131361829;
    public static final int nd3_sdk_error_app_unpass_checked = 2131361864;
    public static final int nd3_sdk_error_arrive_max_friend_num = 2131361850;
    public static final int nd3_sdk_error_balance_not_enough = 2131361836;
    public static final int nd3_sdk_error_binded_91account = 2131361886;
    public static final int nd3_sdk_error_binded_other_91account = 2131361885;
    public static final int nd3_sdk_error_binded_thirdplatform = 2131361884;
    public static final int nd3_sdk_error_can_not_send_msg_to_self = 2131361856;
    public static final int nd3_sdk_error_cancel = 2131361867;
    public static final int nd3_sdk_error_cancel_pay = 2131361873;
    public static final int nd3_sdk_error_client_app_id_invalid = 2131361798;
    public static final int nd3_sdk_error_client_tag = 2131361857;
    public static final int nd3_sdk_error_content_length_invalid = 2131361854;
    public static final int nd3_sdk_error_custom_tag_arg_not_enough = 2131361860;
    public static final int nd3_sdk_error_custom_tag_arg_not_invalid = 2131361861;
    public static final int nd3_sdk_error_emotion_content_invalid = 2131361823;
    public static final int nd3_sdk_error_emotion_length_too_long = 2131361822;
    public static final int nd3_sdk_error_feedback_id_invalid = 2131361862;
    public static final int nd3_sdk_error_friend_not_exist = 2131361846;
    public static final int nd3_sdk_error_has_not_login = 2131361803;
    public static final int nd3_sdk_error_has_set_phone_num = 2131361817;
    public static final int nd3_sdk_error_icon_not_changed = 2131361830;
    public static final int nd3_sdk_error_icon_unexist = 2131361869;
    public static final int nd3_sdk_error_ignore_upload = 2131361866;
    public static final int nd3_sdk_error_image_data_invalid = 2131361826;
    public static final int nd3_sdk_error_image_size_too_large = 2131361825;
    public static final int nd3_sdk_error_invalid_command_tag = 2131361858;
    public static final int nd3_sdk_error_invalid_content_tag = 2131361859;
    public static final int nd3_sdk_error_leadbroad_list_unexist = 2131361875;
    public static final int nd3_sdk_error_leadbroad_unexist = 2131361874;
    public static final int nd3_sdk_error_login_fail = 2131361806;
    public static final int nd3_sdk_error_miss_third_login_info = 2131361887;
    public static final int nd3_sdk_error_mode_param_invalid = 2131361871;
    public static final int nd3_sdk_error_modeid_invalid = 2131361870;
    public static final int nd3_sdk_error_msg_not_exist = 2131361853;
    public static final int nd3_sdk_error_network_error = 2131361799;
    public static final int nd3_sdk_error_network_fail = 2131361794;
    public static final int nd3_sdk_error_new_password_invalid = 2131361814;
    public static final int nd3_sdk_error_nickname_invalid = 2131361813;
    public static final int nd3_sdk_error_no_custom_app_icon = 2131361831;
    public static final int nd3_sdk_error_no_custom_photo = 2131361828;
    public static final int nd3_sdk_error_no_phone_num = 2131361841;
    public static final int nd3_sdk_error_no_sim = 2131361801;
    public static final int nd3_sdk_error_nonfriend = 2131361882;
    public static final int nd3_sdk_error_nonfriend_thirdaccount = 2131361883;
    public static final int nd3_sdk_error_not_allowed_to_be_added = 2131361847;
    public static final int nd3_sdk_error_not_allowed_to_send_msg = 2131361855;
    /**
     * This is the lowest value in the class, 2131361792 = 0x7F0A0000, which is entry index 0 of
     * the type. The lowest value is not the first field, because fields are ordered by name.
     */
    public static final int nd3_sdk_error_not_found = 2131361792;
    public static final int nd3_sdk_error_note_length_invalid = 2131361849;
    public static final int nd3_sdk_error_old_password_error = 2131361816;
    public static final int nd3_sdk_error_old_password_invalid = 2131361815;
    public static final int nd3_sdk_error_order_serial_duplicate = 2131361837;
    public static final int nd3_sdk_error_package_invalid = 2131361795;
    public static final int nd3_sdk_error_page_required_not_valid = 2131361838;
    /**
     * Two related names do not imply adjacent or ordered values. This field is 2131361797 while
     * nd3_sdk_error_param_invalid is 2131361868. Map an error to its text by the field name, never
     * by arithmetic on the number.
     */
    public static final int nd3_sdk_error_param = 2131361797;
    public static final int nd3_sdk_error_param_invalid = 2131361868;
    public static final int nd3_sdk_error_password_invalid = 2131361805;
    public static final int nd3_sdk_error_pay_account_not_actived = 2131361833;
    public static final int nd3_sdk_error_pay_failure = 2131361872;
    public static final int nd3_sdk_error_pay_password_error = 2131361832;
    public static final int nd3_sdk_error_pay_password_not_set = 2131361834;
    public static final int nd3_sdk_error_pay_password_not_verify = 2131361835;
    public static final int nd3_sdk_error_permission_not_enough = 2131361824;
    public static final int nd3_sdk_error_phone_has_registed = 2131361818;
    public static final int nd3_sdk_error_phone_send_repeated = 2131361819;
    public static final int nd3_sdk_error_phone_verify_code_invalid = 2131361820;
    public static final int nd3_sdk_error_photo_not_changed = 2131361827;
    public static final int nd3_sdk_error_recharge_card_number_error = 2131361842;
    public static final int nd3_sdk_error_recharge_card_password_error = 2131361843;
    public static final int nd3_sdk_error_recharge_card_type_not_support = 2131361844;
    public static final int nd3_sdk_error_recharge_money_invalid = 2131361839;
    public static final int nd3_sdk_error_regist_fail = 2131361810;
    public static final int nd3_sdk_error_repeat_share_content = 2131361879;
    public static final int nd3_sdk_error_server_return_error = 2131361802;
    public static final int nd3_sdk_error_sessionid_invalid = 2131361796;
    public static final int nd3_sdk_error_sms_recharge_account_invalid = 2131361840;
    public static final int nd3_sdk_error_substitue_uncurrent_user = 2131361881;
    public static final int nd3_sdk_error_third_bind_91acc_exception = 2131361889;
    public static final int nd3_sdk_error_too_much_account_logined = 2131361863;
    public static final int nd3_sdk_error_too_much_account_registed = 2131361809;
    public static final int nd3_sdk_error_true_name_invalid = 2131361821;
    public static final int nd3_sdk_error_unabled_check_thirdacc_password = 2131361888;
    public static final int nd3_sdk_error_unbind_thirdaccount = 2131361878;
    public static final int nd3_sdk_error_unexist_order = 2131361880;
    public static final int nd3_sdk_error_unknown = 2131361793;
    public static final int nd3_sdk_error_unplay_friend = 2131361876;
    public static final int nd3_sdk_error_user_not_exist = 2131361845;
    public static final int nd3_sdk_error_verify_account_fail = 2131361812;
    public static final int nd3_sdkcompany = 2131362415;
    public static final int nd3_sdkname = 2131362411;
    public static final int nd3_search_friend_no_data_txt = 2131361961;
    public static final int nd3_search_input_tips = 2131362375;
    public static final int nd3_searchfriend_item2_str = 2131362299;
    public static final int nd3_searchfriend_item3_str = 2131362300;
    public static final int nd3_secret = 2131362331;
    public static final int nd3_self_rank_content_fmt = 2131361979;
    public static final int nd3_send = 2131362234;
    public static final int nd3_send_message_sendhint_str = 2131362238;
    public static final int nd3_send_sms_failure = 2131362225;
    public static final int nd3_send_sms_success = 2131362226;
    public static final int nd3_send_success = 2131362235;
    public static final int nd3_sendmsge = 2131362310;
    public static final int nd3_sendmsge_tisp = 2131362311;
    public static final int nd3_set_91beans_passw = 2131362256;
    public static final int nd3_share_failure = 2131362321;
    public static final int nd3_share_item_name = 2131362408;
    public static final int nd3_share_my_achieve = 2131362091;
    public static final int nd3_share_success = 2131362320;
    public static final int nd3_share_to = 2131362351;
    public static final int nd3_shopping = 2131362258;
    public static final int nd3_show_bbs_detail = 2131361929;
    public static final int nd3_show_consum_records = 2131362261;
    public static final int nd3_show_player = 2131361930;
    public static final int nd3_sina = 2131362324;
    public static final int nd3_sina_account = 2131362231;
    public static final int nd3_sina_password = 2131362232;
    public static final int nd3_stranger_add_friend = 2131361988;
    public static final int nd3_submit = 2131361969;
    public static final int nd3_submit_success = 2131361968;
    public static final int nd3_success_shopping = 2131362260;
    public static final int nd3_sys_message_title = 2131361983;
    public static final int nd3_ta_activity_title = 2131361970;
    public static final int nd3_ta_activity_title_1 = 2131361971;
    public static final int nd3_ta_app_title = 2131361962;
    public static final int nd3_ta_app_title_1 = 2131361963;
    public static final int nd3_ta_friend_title = 2131361945;
    public static final int nd3_ta_friend_title_1 = 2131361946;
    public static final int nd3_tips = 2131362374;
    public static final int nd3_topbar_ret = 2131361937;
    public static final int nd3_unbind_account_tip = 2131362409;
    public static final int nd3_unmounted_sdcard = 2131362336;
    public static final int nd3_update_now = 2131362447;
    public static final int nd3_update_tip = 2131362446;
    public static final int nd3_use_other_account = 2131362014;
    public static final int nd3_version = 2131362412;
    public static final int nd3_version_download_progress = 2131362369;
    public static final int nd3_version_download_progress_2 = 2131362370;
    public static final int nd3_version_force_91helper = 2131362353;
    /**
     * The _2 variant here has a lower value (2131362352) than the name without a suffix
     * (2131362353), and the same holds in the other version_* pairs. A suffix says nothing about
     * which identifier is larger.
     */
    public static final int nd3_version_force_91helper_2 = 2131362352;
    public static final int nd3_version_force_normal = 2131362355;
    public static final int nd3_version_force_normal_2 = 2131362354;
    public static final int nd3_version_intro_91helper = 2131362357;
    public static final int nd3_version_intro_91helper_2 = 2131362356;
    public static final int nd3_version_intro_normal = 2131362359;
    public static final int nd3_version_intro_normal_2 = 2131362358;
    public static final int nd3_version_update_download_percent = 2131362363;
    public static final int nd3_version_update_loaded = 2131362367;
    public static final int nd3_version_update_loading = 2131362368;
    public static final int nd3_view_resources = 2131362315;
    public static final int nd3_wait_check = 2131362333;
    public static final int nd3_who_play_title = 2131361972;
    public static final int nd3_year = 2131362376;
    public static final int nd3_yes = 2131362262;
    public static final int nd_account_bind_tips = 2131362488;
    public static final int nd_account_manage_title = 2131362553;
    public static final int nd_balance_pre = 2131362438;
    public static final int nd_bankunion_request = 2131362551;
    /**
     * This is the highest value in the class, 2131362553 = 0x7F0A02F9, entry index 761. Every
     * value in this class is distinct, so a switch over these constants cannot get a duplicate
     * case label from them. Adding a field with a value already used by another would make two
     * names resolve to one string.
     */
    public static final int nd_bankunion_request_fail = 2131362552;
/**
 * Holds the integer IDs of the string resources used through Android's Resources.getString and
 * similar calls. Each value must equal the ID that the packaged resource table assigns to the
 * string of the same name. If a value drifts, the lookup returns a different string or throws
 * Resources.NotFoundException at runtime rather than failing at build time.
 */
	/**
	 * Every value here follows the standard Android 0xPPTTEEEE layout: package byte, type byte,
	 * then a 16-bit entry index. For example, 2131362478 is 0x7F0A02AE: package 0x7F (the app
	 * itself), type 0x0A, entry 0x02AE = 686. All values in this class share the 0x7F0A prefix, so
	 * they must stay within 2130706432 to 2130771967 (0x7F0A0000 to 0x7F0AFFFF).
	 */
	public static final int nd_bind_phone_number_bind = 2131362478;
    public static final int nd_bind_phone_number_wait_format = 2131362477;
    public static final int nd_bind_phone_number_gain_code = 2131362476;
    public static final int nd_bind_phone_number_enter_code_tip = 2131362475;
    public static final int nd_bind_phone_number_enter_number_tip = 2131362474;
    public static final int nd_bind_phone_desc_title = 2131362473;
    public static final int nd_bind_phone_unactivity_desc = 2131362472;
    public static final int nd_bind_phone_unactivity_tip = 2131362471;
    public static final int nd_bind_phone_title = 2131362470;
	/**
	 * The fields are grouped by feature, not sorted by ID. This value is higher than the
	 * bind-phone fields above it. The order of declarations has no effect, so a new field can go
	 * in any group as long as its value matches the resource table.
	 */
	public static final int nd_bind_phone_number_error_invalid_number = 2131362480;
    public static final int nd_bind_phone_number_error_empty_number = 2131362479;
    public static final int nd_bind_phone_number_error_empty_code = 2131362481;
    public static final int nd_bind_phone_number_success = 2131362482;
    public static final int nd_bind_phone_number_join = 2131362483;
    public static final int nd_bind_phone_number_leave = 2131362484;
    public static final int nd_bind_phone_reason = 2131362485;
    public static final int nd_bind_phone_reason1 = 2131362486;
    public static final int nd_bind_phone_reason2 = 2131362487;
    public static final int nd_service_phone = 2131362489;
    public static final int nd_sms_had_send_tip = 2131362490;
    public static final int nd_bind_phone_failure = 2131362491;
    public static final int nd_bind_phone_result_success_format = 2131362492;
    public static final int nd_bind_phone_lottery = 2131362493;
    public static final int nd_bind_phone_result_tips = 2131362494;
    public static final int nd_bind_phone_result_tips1 = 2131362495;
    public static final int nd_bind_phone_result_tips2 = 2131362496;
    public static final int nd_bind_phone_result_tips3 = 2131362497;
    public static final int nd_bind_phone_result_confirm = 2131362498;
    public static final int nd_bind_phone_result_format_2 = 2131362499;
    /**
     * The bind-phone, button, soft-promotion, feedback, account and password groups have gaps in
     * their IDs, such as 2131362533 to 2131362535 and 2131362548. A gap number may still belong to
     * a resource not listed here, so picking an unused-looking number is only correct if the
     * resource table agrees.
     */
    public static final int nd_bind_phone_account_tips = 2131362550;
    public static final int nd_btn_back = 2131362554;
    public static final int nd_btn_edit = 2131362555;
    public static final int nd_btn_complete = 2131362556;
    public static final int nd_btn_login = 2131362557;
    public static final int nd_btn_delete = 2131362558;
    public static final int nd_softpromotion_title = 2131362559;
    public static final int nd_softpromotion_download = 2131362560;
    public static final int nd_softpromotion_none = 2131362561;
    public static final int nd_softpromotion_fail = 2131362562;
    public static final int nd_softpromotion_download_url_start = 2131362563;
    public static final int nd_softpromotion_download_url_fail = 2131362564;
    public static final int nd_softpromotion_download_fail = 2131362565;
    public static final int nd_softpromotion_download_now = 2131362566;
    public static final int nd_softpromotion_download_start = 2131362567;
    public static final int nd_softpromotion_download_finish = 2131362568;
    public static final int nd_clear = 2131362549;
    public static final int nd_exit_program = 2131362547;
    public static final int nd_detail = 2131362602;
    public static final int nd_confirm_install_hint = 2131362603;
    public static final int nd_confirm_install = 2131362604;
    public static final int nd_gcsdk_pausepage_title = 2131362605;
    public static final int nd_gcsdk_pausepage_default_text = 2131362606;
    public static final int nd_gcsdk_exitpage_recently_play = 2131362607;
    public static final int nd_gcsdk_exitpage_exit_title = 2131362608;
    public static final int nd_gcsdk_exitpage_project_title = 2131362609;
    public static final int nd_gcsdk_exitpage_project_btn = 2131362610;
    public static final int nd_gcsdk_exitpage_exit_btn = 2131362611;
    public static final int nd_gcsdk_version_update_tips = 2131362612;
    public static final int nd_gcsdk_version_check_fail_title = 2131362613;
    public static final int nd_gcsdk_version_check_fail_message = 2131362614;
    public static final int nd_gcsdk_version_check_fail_ok = 2131362615;
    public static final int nd_gcsdk_enter_sdk_gamecenter_download = 2131362616;
    public static final int nd_gcsdk_floating_view_msg = 2131362617;
    public static final int nd_gcsdk_floating_view_forum = 2131362618;
    public static final int nd_gcsdk_floating_view_feedback = 2131362619;
    public static final int nd_gcsdk_floating_view_gamecenter = 2131362620;
    public static final int nd_gcsdk_floating_view_more = 2131362621;
    public static final int nd_gcsdk_floating_view_no_login = 2131362622;
    public static final int nd_gcsdk_web_title = 2131362623;
 
    /**
     * The feedback IDs run from 2131362569 to 2131362601 but are not declared in that order. For
     * example, nd_feedback_title (…569) is declared after nd_feedback_reply (…570).
     */
    public static final int nd_feedback_reply = 2131362570;
    public static final int nd_feedback_title = 2131362569;
    public static final int nd_feedback_reply_0 = 2131362571;
    public static final int nd_feedback_i_fb = 2131362572;
    public static final int nd_feedback_choose_problem_type = 2131362573;
    public static final int nd_star = 2131362574;
    public static final int nd_feedback_problem = 2131362575;
    public static final int nd_feedback_input_tip = 2131362576;
    public static final int nd_feedback_input_count = 2131362577;
    public static final int nd_feedback_phoneno = 2131362578;
    public static final int nd_feedback_service_phone = 2131362579;
    public static final int nd_feedback_service_time = 2131362580;
    public static final int nd_feedback_reply1 = 2131362581;
    public static final int nd_feedback_reply2 = 2131362582;
    public static final int nd_feedback_reply3 = 2131362583;
    public static final int nd_feedback_reply4 = 2131362584;
    public static final int nd_feedback_reply5 = 2131362585;
    public static final int nd_feedback_reply6 = 2131362586;
    public static final int nd_feedback_reply7 = 2131362587;
    public static final int nd_feedback_reply8 = 2131362588;
    public static final int nd_feedback_phoneno1 = 2131362589;
    public static final int nd_feedback_faq = 2131362590;
    public static final int nd_feedback_my_fb = 2131362591;
    public static final int nd_feedback_status0 = 2131362592;
    public static final int nd_feedback_status1 = 2131362593;
    public static final int nd_feedback_status2 = 2131362594;
    public static final int nd_feedback_tips0 = 2131362595;
    public static final int nd_feedback_tips1 = 2131362596;
    public static final int nd_feedback_tips2 = 2131362597;
    public static final int nd_feedback_tips3 = 2131362598;
    public static final int nd_feedback_tips4 = 2131362599;
    public static final int nd_feedback_tips5 = 2131362600;
    public static final int nd_feedback_tips6 = 2131362601;

    public static final int nd_has_account = 2131362544;
    public static final int nd_guest_regist = 2131362543;
    public static final int nd_guest_official_tips1 = 2131362542;
    public static final int nd_guest_official_tips0 = 2131362541;
    public static final int nd_guest_official_tips = 2131362540;
    public static final int nd_share_concernedmicblog_success = 2131362539;
    public static final int nd_share_concernedmicblog = 2131362538;
    public static final int nd_share_concernedmicblog_tips = 2131362537;
    public static final int nd_pay_success_tips = 2131362536;
    public static final int nd_guest_regist_tips = 2131362545;
    public static final int nd_switch_account = 2131362546;
    public static final int nd_set_password_submit = 2131362532;
    public static final int nd_set_password_password_again = 2131362531;
    public static final int nd_set_password_password_hint = 2131362530;
    public static final int nd_set_password_password = 2131362529;
    public static final int nd_set_password_title = 2131362528;
    public static final int nd_find_password_botton_tips = 2131362527;
    public static final int nd_find_password_reset_success = 2131362526;
    public static final int nd_find_password_error_not_match = 2131362525;
    public static final int nd_find_password_error_timeout_code = 2131362524;
    public static final int nd_find_password_error_invalid_code = 2131362523;
    public static final int nd_find_password_error_empty_code = 2131362522;
    public static final int nd_find_password_error_invalid_number = 2131362521;
    public static final int nd_find_password_error_empty_number = 2131362520;
    public static final int nd_find_password_error_empty_account = 2131362519;
    public static final int nd_find_password_confirm = 2131362518;
    public static final int nd_find_password_wait_format = 2131362517;
    public static final int nd_find_password_later = 2131362516;
    public static final int nd_find_password_gain_code = 2131362515;
    public static final int nd_find_password_enter_code_tip = 2131362514;
    public static final int nd_find_password_enter_number_tip = 2131362513;
    public static final int nd_find_password_enter_account_tip = 2131362512;
    public static final int nd_find_password_title = 2131362511;
    public static final int nd_find_password_no_bind_tips = 2131362510;
    public static final int nd_find_password_tips = 2131362509;
   
    public static final int nd_unbind_phone_tips = 2131362508;
    public static final int nd_unbind_phone_result_success_format = 2131362507;
    public static final int nd_unbind_phone_number_error_empty_code = 2131362506;
    public static final int nd_unbind_phone_number_error_invalid_number = 2131362505;
    public static final int nd_unbind_phone_number_error_empty_number = 2131362504;
    public static final int nd_unbind_phone_number_bind = 2131362503;
    public static final int nd_unbind_phone_number_enter_number_tip = 2131362502;
    public static final int nd_unbind_phone_number_wait_format = 2131362501;
    public static final int nd_unbind_phone_number_title = 2131362500;
    /**
     * This group jumps to IDs around 2131364700 to 2131364800 (entry index near 0x0BB0 = 2992).
     * These resources sit far from the nd_ groups in the same type block, and each value still has
     * to match its own name in the table.
     */
    public static final int self_check = 2131364784;
    public static final int real_name_reg_bg_visible_tip = 2131364777;
    public static final int real_name_reg_bg_transparent_tip = 2131364776;
    public static final int real_name_reg_tip = 2131364774;
    public static final int real_name_reg = 2131364775;
    public static final int ssl_exception = 2131364791;
    public static final int time_out_exception = 2131364790;
    public static final int sms_pay = 2131364798;
    public static final int notify_uri = 2131364756;
    public static final int product_name = 2131364754;
    public static final int product_id = 2131364755;
    public static final int test_app_name = 2131364751;
    public static final int private_key = 2131364747;
    public static final int qihoo_user_id = 2131364745;
    public static final int response_type = 2131364743;
    public static final int quit_game = 2131364736;
    public static final int quit = 2131364737;
    public static final int pay_callback_toast = 2131364735;
    public static final int switch_account = 2131364731;
    public static final int switch_account_bg_visible = 2131364729;
    public static final int switch_account_bg_transparent = 2131364730;
    public static final int sdk_ver = 2131364720;
    public static final int show_all = 2131364719;
    public static final int portrait_game_entrance = 2131364714;
    public static final int portrait_show_all = 2131364716;
    public static final int uninitiated = 2131364722;
    public static final int nologin = 2131364723;
    public static final int notry = 2131364724;
    public static final int not_fixed_pay = 2131364733;

    /**
     * These are static final int constants, so javac copies each value into every class compiled
     * against it. Changing a number here does not change already compiled callers until they are
     * rebuilt too.
     */
    public static final int pay_game = 2131365166;
    public static final int pay_good = 2131365167;
    public static final int pay_money = 2131365172;
    public static final int pay_title = 2131365165;
    public static final int show_pwd = 2131365186;
    public static final int register = 2131365223;
    public static final int retry = 2131365226;
    public static final int problem = 2131365194;
    public static final int qq = 2131365197;
    public static final int service = 2131365198;
    public static final int tel400 = 2131365199;
    public static final int service_email = 2131365200;
    public static final int sdk_version = 2131365201;
    public static final int submit_help = 2131365202;
    /**
     * pay is declared among the 2131365xxx fields but has a lower ID, 2131364760. Membership in a
     * group here says nothing about where the ID falls.
     */
    public static final int pay = 2131364760;
    public static final int sso_login_title = 2131365212;
   
    /**
     * The upomp_bypay IDs range from 2131364846 (upomp_bypa_cvn2, spelled as declared) to
     * 2131365157 and are interleaved with other groups' numbers. Renaming a field without renaming
     * the resource breaks the name-to-ID pairing.
     */
    public static final int upomp_bypay_bankrestlt_fail = 2131364929;
    public static final int upomp_bypay_bankrestlt_succeed = 2131364928;
    public static final int upomp_bypay_bankrestlt_cardid = 2131364930;
    public static final int upomp_bypay_bankrestlt_continuebank = 2131364931;
    public static final int upomp_bypay_balanceresult_balance = 2131364923;
    public static final int upomp_bypay_balanceresult_balancesucceed = 2131364924;
    public static final int upomp_bypay_balanceresult_balancefail = 2131364925;
    public static final int upomp_bypay_balanceresult_balancenumber = 2131364926;
    public static final int upomp_bypay_balanceresult_yuan = 2131364927;
    public static final int upomp_bypay_addcard_selectdefultcard = 2131364922;
    public static final int upomp_bypay_addcard_cvn2 = 2131364921;
    public static final int upomp_bypay_addcard_binduser = 2131364920;
    public static final int upomp_bypay_accountmainactivity_header = 2131364916;
    public static final int upomp_bypay_accountmain_myinfo = 2131364917;
    public static final int upomp_bypay_accountmain_username = 2131364918;
    public static final int upomp_bypay_accountmain_email = 2131364919;
    public static final int upomp_bypay_balance = 2131364911;
    public static final int upomp_bypay_affirmremovecard = 2131364905;
    public static final int upomp_bypay_affirmchangedefultcard = 2131364907;
    public static final int upomp_bypay_backnum = 2131364898;
    public static final int upomp_bypay_cancel = 2131364901;
    public static final int upomp_bypay_carddialog_select = 2131365015;
    public static final int upomp_bypay_carddialog_seecardinfo = 2131365016;
    public static final int upomp_bypay_cardmain_norelevancecard = 2131364944;
    public static final int upomp_bypay_cardmain_relevancecard = 2131364943;
    public static final int upomp_bypay_cardmain_hint1 = 2131364945;
    public static final int upomp_bypay_cardmain_hint2 = 2131364946;
    public static final int upomp_bypay_cardmainactivity_cancelbanksucced = 2131364938;
    public static final int upomp_bypay_cardmainactivity_cardid = 2131364941;
    public static final int upomp_bypay_cardinfo_removecardsucceed = 2131364934;
    public static final int upomp_bypay_cardinfo_hint1 = 2131364932;
    public static final int upomp_bypay_cardinfo_hint2 = 2131364933;
    public static final int upomp_bypay_cardinfo = 2131364935;
    public static final int upomp_bypay_cardinfo_issuercard = 2131365097;
    public static final int upomp_bypay_cardinfo_hint = 2131365099;
    public static final int upomp_bypay_addcard = 2131365140;
    public static final int upomp_bypay_bind_card = 2131364875;
    public static final int upomp_bypay_bindcard = 2131365130;
    public static final int upomp_bypay_bindcardlength = 2131365131;
    public static final int upomp_bypay_bindcard_help = 2131365135;
    public static final int upomp_bypay_bindcard_hint = 2131365136;
    public static final int upomp_bypay_card_btn1 = 2131365137;
    public static final int upomp_bypay_card_btn2 = 2131365138;
    public static final int upomp_bypay_card_btn3 = 2131365139;
    public static final int upomp_bypay_bindcard_win = 2131365141;
    public static final int upomp_bypay_bindcard_lose = 2131365142;
    public static final int upomp_bypay_about1 = 2131365150;
    public static final int upomp_bypay_about2 = 2131365151;
    public static final int upomp_bypay_about3 = 2131365152;
    public static final int upomp_bypay_about4 = 2131365153;
    public static final int upomp_bypay_about5 = 2131365154;
    public static final int upomp_bypay_about6 = 2131365155;
    public static final int upomp_bypay_about7 = 2131365156;
    public static final int upomp_bypay_about8 = 2131365157;
    public static final int upomp_bypa_cvn2 = 2131364846;
    public static final int upomp_bypay_affirm = 2131365087;

    public static final int normalpay_notice = 2131365171;
    public static final int pay_notice = 2131365170;
    public static final int pay_account = 2131365168;
    public static final int pay_button_alipay = 2131365173;
    public static final int pay_button_shenzhou = 2131365174;
    public static final int pay_button_account = 2131365175;
    
    /**
     * Payment and recharge-card IDs run from 2131365235 to 2131365284. recharge_card_remind_text1
     * and text2 have lower IDs than the card-amount fields declared above them.
     */
    public static final int purchase_item_price = 2131365235;
    public static final int payment_button_text = 2131365236;
    public static final int payment_back_to_text = 2131365239;
    public static final int payment_at_once_text = 2131365240;
    public static final int show_the_other_payment_text = 2131365241;
    public static final int show_passowrd_check_text = 2131365280;
    public static final int recharge_card_purchase_title = 2131365248;
    public static final int recharge_card_purchase_description = 2131365249;
    public static final int recharge_card_ten = 2131365260;
    public static final int recharge_card_twenty = 2131365261;
    public static final int recharge_card_thirty = 2131365262;
    public static final int recharge_card_fifty = 2131365263;
    public static final int recharge_card_one_hundred = 2131365264;
    public static final int recharge_card_two_hundreds = 2131365265;
    public static final int recharge_card_payment_agreement_check_text = 2131365259;
    public static final int recharge_card_remind_text1 = 2131365257;
    public static final int recharge_card_remind_text2 = 2131365258;
    public static final int recharge_card_no_input_hint = 2131365266;
    public static final int recharge_card_password_input_hint = 2131365267;
    public static final int union_pay_purchase_title = 2131365244;
    public static final int union_pay_purchase_description = 2131365245;
    public static final int payment_succeed_text = 2131365283;
    public static final int payment_problem_label = 2131365269;
    public static final int payment_problem_description_hint = 2131365270;
    public static final int purchase_not_to_account = 2131365284;
    
    /**
     * nd_goods_price_invalid (…381) is declared after nd_goods_buy_count_invalid (…382). Each
     * value is tied to its name, not to its position in this list.
     */
    public static final int nd_goods_list_title = 2131362379;
    public static final int nd_goods_no_record = 2131362380;
    public static final int nd_goods_buy_count_invalid = 2131362382;
    public static final int nd_goods_price_invalid = 2131362381;
    public static final int nd_goods_price_fmt = 2131362383;
    public static final int nd_goods_price_org = 2131362384;
    public static final int nd_goods_price_sale = 2131362385;
    public static final int nd_goods_buy_now = 2131362386;
    public static final int nd_goods_desc_panel_title = 2131362387;
    public static final int nd_goods_desc_panel_title1 = 2131362388;
    public static final int nd_goods_desc_panel_title2 = 2131362389;
    public static final int nd_goods_desc_panel_title3 = 2131362390;
    public static final int nd_goods_desc_panel_title4 = 2131362391;
    public static final int nd_goods_desc_panel_title5 = 2131362392;
    public static final int nd_goods_desc_buy_limit_fmt = 2131362393;
    public static final int nd_goods_desc_use_limit_fmt = 2131362394;
    public static final int nd_goods_desc_use_no_limit = 2131362395;
    public static final int nd_goods_desc_valid_limit_fmt = 2131362396;
    public static final int nd_goods_count_limit_fmt = 2131362397;
    public static final int nd_goods_count_limit_min_fmt = 2131362398;
    
    /** 游戏排行榜 */
    public static final int nd_leaderboard_scope_time_today = 2131362423;
    public static final int nd_leaderboard_scope_time_week = 2131362424;
    public static final int nd_leaderboard_scope_time_all = 2131362425;
    public static final int nd_leaderboard_self_fmt1 = 2131362430;
    public static final int nd_leaderboard_self_fmt2 = 2131362431;
    public static final int nd_leaderboard_self_fmt = 2131362426;
    public static final int nd_leaderboard_other = 2131362428;
    public static final int nd_leaderboard_you = 2131362429;
    public static final int nd_leaderboard_self = 2131362427;
    public static final int nd_leaderboard_all_player = 2131362432;
    public static final int nd_leaderboard_friend_player = 2131362433;

    /**
     * The nd_more_permission IDs skip 2131362176 to 2131362179. Only the listed entries are
     * reachable through this class.
     */
    public static final int nd_more_permission_friend = 2131362175;
    public static final int nd_more_permission_pay_pwd = 2131362180;
    public static final int nd_more_permission_pay_pwd_tip = 2131362181;
    public static final int nd_more_permission_pay_pwd_content = 2131362182;
    public static final int nd_more_permission_verify_password = 2131362183;
    public static final int nd_more_permission_verify_password_empty = 2131362184;
    public static final int nd_more_permission_verify_password_error = 2131362185;

    /** 文字过多提示 */
    public static final int nd_send_message_exceed_len = 2131362239;
    
    /** sdk error **/
    public static final int nd_sdk_error_product_cate_invalid = 2131361890;
    /**
     * This group holds the lowest IDs in the class. The group starts at 2131361890 = 0x7F0A0062
     * (entry 98), and the following fields go up by one each, ending at 2131361918.
     */
    public static final int nd_sdk_error_fee_type_invalid = 2131361891;
    public static final int nd_sdk_error_info_unexists = 2131361892;
    public static final int nd_sdk_error_can_not_unbind = 2131361893;
    public static final int nd_sdk_error_not_match_account = 2131361894;
    public static final int nd_sdk_error_resend = 2131361895;
    public static final int nd_sdk_error_time_out = 2131361896;
    public static final int nd_sdk_error_use_valid = 2131361897;
    public static final int nd_sdk_error_goods_id_valid = 2131361898;
    public static final int nd_sdk_error_sdk_valid = 2131361899;
    public static final int nd_sdk_error_mPhoto_too_large = 2131361900;
    public static final int nd_sdk_error_phoneno_invalid = 2131361901;
    public static final int nd_sdk_error_rebind = 2131361902;
    public static final int nd_sdk_error_has_bind = 2131361903;
    public static final int nd_sdk_error_phoneno_inconstistent = 2131361904;
    public static final int nd_sdk_error_smscode_error = 2131361905;
    public static final int nd_sdk_error_smscode_expired = 2131361906;
    public static final int nd_sdk_error_unbind_phone = 2131361907;
    public static final int nd_sdk_error_not_verified = 2131361908;
    public static final int nd_sdk_error_un_condition = 2131361909;
    public static final int nd_sdk_error_lotteryed = 2131361910;
    public static final int nd_sdk_error_send_too_more = 2131361911;
    public static final int nd_sdk_error_vip_cant_find = 2131361912;
    public static final int nd_sdk_error_phoneno_before = 2131361913;
    public static final int nd_sdk_error_contloginbyguest = 2131361914;
    public static final int nd_sdk_error_unneet_official = 2131361915;
    public static final int nd_sdk_error_uin_unvalid = 2131361916;
    public static final int nd_sdk_error_uin_unvalid_account = 2131361917;
    public static final int nd_sdk_error_uin_token_unvalid = 2131361918;
    
    /**
     * The IDs in this group are not in declaration order. nd_laster_version (…420) and
     * nd_checkupdate (…417) come before nd_newapp_desc (…435) in numbering. The extra column
     * alignment and trailing comments do not change the values.
     */
    public static final int nd_newapp_desc                              = 2131362435;      //新游提示
    public static final int nd_is_new_desc                              = 2131362436;
    public static final int nd_laster_version                           = 2131362420;   //最新版本    
    public static final int nd_version_size                             = 2131362421;     //大小
    public static final int nd_version_update_tips						= 2131362422;
    public static final int nd_checkupdate = 2131362417;
    public static final int nd_update = 2131362418;
    public static final int nd_curren_version = 2131362419;
    public static final int nd_debug_model = 2131362434;
    public static final int nd_update_debug_model = 2131362437;
/**
 * Holds the int IDs that the Android resource APIs, such as Resources.getString(int), resolve
 * against the app's packaged resource table. Each number only works while it matches the ID that
 * table gives the same string name. A value that points at no entry makes those lookups throw
 * Resources.NotFoundException instead of returning text. If the resources are rebuilt and their
 * IDs shift, these numbers must be brought back in line.
 */
    /**
     * Every field is public static final with a constant initializer, so Java copies the number
     * into each class that reads it at compile time. Changing a value here has no effect on code
     * that was compiled earlier until that code is compiled again. Until then, the callers keep
     * the old ID.
     */
    public static final int upomp_bypay_cardmainactivity_cardtype = 2131364940;
    public static final int upomp_bypay_cardmainactivity_close = 2131364942;
    public static final int upomp_bypay_cardmainactivity_defultcard = 2131364937;
    public static final int upomp_bypay_cardmainactivity_firstlogin = 2131364936;
    public static final int upomp_bypay_cardmainactivity_issuedcard = 2131364939;
    public static final int upomp_bypay_cardmanage = 2131364899;
    public static final int upomp_bypay_cardtype = 2131365098;
    public static final int upomp_bypay_cardunknown = 2131364903;
    public static final int upomp_bypay_changedefultcard = 2131364906;
    public static final int upomp_bypay_changepswsucceed = 2131364912;
    public static final int upomp_bypay_checkcode = 2131364896;
    /**
     * Several string names differ only by their last word, as debitcard and creditcard do here.
     * Code that picks a field by building its name needs the exact spelling.
     */
    public static final int upomp_bypay_creditcard = 2131364863;
    public static final int upomp_bypay_date = 2131364895;
    public static final int upomp_bypay_debitcard = 2131364862;
    public static final int upomp_bypay_defaultcard = 2131365104;
    public static final int upomp_bypay_editinfo = 2131364893;
    public static final int upomp_bypay_editinfo_hint = 2131364955;
    public static final int upomp_bypay_editinfo_newtel = 2131365133;
    public static final int upomp_bypay_editinfo_newtelhint = 2131364954;
    public static final int upomp_bypay_editinfo_oldtel = 2131365132;
    public static final int upomp_bypay_editinfo_oldtelhint = 2131364953;
    public static final int upomp_bypay_editinfo_registertel = 2131364952;
    public static final int upomp_bypay_editinfoactivity_changetelfail = 2131364950;
    public static final int upomp_bypay_editinfoactivity_changetelsucceed = 2131364951;
    public static final int upomp_bypay_editinfoactivity_inputtelnum = 2131364948;
    public static final int upomp_bypay_editinfoactivity_inputtelnum1 = 2131364949;
    public static final int upomp_bypay_editinfoactivity_nochange = 2131364947;
    public static final int upomp_bypay_editpass = 2131364892;
    public static final int upomp_bypay_editpass_oldpsw = 2131364957;
    public static final int upomp_bypay_editpass_oldpswhint = 2131364958;
    public static final int upomp_bypay_editpassactivity_inputoldpsw = 2131364956;
    public static final int upomp_bypay_editpassactivity_inputoldpsw_hint = 2131365070;
    public static final int upomp_bypay_enternewpsw = 2131364914;
    public static final int upomp_bypay_error = 2131364877;
    public static final int upomp_bypay_esc_pay = 2131364829;
    public static final int upomp_bypay_fae = 2131365110;
    public static final int upomp_bypay_failcause = 2131364851;
    public static final int upomp_bypay_fileerror = 2131364879;
    public static final int upomp_bypay_finish = 2131365106;
    public static final int upomp_bypay_firstcardid = 2131364889;
    public static final int upomp_bypay_firstmobilenum = 2131365100;
    public static final int upomp_bypay_firstshortmessagesecuritycode = 2131365134;
    public static final int upomp_bypay_gantan = 2131364900;
    public static final int upomp_bypay_get = 2131364842;
    public static final int upomp_bypay_getmac = 2131365126;
    public static final int upomp_bypay_getpass = 2131364866;
    public static final int upomp_bypay_getpass_name = 2131364872;
    public static final int upomp_bypay_getpass_name_hint = 2131364867;
    public static final int upomp_bypay_getpass_psw1_hint = 2131364870;
    public static final int upomp_bypay_getpass_psw2_hint = 2131364871;
    public static final int upomp_bypay_getpass_questionkey_hint = 2131364869;
    public static final int upomp_bypay_getpass_tel_hint = 2131364868;
    public static final int upomp_bypay_getpassactivity_updatepsw = 2131364959;
    public static final int upomp_bypay_head_addcard = 2131365117;
    public static final int upomp_bypay_head_addresult = 2131365118;
    public static final int upomp_bypay_head_cardmanage = 2131365120;
    public static final int upomp_bypay_head_change = 2131365114;
    public static final int upomp_bypay_head_changepsw = 2131365122;
    public static final int upomp_bypay_head_changetel = 2131365121;
    public static final int upomp_bypay_head_onuser = 2131365116;
    public static final int upomp_bypay_head_payresult = 2131365123;
    public static final int upomp_bypay_head_registerresult = 2131365124;
    public static final int upomp_bypay_head_user = 2131365115;
    public static final int upomp_bypay_head_usermanage = 2131365119;
    public static final int upomp_bypay_hint = 2131364891;
    public static final int upomp_bypay_image_validate = 2131364836;
    public static final int upomp_bypay_inputtel = 2131365125;
    public static final int upomp_bypay_ispreauth_lose = 2131365145;
    public static final int upomp_bypay_ispreauth_win = 2131365146;
    public static final int upomp_bypay_keyboard_clear = 2131365017;
    public static final int upomp_bypay_keyboard_letter = 2131365019;
    public static final int upomp_bypay_keyboard_number = 2131365018;
    public static final int upomp_bypay_keyboard_symbol = 2131365020;
    public static final int upomp_bypay_linkerror = 2131364878;
    public static final int upomp_bypay_loading = 2131364886;
    public static final int upomp_bypay_loading1dialog_loading = 2131365021;
    public static final int upomp_bypay_login_hint = 2131364966;
    public static final int upomp_bypay_login_psw = 2131364964;
    public static final int upomp_bypay_login_username = 2131364963;
    public static final int upomp_bypay_login_webvalidcode = 2131364965;
    public static final int upomp_bypay_loginactivity_loginfail = 2131364962;
    public static final int upomp_bypay_loginactivity_loginsucceed = 2131364961;
    public static final int upomp_bypay_loginactivity_userlogin = 2131364960;
    public static final int upomp_bypay_logined = 2131364915;
    public static final int upomp_bypay_message_validation = 2131365075;
    public static final int upomp_bypay_mobilenum = 2131365129;
    public static final int upomp_bypay_newpsw = 2131364913;
    public static final int upomp_bypay_next = 2131364852;
    public static final int upomp_bypay_no_bindcard_hint = 2131365128;
    public static final int upomp_bypay_note_validate = 2131364837;
    public static final int upomp_bypay_onuser_tel_in = 2131365148;
    public static final int upomp_bypay_pan = 2131364832;
    public static final int upomp_bypay_pay = 2131364845;
    public static final int upomp_bypay_pay_btn_hint1 = 2131364830;
    public static final int upomp_bypay_pay_btn_hint2 = 2131364831;
    public static final int upomp_bypay_pay_it_bankmobilenum = 2131364970;
    public static final int upomp_bypay_pay_it_cardid = 2131364980;
    public static final int upomp_bypay_pay_it_cardpsw = 2131364981;
    public static final int upomp_bypay_pay_it_changecard = 2131364987;
    public static final int upomp_bypay_pay_it_choosevalueacrdtype = 2131364976;
    public static final int upomp_bypay_pay_it_cvn2 = 2131364979;
    public static final int upomp_bypay_pay_it_defultcard = 2131364986;
    public static final int upomp_bypay_pay_it_getlistfail = 2131364984;
    public static final int upomp_bypay_pay_it_getmac = 2131364982;
    public static final int upomp_bypay_pay_it_hint_auth = 2131364992;
    public static final int upomp_bypay_pay_it_hint_normal = 2131364991;
    public static final int upomp_bypay_pay_it_hint_valuecard = 2131364993;
    public static final int upomp_bypay_pay_it_inputtel = 2131364873;
    public static final int upomp_bypay_pay_it_macfail = 2131364983;
    public static final int upomp_bypay_pay_it_other = 2131364974;
    public static final int upomp_bypay_pay_it_paycardnum = 2131364973;
    public static final int upomp_bypay_pay_it_pleaseaddcard = 2131364972;
    public static final int upomp_bypay_pay_it_preventfish = 2131364969;
    public static final int upomp_bypay_pay_it_previewdifferent = 2131364967;
    public static final int upomp_bypay_pay_it_secondcheckcode = 2131365111;
    public static final int upomp_bypay_pay_it_securitycode = 2131364971;
    public static final int upomp_bypay_pay_it_selectcard = 2131364985;
    public static final int upomp_bypay_pay_it_selectmm = 2131364989;
    public static final int upomp_bypay_pay_it_selectyy = 2131364990;
    public static final int upomp_bypay_pay_it_valueacrdcode = 2131364978;
    public static final int upomp_bypay_pay_it_valueacrdnum = 2131364977;
    public static final int upomp_bypay_pay_it_valueacrdtype = 2131364975;
    public static final int upomp_bypay_pay_it_valuecardpay = 2131364968;
    public static final int upomp_bypay_pay_it_yesornopay = 2131364988;
    public static final int upomp_bypay_pay_main_cancelpay = 2131365091;
    public static final int upomp_bypay_pay_main_checkinfocarefully = 2131365000;
    public static final int upomp_bypay_pay_main_immediatelypay = 2131364999;
    public static final int upomp_bypay_pay_main_merchantname = 2131365080;
    public static final int upomp_bypay_pay_main_moneytype = 2131364997;
    public static final int upomp_bypay_pay_main_onuser = 2131365088;
    public static final int upomp_bypay_pay_main_onuser_btn = 2131365090;
    public static final int upomp_bypay_pay_main_onuser_info = 2131365089;
    public static final int upomp_bypay_pay_main_orderdata = 2131365095;
    public static final int upomp_bypay_pay_main_orderinfo = 2131365096;
    public static final int upomp_bypay_pay_main_ordernum = 2131365094;
    public static final int upomp_bypay_pay_main_secondexchangetime = 2131364996;
    public static final int upomp_bypay_pay_main_secondindentnum = 2131364995;
    public static final int upomp_bypay_pay_main_secondpayamount = 2131365081;
    public static final int upomp_bypay_pay_main_tradetype = 2131364998;
    public static final int upomp_bypay_pay_main_tradeverify = 2131364994;
    public static final int upomp_bypay_pay_main_user = 2131365083;
    public static final int upomp_bypay_pay_main_user_btn = 2131365085;
    public static final int upomp_bypay_pay_main_user_info = 2131365084;
    public static final int upomp_bypay_pay_main_user_name = 2131365092;
    public static final int upomp_bypay_pay_main_user_pan = 2131365086;
    public static final int upomp_bypay_pay_main_user_password = 2131365093;
    public static final int upomp_bypay_pay_normal_2 = 2131365078;
    public static final int upomp_bypay_pay_normal_2_1 = 2131365076;
    public static final int upomp_bypay_pay_normal_2_2 = 2131365077;
    public static final int upomp_bypay_pay_result = 2131365102;
    public static final int upomp_bypay_pay_result_exchangetime = 2131365002;
    public static final int upomp_bypay_pay_result_failinfo = 2131365005;
    public static final int upomp_bypay_pay_result_indentnum = 2131365001;
    public static final int upomp_bypay_pay_result_newpay = 2131364850;
    public static final int upomp_bypay_pay_result_paysucceed = 2131364847;
    public static final int upomp_bypay_pay_result_returnmerchant = 2131364849;
    public static final int upomp_bypay_pay_result_traderesult_maohao = 2131365003;
    public static final int upomp_bypay_pay_result_tradeturnover = 2131365004;
    public static final int upomp_bypay_payamount = 2131364897;
    public static final int upomp_bypay_payfail = 2131364848;
    public static final int upomp_bypay_pin = 2131365101;
    public static final int upomp_bypay_please = 2131364880;
    public static final int upomp_bypay_prompt = 2131365079;
    public static final int upomp_bypay_pswname = 2131364876;
    public static final int upomp_bypay_register = 2131364887;
    public static final int upomp_bypay_register_bind_card = 2131364874;
    public static final int upomp_bypay_register_box_hint = 2131365103;
    public static final int upomp_bypay_register_customquestion = 2131365009;
    public static final int upomp_bypay_register_email = 2131365006;
    public static final int upomp_bypay_register_emailhint = 2131365007;
    public static final int upomp_bypay_register_hint = 2131364856;
    public static final int upomp_bypay_register_iagreewithuserdeal = 2131365010;
    public static final int upomp_bypay_register_makesurepassword = 2131364858;
    public static final int upomp_bypay_register_password = 2131364857;
    public static final int upomp_bypay_register_setsecuritypromptquestion = 2131365008;
    public static final int upomp_bypay_register_succeed = 2131365107;
    public static final int upomp_bypay_register_title_hint = 2131365105;
    public static final int upomp_bypay_register_win = 2131364860;
    public static final int upomp_bypay_register_win_hint = 2131364861;
    public static final int upomp_bypay_registeractivity_register = 2131365143;
    public static final int upomp_bypay_registeractivity_usernamerepeat = 2131365012;
    public static final int upomp_bypay_registeractivity_yes = 2131365011;
    public static final int upomp_bypay_removecard = 2131364904;
    public static final int upomp_bypay_retry = 2131364843;
    public static final int upomp_bypay_return = 2131364844;
    public static final int upomp_bypay_returnlist = 2131364902;
    public static final int upomp_bypay_safety_info = 2131364839;
    public static final int upomp_bypay_secondcardid = 2131364890;
    public static final int upomp_bypay_secondcardpsw = 2131364841;
    public static final int upomp_bypay_secondmobilenum = 2131364885;
    public static final int upomp_bypay_secondshortmessagesecuritycode = 2131364840;
    public static final int upomp_bypay_securityissue = 2131364854;
    public static final int upomp_bypay_securityquestionanswer = 2131364855;
    public static final int upomp_bypay_selectcard = 2131364888;
    public static final int upomp_bypay_selectdate = 2131364894;
    public static final int upomp_bypay_selectfail = 2131364909;
    public static final int upomp_bypay_selectsucceed = 2131364908;
    /**
     * This is the only name in the list with an upper-case letter. Java field names are
     * case-sensitive, and so is any lookup of a field by its string name. A search for
     * "upomp_bypay_sendmac" will not find it.
     */
    public static final int upomp_bypay_sendMac = 2131364881;
    public static final int upomp_bypay_sessionhint = 2131364826;
    public static final int upomp_bypay_sixtotwelve = 2131364883;
    public static final int upomp_bypay_sixtotwenty = 2131364882;
    /**
     * The splash_* and splashactivity_* entries are separate fields that only share a prefix. Each
     * has its own ID, so a screen that shows more than one of them needs each ID on its own.
     */
    public static final int upomp_bypay_splash_cn = 2131365147;
    public static final int upomp_bypay_splash_hint1 = 2131364827;
    public static final int upomp_bypay_splash_hint2 = 2131364828;
    public static final int upomp_bypay_splash_info = 2131365014;
    public static final int upomp_bypay_splash_loading = 2131364838;
    public static final int upomp_bypay_splash_version = 2131365013;
    public static final int upomp_bypay_splashactivity_custom = 2131365026;
    public static final int upomp_bypay_splashactivity_initfail = 2131365022;
    public static final int upomp_bypay_splashactivity_pay = 2131365025;
    public static final int upomp_bypay_splashactivity_quit = 2131365023;
    public static final int upomp_bypay_splashactivity_rmb = 2131365024;
    public static final int upomp_bypay_supportcard = 2131364865;
    public static final int upomp_bypay_symbol = 2131365149;
    public static final int upomp_bypay_tel = 2131364833;
    public static final int upomp_bypay_twotosixteen = 2131364884;
    public static final int upomp_bypay_updatelist = 2131364910;
    public static final int upomp_bypay_user_name = 2131364834;
    public static final int upomp_bypay_user_psw = 2131364835;
    public static final int upomp_bypay_username = 2131364859;
    public static final int upomp_bypay_utils_cardid = 2131365112;
    public static final int upomp_bypay_utils_cardidfail = 2131365113;
    public static final int upomp_bypay_utils_cardpsw = 2131365061;
    public static final int upomp_bypay_utils_cardpsw_hint = 2131365069;
    /**
     * The *_hint and *fail fields are separate IDs from the base name they extend. Here, cardpsw
     * is 2131365061, cardpswfail is 2131365062 and cardpsw_hint is 2131365069. Code that handles
     * one needs the exact field for the other and cannot add an offset to reach it.
     */
    public static final int upomp_bypay_utils_cardpswfail = 2131365062;
    public static final int upomp_bypay_utils_change_tel_mac = 2131365144;
    public static final int upomp_bypay_utils_cvn2 = 2131365067;
    public static final int upomp_bypay_utils_cvn2_hint = 2131365108;
    public static final int upomp_bypay_utils_cvn2fail = 2131365068;
    public static final int upomp_bypay_utils_enterquit = 2131365031;
    public static final int upomp_bypay_utils_inputemail = 2131365051;
    public static final int upomp_bypay_utils_inputemailfail = 2131365052;
    public static final int upomp_bypay_utils_inputenternewpsw = 2131365043;
    public static final int upomp_bypay_utils_inputenternewpsw_hint = 2131365072;
    public static final int upomp_bypay_utils_inputenterpsw = 2131365038;
    public static final int upomp_bypay_utils_inputenterpsw_hint = 2131365074;
    public static final int upomp_bypay_utils_inputloginpsw = 2131365035;
    public static final int upomp_bypay_utils_inputloginpswinfo = 2131365036;
    public static final int upomp_bypay_utils_inputloginusername = 2131365032;
    public static final int upomp_bypay_utils_inputloginusernamefail = 2131365033;
    public static final int upomp_bypay_utils_inputmac = 2131365048;
    public static final int upomp_bypay_utils_inputmacfail = 2131365127;
    public static final int upomp_bypay_utils_inputnewpsw = 2131365041;
    public static final int upomp_bypay_utils_inputnewpsw_hint = 2131365071;
    public static final int upomp_bypay_utils_inputnewpswfail = 2131365042;
    public static final int upomp_bypay_utils_inputnewtel = 2131365046;
    public static final int upomp_bypay_utils_inputnewtelfail = 2131365047;
    public static final int upomp_bypay_utils_inputpsw = 2131365029;
    public static final int upomp_bypay_utils_inputpsw_hint = 2131365109;
    public static final int upomp_bypay_utils_inputpswfail = 2131365037;
    public static final int upomp_bypay_utils_inputpswinfo = 2131365030;
    public static final int upomp_bypay_utils_inputtel = 2131365044;
    public static final int upomp_bypay_utils_inputtelfail = 2131365045;
    public static final int upomp_bypay_utils_inputusername = 2131365027;
    public static final int upomp_bypay_utils_inputusernamefail = 2131365028;
    public static final int upomp_bypay_utils_inputusernameinfo = 2131365034;
    public static final int upomp_bypay_utils_inputwebvalidcode = 2131365049;
    public static final int upomp_bypay_utils_inputwebvalidcodefail = 2131365050;
    public static final int upomp_bypay_utils_myquestion = 2131365057;
    public static final int upomp_bypay_utils_myquestionfail = 2131365058;
    public static final int upomp_bypay_utils_question = 2131365055;
    public static final int upomp_bypay_utils_questionfail = 2131365056;
    public static final int upomp_bypay_utils_questionresult = 2131365059;
    public static final int upomp_bypay_utils_questionresultfail = 2131365060;
    public static final int upomp_bypay_utils_twonewpswfail = 2131365040;
    public static final int upomp_bypay_utils_twopswfail = 2131365039;
    public static final int upomp_bypay_utils_valuecardid = 2131365063;
    public static final int upomp_bypay_utils_valuecardidfail = 2131365064;
    public static final int upomp_bypay_utils_valuecardpsw = 2131365065;
    public static final int upomp_bypay_utils_valuecardpsw_hint = 2131365073;
    public static final int upomp_bypay_utils_valuecardpswfail = 2131365066;
    public static final int upomp_bypay_utils_welcome = 2131365053;
    public static final int upomp_bypay_utils_welcomefail = 2131365054;
    public static final int upomp_bypay_valuecard = 2131364864;
    public static final int upomp_bypay_welcome = 2131364853;
    public static final int upomp_bypay_yuan = 2131365082;
    /**
     * From here on the names leave the upomp_bypay_ prefix, but they sit in the same class and the
     * same ID space. Grouping by prefix is only a naming habit; nothing here enforces it.
     */
    public static final int user_agreement_ok = 2131365232;
    public static final int user_page = 2131364713;
    public static final int wandoujia_help_text = 2131365237;
    public static final int wandoujia_payment_prompt = 2131365238;
    public static final int wdj_agreement_detail = 2131365164;
    public static final int wdj_cashier_desk = 2131365176;
    public static final int wdj_forgot_password = 2131365231;
    public static final int wdj_forgot_password_detail = 2131365234;
    public static final int wdj_payment_retry_text = 2131365285;
    public static final int wdj_user_agreement_title = 2131365233;
    public static final int welcome_page = 2131364712;
    public static final int wireless_messaging_sms_smsc = 2131364704;
    /**
     * A name may contain digits after its first character, as zsht_360pay does. A Java identifier
     * cannot start with a digit, so the prefix is needed for this name to be a legal field.
     */
    public static final int zsht_360pay = 2131365289;
    public static final int zsht_agreement = 2131365312;
    public static final int zsht_agreement_title = 2131365314;
    public static final int zsht_authcode = 2131365301;
    public static final int zsht_authcode_six = 2131365302;
    public static final int zsht_back = 2131365292;
    public static final int zsht_bankcard_agreement = 2131365313;
    public static final int zsht_bankcard_message_input = 2131365303;
    public static final int zsht_bankcard_number_input = 2131365305;
    public static final int zsht_bt_get_authcode = 2131365293;
    public static final int zsht_bt_item_text = 2131365315;
    public static final int zsht_checkout_counter = 2131365291;
    public static final int zsht_hint_bankcard_number = 2131365304;
    public static final int zsht_hint_id_number_input = 2131365294;
    public static final int zsht_id_number = 2131365295;
    public static final int zsht_not_send_authcode = 2131365310;
    public static final int zsht_ok = 2131365288;
    public static final int zsht_password_safe_keyboard = 2131365290;
    public static final int zsht_pay_back = 2131365287;
    public static final int zsht_pay_bankcard_number = 2131365306;
    public static final int zsht_pay_cancel = 2131365286;
    public static final int zsht_pay_password = 2131365308;
    public static final int zsht_pay_password_six = 2131365307;
    public static final int zsht_phone_input = 2131365300;
    public static final int zsht_phone_number_xml = 2131365299;
    public static final int zsht_read_agree = 2131365309;
    public static final int zsht_real_name = 2131365296;
    public static final int zsht_real_name_input = 2131365297;
    public static final int zsht_support_banks = 2131365311;
    /**
     * This is the last field, and it has the largest value in the list, 2131365315. No range check
     * in this class ties the fields together; each ID stands alone. Adding a field here means
     * taking its number from the rebuilt resource table, not from the value above plus one.
     */
    public static final int zsht_user_name = 2131365298;
    public static final int confirm_account_login = 2131365316;
    public static final int dialog_button_close = 2131365317;
    public static final int dialog_button_login = 2131365318;
    public static final int dialog_button_ok = 2131365319;
    public static final int dialog_help_message = 2131365320;
    public static final int err_HandingMission = 2131365321;
    public static final int item_detail_item_notice = 2131365322;
    public static final int item_help = 2131365323;
    public static final int item_no_notices = 2131365324;
    public static final int item_refresh_resource_total = 2131365325;
    public static final int personal_status_combine_foods = 2131365326;
    public static final int registered_account_notice = 2131365327;
    public static final int registered_password_notice = 2131365328;
    public static final int registered_repeat_password_notice = 2131365329;
    public static final int status_item_notic0 = 2131365330;
    public static final int status_item_notic1 = 2131365331;
    public static final int status_item_notic2 = 2131365332;
    public static final int status_item_notic3 = 2131365333;
    public static final int status_item_notic4 = 2131365334;
    public static final int status_item_notic5 = 2131365335;
    public static final int status_item_notic6 = 2131365336;
    public static final int status_item_notic7 = 2131365337;
    public static final int status_item_notic8 = 2131365338;
    public static final int status_item_notice1 = 2131365339;
    public static final int status_item_notice2 = 2131365340;
    public static final int status_item_notice3 = 2131365341;
    public static final int status_item_notice4 = 2131365342;
    public static final int status_item_notice5 = 2131365343;
    public static final int title_notice = 2131365344;
	}

/**
 * Generated style IDs are 0x7F09xxxx: package 0x7F, type 0x09. Unlike the layout table, these
 * numbers do not follow name order, so a field's neighbours say nothing about its ID. The 101
 * fields use every entry from 0 (2131296256) to 100 (2131296356) exactly once. Like all constants
 * here they are inlined into callers, so any renumbering needs every user recompiled.
 */
	public static final class style {
    public static final int Activity_MyDialog = 2131296307;
    /**
     * The Alipay 320x480 styles fall between 2131296309 and 2131296328 in scattered order. The
     * unprefixed 320x480 styles at 2131296311, 2131296312 and 2131296314 are mixed in among them.
     */
    public static final int AlipayBGCanvas320x480 = 2131296309;
    public static final int AlipayDealQueryContentText320x480 = 2131296316;
    public static final int AlipayEditText320x480 = 2131296324;
    public static final int AlipayInfoText320x480 = 2131296328;
    public static final int AlipayInputCanvas320x480 = 2131296310;
    public static final int AlipayInputContentText320x480 = 2131296315;
    public static final int AlipayInputEditText320x480 = 2131296322;
    public static final int AlipayInputLongNameText320x480 = 2131296313;
    public static final int AlipayListInfoCenterText320x480 = 2131296319;
    public static final int AlipayListInfoLineText320x480 = 2131296320;
    public static final int AlipayListInfoMoneyText320x480 = 2131296318;
    public static final int AlipayLoginPasswordInputEditText320x480 = 2131296323;
    public static final int AlipayMoneyInputEditText320x480 = 2131296325;
    public static final int AlipayMoneyUnit320x480 = 2131296321;
    public static final int AlipayNormalButtonStyle320x480 = 2131296326;
    public static final int AlipayNormalText320x480 = 2131296317;
    public static final int AlipayRadioButtonStyle320x480 = 2131296327;
    public static final int Animation = 2131296282;
    public static final int AppBaseTheme = 2131296294;
    public static final int AppTheme = 2131296295;
    public static final int ButtonWandouGreenTheme = 2131296299;
    public static final int CheckBoxWandouGreenTheme = 2131296297;
    public static final int DialogActivity = 2131296308;
    public static final int EditTextWandouGreenTheme = 2131296296;
    /**
     * This is the highest entry, 100, which is 2131296356 - 2131296256.
     */
    public static final int FloatingWindowStyle = 2131296356;
    public static final int ImageButtonWandouGreenTheme = 2131296300;
    public static final int InfoText320x480 = 2131296312;
    public static final int InputLongNameBeforeEditText320x480 = 2131296314;
    public static final int InputLongNameTextBeforeEdit320x480 = 2131296311;
    public static final int MyTheme = 2131296281;
    public static final int RadioButtonWandouGreenTheme = 2131296298;
    public static final int SpinnerDropDownItemWandouGreenTheme = 2131296303;
    public static final int SpinnerWandouGreenTheme = 2131296301;
    /**
     * An underscore in a field name can stand for a dot in the resource name, since the build maps
     * '.' to '_'. Check the XML name before renaming this style or searching for it.
     */
    public static final int SpinnerWandouGreenTheme_DropDown = 2131296302;
    public static final int Transparent = 2131296280;
    public static final int WandouGreenTheme = 2131296304;
    public static final int WandouGreenTheme_Dialog = 2131296305;
    public static final int WandoujiaTheme_Base_Light = 2131296334;
    public static final int WandoujiaTheme_Base_Light_Dialog = 2131296335;
    public static final int WandoujiaTheme_Base_Light_Transparent = 2131296333;
    public static final int dcn_Activity_Transparent = 2131296293;
    public static final int dcn_dialog_floating = 2131296291;
    public static final int dcn_dialog_login = 2131296289;
    public static final int dcn_dialog_waiting = 2131296290;
    public static final int dcn_progress_loading = 2131296292;
    public static final int demo_btn = 2131296284;
    public static final int demo_layout = 2131296283;
    public static final int dialogAct = 2131296355;
    public static final int flow_test_pay_border_layout = 2131296286;
    public static final int flow_test_pay_edittext = 2131296288;
    public static final int flow_test_pay_layout = 2131296285;
    public static final int flow_test_pay_textview = 2131296287;
    public static final int login_input_style = 2131296329;
    public static final int main_button_style = 2131296331;
    public static final int mini_input_style = 2131296330;
    public static final int nd3_button_margin_style = 2131296270;
    public static final int nd3_margin_style_20 = 2131296269;
    public static final int nd3_option_edittext_style = 2131296262;
    public static final int nd3_option_item_margin_style = 2131296266;
    public static final int nd3_option_item_padding_style = 2131296271;
    public static final int nd3_option_margin_padding_style = 2131296264;
    public static final int nd3_option_margin_style = 2131296265;
    public static final int nd3_option_textview_style = 2131296263;
    public static final int nd3_photo_margin_style = 2131296267;
    public static final int nd3_text_margin_style_25 = 2131296268;
    /**
     * Entry 0 of the style type: 2131296256 is 0x7F090000.
     */
    public static final int nd3_textview_0 = 2131296256;
    public static final int nd3_textview_1 = 2131296257;
    public static final int nd3_textview_2 = 2131296258;
    public static final int nd3_textview_3 = 2131296259;
    public static final int nd3_textview_4 = 2131296260;
    public static final int nd3_textview_5 = 2131296261;
    public static final int nd_check_version_style = 2131296273;
    public static final int nd_gcsdk_dialog = 2131296274;
    public static final int nd_gcsdk_fullscreen_dialog = 2131296279;
    public static final int nd_gcsdk_project_label = 2131296277;
    public static final int nd_gcsdk_project_main_title = 2131296275;
    public static final int nd_gcsdk_project_sub_title = 2131296276;
    public static final int nd_gcsdk_webview_progress_bar = 2131296278;
    public static final int nd_goods_item_style = 2131296272;
    public static final int sub_button_style = 2131296332;
    public static final int upomp_bypay_MyDialog = 2131296306;
    public static final int zsht_BackgroundScrollViewStyle = 2131296336;
    public static final int zsht_ConfirmButtonStyle = 2131296354;
    public static final int zsht_InputEditTextStyle = 2131296353;
    public static final int zsht_InputLayoutStyle = 2131296351;
    public static final int zsht_InputTitleStyle = 2131296352;
    public static final int zsht_InvisibleLineStyle = 2131296344;
    public static final int zsht_OrderAmtTextViewStyle = 2131296350;
    public static final int zsht_OrderInfoLineStyle = 2131296349;
    public static final int zsht_OrderInfoTextViewStyle = 2131296348;
    public static final int zsht_OrderLayoutStyle = 2131296347;
    public static final int zsht_OutmostLinearLayoutStyle = 2131296337;
    public static final int zsht_TitleBackButtonStyle = 2131296338;
    public static final int zsht_TitleBackgroundStyle = 2131296343;
    public static final int zsht_TitleFramLayoutStyle = 2131296346;
    public static final int zsht_TitleImageStyle = 2131296340;
    public static final int zsht_TitleLayoutStyle = 2131296345;
    public static final int zsht_TitleStyle = 2131296342;
    public static final int zsht_TitleTextStyle = 2131296339;
    public static final int zsht_TitleTextViewStyle = 2131296341;
	}

/**
 * Index constants point into TabWidget, so tabLayout = 3 selects 2130771971.
 */
	public static final class styleable {
    public static final int TabWidget_tabLayout = 3;
    public static final int TabWidget_tabStripEnabled = 0;
    public static final int TabWidget_tabStripLeft = 1;
    public static final int TabWidget_tabStripRight = 2;
    public static final int[] TabWidget = {2130771968, 2130771969, 2130771970, 2130771971};
	}
}
