/*
 * Describes what one building level needs: time, reqMoney1 to reqMoney3, wood, iron, rock, a
 * prerequisite building and level, and reqProsperous. getRequirementText renders these as markup
 * that compares each need with the current value taken from a BuildingInfo. Costs and time start
 * at 9999, so a row whose fields are never set lists every one of them, while fields at 0 or below
 * are left out of the text. toString prints all fields on one line.
 */
package app.data.model;

import game.StringTable;
import game.ParseUtil;

public final class BuildingRequirement {
    public byte buildingId = 0;
    public byte level = 0;
    public int reqMoney1 = 9999;
    public int reqMoney2 = 9999;
    public int reqMoney3 = 9999;
    public int reqIron = 9999;
    public int reqWood = 9999;
    public int reqRock = 9999;
    public int reqProsperous = 0;
    public int reqMilitary = 0;
    public int reqTime = 9999;
    public byte reqBuildingId = 0;
    public byte reqBuildingLevel = 0;

    /**
     * Returns an empty string for a null info. Otherwise each positive field adds one line: a
     * label, the required amount, and then the current value in parentheses. The value is teal
     * when it meets the need and shortColor when below, and every line, the last included, ends in
     * <br/>.
     */
    public final String getRequirementText(BuildingInfo info) {
        String text;
        if (info == null) {
            text = "";
        } else {
            // color for values that fall short of the requirement
            int shortColor = -377836;
            StringBuffer buffer = new StringBuffer();
            // reqTime is in seconds and is shown in whole minutes by integer division: 150 gives
            // 2, and the default 9999 gives 166.
            if (this.reqTime > 0) {
                buffer.append(StringTable.getString(2131364536) + ":");
                buffer.append(this.reqTime / 60);
                buffer.append(StringTable.getString(2131363714));
                buffer.append("<br/>");
            }
            if (this.reqMoney1 > 0) {
                buffer.append(StringTable.getString(2131364445));
                buffer.append(this.reqMoney1);
                buffer.append("(" + StringTable.getString(2131364443) + ":");
                // Current values come from BuildingInfo fields by position, not by name. reqMoney1
                // is checked against defense, reqMoney2 against speed, reqMoney3 against range,
                // reqWood against hp, reqIron against armor, reqRock against agility and
                // reqProsperous against endTime. Changing which field a requirement reads changes
                // the value and colour shown.
                int current = info.defense;
                buffer.append(
                        ((current >= this.reqMoney1) ?
                                ParseUtil.colorTeal(String.valueOf(current))
                                : ParseUtil.colorize(String.valueOf(current), shortColor)) + ")<br/>");
            }
            if (this.reqMoney2 > 0) {
                buffer.append(StringTable.getString(2131364446));
                buffer.append(this.reqMoney2);
                buffer.append("(" + StringTable.getString(2131364443) + ":");
                int current = info.speed;
                buffer.append(
                        ((current >= this.reqMoney2) ?
                                ParseUtil.colorTeal(String.valueOf(current))
                                : ParseUtil.colorize(String.valueOf(current), shortColor)) + ")<br/>");
            }
            if (this.reqMoney3 > 0) {
                buffer.append(StringTable.getString(2131364447));
                buffer.append(this.reqMoney3);
                buffer.append("(" + StringTable.getString(2131364443) + ":");
                int current = info.range;
                buffer.append(
                        ((current >= this.reqMoney3) ?
                                ParseUtil.colorTeal(String.valueOf(current))
                                : ParseUtil.colorize(String.valueOf(current), shortColor)) + ")<br/>");
            }
            // Wood is listed before iron and rock, unlike the field order.
            if (this.reqWood > 0) {
                buffer.append(StringTable.getString(2131364403));
                buffer.append(this.reqWood);
                buffer.append("(" + StringTable.getString(2131364443) + ":");
                int current = info.hp;
                buffer.append(
                        ((current >= this.reqWood) ?
                                ParseUtil.colorTeal(String.valueOf(current))
                                : ParseUtil.colorize(String.valueOf(current), shortColor)) + ")<br/>");
            }
            if (this.reqIron > 0) {
                buffer.append(StringTable.getString(2131364404));
                buffer.append(this.reqIron);
                buffer.append("(" + StringTable.getString(2131364443) + ":");
                int current = info.armor;
                buffer.append(
                        ((current >= this.reqIron) ?
                                ParseUtil.colorTeal(String.valueOf(current))
                                : ParseUtil.colorize(String.valueOf(current), shortColor)) + ")<br/>");
            }
            if (this.reqRock > 0) {
                buffer.append(StringTable.getString(2131364405));
                buffer.append(this.reqRock);
                buffer.append("(" + StringTable.getString(2131364443) + ":");
                int current = info.agility;
                buffer.append(
                        ((current >= this.reqRock) ?
                                ParseUtil.colorTeal(String.valueOf(current))
                                : ParseUtil.colorize(String.valueOf(current), shortColor)) + ")<br/>");
            }
            // Only a positive reqBuildingId is listed, so a prerequisite of 0 or a negative byte
            // never appears; its name comes from StringTable.getLevelText.
            if (this.reqBuildingId > 0) {
                buffer.append(StringTable.getString(2131364444) + "：");
                buffer.append(StringTable.getLevelText(this.reqBuildingId));
                buffer.append(this.reqBuildingLevel + StringTable.getString(2131363566));
                buffer.append("(" + StringTable.getString(2131364443) + ":");
                // This is the highest level among info's bonus slots for that building, or 0 when
                // it has none. Any positive reqBuildingLevel therefore shows in shortColor until
                // such a slot exists.
                int current = info.getMaxValueOf(this.reqBuildingId);
                buffer.append(
                        ((current >= this.reqBuildingLevel) ?
                                ParseUtil.colorTeal(String.valueOf(current))
                                : ParseUtil.colorize(String.valueOf(current), shortColor)) + ")<br/>");
            }
            if (this.reqProsperous > 0) {
                buffer.append(StringTable.getString(2131364320));
                buffer.append(this.reqProsperous);
                buffer.append("(" + StringTable.getString(2131364443) + ":");
                int current = info.endTime;
                buffer.append(
                        ((current >= this.reqProsperous) ?
                                ParseUtil.colorTeal(String.valueOf(current))
                                : ParseUtil.colorize(String.valueOf(current), shortColor)) + ")<br/>");
            }
            // When no field is positive, the result is an empty string, the same as for a null
            // info.
            text = buffer.toString();
        }
        return text;
    }

    @Override
    public final String toString() {
        // Labels buildingId as id and puts " sec" after reqTime.
        StringBuffer buffer = new StringBuffer();
        buffer.append(" id=" + this.buildingId);
        buffer.append(" level=" + this.level);
        buffer.append(" reqMoney1=" + this.reqMoney1);
        buffer.append(" reqMoney2=" + this.reqMoney2);
        buffer.append(" reqMoney3=" + this.reqMoney3);
        buffer.append(" reqIron=" + this.reqIron);
        buffer.append(" reqWood=" + this.reqWood);
        buffer.append(" reqRock=" + this.reqRock);
        buffer.append(" reqProsperous=" + this.reqProsperous);
        buffer.append(" reqMilitary=" + this.reqMilitary);
        buffer.append(" reqTime=" + this.reqTime + " sec");
        buffer.append(" reqBuildingID=" + this.reqBuildingId);
        buffer.append(" reqBuildingLevel=" + this.reqBuildingLevel);
        return buffer.toString();
    }
}
