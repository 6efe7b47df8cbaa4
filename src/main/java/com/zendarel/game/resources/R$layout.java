package com.zendarel.game.resources;

/**
 * Generated table of layout resource IDs. Each value is 0x7F03xxxx: package 0x7F, type 0x03 for
 * layouts, then the entry index. The fields are compile-time constants, so classes that read them
 * hold their own copies of the numbers. Regenerate this table and recompile every user together
 * rather than editing a value by hand. A number that no longer matches the packaged resource table
 * makes inflation load a different layout or throw Resources.NotFoundException.
 */
public final class R$layout {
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
