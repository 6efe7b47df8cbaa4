package com.zendarel.game.resources;

/**
 * Holds the int IDs that the Android resource APIs, such as Resources.getString(int), resolve
 * against the app's packaged resource table. Each number only works while it matches the ID that
 * table gives the same string name. A value that points at no entry makes those lookups throw
 * Resources.NotFoundException instead of returning text. If the resources are rebuilt and their
 * IDs shift, these numbers must be brought back in line.
 */
public final class R$string {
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
}
