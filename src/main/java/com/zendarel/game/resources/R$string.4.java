package com.zendarel.game.resources;

/**
 * Every field is a static final int with a constant initializer, so Java copies the value into
 * each class that reads it when that class is compiled. Changing a value here has no effect on
 * callers until they are recompiled too. Because they are constant expressions, these fields can
 * be used as switch case labels. If two names ever shared a value, they could not both be labels
 * in one switch, and they would resolve to the same text. Every value begins with 0x7f0a, so each
 * one is a positive int that falls between 0x7f0a0000 and 0x7f0affff. Printed as a plain int,
 * 0x7f0a0432 shows as 2131362866. Declaration order does not follow value order, so neighbouring
 * lines need not hold neighbouring values.
 */
public final class R$string {
    /**
     * TYPE1 to TYPE4 are consecutive, from 0x7f0a0432 to 0x7f0a0435. An offset n from TYPE1 stays
     * within them only for n from 0 to 3, because TYPE1 + 4 is TEXT_INSTANCE_LEVEL.
     */
    public static final int TEXT_INSTANCE_TYPE1                  = 0x7f0a0432;
    public static final int TEXT_INSTANCE_TYPE2                  = 0x7f0a0433;
    public static final int TEXT_INSTANCE_TYPE3                  = 0x7f0a0434;
    public static final int TEXT_INSTANCE_TYPE4                  = 0x7f0a0435;
    public static final int TEXT_INSTANCE_LEVEL                  = 0x7f0a0436;
    public static final int TEXT_INSTANCE_NO_INSTANCE            = 0x7f0a0437;
    public static final int TEXT_INSTANCE_JOIN                   = 0x7f0a0438;
    public static final int TEXT_INSTANCE_ENTER                  = 0x7f0a0439;
    public static final int TEXT_INSTANCE_REWARD                 = 0x7f0a043a;
    public static final int TEXT_INSTANCE_IS_NO_LEADER           = 0x7f0a043b;
    public static final int TEXT_INSTANCE_INVALID_MAP            = 0x7f0a043c;
    public static final int TEXT_INSTANCE_INVALID_MEMBERS        = 0x7f0a043d;
    /**
     * 0x7f0a043e is not assigned in this class, so this value is two above
     * TEXT_INSTANCE_INVALID_MEMBERS rather than one. The instance run is not contiguous past this
     * point.
     */
    public static final int TEXT_INSTANCE_JOIN_WITH_MEMBER       = 0x7f0a043f;
    public static final int TEXT_IMAGE_QUANTIY                   = 0x7f0a0440;
    /**
     * This value, 0x7f0a037a, is not adjacent to the hints below. Only the three hints, 0x7f0a0380
     * to 0x7f0a0382, are consecutive.
     */
    public static final int TEXT_INPUT_USER_NAME                 = 0x7f0a037a;
    public static final int TEXT_HINT_USERNAME                   = 0x7f0a0380;
    public static final int TEXT_HINT_PASSW0RD                   = 0x7f0a0381;
    public static final int TEXT_HINT_PASSW0RD2                  = 0x7f0a0382;
    /**
     * The guild entries from TEXT_GUILD_CLOSE (0x7f0a03a3) to TEXT_GUILD_INSTANCE_REWARD
     * (0x7f0a03cb) have no gaps: 0x3cb - 0x3a3 + 1 = 41 values for 41 names, declared in value
     * order.
     */
    public static final int TEXT_GUILD_CLOSE                     = 0x7f0a03a3;
    public static final int TEXT_GUILD_CLOSE_ALL                 = 0x7f0a03a4;
    /**
     * BATTLE1 + 6 is 0x7f0a03ab, which is BATTLE7. The next value, 0x7f0a03ac, is
     * TEXT_GUILD_LEARN_SKILL1.
     */
    public static final int TEXT_GUILD_BATTLE1                   = 0x7f0a03a5;
    public static final int TEXT_GUILD_BATTLE2                   = 0x7f0a03a6;
    public static final int TEXT_GUILD_BATTLE3                   = 0x7f0a03a7;
    public static final int TEXT_GUILD_BATTLE4                   = 0x7f0a03a8;
    public static final int TEXT_GUILD_BATTLE5                   = 0x7f0a03a9;
    public static final int TEXT_GUILD_BATTLE6                   = 0x7f0a03aa;
    public static final int TEXT_GUILD_BATTLE7                   = 0x7f0a03ab;
    public static final int TEXT_GUILD_LEARN_SKILL1              = 0x7f0a03ac;
    public static final int TEXT_GUILD_LEARN_SKILL2              = 0x7f0a03ad;
    public static final int TEXT_GUILD_LEARN_SKILL3              = 0x7f0a03ae;
    public static final int TEXT_GUILD_EQUIT1                    = 0x7f0a03af;
    public static final int TEXT_GUILD_EQUIT2                    = 0x7f0a03b0;
    public static final int TEXT_GUILD_EQUIT3                    = 0x7f0a03b1;
    public static final int TEXT_GUILD_EQUIT4                    = 0x7f0a03b2;
    /**
     * PET1 to PET6 run from 0x7f0a03b3 to 0x7f0a03b8. PET1 + 6 is TEXT_GUILD_PET_NAME, not a
     * seventh pet entry.
     */
    public static final int TEXT_GUILD_PET1                      = 0x7f0a03b3;
    public static final int TEXT_GUILD_PET2                      = 0x7f0a03b4;
    public static final int TEXT_GUILD_PET3                      = 0x7f0a03b5;
    public static final int TEXT_GUILD_PET4                      = 0x7f0a03b6;
    public static final int TEXT_GUILD_PET5                      = 0x7f0a03b7;
    public static final int TEXT_GUILD_PET6                      = 0x7f0a03b8;
    public static final int TEXT_GUILD_PET_NAME                  = 0x7f0a03b9;
    public static final int TEXT_GUILD_HOME_SKILL1               = 0x7f0a03ba;
    public static final int TEXT_GUILD_HOME_SKILL2               = 0x7f0a03bb;
    public static final int TEXT_GUILD_HOME_SKILL3               = 0x7f0a03bc;
    public static final int TEXT_GUILD_HOME_SKILL4               = 0x7f0a03bd;
    public static final int TEXT_GUILD_HOME_SKILL5               = 0x7f0a03be;
    public static final int TEXT_GUILD_HOME_SKILL6               = 0x7f0a03bf;
    public static final int TEXT_GUILD_HOME1                     = 0x7f0a03c0;
    public static final int TEXT_GUILD_HOME2                     = 0x7f0a03c1;
    public static final int TEXT_GUILD_COUNTRY1                  = 0x7f0a03c2;
    public static final int TEXT_GUILD_COUNTRY2                  = 0x7f0a03c3;
    public static final int TEXT_GUILD_TEAM1                     = 0x7f0a03c4;
    public static final int TEXT_GUILD_TEAM2                     = 0x7f0a03c5;
    public static final int TEXT_GUILD_FIND_PATH                 = 0x7f0a03c6;
    public static final int TEXT_GUILD_OPEN_INSTANCE             = 0x7f0a03c7;
    public static final int TEXT_GUILD_CHOOSE_INSTANCE_TO_ENTER  = 0x7f0a03c8;
    public static final int TEXT_GUILD_ENTER_INSTANCE            = 0x7f0a03c9;
    public static final int TEXT_GUILD_CHOOSE_INSTANCE_TO_REWARD = 0x7f0a03ca;
    public static final int TEXT_GUILD_INSTANCE_REWARD           = 0x7f0a03cb;
    /**
     * TEXT_GRADE sits one below TEXT_ITEM_GRADE1, so ITEM_GRADE1 to ITEM_GRADE5 are TEXT_GRADE + 1
     * to TEXT_GRADE + 5. TEXT_ITEM_GRADE, with no digit, is the unrelated 0x7f0a06be.
     */
    public static final int TEXT_GRADE                           = 0x7f0a07e2;
    public static final int TEXT_ITEM_GRADE1                     = 0x7f0a07e3;
    public static final int TEXT_ITEM_GRADE2                     = 0x7f0a07e4;
    public static final int TEXT_ITEM_GRADE3                     = 0x7f0a07e5;
    public static final int TEXT_ITEM_GRADE4                     = 0x7f0a07e6;
    public static final int TEXT_ITEM_GRADE5                     = 0x7f0a07e7;
    public static final int TEXT_ITEM_UPGRADE                    = 0x7f0a07e8;
    public static final int TEXT_ITEM_UPGRADE_DESC               = 0x7f0a07e9;
    public static final int TEXT_ITEM_UPGRADE_RARE               = 0x7f0a07ea;
    public static final int TEXT_ITEM_COMPARE                    = 0x7f0a07eb;
    /**
     * The values in this area skip 0x7f0a07ec, 0x7f0a07ee and 0x7f0a07f1 to 0x7f0a07f3, so these
     * four names are not an evenly spaced run.
     */
    public static final int TEXT_HAS_SELL                        = 0x7f0a07ed;
    public static final int TEXT_HAS_INVALID                     = 0x7f0a07ef;
    public static final int TEXT_LESS_THAN_ONE_MIN               = 0x7f0a07f0;
    public static final int TEXT_HAS_MANGLE                      = 0x7f0a07f4;
    public static final int TEXT_LIMIT_ENHANCE_COUNT             = 0x7f0a0805;
    /**
     * The mail constants are declared out of value order. For example, TEXT_MAIL_DELETE_ALL_SUCESS
     * (0x7f0a0673) is declared after TEXT_MAIL_ACCEPT_ALL_FAIL (0x7f0a0676).
     */
    public static final int TEXT_MAIL_COST                       = 0x7f0a0693;
    public static final int TEXT_MAIL_INVALID_NAME               = 0x7f0a05e3;
    public static final int TEXT_MAIL_ACCEPT_SUCESS              = 0x7f0a0670;
    public static final int TEXT_MAIL_DELETE_SUCESS              = 0x7f0a0672;
    public static final int TEXT_MAIL_ACCEPT_ALL_SUCESS          = 0x7f0a0675;
    public static final int TEXT_MAIL_ACCEPT_ALL_FAIL            = 0x7f0a0676;
    public static final int TEXT_MAIL_DELETE_ALL_SUCESS          = 0x7f0a0673;
    public static final int TEXT_MAIL_DELETE_ALL_FAIL            = 0x7f0a0674;
    public static final int TEXT_MAIL_ACCEPT                     = 0x7f0a066d;
    public static final int TEXT_MAIL_ACCEPT_NO_ATTACHMENT       = 0x7f0a0685;
    public static final int TEXT_MAIL_CAN_NOT_DELETE_ATTACHMENT  = 0x7f0a0684;
    public static final int TEXT_MAIL_NO_CHOOSE                  = 0x7f0a0683;
    public static final int TEXT_MAIL_NO_ATTACHEMENT             = 0x7f0a0688;
    public static final int TEXT_MAIL_CONFIRM                    = 0x7f0a0687;
    public static final int TEXT_MAIL_NO_ITEM                    = 0x7f0a0689;
    /**
     * The suffixes 1 and 3 here are adjacent values, 0x7f0a068a and 0x7f0a068b, so the digit is
     * not an offset from a common base. The same holds for the REQ pair at 0x7f0a068c and
     * 0x7f0a068d.
     */
    public static final int TEXT_MAIL_HINT_MONEY1                = 0x7f0a068a;
    public static final int TEXT_MAIL_HINT_MONEY3                = 0x7f0a068b;
    public static final int TEXT_MAIL_HINT_REQ_MONEY1            = 0x7f0a068c;
    public static final int TEXT_MAIL_HINT_REQ_MONEY3            = 0x7f0a068d;
    public static final int TEXT_ITEM_IS_ALL_BIND                = 0x7f0a067b;
    public static final int TEXT_ITEM_IS_BIND                    = 0x7f0a067c;
    public static final int TEXT_ITEM_IS_EXPIRED                 = 0x7f0a067d;
    /**
     * The ten item type names run without gaps from 0x7f0a08a1 (QUEST) to 0x7f0a08aa (GEM_BOX),
     * declared in value order.
     */
    public static final int TEXT_ITEM_TYPE_QUEST                 = 0x7f0a08a1;
    public static final int TEXT_ITEM_TYPE_BATTLE                = 0x7f0a08a2;
    public static final int TEXT_ITEM_TYPE_WORLD                 = 0x7f0a08a3;
    public static final int TEXT_ITEM_TYPE_BATTLE_WORLD          = 0x7f0a08a4;
    public static final int TEXT_ITEM_TYPE_ATTACH                = 0x7f0a08a5;
    public static final int TEXT_ITEM_TYPE_ALCHEMY               = 0x7f0a08a6;
    public static final int TEXT_ITEM_TYPE_GAME_INSTANCE         = 0x7f0a08a7;
    public static final int TEXT_ITEM_TYPE_FARM                  = 0x7f0a08a8;
    public static final int TEXT_ITEM_TYPE_GEM                   = 0x7f0a08a9;
    public static final int TEXT_ITEM_TYPE_GEM_BOX               = 0x7f0a08aa;
    public static final int TEXT_GO_TO_MARKET                    = 0x7f0a041d;
    public static final int TEXT_GO_TO_MALL                      = 0x7f0a041e;
    public static final int TEXT_GET_SERVER_INFO                 = 0x7f0a0844;
    public static final int TEXT_LEFT_SP                         = 0x7f0a06cd;
    public static final int TEXT_JOIN_TEAM                       = 0x7f0a06c7;
    public static final int TEXT_LEAVE_TEAM                      = 0x7f0a06c0;
    public static final int TEXT_ITEM_MAX_DUR                    = 0x7f0a0857;
    /**
     * TEXT_INPUT_BAG is declared before the store entries but holds the value after them. STORE1
     * to STORE3 are 0x7f0a0865 to 0x7f0a0867, and the bag is 0x7f0a0868.
     */
    public static final int TEXT_INPUT_BAG                       = 0x7f0a0868;
    public static final int TEXT_INPUT_STORE1                    = 0x7f0a0865;
    public static final int TEXT_INPUT_STORE2                    = 0x7f0a0866;
    public static final int TEXT_INPUT_STORE3                    = 0x7f0a0867;
    public static final int TEXT_HAS_BUILD                       = 0x7f0a0a50;
    public static final int TEXT_HAS_DOWNLOAD                    = 0x7f0a08d7;
    public static final int TEXT_INVALID_URL                     = 0x7f0a08dc;
    public static final int TEXT_INPUT_NAME                      = 0x7f0a0a9c;
    public static final int TEXT_INPUT_ENTER_FEE                 = 0x7f0a0a9b;
    public static final int TEXT_INPUT_TAXRATE                   = 0x7f0a0a9a;
    public static final int TEXT_FOR_EVER                        = 0x7f0a0ae0;
    public static final int TEXT_INVITE_TEAM                     = 0x7f0a05ec;
    public static final int TEXT_INVITE_TEAM_JOIN                = 0x7f0a05eb;
    public static final int TEXT_INVITE_SCHOOL_JOIN              = 0x7f0a05ed;
    public static final int TEXT_INVITE_SCHOOL                   = 0x7f0a05ee;
    public static final int TEXT_INVITE_ADD_SCHOOL_EXP           = 0x7f0a05ef;
    public static final int TEXT_INVITE_PK                       = 0x7f0a05f0;
    public static final int TEXT_INVITE_TRADE                    = 0x7f0a05f1;
    public static final int TEXT_INVITE_MARRY                    = 0x7f0a05f2;
    public static final int TEXT_INVITE_PLAYER                   = 0x7f0a05f4;
    public static final int TEXT_LOCK_TRADE                      = 0x7f0a05f8;
    public static final int TEXT_HAS_LOCK_TRADE                  = 0x7f0a05f9;
    public static final int TEXT_INVALID_PLAYER_ID               = 0x7f0a05ce;
    public static final int TEXT_ITEM_COUNT_IN_YOUR_BAG          = 0x7f0a05c1;
    public static final int TEXT_ITEM_MAX_COUNT                  = 0x7f0a05be;
    public static final int TEXT_GET_ITEM                        = 0x7f0a0764;
    public static final int TEXT_HAS_BIND                        = 0x7f0a0824;
    public static final int TEXT_INVALID_ITEM_NAME               = 0x7f0a05b0;
    public static final int TEXT_ITEM_NAME                       = 0x7f0a06bd;
    public static final int TEXT_ITEM_QUANTITY                   = 0x7f0a06bf;
    public static final int TEXT_ITEM_GRADE                      = 0x7f0a06be;
    /**
     * HAS_MONEY1 to HAS_MONEY3 are consecutive, from 0x7f0a06ad to 0x7f0a06af. TEXT_GET_MONEY3 is
     * 0x7f0a06aa, three below HAS_MONEY1, not part of that run.
     */
    public static final int TEXT_HAS_MONEY1                      = 0x7f0a06ad;
    public static final int TEXT_HAS_MONEY2                      = 0x7f0a06ae;
    public static final int TEXT_HAS_MONEY3                      = 0x7f0a06af;
    public static final int TEXT_GET_MONEY3                      = 0x7f0a06aa;
    public static final int TEXT_GET_GIFT                        = 0x7f0a0ad8;
    public static final int TEXT_FOOD                            = 0x7f0a06e0;
    public static final int TEXT_JEWELRY                         = 0x7f0a06df;
    public static final int TEXT_INVALID_PLAYER_NAME             = 0x7f0a04a3;
    public static final int TEXT_FRIEND_INFO                     = 0x7f0a0655;
    public static final int TEXT_LATEST_VERSION                  = 0x7f0a08b7;
    public static final int TEXT_LATEST_CLIENT_VERSION           = 0x7f0a08b9;
    public static final int TEXT_IS_UPDATE_NOW                   = 0x7f0a08c2;
    public static final int TEXT_GAME_SETTING                    = 0x7f0a0443;
    public static final int TEXT_FRIEND                          = 0x7f0a0621;
    public static final int TEXT_GROOM_POWER_DETAIL              = 0x7f0a0b19;
    public static final int TEXT_GROOM_POWER                     = 0x7f0a0b01;
    public static final int TEXT_GOTO_MARRY                      = 0x7f0a0b0c;
    public static final int TEXT_GET_GIFT_SUCC                   = 0x7f0a0ada;
    public static final int TEXT_HALF_YEAR                       = 0x7f0a0ade;
    /**
     * This name has a single underscore, and TEXT_JOIN__ACTIVITY has two. They hold different
     * values (0x7f0a0ad9 and 0x7f0a04e4), so each reference must use the exact name.
     */
    public static final int TEXT_JOIN_ACTIVITY                   = 0x7f0a0ad9;
    public static final int TEXT_LEVEL_UP                        = 0x7f0a054c;
    public static final int TEXT_FINDING_PATH                    = 0x7f0a0967;
    public static final int TEXT_JUMP_LEVEL_LOW_LIMIT            = 0x7f0a0618;
    public static final int TEXT_JUMP_LEVEL_HIGHT_LIMIT          = 0x7f0a0619;
    public static final int TEXT_INVITE_BATTLE                   = 0x7f0a0695;
    public static final int TEXT_INVITE_CONTRY                   = 0x7f0a0694;
    public static final int TEXT_INFO                            = 0x7f0a03f4;
    public static final int TEXT_ITEM_LIST                       = 0x7f0a03f9;
    /**
     * By value, the four point entries interleave: HIT_POINT 0x0580, MAGIC_POINT 0x0581,
     * HIT_POINT_MAX 0x0582, MAGIC_POINT_MAX 0x0583. A single offset of 1 from HIT_POINT gives
     * MAGIC_POINT, not HIT_POINT_MAX.
     */
    public static final int TEXT_MAGIC_POINT                     = 0x7f0a0581;
    public static final int TEXT_MAGIC_POINT_MAX                 = 0x7f0a0583;
    public static final int TEXT_HIT_POINT                       = 0x7f0a0580;
    public static final int TEXT_HIT_POINT_MAX                   = 0x7f0a0582;
    public static final int TEXT_LAST_TIME                       = 0x7f0a0704;
    public static final int TEXT_INTRODUCE                       = 0x7f0a09af;
    public static final int TEXT_ITEM_SET                        = 0x7f0a0878;
    public static final int TEXT_ITEM_INFO                       = 0x7f0a0656;
    public static final int TEXT_FARM_WORKER_WELCOME             = 0x7f0a0982;
    public static final int TEXT_FIX_REWARD                      = 0x7f0a0785;
    public static final int TEXT_FLY                             = 0x7f0a0530;
    public static final int TEXT_FREE                            = 0x7f0a06a6;
    public static final int TEXT_FROM                            = 0x7f0a03ee;
    public static final int TEXT_GAIN                            = 0x7f0a0763;
    public static final int TEXT_GEM_ASK                         = 0x7f0a0814;
    public static final int TEXT_GEM_BOX_DIFF_ERROR              = 0x7f0a0811;
    public static final int TEXT_GEM_DIFF_ERROR                  = 0x7f0a0810;
    public static final int TEXT_GEM_EFF                         = 0x7f0a0884;
    public static final int TEXT_GEM_INFO                        = 0x7f0a087e;
    public static final int TEXT_GEM_MAX_ASK                     = 0x7f0a0815;
    public static final int TEXT_GEM_MAX_FINISH                  = 0x7f0a0816;
    public static final int TEXT_GEM_MAX_FINISH2                 = 0x7f0a0817;
    public static final int TEXT_GEM_RATE                        = 0x7f0a0818;
    public static final int TEXT_GEM_SUCCESS_RATE                = 0x7f0a080f;
    public static final int TEXT_GOT_ITEM                        = 0x7f0a075e;
    public static final int TEXT_GO_TO_MISSION_TARGET            = 0x7f0a0749;
    public static final int TEXT_GROUP                           = 0x7f0a0799;
    public static final int TEXT_HAIR                            = 0x7f0a04a7;
    public static final int TEXT_HAS_INCEPT                      = 0x7f0a076e;
    public static final int TEXT_HELMET                          = 0x7f0a0886;
    public static final int TEXT_HINT_CREATE_COUNTRY             = 0x7f0a09c1;
    /**
     * HIT, HITRATE, HIT_MAGIC and HIT_CURSE are consecutive, from 0x7f0a0588 to 0x7f0a058b. The
     * three _INFO entries sit at a fixed distance of 0x3d5 from their base names. For example,
     * 0x0589 + 0x3d5 = 0x095e gives HITRATE_INFO, and 0x058b + 0x3d5 = 0x0960 gives
     * HIT_CURSE_INFO.
     */
    public static final int TEXT_HIT                             = 0x7f0a0588;
    public static final int TEXT_HITRATE                         = 0x7f0a0589;
    public static final int TEXT_HITRATE_INFO                    = 0x7f0a095e;
    public static final int TEXT_HIT_CURSE                       = 0x7f0a058b;
    public static final int TEXT_HIT_CURSE_INFO                  = 0x7f0a0960;
    public static final int TEXT_HIT_MAGIC                       = 0x7f0a058a;
    public static final int TEXT_HIT_MAGIC_INFO                  = 0x7f0a095f;
    public static final int TEXT_HONOR                           = 0x7f0a0591;
    public static final int TEXT_HOUR                            = 0x7f0a0781;
    public static final int TEXT_HP                              = 0x7f0a051c;
    public static final int TEXT_HPMAX_INFO                      = 0x7f0a0951;
    public static final int TEXT_HP_COST                         = 0x7f0a055f;
    public static final int TEXT_HUNGRY                          = 0x7f0a07cd;
    public static final int TEXT_IDENTIFY_INFO                   = 0x7f0a0845;
    public static final int TEXT_INPUT                           = 0x7f0a0849;
    public static final int TEXT_INPUT_DONATE_MONEY              = 0x7f0a0a45;
    public static final int TEXT_INPUT_DONATE_RES                = 0x7f0a0a46;
    public static final int TEXT_INPUT_FULL_NAME                 = 0x7f0a059b;
    public static final int TEXT_INPUT_MONEY                     = 0x7f0a04dd;
    public static final int TEXT_INPUT_SCHOOL_NAME               = 0x7f0a064a;
    public static final int TEXT_INVALID_CHAT_TEXT               = 0x7f0a07bb;
    public static final int TEXT_INVALID_COUPON                  = 0x7f0a09ba;
    public static final int TEXT_INVALID_NAME                    = 0x7f0a09cd;
    public static final int TEXT_INVALID_NAME_LEN                = 0x7f0a09cc;
    public static final int TEXT_INVALID_TARGET                  = 0x7f0a055a;
    public static final int TEXT_INVITE                          = 0x7f0a0698;
    public static final int TEXT_IN_BATTLE                       = 0x7f0a079e;
    public static final int TEXT_IN_TRADE                        = 0x7f0a079f;
    public static final int TEXT_ITEM                            = 0x7f0a07e1;
    public static final int TEXT_ITEM_EXPIRY                     = 0x7f0a04f7;
    public static final int TEXT_ITEM_INFO_VIEW                  = 0x7f0a087c;
    public static final int TEXT_ITEM_UPGRADE_REQ                = 0x7f0a0ad1;
    public static final int TEXT_I_KOWN                          = 0x7f0a09b2;
    public static final int TEXT_JOB                             = 0x7f0a051a;
    /**
     * The job names are declared alphabetically, but by value they run without gaps from
     * 0x7f0a0499 to 0x7f0a049e. The order is WARRIOR, HUNTER, WIZARD, RANGER, SHAMAN, then
     * ARTIFICER.
     */
    public static final int TEXT_JOB_ARTIFICER                   = 0x7f0a049e;
    /**
     * Each description is its job name + 0x10. For example, WARRIOR 0x0499 + 0x10 = 0x04a9. Only
     * WARRIOR, HUNTER and WIZARD have a description constant in this class, so the same offset
     * from RANGER, SHAMAN or ARTIFICER has no name here.
     */
    public static final int TEXT_JOB_DESC_HUNTER                 = 0x7f0a04aa;
    public static final int TEXT_JOB_DESC_WARRIOR                = 0x7f0a04a9;
    public static final int TEXT_JOB_DESC_WIZARD                 = 0x7f0a04ab;
    public static final int TEXT_JOB_HUNTER                      = 0x7f0a049a;
    public static final int TEXT_JOB_NOT_MATCH                   = 0x7f0a0708;
    public static final int TEXT_JOB_RANGER                      = 0x7f0a049c;
    public static final int TEXT_JOB_SHAMAN                      = 0x7f0a049d;
    public static final int TEXT_JOB_WARRIOR                     = 0x7f0a0499;
    public static final int TEXT_JOB_WIZARD                      = 0x7f0a049b;
    public static final int TEXT_JOIN                            = 0x7f0a0699;
    public static final int TEXT_JOIN_COUNTRY                    = 0x7f0a09c3;
    public static final int TEXT_JOIN_TIME                       = 0x7f0a0a3a;
    public static final int TEXT_JOIN__ACTIVITY                  = 0x7f0a04e4;
    public static final int TEXT_KICK                            = 0x7f0a069b;
    public static final int TEXT_KICK_CITIZEN                    = 0x7f0a0a92;
    public static final int TEXT_KICK_COUNTRY_MEMBER             = 0x7f0a0a86;
    public static final int TEXT_KILL_COUNT                      = 0x7f0a0594;
    public static final int TEXT_KILL_MONSTER                    = 0x7f0a075d;
    public static final int TEXT_KIND                            = 0x7f0a03df;
    public static final int TEXT_KUANG_FRAM_LEVEL                = 0x7f0a09b7;
    public static final int TEXT_LAST_CONTRIBUTE                 = 0x7f0a0a3c;
    public static final int TEXT_LAST_LOGIN                      = 0x7f0a0852;
    public static final int TEXT_LAST_LOGOUT                     = 0x7f0a0a3b;
    public static final int TEXT_LAST_ROUND                      = 0x7f0a0703;
    public static final int TEXT_LEADER                          = 0x7f0a079c;
    public static final int TEXT_LEADER1_CAN_NOT_LEAVE           = 0x7f0a0a8b;
    public static final int TEXT_LEADER_THRONE                   = 0x7f0a0a11;
    public static final int TEXT_LEARN                           = 0x7f0a06f1;
    public static final int TEXT_LEARNED                         = 0x7f0a06e9;
    public static final int TEXT_LEARN_TO_MAX                    = 0x7f0a06f4;
    public static final int TEXT_LEAVE                           = 0x7f0a069a;
    public static final int TEXT_LEAVE_COUNTRY                   = 0x7f0a0a14;
    public static final int TEXT_LEFT                            = 0x7f0a0542;
    public static final int TEXT_LEFT_HAND                       = 0x7f0a0888;
    public static final int TEXT_LEVEL                           = 0x7f0a06ec;
    public static final int TEXT_LEVEL2                          = 0x7f0a06ee;
    public static final int TEXT_LEVEL_DIS_FAR                   = 0x7f0a0549;
    public static final int TEXT_LEVEL_GAIN                      = 0x7f0a054a;
    public static final int TEXT_LEVEL_WORLD_CHAT                = 0x7f0a07b9;
    public static final int TEXT_LOADING                         = 0x7f0a03fd;
    public static final int TEXT_LOGIN                           = 0x7f0a0851;
    /**
     * The login screen entries run without gaps from 0x7f0a0414 to 0x7f0a041b. By value the order
     * is TITLE, MIGU_ID, PASSWORD, LASTLOGIN, BUTTON, CHANGE_SERVER, FROGET_PASSWORD, then SAVE,
     * which differs from the alphabetical order declared here. The LOGIN_REWARD entries lie
     * elsewhere, from 0x7f0a04d1.
     */
    public static final int TEXT_LOGIN_BUTTON                    = 0x7f0a0418;
    public static final int TEXT_LOGIN_CHANGE_SERVER             = 0x7f0a0419;
    public static final int TEXT_LOGIN_FROGET_PASSWORD           = 0x7f0a041a;
    public static final int TEXT_LOGIN_LASTLOGIN                 = 0x7f0a0417;
    public static final int TEXT_LOGIN_MIGU_ID                   = 0x7f0a0415;
    public static final int TEXT_LOGIN_PASSWORD                  = 0x7f0a0416;
    public static final int TEXT_LOGIN_REWARD                    = 0x7f0a04d1;
    public static final int TEXT_LOGIN_REWARD_DETAIL             = 0x7f0a04d5;
    public static final int TEXT_LOGIN_REWARD_TIPS               = 0x7f0a04d2;
    public static final int TEXT_LOGIN_SAVE                      = 0x7f0a041b;
    public static final int TEXT_LOGIN_TITLE                     = 0x7f0a0414;
    public static final int TEXT_LOSE                            = 0x7f0a0544;
    public static final int TEXT_LOW_LEVEL_ENTER_COUNTRY         = 0x7f0a0a17;
    public static final int TEXT_MAGIC                           = 0x7f0a04a1;
    public static final int TEXT_MAIL_ACCEPT_ALL                 = 0x7f0a0681;
    /**
     * By value, the six input checks run from 0x7f0a0662 to 0x7f0a0667 in this order: RECEIVER,
     * CONTENT, INVALID_MONEY, COST, INVALIE_ITEM_COUNT, NOT_ENOUGH_ITEM.
     */
    public static final int TEXT_MAIL_INPUT_CHECK_CONTENT        = 0x7f0a0663;
    public static final int TEXT_MAIL_INPUT_CHECK_COST           = 0x7f0a0665;
    public static final int TEXT_MAIL_INPUT_CHECK_INVALID_MONEY  = 0x7f0a0664;
    public static final int TEXT_MAIL_INPUT_CHECK_RECEIVER       = 0x7f0a0662;
    public static final int TEXT_MAIL_INPUT_INVALIE_ITEM_COUNT   = 0x7f0a0666;
    public static final int TEXT_MAIL_INPUT_NOT_ENOUGH_ITEM      = 0x7f0a0667;
    /**
     * MONEY1 and MONEY3 are adjacent values, 0x7f0a07ae and 0x7f0a07af, so, as with the hint pair,
     * the digit is not an offset.
     */
    public static final int TEXT_MAIL_MONEY1                     = 0x7f0a07ae;
    public static final int TEXT_MAIL_MONEY3                     = 0x7f0a07af;
}
