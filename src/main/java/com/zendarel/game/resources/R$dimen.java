package com.zendarel.game.resources;

/**
 * Dimension IDs use type byte 0x07 and, like the colors, have no gaps. tab_host_default_height is
 * 2131165184 = 0x7F070000 and wandoujia_payment_button_height is 2131165273 = 0x7F070059, giving
 * 90 entries from index 0 to 89. A new entry needs an unused index, or two names would resolve to
 * one dimension.
 */
public final class R$dimen {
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
