/*
 * Plain record of a player with school, master and creator links, generation and apprentice
 * counts; toString prints its identity and link fields.
 */
package app.data.model;

public final class PlayerInfo {
    public int playerID = 0;
    public String playerName = "";
    public short level = 0;
    public String schoolName = "";
    public int masterID = 0;
    public String masterName = "";
    public int creator = 0;
    public String creatorName = "";
    public short generation = 0;
    public byte isGraduated = 0;
    /**
     * Defaults to 2; prenticeCount starts at 0 and is not checked against it in this class.
     */
    public byte maxPrenticeCount = 2;
    /**
     * Starts at -1 and is private with no setter here, so toString is its only reader.
     */
    private long createTime = -1L;
    public int prenticeCount = 0;
    public int graduateCount = 0;
    public int masterScore = 0;
    public boolean isLocked = false;

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("playerID=" + this.playerID);
        buffer.append(" playerName=" + this.playerName);
        buffer.append(" level=" + this.level);
        buffer.append(" schoolName=" + this.schoolName);
        buffer.append(" masterID=" + this.masterID);
        buffer.append(" masterName=" + this.masterName);
        buffer.append(" creator=" + this.creator);
        buffer.append(" creatorName=" + this.creatorName);
        buffer.append(" generation=" + this.generation);
        buffer.append(" isGraduated=" + this.isGraduated);
        buffer.append(" maxPrenticeCount=" + this.maxPrenticeCount);
        // toString ends at createTime; prenticeCount, graduateCount, masterScore and isLocked are
        // not printed.
        buffer.append(" createTime=" + this.createTime);
        return buffer.toString();
    }
}
