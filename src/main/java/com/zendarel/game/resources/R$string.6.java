package com.zendarel.game.resources;

// String resource ID constants.
public final class R$string {

    /**
     * Each value has the form 0x7F0AEEEE. For example, 2131363495 is 0x7F0A06A7: 0x7F is the app
     * package, 0x0A the string type and 0x06A7 the entry. Every ID in this class lies between
     * 0x7F0A03D4 and 0x7F0A0B5E. Entries are sorted by name, not by value. These are compile-time
     * constants, so each class that reads one holds its own copy, and a changed value only takes
     * effect once those classes are rebuilt too.
     */
    public static final int TEXT_PAY_FOR = 2131363495;
    public static final int TEXT_PEOPLE_COUNT = 2131364406;
    public static final int TEXT_PET = 2131363986;
    public static final int TEXT_PET_ATTACH_SKILL = 2131363807;
    public static final int TEXT_PET_AUTO_PLAN = 2131363135;
    public static final int TEXT_PET_BORN_SKILL = 2131363806;
    public static final int TEXT_PET_DETAIL = 2131363231;
    public static final int TEXT_PET_EXP = 2131363784;
    public static final int TEXT_PET_GRADE = 2131363777;
    /**
     * GRADE1 to GRADE5 run from 2131363778 to 2131363782, with TEXT_PET_GRADE just before them at
     * 2131363777. They line up with their suffixes only as the IDs were assigned in this table.
     */
    public static final int TEXT_PET_GRADE1 = 2131363778;
    public static final int TEXT_PET_GRADE2 = 2131363779;
    public static final int TEXT_PET_GRADE3 = 2131363780;
    public static final int TEXT_PET_GRADE4 = 2131363781;
    public static final int TEXT_PET_GRADE5 = 2131363782;
    public static final int TEXT_PET_GROW = 2131363783;
    public static final int TEXT_PET_HP_TOO_LOW = 2131363795;
    public static final int TEXT_PET_INFO = 2131363412;
    public static final int TEXT_PET_INFO2 = 2131364689;
    public static final int TEXT_PET_IS_GOOD = 2131363338;
    public static final int TEXT_PET_IS_HUNGRY = 2131363796;
    public static final int TEXT_PET_IS_OLD = 2131363797;
    public static final int TEXT_PET_IS_TOO_OLD = 2131363787;
    public static final int TEXT_PET_LEVEL_TOO_HEIGHT = 2131363798;
    public static final int TEXT_PET_PLAN = 2131363136;
    public static final int TEXT_PET_REWARD = 2131363698;
    public static final int TEXT_PK = 2131363479;
    public static final int TEXT_PK_LEVEL_LIMIT = 2131363303;
    /**
     * PLAYER1 to PLAYER3 are 2131364683 to 2131364685. TEXT_PLAYER_INFO2 and TEXT_PET_INFO2 follow
     * at 2131364688 and 2131364689.
     */
    public static final int TEXT_PLAYER1 = 2131364683;
    public static final int TEXT_PLAYER2 = 2131364684;
    public static final int TEXT_PLAYER3 = 2131364685;
    public static final int TEXT_PLAYER_AUTO_PLAN = 2131363137;
    public static final int TEXT_PLAYER_COUNTRY = 2131363103;
    public static final int TEXT_PLAYER_CREATING = 2131362814;
    public static final int TEXT_PLAYER_DIED = 2131363342;
    public static final int TEXT_PLAYER_ID = 2131363096;
    public static final int TEXT_PLAYER_INFO = 2131363488;
    public static final int TEXT_PLAYER_INFO2 = 2131364688;
    public static final int TEXT_PLAYER_IN_MAP_POS = 2131363686;
    public static final int TEXT_PLAYER_IS_GOOD = 2131363339;
    public static final int TEXT_PLAYER_LEVEL = 2131363097;
    public static final int TEXT_PLAYER_NOT_COUNTRY = 2131363104;
    public static final int TEXT_PLAYER_NOT_DIED = 2131363344;
    public static final int TEXT_PLEASE_WAIT = 2131362815;
    public static final int TEXT_POINT = 2131363703;
    public static final int TEXT_PRESS_ANY_KEY = 2131362810;
    public static final int TEXT_PRICE = 2131363493;
    public static final int TEXT_PRICE_IS_NEED = 2131363263;
    public static final int TEXT_PRIVATE_CHAT = 2131363763;
    public static final int TEXT_PROFICIENCY = 2131363530;
    public static final int TEXT_PROMOTIONS_DEGREES_DETAIL = 2131364632;
    public static final int TEXT_PSYCHIC_DESC = 2131363808;
    public static final int TEXT_PSYCHIC_POWER = 2131363801;
    public static final int TEXT_PSYCHIC_VALUE = 2131363802;
    public static final int TEXT_PUBLISH = 2131364382;
    public static final int TEXT_PUBLISH_REQ = 2131364384;
    /**
     * The race IDs run EAST, NORDIC, ATLANTIS, MAYA from 2131362943 to 2131362946, not in the
     * order the names are listed. Anything stepping through races by ID meets them in ID order.
     */
    public static final int TEXT_RACE_ATLANTIS = 2131362945;
    public static final int TEXT_RACE_EAST = 2131362943;
    public static final int TEXT_RACE_MAYA = 2131362946;
    public static final int TEXT_RACE_NORDIC = 2131362944;
    public static final int TEXT_RANDOM_TARGET = 2131363585;
    public static final int TEXT_RAND_ATTACH = 2131363803;
    public static final int TEXT_RAND_MISSION = 2131363688;
    public static final int TEXT_RAND_PET = 2131364697;
    public static final int TEXT_RAND_PLAYER = 2131364695;
    public static final int TEXT_RAND_PLAYER_RAND_HORSE = 2131364702;
    public static final int TEXT_RAND_PLAYER_SAME_HORSE = 2131364701;
    public static final int TEXT_RANGE = 2131362976;
    public static final int TEXT_RANK_APPLYING = 2131364323;
    public static final int TEXT_RANK_CITIZEN = 2131364324;
    public static final int TEXT_RANK_DEFAULT = 2131364322;
    public static final int TEXT_RANK_FANGBO_1 = 2131364334;
    public static final int TEXT_RANK_FANGBO_2 = 2131364335;
    public static final int TEXT_RANK_FANGBO_3 = 2131364336;
    public static final int TEXT_RANK_FANGBO_4 = 2131364337;
    /**
     * LEADER_1 (2131364339) is one above LEADER_2 (2131364338), the reverse of the other numbered
     * ranks. An index worked out as a base ID plus the rank number would pick the wrong string
     * here.
     */
    public static final int TEXT_RANK_LEADER_1 = 2131364339;
    public static final int TEXT_RANK_LEADER_2 = 2131364338;
    public static final int TEXT_RANK_SOLDIER = 2131364325;
    /**
     * The YUANHOU, ZHANGLAO and FANGBO ranks 1 to 4 take 2131364326 to 2131364337, four
     * consecutive IDs per title in that order. TEXT_RANK_SOLDIER at 2131364325 sits just before
     * them.
     */
    public static final int TEXT_RANK_YUANHOU_1 = 2131364326;
    public static final int TEXT_RANK_YUANHOU_2 = 2131364327;
    public static final int TEXT_RANK_YUANHOU_3 = 2131364328;
    public static final int TEXT_RANK_YUANHOU_4 = 2131364329;
    public static final int TEXT_RANK_ZHANGLAO_1 = 2131364330;
    public static final int TEXT_RANK_ZHANGLAO_2 = 2131364331;
    public static final int TEXT_RANK_ZHANGLAO_3 = 2131364332;
    public static final int TEXT_RANK_ZHANGLAO_4 = 2131364333;
    public static final int TEXT_REFUSE = 2131362772;
    public static final int TEXT_REFUSE_ALL = 2131364416;
    public static final int TEXT_REG = 2131363923;
    public static final int TEXT_REG_SUCC = 2131362930;
    public static final int TEXT_REMAIN = 2131363707;
    public static final int TEXT_REMAIN_COUNT = 2131363708;
    public static final int TEXT_REMAIN_ENHANCE_COUNT = 2131363846;
    public static final int TEXT_REMAIN_FOR_EVER = 2131364601;
    public static final int TEXT_REMAIN_TIME = 2131364056;
    public static final int TEXT_REMOVE_BUILDING = 2131364434;
    public static final int TEXT_REMOVE_BUILDING_ID_51 = 2131364436;
    public static final int TEXT_REMOVE_RANK = 2131364485;
    public static final int TEXT_RENAME_HINT = 2131362982;
    public static final int TEXT_REPAIR = 2131363827;
    /**
     * TEXT_REPAIRE and TEXT_REPAIR are separate strings with their own IDs (2131363919 and
     * 2131363827), and so are TEXT_REPAIRE_ALL and TEXT_REPAIR_ALL. Switching a reference from one
     * spelling to the other changes which text is shown.
     */
    public static final int TEXT_REPAIRE = 2131363919;
    public static final int TEXT_REPAIRE_ALL = 2131363924;
    public static final int TEXT_REPAIRE_ALL_COST = 2131363929;
    public static final int TEXT_REPAIRE_ALL_SUCCESS = 2131363931;
    public static final int TEXT_REPAIRE_ONE_COST = 2131363928;
    public static final int TEXT_REPAIRE_ONE_SUCCESS = 2131363930;
    public static final int TEXT_REPAIR_ALL = 2131363833;
    public static final int TEXT_REPAIR_ALL_NEED = 2131363835;
    public static final int TEXT_REPAIR_COST = 2131363830;
    public static final int TEXT_REPLY = 2131363762;
    public static final int TEXT_REPLY_SAME_CHANNEL = 2131363764;
    public static final int TEXT_REQ = 2131363904;
    public static final int TEXT_REQ_BUILDING_LEVEL1 = 2131364531;
    public static final int TEXT_REQ_BUILDING_LEVEL2 = 2131364532;
    public static final int TEXT_REQ_BUILDING_LEVEL3 = 2131364533;
    public static final int TEXT_REQ_INVITE = 2131362818;
    public static final int TEXT_REQ_JOIN = 2131362819;
    public static final int TEXT_REQ_LEVEL = 2131363640;
    public static final int TEXT_REQ_LIST = 2131363744;
    public static final int TEXT_REQ_MATERIAL = 2131363882;
    public static final int TEXT_REQ_MEMBER = 2131363674;
    public static final int TEXT_REQ_MEMBER_COUNT = 2131363673;
    /**
     * REQ_MONEY1 to REQ_MONEY4 are consecutive, 2131363596 to 2131363599, directly after
     * TEXT_REQ_SP at 2131363595.
     */
    public static final int TEXT_REQ_MONEY1 = 2131363596;
    public static final int TEXT_REQ_MONEY2 = 2131363597;
    public static final int TEXT_REQ_MONEY3 = 2131363598;
    public static final int TEXT_REQ_MONEY4 = 2131363599;
    public static final int TEXT_REQ_MP = 2131363164;
    public static final int TEXT_REQ_NUMBER = 2131363641;
    public static final int TEXT_REQ_PK = 2131362820;
    public static final int TEXT_REQ_SENDED = 2131363745;
    public static final int TEXT_REQ_SP = 2131363595;
    public static final int TEXT_RESET_COUNTRY = 2131364495;
    public static final int TEXT_RESIST_MAGIC = 2131363169;
    public static final int TEXT_RESIST_PHYSIC = 2131363168;
    public static final int TEXT_RES_DATA_LEN = 2131364032;
    /**
     * WOOD, IRON and ROCK take 2131364403 to 2131364405 in that order, which differs from the
     * order listed here.
     */
    public static final int TEXT_RES_IRON = 2131364404;
    public static final int TEXT_RES_ROCK = 2131364405;
    public static final int TEXT_RES_VERSION = 2131364057;
    public static final int TEXT_RES_WOOD = 2131364403;
    public static final int TEXT_RETURN_GAME = 2131362801;
    public static final int TEXT_REWARD = 2131363697;
    public static final int TEXT_REWARD_ARMY_POWER = 2131364378;
    public static final int TEXT_REWARD_COUNTRY_POWER = 2131364377;
    public static final int TEXT_REWARD_ITEM = 2131363028;
    public static final int TEXT_REWARD_MISSION = 2131363705;
    public static final int TEXT_RIGHT = 2131363139;
    public static final int TEXT_RIGHT_HAND = 2131363977;
    public static final int TEXT_RING = 2131363991;
    public static final int TEXT_RING_LEFT = 2131363984;
    public static final int TEXT_RING_RIGHT = 2131363985;
    public static final int TEXT_RISE = 2131363147;
    public static final int TEXT_RST_CURSE = 2131363206;
    public static final int TEXT_RST_CURSE_INFO = 2131364189;
    public static final int TEXT_RST_MAGIC = 2131363205;
    public static final int TEXT_RST_MAGIC_INFO = 2131364188;
    public static final int TEXT_SAME_PET = 2131364698;
    public static final int TEXT_SAME_PLAYER = 2131364696;
    public static final int TEXT_SAME_PLAYER_RAND_HORSE = 2131364700;
    public static final int TEXT_SAME_PLAYER_SAME_HORSE = 2131364699;
    public static final int TEXT_SAVE = 2131363775;
    public static final int TEXT_SAVE_DONE = 2131362831;
    public static final int TEXT_SAVE_FILE_FAIL = 2131364061;
    public static final int TEXT_SCHOOL = 2131363363;
    public static final int TEXT_SCHOOL_ADD_EXP = 2131363373;
    public static final int TEXT_SCHOOL_ADD_EXP_FINISH = 2131363371;
    public static final int TEXT_SCHOOL_ADD_PRENTICE = 2131363376;
    public static final int TEXT_SCHOOL_ADD_PRENTICE_DESC = 2131363377;
    public static final int TEXT_SCHOOL_CREATOR = 2131363366;
    public static final int TEXT_SCHOOL_CREATOR_AREADY_JOIN_SCHOOL = 2131363396;
    public static final int TEXT_SCHOOL_CREATOR_CAN_NOT_JOIN_SCHOOL = 2131363395;
    public static final int TEXT_SCHOOL_CREATOR_CAN_NOT_LEAVE = 2131363384;
    public static final int TEXT_SCHOOL_DETRAY = 2131363397;
    public static final int TEXT_SCHOOL_EXP = 2131363372;
    /**
     * TEXT_SCHOOL_GENERATION and TEXT_SCHOOL_GENERATION2 are two apart (2131363398 and
     * 2131363400), with TEXT_SCHOOL_YOU_ARE_CREATOR between them. The CREATOR pair interleaves the
     * same way at 2131363399 and 2131363401.
     */
    public static final int TEXT_SCHOOL_GENERATION = 2131363398;
    public static final int TEXT_SCHOOL_GENERATION2 = 2131363400;
    public static final int TEXT_SCHOOL_GRADUATED = 2131363369;
    public static final int TEXT_SCHOOL_GRADUATION_CAN_NOT_LEAVE = 2131363386;
    public static final int TEXT_SCHOOL_GRADUATION_DESC = 2131363394;
    public static final int TEXT_SCHOOL_HINT = 2131363406;
    public static final int TEXT_SCHOOL_INTRODUCE = 2131363403;
    public static final int TEXT_SCHOOL_INVALID_NAME = 2131363382;
    public static final int TEXT_SCHOOL_KICK = 2131363374;
    public static final int TEXT_SCHOOL_KICK_PRENTICE = 2131363375;
    public static final int TEXT_SCHOOL_MASTER = 2131363404;
    public static final int TEXT_SCHOOL_MASTER_DETAIL = 2131363391;
    public static final int TEXT_SCHOOL_MASTER_TAG = 2131363367;
    public static final int TEXT_SCHOOL_NAME = 2131363364;
    public static final int TEXT_SCHOOL_NEW_SCHOOL = 2131363378;
    public static final int TEXT_SCHOOL_NOT_MASTER = 2131363385;
    public static final int TEXT_SCHOOL_NO_MASTER = 2131363370;
    public static final int TEXT_SCHOOL_NO_MASTER_LIST = 2131363388;
    public static final int TEXT_SCHOOL_NO_PRENTEICE = 2131363387;
    public static final int TEXT_SCHOOL_NO_PRENTICE_LIST = 2131363389;
    public static final int TEXT_SCHOOL_NO_SCHOOL = 2131363392;
    public static final int TEXT_SCHOOL_PRENTEICE_LIST = 2131363390;
    public static final int TEXT_SCHOOL_PRENTICE = 2131363405;
    public static final int TEXT_SCHOOL_PRENTICE_CAN_NOT_CREATE_SCHOOL = 2131363381;
    public static final int TEXT_SCHOOL_PRENTICE_CAN_NOT_CREATE_SCHOOL2 = 2131363383;
    public static final int TEXT_SCHOOL_PRENTICE_COUNT_NOW = 2131363379;
    public static final int TEXT_SCHOOL_PRENTICE_DETAIL = 2131363393;
    public static final int TEXT_SCHOOL_PRENTICE_TAG = 2131363368;
    public static final int TEXT_SCHOOL_REACH_MAX = 2131363380;
    public static final int TEXT_SCHOOL_TOTAL = 2131363365;
    public static final int TEXT_SCHOOL_YOU_ARE_CREATOR = 2131363399;
    public static final int TEXT_SCHOOL_YOU_ARE_CREATOR2 = 2131363401;
    public static final int TEXT_SD_AVAILALE_SIZE = 2131364016;
    public static final int TEXT_SEARCH = 2131363238;
    public static final int TEXT_SEARCH2 = 2131363407;
    public static final int TEXT_SECOND = 2131363715;
    public static final int TEXT_SECRECT = 2131364273;
    public static final int TEXT_SELECT = 2131363236;
    public static final int TEXT_SELECT_REWARD = 2131363718;
    public static final int TEXT_SELL = 2131363513;
    public static final int TEXT_SELLED = 2131363497;
    public static final int TEXT_SELLER = 2131363229;
    public static final int TEXT_SELL_COUNT = 2131363235;
    public static final int TEXT_SELL_ITEM_MONEY = 2131363069;
    public static final int TEXT_SELL_ITEM_NAME = 2131363228;
    public static final int TEXT_SELL_MARKET = 2131362862;
    public static final int TEXT_SELL_MY_GOODS = 2131363242;
    public static final int TEXT_SELL_PRICE = 2131363516;
    /**
     * TEXT_SELL_PRICE2 sits one below TEXT_SELL_PRICE (2131363515 against 2131363516), so a
     * numeric suffix says nothing about numeric order.
     */
    public static final int TEXT_SELL_PRICE2 = 2131363515;
    public static final int TEXT_SELL_SUCCESS = 2131363253;
    public static final int TEXT_SEND = 2131363754;
    public static final int TEXT_SEND_EMAIL_TO_SELF = 2131363302;
    public static final int TEXT_SEND_HINT_TEXT = 2131363757;
    public static final int TEXT_SEND_MAIL = 2131363416;
    public static final int TEXT_SEND_MAIL_GUID = 2131363949;
    public static final int TEXT_SEND_MAIL_SUCCESS = 2131363424;
    public static final int TEXT_SEND_MSG = 2131363478;
    public static final int TEXT_SEND_TO = 2131363756;
    public static final int TEXT_SERVER_LIST = 2131362931;
    public static final int TEXT_SETTING1 = 2131362884;
    public static final int TEXT_SETTING2 = 2131362885;
    public static final int TEXT_SETTING_ALL = 2131362914;
    public static final int TEXT_SETTING_CHAT = 2131362896;
    public static final int TEXT_SETTING_CHAT_DEFAULT = 2131362909;
    public static final int TEXT_SETTING_CHAT_REGION = 2131362899;
    public static final int TEXT_SETTING_CHAT_SINGLE = 2131362910;
    public static final int TEXT_SETTING_CHAT_TEAM = 2131362898;
    public static final int TEXT_SETTING_CHAT_WORLD = 2131362897;
    public static final int TEXT_SETTING_CLOSE = 2131362921;
    public static final int TEXT_SETTING_DRAW_ITEM_NAME = 2131362904;
    public static final int TEXT_SETTING_DRAW_PLAYER = 2131362903;
    /**
     * Setting options sit in adjacent IDs by group: FAST and SLOW at 2131362911 and 2131362912,
     * FAR, NEAR and NONE at 2131362915 to 2131362917, HIGH and LOW at 2131362918 and 2131362919,
     * OPEN and CLOSE at 2131362920 and 2131362921.
     */
    public static final int TEXT_SETTING_FAR = 2131362915;
    public static final int TEXT_SETTING_FAST = 2131362911;
    public static final int TEXT_SETTING_HIGH = 2131362918;
    public static final int TEXT_SETTING_INVITE = 2131362894;
    public static final int TEXT_SETTING_JOIN = 2131362893;
    public static final int TEXT_SETTING_LOW = 2131362919;
    public static final int TEXT_SETTING_MANUL = 2131362913;
    public static final int TEXT_SETTING_NAME = 2131362901;
    public static final int TEXT_SETTING_NEAR = 2131362916;
    public static final int TEXT_SETTING_NET = 2131362895;
    public static final int TEXT_SETTING_NONE = 2131362917;
    public static final int TEXT_SETTING_OPEN = 2131362920;
    public static final int TEXT_SETTING_PET = 2131362902;
    public static final int TEXT_SETTING_PET_BATTLE = 2131362906;
    public static final int TEXT_SETTING_PET_DISPLAY = 2131362907;
    public static final int TEXT_SETTING_PK = 2131362908;
    public static final int TEXT_SETTING_SIMPLE_MAP = 2131362905;
    public static final int TEXT_SETTING_SLOW = 2131362912;
    public static final int TEXT_SETTING_VIEW = 2131362892;
    public static final int TEXT_SET_ACTIVE = 2131363570;
    public static final int TEXT_SET_NOT_ACTIVE = 2131363571;
    public static final int TEXT_SET_REBORN_MAP = 2131363491;
    public static final int TEXT_SEX = 2131363099;
    public static final int TEXT_SEX_MAN = 2131362941;
    public static final int TEXT_SEX_WOMAN = 2131362942;
    public static final int TEXT_SHIELD = 2131363992;
    public static final int TEXT_SHOE = 2131363979;
    public static final int TEXT_SHOP = 2131363511;
    public static final int TEXT_SHORTCUT = 2131363755;
    public static final int TEXT_SHOULDER = 2131363973;
    public static final int TEXT_SKILL = 2131363532;
    /**
     * ACTIVE, PASSIVE, ROUND and STRESS are 2131363545 to 2131363548. Their "1" variants keep the
     * same order eight higher, at 2131363553 to 2131363556.
     */
    public static final int TEXT_SKILL_ACTIVE = 2131363545;
    public static final int TEXT_SKILL_ACTIVE1 = 2131363553;
    public static final int TEXT_SKILL_ACTIVE_PASSIVE = 2131363557;
    public static final int TEXT_SKILL_DROP_ASK = 2131363590;
    public static final int TEXT_SKILL_INFO = 2131363577;
    public static final int TEXT_SKILL_ITEM = 2131363559;
    public static final int TEXT_SKILL_ITEM_INFO = 2131363896;
    public static final int TEXT_SKILL_ITEM_INFO2 = 2131363897;
    public static final int TEXT_SKILL_MAX_LEVEL_COST = 2131363593;
    public static final int TEXT_SKILL_MAX_LEVEL_EFFECT = 2131363594;
    public static final int TEXT_SKILL_NUM = 2131363583;
    public static final int TEXT_SKILL_PASSIVE = 2131363546;
    public static final int TEXT_SKILL_PASSIVE1 = 2131363554;
    public static final int TEXT_SKILL_ROUND = 2131363547;
    public static final int TEXT_SKILL_ROUND1 = 2131363555;
    public static final int TEXT_SKILL_ROUND_STRESS = 2131363558;
    public static final int TEXT_SKILL_SHOP = 2131363535;
    public static final int TEXT_SKILL_SILIENCE = 2131363163;
    public static final int TEXT_SKILL_STRESS = 2131363548;
    public static final int TEXT_SKILL_STRESS1 = 2131363556;
    public static final int TEXT_SKIL_MAX_MAX = 2131363573;
    public static final int TEXT_SKIP_ANI = 2131363130;
    public static final int TEXT_SKIRT = 2131363978;
    public static final int TEXT_SMITH = 2131363888;
    public static final int TEXT_SMITH_INFO = 2131363893;
    public static final int TEXT_SMITH_ITEM = 2131363889;
    public static final int TEXT_SMITH_PRICE = 2131363891;
    public static final int TEXT_SMITH_REQ = 2131363892;
    public static final int TEXT_SMITH_REQ_ITEM = 2131363890;
    public static final int TEXT_SMITH_SHOP = 2131363538;
    public static final int TEXT_SMITH_TIP = 2131363894;
    public static final int TEXT_SORT = 2131364349;
    public static final int TEXT_SOUND = 2131362886;
    public static final int TEXT_SP = 2131363117;
}
