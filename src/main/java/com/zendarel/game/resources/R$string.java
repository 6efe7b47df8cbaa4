package com.zendarel.game.resources;

// Generated resource IDs for string resources.
public final class R$string {
	/**
	 * Java copies these compile-time constants into every class that reads them, so changing a
	 * number here reaches a caller only once that caller is recompiled. Every value lies between
	 * 2131362636 (0x7F0A034C) and 2131365184 (0x7F0A0D40), so they all share the upper 16 bits
	 * 0x7F0A.
	 */
	public static final int CMD_ADD_FRIEND = 2131364636;
	public static final int CMD_ADD_ENEMY = 2131364638;
	/**
	 * File order does not follow the numbers. CMD_ADD_FRIEND2 is 2131364637, between
	 * CMD_ADD_FRIEND (…636) and CMD_ADD_ENEMY (…638), yet it is listed after both. Nothing here
	 * depends on a constant's position.
	 */
	public static final int CMD_ADD_FRIEND2 = 2131364637;
	public static final int CMD_ADD_ENEMY2 = 2131364639;
	public static final int CMD_RELATION_DELETE = 2131364640;
	public static final int CMD_UPDATE_MISSION_MAP = 2131364641;
	public static final int CMD_FIND_PATH = 2131364642;
	public static final int CMD_EXCHANGE = 2131364643;
	public static final int CMD_CHANGE_SPRITE = 2131364644;
	public static final int CMD_MARRY = 2131364645;
	public static final int CMD_REFRESH_MONEY1 = 2131364646;
	public static final int CMD_COUNTRY_ADD_MISSION = 2131364647;
	public static final int CMD_COUNTRY_DELETE_MISSION = 2131364648;
	public static final int CMD_RENAME_PLAYER = 2131364649;
	public static final int CMD_RENAME_PET = 2131364650;
	public static final int CMD_ALTER_MONEY1 = 2131364651;
	public static final int CMD_ALTER_MONEY2 = 2131364652;
	public static final int CMD_ALTER_MONEY3 = 2131364653;
	public static final int CMD_ALTER_BAG_CHANGE = 2131364654;
	public static final int CMD_FARM_CREATE = 2131364655;
	public static final int CMD_FARM_UPDATE_NOTICE = 2131364656;
	public static final int CMD_SCHOOL_CREATE = 2131364657;
	public static final int CMD_SCHOOL_CREATE2 = 2131364658;
	public static final int CMD_SCHOOL_LEAVE = 2131364659;
	public static final int CMD_SCHOOL_KICK = 2131364660;
	public static final int CMD_SCHOOL_ADD_PRENTICE = 2131364661;
	public static final int CMD_COUNTRY_CREATE = 2131364662;
	public static final int CMD_COUNTRY_MODIFY = 2131364663;
	public static final int CMD_COUNTRY_RENAME = 2131364664;
	public static final int CMD_COUNTRY_THRONE = 2131364665;
	public static final int CMD_COUNTRY_LEAVE = 2131364666;
	public static final int CMD_COUNTRY_REMOVE_RANK = 2131364667;
	public static final int CMD_COUNTRY_ADD_RANK = 2131364668;
	public static final int CMD_COUNTRY_JOIN = 2131364669;
	public static final int CMD_CONTRIBUTE = 2131364670;
	public static final int CMD_DEPOSIT = 2131364671;
	public static final int CMD_COUNTRY_ACCEPT = 2131364672;
	public static final int CMD_COUNTRY_REFUSE = 2131364673;
	public static final int CMD_COUNTRY_KICK = 2131364674;
	public static final int CMD_COUNTRY_AGE_UPGRADE = 2131364675;
	public static final int CMD_COUNTRY_BUILDING_CREATE = 2131364676;
	public static final int CMD_COUNTRY_BUILDING_UPGRADE = 2131364677;
	public static final int CMD_COUNTRY_BUILDING_REMOVE = 2131364678;
	/**
	 * COMMAND_COUPON has a different prefix from the CMD_ entries above. Its value 2131364679
	 * still follows straight on from CMD_COUNTRY_BUILDING_REMOVE (2131364678).
	 */
	public static final int COMMAND_COUPON = 2131364679;
	
	/**
	 * BATTLE_RESULT sits inside the run of ERROR_ numbers. Its value 2131362652 falls between
	 * ERROR_MARKET_LEVEL_LIMIT (…651) and ERROR_NO_ITEM (…653), so a numeric range cannot tell an
	 * error id from any other.
	 */
	public static final int BATTLE_RESULT = 2131362652;
	
	/**
	 * ERROR_ values do not form one block. Most lie in 2131362636..2131362698, but ERROR_TIME_OUT
	 * is 2131362829 and ERROR_TOO_MUCH_MONEY3 is 2131363040. The skill and matrix errors use
	 * 2131363539..2131363651, and ERROR_NO_EQUIP_PET is 2131363776.
	 */
	public static final int ERROR_NULL = 2131362636;
	public static final int ERROR_UNKNOWN_OPRATOR = 2131362637;
	public static final int ERROR_INVALID_EQUIPMENT = 2131362638;
	public static final int ERROR_NO_SUCH_ITEM = 2131362641;
	public static final int ERROR_CAN_NOT_CHECK_OTHER_DETAIL = 2131362669;
	public static final int ERROR_CAN_NOT_EQUIP = 2131362668;
	public static final int ERROR_FAIL_UNEQUIP_ITEM = 2131362643;
	public static final int ERROR_FAIL_EQUIP_ITEM = 2131362642;
	public static final int ERROR_NOT_SAME_WEAPON_TYPE = 2131362639;
	public static final int ERROR_2HAND_WEAPON_SHIELD = 2131362640;
	
	public static final int ERROR_HAD_OPEN_BAG3 = 2131362649;
	public static final int ERROR_TARGET_POS_NOT_NULL = 2131362647;
	public static final int ERROR_INVALID_POS = 2131362648;
	public static final int ERROR_MAIL_LEVEL_LIMIT = 2131362650;
	public static final int ERROR_MARKET_LEVEL_LIMIT = 2131362651;
	public static final int ERROR_ITEM_BINDED = 2131362646;
	public static final int ERROR_NOT_BIND_ITEM = 2131362645;
	/**
	 * ERROR_CANNOT_EQUIP (2131362644) and ERROR_CAN_NOT_EQUIP (2131362668, above) are two separate
	 * ids, so using one in place of the other selects a different string.
	 */
	public static final int ERROR_CANNOT_EQUIP = 2131362644;
	public static final int ERROR_NOT_ENOUGH_BAG_POS = 2131362656;
	public static final int ERROR_NOT_ENOUGH_STORE_POS = 2131362657;
	public static final int ERROR_NO_BAG3 = 2131362658;
	public static final int ERROR_NO_EQUIP_PET = 2131363776;
	public static final int ERROR_NOT_ENOUGH_SP = 2131362659;
	public static final int ERROR_NOT_ENOUGH_MONEY = 2131362660;
	public static final int ERROR_NOT_ENOUGH_MONEY1 = 2131362661;
	public static final int ERROR_NOT_ENOUGH_MONEY2 = 2131362662;
	public static final int ERROR_NOT_ENOUGH_MONEY3 = 2131362663;
	public static final int ERROR_NOT_ENOUGH_MONEY4 = 2131362664;
	/**
	 * ERROR_TOO_MUCH_MONEY3 is listed among the money errors but is numbered far from them. It is
	 * 2131363040, while the ERROR_NOT_ENOUGH_MONEY run is 2131362660..2131362664.
	 */
	public static final int ERROR_TOO_MUCH_MONEY3 = 2131363040;
	public static final int ERROR_NOT_ENOUGH_ITEM = 2131362665;
	public static final int ERROR_MONEY1_FOR_MONEY2 = 2131362666;
	public static final int ERROR_NOT_ENOUGH_LEVEL = 2131362667;
	public static final int ERROR_CAN_NOT_GET_REWARD = 2131362673;
	public static final int     ERROR_VIEW_OTHER_PET_DETAIL = 2131362670;
	public static final int     ERROR_VIEW_OTHER_PET_ENHANCE = 2131362671;
	public static final int     ERROR_CAN_ADD_EXIST_FRIEND = 2131362672;
	public static final int ERROR_CHECK_UPGRADE_EQUIPMENT = 2131362675;
	public static final int ERROR_NO_ITEM = 2131362653;
	public static final int ERROR_NO_TRAN_ITEM = 2131362654;
	public static final int ERROR_NO_MISSION = 2131362655;
	public static final int ERROR_GET_REWARDED = 2131362674;
	public static final int ERROR_NEARBY_NO_PLAYER = 2131362676;
	public static final int ERROR_TEAM_NOT_LEADER = 2131362677;
	public static final int ERROR_MISSION_IS_NULL = 2131362679;
	public static final int ERROR_PLAYER_IS_NULL = 2131362680;
	public static final int ERROR_INVALID_NAME = 2131362681;
	public static final int ERROR_LOGIN_NAME_IS_NULL = 2131362683;
	public static final int ERROR_LOGIN_NAME_IS_INVALID = 2131362684;
	public static final int ERROR_LOGIN_PASS_IS_NULL = 2131362685;
	public static final int ERROR_INVALID_PASS_LEN = 2131362686;
	public static final int ERROR_INVALID_USERNAME_LEN = 2131362687;
	public static final int ERROR_CODE_IS_NULL = 2131362693;
	public static final int ERROR_INVALID_CODE = 2131362692;
	public static final int ERROR_LOGIN_PASS_IS_INVALIKD = 2131362691;
	public static final int ERROR_INVALID_MAIL = 2131362695;
	public static final int ERROR_INVALID_NAME_LEN = 2131362696;
	public static final int ERROR_INVALID_MAIL_TITLE = 2131362697;
	public static final int ERROR_INVALID_MAIL_INDEX = 2131362698;
	public static final int ERROR_PASS_NOT_MATCH = 2131362694;
	public static final int ERROR_MISSION_REQ_LEVEL = 2131362678;
	public static final int ERROR_INVALID_SKILL = 2131363539;
	public static final int ERROR_LEARN_SKILL_FAILED = 2131363543;
	public static final int ERROR_PLAYER_HAS_NO_SKILL = 2131363542;
	public static final int ERROR_PET_HAS_NO_SKILL = 2131363541;
	public static final int ERROR_INVALID_COMPOSE_INFO = 2131363540;
	public static final int ERROR_BATTLE_NO_SKILL = 2131363544;
	public static final int ERROR_MATRIX_LEARN_FAILED = 2131363646;
	public static final int ERROR_PLAYER_HAS_NO_MATRIX = 2131363645;
	public static final int ERROR_INVALID_MATRIX = 2131363644;
	public static final int ERROR_MATRIX_CANNOT_UPGRADE = 2131363647;
	public static final int ERROR_MATRIX_LEARN_MAX_LEVEL = 2131363648;
	public static final int ERROR_MATRIX_LEARN_TOO_MANY = 2131363649;
	public static final int ERROR_INVALID_LEARN_COST = 2131363650;
	public static final int ERROR_MATRIX_DROP_FAIL = 2131363651;
	public static final int ERROR_TIME_OUT = 2131362829;
	
	/**
	 * Ensure and Cancel are the only mixed-case names, and at 2131365183 and 2131365184 they are
	 * the highest values in the class.
	 */
	public static final int Ensure = 2131365183;
	public static final int Cancel = 2131365184;
	
	public static final int NO_PAY_LIST = 2131364709;
	public static final int NOT_OPEN = 2131364680;
	public static final int QQ_INVALID_QQ_NUMBER = 2131364705;
	public static final int QQ_LOGIN_TIME_OUT = 2131364706;
	public static final int QQ_LOGIN_TIPS = 2131364707;

	/**
	 * The periods are listed shortest first, but their numbers are not in that order. TEXT_2_MONTH
	 * is 2131364573 and TEXT_1_YEAR is 2131364575, and 2131364574 has no name in this class.
	 */
	public static final int TEXT_2_WEEK = 2131364571;
	public static final int TEXT_1_MONTH = 2131364572;
	public static final int TEXT_1_YEAR = 2131364575;
	public static final int TEXT_2_MONTH = 2131364573;

	/**
	 * From here the TEXT_ entries are sorted by name, not by value, so neighbouring names can be
	 * far apart. For example, TEXT_ACCEPT is 2131362771 and TEXT_ACCEPT_MAIL_GUID is 2131363948.
	 */
	public static final int TEXT_ACCEPT = 2131362771;
	public static final int TEXT_ACCEPT_MAIL_GUID = 2131363948;
	public static final int TEXT_ACCEPT_MISSION = 2131363696;
	public static final int TEXT_ACTIVITY = 2131363654;
	public static final int TEXT_ACT_DATE = 2131363284;
	public static final int TEXT_ACT_ENTER = 2131363282;
	public static final int TEXT_ACT_REQ_LEVEL = 2131363285;
	public static final int TEXT_ACT_VOTE = 2131363283;
	public static final int TEXT_ADD = 2131363704;
	public static final int TEXT_ADD_AGI = 2131362963;
	public static final int TEXT_ADD_BLACK_LIST = 2131363409;
	public static final int TEXT_ADD_BLACK_LIST_SELF = 2131363348;
	public static final int TEXT_ADD_BLACK_LIST_SYS = 2131363349;
	public static final int TEXT_ADD_CON = 2131362960;
	public static final int TEXT_ADD_COUNTRY_MISSION = 2131364401;
	public static final int TEXT_ADD_COUNTRY_RANK = 2131364501;
	public static final int TEXT_ADD_CP = 2131362965;
	public static final int TEXT_ADD_DEX = 2131362964;
	public static final int TEXT_ADD_ENEMY = 2131363276;
	public static final int TEXT_ADD_EXP = 2131363701;
	public static final int TEXT_ADD_FRIEND = 2131363408;
	public static final int TEXT_ADD_FRIEND2 = 2131363275;
	public static final int TEXT_ADD_FRIEND_SELF = 2131363346;
	public static final int TEXT_ADD_FRIEND_SYS = 2131363347;
	public static final int TEXT_ADD_ILT = 2131362961;
	public static final int TEXT_ADD_PET_EXP = 2131363702;
	public static final int TEXT_ADD_RANK = 2131364484;
	public static final int TEXT_ADD_SAME_RANK = 2131364500;
	public static final int TEXT_ADD_SP = 2131362966;
	public static final int TEXT_ADD_SP_GUILD = 2131362968;
	public static final int TEXT_ADD_STR = 2131362959;
	public static final int TEXT_ADD_TALENT = 2131362967;
	public static final int TEXT_ADD_TO_BLACK_LIST = 2131363358;
	public static final int TEXT_ADD_TO_FRIEND_LIST = 2131363357;
	public static final int TEXT_ADD_WIL = 2131362962;
	public static final int TEXT_ADVANCED = 2131362789;
	public static final int TEXT_AGE = 2131363788;
	public static final int TEXT_AGE_BRONZE = 2131364342;
	public static final int TEXT_AGE_DARK = 2131364340;
	public static final int TEXT_AGE_GOLDEN = 2131364344;
	public static final int TEXT_AGE_SILVER = 2131364343;
	public static final int TEXT_AGE_STONE = 2131364341;
	public static final int TEXT_AGREE = 2131362770;
	public static final int TEXT_AGREE_ALL = 2131364415;
	public static final int TEXT_ALCHEMY = 2131364000;
	public static final int TEXT_ALL = 2131362779;
	public static final int TEXT_ALL2 = 2131362793;
	public static final int TEXT_ALREADY_APPLY = 2131363356;
	public static final int TEXT_ALREADY_LEARNT = 2131363584;
	public static final int TEXT_AMULET = 2131363982;
	public static final int TEXT_APPLY = 2131364357;
	public static final int TEXT_APPLYING_MEMBER = 2131364414;
	public static final int TEXT_AREA_ALL = 2131363638;
	public static final int TEXT_AREA_ATTACKER = 2131363637;
	/**
	 * Each ENEMY area id is currently its SELF counterpart plus 14. For example,
	 * TEXT_AREA_SELF_SINGLE 2131363606 becomes TEXT_AREA_ENEMY_SINGLE 2131363620, and
	 * SELF_CROSS_BIG_OBLIQUE 2131363619 becomes ENEMY_CROSS_BIG_OBLIQUE 2131363633. Nothing in
	 * this class guarantees the offset, so read each id by name rather than adding 14.
	 */
	public static final int TEXT_AREA_ENEMY_ALL = 2131363621;
	public static final int TEXT_AREA_ENEMY_CROSS_BIG_OBLIQUE = 2131363633;
	public static final int TEXT_AREA_ENEMY_CROSS_BIG_STRAIGHT = 2131363631;
	public static final int TEXT_AREA_ENEMY_CROSS_SMALL_OBLIQUE = 2131363632;
	public static final int TEXT_AREA_ENEMY_CROSS_SMALL_STRAIGHT = 2131363630;
	public static final int TEXT_AREA_ENEMY_LEFT_RIGHT2 = 2131363625;
	public static final int TEXT_AREA_ENEMY_LEFT_RIGHT3 = 2131363626;
	public static final int TEXT_AREA_ENEMY_LEFT_RIGHT4 = 2131363627;
	public static final int TEXT_AREA_ENEMY_SINGLE = 2131363620;
	public static final int TEXT_AREA_ENEMY_SQUARE4 = 2131363628;
	public static final int TEXT_AREA_ENEMY_SQUARE9 = 2131363629;
	public static final int TEXT_AREA_ENEMY_UPDOWN2 = 2131363622;
	public static final int TEXT_AREA_ENEMY_UPDOWN3 = 2131363623;
	public static final int TEXT_AREA_ENEMY_UPDOWN4 = 2131363624;
	/**
	 * The single-target areas follow the ENEMY block in a run of their own. MY_SELF is 2131363634,
	 * MY_PET 2131363635, PET_OWNNER 2131363636, ATTACKER 2131363637 and ALL 2131363638.
	 */
	public static final int TEXT_AREA_MY_PET = 2131363635;
	public static final int TEXT_AREA_MY_SELF = 2131363634;
	public static final int TEXT_AREA_PET_OWNNER = 2131363636;
	public static final int TEXT_AREA_SELF_ALL = 2131363607;
	public static final int TEXT_AREA_SELF_CROSS_BIG_OBLIQUE = 2131363619;
	public static final int TEXT_AREA_SELF_CROSS_BIG_STRAIGHT = 2131363617;
	public static final int TEXT_AREA_SELF_CROSS_SMALL_OBLIQUE = 2131363618;
	public static final int TEXT_AREA_SELF_CROSS_SMALL_STRAIGHT = 2131363616;
	public static final int TEXT_AREA_SELF_LEFT_RIGHT2 = 2131363611;
	public static final int TEXT_AREA_SELF_LEFT_RIGHT3 = 2131363612;
	public static final int TEXT_AREA_SELF_LEFT_RIGHT4 = 2131363613;
	public static final int TEXT_AREA_SELF_SINGLE = 2131363606;
	public static final int TEXT_AREA_SELF_SQUARE4 = 2131363614;
	public static final int TEXT_AREA_SELF_SQUARE9 = 2131363615;
	public static final int TEXT_AREA_SELF_UPDOWN2 = 2131363608;
	public static final int TEXT_AREA_SELF_UPDOWN3 = 2131363609;
	public static final int TEXT_AREA_SELF_UPDOWN4 = 2131363610;
	public static final int TEXT_ARENA_COUNTRY = 2131364552;
	public static final int TEXT_ARENA_ENTER_COUNT = 2131364543;
	public static final int TEXT_ARENA_LEVEL_HIGHT = 2131364547;
	public static final int TEXT_ARENA_LEVEL_LOW = 2131364545;
	public static final int TEXT_ARENA_LOSE = 2131364554;
	public static final int TEXT_ARENA_MAP = 2131364539;
	public static final int TEXT_ARENA_NO_ARENA = 2131364556;
	public static final int TEXT_ARENA_NO_REQ_ITEM = 2131364549;
	public static final int TEXT_ARENA_NO_SUCH_MAP = 2131364548;
	public static final int TEXT_ARENA_PLAYER = 2131364551;
	public static final int TEXT_ARENA_RANK = 2131364550;
	public static final int TEXT_ARENA_REQ_ITEM = 2131364540;
	public static final int TEXT_ARENA_REQ_MONEY3 = 2131364541;
	public static final int TEXT_ARENA_REQ_MONEY3_DESC = 2131364542;
	public static final int TEXT_ARENA_TIME = 2131364555;
	public static final int TEXT_ARENA_WIN = 2131364553;
	public static final int TEXT_ARMOR = 2131363550;
	public static final int TEXT_ASK_ADD_LOVE_SCORE = 2131363089;
	public static final int TEXT_ASK_BIND_ITEM = 2131363086;
	public static final int TEXT_ASK_BUY = 2131363076;
	public static final int TEXT_ASK_CANCLE_BUY = 2131363078;
	public static final int TEXT_ASK_CANCLE_SELL = 2131363077;
	public static final int TEXT_ASK_CHANGE_SPRITE = 2131363087;
	public static final int TEXT_ASK_CLEAR_GEM = 2131363869;
	public static final int TEXT_ASK_COUNTRY_ENTER_FEE = 2131364538;
	public static final int TEXT_ASK_CREATE_BUY_ORDER = 2131363075;
	public static final int TEXT_ASK_DELETE_CHAR = 2131363085;
	public static final int TEXT_ASK_DIVORCE = 2131364604;
	public static final int TEXT_ASK_INPUT_COUNT = 2131363084;
	public static final int TEXT_ASK_KICK_MEMBER = 2131364487;
	public static final int TEXT_ASK_LOGOUT = 2131363024;
	public static final int TEXT_ASK_MAIL = 2131363072;
	public static final int TEXT_ASK_MAIL_ACCEPT = 2131363082;
	public static final int TEXT_ASK_MAIL_ACCEPT_ALL = 2131363080;
	public static final int TEXT_ASK_MAIL_DELETE = 2131363081;
	public static final int TEXT_ASK_MAIL_DELETE_ALL = 2131363079;
	public static final int TEXT_ASK_MAIL_REJECT = 2131363083;
	public static final int TEXT_ASK_MARRY = 2131364594;
	public static final int TEXT_ASK_OPEN = 2131363071;
	public static final int TEXT_ASK_OPEN_BAG3_MONEY = 2131363070;
	public static final int TEXT_ASK_OPEN_REMOTE_STORE = 2131363954;
	public static final int TEXT_ASK_QUICK_BUILDING = 2131364535;
	public static final int TEXT_ASK_RAND_ATTACH = 2131363805;
	public static final int TEXT_ASK_REMOVE_BUILDING = 2131364534;
	public static final int TEXT_ASK_REPAIRE = 2131363074;
	public static final int TEXT_ASK_SELL = 2131363073;
	public static final int TEXT_ASK_SELL_ITEM = 2131363068;
	public static final int TEXT_ASK_THRONE = 2131364371;
	public static final int TEXT_ASK_YOURSELF_CHANGE_SPRITE = 2131363088;
	public static final int TEXT_ASSIST = 2131363993;
	public static final int TEXT_ASSISTANT = 2131362699;
	public static final int TEXT_ASSISTANT_ACT = 2131362703;
	/**
	 * Each assistant topic is immediately followed by its _OP id. For example, CP is 2131362705
	 * and CP_OP is 2131362706, and FARM_PRODUCE is 2131362719 and FARM_PRODUCE_OP is 2131362720.
	 * This pairing is only what the current values show, so look each one up by name.
	 */
	public static final int TEXT_ASSISTANT_CP = 2131362705;
	public static final int TEXT_ASSISTANT_CP_OP = 2131362706;
	public static final int TEXT_ASSISTANT_DESC = 2131362701;
	public static final int TEXT_ASSISTANT_FARM = 2131362715;
	public static final int TEXT_ASSISTANT_FARM_BUILDING = 2131362717;
	public static final int TEXT_ASSISTANT_FARM_BUILDING_OP = 2131362718;
	public static final int TEXT_ASSISTANT_FARM_OP = 2131362716;
	public static final int TEXT_ASSISTANT_FARM_PRODUCE = 2131362719;
	public static final int TEXT_ASSISTANT_FARM_PRODUCE_OP = 2131362720;
	public static final int TEXT_ASSISTANT_IF_ANYTHING = 2131362702;
	public static final int TEXT_ASSISTANT_MISSION = 2131362709;
	public static final int TEXT_ASSISTANT_MISSION_OP = 2131362710;
	public static final int TEXT_ASSISTANT_NO_SKILL_NPC = 2131362721;
	public static final int TEXT_ASSISTANT_NPC = 2131362711;
	public static final int TEXT_ASSISTANT_NPC_OP = 2131362712;
	public static final int TEXT_ASSISTANT_PET = 2131362713;
	public static final int TEXT_ASSISTANT_PET_OP = 2131362714;
	public static final int TEXT_ASSISTANT_SKILL = 2131362700;
	public static final int TEXT_ASSISTANT_SP = 2131362707;
	public static final int TEXT_ASSISTANT_SP_OP = 2131362708;
	/**
	 * The magic and melee attack labels are numbered in step with their _INFO texts.
	 * TEXT_ATK_MELEE is 2131363224 and TEXT_ATK_MAGIC is 2131363226, while their _INFO ids are
	 * 2131364183 and 2131364185, the same two apart.
	 */
	public static final int TEXT_ATK_MAGIC = 2131363226;
	public static final int TEXT_ATK_MAGIC_INFO = 2131364185;
	public static final int TEXT_ATK_MELEE = 2131363224;
	public static final int TEXT_ATK_MELEE_INFO = 2131364183;
}
