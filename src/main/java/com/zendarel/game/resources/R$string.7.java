package com.zendarel.game.resources;

/**
 * Generated resource-ID class R.string. It declares int constants that
 * identify the application's string resources.
 */
public final class R$string {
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
}
