/*
 * Holds one game item's definition and per-copy state as public fields, and builds the HTML-like
 * tooltip text shown for it. getDescription is the main path. It reads the current character from
 * GameProtocol.currentMap2 and compares the item with whatever sits in the matching equipment
 * slot. It then lists charges, time left, price, effects and requirements, taking labels from
 * StringTable and colors from ParseUtil. Bit flags in settings and statusFlags, together with
 * itemType through getCategory, decide which sections appear; static helpers check a character
 * against requirements and scale values by a percentage.
 */
package game;

import java.util.Vector;

/**
 * Most display methods read several fields together, so changing a field default changes which
 * tooltip sections appear. copyFrom carries definition fields across but leaves quantity,
 * durability, statusFlags, expireTime, category and the market fields with their own values.
 */
public class Item {

    public byte grade;

    /**
     * The three money amounts are passed in this order to ParseUtil.formatCounts when
     * getDescription runs in mode 5. A positive moneyTier2 in that mode also adds the same
     * parenthesized note that protected items get.
     */
    public int moneyTier1;

    public int moneyTier2;

    public int moneyTier3;

    // Price in the fourth currency (stat 109), which the shop's buy command charges as well.
    public int tokenPrice;
    // A market listing's own fields, read after the item with its id (bonusPoints) and its three
    // prices (statValue, statBase, statTier).
    public byte listingType;
    public String listingText;
    public short listingCount;

    public int extraValue;

    /**
     * bonusType and bonusValue are only displayed when rareBonus is positive. A bonusType of zero
     * or below prints " -- " instead of formatted text.
     */
    public byte bonusType;

    public int bonusValue;

    public int iconWing;

    public long timestamp = 0L;

    public int baseValue = 0;

    /**
     * Stack count; toString prints it, but copyFrom does not copy it, so a copied item keeps its
     * own count.
     */
    public short quantity = 0;

    /**
     * Current durability. At zero or below, getStat returns 0 for every stat except 77.
     * getDescription also adds a broken-state note for equipment whose maxDurability is positive.
     * Because the default is 0, an item from createItem reports no stats until this field is set.
     */
    public short durability = 0;

    /**
     * currentCharge, chargeBase and chargeBonus appear in getDescription as the current charge
     * count and a charge attribute line. getColor packs the same three fields into one int for
     * gems.
     */
    public byte currentCharge = 0;

    public byte chargeBase = 0;

    public short chargeBonus = 0;

    public byte extraFlag = 0;

    /**
     * applyEnhance scales a value only when both enhanceLevel and enhancePercent are positive. The
     * level only acts as an on/off gate; the percent alone sets the size of the change.
     */
    public byte enhanceLevel = 0;

    public short enhancePercent = 0;

    /**
     * The requirement line built from requirementName and requirementLevel appears only when
     * requirementCount is positive.
     */
    public short requirementCount = 0;

    public byte requirementLevel = 0;

    public String requirementName = "";

    /**
     * Values 0 to 19 make isRestricted true, which skips the equipped-item comparison in
     * getDescription. The default 0 falls inside that range.
     */
    public short category = 0;

    /**
     * Bit 2 marks the item bound (isBound) and bit 4 marks it sealed (isSealed, setSealed); other
     * bits are not read here.
     */
    public byte statusFlags = 0;

    /**
     * Expiry in milliseconds, compared with System.currentTimeMillis. Any value of zero or below,
     * including the default -1, makes isExpired return false.
     */
    public long expireTime = -1L;

    public int itemId = 0;

    public String itemName = "--";

    public int iconId = 0;

    public String iconName = "";

    public byte bagIconId = 0;

    /**
     * Gem tooltips print this text unless it is empty or exactly "0".
     */
    public String description = "--";

    /**
     * Drives getCategory and most type checks. 12 is a gem; 21 to 25 is the isWeaponType range; 51
     * to 60 are types that isEquipment rejects; any other value lands in category 2.
     */
    public byte itemType = 0;

    public byte upgradeLevel = 0;

    /**
     * checkRequirements compares this with Character.level, while appendStats compares it with
     * stat index 10 from getStat2.
     */
    public byte requiredLevel = 0;

    /**
     * Each reqStatN is checked against getStat2((byte) N) and labeled with
     * StringTable.getEventName(N). Every display method walks them in the order 4, 5, 9, 8, 7, 6.
     */
    public short reqStat4 = 0;

    public short reqStat5 = 0;

    public short reqStat9 = 0;

    public short reqStat8 = 0;

    public short reqStat7 = 0;

    public short reqStat6 = 0;

    /**
     * Bit flags: 2 gives charges (hasCharges), 4 marks the item protected, 8 marks it timed, and a
     * set 16 makes canSell false.
     */
    public byte settings = 0;

    /**
     * Displayed only when positive and showsExtra allows it, so the default -1 hides the line.
     */
    public byte extraDurability = -1;

    public int price = 0;

    /**
     * In mode 5, getDescription uses this value converted to seconds instead of the live expiry.
     */
    public int durationMinutes = 0;

    /**
     * Four effect slots, each a type and a value. For type 106 the value is packed data for
     * formatEnchant. An effect1Type of 112 makes effect1Value the charge cap. Only slots 1 and 2
     * produce combat Commands in getEffects.
     */
    public byte effect1Type = 0;

    public short effect1Value = 0;

    public byte effect2Type = 0;

    public short effect2Value = 0;

    public byte effect3Type = 0;

    public short effect3Value = 0;

    public byte effect4Type = 0;

    public short effect4Value = 0;

    /**
     * getStat returns this for stat 77 only while durability is positive; a broken item reports 1
     * there regardless of this field.
     */
    public byte baseStat77 = 1;

    public short minDamage = 0;

    public short maxDamage = 0;

    public byte accuracy = 0;

    public short bonusDamage = 0;

    /**
     * Defaults to 100. At zero or below, needsRepair is false and the broken-state note is not
     * shown.
     */
    public short maxDurability = 100;

    public byte maxCharge = 0;

    /**
     * Passed to Skill.makeEffectVs by getEffects and printed in the tooltip when positive.
     */
    public byte range = 0;

    /**
     * Printed through Skill.statusLabel, but only for itemType 52 and 53.
     */
    public byte material = 0;

    public boolean hidden = false;

    public boolean locked = false;

    public int baseDamage = 0;

    public short bonusPercent = 0;

    /**
     * statValue, statBase and statTier form the price that getDescription shows in modes 7 and 8.
     */
    public int statValue = 0;

    public int statBase = 0;

    public int statTier = 0;

    public int bonusPoints = 0;

    public String tooltip = "";

    /**
     * A positive value switches on the bonus line. That line shows bonusType and bonusValue, not
     * this number.
     */
    public short rareBonus = 0;

    /**
     * Maps two fixed ten-id ranges to class codes: 59054 to 59063 give 1, 59064 to 59073 give 5,
     * and any other id gives -1. For example, 59070 yields 5. getBonusFor, getClassEffectValue and
     * showsExtra rely on it.
     */
    public static byte classOf(int id) {
        if (id >= 59054 && id <= 59063)
        {
            return (byte) 1;
        } else if (id >= 59064 && id <= 59073)
        {
            return (byte) 5;
        } else {
            return (byte) -1;
        }
    }

    /**
     * Moves a value by a percentage of itself, using truncating integer division. Positive values
     * grow: 200 at 15 gives 200*15/100 = 30, plus 200, so 230. Negative values move toward zero:
     * -200 at 15 gives -200 - (-30) = -170. Zero stays zero, and small results vanish: 7 at 10
     * gives 70/100 = 0, so 7.
     */
    public static int applyPercent(int baseValue, int percent) {
        return baseValue > 0 ? baseValue * percent / 100 + baseValue : baseValue - (baseValue * percent / 100);
    }

    /**
     * Builds "old arrow new" and colors only the new part. It uses ParseUtil.colorTeal when newVal
     * is larger, colorBlue when smaller, and no color when equal. The numbers only choose the
     * color and may differ from the displayed texts.
     */
    private static String formatChange(int oldVal, int newVal, String oldText, String newText, String arrow) {
        String res = oldText + arrow;
        if (newVal > oldVal) {
            res += ParseUtil.colorTeal(newText);
        } else {
            res = (newVal == oldVal) ? res + newText : res + ParseUtil.colorBlue(newText);
        }
        return res;
    }

    /**
     * Appends the requirement block for the current character. It returns without writing anything
     * when there is no character or no requirement is positive. Each positive requirement prints
     * its needed value and the character's current value. The current value is blue when below the
     * need and teal when it meets it; for example, a need of 30 against 25 shows 25 in blue.
     */
    private void appendStats(StringBuffer buffer) {
        if (GameProtocol.currentMap2 == null
                || (requiredLevel <= 0 && reqStat4 <= 0 && reqStat5 <= 0 && reqStat9 <= 0 && reqStat8 <= 0 && reqStat6 <= 0 && reqStat7 <= 0)) {
            return;
        }
        buffer.append(StringTable.getStyledString(2131363904, 16435280));
        buffer.append(":<BR>");
        if (requiredLevel > 0) {
            buffer.append(StringTable.getStyledString(2131363564, 16435280) + ":&nbsp;" + requiredLevel);
            buffer.append("&nbsp;&nbsp;&nbsp;" + StringTable.getStyledString(2131363905, 16435280) + ":&nbsp;");
            if (GameProtocol.currentMap2.getStat2((byte) 10) < requiredLevel) {
                buffer.append(ParseUtil.colorBlue(GameProtocol.currentMap2.getStat2((byte) 10) + "") + "<BR>");
            } else {
                buffer.append(ParseUtil.colorTeal(GameProtocol.currentMap2.getStat2((byte) 10) + "") + "<BR>");
            }
        }
        if (reqStat4 > 0) {
            buffer.append(ParseUtil.colorOrange(StringTable.getEventName(4)) + ":&nbsp;" + reqStat4);
            buffer.append("&nbsp;&nbsp;&nbsp;" + StringTable.getStyledString(2131363905, 16435280) + ":&nbsp;");
            if (GameProtocol.currentMap2.getStat2((byte) 4) < reqStat4) {
                buffer.append(ParseUtil.colorBlue(GameProtocol.currentMap2.getStat2((byte) 4) + "") + "<BR>");
            } else {
                buffer.append(ParseUtil.colorTeal(GameProtocol.currentMap2.getStat2((byte) 4) + "") + "<BR>");
            }
        }
        if (reqStat5 > 0) {
            buffer.append(ParseUtil.colorOrange(StringTable.getEventName(5)) + ":&nbsp;" + reqStat5);
            buffer.append("&nbsp;&nbsp;&nbsp;" + StringTable.getStyledString(2131363905, 16435280) + ":&nbsp;");
            if (GameProtocol.currentMap2.getStat2((byte) 5) < reqStat5) {
                buffer.append(ParseUtil.colorBlue(GameProtocol.currentMap2.getStat2((byte) 5) + "") + "<BR>");
            } else {
                buffer.append(ParseUtil.colorTeal(GameProtocol.currentMap2.getStat2((byte) 5) + "") + "<BR>");
            }
        }
        if (reqStat9 > 0) {
            buffer.append(ParseUtil.colorOrange(StringTable.getEventName(9)) + ":&nbsp;" + reqStat9);
            buffer.append("&nbsp;&nbsp;&nbsp;" + StringTable.getStyledString(2131363905, 16435280) + ":&nbsp;");
            if (GameProtocol.currentMap2.getStat2((byte) 9) < reqStat9) {
                buffer.append(ParseUtil.colorBlue(GameProtocol.currentMap2.getStat2((byte) 9) + "") + "<BR>");
            } else {
                buffer.append(ParseUtil.colorTeal(GameProtocol.currentMap2.getStat2((byte) 9) + "") + "<BR>");
            }
        }
        if (reqStat8 > 0) {
            buffer.append(ParseUtil.colorOrange(StringTable.getEventName(8)) + ":&nbsp;" + reqStat8);
            buffer.append("&nbsp;&nbsp;&nbsp;" + StringTable.getStyledString(2131363905, 16435280) + ":&nbsp;");
            if (GameProtocol.currentMap2.getStat2((byte) 8) < reqStat8) {
                buffer.append(ParseUtil.colorBlue(GameProtocol.currentMap2.getStat2((byte) 8) + "") + "<BR>");
            } else {
                buffer.append(ParseUtil.colorTeal(GameProtocol.currentMap2.getStat2((byte) 8) + "") + "<BR>");
            }
        }
        if (reqStat7 > 0) {
            buffer.append(ParseUtil.colorOrange(StringTable.getEventName(7)) + ":&nbsp;" + reqStat7);
            buffer.append("&nbsp;&nbsp;&nbsp;" + StringTable.getStyledString(2131363905, 16435280) + ":&nbsp;");
            if (GameProtocol.currentMap2.getStat2((byte) 7) < reqStat7) {
                buffer.append(ParseUtil.colorBlue(GameProtocol.currentMap2.getStat2((byte) 7) + "") + "<BR>");
            } else {
                buffer.append(ParseUtil.colorTeal(GameProtocol.currentMap2.getStat2((byte) 7) + "") + "<BR>");
            }
        }
        if (reqStat6 > 0) {
            buffer.append(ParseUtil.colorOrange(StringTable.getEventName(6)) + ":&nbsp;" + reqStat6);
            buffer.append("&nbsp;&nbsp;&nbsp;" + StringTable.getStyledString(2131363905, 16435280) + ":&nbsp;");
            if (GameProtocol.currentMap2.getStat2((byte) 6) < reqStat6) {
                buffer.append(ParseUtil.colorBlue(GameProtocol.currentMap2.getStat2((byte) 6) + "") + "<BR>");
            } else {
                buffer.append(ParseUtil.colorTeal(GameProtocol.currentMap2.getStat2((byte) 6) + "") + "<BR>");
            }
        }
    }

    /**
     * Returns true only when the character meets the requirements and the item is equipment or a
     * gem. A null character or null item returns false.
     */
    public static boolean canEquip(Character character, Item item, StringBuffer failReason) {
        if (character == null || item == null) {
            return false;
        }
        // A throwaway buffer lets callers pass null for failReason and still run the full
        // requirement check.
        StringBuffer reasons = (failReason == null) ? new StringBuffer() : failReason;
        boolean isValidForEquip = item.isEquipment() || item.isGem();
        // A requirement failure returns false straight away. A non-equipment, non-gem item also
        // returns false, even when every requirement passes.
        if (!checkRequirements(character, item, reasons, true)) {
            return false;
        }
        return isValidForEquip;
    }

    /**
     * Compares the character against the item's level and stat requirements and appends one styled
     * line per unmet requirement to failReason. It returns true only when none failed.
     */
    private static boolean checkRequirements(Character character, Item item, StringBuffer failReason, boolean isEquipmentTooltip) {
        int highlightColor = 3993740;
        int plainColor = 0;
        boolean success = true;
        // level
        if (character.level < item.requiredLevel) {
            failReason.append(StringTable.getEventName(10) + StringTable.getStyledString(2131363904, highlightColor) + item.requiredLevel + "(" + StringTable.getStyledString(2131363905, plainColor)
                    + ParseUtil.colorBlue("" + character.level) + ")" + "<br>");
            success = false;
        }
        // appendRequirementsTo passes false here, so its gem tooltips still get the full stat
        // checks.
        if (isEquipmentTooltip && item.isGem()) {
            return success;// don't check stat for gem tooltip
        }
        // Each check appends its own line and keeps going instead of returning. That way every
        // unmet requirement is listed, not just the first.
        if (character.getStat2((byte) 4) < item.reqStat4) {
            failReason.append(StringTable.getEventName(4) + StringTable.getStyledString(2131363904, plainColor) + ParseUtil.colorTeal("" + item.reqStat4) + StringTable.getStyledString(2131363905, plainColor)
                    + ParseUtil.colorBlue("" + character.getStat2((byte) 4)) + ")" + "<br>");
            success = false;
        }
        if (character.getStat2((byte) 5) < item.reqStat5) {
            failReason.append(StringTable.getEventName(5) + StringTable.getStyledString(2131363904, plainColor) + ParseUtil.colorTeal("" + item.reqStat5) + StringTable.getStyledString(2131363905, plainColor)
                    + ParseUtil.colorBlue("" + character.getStat2((byte) 5)) + ")" + "<br>");
            success = false;
        }
        if (character.getStat2((byte) 9) < item.reqStat9) {
            failReason.append(StringTable.getEventName(9) + StringTable.getStyledString(2131363904, plainColor) + ParseUtil.colorTeal("" + item.reqStat9) + StringTable.getStyledString(2131363905, plainColor)
                    + ParseUtil.colorBlue("" + character.getStat2((byte) 9)) + ")" + "<br>");
            success = false;
        }
        if (character.getStat2((byte) 8) < item.reqStat8) {
            failReason.append(StringTable.getEventName(8) + StringTable.getStyledString(2131363904, plainColor) + ParseUtil.colorTeal("" + item.reqStat8) + StringTable.getStyledString(2131363905, plainColor)
                    + ParseUtil.colorBlue("" + character.getStat2((byte) 8)) + ")" + "<br>");
            success = false;
        }
        if (character.getStat2((byte) 7) < item.reqStat7) {
            failReason.append(StringTable.getEventName(7) + StringTable.getStyledString(2131363904, plainColor) + ParseUtil.colorTeal("" + item.reqStat7) + StringTable.getStyledString(2131363905, plainColor)
                    + ParseUtil.colorBlue("" + character.getStat2((byte) 7)) + ")" + "<br>");
            success = false;
        }
        if (character.getStat2((byte) 6) < item.reqStat6) {
            failReason.append(StringTable.getEventName(6) + StringTable.getStyledString(2131363904, plainColor) + ParseUtil.colorTeal("" + item.reqStat6) + StringTable.getStyledString(2131363905, plainColor)
                    + ParseUtil.colorBlue("" + character.getStat2((byte) 6)) + ")" + "<br>");
            success = false;
        }

        return success;
    }

    /**
     * Builds an item with only its id set and a name of "F" followed by the id; for example, 1234
     * gives "F1234". Every other field keeps its declared default, including durability 0.
     */
    public static Item createItem(int itemId) {
        Item item = new Item();
        item.itemId = itemId;
        item.itemName = "F" + itemId;
        return item;
    }

    /**
     * Formats a numeric change with a short "->" arrow. For example, 80 to 100 gives "80", the
     * spaced arrow, and a teal "100".
     */
    private static String formatRange(int oldValue, int newValue) {
        return formatChange(oldValue, newValue, "" + oldValue, "" + newValue, "&nbsp;&nbsp;->&nbsp;&nbsp;");
    }

    /**
     * Unpacks an effect value: the low byte selects the mode name, and any nonzero second byte
     * adds a parenthesized suffix. For example, 259 (0x0103) gives mode 3 with the suffix, while 5
     * gives mode 5 without it.
     */
    private static String formatEnchant(int packed) {
        int modeIndex = packed & 255;
        int flag = ((packed >> 8) & 255) != 0 ? 1 : 0;
        StringBuffer sb = new StringBuffer();
        sb.append(StringTable.getString(2131363119));
        sb.append(StringTable.getModeName(modeIndex));
        if (flag != 0) {
            sb.append("(" + StringTable.getString(2131363120) + ")");
        }
        return sb.toString();
    }

    /**
     * Bit 8 of settings marks the item as timed. Timed items show time left, can expire in the
     * tooltip, and are never wearable.
     */
    private boolean isTimed() {
        return (settings & 8) > 0;
    }

    /**
     * Reports one of the item's combat stats by stat code. A broken item (durability 0 or below)
     * yields 0 for everything except stat 77, which yields 1. Unknown codes yield 0.
     */
    public final int getStat(byte stat) {
        if (durability <= 0) {
            return stat == 77 ? 1 : 0;
        }
        switch (stat) {
            case 40: {
                // Stat 40 reads bonusDamage only for itemType 16, and stat 41 only for other
                // types. At most one of the two is nonzero, and each passes through applyEnhance.
                int value = (itemType == 16) ? bonusDamage : 0;
                return applyEnhance(value);
            }
            case 41: {
                int value = (itemType == 16) ? 0 : bonusDamage;
                return applyEnhance(value);
            }
            case 42:
            case 56: {
                return accuracy;
            }
            case 75: {
                return minDamage;
            }
            case 76: {
                return maxDamage;
            }
            case 77: {
                return baseStat77;
            }
            default:
                return 0;
        }
    }

    /**
     * Turns effect slots 1 and 2 into Commands from src against dst and collects the non-null
     * ones. It returns null when either character is null. It returns an empty Vector when neither
     * slot has a type or Skill.makeEffectVs yields nothing.
     */
    public final Vector getEffects(Character src, Character dst) {
        if (src == null || dst == null) {
            return null;
        }
        Vector effects = new Vector();
        if (effect1Type != 0) {
            // The sign of the value picks target code 9 for zero or positive and 10 for negative.
            // The -1 and range are passed through unchanged.
            byte target = (byte) ((effect1Value >= 0) ? 9 : 10);
            Command[] cmds = Skill.makeEffectVs(src, dst, effect1Type, effect1Value, (byte) -1, range, target);
            if (cmds != null) {
                for (int i = 0; i < cmds.length; i++) {
                    if (cmds[i] != null) {
                        effects.addElement(cmds[i]);
                    }
                }
            }
        }
        if (effect2Type != 0) {
            byte target = (byte) ((effect2Value >= 0) ? 9 : 10);
            Command[] cmds = Skill.makeEffectVs(src, dst, effect2Type, effect2Value, (byte) -1, range, target);
            if (cmds != null) {
                for (int i = 0; i < cmds.length; i++) {
                    if (cmds[i] != null) {
                        effects.addElement(cmds[i]);
                    }
                }
            }
        }
        return effects;
    }

    /**
     * Copies definition fields from a template item; a null source leaves this item untouched.
     * Strings are shared by reference, which is harmless since String is immutable.
     */
    public final void copyFrom(Item source) {
        if (source != null) {
            this.itemId = source.itemId;
            this.itemName = source.itemName;
            this.iconId = source.iconId;
            this.iconWing = source.iconWing;
            this.iconName = source.iconName;
            this.bagIconId = source.bagIconId;
            this.description = source.description;
            this.itemType = source.itemType;
            this.extraDurability = source.extraDurability;
            this.upgradeLevel = source.upgradeLevel;
            this.extraFlag = source.extraFlag;
            this.requiredLevel = source.requiredLevel;
            this.reqStat4 = source.reqStat4;
            this.reqStat5 = source.reqStat5;
            this.reqStat9 = source.reqStat9;
            this.reqStat8 = source.reqStat8;
            this.reqStat7 = source.reqStat7;
            this.reqStat6 = source.reqStat6;
            this.settings = source.settings;
            this.price = source.price;
            this.durationMinutes = source.durationMinutes;
            this.effect1Type = source.effect1Type;
            this.effect1Value = source.effect1Value;
            this.effect2Type = source.effect2Type;
            this.effect2Value = source.effect2Value;
            this.effect3Type = source.effect3Type;
            this.effect3Value = source.effect3Value;
            this.effect4Type = source.effect4Type;
            this.effect4Value = source.effect4Value;
            this.baseStat77 = source.baseStat77;
            this.minDamage = source.minDamage;
            this.maxDamage = source.maxDamage;
            this.bonusDamage = source.bonusDamage;
            this.accuracy = source.accuracy;
            this.grade = source.grade;
            this.maxDurability = source.maxDurability;
            this.maxCharge = source.maxCharge;
            this.rareBonus = source.rareBonus;
            this.bonusType = source.bonusType;
            this.bonusValue = source.bonusValue;
            this.range = source.range;
            this.material = source.material;
            this.moneyTier1 = source.moneyTier1;
            this.moneyTier2 = source.moneyTier2;
            this.moneyTier3 = source.moneyTier3;
            this.price = source.price;
            this.currentCharge = source.currentCharge;
            this.chargeBase = source.chargeBase;
            this.chargeBonus = source.chargeBonus;
            this.enhanceLevel = source.enhanceLevel;
            this.enhancePercent = source.enhancePercent;
            this.requirementCount = source.requirementCount;
            this.requirementLevel = source.requirementLevel;
            this.requirementName = source.requirementName;
        }
    }

    /**
     * -5 is ~4, so clearing touches only bit 4 and leaves the bound bit 2 as it was.
     */
    public final void setSealed(boolean value) {
        if (value) {
            statusFlags |= 4;
        } else {
            statusFlags &= -5;
        }
    }

    /**
     * True only for itemType 51 to 59 that are neither timed nor using effect type 112. These are
     * all types that isEquipment rejects.
     */
    public final boolean isWearable() {
        if (isTimed()) {
            return false;
        }
        if (effect1Type == 112) {
            return false;
        }
        return itemType >= 51 && itemType <= 59;
    }

    /**
     * Always writes the header line, even when character is null, and then returns false for a
     * null character. Otherwise it delegates with the tooltip flag off, so gems get their stats
     * checked as well as their level.
     */
    public final boolean appendRequirementsTo(Character character, StringBuffer buffer) {
        buffer.append(StringTable.getString(2131363160));
        buffer.append("<br/>");
        return (character == null) ? false : checkRequirements(character, this, buffer, false);
    }

    /**
     * Builds the whole tooltip. mode selects which price line appears: 5 shows money tiers and a
     * fixed duration, 0/1/2/4/13 show price, and 7/8 show the stat-based price. It returns "" when
     * there is no current character or equipment. Gems take a short branch, and other items may
     * stop early at several points, so section order matters when adding lines.
     */
    public final String getDescription(byte mode) {
        // Read up front. A non-sellable item later gets a placeholder line for every effect slot
        // that prints nothing.
        boolean sellable = canSell();
        if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null) {
            return "";
        }
        if (isGem()) {
            StringBuffer buffer = new StringBuffer();
            // Item id 10000 shows only one parenthesized label, with no description or stats.
            if (itemId == 10000) {
                return buffer.append("(" + StringTable.getStyledString(2131363821, 0) + ")").toString();
            }
            if (description.length() > 0 && !"0".equals(description)) {
                buffer.append(description);
                buffer.append("<br>");
            }

            // All six stats are printed two per line, including zeros. The non-gem path, by
            // contrast, lists only positive requirements.
            buffer.append(ParseUtil.colorOrange(StringTable.getEventName(4)) + ":" + reqStat4);
            buffer.append(" ");
            buffer.append(ParseUtil.colorOrange(StringTable.getEventName(5)) + ":" + reqStat5);
            buffer.append("<br>");
            buffer.append(ParseUtil.colorOrange(StringTable.getEventName(9)) + ":" + reqStat9);
            buffer.append(" ");
            buffer.append(ParseUtil.colorOrange(StringTable.getEventName(8)) + ":" + reqStat8);
            buffer.append("<br>");
            buffer.append(ParseUtil.colorOrange(StringTable.getEventName(7)) + ":" + reqStat7);
            buffer.append(" ");
            buffer.append(ParseUtil.colorOrange(StringTable.getEventName(6)) + ":" + reqStat6);
            buffer.append("<br>");

            if (minDamage > 0 && maxDamage > 0) {
                buffer.append(StringTable.getStyledString(2131363794, 16435280));
                buffer.append(":&nbsp;");
                buffer.append(minDamage + "-" + maxDamage);
                buffer.append("<br>");
            }

            return buffer.toString().trim();
        }

        StringBuffer buffer = new StringBuffer();
        boolean hasNote = false;

        // The else-if makes the bound note exclusive: a bound item never also shows the protected
        // note. Type 15 items never get the protected note from their settings flag.
        if (isBound()) {
            buffer.append("(" + StringTable.getStyledString(2131363876, 0) + ")");
            hasNote = true;
        } else if ((itemType != 15 && isProtected()) || (mode == 5 && moneyTier2 > 0)) {
            buffer.append("(" + StringTable.getStyledString(2131363877, 0) + ")");
            hasNote = true;
        }

        // A broken-state note appears for equipment at 0 durability. Items with no maximum
        // durability are excluded.
        if (isEquipment() && durability == 0 && maxDurability > 0) {
            buffer.append("(" + StringTable.getStyledString(2131363828, 0) + ")");
            hasNote = true;
        }

        if (isTimed() && isExpired()) {
            buffer.append("(" + StringTable.getStyledString(2131363822, 0) + ")");
            hasNote = true;
        }

        // Notes share one line, so the break is written once after all of them.
        if (hasNote) {
            buffer.append("<br>");
        }

        if (showsExtra() && extraDurability > 0) {
            buffer.append(StringTable.getStyledString(2131363826, 16435280) + ":&nbsp;" + extraDurability);
            buffer.append("<br>");
        }

        // The comparison needs a known slot. When getSlotType returns -1 the tooltip ends here,
        // skipping charges, time, price and stats.
        if (isEquipment() && !isRestricted()) {
            short slot = Inventory.getSlotType(itemType);
            if (slot == -1) {
                return buffer.toString();
            }

            Item equipped = null;

            // Codes -11 and -3/-4 cover paired slots: the first occupied of 11 then 12, or of 3
            // then 4, is the one compared.
            if (slot == -11) {
                equipped = GameProtocol.currentMap2.equipment.getSlot((short) 11);
                if (equipped == null) {
                    equipped = GameProtocol.currentMap2.equipment.getSlot((short) 12);
                }
            } else if (slot == -3 || slot == -4) {
                equipped = GameProtocol.currentMap2.equipment.getSlot((short) 3);
                if (equipped == null) {
                    equipped = GameProtocol.currentMap2.equipment.getSlot((short) 4);
                }
            } else {
                equipped = GameProtocol.currentMap2.equipment.getSlot(slot);
            }

            // Nothing is compared unless the occupied slot holds equipment.
            if (equipped != null && equipped.isEquipment()) {
                buffer.append(StringTable.getStyledString(2131363819, 8437759) + ":<BR>");
                StringBuilder stringBuilder = new StringBuilder();

                String comparison = equipped.itemName + "&nbsp;&nbsp;-->&nbsp;&nbsp;" + this.itemName + "<BR>";
                // Charge capacity counts only when hasCharges is true, so an item without charges
                // compares as 0.
                byte equippedCharge = equipped.hasCharges() ? equipped.maxCharge : 0;
                byte newCharge = hasCharges() ? maxCharge : 0;
                comparison += StringTable.getStyledString(2131363970, 16435280) + ":&nbsp;" + formatRange(equippedCharge, newCharge) + "<BR>";

                comparison += StringTable.getStyledString(2131362783, 16435280) + ":&nbsp;" + StringTable.getCategoryName(equipped.itemType) + "&nbsp;&nbsp;-->&nbsp;&nbsp;" + StringTable.getCategoryName(itemType)
                        + "<BR>";

                // Damage rows appear when either item has a full damage range. The side without
                // one shows its raw values, possibly 0.
                if ((minDamage > 0 && maxDamage > 0) || (equipped.minDamage > 0 && equipped.maxDamage > 0)) {
                    comparison += StringTable.getStyledString(2131363793, 16435280) + "(" + StringTable.getStyledString(2131363906, 0) + "):&nbsp;" + formatRange(equipped.minDamage, minDamage) + "<BR>";
                    comparison += StringTable.getStyledString(2131363793, 16435280) + "(" + StringTable.getStyledString(2131363907, 0) + "):&nbsp;" + formatRange(equipped.maxDamage, maxDamage) + "<BR>";
                }

                if (accuracy != 0 || equipped.accuracy != 0) {
                    comparison += StringTable.getStyledString(2131363208, 16435280) + ":&nbsp;" + formatRange(equipped.accuracy, accuracy) + "<BR>";
                }

                if (bonusDamage != 0 || equipped.bonusDamage != 0) {
                    // Each side goes through its own applyEnhance, so the row compares enhanced
                    // bonuses.
                    int equippedBonus = equipped.applyEnhance(equipped.bonusDamage);
                    int newBonus = applyEnhance(bonusDamage);
                    comparison += StringTable.getStyledString(2131363207, 16435280) + ":&nbsp;" + formatRange(equippedBonus, newBonus) + "<BR>";
                }

                // Effect texts use enhanced values, but the color chosen below compares raw
                // values. An empty text, or one replaced for type 106, becomes a parenthesized
                // label so the arrow never has a blank side.
                if (effect1Type > 0 || equipped.effect1Type > 0) {
                    String oldEffect = ParseUtil.formatTextAttr(
                            equipped.effect1Type,
                            equipped.applyEnhance(equipped.effect1Value)
                    );

                    String newEffect = ParseUtil.formatTextAttr(effect1Type, applyEnhance(effect1Value));

                    if (equipped.effect1Type == 106) {
                        oldEffect = formatEnchant(equipped.effect1Value);
                    }

                    if (effect1Type == 106) {
                        newEffect = formatEnchant(effect1Value);
                    }

                    if (oldEffect.length() == 0) {
                        oldEffect = "(" + StringTable.getStyledString(2131363873, 16435280) + ")";
                    }

                    if (newEffect.length() == 0) {
                        newEffect = "(" + StringTable.getStyledString(2131363873, 16435280) + ")";
                    }

                    comparison += StringTable.getStyledString(2131363872, 16435280) + ":&nbsp;";

                    // Same type: the row is colored by comparing the two values.
                    if (effect1Type == equipped.effect1Type) {
                        comparison += formatChange(
                                equipped.effect1Value,
                                effect1Value,
                                oldEffect,
                                newEffect,
                                "&nbsp;&nbsp;-->&nbsp;&nbsp;"
                        );
                    } else if (effect1Type == 0 || equipped.effect1Type == 0) {
                        // When one side has no effect, the types are compared instead. Gaining an
                        // effect, for example 0 to 35, shows teal, and losing one shows blue.
                        comparison += formatChange(
                                equipped.effect1Type,
                                effect1Type,
                                oldEffect,
                                newEffect,
                                "&nbsp;&nbsp;-->&nbsp;&nbsp;"
                        );
                    } else {
                        // Two different nonzero types have no common scale, so no color is
                        // applied.
                        comparison += oldEffect + "&nbsp;&nbsp;-->&nbsp;&nbsp;" + newEffect;
                    }

                    comparison += "<BR>";
                }

                if (effect2Type > 0 || equipped.effect2Type > 0) {
                    String oldEffect = ParseUtil.formatTextAttr(
                            equipped.effect2Type,
                            equipped.applyEnhance(equipped.effect2Value)
                    );

                    String newEffect = ParseUtil.formatTextAttr(effect2Type, applyEnhance(effect2Value));

                    if (equipped.effect2Type == 106) {
                        oldEffect = formatEnchant(equipped.effect2Value);
                    }

                    if (effect2Type == 106) {
                        newEffect = formatEnchant(effect2Value);
                    }

                    if (oldEffect.length() == 0) {
                        oldEffect = "(" + StringTable.getStyledString(2131363873, 16435280) + ")";
                    }

                    if (newEffect.length() == 0) {
                        newEffect = "(" + StringTable.getStyledString(2131363873, 16435280) + ")";
                    }

                    comparison += StringTable.getStyledString(2131363872, 16435280) + ":&nbsp;";

                    if (effect2Type == equipped.effect2Type) {
                        comparison += formatChange(
                                equipped.effect2Value,
                                effect2Value,
                                oldEffect,
                                newEffect,
                                "&nbsp;&nbsp;-->&nbsp;&nbsp;"
                        );
                    } else if (effect2Type == 0 || equipped.effect2Type == 0) {
                        comparison += formatChange(
                                equipped.effect2Type,
                                effect2Type,
                                oldEffect,
                                newEffect,
                                "&nbsp;&nbsp;-->&nbsp;&nbsp;"
                        );
                    } else {
                        comparison += oldEffect + "&nbsp;&nbsp;-->&nbsp;&nbsp;" + newEffect;
                    }

                    comparison += "<BR>";
                }

                // Slots 3 and 4 skip enchant formatting and use a different empty label and
                // heading from slots 1 and 2.
                if (effect3Type > 0 || equipped.effect3Type > 0) {
                    String oldEffect = ParseUtil.formatTextAttr(
                            equipped.effect3Type,
                            equipped.applyEnhance(equipped.effect3Value)
                    );

                    String newEffect = ParseUtil.formatTextAttr(effect3Type, applyEnhance(effect3Value));

                    if (oldEffect.length() == 0) {
                        oldEffect = "(" + StringTable.getStyledString(2131363875, 0) + ")";
                    }

                    if (newEffect.length() == 0) {
                        newEffect = "(" + StringTable.getStyledString(2131363875, 0) + ")";
                    }

                    comparison += StringTable.getStyledString(2131363874, 16435280) + ":&nbsp;";

                    if (effect3Type == equipped.effect3Type) {
                        comparison += formatChange(
                                equipped.effect3Value,
                                effect3Value,
                                oldEffect,
                                newEffect,
                                "&nbsp;&nbsp;-->&nbsp;&nbsp;"
                        );
                    } else if (effect3Type == 0 || equipped.effect3Type == 0) {
                        comparison += formatChange(
                                equipped.effect3Type,
                                effect3Type,
                                oldEffect,
                                newEffect,
                                "&nbsp;&nbsp;-->&nbsp;&nbsp;"
                        );
                    } else {
                        comparison += oldEffect + "&nbsp;&nbsp;-->&nbsp;&nbsp;" + newEffect;
                    }

                    comparison += "<BR>";
                }

                if (effect4Type > 0 || equipped.effect4Type > 0) {
                    String oldEffect = ParseUtil.formatTextAttr(
                            equipped.effect4Type,
                            equipped.applyEnhance(equipped.effect4Value)
                    );

                    String newEffect = ParseUtil.formatTextAttr(effect4Type, applyEnhance(effect4Value));

                    if (oldEffect.length() == 0) {
                        oldEffect = "(" + StringTable.getStyledString(2131363875, 0) + ")";
                    }

                    if (newEffect.length() == 0) {
                        newEffect = "(" + StringTable.getStyledString(2131363875, 0) + ")";
                    }

                    comparison += StringTable.getStyledString(2131363874, 16435280) + ":&nbsp;";

                    if (effect4Type == equipped.effect4Type) {
                        comparison += formatChange(
                                equipped.effect4Value,
                                effect4Value,
                                oldEffect,
                                newEffect,
                                "&nbsp;&nbsp;-->&nbsp;&nbsp;"
                        );
                    } else if (effect4Type == 0 || equipped.effect4Type == 0) {
                        comparison += formatChange(
                                equipped.effect4Type,
                                effect4Type,
                                oldEffect,
                                newEffect,
                                "&nbsp;&nbsp;-->&nbsp;&nbsp;"
                        );
                    } else {
                        comparison += oldEffect + "&nbsp;&nbsp;-->&nbsp;&nbsp;" + newEffect;
                    }

                    comparison += "<BR>";
                }

                comparison += StringTable.getStyledString(2131363902, 16435280) + ":&nbsp;"
                        + formatRange(equipped.durability, durability) + "<BR>";

                comparison += StringTable.getStyledString(2131363903, 16435280) + ":&nbsp;"
                        + formatRange(equipped.maxDurability, maxDurability) + "<BR>";

                comparison = comparison.trim();

                stringBuilder.append(comparison);
                stringBuilder.append("<BR>");
                buffer.append(stringBuilder.toString());
            }
        }

        // Id 10000 stops here with its label, after notes and comparison but before charges and
        // price.
        if (itemId == 10000) {
            return buffer.append("(" + StringTable.getStyledString(2131363821, 0) + ")").toString();
        }

        if (hasCharges()) {
            buffer.append(StringTable.getStyledString(2131363970, 16435280));
            buffer.append(":&nbsp;");

            // With effect type 112 the cap is effect1Value; otherwise it is maxCharge. For
            // example, 3 charges of a 112 item with value 10 shows "3/10".
            if (effect1Type == 112) {
                buffer.append(currentCharge + "/" + effect1Value);
            } else {
                buffer.append(currentCharge + "/" + maxCharge);
            }

            buffer.append("<br>");

            // The charge attribute line only appears while at least one charge remains.
            if (currentCharge > 0) {
                buffer.append(StringTable.getStyledString(2131363972, 16435280));
                buffer.append(":&nbsp;");
                buffer.append(ParseUtil.formatTextAttr(chargeBase, chargeBonus));
                buffer.append("<br>");
            }
        }

        if (isTimed()) {
            // Seconds left, from the millisecond expiry; an expiry 90,000 ms ahead gives 90. A
            // timed item with expireTime still at -1 comes out negative and shows the fallback
            // text.
            int remaining = (int) ((expireTime - System.currentTimeMillis()) / 1000L);

            if (mode == 5) {
                // Mode 5 shows the full duration instead: 90 minutes gives 5400 seconds.
                remaining = durationMinutes * 60;
            }

            String timeText = ParseUtil.formatDuration(remaining);

            if (remaining <= 0) {
                timeText = StringTable.getStyledString(2131363823, 0);
            }

            buffer.append(StringTable.getStyledString(2131363825, 16435280) + ":&nbsp;" + timeText);
            buffer.append("<br>");
        }

        if (mode == 5) {
            buffer.append(StringTable.getStyledString(2131363514, 16435280) + ":&nbsp;"
                    + ParseUtil.formatCounts(
                    moneyTier1,
                    moneyTier2,
                    moneyTier3,
                    "",
                    "&nbsp&nbsp",
                    true
            ) + "<BR>");
        } else if (mode == 0 || mode == 1 || mode == 2 || mode == 4 || mode == 13) {
            // In these modes the single price is passed as the third count, with the first two set
            // to 0.
            buffer.append(StringTable.getStyledString(2131363516, 16435280) + ":&nbsp;"
                    + ParseUtil.formatCounts(
                    0,
                    0,
                    price,
                    "",
                    "&nbsp&nbsp",
                    true
            ) + "<BR>");
        } else if (mode == 7 || mode == 8) {
            // computeRatio's two results are added to statValue and statTier, while statBase is
            // passed as it is.
            int value = statValue;
            int[] ratio = ParseUtil.computeRatio(value, statTier);

            buffer.append(StringTable.getStyledString(2131363516, 16435280) + ":&nbsp;"
                    + ParseUtil.formatCounts(
                    statValue + ratio[0],
                    statBase,
                    statTier + ratio[1],
                    "",
                    "&nbsp&nbsp",
                    true
            ) + "<BR>");
        }

        // Items with effect type 100 stop after the price with only the requirement block. This
        // return is not trimmed.
        if (effect1Type == 100) {
            appendStats(buffer);
            return buffer.toString();
        }

        String categoryName = StringTable.getCategoryName(itemType);
        // Item types with no category name skip the line rather than printing null.
        if (categoryName != null) {
            buffer.append(StringTable.getStyledString(2131362783, 16435280));
            buffer.append(":&nbsp;");
            buffer.append(categoryName);
            buffer.append("<br>");
        }

        if (minDamage > 0 && maxDamage > 0) {
            buffer.append(StringTable.getStyledString(2131363131, 16435280)
                    + ":&nbsp;" + minDamage + "-" + maxDamage);
            buffer.append("<br>");
        }

        if (accuracy != 0) {
            buffer.append(StringTable.getStyledString(2131363208, 16435280)
                    + ":&nbsp;" + accuracy);
            buffer.append("<br>");
        }

        if (bonusDamage != 0) {
            int bonus = applyEnhance(bonusDamage);
            buffer.append(StringTable.getStyledString(2131363207, 16435280)
                    + ":&nbsp;" + bonus);
            buffer.append("<br>");
        }

        // An effect line needs a positive type, a nonzero value and a non-empty formatted text.
        // When the type or value test fails on a non-sellable item, a placeholder line is added
        // instead.
        if (effect1Type > 0 && effect1Value != 0) {
            String effectText = ParseUtil.formatTextAttr(
                    effect1Type,
                    applyEnhance(effect1Value)
            );

            if (effect1Type == 106) {
                effectText = formatEnchant(effect1Value);
            }

            if (effectText.length() != 0) {
                buffer.append(StringTable.getStyledString(2131363872, 16435280));
                buffer.append(":&nbsp;");
                buffer.append(effectText);
                buffer.append("<br>");
            }
        } else if (!sellable) {
            buffer.append(StringTable.getStyledString(2131363872, 16435280));
            buffer.append(":&nbsp;");
            buffer.append(StringTable.getStyledString(2131362766, 0));
            buffer.append("<br>");
        }

        if (effect2Type > 0 && effect2Value != 0) {
            String effectText = ParseUtil.formatTextAttr(
                    effect2Type,
                    applyEnhance(effect2Value)
            );

            if (effect2Type == 106) {
                effectText = formatEnchant(effect2Value);
            }

            if (effectText.length() != 0) {
                buffer.append(StringTable.getStyledString(2131363872, 16435280));
                buffer.append(":&nbsp;");
                buffer.append(effectText);
                buffer.append("<br>");
            }
        } else if (!sellable) {
            buffer.append(StringTable.getStyledString(2131363872, 16435280));
            buffer.append(":&nbsp;");
            buffer.append(StringTable.getStyledString(2131362766, 0));
            buffer.append("<br>");
        }

        if (effect3Type > 0 && effect3Value != 0) {
            String effectText = ParseUtil.formatTextAttr(
                    effect3Type,
                    applyEnhance(effect3Value)
            );

            if (effectText.length() != 0) {
                buffer.append(StringTable.getStyledString(2131363874, 16435280));
                buffer.append(":&nbsp;");

                // Bound items show effects 3 and 4 uncolored; all others get the ColorTextParser
                // color.
                if (isBound()) {
                    buffer.append(effectText);
                } else {
                    buffer.append(ColorTextParser.wrapWithColor(effectText, 11576954));
                }

                buffer.append("<br>");
            }
        } else if (!sellable) {
            buffer.append(StringTable.getStyledString(2131363874, 16435280));
            buffer.append(":&nbsp;");
            buffer.append(StringTable.getStyledString(2131362766, 0));
            buffer.append("<br>");
        }

        if (effect4Type > 0 && effect4Value != 0) {
            String effectText = ParseUtil.formatTextAttr(
                    effect4Type,
                    applyEnhance(effect4Value)
            );

            if (effectText.length() != 0) {
                buffer.append(StringTable.getStyledString(2131363874, 16435280));
                buffer.append(":&nbsp;");

                if (isBound()) {
                    buffer.append(effectText);
                } else {
                    buffer.append(ColorTextParser.wrapWithColor(effectText, 11576954));
                }

                buffer.append("<br>");
            }
        } else if (!sellable) {
            buffer.append(StringTable.getStyledString(2131363874, 16435280));
            buffer.append(":&nbsp;");
            buffer.append(StringTable.getStyledString(2131362766, 0));
            buffer.append("<br>");
        }

        if (rareBonus > 0) {
            buffer.append(StringTable.getStyledString(2131363960, 16435280));
            buffer.append(":&nbsp;");

            if (bonusType <= 0) {
                buffer.append(" -- ");
            } else {
                String bonusText = ParseUtil.formatTextAttr(bonusType, bonusValue);

                if (bonusText.length() != 0) {
                    // Sealed and unsealed items color the bonus text differently. When formatting
                    // yields nothing, only the label is left on the line.
                    if (isSealed()) {
                        buffer.append(ColorTextParser.wrapWithColor(bonusText, 65280));
                    } else {
                        buffer.append(ColorTextParser.wrapWithColor(bonusText, 11576954));
                    }
                }
            }

            buffer.append("<br>");
        }

        if (requirementCount > 0) {
            buffer.append(StringTable.getStyledString(2131363895, 16435280));
            buffer.append(":&nbsp;");
            buffer.append(requirementName
                    + "(" + requirementLevel
                    + StringTable.getStyledString(2131363564, 0) + ")");
            buffer.append("<br>");
        }

        if (range > 0) {
            buffer.append(StringTable.getStyledString(2131363587, 16435280));
            buffer.append(":&nbsp;");
            buffer.append(range);
            buffer.append("<br>");
        }

        if (itemType == 52 || itemType == 53) {
            buffer.append(StringTable.getStyledString(2131363605, 16435280));
            buffer.append(":&nbsp;");
            buffer.append(Skill.statusLabel(material));
            buffer.append("<br>");
        }

        // The requirement block comes after the item's own stats and before durability.
        appendStats(buffer);

        if (isEquipment()) {
            buffer.append(StringTable.getStyledString(2131363902, 16435280));
            buffer.append(":&nbsp;");
            buffer.append(durability);
            buffer.append("/");
            buffer.append(maxDurability);
            buffer.append("<br>");
        }

        return buffer.toString().trim();
    }

    public final boolean isGem() {
        return itemType == 12;
    }

    /**
     * Only items from classOf groups 1 and 5 give a bonus: effect1Value percent of base,
     * truncated. For example, 20 percent of 350 gives 7000/100 = 70. Other items give 0.
     */
    public final int getBonusFor(int base) {
        byte cls = classOf(itemId);

        return (cls == 1 || cls == 5) ? effect1Value * base / 100 : 0;
    }

    /**
     * Checks run in order: 12 gives 3; 51, 57 and 58 give 5; 21 to 25 give 1; 52 to 56, 59 and 60
     * give 4; anything else, including negative bytes, gives 2. Type 15, for instance, falls
     * through to 2.
     */
    public final byte getCategory() {
        if (itemType == 12) {
            return 3;
        }

        if (itemType == 51 || itemType == 57 || itemType == 58) {
            return 5;
        }

        if (itemType >= 21 && itemType <= 25) {
            return 1;
        }

        if (itemType >= 52 && itemType <= 56) {
            return 4;
        }

        if (itemType != 59 && itemType != 60) {
            return 2;
        } else {
            return 4;
        }
    }

    /**
     * True for every itemType except 12 and 51 to 60, since only those map outside categories 1
     * and 2.
     */
    public final boolean isEquipment() {
        byte cat = getCategory();
        return cat == 1 || cat == 2;
    }

    /**
     * Same rule as applyPercent using enhancePercent, gated on both enhance fields being positive.
     * For example, 40 at 25 percent gives 40*25/100 + 40 = 50, and -40 gives -30.
     */
    public final int applyEnhance(int value) {
        if (enhanceLevel > 0 && enhancePercent > 0) {
            return value > 0
                    ? enhancePercent * value / 100 + value
                    : value - enhancePercent * value / 100;
        }
        return value;
    }

    /**
     * The default category 0 makes an item restricted.
     */
    public final boolean isRestricted() {
        return category >= 0 && category <= 19;
    }

    public final boolean isWeaponType() {
        return (itemType >= 21) && (itemType <= 25);
    }

    /**
     * True only for itemType 22, 23 and 25.
     */
    public final boolean isRangedType() {
        return itemType == 22
                ? true
                : itemType == 23
                ? true
                : itemType == 25;
    }

    /**
     * Decides whether getDescription shows extraDurability. Exclusions come first: effect 95 in
     * slot 1 or 2, effect1 112, ids 47001 to 47007, any classOf item, and expired items. After
     * that it is true for types 53 and 54, or for effect1 83, 100, 115 or 116.
     */
    public final boolean showsExtra() {
        if (effect1Type == 95) {
            return false;
        }

        if (effect2Type == 95) {
            return false;
        }

        if (effect1Type == 112) {
            return false;
        }

        if (itemId >= 47001 && itemId <= 47007) {
            return false;
        }

        if (classOf(itemId) > 0) {
            return false;
        }

        if (isExpired()) {
            return false;
        }

        if (itemType == 54) {
            return true;
        } else if (itemType == 53) {
            return true;
        }

        return effect1Type == 83
                ? true
                : effect1Type == 100
                ? true
                : effect1Type == 115
                ? true
                : effect1Type == 116;
    }

    /**
     * Blocked when the settings protect flag or the bound status flag is set.
     */
    public final boolean isTradeBlocked() {
        return isProtected() || isBound();
    }

    public final boolean isBound() {
        return (statusFlags & 2) > 0;
    }

    public final boolean isSealed() {
        return (statusFlags & 4) > 0;
    }

    /**
     * Effect type 112 grants charges even without settings bit 2.
     */
    public final boolean hasCharges() {
        return effect1Type == 112 || (settings & 2) > 0;
    }

    public final boolean isProtected() {
        return (settings & 4) > 0;
    }

    /**
     * True while settings bit 16 is clear, which is the default.
     */
    public final boolean canSell() {
        return (settings & 16) <= 0;
    }

    /**
     * Gems never expire, and neither do items without a positive expireTime. Otherwise an item
     * counts as expired once the current time reaches expireTime.
     */
    public final boolean isExpired() {
        if (itemType == 12) {
            return false;
        } else if (expireTime <= 0L) {
            return false;
        }

        return expireTime - System.currentTimeMillis() <= 0L;
    }

    /**
     * Only equipment with a positive maximum and durability below it needs repair.
     */
    public final boolean needsRepair() {
        if (!isEquipment()) {
            return false;
        }

        if (maxDurability <= 0) {
            return false;
        }

        return durability < maxDurability;
    }

    /**
     * Cost multiplies a level tier, the missing durability and the upgrade level plus one. For
     * example, requiredLevel 25 gives 25/10 + 1 = 3; durability 60 of 100 gives 40; upgradeLevel 2
     * gives 3; so 3 * (40 * 3) = 360. A value above the maximum yields a negative cost.
     */
    public final int getRepairCost() {
        return (requiredLevel / 10 + 1) * ((maxDurability - durability) * (upgradeLevel + 1));
    }

    /**
     * Short effect text from slots 1 and 2 using raw values, unlike getDescription, which enhances
     * them. It returns "" for effect1 85 to 90 or 100 and for ids 46577 and 46570. When nothing
     * formats, it falls back to a styled label.
     */
    public final String getEffectSummary() {
        if (effect1Type >= 85 && effect1Type <= 90) {
            return "";
        }

        if (effect1Type == 100) {
            return "";
        }

        if (itemId == 46577) {
            return "";
        }

        if (itemId == 46570) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();

        if (effect1Type > 0) {
            String effectText = ParseUtil.formatTextAttr(effect1Type, effect1Value);
            if (effectText.length() != 0) {
                buffer.append(effectText);
                // The break is written only after a non-empty first text, and only when a second
                // effect exists. The second text may still come out empty.
                if (effect2Type > 0) {
                    buffer.append("<BR>");
                }
            }
        }

        if (effect2Type > 0) {
            String effectText = ParseUtil.formatTextAttr(effect2Type, effect2Value);
            if (effectText.length() != 0) {
                buffer.append(effectText);
            }
        }

        return buffer.length() == 0 ? StringTable.getStyledString(2131363873, 0) : buffer.toString();
    }

    /**
     * Returns 0 for non-gems. The masks keep each field in its own byte range despite sign
     * extension. For example, chargeBase 3, currentCharge 2 and chargeBonus 500 give 0x030201F4,
     * and a negative chargeBonus fills only the low 16 bits.
     */
    public final int getColor() {
        if (itemType != 12) {
            return 0;
        } else {
            // packs chargeBase, currentCharge and chargeBonus into one int
            return (chargeBase << 24 & -16777216) | (currentCharge << 16 & 16711680) | (chargeBonus & 65535);
        }
    }

    public final boolean isNotGem() {
        return !isGem();
    }

    /**
     * Debug summary of identity, icons, count, durability, settings, prices and description.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("id=" + itemId);
        stringBuffer.append(" name=" + itemName);
        stringBuffer.append(" type=" + itemType);
        stringBuffer.append(" icon=" + iconId);
        stringBuffer.append(" iconWing=" + iconWing);
        stringBuffer.append(" iconStr=" + iconName);
        stringBuffer.append(" bagIcon=" + bagIconId);
        stringBuffer.append(" quantity=" + quantity);
        stringBuffer.append(" dur=" + durability);
        stringBuffer.append(" setting=" + settings);
        stringBuffer.append(" price=" + price);
        stringBuffer.append(" money1=" + moneyTier1);
        stringBuffer.append(" money2=" + moneyTier2);
        stringBuffer.append(" money3=" + moneyTier3);
        stringBuffer.append(" info=" + description);
        return stringBuffer.toString();
    }

    /**
     * True for itemType 1 to 25 except gems (12) and type 15.
     */
    public final boolean isCombatItem() {
        return itemType == 12 ? false : itemType == 15 ? false : itemType > 0 && itemType <= 25;
    }

    /**
     * Only effect slots 1 and 2 are checked; a type 42 or 43 effect counts only with a positive
     * value.
     */
    public final boolean hasAttackBonus() {
        return effect1Type == 42 && effect1Value > 0
                ? true
                : effect2Type == 42 && effect2Value > 0
                ? true
                : effect1Type == 43 && effect1Value > 0
                ? true
                : effect2Type == 43 && effect2Value > 0;
    }

    /**
     * Same rule as hasAttackBonus, using effect types 44 and 45.
     */
    public final boolean hasDefenseBonus() {
        return effect1Type == 44 && effect1Value > 0
                ? true
                : effect2Type == 44 && effect2Value > 0
                ? true
                : effect1Type == 45 && effect1Value > 0
                ? true
                : effect2Type == 45 && effect2Value > 0;
    }

    /**
     * Only effect slots 1 and 2 are checked, and type 103 counts only with a positive value.
     */
    public final boolean hasSpecialBonus() {
        return effect1Type == 103 && effect1Value > 0 ? true : effect2Type == 103 && effect2Value > 0;
    }

    /**
     * Class 1 items report effect1Value, class 5 items report effect2Value, and all others report
     * 0.
     */
    public final int getClassEffectValue() {
        byte cls = classOf(itemId);
        return cls == 1 ? (int) effect1Value : cls == 5 ? (int) effect2Value : 0;
    }

}
