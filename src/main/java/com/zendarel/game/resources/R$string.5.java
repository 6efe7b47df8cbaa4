package com.zendarel.game.resources;

// Generated string resource ids.
public final class R$string {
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
}
