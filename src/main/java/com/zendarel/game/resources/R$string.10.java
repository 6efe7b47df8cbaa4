package com.zendarel.game.resources;

/**
 * Holds the integer IDs of the string resources used through Android's Resources.getString and
 * similar calls. Each value must equal the ID that the packaged resource table assigns to the
 * string of the same name. If a value drifts, the lookup returns a different string or throws
 * Resources.NotFoundException at runtime rather than failing at build time.
 */
public final class R$string {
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
}
