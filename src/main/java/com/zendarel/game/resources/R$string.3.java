package com.zendarel.game.resources;

/**
 * Each field is an Android string resource id, meant to be passed to Resources.getString or
 * Context.getString rather than shown directly. The value only works if it matches the id in the
 * packaged resource table, so change the resources and this class together. Because every field is
 * a static final int constant, javac copies the number into each class that uses it. A class
 * compiled against an old value keeps that old number until it is recompiled. The same rule lets
 * the fields serve as case labels in a switch.
 */
public final class R$string {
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
}
