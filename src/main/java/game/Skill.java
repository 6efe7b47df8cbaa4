/*
 * Holds one battle skill's data and turns it into battle commands and markup text for display.
 * Each skill has two effect slots, each made of an effect code, a value and a status bit index.
 * getSelfEffects passes both slots to makeEffect, which builds commands on the caster.
 * getTargetEffects passes them to makeEffectVs, which builds commands on a defender; both collect
 * the resulting Command objects into a Vector. The description methods assemble StringTable
 * strings with ParseUtil colouring, while isTarget, baseValues, moneyCost and costText compare the
 * requirement fields with a unit's level, stats or attack type.
 */
package game;

import java.util.Vector;

public final class Skill {

    /**
     * Index 0 holds an empty string and indexes 1 to 3 hold looked-up strings, so a lookup with
     * code 0 yields no text.
     */
    private static String[] typeNames = new String[]{"", StringTable.getStyledString(2131363546, 0), StringTable.getStyledString(2131363547, 0), StringTable.getStyledString(2131363545, 0)};
    /**
     * A single default-constructed instance; its fields are public and mutable, so a change made
     * through this reference is seen by every holder of Skill.EMPTY.
     */
    public static final Skill EMPTY = new Skill();
    public int id;
    public String name;
    public String info;
    public String tips;
    /**
     * Selects which lines describe writes: 1 leaves out the MP and attack-type lines, 4 adds the
     * rate line, and 2, 3 and 4 add the area line.
     */
    public byte type;
    /**
     * Shown as a percentage by describe for type 4 skills; the constructor starts it at 100.
     */
    public byte rate;
    /**
     * moneyCost uses it as both divisor and multiplier; for the division only, values of 0 or
     * below are treated as 1.
     */
    public byte level;
    public byte maxLevel;
    public byte reqRace;
    /**
     * isTarget compares it with a unit's level, or with a boss's attack-type code when it is 7, 8
     * or 9.
     */
    public byte reqJob;
    /**
     * costText checks it against stat 10 of the character, and only when it is positive.
     */
    public byte reqLevel;
    /**
     * Bit mask: hasWeaponType maps bits 0 to 5 to weapon codes 0 and 21 to 25.
     */
    public int reqWeapon;
    public int baseMoney1;
    public int baseMoney2;
    public int baseMoney3;
    public byte anime1;
    public short anime2;
    public short anime3;
    public byte atkType;
    /**
     * Passed as the duration to every created command; effect types 62 and 69 to 71 produce
     * nothing when it is 0 or below.
     */
    public byte round;
    /**
     * describeType renders it as text, and its last decimal digit decides whether describe wraps
     * that text for type 2 skills.
     */
    public byte area;
    public byte extra;
    /**
     * First entry of baseValues and the base amount of moneyCost.
     */
    public short costSP;
    /**
     * Printed by toString.
     */
    private int costMoney;
    public short useMP;
    /**
     * A value above 0 gets a text line and a nonzero value creates commands; code 64 marks a magic
     * skill, and 33 to 36 or 110 give a protect group.
     */
    public byte power1;  //  技能效果1
    public short weight;
    public short powerValue1; // 数值
    /**
     * Bit index of a status flag; -1 means none, and a value from 0 upward becomes the mask 1 <<
     * statusBit1 in the created commands.
     */
    public byte statusBit1; // 状态
    public byte power2;  //  技能效果2
    public short powerValue2; // 数值
    public byte statusBit2; // 状态
    public byte pos;
    /**
     * When true, describe shows one fixed line instead of the level progress, and costText returns
     * empty text.
     */
    public boolean maxed;

    /**
     * Unset fields start at Java's zero defaults; rate 100 and maxLevel 1 are the non-zero
     * starting values, and tips starts empty rather than null.
     */
    public Skill() {
        tips = "";
        rate = 100;
        reqWeapon = 0;
        maxLevel = 1;
        extra = 0;
        maxed = false;
    }

    /**
     * Builds the commands an effect applies to the caster, at the unit's own position. Returns
     * null for a null unit, an unknown effect type, or a timed buff whose round is 0 or below.
     * Effect 66 may return several commands. Example: status 3 gives mask 8, and status -1 gives
     * mask 0.
     */
    private static Command[] makeEffect(Character unit, byte effectType, short value, byte status, byte round, short skillid) {
        if (unit == null) {
            return null;
        }
        Command[] commands = null;
        Command command = null;
        byte posn = unit.position;
        // A negative status index means no status flag; indexes 0 through 14 keep their positive
        // value when cast to short below.
        int longValue = status < 0 ? 0 : 1 << status;
        // 14 for non-negative values, 10 for negative ones
        byte flags = (byte) (value >= 0 ? 14 : 10);
        switch (effectType) {
            case 51:
            case 72:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 33, round, value, (short) longValue, flags, (byte) 0);
                break;
            case 65:
                command = Command.createBattleAffect(posn, (byte) 0, (byte) 0, round, value, (short) longValue, flags, (byte) 0);
                break;
            // Scales the unit's stat 2 by value percent. Example: stat 50 and value 1 give 50 /
            // 100 = 0, which is replaced by the sign so at least 1 point is applied. Value -1
            // gives -50 / 100 = 0 under Java's truncating division, which becomes -1.
            case 66: {
                int sign = value < 0 ? -1 : 1;
                int avalue = unit.getStat2((byte) 2);
                int vv = avalue * value / 100;
                if (vv == 0) {
                    vv = sign;
                }
                // The int result can exceed a short, so it is split into chunks of at most 32767
                // in size, with one command per chunk.
                short[] attact = splitValue(vv);
                if (attact == null) {
                    return null;
                }
                commands = new Command[attact.length];
                for (int n = 0; n < attact.length; ++n) {
                    commands[n] = Command.createBattleAffect(posn, (byte) 0, (byte) 0, round, attact[n], (short) longValue, flags, (byte) 0);
                    // Only the first chunk carries the status mask, so the status is applied once
                    // however many chunks there are.
                    longValue = 0;
                }
                return commands;
            }
            case 67:
                command = Command.createBattleAffect(posn, (byte) 0, (byte) 1, round, value, (short) longValue, flags, (byte) 0);
                break;
            case 68: {
                int sign = value < 0 ? -1 : 1;
                // Unlike case 66, the scaled value is cast to short and never split into several
                // commands.
                short scaled = (short) (unit.getStat2((byte) 3) * value / 100);
                command = Command.createBattleAffect(posn, (byte) 0, (byte) 1, round, scaled == 0 ? (short) sign : scaled, (short) longValue, flags, (byte) 0);
                break;
            }
            // Cases 69 to 71 are timed buffs on stat codes 72, 73 and 57. With no rounds they
            // produce no command, so the method returns null.
            case 69:
                if (round <= 0) {
                    command = null;
                } else {
                    command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 72, round, value, (short) longValue, flags, (byte) 0);
                }
                break;
            case 70:
                if (round <= 0) {
                    command = null;
                } else {
                    command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 73, round, value, (short) longValue, flags, (byte) 0);
                }
                break;
            case 71:
                if (round <= 0) {
                    command = null;
                } else {
                    command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 57, round, value, (short) longValue, flags, (byte) 0);
                }
                break;
            default:
                command = null;
        }
        // Single-command cases are wrapped in a one-element array; null stays null, so callers
        // skip the slot.
        commands = command == null ? null : new Command[]{command};
        return commands;
    }

    /**
     * Builds the commands an effect applies to the defender, at the defender's position; the
     * attacker is only checked for null. The low byte of dodge goes into every command as its last
     * argument, and getTargetEffects supplies anime3 for it. Percentage cases read the defender's
     * own stat and truncate the product to a short. Example: stat 61 of 400 with value 25 gives
     * 100.
     */
    public static Command[] makeEffectVs(Character ats, Character def, byte effectType, short value, byte status, byte round, short dodge) {
        if (def == null) {
            return null;
        }
        if (ats == null) {
            return null;
        }
        Command[] commands = null;
        byte type = (byte) (dodge & 0xff);
        Command command = null;
        byte posn = def.position;
        int longValue = status < 0 ? 0 : 1 << status;
        // 14 for non-negative values, 10 for negative ones
        byte flags = (byte) (value >= 0 ? 14 : 10);
        switch (effectType) {
            case 20:
                // Takes a percentage of the defender's stat 48. Cases 38, 40, 45 and 80 follow the
                // same pattern, each with the stat it reads.
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 48, round, (short) (def.getStat2((byte) 48) * value / 100), (short) longValue, flags, type);
                break;
            case 37:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 61, round, value, (short) longValue, flags, type);
                break;
            case 38:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 61, round, (short) (def.getStat2((byte) 61) * value / 100), (short) longValue, flags, type);
                break;
            case 39:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 62, round, value, (short) longValue, flags, type);
                break;
            case 40:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 62, round, (short) (def.getStat2((byte) 62) * value / 100), (short) longValue, flags, type);
                break;
            case 41:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 48, round, value, (short) longValue, flags, type);
                break;
            case 42:
                command = Command.createBattleAffect(posn, (byte) 0, (byte) 0, round, value, (short) longValue, flags, type);
                break;
            // Scales the defender's stat 2 by value percent. Only for negative values on a
            // defender of type 1, direction 1 to 4 keeps 80, 50, 20 or 0 percent. Example: stat
            // 1000 with value -30 gives -300, and direction 2 cuts it to -150. Unlike case 66, a
            // zero result is not replaced by the sign, so splitValue yields one zero-valued
            // command.
            case 43: {
                int vv = 0;
                if (def != null) {
                    int avalue = def.getStat2((byte) 2);
                    vv = avalue * value / 100;
                    if (value < 0) {
                        if (def.type == 1) {
                            switch (def.direction) {
                                case 1:
                                    vv = vv * 80 / 100;
                                    break;
                                case 2:
                                    vv = vv * 50 / 100;
                                    break;
                                case 3:
                                    vv = vv * 20 / 100;
                                    break;
                                case 4:
                                    vv = vv * 0 / 100;
                                    break;
                            }
                        }
                    }
                }
                short[] attact = splitValue(vv);
                if (attact == null) {
                    return null;
                }
                commands = new Command[attact.length];
                for (int n = 0; n < attact.length; ++n) {
                    commands[n] = Command.createBattleAffect(posn, (byte) 0, (byte) 0, round, attact[n], (short) longValue, flags, type);
                    longValue = 0;
                }
                return commands;
            }
            case 44:
                command = Command.createBattleAffect(posn, (byte) 0, (byte) 1, round, value, (short) longValue, flags, type);
                break;
            case 45:
                command = Command.createBattleAffect(posn, (byte) 0, (byte) 1, round, (short) (def.getStat2((byte) 3) * value / 100), (short) longValue, flags, type);
                break;
            case 46:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 57, round, value, (short) longValue, flags, type);
                break;
            case 47:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 58, round, value, (short) longValue, flags, type);
                break;
            case 48:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 59, round, value, (short) longValue, flags, type);
                break;
            case 49:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 72, round, value, (short) longValue, flags, type);
                break;
            case 50:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 73, round, value, (short) longValue, flags, type);
                break;
            case 52:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 56, round, value, (short) longValue, flags, type);
                break;
            case 53:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 55, round, value, (short) longValue, flags, type);
                break;
            case 54:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 49, round, value, (short) longValue, flags, type);
                break;
            case 55:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 50, round, value, (short) longValue, flags, type);
                break;
            case 56:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 51, round, value, (short) longValue, flags, type);
                break;
            case 57:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 54, round, value, (short) longValue, flags, type);
                break;
            case 58:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 52, round, value, (short) longValue, flags, type);
                break;
            case 59:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 53, round, value, (short) longValue, flags, type);
                break;
            // Effect types 60 and 61 create no command here, so the method returns null for them;
            // sumPower60 and hitBonus read those codes instead.
            case 60:
            case 61:
                break;
            // Here value goes in the mask position with an amount of 0, in place of the
            // status-derived mask; with no rounds the method returns null.
            case 62:
                if (round <= 0) {
                    return null;
                }
                command = Command.createBattleAffect(posn, (byte) 0, (byte) 0, round, (short) 0, value, flags, type);
                break;
            // The removal command takes value as its only amount and uses neither round nor the
            // status mask.
            case 63:
                command = Command.createBattleAffectRemove(posn, (byte) 0, (byte) 0, value, flags, type);
                break;
            case 64:
                command = Command.createBattleAffect(posn, (byte) 0, (byte) 91, round, value, (short) longValue, flags, type);
                break;
            case 79:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 74, round, value, (short) longValue, flags, type);
                break;
            case 80:
                command = Command.createBattleAffectBuff(posn, (byte) 0, (byte) 74, round, (short) (def.getStat2((byte) 74) * value / 100), (short) longValue, flags, type);
                break;
            default:
                command = null;
                break;
        }
        commands = command == null ? null : new Command[]{command};
        return commands;
    }

    /**
     * Code -1 maps to empty text; any other code is looked up as the single-bit flag 1 << code, so
     * code 2 looks up flag 4.
     */
    static String statusLabel(byte code) {
        return code == -1 ? "" : StringTable.getFlagName(1 << code);
    }

    /**
     * Codes 1 to 14, 51 to 64, 101 to 103, 105 and 106 each map to a fixed string. Any other code,
     * such as 104, falls through to its decimal digits.
     */
    public static String describeType(int type) {
        String tmp_type = "";
        switch (type) {
            case 1:
                tmp_type = StringTable.getStyledString(2131363606, 0);
                break;
            case 2:
                tmp_type = StringTable.getStyledString(2131363607, 0);
                break;
            case 3:
                tmp_type = StringTable.getStyledString(2131363608, 0);
                break;
            case 4:
                tmp_type = StringTable.getStyledString(2131363609, 0);
                break;
            case 5:
                tmp_type = StringTable.getStyledString(2131363610, 0);
                break;
            case 6:
                tmp_type = StringTable.getStyledString(2131363611, 0);
                break;
            case 7:
                tmp_type = StringTable.getStyledString(2131363612, 0);
                break;
            case 8:
                tmp_type = StringTable.getStyledString(2131363613, 0);
                break;
            case 9:
                tmp_type = StringTable.getStyledString(2131363614, 0);
                break;
            case 10:
                tmp_type = StringTable.getStyledString(2131363615, 0);
                break;
            case 11:
                tmp_type = StringTable.getStyledString(2131363616, 0);
                break;
            case 12:
                tmp_type = StringTable.getStyledString(2131363617, 0);
                break;
            case 13:
                tmp_type = StringTable.getStyledString(2131363618, 0);
                break;
            case 14:
                tmp_type = StringTable.getStyledString(2131363619, 0);
                break;

            case 51:
                tmp_type = StringTable.getStyledString(2131363620, 0);
                break;
            case 52:
                tmp_type = StringTable.getStyledString(2131363621, 0);
                break;
            case 53:
                tmp_type = StringTable.getStyledString(2131363622, 0);
                break;
            case 54:
                tmp_type = StringTable.getStyledString(2131363623, 0);
                break;
            case 55:
                tmp_type = StringTable.getStyledString(2131363624, 0);
                break;
            case 56:
                tmp_type = StringTable.getStyledString(2131363625, 0);
                break;
            case 57:
                tmp_type = StringTable.getStyledString(2131363626, 0);
                break;
            case 58:
                tmp_type = StringTable.getStyledString(2131363627, 0);
                break;
            case 59:
                tmp_type = StringTable.getStyledString(2131363628, 0);
                break;
            case 60:
                tmp_type = StringTable.getStyledString(2131363629, 0);
                break;
            case 61:
                tmp_type = StringTable.getStyledString(2131363630, 0);
                break;
            case 62:
                tmp_type = StringTable.getStyledString(2131363631, 0);
                break;
            case 63:
                tmp_type = StringTable.getStyledString(2131363632, 0);
                break;
            case 64:
                tmp_type = StringTable.getStyledString(2131363633, 0);
                break;

            case 101:
                tmp_type = StringTable.getStyledString(2131363634, 0);
                break;
            case 102:
                tmp_type = StringTable.getStyledString(2131363635, 0);
                break;
            case 103:
                tmp_type = StringTable.getStyledString(2131363636, 0);
                break;
            case 105:
                tmp_type = StringTable.getStyledString(2131363637, 0);
                break;
            case 106:
                tmp_type = StringTable.getStyledString(2131363638, 0);
                break;
            default:
                tmp_type += type;
        }

        return tmp_type;
    }

    /**
     * Special jobs on a boss compare the boss's attack-type code with reqJob; every other unit
     * compares its level with reqJob. The cast assumes every boss Unit is a Character.
     */
    private boolean isTarget(Unit self) {
        if (self == null) {
            return false;
        }

        if (isSpecialJob()) {
            if (self.isBoss()) {
                return ((Character) self).getAttackTypeCode() == reqJob;
            }
        }

        return self.level == reqJob;
    }

    // Splits a value into parts that each fit into a short.
    private static short[] splitValue(int value) {
        // Each full part is ±32767 with the value's sign, followed by the remainder if it is
        // nonzero; zero gives the single part 0. Example: 70000 gives 32767, 32767, 4466. -70000
        // gives -32767, -32767, -4466, because Java's % keeps the dividend's sign.
        short[] attact = null;
        if (value == 0) {
            attact = new short[1];
            attact[0] = 0;
        } else {
            int max = value / 32767;
            // Division keeps the sign, so the count of full parts is made positive before it sizes
            // the array and the loop.
            if (max < 0) {
                max = -max;
            }
            int n = value % 32767;
            attact = new short[n == 0 ? max : max + 1];
            for (int i = 0; i < max; ++i) {
                attact[i] = value < 0 ? (short) -32767 : 32767;
            }
            if (n != 0) {
                attact[max] = (short) n;
            }
        }

        return attact;
    }

    /**
     * Sums the values of the slots whose effect code is 60; makeEffectVs builds no command for
     * that code.
     */
    public final int sumPower60() {
        int sum = 0;
        if (power1 == 60) {
            sum += powerValue1;
        }
        if (power2 == 60) {
            sum += powerValue2;
        }

        return sum;

    }

    /**
     * Maps a stat code to the effect code that feeds it and sums the matching slot values: 56 to
     * 61, 57 to 71, 72 to 69 and 73 to 70; any other code gives 0. The last three pairs match the
     * buffs makeEffect creates: effect 71 on stat 57, 69 on stat 72 and 70 on stat 73.
     */
    public final int sumPowerOf(byte what) {
        int sum = 0;

        switch (what) {
            case 56:
                if (power1 == 61) {
                    sum += powerValue1;
                }
                if (power2 == 61) {
                    sum += powerValue2;
                }
                break;

            case 57:
                if (power1 == 71) {
                    sum += powerValue1;
                }
                if (power2 == 71) {
                    sum += powerValue2;
                }
                break;
            case 72:
                if (power1 == 69) {
                    sum += powerValue1;
                }
                if (power2 == 69) {
                    sum += powerValue2;
                }
                break;
            case 73:
                if (power1 == 70) {
                    sum += powerValue1;
                }
                if (power2 == 70) {
                    sum += powerValue2;
                }
                break;
        }

        return sum;
    }

    /**
     * Builds the tooltip as lines separated by <br>, in a fixed order: level, MP, rate, attack
     * type, weapon, area, powers, rounds and level progress. With both detail and maxed false, it
     * also reports the level progress and adds a line when isTarget fails for the character. The
     * result is trimmed.
     */
    public final String describe(Character self, boolean detail) {
        StringBuffer sb = new StringBuffer();
        sb.append(ParseUtil.colorOrange(StringTable.getStyledString(2131363564, 0) + "：") + ParseUtil.colorHighlight("" + level) + "<br>");
        if (type != 1) {
            sb.append(ParseUtil.colorOrange(StringTable.getStyledString(2131363166, 0)) + ParseUtil.colorHighlight("" + useMP));
            sb.append("<br>");
        }
        if (type == 4) {
            sb.append(StringTable.getString(2131363181).replace("(RATE)", ParseUtil.colorBlue(rate + "%")));
            sb.append("<BR>");
        }
        if (type != 1) {
            sb.append(ParseUtil.colorOrange(StringTable.getStyledString(2131362783, 0)));
            sb.append(ParseUtil.colorOrange(":&nbsp;"));
            String atyp = null;
            switch (atkType) {
                case 1:
                    atyp = StringTable.getStyledString(2131363600, 0);
                    break;
                case 2:
                    atyp = StringTable.getStyledString(2131363601, 0);
                    break;
                case 3:
                    atyp = StringTable.getStyledString(2131363602, 0);
                    break;
                case 4:
                    atyp = StringTable.getStyledString(2131363603, 0);
                    break;
                case 5:
                    atyp = StringTable.getStyledString(2131363604, 0);
                    break;
                // Attack types outside 1 to 5, including 0, use a fallback string.
                default:
                    atyp = StringTable.getStyledString(2131362764, 0);
                    break;
            }
            sb.append(ParseUtil.fixColorTags(atyp));
            sb.append("<br>");
        }
        sb.append(StringTable.getStyledString(2131363108, 16435280));
        sb.append(ParseUtil.colorOrange(":&nbsp;"));
        // StringTable turns the reqWeapon mask into weapon names.
        sb.append(StringTable.getAttributeNames(reqWeapon) + "<BR>");

        if (type == 3 || type == 2 || type == 4) {
            sb.append(StringTable.getStyledString(2131363605, 16435280));
            sb.append(ParseUtil.colorOrange(":&nbsp;"));
            String ss = ParseUtil.colorHighlight(describeType(area));
            // Only the last decimal digit decides the wrapper: area 13 gives 3 and is wrapped for
            // a type 2 skill, while area 10 gives 0 and is not.
            int lll = area % 10;
            boolean attack = type == 2 && lll > 0 && lll <= 4;
            if (attack) {
                sb.append(StringTable.getStyledString(2131363585, 0) + ss + StringTable.getStyledString(2131363586, 0));
            } else {
                sb.append(ss);
            }
            sb.append("<br>");
        }

        appendPowers(sb, false);

        if (round > 0) {
            sb.append(StringTable.getStyledString(2131363587, 16435280));
            sb.append(ParseUtil.colorOrange(":&nbsp;"));
            sb.append(ParseUtil.colorHighlight("" + round));
            sb.append("<br>");
        }

        // maxed takes priority over detail; with maxed false and detail true, no progress or
        // requirement text is added.
        if (maxed) {
            sb.append(StringTable.getStyledString(2131363561, 3993740) + "<BR>");
        } else if (!detail) {
            if (level == 1) {
                sb.append(StringTable.getStyledString(2131363560, 16409650) + "<BR>");
            } else {
                sb.append(StringTable.getStyledString(2131363905, 16435280));
                sb.append(ParseUtil.colorOrange(":&nbsp;"));
                // Shows level - 1 followed by a suffix string, so level 4 shows 3.
                sb.append((level - 1) + StringTable.getString(2131363566));
            }

            if (!isTarget((Unit) self)) {
                sb.append(StringTable.getStyledString(2131363592, 16409650));
            }
            baseValues((Unit) self);
        }

        return sb.toString().trim();
    }

    /**
     * Short form: the name, level and optional assist text on one line, then the power lines
     * without their labels, since appendPowers is called with none set.
     */
    public final String describeWith(String assist) {
        StringBuffer sb = new StringBuffer();
        sb.append(ParseUtil.colorGreen(name));
        sb.append("&nbsp;&nbsp;&nbsp;" + ParseUtil.colorHighlight(StringTable.getStyledString(2131363564, 0)) + level);
        if (assist != null && assist.length() > 0) {
            sb.append(ParseUtil.colorize(assist, 3993740));
        }
        sb.append("<br>");

        appendPowers(sb, true);

        return sb.toString();
    }

    /**
     * Like appendPowers, except a value line always carries its label, a line break goes only
     * between the two slots and nothing ends the text. Returns an empty string when neither effect
     * code is above 0.
     */
    public final String describePowers(boolean detail) {
        StringBuffer sb = new StringBuffer();

        if (power1 > 0) {
            String off = ParseUtil.colorTeal("(" + statusLabel((byte) statusBit1) + ")");

            if (powerValue1 != 0) {
                sb.append(StringTable.getStyledString(2131363589, 16435280));
                sb.append(ParseUtil.colorOrange(":&nbsp;"));

                String num1 = ParseUtil.formatTextAttr(power1, (short) powerValue1);
                sb.append(statusBit1 >= 0 ? (num1 + off) : num1);
            } else {
                if (statusBit1 >= 0) {
                    sb.append(StringTable.getStyledString(2131363589, 16435280));
                    sb.append(off);
                }
            }

            // The separator is written even when slot 1 wrote nothing, as with value 0 and status
            // -1.
            if (power2 > 0) {
                sb.append("<br/>");
            }


        }

        if (power2 > 0) {
            String off = ParseUtil.colorTeal("(" + statusLabel((byte) statusBit2) + ")");
            if (powerValue2 != 0) {
                sb.append(StringTable.getStyledString(2131363589, 16435280));
                sb.append(ParseUtil.colorOrange(":&nbsp;"));

                String num2 = ParseUtil.formatTextAttr(power2, (short) powerValue2);
                // The second status is left out when it equals the first, so a shared status
                // appears only once.
                sb.append(((statusBit2 < 0) || (statusBit1 == statusBit2)) ? num2 : (num2 + off));
            } else {
                if (statusBit2 >= 0 && statusBit1 != statusBit2) {
                    sb.append(StringTable.getStyledString(2131363589, 16435280));
                    sb.append(off);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Collects the caster-side commands from both slots in order, skipping slots with code 0 and
     * null results. Returns null only for a null character; otherwise the Vector may be empty.
     */
    public final Vector getSelfEffects(Character self) {
        if (self == null) {
            return null;
        }

        Vector v = new Vector();

        Command[] commands = null;
        if (power1 != 0) {
            if ((commands = makeEffect(self, power1, powerValue1, statusBit1, round, anime3)) != null) {
                for (int i = 0; i < commands.length; ++i) {
                    if (commands[i] != null) {
                        v.addElement(commands[i]);
                    }
                }
            }
        }

        if (power2 != 0) {
            if ((commands = makeEffect(self, power2, powerValue2, statusBit2, round, anime3)) != null) {
                for (int i = 0; i < commands.length; ++i) {
                    if (commands[i] != null) {
                        v.addElement(commands[i]);
                    }
                }
            }
        }

        return v;
    }

    /**
     * Collects commands the same way as getSelfEffects, but through makeEffectVs, so they land on
     * the defender and carry the low byte of anime3.
     */
    public final Vector getTargetEffects(Character att, Character def) {
        if (att == null || def == null) {
            return null;
        }

        Vector v = new Vector();

        Command[] commands = null;

        if (power1 != 0) {
            if ((commands = makeEffectVs(att, def, power1, powerValue1, statusBit1, round, anime3)) != null) {
                for (int i = 0; i < commands.length; ++i) {
                    if (commands[i] != null) {
                        v.addElement(commands[i]);
                    }
                }
            }
        }

        if (power2 != 0) {
            if ((commands = makeEffectVs(att, def, power2, powerValue2, statusBit2, round, anime3)) != null) {
                for (int i = 0; i < commands.length; ++i) {
                    if (commands[i] != null) {
                        v.addElement(commands[i]);
                    }
                }
            }
        }

        return v;
    }

    /**
     * Writes one line per slot whose effect code is above 0, and each ends in <br> even when
     * nothing else is written for that slot. With none true, the label and colon before a numeric
     * value are left out, but a status-only line still gets its label.
     */
    public final void appendPowers(StringBuffer sb, boolean none) {
        if (sb == null) {
            return;
        }

        if (power1 > 0) {
            String off = ParseUtil.colorTeal("(" + statusLabel((byte) statusBit1) + ")");

            if (powerValue1 != 0) {
                if (!none) {
                    sb.append(StringTable.getStyledString(2131363589, 16435280));
                    sb.append(ParseUtil.colorOrange(":&nbsp;"));
                }

                String num1 = ParseUtil.formatTextAttr(power1, (short) powerValue1);
                sb.append(statusBit1 >= 0 ? (num1 + off) : num1);

                sb.append("<br>");
            } else {
                if (statusBit1 >= 0) {
                    sb.append(StringTable.getStyledString(2131363589, 16435280));
                    sb.append(off);
                }
                sb.append("<br>");
            }
        }

        if (power2 > 0) {
            String off = ParseUtil.colorTeal("(" + statusLabel((byte) statusBit2) + ")");

            if (powerValue2 != 0) {
                if (!none) {
                    sb.append(StringTable.getStyledString(2131363589, 16435280));
                    sb.append(ParseUtil.colorOrange(":&nbsp;"));
                }

                String num2 = ParseUtil.formatTextAttr(power2, (short) powerValue2);
                sb.append(((statusBit2 < 0) || (statusBit1 == statusBit2)) ? num2 : (num2 + off));
                sb.append("<br>");
            } else {
                if (statusBit2 >= 0 && statusBit1 != statusBit2) {
                    sb.append(StringTable.getStyledString(2131363589, 16435280));
                    sb.append(off);
                }
                sb.append("<br>");
            }
        }
    }

    /**
     * Expands the low six bits of reqWeapon into weapon codes and checks for type. Example:
     * reqWeapon 0x05 gives codes 0 and 22, so type 22 is true and 21 is false. Bits above 0x20 are
     * ignored, and a mask of 0 matches no type, not even 0.
     */
    public final boolean hasWeaponType(int type) {
        byte[] weaps_temp = new byte[32];
        int index = 0;
        if ((reqWeapon & 0x01) > 0) {
            weaps_temp[index++] = 0;
        }
        if ((reqWeapon & 0x02) > 0) {
            weaps_temp[index++] = 21;
        }
        if ((reqWeapon & 0x04) > 0) {
            weaps_temp[index++] = 22;
        }
        if ((reqWeapon & 0x08) > 0) {
            weaps_temp[index++] = 23;
        }
        if ((reqWeapon & 0x10) > 0) {
            weaps_temp[index++] = 24;
        }
        if ((reqWeapon & 0x20) > 0) {
            weaps_temp[index++] = 25;
        }
        byte[] weaps = new byte[index];
        System.arraycopy(weaps_temp, 0, weaps, 0, index);

        for (int i = 0; i < weaps.length; ++i) {
            if (weaps[i] == type) {
                return true;
            }
        }

        return false;
    }

    /**
     * Each entry of positions is an index into group; out-of-range indexes and empty slots are
     * skipped. Returns true at the first occupied slot whose unit is alive; for a magic skill
     * (code 64), any occupied slot counts.
     */
    public final boolean hasTargetIn(Character[] group, byte[] positions) {
        if (group == null || positions == null) {
            return false;
        }

        for (int i = 0; i < positions.length; ++i) {
            if (positions[i] < 0 || positions[i] >= group.length) {
                continue;
            }

            Character unit = group[positions[i]];
            if (unit == null) {
                continue;
            }

            if (unit.isAlive() || isMagic()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns costSP and the three base money values, each doubled when isTarget fails, so costSP
     * 20 becomes 40. A new array is built on each call.
     */
    public final int[] baseValues(Unit unit) {
        if (unit == null) {
            return null;
        }

        int[] values = new int[]{costSP, baseMoney1, baseMoney2, baseMoney3};
        if (!isTarget(unit)) {
            for (int i = 0; i < values.length; ++i) {
                values[i] = 2 * values[i];
            }
        }

        return values;
    }

    /**
     * Sums the slot values with effect code 61, giving the same total as sumPowerOf(56).
     */
    public final int hitBonus() {
        int sum = 0;
        if (power1 == 61) {
            sum += powerValue1;
        }
        if (power2 == 61) {
            sum += powerValue2;
        }

        return sum;

    }

    /**
     * Units of type 4 pay nothing for a skill id that Unit.isDeployed rejects. Otherwise the total
     * is costSP divided by level, times (level + 1), times level, halved, with integer division
     * evaluated left to right. Example: costSP 30 at level 4 gives 30 / 4 = 7, then 7 * 5 * 4 / 2
     * = 70, doubled to 140 if isTarget fails.
     */
    public final int moneyCost(Character self) {
        if (self == null) {
            return 0;
        }

        if (self.type == 4) {
            if (!Unit.isDeployed(id)) {
                return 0;
            }
        }

        // At level 0 the divisor 1 prevents division by zero, but the later multiplication by
        // level still makes the cost 0.
        int money = costSP / (level <= 0 ? 1 : level) * (level + 1) * level / 2;
        if (!isTarget(self)) {
            money += money;
        }

        return money;
    }

    public final byte attackType() {
        return atkType;
    }

    /**
     * Returns empty text for a maxed skill or a null character. Otherwise it picks one of two
     * strings by whether stat 10 is below a positive reqLevel; a reqLevel of 0 or below always
     * gives the second string.
     */
    public final String costText(Character p) {
        if (maxed) {
            return "";
        } else if (p == null) {
            return "";
        } else {
            if (p.getStat2((byte) 10) < reqLevel && reqLevel > 0) {
                return StringTable.getStyledString(2131363939, 16409650);
            } else {
                return StringTable.getStyledString(2131363938, 3993740);
            }
        }
    }

    /**
     * True if either slot has effect code 64, which also lets hasTargetIn count units that are not
     * alive.
     */
    public final boolean isMagic() {
        if (power1 == 64) {
            return true;
        } else if (power2 == 64) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts from the constructor's defaults and copies the fields assigned below. maxLevel, pos,
     * maxed, the baseMoney values and costMoney are not assigned, so the copy keeps their
     * defaults. String references are shared with the source.
     */
    public final Skill copy() {
        Skill skill = new Skill();

        skill.id = id;
        skill.level = level;
        skill.costSP = costSP;
        skill.type = type;
        skill.weight = weight;

        skill.name = name;
        skill.info = info;
        skill.tips = tips;
        skill.rate = rate;
        skill.reqRace = reqRace;
        skill.reqJob = reqJob;
        skill.reqLevel = reqLevel;
        skill.reqWeapon = reqWeapon;

        skill.anime1 = anime1;
        skill.anime2 = anime2;
        skill.anime3 = anime3;

        skill.atkType = atkType;

        skill.area = area;
        skill.round = round;
        skill.useMP = useMP;

        skill.power1 = power1;
        skill.powerValue1 = powerValue1;
        skill.statusBit1 = statusBit1;

        skill.power2 = power2;
        skill.powerValue2 = powerValue2;
        skill.statusBit2 = statusBit2;

        skill.extra = extra;

        return skill;
    }

    /**
     * True for reqJob 7, 8 or 9; isTarget then compares a boss's attack-type code instead of its
     * level.
     */
    public final boolean isSpecialJob() {
        if (reqJob == 7) {
            return true;
        } else if (reqJob == 8) {
            return true;
        } else if (reqJob == 9) {
            return true;
        }

        return false;
    }

    /**
     * Only power1 is checked, and it matches the codes that protectGroup maps to a nonzero group.
     */
    public final boolean isSpecialPower() {
        if (power1 >= 33 && power1 <= 36) {
            return true;
        }

        if (power1 == 110) {
            return true;
        }

        return false;

    }

    /**
     * Maps effect codes 33 to 36 to groups 1 to 4 and code 110 to group 6; any other power1 gives
     * 0, and power2 is never read.
     */
    public final byte protectGroup() {
        switch (power1) {
            case 33:
                return 1;
            case 34:
                return 2;
            case 35:
                return 3;
            case 36:
                return 4;
            case 110:
                return 6;
        }

        return 0;
    }

    @Override
    public final String toString() {
        StringBuffer sbr = new StringBuffer();
        sbr.append("id=" + id + " ");
        sbr.append("name=" + name + " ");
        sbr.append("level=" + level + " ");
        sbr.append("maxLevel=" + maxLevel + " ");
        sbr.append("type=" + type + " ");
        sbr.append("info=" + info + " ");
        sbr.append("tips=" + tips + " ");
        sbr.append("rate=" + rate + " ");
        sbr.append("reqRace=" + reqRace + " ");
        sbr.append("reqJob=" + reqJob + " ");
        sbr.append("reqLevel=" + reqLevel + " ");
        sbr.append("reqWeapon=" + reqWeapon + " ");
        sbr.append("anime1=" + anime1 + " ");
        sbr.append("anime2=" + anime2 + " ");
        sbr.append("anime3=" + anime3 + " ");
        sbr.append("atkType=" + atkType + " ");
        sbr.append("round=" + round + " ");
        sbr.append("area=" + area + " ");
        sbr.append("costSP=" + costSP + " ");
        sbr.append("costMoney=" + costMoney + " ");
        sbr.append("useMP=" + useMP + " ");
        sbr.append("power1=" + power1 + " ");
        sbr.append("powerValue1=" + powerValue1 + " ");
        sbr.append("statusBit1=" + statusBit1 + " ");
        sbr.append("power2=" + power2 + " ");
        sbr.append("powerValue2=" + powerValue2 + " ");
        sbr.append("statusBit2=" + statusBit2 + " ");
        sbr.append("pos=" + pos + " ");
        sbr.append("baseMoney1=" + baseMoney1 + " ");
        sbr.append("baseMoney2=" + baseMoney2 + " ");
        sbr.append("baseMoney3=" + baseMoney3 + " ");
        return sbr.toString();
    }

}
