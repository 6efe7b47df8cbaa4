/*
 * Plain record of one player's wins and losses, with country and a time value; toString prints
 * every field as name=value pairs, labelling the ids playerID and countryID.
 */
package app.data.model;

public final class WarRecord {
    public int playerId = 0;
    public String playerName = "";
    public int countryId = 0;
    public String countryName = "";
    public int win = 0;
    public int lose = 0;
    public long time = 0L;

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("playerID=" + this.playerId);
        buffer.append(" playerName=" + this.playerName);
        buffer.append(" countryID=" + this.countryId);
        buffer.append(" countryName=" + this.countryName);
        buffer.append(" win=" + this.win);
        buffer.append(" lose=" + this.lose);
        buffer.append(" time=" + this.time);
        return buffer.toString();
    }
}
