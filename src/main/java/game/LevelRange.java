/*
 * Level bracket with an id and tip text; the no-argument constructor gives empty tips and the
 * range 1 to Byte.MAX_VALUE (127), and toString prints all four fields.
 */
package game;

public final class LevelRange {
	private int id = 0;
	public String tips = "";
	public byte minLevel = 1;
	public byte maxLevel = Byte.MAX_VALUE;

	public LevelRange() {
	}

	public LevelRange(int id, String tips, byte minLevel, byte maxLevel) {
		this.id = id;
		this.tips = tips;
		this.minLevel = minLevel;
		this.maxLevel = maxLevel;
	}

	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("id=" + this.id);
		buffer.append(" tips=" + this.tips);
		buffer.append(" minLv=" + this.minLevel);
		buffer.append(" maxLv=" + this.maxLevel);
		return buffer.toString();
	}
}
