/*
 * Wraps a Mission with requirement fields, tier, level and two stats, and turns them into markup
 * text. getStatsText gives the two stats. getCostText lists each positive requirement and then the
 * required level.
 */
package app.data.model;

import game.Mission;
import game.StringTable;

public final class PublishedMission {
    public int id = 0;
    public short reqBuildingId = 0;
    public int reqIron = 0;
    public int reqWood = 0;
    public int reqRock = 0;
    public int reqProsperous = 0;
    public int reqMilitary = 0;
    public int reqTime = 0;
    public byte tier = 0;
    public byte starLevel = 0;
    public byte reqLevel = 0;
    public short statA = 0;
    public short statB = 0;
    public boolean isPublished = false;
    public boolean isFull = false;
    private byte flags = 0;
    public Mission mission = null;

    /**
     * Two lines of HTML-style markup, where &nbsp; keeps each label beside its value.
     */
    public final String getStatsText() {
        StringBuffer buffer = new StringBuffer();
        // statA and statB print as raw numbers after styled labels, and the second line has no
        // trailing <BR>.
        buffer.append(StringTable.getStyledString(2131364377, 16435280) + ":&nbsp;" + this.statA + "<BR>");
        buffer.append(StringTable.getStyledString(2131364378, 16435280) + ":&nbsp;" + this.statB);
        return buffer.toString();
    }

    public final String getCostText() {
        StringBuffer buffer = new StringBuffer();
        // Entries follow a fixed order: iron, wood, rock, military, time, prosperous, then
        // building. Zero or negative values are skipped.
        if (this.reqIron > 0) {
            // A <BR> goes only before entries after the first, so reqIron 5 with reqTime 30 gives
            // label:&nbsp;5<BR>label:&nbsp;30.
            if (buffer.length() > 0)
                buffer.append("<BR>");
            buffer.append(StringTable.getString(2131364385) + ":&nbsp;" + this.reqIron);
        }
        if (this.reqWood > 0) {
            if (buffer.length() > 0)
                buffer.append("<BR>");
            buffer.append(StringTable.getString(2131364386) + ":&nbsp;" + this.reqWood);
        }
        if (this.reqRock > 0) {
            if (buffer.length() > 0)
                buffer.append("<BR>");
            buffer.append(StringTable.getString(2131364387) + ":&nbsp;" + this.reqRock);
        }
        if (this.reqMilitary > 0) {
            if (buffer.length() > 0)
                buffer.append("<BR>");
            buffer.append(StringTable.getString(2131364389) + ":&nbsp;" + this.reqMilitary);
        }
        if (this.reqTime > 0) {
            if (buffer.length() > 0)
                buffer.append("<BR>");
            buffer.append(StringTable.getString(2131364388) + ":&nbsp;" + this.reqTime);
        }
        if (this.reqProsperous > 0) {
            if (buffer.length() > 0)
                buffer.append("<BR>");
            buffer.append(StringTable.getString(2131364390) + ":&nbsp;" + this.reqProsperous);
        }
        if (this.reqBuildingId > 0) {
            if (buffer.length() > 0)
                buffer.append("<BR>");
            // reqBuildingId is printed as its number, not as a name.
            buffer.append(StringTable.getString(2131364391) + ":&nbsp;" + this.reqBuildingId);
        }
        // With no positive requirement, a single fallback string stands in, so the level line
        // never starts the text.
        if (buffer.length() == 0)
            buffer.append(StringTable.getString(2131363494));
        // The required level is appended in every case, even when reqLevel is 0.
        buffer.append("<BR>");
        buffer.append(StringTable.getStyledString(2131364392, 16435280) + ":&nbsp;" + this.reqLevel);
        return buffer.toString();
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("isPublish=" + this.isPublished);
        buffer.append(" isFull=" + this.isFull);
        // Prints the mission through its own toString, or "null" when none is set.
        buffer.append(" misson=" + this.mission);
        return buffer.toString();
    }
}
