package com.zendarel.game.resources;

/**
 * Drawable resource IDs for the Android resource table. Each value follows the platform layout
 * 0xPPTTEEEE: the package byte is 0x7F, the type byte is 0x02 for this class, and the last 16 bits
 * are the entry index. The first value, 2130837504, is 0x7F020000, which is entry 0. The last
 * value, 2130838839, is 0x7F020537, which is entry 1335. So the class holds 1336 consecutive
 * values, with no gaps and no value used twice. Every field is a compile-time constant, so the
 * Java compiler copies the number itself into each class that reads it. A class built against one
 * set of values keeps those numbers even if the values here change.
 */
public final class R$drawable {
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
}
