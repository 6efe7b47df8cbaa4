/*
 * Holds a player's id, name, sex, job, level, type and value; level and type start at 1 and the
 * rest at 0 or "".
 */
package app.data.model;

public final class PlayerInfo2 {
	public int playerID = 0;
	public String name = "";
	public byte sex = 0;
	public byte job = 0;
	public byte level = 1;
	public byte type = 1;
	public int value = 0;

	/**
	 * Prints all seven fields as space-prefixed name=value pairs.
	 */
	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer().append(" playerID=").append(this.playerID)
				.toString());
		sb.append(new StringBuffer().append(" name=").append(this.name)
				.toString());
		sb.append(new StringBuffer().append(" sex=").append(this.sex).toString());
		sb.append(new StringBuffer().append(" job=").append(this.job).toString());
		sb.append(new StringBuffer().append(" level=").append(this.level)
				.toString());
		sb.append(new StringBuffer().append(" type=").append(this.type)
				.toString());
		sb.append(new StringBuffer().append(" value=").append(this.value)
				.toString());
		return sb.toString();
	}
}
