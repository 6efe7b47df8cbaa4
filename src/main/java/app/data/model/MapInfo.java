/*
 * Plain record of a map: its grid bounds, its requirements (an item and count, reqMoney3, a level
 * range) and four reward slots, each with item id, name, count and a private drop rate. Its one
 * method, toString, prints every field in declaration order as name=value pairs.
 */
package app.data.model;

public final class MapInfo {
    public int mapID = 0;
    public byte minGx = 0;
    public byte minGy = 0;
    public byte maxGx = 0;
    public byte maxGy = 0;
    public String mapName = null;
    public int reqItem = 0;
    public String reqItemName = null;
    public byte reqCount = 0;
    public int reqMoney3 = 0;
    public byte minLevel = 0;
    /**
     * 127 is the largest byte, so the default range of 0 to 127 admits every non-negative level.
     */
    public byte maxLevel = 127;
    public int rewardItem1 = 0;
    public String rewardName1 = null;
    public byte count1 = 0;
    /**
     * The drop rates are private with no accessor in this class, so toString is the only place
     * they are read.
     */
    private int dropRate1 = 0;
    public int rewardItem2 = 0;
    public String rewardName2 = null;
    public byte count2 = 0;
    private int dropRate2 = 0;
    public int rewardItem3 = 0;
    public String rewardName3 = null;
    public byte count3 = 0;
    private int dropRate3 = 0;
    public int rewardItem4 = 0;
    public String rewardName4 = null;
    public byte count4 = 0;
    private int dropRate4 = 0;

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        // Names still null print as "null", and ids and counts print as numbers, so an unset
        // reward shows item 0 and count 0.
        buffer.append("mapID=" + this.mapID);
        buffer.append(" minGx=" + this.minGx);
        buffer.append(" minGy=" + this.minGy);
        buffer.append(" maxGx=" + this.maxGx);
        buffer.append(" maxGy=" + this.maxGy);
        buffer.append(" mapName=" + this.mapName);
        buffer.append(" reqItem=" + this.reqItem);
        buffer.append(" reqItemName=" + this.reqItemName);
        buffer.append(" reqCount=" + this.reqCount);
        buffer.append(" reqMoney3=" + this.reqMoney3);
        buffer.append(" minLevel=" + this.minLevel);
        buffer.append(" maxLevel=" + this.maxLevel);
        buffer.append(" rewardItem1=" + this.rewardItem1);
        buffer.append(" rewardName1=" + this.rewardName1);
        buffer.append(" count1=" + this.count1);
        buffer.append(" dropRate1=" + this.dropRate1);
        buffer.append(" rewardItem2=" + this.rewardItem2);
        buffer.append(" rewardName2=" + this.rewardName2);
        buffer.append(" count2=" + this.count2);
        buffer.append(" dropRate2=" + this.dropRate2);
        buffer.append(" rewardItem3=" + this.rewardItem3);
        buffer.append(" rewardName3=" + this.rewardName3);
        buffer.append(" count3=" + this.count3);
        buffer.append(" dropRate3=" + this.dropRate3);
        buffer.append(" rewardItem4=" + this.rewardItem4);
        buffer.append(" rewardName4=" + this.rewardName4);
        buffer.append(" count4=" + this.count4);
        buffer.append(" dropRate4=" + this.dropRate4);
        return buffer.toString();
    }
}
