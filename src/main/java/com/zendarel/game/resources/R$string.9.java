package com.zendarel.game.resources;

/**
 * Each field is an Android string resource identifier, to be passed to calls such as
 * Context.getString or TextView.setText(int). A number only means something against the resource
 * table packaged with the same build, so an identifier cannot be kept, stored or sent outside the
 * app and expected to resolve later. Each constant is a compile-time static final int, so Java
 * copies its value into every class that reads it. If a number here changes, every class using it
 * must be recompiled too, or it keeps looking up the old identifier.
 */
public final class R$string {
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
}
