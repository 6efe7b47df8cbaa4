package com.zendarel.game.resources;

/**
 * Every field here is a static final int set to a literal, so each is a compile-time constant.
 * Java copies such values into any class that uses them. If you change a number here, classes
 * compiled against the old value keep the old number until they are recompiled. Because they are
 * constants, these fields can also serve as case labels in a switch.
 */
public final class R$string {

    /**
     * Fields are sorted by name as text, not by value and not by any numeric suffix. Related
     * entries are therefore scattered, and a field's position says nothing about its value.
     */
    public static final int TEXT_ATK_RANGE = 2131363225;
    public static final int TEXT_ATK_RANGE_INFO = 2131364184;
    public static final int TEXT_ATK_TYPE_BLESS = 2131363604;
    public static final int TEXT_ATK_TYPE_CURSE = 2131363603;
    public static final int TEXT_ATK_TYPE_MAGIC = 2131363602;
    /**
     * The five attack-type values run in a different order than the fields are listed. MELEE is
     * 2131363600, RANGE 2131363601, MAGIC 2131363602, CURSE 2131363603 and BLESS 2131363604. Code
     * that steps from MELEE by an offset follows that order, not the alphabetical one.
     */
    public static final int TEXT_ATK_TYPE_MELEE = 2131363600;
    public static final int TEXT_ATK_TYPE_RANGE = 2131363601;
    public static final int TEXT_ATTACH = 2131363836;
    public static final int TEXT_ATTACH2 = 2131363840;
    public static final int TEXT_ATTACHE_SKILL_CAN_NOT_DROP = 2131363574;
    public static final int TEXT_ATTACH_SKILL = 2131363895;
    public static final int TEXT_ATTACH_SKILL_ITEM = 2131363999;
    public static final int TEXT_ATTACH_TO_MAX = 2131363841;
    public static final int TEXT_ATTACK = 2131363131;
    public static final int TEXT_ATTACK_MAX = 2131363907;
    public static final int TEXT_ATTACK_MIN = 2131363906;
    public static final int TEXT_ATTACK_POWER = 2131363793;
    public static final int TEXT_ATTACK_TYPE = 2131363790;
    public static final int TEXT_ATTR = 2131362787;
    /**
     * The number after TEXT_ATTR_ is not an offset from TEXT_ATTR_1. The values are consecutive,
     * but the suffixes skip 12, 13, 15, 18, 32 and 105. So TEXT_ATTR_1 + (n - 1) gives the right
     * value only for n from 1 to 11. TEXT_ATTR_11 is 2131364074, while TEXT_ATTR_14 is 2131364075,
     * not 2131364077. Look fields up by name rather than computing them from a suffix.
     */
    public static final int TEXT_ATTR_1 = 2131364064;
    /**
     * The ordering by name puts TEXT_ATTR_10 and TEXT_ATTR_100 to TEXT_ATTR_116 before
     * TEXT_ATTR_11 and TEXT_ATTR_2. When checking the sequence, sort by value instead.
     */
    public static final int TEXT_ATTR_10 = 2131364073;
    public static final int TEXT_ATTR_100 = 2131364161;
    public static final int TEXT_ATTR_101 = 2131364162;
    public static final int TEXT_ATTR_102 = 2131364163;
    public static final int TEXT_ATTR_103 = 2131364164;
    public static final int TEXT_ATTR_104 = 2131364165;
    /**
     * There is no TEXT_ATTR_105. TEXT_ATTR_104 is 2131364165 and TEXT_ATTR_106 is 2131364166, so
     * the values leave no slot for it.
     */
    public static final int TEXT_ATTR_106 = 2131364166;
    public static final int TEXT_ATTR_107 = 2131364167;
    public static final int TEXT_ATTR_108 = 2131364168;
    public static final int TEXT_ATTR_109 = 2131364169;
    public static final int TEXT_ATTR_11 = 2131364074;
    public static final int TEXT_ATTR_110 = 2131364170;
    public static final int TEXT_ATTR_111 = 2131364171;
    public static final int TEXT_ATTR_112 = 2131364172;
    public static final int TEXT_ATTR_113 = 2131364173;
    public static final int TEXT_ATTR_114 = 2131364174;
    public static final int TEXT_ATTR_115 = 2131364175;
    public static final int TEXT_ATTR_116 = 2131364176;
    public static final int TEXT_ATTR_14 = 2131364075;
    public static final int TEXT_ATTR_16 = 2131364076;
    public static final int TEXT_ATTR_17 = 2131364077;
    public static final int TEXT_ATTR_19 = 2131364078;
    public static final int TEXT_ATTR_2 = 2131364065;
    public static final int TEXT_ATTR_20 = 2131364079;
    public static final int TEXT_ATTR_21 = 2131364080;
    public static final int TEXT_ATTR_22 = 2131364081;
    public static final int TEXT_ATTR_23 = 2131364082;
    public static final int TEXT_ATTR_24 = 2131364083;
    public static final int TEXT_ATTR_25 = 2131364084;
    public static final int TEXT_ATTR_26 = 2131364085;
    public static final int TEXT_ATTR_27 = 2131364086;
    public static final int TEXT_ATTR_28 = 2131364087;
    public static final int TEXT_ATTR_29 = 2131364088;
    public static final int TEXT_ATTR_3 = 2131364066;
    public static final int TEXT_ATTR_30 = 2131364089;
    public static final int TEXT_ATTR_31 = 2131364090;
    public static final int TEXT_ATTR_33 = 2131364091;
    public static final int TEXT_ATTR_34 = 2131364092;
    public static final int TEXT_ATTR_35 = 2131364093;
    public static final int TEXT_ATTR_36 = 2131364094;
    public static final int TEXT_ATTR_37 = 2131364095;
    public static final int TEXT_ATTR_38 = 2131364096;
    public static final int TEXT_ATTR_39 = 2131364097;
    public static final int TEXT_ATTR_4 = 2131364067;
    public static final int TEXT_ATTR_40 = 2131364098;
    public static final int TEXT_ATTR_41 = 2131364099;
    public static final int TEXT_ATTR_42 = 2131364100;
    public static final int TEXT_ATTR_43 = 2131364101;
    public static final int TEXT_ATTR_44 = 2131364102;
    public static final int TEXT_ATTR_45 = 2131364103;
    public static final int TEXT_ATTR_46 = 2131364104;
    public static final int TEXT_ATTR_47 = 2131364105;
    public static final int TEXT_ATTR_48 = 2131364106;
    public static final int TEXT_ATTR_49 = 2131364107;
    public static final int TEXT_ATTR_5 = 2131364068;
    public static final int TEXT_ATTR_50 = 2131364108;
    public static final int TEXT_ATTR_51 = 2131364109;
    public static final int TEXT_ATTR_52 = 2131364110;
    public static final int TEXT_ATTR_53 = 2131364111;
    public static final int TEXT_ATTR_54 = 2131364112;
    public static final int TEXT_ATTR_55 = 2131364113;
    public static final int TEXT_ATTR_56 = 2131364114;
    public static final int TEXT_ATTR_57 = 2131364115;
    public static final int TEXT_ATTR_58 = 2131364116;
    public static final int TEXT_ATTR_59 = 2131364117;
    public static final int TEXT_ATTR_6 = 2131364069;
    public static final int TEXT_ATTR_60 = 2131364118;
    public static final int TEXT_ATTR_61 = 2131364119;
    public static final int TEXT_ATTR_62 = 2131364120;
    public static final int TEXT_ATTR_63 = 2131364121;
    public static final int TEXT_ATTR_64 = 2131364122;
    public static final int TEXT_ATTR_65 = 2131364123;
    public static final int TEXT_ATTR_66 = 2131364124;
    public static final int TEXT_ATTR_67 = 2131364125;
    public static final int TEXT_ATTR_68 = 2131364126;
    public static final int TEXT_ATTR_69 = 2131364127;
    public static final int TEXT_ATTR_7 = 2131364070;
    public static final int TEXT_ATTR_70 = 2131364128;
    public static final int TEXT_ATTR_71 = 2131364129;
    public static final int TEXT_ATTR_72 = 2131364130;
    public static final int TEXT_ATTR_73 = 2131364131;
    public static final int TEXT_ATTR_74 = 2131364132;
    public static final int TEXT_ATTR_75 = 2131364133;
    public static final int TEXT_ATTR_76 = 2131364134;
    public static final int TEXT_ATTR_77 = 2131364135;
    public static final int TEXT_ATTR_78 = 2131364136;
    public static final int TEXT_ATTR_79 = 2131364137;
    public static final int TEXT_ATTR_8 = 2131364071;
    public static final int TEXT_ATTR_80 = 2131364138;
    public static final int TEXT_ATTR_81 = 2131364139;
    public static final int TEXT_ATTR_82 = 2131364140;
    public static final int TEXT_ATTR_83 = 2131364141;
    public static final int TEXT_ATTR_84 = 2131364142;
    /**
     * The values jump by four here. TEXT_ATTR_84 is 2131364142 and TEXT_ATTR_85 is 2131364146. Any
     * formula that worked below 84 is off by three from this point up.
     */
    public static final int TEXT_ATTR_85 = 2131364146;
    public static final int TEXT_ATTR_86 = 2131364147;
    public static final int TEXT_ATTR_87 = 2131364148;
    public static final int TEXT_ATTR_88 = 2131364149;
    public static final int TEXT_ATTR_89 = 2131364150;
    public static final int TEXT_ATTR_9 = 2131364072;
    public static final int TEXT_ATTR_90 = 2131364151;
    public static final int TEXT_ATTR_91 = 2131364152;
    public static final int TEXT_ATTR_92 = 2131364153;
    public static final int TEXT_ATTR_93 = 2131364154;
    public static final int TEXT_ATTR_94 = 2131364155;
    public static final int TEXT_ATTR_95 = 2131364156;
    public static final int TEXT_ATTR_96 = 2131364157;
    public static final int TEXT_ATTR_97 = 2131364158;
    public static final int TEXT_ATTR_98 = 2131364159;
    public static final int TEXT_ATTR_99 = 2131364160;
    /**
     * The six named stats are contiguous in the order STR 2131362947, CON 2131362948, ILT
     * 2131362949, WIL 2131362950, AGI 2131362951, DEX 2131362952. They are separate from the
     * numbered TEXT_ATTR_n block, and TEXT_ATTR_INITIAL is not part of either run.
     */
    public static final int TEXT_ATTR_AGI = 2131362951;
    public static final int TEXT_ATTR_CON = 2131362948;
    public static final int TEXT_ATTR_DEX = 2131362952;
    public static final int TEXT_ATTR_ILT = 2131362949;
    public static final int TEXT_ATTR_INITIAL = 2131363565;
    public static final int TEXT_ATTR_STR = 2131362947;
    public static final int TEXT_ATTR_WIL = 2131362950;
    public static final int TEXT_AUTO_BIND_ITEM = 2131363877;
    public static final int TEXT_AUTO_PLAN_OFF = 2131363149;
    public static final int TEXT_BACK = 2131362769;
    public static final int TEXT_BACK_TO_MISSION_NPC = 2131363656;
    public static final int TEXT_BAG = 2131363961;
    public static final int TEXT_BAG_TO_STORE = 2131363945;
    public static final int TEXT_BASE = 2131362788;
    public static final int TEXT_BASE_ATTACK = 2131363794;
    public static final int TEXT_BASE_SETTING = 2131362881;
    public static final int TEXT_BATTLE = 2131363129;
    public static final int TEXT_BATTLE_DODGE = 2131363175;
    public static final int TEXT_BATTLE_FAIL_AUDIT = 2131363154;
    public static final int TEXT_BATTLE_LOSE = 2131363142;
    public static final int TEXT_BATTLE_MELEE_ATTACK = 2131363174;
    public static final int TEXT_BATTLE_NO_ITEM = 2131363178;
    public static final int TEXT_BATTLE_NO_SKILL = 2131363177;
    public static final int TEXT_BATTLE_PET_NO_ITEM = 2131363180;
    public static final int TEXT_BATTLE_PET_NO_SKILL = 2131363179;
    public static final int TEXT_BATTLE_RESURRECT = 2131363176;
    public static final int TEXT_BATTLE_STATUS = 2131363150;
    public static final int TEXT_BATTLE_TARGET = 2131363127;
    public static final int TEXT_BATTLE_TARGET2 = 2131363128;
    public static final int TEXT_BATTLE_WIN = 2131363143;
    public static final int TEXT_BGM = 2131362890;
    public static final int TEXT_BG_OPEN = 2131362887;
    public static final int TEXT_BIND = 2131363871;
    public static final int TEXT_BIND_EFFECT = 2131363874;
    public static final int TEXT_BOW = 2131363996;
    public static final int TEXT_BRACELET = 2131363983;
    public static final int TEXT_BRANCH_MISSTION = 2131364687;
    public static final int TEXT_BRIDE_POWER = 2131364610;
    public static final int TEXT_BRIDE_POWER_DETAIL = 2131364634;
    public static final int TEXT_BRK_ARMOR = 2131363215;
    public static final int TEXT_BRK_ARMOR_INFO = 2131364196;
    public static final int TEXT_BROWSE_COUNTRY_LIST = 2131364293;
    public static final int TEXT_BROWSE_HOME = 2131363415;
    public static final int TEXT_BROWSE_SCHOOL_DETAIL = 2131364635;
    public static final int TEXT_BUILDING = 2131364444;
    public static final int TEXT_BUILDING_CIVILIZATION_MAX_LEVEL = 2131364440;
    public static final int TEXT_BUILDING_CREATE = 2131364449;
    public static final int TEXT_BUILDING_CREATE_QUICK = 2131364450;
    /**
     * TEXT_BUILDING_ID_51 to TEXT_BUILDING_ID_68 have no gaps. The value for suffix n equals
     * TEXT_BUILDING_ID_51 + (n - 51). For example, 68 gives 2131364457 + 17 = 2131364474. That
     * holds only for 51 to 68, because the next values belong to unrelated fields.
     */
    public static final int TEXT_BUILDING_ID_51 = 2131364457;
    public static final int TEXT_BUILDING_ID_52 = 2131364458;
    public static final int TEXT_BUILDING_ID_53 = 2131364459;
    public static final int TEXT_BUILDING_ID_54 = 2131364460;
    public static final int TEXT_BUILDING_ID_55 = 2131364461;
    public static final int TEXT_BUILDING_ID_56 = 2131364462;
    public static final int TEXT_BUILDING_ID_57 = 2131364463;
    public static final int TEXT_BUILDING_ID_58 = 2131364464;
    public static final int TEXT_BUILDING_ID_59 = 2131364465;
    public static final int TEXT_BUILDING_ID_60 = 2131364466;
    public static final int TEXT_BUILDING_ID_61 = 2131364467;
    public static final int TEXT_BUILDING_ID_62 = 2131364468;
    public static final int TEXT_BUILDING_ID_63 = 2131364469;
    public static final int TEXT_BUILDING_ID_64 = 2131364470;
    public static final int TEXT_BUILDING_ID_65 = 2131364471;
    public static final int TEXT_BUILDING_ID_66 = 2131364472;
    public static final int TEXT_BUILDING_ID_67 = 2131364473;
    public static final int TEXT_BUILDING_ID_68 = 2131364474;
    /**
     * TEXT_BUILDING_MAX_LEVEL, TEXT_BUILDING_UP_TO_MAX_LEVEL and
     * TEXT_BUILDING_CIVILIZATION_MAX_LEVEL are 2131364438, 2131364439 and 2131364440. Their values
     * run in that order, not in their order by name.
     */
    public static final int TEXT_BUILDING_MAX_LEVEL = 2131364438;
    public static final int TEXT_BUILDING_REQ = 2131364397;
    public static final int TEXT_BUILDING_REQ_DESC = 2131364398;
    public static final int TEXT_BUILDING_UPGRADE = 2131364451;
    public static final int TEXT_BUILDING_UPGRADE_QUICK = 2131364452;
    public static final int TEXT_BUILDING_UPGRADING = 2131364516;
    public static final int TEXT_BUILDING_UP_TO_MAX_LEVEL = 2131364439;
    public static final int TEXT_BUY = 2131363512;
    public static final int TEXT_BUYED = 2131363496;
    public static final int TEXT_BUYER = 2131363258;
    public static final int TEXT_BUYER_HAD_GOT_ALL = 2131363264;
    public static final int TEXT_BUY_COUNT = 2131363256;
    public static final int TEXT_BUY_GUID = 2131363947;
    public static final int TEXT_BUY_MARKET = 2131362863;
    public static final int TEXT_BUY_ORDER_MAX_COUNT = 2131363261;
    public static final int TEXT_BUY_PRICE = 2131363514;
    public static final int TEXT_BUY_REQ_COUNT = 2131363257;
    public static final int TEXT_BUY_SUCCESS = 2131363252;
    public static final int TEXT_CANCEL = 2131362773;
    /**
     * Names such as CANCLE, BUYED and MISSTION are used as they stand. Renaming a field breaks
     * every class that refers to it, so keep names unchanged when editing.
     */
    public static final int TEXT_CANCLE_BUYING = 2131363237;
    public static final int TEXT_CANCLE_BUY_ORDER_SUCCESS = 2131363255;
    public static final int TEXT_CANCLE_PUBLISHED = 2131364383;
    public static final int TEXT_CANCLE_SELLING = 2131363234;
    public static final int TEXT_CANCLE_SELL_ORDER_SUCCESS = 2131363254;
    public static final int TEXT_CANCLE_TRADE = 2131363328;
    public static final int TEXT_CANCLE_TRADE_ITEM = 2131363327;
    public static final int TEXT_CANCLE_USED = 2131364272;
    public static final int TEXT_CANNOT_KICK_LEADER = 2131364488;
    public static final int TEXT_CANNOT_RANK_SOLDIER = 2131364494;
    public static final int TEXT_CANNOT_REACH = 2131364198;
    public static final int TEXT_CANNOT_REMOVE_LEADER = 2131364489;
    public static final int TEXT_CANNOT_REPAIR = 2131363832;
    public static final int TEXT_CANNOT_USE_WILD_ITEM = 2131363161;
    public static final int TEXT_CAN_ATTACH_COUNT = 2131363970;
    public static final int TEXT_CAN_COMPOSE = 2131363936;
    public static final int TEXT_CAN_LEARN = 2131363938;
    public static final int TEXT_CAN_NOT_ATTACH_COUNT = 2131363971;
    public static final int TEXT_CAN_NOT_LEARN_MORE = 2131363580;
    public static final int TEXT_CAN_NOT_TALK_SELF = 2131363765;
    public static final int TEXT_CAN_NOT_UPGRADE = 2131364565;
    public static final int TEXT_CAN_UPGRADE = 2131364564;
    public static final int TEXT_CAN_USE = 2131363935;
    public static final int TEXT_CHANGE = 2131364364;
    public static final int TEXT_CHANGE_CHAT_CHANNEL = 2131363761;
    public static final int TEXT_CHANGE_COUNTRY_NAME = 2131364368;
    public static final int TEXT_CHANGE_ENTER_FEE = 2131364367;
    public static final int TEXT_CHANGE_SPRITE_AVATAREXPIRETIME = 2131363126;
    public static final int TEXT_CHANGE_TAXRATE = 2131364366;
    /**
     * The channel values are contiguous in the order WORLD 2131363730, MAP 2131363731, COUNTRY
     * 2131363732, TEAM 2131363733, PRIVATE 2131363734. This is a different block from the
     * TEXT_CHAT_* tab values below. The two should not be mixed when mapping a channel to its
     * label.
     */
    public static final int TEXT_CHANNEL_COUNTRY = 2131363732;
    public static final int TEXT_CHANNEL_MAP = 2131363731;
    public static final int TEXT_CHANNEL_PRIVATE = 2131363734;
    public static final int TEXT_CHANNEL_TEAM = 2131363733;
    public static final int TEXT_CHANNEL_WORLD = 2131363730;
    public static final int TEXT_CHAO = 2131363159;
    public static final int TEXT_CHARGE_MONEY1 = 2131362847;
    public static final int TEXT_CHARGE_TIP = 2131364012;
    /**
     * The character list labels run SELECTSERVER 2131362932, DELEROLE 2131362933, ENTER
     * 2131362934, CREATE 2131362935, TIPS 2131362936. They are contiguous in that order.
     */
    public static final int TEXT_CHAR_LIST_CREATE = 2131362935;
    public static final int TEXT_CHAR_LIST_DELEROLE = 2131362933;
    public static final int TEXT_CHAR_LIST_ENTER = 2131362934;
    public static final int TEXT_CHAR_LIST_SELECTSERVER = 2131362932;
    public static final int TEXT_CHAR_LIST_TIPS = 2131362936;
    public static final int TEXT_CHAT = 2131363735;
    /**
     * The chat tab values run CS 2131363721, BATTLE 2131363722, MAP 2131363723, ALL 2131363724,
     * WORLD 2131363725, COUNTRY 2131363726, TEAM 2131363727, PRIVATE 2131363728, SYSTEM
     * 2131363729. TEXT_CHAT_BROADCAST, 2131362807, sits far outside that run, so a range check
     * over the tabs does not include it.
     */
    public static final int TEXT_CHAT_ALL = 2131363724;
    public static final int TEXT_CHAT_BATTLE = 2131363722;
    public static final int TEXT_CHAT_BROADCAST = 2131362807;
    public static final int TEXT_CHAT_COUNTRY = 2131363726;
    public static final int TEXT_CHAT_CS = 2131363721;
    public static final int TEXT_CHAT_FACE = 2131363753;
    public static final int TEXT_CHAT_INSERT = 2131363749;
    public static final int TEXT_CHAT_INSERT_COUNTRY = 2131363747;
    public static final int TEXT_CHAT_INSERT_ITEM = 2131363746;
    public static final int TEXT_CHAT_INVALID_NAME = 2131363298;
    public static final int TEXT_CHAT_MAP = 2131363723;
    public static final int TEXT_CHAT_NO_ITEM = 2131363752;
    public static final int TEXT_CHAT_ONE_FACE_ONLY = 2131363751;
    public static final int TEXT_CHAT_ONE_ITEM_ONLY = 2131363750;
    public static final int TEXT_CHAT_OTHER_TO_YOU = 2131363915;
    public static final int TEXT_CHAT_PRIVATE = 2131363728;
    public static final int TEXT_CHAT_RECORD = 2131363736;
    public static final int TEXT_CHAT_SHORTCUT = 2131363748;
    public static final int TEXT_CHAT_SYSTEM = 2131363729;
    public static final int TEXT_CHAT_TEAM = 2131363727;
    public static final int TEXT_CHAT_TO = 2131363773;
    public static final int TEXT_CHAT_TO_OTHER = 2131363916;
    public static final int TEXT_CHAT_TO_SELF = 2131363295;
    public static final int TEXT_CHAT_WORLD = 2131363725;
    public static final int TEXT_CHECK_DETAIL = 2131363043;
    public static final int TEXT_CHECK_UPDATE = 2131364013;
    /**
     * TEXT_CHECK_UPDATE_91 sits right after TEXT_CHECK_UPDATE, at 2131364014 against 2131364013.
     * The suffix is part of the name, not an offset.
     */
    public static final int TEXT_CHECK_UPDATE_91 = 2131364014;
    public static final int TEXT_CHEST_USE_INFO = 2131363912;
    public static final int TEXT_CHONGZHI_DETAIL = 2131362854;
    public static final int TEXT_CHOOSE = 2131362786;
    public static final int TEXT_CHOOSE_GEM = 2131363853;
    public static final int TEXT_CHOOSE_GEM_BOX = 2131363854;
    public static final int TEXT_CHOOSE_JOB = 2131362938;
    public static final int TEXT_CHOOSE_NET_TYPE = 2131364035;
    public static final int TEXT_CHOOSE_PLAYER = 2131363485;
    public static final int TEXT_CHOOSE_PLAYER_TO_CHAT = 2131363486;
    public static final int TEXT_CHOOSE_SHADE = 2131362939;
    public static final int TEXT_CHOOSE_SHADE_DESC = 2131362940;
    public static final int TEXT_CLEAR = 2131363157;
    public static final int TEXT_CLEAR_GEM = 2131363867;
    public static final int TEXT_CLEAR_GEM_SUCCESS = 2131363870;
    public static final int TEXT_CLEAR_ITEM_SKILL = 2131363898;
    public static final int TEXT_CLEAR_ITEM_SKILL_INFO = 2131363899;
    public static final int TEXT_CLICK_CONTINUE = 2131362811;
    public static final int TEXT_CLICK_DETAIL = 2131362796;
    public static final int TEXT_CLICK_EXP = 2131362797;
    public static final int TEXT_CLICK_TO_ATTACH = 2131363837;
    public static final int TEXT_CLICK_TO_BUY_GEM = 2131363839;
    public static final int TEXT_CLICK_TO_BUY_GEM_BOX = 2131363838;
    public static final int TEXT_CLIENT_LEN = 2131364033;
    public static final int TEXT_CLIENT_VERSION = 2131364058;
    public static final int TEXT_CLOSE = 2131362775;
    public static final int TEXT_CLOTHES = 2131363975;
    public static final int TEXT_COMMIT_MISSION = 2131363653;
    public static final int TEXT_COMPLETE = 2131363661;
    public static final int TEXT_COMPLETE_TIME = 2131364264;
    public static final int TEXT_COMPOSE = 2131363878;
    public static final int TEXT_COMPOSE_ITEM = 2131363881;
    public static final int TEXT_COMPOSE_LIFE = 2131363528;
    public static final int TEXT_COMPOSE_PRICE = 2131363879;
    public static final int TEXT_COMPOSE_REQ = 2131363880;
    /**
     * No value here is read or changed at run time. Each field is final, so any change has to be
     * made in this file.
     */
    public static final int TEXT_COMPOSE_SHOP = 2131363537;
}
