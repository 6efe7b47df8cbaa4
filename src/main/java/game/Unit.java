/*
 * Holds one map or battle entity: its grid and pixel position, packed phase and move-class bits,
 * 18 cached appearance stats, chain and pet links, and its view on a trade board. The appearance
 * stats come in as a comma string or int array (parseStatString, setStats) or from a
 * DataInputStream in read. getStat resolves each slot from equipment for the local hero and from
 * the cached fields for everyone else. buildFrame and resolveFrame pass those values to
 * Sprite.createWithLevel, and resolveFrame can swap in a timed override from hp or spec until
 * expireTime. The static reserveSlots, bossSlots and activeTokens arrays are shared by every
 * instance and are searched and cleared by the static helpers.
 */
package game;

import android.graphics.Bitmap;

import com.zendarel.game.resources.PathFinder;

import game.core.Sprite;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Unit {
    /** 槽位表 */
    public static final byte[][] slotTable = {
        null,
        {2, 1, 0, 0, 0, 0},
        {0, 0, 2, 1, 0, 0},
        {0, 0, 0, 0, 2, 1},
        {0, 0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0, 0}
    };

    /** 职业名称 */
    private static String[] titles = {"", "战士", "猎人", "祭祀", "未定", "未定", "未定"};

    /**
     * Trade board this unit takes part in; canEquip, serialize, isFull and the four ready/busy
     * checks look up this unit's id in it, and each of them returns false or an empty result while
     * it is null.
     */
    public PartySession board = null;
    public byte[] data = new byte[0];

    public Bitmap bitmap = null;

    private static byte[] rawTable = {
        -1, -1, -3, -4, -5, -6, -7, -8, -9, -10, -11, -1, -12, -13, -14, -2, -15, -16
    };

    /**
     * Shared skill pool with 28 entries; findSlot scans 0 to 22 by default and 23 to 27 when
     * scanAll is set, and removeReserve and inReserve also treat 23 to 27 as a separate range.
     */
    public static Skill[] reserveSlots = new Skill[28];
    /**
     * Shared with every unit; freeTokenSlot always scans exactly five entries and reads the array
     * without a null check.
     */
    public static SkillInfo[] activeTokens = new SkillInfo[5];
    /**
     * Used instead of reserveSlots for type-4 units; inReserveRange reads indices 23 to 27, so a
     * non-null array must hold at least 28 entries.
     */
    public static Skill[] bossSlots = null;

    public Unit owner = null;

    private List subUnits = new ArrayList();
    public int id;
    public byte type = 2;
    public String name = "";

    public byte rank = 0;
    public byte state = 1;
    public int icon;
    /**
     * Packed bits: bits 2 to 4 hold the move class (getMoveClass, setMoveClass), and bits 5 and 6
     * hold the phase that setPhase writes and propagateState advances.
     */
    private byte stateBits;
    public int lastId = -1;
    public byte mode = 1;
    public byte gridX;
    public byte gridY;
    public short pixelX;
    public short pixelY;
    public byte side = 0;
    public byte moveSpeed = 1;
    public byte attackRange = 1;
    /**
     * setScale derives scaleX, scaleY, cellW and cellH from this kind, so assign it through
     * setScale to keep those four in step.
     */
    public int scale = PathFinder.TYPE_SECOND;
    public int scaleX;
    public int scaleY;
    public int cellW;
    public int cellH;
    public byte flags;
    /**
     * Cached appearance fields, filled by position from parseStatString, setStats or loadStats;
     * getStat returns them for any unit that is not the local hero with equipment. getStat has no
     * case for slot 0, so getStatArray reports -1 for statSlot.
     */
    private short statSlot = 0;
    private byte statCount = 0;
    private byte statDefense = 0;
    private byte statAttack = 0;
    private byte statSpeed = 0;
    private byte statRange = 0;
    private byte statCost = 0;
    private byte statSkill = 0;
    private byte statBonus = 0;
    private short statDamage = 0;
    private short statAccuracy = 0;
    private int statExtra = 0;
    private int statAmount = 0;
    private byte statSpell = 0;
    private byte statMove = 0;
    private byte statCrit = 0;
    private byte statEvade = 0;
    /**
     * Comma stat string that overrides appearance in resolveFrame while expireTime lies ahead; it
     * is used only when longer than 18 characters.
     */
    public String spec = null;
    /**
     * Absolute time in milliseconds; with the default 0, resolveFrame always builds the base
     * appearance.
     */
    public long expireTime = 0L;
    public Sprite view;
    public Sprite altView;
    /**
     * Raw override fields that resolveFrame consumes on its next call: index 2 is hp, and index 3
     * is either the spec (five entries) or the duration in seconds (four entries).
     */
    public String[] pendingStats = null;
    /**
     * Bit set tested by hasStatus; read replaces a zero value, so a unit read with the position
     * block never holds 0 here.
     */
    public int statusFlags = 0;
    public int sourceId = 0;
    /**
     * Values above 10000 are treated by resolveFrame as a sprite code, with the last three digits
     * as the facing.
     */
    public int hp = 0;
    public byte bonusA = 0;
    public byte bonusB = 0;
    public int serverId = -1;
    public String title = "";
    /** The partner's id; iconUrl is the partner's name (Unit.read, xalter_marry). 0 when unmarried. */
    public int index = 0;
    /**
     * Set by refreshItemBonus when the armor's packed value has a nonzero second byte; read copies
     * it straight from the stream.
     */
    public boolean needsRefresh = false;

    public String iconUrl = null;
    public byte level = 1;
    public byte exp = 0;
    public int timer = 0;
    /**
     * Ordered member list, read only from the head unit's copy by getNextInChain.
     */
    public ArrayList chain = null;
    /**
     * Null means unlinked, this means this unit is the chain head, and any other unit means this
     * unit is a member of that head's chain.
     */
    public Unit head = null;
    /**
     * Follower placed beside this unit by syncNext; it is followed only for type-2 units
     * (hasNext).
     */
    public Unit pet = null;
    public Inventory equipment = null;
    public byte turnFlags = 0;
    public short faction = 0;
    public int count = 0;
    public final ArrayList events = new ArrayList();
    // 0 when idle; 1 while entering a battle, 5 while a battle or move request is pending.
    public byte status = 0;
    // Team skill of a party leader; GameProtocol.findByIdAndType(teamSkillId, teamSkillLevel) gives its stage.
    public int teamSkillId = 0;
    public byte teamSkillLevel = 0;
    public String label = "";
    public byte grade = 0;

    public String soundKey = null;
    /**
     * isGraded needs this above zero, so the default -1 keeps a unit ungraded whatever its grade.
     */
    public int tier = -1;

    /**
     * Taken from the stream in read and copied by copyStateFrom.
     */
    private boolean dirty = false;

    /**
     * Example: tier 3 with grade 2 gives true; tier -1 or 0 gives false even with grade 5.
     */
    public final boolean isGraded() {
        if (this.tier <= 0) {
            return false;
        }
        return this.grade >= 2;
    }

    public final boolean isRobot() {
        // A null name counts as not a robot, and the prefix check is case-sensitive.
        return this.name == null ? false : this.name.startsWith("robot");
    }

    public final int getSlotCount() {
        // Returns 0 when there is no equipment; otherwise the inventory's total weight. getStat
        // slot 14 uses the same number for the local hero.
        return this.equipment == null ? 0 : this.equipment.getTotalWeight();
    }

    public final byte getMoveClass() {
        // Example: stateBits 20 (binary 10100) shifts to 5, and masking with 7 keeps 5.
        return (byte)(this.stateBits >> 2 & 7);
    }

    public static byte highNibble(byte b) {
        // Masking with 255 first drops the sign extension: -93 becomes 163, and shifting by 4
        // gives 10, not a negative value.
        return (byte)((b & 255) >> 4 & 255);
    }

    public static byte lowNibble(byte b) {
        // Example: -93 & 15 gives 3.
        return (byte)(b & 15);
    }

    /**
     * Reads 17 stat slots through getStat and passes them in the fixed argument order
     * Sprite.createWithLevel takes, with the caller's facing, unit state and icon. resolveFrame
     * calls it with side as the facing, slot 2 as the icon and slot 9 as the unit state.
     */
    public final Sprite buildFrame(int facing, int iconId, int unitState, boolean lazy) {
        int s1 = getStat((byte) 1);
        int s6 = getStat((byte) 6);
        int s7 = getStat((byte) 7);
        int s8 = getStat((byte) 8);
        int s4 = getStat((byte) 4);
        int s3 = getStat((byte) 3);
        int s12 = getStat((byte) 12);
        int s13 = getStat((byte) 13);
        int s14 = getStat((byte) 14);
        int s5 = getStat((byte) 5);
        int s15 = getStat((byte) 15); int s10 = getStat((byte) 10); int s16 = getStat((byte) 16);
        int s17 = getStat((byte) 17);
        // Slot 11 is filled only for non-lazy builds. When GameProtocol flag 0x200000 is set, it
        // is filled only for the main unit; otherwise it is passed as 0.
        int s11 = (!lazy && (this.isMainUnit() || !GameProtocol.hasFlag(0x200000))) ? getStat((byte) 11) : 0;

        return Sprite.createWithLevel(facing, unitState, s1, iconId, s4, s3, s5,
                s6, s7, s8, s13, s12, s16, s14, s15, s10, s17, s11, lazy);
    }

    /**
     * Chooses the unit's sprite from four sources in order. Pending stats are applied first. Once
     * expireTime has passed, the base appearance is built. Otherwise an hp above 10000 selects a
     * packed sprite code. Otherwise a spec longer than 18 characters overrides the stats field by
     * field. If none of these apply, the base appearance is used.
     */
    public final Sprite resolveFrame(boolean lazy) {
        // Entries 0 and 1 are ignored; fewer than four entries leave the pending array in place
        // untouched.
        if (this.pendingStats != null && this.pendingStats.length >= 4) {
            String specStr = null;
            int duration = 0;
            int localHp = ParseUtil.parseIntSafe(this.pendingStats[2], 0);
            // Example: {a, b, "12005", "30"} sets hp 12005, clears spec to null and expires 30000
            // ms from now; a five-entry array takes its spec from index 3 and its duration from
            // index 4.
            if (this.pendingStats.length == 5) {
                specStr = this.pendingStats[3];
                duration = ParseUtil.parseIntSafe(this.pendingStats[4], 0);
            } else {
                duration = ParseUtil.parseIntSafe(this.pendingStats[3], 0);
            }
            this.hp = localHp;
            this.spec = specStr;
            this.expireTime = duration * 1000L + System.currentTimeMillis();
            // Cleared so the override is applied only once and expireTime is not pushed forward
            // again on later frames.
            this.pendingStats = null;
        }
        // A zero duration gives an expireTime equal to now, so the base appearance is built on
        // this same call.
        if (System.currentTimeMillis() >= this.expireTime) {
            return buildFrame(this.side, getStat((byte) 2), getStat((byte) 9), lazy);
        }
        // Example: hp 12005 gives facing 12005 % 1000 = 5, and Sprite.typeForCode(12005) supplies
        // the type.
        if (this.hp > 10000) {
            short unitTypeCode = Sprite.typeForCode(this.hp);
            int facingVal = this.hp % 1000;
            // Lazy builds swap type 7 for type 8, and for type 13 they fall back to the base
            // appearance instead of loading the packed sprite.
            if (unitTypeCode == 7 && lazy) {
                unitTypeCode = 8;
            } else if (unitTypeCode == 13 && lazy) {
                return buildFrame(this.side, getStat((byte) 2), getStat((byte) 9), lazy);
            }
            return Sprite.load(Sprite.pack(unitTypeCode, facingVal), lazy);
        }
        // Each nonzero field of the spec replaces its slot; a zero or missing field falls back to
        // getStat for the same slot, so a spec may override only a few slots.
        if (this.spec != null && this.spec.length() > 18) {
            int[] stats = parseStats(this.spec);
            int p1, p9, iconRef, p6, p7, p8, p4, p3, p12, p13, p14, p5, p15, p10, p16, p17, p11;
            p9  = stats[9]  == 0 ? getStat((byte) 9)  : stats[9];
            p1  = stats[1]  == 0 ? getStat((byte) 1)  : stats[1];
            iconRef = stats[2]  == 0 ? getStat((byte) 2)  : stats[2];
            p6  = stats[6]  == 0 ? getStat((byte) 6)  : stats[6];
            p7  = stats[7]  == 0 ? getStat((byte) 7)  : stats[7];
            p8  = stats[8]  == 0 ? getStat((byte) 8)  : stats[8];
            p4  = stats[4]  == 0 ? getStat((byte) 4)  : stats[4];
            p3  = stats[3]  == 0 ? getStat((byte) 3)  : stats[3];
            p12 = stats[12] == 0 ? getStat((byte) 12) : stats[12];
            p13 = stats[13] == 0 ? getStat((byte) 13) : stats[13];
            p14 = stats[14] == 0 ? getStat((byte) 14) : stats[14];
            p5  = stats[5]  == 0 ? getStat((byte) 5)  : stats[5];
            p15 = stats[15] == 0 ? getStat((byte) 15) : stats[15];
            p10 = stats[10] == 0 ? getStat((byte) 10) : stats[10];
            p16 = stats[16] == 0 ? getStat((byte) 16) : stats[16];
            p17 = stats[17] == 0 ? getStat((byte) 17) : stats[17];
            // Follows the same slot-11 rule as buildFrame, whether or not the spec sets that
            // field.
            p11 = (!lazy && (this.isMainUnit() || !GameProtocol.hasFlag(0x200000)))
                  ? (stats[11] == 0 ? getStat((byte) 11) : stats[11]) : 0;
            return Sprite.createWithLevel(this.side, p9, p1, iconRef, p4, p3, p5,
                    p6, p7, p8, p13, p12, p16, p14, p15, p10, p17, p11, lazy);
        }
        return buildFrame(this.side, getStat((byte) 2), getStat((byte) 9), lazy);
    }

    /**
     * -97 is ~0x60, which clears bits 5 and 6 before the new phase is written; phase 2 stores
     * 0x40, and values above 3 are masked to their low two bits.
     */
    public final void setPhase(byte phase) {
        this.stateBits = (byte)(this.stateBits & -97);
        this.stateBits = (byte)(this.stateBits | (byte)((phase & 3) << 5));
    }

    /**
     * -29 is ~0x1C, which clears bits 2 to 4; for example, move class 9 is masked to 1 and stored
     * as 0x04.
     */
    public final void setMoveClass(byte moveClass) {
        this.stateBits = (byte)(this.stateBits & -29);
        this.stateBits = (byte)(this.stateBits | (byte)((moveClass & 7) << 2));
    }

    /**
     * syncNext runs afterwards so a type-2 unit's pet is moved with it.
     */
    public final void setPosition(byte gx, byte gy, short px, short py) {
        this.gridX = gx;
        this.gridY = gy;
        this.pixelX = px;
        this.pixelY = py;
        this.syncNext();
    }

    /**
     * Negative slot codes address the cached stat fields and 90 addresses icon; any other code is
     * ignored. Values are narrowed to the field's width, so 300 stored into a byte field becomes
     * 44.
     */
    public final void setStat(byte slot, int value) {
        switch (slot) {
            case -16:
                this.statExtra = value;
                break;
            case -15:
                this.statEvade = (byte)value;
                break;
            case -14:
                this.statCrit = (byte)value;
                break;
            case -13:
                this.statDamage = (short)value;
                break;
            case -12:
                this.statAccuracy = (short)value;
                break;
            case -11:
                this.statMove = (byte)value;
                break;
            case -10:
                this.statBonus = (byte)value;
                break;
            case -9:
                this.statSkill = (byte)value;
                break;
            case -8:
                this.statCost = (byte)value;
                break;
            case -7:
                this.statRange = (byte)value;
                break;
            case -6:
                this.statSpeed = (byte)value;
                break;
            case -5:
                this.statAttack = (byte)value;
                break;
            case -4:
                this.statDefense = (byte)value;
                break;
            case -3:
                this.statCount = (byte)value;
                break;
            case -2:
                this.statSpell = (byte)value;
                break;
            case -1:
                this.statAmount = value;
                break;
            case 90:
                this.icon = value;
        }
    }

    /** 克隆属性 */
    public final void copyFrom(Unit oldUnit) {
        if (oldUnit == null) {
            return;
        }
        this.name = oldUnit.name;
        this.exp = oldUnit.exp;
        if (this != GameProtocol.currentMap2) {
            this.setState(oldUnit.state);
        }
        this.tier = oldUnit.tier;
        this.label = oldUnit.label;
        this.grade = oldUnit.grade;
    }

    /** 解析属性字符串 */
    public final void parseStatString(String str) {
        if (str == null) {
            return;
        }
        String[] parts = str.split(",");
        if (parts == null) {
            return;
        }
        if (parts.length < 18) {
            String[] padded = new String[18];
            System.arraycopy(parts, 0, padded, 0, parts.length);
            parts = padded;
        }
        this.statSlot = ParseUtil.parseShortOrKeep(parts[0], (short) 0);
        this.side = ParseUtil.parseByteSafe(parts[1], (byte) 0);
        this.statCount = ParseUtil.parseByteSafe(parts[2], (byte) 0);
        this.statDefense = ParseUtil.parseByteSafe(parts[3], (byte) 0);
        this.statAttack = ParseUtil.parseByteSafe(parts[4], (byte) 0);
        this.statSpeed = ParseUtil.parseByteSafe(parts[5], (byte) 0);
        this.statRange = ParseUtil.parseByteSafe(parts[6], (byte) 0);
        this.statCost = ParseUtil.parseByteSafe(parts[7], (byte) 0);
        this.statSkill = ParseUtil.parseByteSafe(parts[8], (byte) 0);
        this.statBonus = ParseUtil.parseByteSafe(parts[9], (byte) 0);
        this.statMove = ParseUtil.parseByteSafe(parts[10], (byte) 0);
        this.statAmount = ParseUtil.parseIntSafe(parts[11], 0);
        this.statAccuracy = ParseUtil.parseShortOrKeep(parts[12], (short) 0);
        this.statDamage = ParseUtil.parseShortOrKeep(parts[13], (short) 0);
        this.statCrit = ParseUtil.parseByteSafe(parts[14], (byte) 0);
        this.statSpell = ParseUtil.parseByteSafe(parts[15], (byte) 0);
        this.statEvade = ParseUtil.parseByteSafe(parts[16], (byte) 0);
        this.statExtra = ParseUtil.parseIntSafe(parts[17], 0);
    }

    /** 设置数值 */
    public final void setStats(int[] values) {
        if (values == null) return;
        int[] padded;
        if (values.length < 18) {
            padded = new int[18];
            System.arraycopy(values, 0, padded, 0, values.length);
        } else {
            padded = values;
        }
        this.statSlot = (short) padded[0];
        this.side = (byte) padded[1];
        this.statCount = (byte) padded[2];
        this.statDefense = (byte) padded[3];
        this.statAttack = (byte) padded[4];
        this.statSpeed = (byte) padded[5];
        this.statRange = (byte) padded[6];
        this.statCost = (byte) padded[7];
        this.statSkill = (byte) padded[8];
        this.statBonus = (byte) padded[9];
        this.statMove = (byte) padded[10];
        this.statAmount = padded[11];
        this.statAccuracy = (short) padded[12];
        this.statDamage = (short) padded[13];
        this.statCrit = (byte) padded[14];
        this.statSpell = (byte) padded[15];
        this.statEvade = (byte) padded[16];
        this.statExtra = padded[17];
    }

    /**
     * For the local hero with equipment, each slot takes a nonzero value from the bonus array of
     * the equipment item in slot 16; otherwise it falls back to an icon from a fixed equipment
     * slot, or to a derived value. Every other unit returns its cached field. Slot 0 and unknown
     * slots return -1.
     */
    public final int getStat(byte slot) {
        Item entry = null;
        // The local hero is recognised by matching id, not by object identity, so a separate copy
        // with the same id also reads from its own equipment.
        boolean isOwnHero = GameProtocol.currentMap2 != null && GameProtocol.currentMap2.id == this.id;
        // 本机角色（有装备时）的属性取自装备，其余取自缓存字段
        boolean isRemote = !isOwnHero || this.equipment == null;
        // getItemBonuses returns 18 zeros unless slot 16 holds an item of type 14, so without one
        // every slot falls through to its fallback.
        int[] eqStats = getItemBonuses(this.equipment != null ? this.equipment.getSlot((short) 16) : entry);
        if (eqStats == null) {
            return -1;
        }
        switch (slot) {
            case 1:
                return this.side;
            case 2:
                // Slots 2 and 9 fall back to moveSpeed and attackRange, not to statCount and
                // statBonus, even for remote units.
                return !isRemote && eqStats[2] != 0 ? eqStats[2] : this.moveSpeed;
            case 3:
                if (!isRemote) {
                    if (eqStats[3] != 0) return eqStats[3];
                    entry = this.equipment.getSlot((short) 2);
                    return entry == null ? 0 : entry.iconId;
                }
                return this.statDefense;
            case 4:
                if (!isRemote) {
                    if (eqStats[4] != 0) return eqStats[4];
                    entry = this.equipment.getSlot((short) 1);
                    return entry == null ? 0 : entry.iconId;
                }
                return this.statAttack;
            case 5:
                if (!isRemote) {
                    if (eqStats[5] != 0) return eqStats[5];
                    entry = this.equipment.getSlot((short) 0);
                    return entry == null ? 0 : entry.iconId;
                }
                return this.statSpeed;
            case 6:
                if (!isRemote) {
                    if (eqStats[6] != 0) return eqStats[6];
                    entry = this.equipment.getSlot((short) 5);
                    return entry == null ? 0 : entry.iconId;
                }
                return this.statRange;
            case 7:
                if (!isRemote) {
                    if (eqStats[7] != 0) return eqStats[7];
                    entry = this.equipment.getSlot((short) 6);
                    return entry == null ? 0 : entry.iconId;
                }
                return this.statCost;
            case 8:
                if (!isRemote) {
                    if (eqStats[8] != 0) return eqStats[8];
                    entry = this.equipment.getSlot((short) 10);
                    return entry == null ? 0 : entry.iconId;
                }
                return this.statSkill;
            case 9:
                return !isRemote && eqStats[9] != 0 ? eqStats[9] : this.attackRange;
            case 10:
                if (!isRemote) {
                    if (eqStats[10] != 0) return eqStats[10];
                    entry = this.equipment.getSlot((short) 13);
                    // Slots 10 and 11 read iconWing, while slots 15 and 17 read iconId from the
                    // same equipment slots, 13 and 15.
                    return entry == null ? 0 : entry.iconWing;
                }
                return this.statMove;
            case 11:
                if (!isRemote) {
                    if (eqStats[11] != 0) return eqStats[11];
                    entry = this.equipment.getSlot((short) 15);
                    return entry == null ? 0 : entry.iconWing;
                }
                return this.statAmount;
            case 12:
                if (!isRemote) {
                    if (eqStats[12] != 0) return eqStats[12];
                    entry = this.equipment.getSlot((short) 4);
                    return entry == null ? 0 : entry.iconId;
                }
                return this.statAccuracy;
            case 13:
                if (!isRemote) {
                    if (eqStats[13] != 0) return eqStats[13];
                    entry = this.equipment.getSlot((short) 3);
                    return entry == null ? 0 : entry.iconId;
                }
                return this.statDamage;
            case 14:
                if (!isRemote) {
                    if (eqStats[14] != 0) return eqStats[14];
                    // Derived from the equipment's total weight through
                    // GameProtocol.getRewardByLevel rather than from any single slot.
                    return GameProtocol.getRewardByLevel(this.equipment.getTotalWeight());
                }
                return this.statCrit;
            case 15:
                if (!isRemote) {
                    if (eqStats[15] != 0) return eqStats[15];
                    entry = this.equipment.getSlot((short) 13);
                    return entry == null ? 0 : entry.iconId;
                }
                return this.statSpell;
            case 16:
                if (!isRemote) {
                    if (eqStats[16] != 0) return eqStats[16];
                    return this.equipment.getEquipType();
                }
                return this.statEvade;
            case 17:
                if (!isRemote) {
                    if (eqStats[17] != 0) return eqStats[17];
                    entry = this.equipment.getSlot((short) 15);
                    return entry == null ? 0 : entry.iconId;
                }
                return this.statExtra;
            default:
                return -1;
        }
    }

    /** 重算缩放 */
    public final void refreshItemBonus() {
        this.needsRefresh = false;
        // The default scale is applied first, so a unit with no armor ends up at
        // PathFinder.TYPE_SECOND.
        this.setScale(PathFinder.TYPE_SECOND);
        Item entry = this.getArmor();
        if (entry != null) {
            int packed = 0;
            if (entry.effect1Type == 106) {
                packed = entry.effect1Value;
            } else if (entry.effect2Type == 106) {
                packed = entry.effect2Value;
            }
            this.setScale(packed & 255);
            int flag = packed >> 8 & 255;
            if (flag != 0) {
                this.needsRefresh = true;
            }
        }
    }

    /** 取装备 */
    public final Item getArmor() {
        // Equipment slot 15 is also the slot getStat falls back to for slots 11 and 17.
        return this.equipment == null ? null : this.equipment.getSlot((short)15);
    }

    /**
     * Bit 7 becomes side and the low seven bits become level; for example, -126 (0x82) gives side
     * 1 and level 2.
     */
    public final void setCamp(byte value) {
        this.side = (byte)(value >> 7 & 1);
        this.level = (byte)(value >> 0 & 127);
    }

    /** Get next in chain */
    public final Unit getNextInChain() {
        if (this.head == null) {
            return null;
        }
        ArrayList members = this.head.chain;
        if (members == null || members.size() <= 0) {
            return null;
        }
        if (this.head != this) {
            for (int index = 0; index < members.size() - 1; ++index) {
                if (members.get(index) == null || ((Unit)members.get(index)).id != this.id) continue;
                return (Unit)members.get(index + 1);
            }
            return null;
        }
        return (Unit)members.get(0);
    }

    /**
     * Stores the state and, when a view exists, selects frame 0. For states 0 and 1 it falls back
     * to frame 4 when frame 0 cannot be selected, and then sets mirroring. States 2 and 3 only
     * select frame 0, and any other value is stored without touching the view.
     */
    public final void setState(byte newState) {
        this.state = newState;
        if (this.view == null) {
            return;
        }
        switch (newState) {
            case 0: {
                boolean gotAttack = this.view.selectFrame(0);
                boolean flipFacing;
                // Any unit with type 0 is cast to Npc, so type 0 must only be used on Npc
                // instances. An alerted Npc has its state overwritten with its mode.
                if (this.type == 0) {
                    if (((Npc)this).isAlerted()) {
                        flipFacing = this.mode == 0;
                        this.state = this.mode;
                    } else {
                        flipFacing = this.mode != 0;
                    }
                } else {
                    // Non-Npc units are mirrored in state 0 and not in state 1; a non-alerted Npc
                    // in state 0 is mirrored when mode is nonzero.
                    flipFacing = true;
                }
                if (gotAttack) {
                    this.view.setMirrored(flipFacing);
                    break;
                }
                this.view.selectFrame(4);
                this.view.setMirrored(flipFacing);
                break;
            }
            case 1: {
                boolean gotIdle = this.view.selectFrame(0);
                boolean flipFacing;
                if (this.type == 0) {
                    if (((Npc)this).isAlerted()) {
                        flipFacing = this.mode == 0;
                        this.state = this.mode;
                    } else {
                        // In state 1 an Npc is mirrored exactly when mode is 0, whether alerted or
                        // not.
                        flipFacing = this.mode == 0;
                    }
                } else {
                    flipFacing = false;
                }
                if (gotIdle) {
                    this.view.setMirrored(flipFacing);
                    break;
                }
                this.view.selectFrame(4);
                this.view.setMirrored(flipFacing);
                break;
            }
            case 2: {
                this.view.selectFrame(0);
                break;
            }
            case 3: {
                this.view.selectFrame(0);
            }
        }
    }

    /** 是否连接 */
    public final boolean isChained() {
        // True only for chain members other than the head.
        return this.head != null && this.head != this;
    }

    public final boolean hasStatus(int bit) {
        return (this.statusFlags & bit) != 0;
    }

    public final boolean isChainHead() {
        return this.head == this;
    }

    public final boolean isUnlinked() {
        return this.head == null;
    }

    /**
     * Only type-2 units have a follower; other types ignore pet in syncNext and propagateState.
     */
    public final boolean hasNext() {
        return this.type != 2 ? false : this.pet != null;
    }

    public final boolean isPlayerSide() {
        // True for types 0 and 1 only.
        return this.type == 1 ? true : this.type == 0;
    }

    public final boolean isFaction(int faction) {
        return faction == this.faction;
    }

    /**
     * Entry 0 is always -1 because getStat has no slot 0.
     */
    public final int[] getStatArray() {
        int[] result = new int[18];
        for (byte slot = 0; slot < 18; slot = (byte)(slot + 1)) {
            result[slot] = this.getStat(slot);
        }
        return result;
    }

    /**
     * Copies the resolved values into the cached fields, so later reads that use the cache see the
     * same appearance. statCount and statBonus take the slot 2 and slot 9 results, which come from
     * moveSpeed and attackRange when nothing overrides them.
     */
    public final void loadStats() {
        this.side = (byte)this.getStat((byte)1);
        this.statCount = (byte)this.getStat((byte)2);
        this.statDefense = (byte)this.getStat((byte)3);
        this.statAttack = (byte)this.getStat((byte)4);
        this.statSpeed = (byte)this.getStat((byte)5);
        this.statRange = (byte)this.getStat((byte)6);
        this.statCost = (byte)this.getStat((byte)7);
        this.statSkill = (byte)this.getStat((byte)8);
        this.statBonus = (byte)this.getStat((byte)9);
        this.statSpell = (byte)this.getStat((byte)15);
        this.statMove = (byte)this.getStat((byte)10);
        this.statAmount = this.getStat((byte)11);
        this.statAccuracy = (short)this.getStat((byte)12);
        this.statDamage = (short)this.getStat((byte)13);
        this.statCrit = (byte)this.getStat((byte)14);
        this.statEvade = (byte)this.getStat((byte)16);
        this.statExtra = this.getStat((byte)17);
    }

    /**
     * Builds a full, non-lazy sprite and then calls setState so the new view gets the current
     * frame and mirroring; without that step it would keep the sprite's default frame.
     */
    public final void reloadView() {
        this.view = this.resolveFrame(false);
        this.setState(this.state);
    }

    /**
     * Places the pet 1.5 tiles to the right in states 1 and 3 and 1.5 tiles to the left otherwise,
     * then derives its grid cell from its pixels. Example with a 32-pixel tile: pixelX 100 in
     * state 1 gives 148, which is grid column 4.
     */
    public final void syncNext() {
        if (!this.hasNext()) {
            return;
        }
        if (this.state == 1 || this.state == 3) {
            this.pet.pixelX = (short)(this.pixelX + Dimens.tileSize() + (Dimens.tileSize() >> 1));
            this.pet.pixelY = this.pixelY;
        } else {
            this.pet.pixelX = (short)(this.pixelX - Dimens.tileSize() - (Dimens.tileSize() >> 1));
            this.pet.pixelY = this.pixelY;
        }
        this.pet.gridX = (byte)(this.pet.pixelX / Dimens.tileSize());
        this.pet.gridY = (byte)(this.pet.pixelY / Dimens.tileSize());
    }

    /**
     * Walks this unit and its pet chain, advancing each unit's phase one step per call: phase 1
     * becomes 2, and phase 2 reselects frame 0 for states 0 to 3 and resets to 0. The walk stops
     * at the first unit without a follower.
     */
    public final void propagateState() {
        Unit current = this;
        while (true) {
            byte phase = (byte)(current.stateBits >> 5 & 3);
            if (phase != 0) {
                if (phase == 1) {
                    current.setPhase((byte)2);
                } else if (phase == 2) {
                    switch (current.state) {
                        case 0:
                        case 1:
                        case 2: {
                            if (current.view == null) break;
                            current.view.selectFrame(0);
                            break;
                        }
                        case 3: {
                            if (current.view == null) break;
                            current.view.selectFrame(0);
                        }
                    }
                    current.setPhase((byte)0);
                }
            }
            if (!current.hasNext()) return;
            current = current.pet;
        }
    }

    /**
     * Returns true for the four codes it handles and false for any other. Code 10 adds to exp with
     * byte wraparound, so 120 plus 10 becomes -126.
     */
    public boolean applyChange(byte slot, int value) {
        switch (slot) {
            case 10: {
                this.exp = (byte)(this.exp + value);
                break;
            }
            case 30: {
                this.rank = (byte)value;
                break;
            }
            case 32: {
                this.statusFlags = value;
                break;
            }
            case 113: {
                this.sourceId = value;
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    /**
     * A null item or a missing board gives false; otherwise the board decides whether it holds
     * that item for this unit's id.
     */
    public final boolean canEquip(Item entry) {
        return entry == null ? false : (this.board == null ? false : this.board.containsEntry(this.id, entry));
    }

    public final boolean isFlagged() {
        return (this.flags & 1) == 1;
    }

    /**
     * side 99 is the marker that markRemoved writes.
     */
    public final boolean isRemoved() {
        return this.side == 99;
    }

    public final Item getWeapon() {
        if (this.equipment == null) {
            return null;
        }
        Item entry = this.equipment.getSlot((short)14);
        return entry;
    }

    /**
     * True for removed units, the main unit and the main unit's pet.
     */
    public final boolean isActive() {
        if (this.isRemoved()) {
            return true;
        }
        return this.isMainUnit() || this.isNextOfMain();
    }

    public final boolean isMainUnit() {
        return this == GameProtocol.currentMap2;
    }

    public final boolean isNextOfMain() {
        Unit mainU = GameProtocol.currentMap2;
        return this == (mainU != null ? mainU.pet : null);
    }

    public final void markRemoved(boolean removed) {
        this.side = 99;
    }

    // 查找技能所在槽位；未找到时返回第一个空槽（无空槽为 -1，参数无效为 -3）
    public static int findSlot(Unit unit, int itemId, boolean scanAll) {
        Skill[] pool;
        if (unit == null) {
            return -3;
        }
        if (unit.isBoss()) {
            pool = bossSlots;
        } else {
            pool = reserveSlots;
        }
        if (pool == null) {
            return -3;
        }
        int candidate = -1;
        int scanFrom = 0;
        int scanTo = 22;
        if (scanAll) {
            if (unit.type == 4) {
                if (pool[0] != null && pool[0].id == itemId) {
                    return 0;
                }
                scanTo = 23 + ((Character)unit).upgradeLevel + 1 - 1;
                scanFrom = 23;
            } else {
                scanFrom = 23;
                scanTo = 27;
            }
        }
        // Clamps the upper bound so a short pool or a large upgradeLevel cannot index past the
        // end.
        if (scanTo >= pool.length) {
            scanTo = pool.length - 1;
        }
        // A matching id returns at once, even when an empty slot appeared earlier; only the first
        // empty slot is remembered.
        for (int s = scanFrom; s <= scanTo; ++s) {
            if (pool[s] == null) {
                if (candidate == -1) {
                    candidate = s;
                }
            } else if (pool[s].id == itemId) {
                return s;
            }
        }
        return candidate;
    }

    /**
     * Compares the argument with each skill's type field, not its id; a null pool gives an empty
     * list.
     */
    public static List collectById(Skill[] pool, int id) {
        ArrayList<Skill> result = new ArrayList<Skill>();
        if (pool != null) {
            for (int index = 0; index < pool.length; ++index) {
                if (pool[index] == null || id != pool[index].type) continue;
                result.add(pool[index]);
            }
        }
        return result;
    }

    /**
     * The hasToken check is needed because tokenLevel returns -1 for a missing token, which would
     * otherwise match a rank of -1.
     */
    public static boolean hasRank(int id, int rank) {
        if (!Unit.hasToken(id)) {
            return false;
        }
        return Unit.tokenLevel(id) == rank;
    }

    /**
     * Scans from 23 when backup is set and from 0 otherwise, up to index 27, and clears only the
     * first matching entry.
     */
    public static boolean removeReserve(int id, boolean backup) {
        if (reserveSlots == null) {
            return false;
        }
        int end = backup ? 23 : 0;
        int index = end;
        while (index <= 27 && index < reserveSlots.length) {
            if (reserveSlots[index] != null && reserveSlots[index].id == id) {
                reserveSlots[index] = null;
                return true;
            }
            ++index;
        }
        return false;
    }

    public static boolean sameHead(Unit a, Unit b) {
        if (a == null || b == null) {
            return false;
        }
        if (a.isUnlinked() || b.isUnlinked()) {
            return false;
        }
        return a.head == b.head;
    }

    /**
     * The loop does not stop at a match, so it keeps the index of the last matching entry; with no
     * match the index stays 0 and the result is false.
     */
    public static boolean inReserve(Skill pw) {
        if (pw == null) {
            return false;
        }
        if (reserveSlots == null || reserveSlots.length <= 0) {
            return false;
        }
        int earliestIdx = 0;
        for (int i = 0; i < reserveSlots.length; ++i) {
            if (reserveSlots[i] == null || pw.id != reserveSlots[i].id) continue;
            earliestIdx = i;
        }
        return earliestIdx >= 23 && earliestIdx < 28;
    }

    /**
     * Returns the parsed iconName of a type-14 item, and 18 zeros for anything else.
     */
    public static int[] getItemBonuses(Item equip) {
        int[] result = new int[18];
        if (equip == null || equip.itemType != 14) {
            return result;
        }
        return Unit.parseStats(equip.iconName);
    }

    /**
     * Checks bits 3 to 15 and skips any bit with no label. Example: mask 0x18 sets bits 3 and 4
     * and yields "label3, label4" from StringTable.colorLabels.
     */
    public static String describeMask(int mask) {
        StringBuffer sb = new StringBuffer();
        for (int bit = 3; bit <= 15; ++bit) {
            if ((mask >> bit & 1) == 0 || bit >= StringTable.colorLabels.length) continue;
            if (sb.length() != 0) {
                sb.append(", ");
            }
            sb.append(StringTable.colorLabels[bit]);
        }
        return sb.toString();
    }

    /**
     * Always returns 18 ints; missing fields become 0 and fields past the eighteenth are ignored.
     */
    public static int[] parseStats(String str) {
        int[] result = new int[18];
        if (str == null) {
            return result;
        }
        String[] parts = str.split(",");
        if (parts == null) {
            return result;
        }
        for (int i = 0; i < 18; ++i) {
            if (i >= parts.length) {
                result[i] = 0;
                continue;
            }
            result[i] = ParseUtil.parseIntSafe(parts[i], 0);
        }
        return result;
    }

    public static SkillInfo findToken(int id) {
        if (activeTokens == null) {
            return null;
        }
        for (int index = 0; index < activeTokens.length; ++index) {
            if (activeTokens[index] == null || activeTokens[index].id != id) continue;
            return activeTokens[index];
        }
        return null;
    }

    /**
     * Returns -1 when no active token has that id.
     */
    public static byte tokenLevel(int id) {
        SkillInfo token = Unit.findToken(id);
        return token == null ? -1 : token.level;
    }

    /**
     * Only entry 0 of bossSlots counts.
     */
    public static boolean isLeader(int id) {
        if (bossSlots == null || bossSlots.length <= 0) {
            return false;
        }
        return bossSlots[0] != null && id == bossSlots[0].id;
    }

    /**
     * Counts an entry whose pos is not 0 and is below 23, so the leader at pos 0 and the 23-to-27
     * range are excluded.
     */
    public static boolean isDeployed(int id) {
        if (bossSlots == null || bossSlots.length <= 0) {
            return false;
        }
        for (int index = 0; index < bossSlots.length; ++index) {
            if (bossSlots[index] == null || bossSlots[index].pos == 0 || bossSlots[index].pos >= 23 || bossSlots[index].id != id) continue;
            return true;
        }
        return false;
    }

    public static boolean inReserveRange(int id) {
        if (bossSlots == null) {
            return false;
        }
        for (int index = 23; index < 28; ++index) {
            if (bossSlots[index] == null || bossSlots[index].id != id) continue;
            return true;
        }
        return false;
    }

    /**
     * Clears only the first matching entry, searching the whole array.
     */
    public static boolean removeFromActive(int id) {
        if (bossSlots == null) {
            return false;
        }
        for (int index = 0; index < bossSlots.length; ++index) {
            if (bossSlots[index] == null || bossSlots[index].id != id) continue;
            bossSlots[index] = null;
            return true;
        }
        return false;
    }

    /**
     * Returns the slot already holding the id. Failing that it returns the first empty slot, and
     * -1 when all five are taken by other ids.
     */
    public static int freeTokenSlot(int id) {
        int result = -1;
        for (int index = 0; index < 5; ++index) {
            if (activeTokens[index] == null) {
                if (result != -1) continue;
                result = index;
                continue;
            }
            if (activeTokens[index].id != id) continue;
            return index;
        }
        return result;
    }

    public static boolean hasToken(int id) {
        if (activeTokens == null) {
            return false;
        }
        for (int index = 0; index < activeTokens.length; ++index) {
            if (activeTokens[index] == null || activeTokens[index].id != id) continue;
            return true;
        }
        return false;
    }

    /**
     * Hex-encodes a byte record: this unit's side count and side total as 4 big-endian bytes each,
     * then a count byte, then 6 bytes per board entry (4 for itemId, 2 for category, all zeros for
     * a null entry). Example: two entries give 9 + 12 = 21 bytes, or 42 hex characters.
     */
    public final String serialize() {
        if (this.board == null) {
            return "";
        }
        int sideA = this.board.getSideCount(this.id);
        int sideB = this.board.getSideTotal(this.id);
        List<Byte> ops = new ArrayList<Byte>();
        ops.add((byte)(sideA >> 24 & 255));
        ops.add((byte)(sideA >> 16 & 255));
        ops.add((byte)(sideA >> 8 & 255));
        ops.add((byte)(sideA & 255));
        ops.add((byte)(sideB >> 24 & 255));
        ops.add((byte)(sideB >> 16 & 255));
        ops.add((byte)(sideB >> 8 & 255));
        ops.add((byte)(sideB & 255));
        List entries = this.board.listFor(this.id);
        if (entries == null || entries.size() == 0) {
            ops.add((byte)0);
        } else {
            // Narrowed to a byte, so the written count and the loop bound are the same value.
            byte count = (byte)entries.size();
            ops.add(count);
            for (int index = 0; index < count; ++index) {
                Item entry = (Item)entries.get(index);
                if (entry == null) {
                    ops.add((byte)0);
                    ops.add((byte)0);
                    ops.add((byte)0);
                    ops.add((byte)0);
                    ops.add((byte)0);
                    ops.add((byte)0);
                    continue;
                }
                ops.add((byte)(entry.itemId >> 24 & 255));
                ops.add((byte)(entry.itemId >> 16 & 255));
                ops.add((byte)(entry.itemId >> 8 & 255));
                ops.add((byte)(entry.itemId & 255));
                ops.add((byte)(entry.category >> 8 & 255));
                ops.add((byte)(entry.category & 255));
            }
        }
        byte[] arr = new byte[ops.size()];
        for (int i = 0; i < ops.size(); ++i) {
            arr[i] = (Byte)ops.get(i);
        }
        return ParseUtil.bytesToHex(arr);
    }

    /**
     * Reads fields in a fixed stream order that must match the writer exactly. Flag bit 1 adds the
     * server-id and position block, and bit 2 adds the name block. An id of 0 or below returns
     * null after reading only that int.
     */
    public static Unit read(DataInputStream in, byte readFlag) throws IOException {
        if (in == null) {
            return null;
        }
        int eid = in.readInt();
        if (eid <= 0) {
            return null;
        }
        Unit result = new Unit();
        result.id = eid;
        result.type = 2;
        if ((readFlag & 1) != 0) {
            result.serverId = in.readInt();
            byte rawX = in.readByte();
            byte rawY = in.readByte();
            short px = in.readShort();
            short py = in.readShort();
            // The arithmetic shift halves the coordinates and keeps the sign of negative
            // positions.
            if (Dimens.halfScale) {
                px = (short)(px >> 1);
                py = (short)(py >> 1);
            }
            // A fresh unit has no pet, so the syncNext call inside setPosition changes nothing
            // here.
            result.setPosition(rawX, rawY, px, py);
            int icon = in.readInt();
            // This byte, and the UTF string in the name block, are read only to advance the
            // stream.
            in.readByte();
            int statusFlag = in.readInt();
            int srcId = in.readInt();
            result.sourceId = srcId;
            result.icon = icon;
            result.statusFlags = statusFlag;
            // A status value of 0 is replaced by ParseUtil.magicCode.
            if (result.statusFlags == 0) {
                result.statusFlags = ParseUtil.magicCode;
            }
        }
        result.setCamp(in.readByte());
        result.moveSpeed = in.readByte();
        result.attackRange = in.readByte();
        result.rank = in.readByte();
        // Read as a signed byte and then applied through setScale, so the derived cell sizes are
        // set too.
        result.scale = in.readByte();
        result.setScale(result.scale);
        result.needsRefresh = in.readBoolean();
        String rawStats = in.readUTF();
        result.parseStatString(rawStats);
        result.hp = in.readInt();
        result.spec = in.readUTF();
        // The stream holds the remaining duration in seconds, which is converted to an absolute
        // time from now.
        result.expireTime = in.readInt() * 1000L + System.currentTimeMillis();
        result.dirty = in.readBoolean();
        result.index = in.readInt();
        result.iconUrl = in.readUTF();
        result.soundKey = in.readUTF();
        if ((readFlag & 2) != 0) {
            result.name = in.readUTF();
            in.readUTF();
            result.exp = in.readByte();
            // Assigned directly, not through setState, so no view frame is selected here.
            result.state = in.readByte();
            result.tier = in.readInt();
            result.label = in.readUTF();
            result.grade = in.readByte();
        }
        return result;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("id=" + this.id).append(" name=" + this.name).append(" gx=" + (int) this.gridX)
                .append(" gy=" + (int) this.gridY).append(" icon=" + this.icon).append(" type=" + (int) this.type).toString();
    }

    public final boolean isBoss() {
        return this.type == 4;
    }

    /**
     * Five or more board entries count as full.
     */
    public final boolean isFull() {
        if (this.board == null) {
            return false;
        }
        List items = this.board.listFor(this.id);
        return items == null ? false : items.size() >= 5;
    }

    /**
     * The board stores two statuses, and which one is this unit's depends on its role: for the
     * inviter its own status is statusB, and for the target it is statusA; the opposing checks
     * below read the other one. Status 1 counts as ready and 2 as busy, and a unit in neither role
     * gets false.
     */
    public final boolean isOwnerReady() {
        if (this.board == null) {
            return false;
        }
        if (this.id == this.board.getInviter()) {
            return this.board.statusB == 1;
        }
        if (this.id == this.board.getTarget()) {
            return this.board.statusA == 1;
        }
        return false;
    }

    public final boolean isOwnerBusy() {
        if (this.board == null) {
            return false;
        }
        if (this.id == this.board.getInviter()) {
            return this.board.statusB == 2;
        }
        if (this.id == this.board.getTarget()) {
            return this.board.statusA == 2;
        }
        return false;
    }

    public final boolean isOpposingReady() {
        if (this.board == null) {
            return false;
        }
        if (this.id == this.board.getInviter()) {
            return this.board.statusA == 1;
        }
        if (this.id == this.board.getTarget()) {
            return this.board.statusB == 1;
        }
        return false;
    }

    public final boolean isOpposingBusy() {
        if (this.board == null) {
            return false;
        }
        if (this.id == this.board.getInviter()) {
            return this.board.statusA == 2;
        }
        if (this.id == this.board.getTarget()) {
            return this.board.statusB == 2;
        }
        return false;
    }

    /**
     * Example: a tile size of 32 and sizes {2, 4} give cellW 16 and cellH 8; sizeForKind must
     * return nonzero sizes for the divisions.
     */
    public final void setScale(int scale) {
        this.scale = scale;
        int[] sizes = PathFinder.sizeForKind(scale);
        this.scaleX = sizes[0];
        this.scaleY = sizes[1];
        this.cellW = Dimens.tileSize() / this.scaleX;
        this.cellH = Dimens.tileSize() / this.scaleY;
    }

    /**
     * Copies position, movement, scale, appearance, override and status fields. Name, state, tier
     * and chain links are not copied. setPosition also moves this unit's own pet to the new spot.
     */
    public final void copyStateFrom(Unit other) {
        if (other == null) {
            return;
        }
        this.setPosition(other.gridX, other.gridY, other.pixelX, other.pixelY);
        this.side = other.side;
        this.moveSpeed = other.moveSpeed;
        this.attackRange = other.attackRange;
        this.level = other.level;
        this.rank = other.rank;
        this.scale = other.scale;
        this.setScale(this.scale);
        this.needsRefresh = other.needsRefresh;
        this.icon = other.icon;
        // Goes through getStatArray, so an own hero's equipment-derived values arrive as plain
        // cached values, statSlot receives -1, and statCount and statBonus take the slot 2 and
        // slot 9 results.
        this.setStats(other.getStatArray());
        this.hp = other.hp;
        this.spec = other.spec;
        this.expireTime = other.expireTime;
        this.serverId = other.serverId;
        this.statusFlags = other.statusFlags;
        this.sourceId = other.sourceId;
        this.bonusA = other.bonusA;
        this.bonusB = other.bonusB;
        this.dirty = other.dirty;
    }
}
