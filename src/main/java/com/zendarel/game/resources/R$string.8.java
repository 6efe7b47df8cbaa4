package com.zendarel.game.resources;

// Holds the string resource identifiers used by the application.
public final class R$string {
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
}
