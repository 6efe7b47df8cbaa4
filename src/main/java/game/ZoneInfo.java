/*
 * Data record for a zone entry with text, a map position, a required level and three poll arrays;
 * without a constructor every field starts at Java's default of 0 or null. toString prints each
 * field, with the arrays through Arrays.toString, which renders a null array as "null".
 */
package game;

import java.util.Arrays;

public final class ZoneInfo {
	public short id;
	public String dateInfo;
	public String title;
	public String detailInfo;
	public int mapId;
	public byte gx;
	public byte gy;
	private byte viewOrder;
	private int isEnable;
	public byte reqLevel;
	public int[] pollIds;
	public String[] pollMenus;
	public int[] pollResults;

	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("id=").append(this.id).append(" dateInfo=").append(this.dateInfo).append(" title=").append(this.title);
		buffer.append(" detailInfo=").append(this.detailInfo).append(" mapID=").append(this.mapId).append(" gx=").append(this.gx).append(" gy=").append(this.gy);
		buffer.append(" viewOrder=").append(this.viewOrder).append(" isEnable=").append(this.isEnable).append(" reqLevel=").append(this.reqLevel);
		buffer.append(" pollIDList=" + Arrays.toString(this.pollIds));
		buffer.append(" pollMenuList=" + Arrays.toString(this.pollMenus));
		buffer.append(" pollResult=" + Arrays.toString(this.pollResults));
		return buffer.toString();
	}
}
