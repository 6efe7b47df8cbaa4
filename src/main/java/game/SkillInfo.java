/*
 * Holds one skill's identity, level, requirements, costs and up to four effect slots, each a power
 * code paired with a value. buildDescription and buildPowerText turn these fields into markup text
 * with <br> line breaks, taking labels from StringTable and colours and effect text from
 * ParseUtil. getCosts returns the four costs as a new array, and clone copies the whole record.
 */
package game;

public final class SkillInfo
{

    /**
     * Builds a debug line of every field except stage and maxed, with the four effect slots on a
     * second line.
     */
    public final String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append((new StringBuilder("id=")).append(id).toString());
        stringbuffer.append((new StringBuilder(" level=")).append(level).toString());
        stringbuffer.append((new StringBuilder(" name=")).append(name).toString());
        stringbuffer.append((new StringBuilder(" info=")).append(info).toString());
        stringbuffer.append((new StringBuilder(" icon=")).append(icon).toString());
        stringbuffer.append((new StringBuilder(" reqLevel=")).append(reqLevel).toString());
        stringbuffer.append((new StringBuilder(" reqNumber=")).append(reqNumber).toString());
        stringbuffer.append((new StringBuilder(" sp=")).append(sp).toString());
        stringbuffer.append((new StringBuilder(" money1=")).append(money1).toString());
        stringbuffer.append((new StringBuilder(" money2=")).append(money2).toString());
        stringbuffer.append((new StringBuilder(" money3=")).append(money3).toString());
        stringbuffer.append((new StringBuilder("\n power1=")).append(power1).toString());
        stringbuffer.append((new StringBuilder(" powerValue1=")).append(powerValue1).toString());
        stringbuffer.append((new StringBuilder(" power2=")).append(power2).toString());
        stringbuffer.append((new StringBuilder(" powerValue2=")).append(powerValue2).toString());
        stringbuffer.append((new StringBuilder(" power3=")).append(power3).toString());
        stringbuffer.append((new StringBuilder(" powerValue3=")).append(powerValue3).toString());
        stringbuffer.append((new StringBuilder(" power4=")).append(power4).toString());
        stringbuffer.append((new StringBuilder(" powerValue4=")).append(powerValue4).toString());
        return stringbuffer.toString();
    }

    /**
     * Builds the description as a level line and a required-number line, each a labelled value
     * ending in <br>, followed by the effect text and one status line. The status line is the
     * maxed message when maxed is set. Otherwise, with flag set, it shows the current level;
     * without flag it shows level minus one, or a fixed message at level 1. For level 3 the
     * unflagged form shows 2.
     */
    public final String buildDescription(Character character, boolean flag)
    {
        String s = "";
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append((new StringBuilder(String.valueOf(ParseUtil.colorOrange((new StringBuilder(String.valueOf(StringTable.getStyledString(2131363564, 0))).append("\uFF1A").toString()))))).append(ParseUtil.colorHighlight((new StringBuilder(String.valueOf(level))).toString())).append("<br>").toString());
        stringbuffer.append((new StringBuilder(String.valueOf(ParseUtil.colorOrange((new StringBuilder(String.valueOf(StringTable.getStyledString(2131363674, 0))).append("\uFF1A").toString()))))).append(ParseUtil.colorHighlight((new StringBuilder(String.valueOf(reqNumber))).toString())).append("<br>").toString());
        s = buildPowerText(false);
        stringbuffer.append((new StringBuilder(String.valueOf(s))).append("<BR>").toString());
        if (maxed)
            stringbuffer.append((new StringBuilder(String.valueOf(StringTable.getStyledString(2131363561, 0x3cf08c)))).append("<BR>").toString());
        else
        if (flag)
        {
            stringbuffer.append((new StringBuilder(String.valueOf(StringTable.getStyledString(2131363905, 0xfac850)))).append(":").toString());
            stringbuffer.append((new StringBuilder(String.valueOf(level))).append(StringTable.getString(2131363566)).append("<BR>").toString());
        } else
        {
            if (level == 1)
            {
                stringbuffer.append((new StringBuilder(String.valueOf(StringTable.getStyledString(2131363560, 0xfa6432)))).append("<BR>").toString());
            } else
            {
                stringbuffer.append((new StringBuilder(String.valueOf(StringTable.getStyledString(2131363905, 0xfac850)))).append(":").toString());
                stringbuffer.append((new StringBuilder(String.valueOf(level - 1))).append(StringTable.getString(2131363566)).append("<BR>").toString());
            }
            getCosts();
        }
        return stringbuffer.toString();
    }

    /**
     * Lists each active effect slot in order from 1 to 4, where a slot is active when its power
     * code is positive and its value is nonzero. With flag false every entry starts with the same
     * styled label and colon. A <br> is added only when a later slot is also active, so there is
     * no trailing break: with slots 1 and 3 active the result is slot 1 text, <br>, slot 3 text.
     */
    public final String buildPowerText(boolean flag)
    {
        StringBuffer stringbuffer = new StringBuffer();
        if (power1 > 0 && powerValue1 != 0)
        {
            if (!flag)
            {
                stringbuffer.append(StringTable.getStyledString(2131363589, 0xfac850));
                stringbuffer.append(ParseUtil.colorOrange(":&nbsp;"));
            }
            stringbuffer.append(ParseUtil.isSpecialCode(power1, powerValue1));
            if (power2 > 0 && powerValue2 != 0 || power3 > 0 && powerValue3 != 0 || power4 > 0 && powerValue4 != 0)
                stringbuffer.append("<br>");
        }
        if (power2 > 0 && powerValue2 != 0)
        {
            if (!flag)
            {
                stringbuffer.append(StringTable.getStyledString(2131363589, 0xfac850));
                stringbuffer.append(ParseUtil.colorOrange(":&nbsp;"));
            }
            stringbuffer.append(ParseUtil.isSpecialCode(power2, powerValue2));
            if (power3 > 0 && powerValue3 != 0 || power4 > 0 && powerValue4 != 0)
                stringbuffer.append("<br>");
        }
        if (power3 > 0 && powerValue3 != 0)
        {
            if (!flag)
            {
                stringbuffer.append(StringTable.getStyledString(2131363589, 0xfac850));
                stringbuffer.append(ParseUtil.colorOrange(":&nbsp;"));
            }
            stringbuffer.append(ParseUtil.isSpecialCode(power3, powerValue3));
            if (power4 > 0 && powerValue4 != 0)
                stringbuffer.append("<br>");
        }
        if (power4 > 0 && powerValue4 != 0)
        {
            if (!flag)
            {
                stringbuffer.append(StringTable.getStyledString(2131363589, 0xfac850));
                stringbuffer.append(ParseUtil.colorOrange(":&nbsp;"));
            }
            stringbuffer.append(ParseUtil.isSpecialCode(power4, powerValue4));
        }
        return stringbuffer.toString();
    }

    /**
     * Returns a new array on each call in the order sp, money1, money2, money3, so changing it
     * does not affect this skill.
     */
    public final int[] getCosts()
    {
        return (new int[] {
            sp, money1, money2, money3
        });
    }

    // stage and maxed are not copied
    public final SkillInfo clone()
    {
        // Field-by-field copy into a new instance without Object.clone, so the copy's stage and
        // maxed hold the constructor values 1 and false.
        SkillInfo skillinfo = new SkillInfo();
        skillinfo.id = id;
        skillinfo.level = level;
        skillinfo.name = name;
        skillinfo.info = info;
        skillinfo.icon = icon;
        skillinfo.reqLevel = reqLevel;
        skillinfo.reqNumber = reqNumber;
        skillinfo.sp = sp;
        skillinfo.money1 = money1;
        skillinfo.money2 = money2;
        skillinfo.money3 = money3;
        skillinfo.power1 = power1;
        skillinfo.powerValue1 = powerValue1;
        skillinfo.power2 = power2;
        skillinfo.powerValue2 = powerValue2;
        skillinfo.power3 = power3;
        skillinfo.powerValue3 = powerValue3;
        skillinfo.power4 = power4;
        skillinfo.powerValue4 = powerValue4;
        return skillinfo;
    }

    public short id;
    public byte level;
    public String name;
    public String info;
    public short icon;
    public byte reqLevel;
    public byte reqNumber;
    public short sp;
    public int money1;
    public int money2;
    public int money3;
    /**
     * Effect slot 1 appears in buildPowerText only when power1 is positive and powerValue1 is
     * nonzero; the same holds for slots 2 to 4.
     */
    public byte power1;
    public short powerValue1;
    public byte power2;
    public short powerValue2;
    public byte power3;
    public short powerValue3;
    public byte power4;
    public short powerValue4;
    public byte stage;
    /**
     * When true, buildDescription shows the maxed message in place of the level status line.
     */
    public boolean maxed;

    public SkillInfo()
    {
        id = 0;
        // A new skill starts at level 1 with reqNumber 1 and stage 1, and with all costs and
        // effect slots at zero, so buildPowerText returns an empty string.
        level = 1;
        name = null;
        info = null;
        icon = 0;
        reqLevel = 0;
        reqNumber = 1;
        sp = 0;
        money1 = 0;
        money2 = 0;
        money3 = 0;
        power1 = 0;
        powerValue1 = 0;
        power2 = 0;
        powerValue2 = 0;
        power3 = 0;
        powerValue3 = 0;
        power4 = 0;
        powerValue4 = 0;
        stage = 1;
        maxed = false;
    }
}
