/*
 * Holds one task for display: its id, name, type, icon and text, and a reward item. It links a
 * mission and a map with grid coordinates gx and gy, and keeps completed, reward and next flags.
 * It also holds goal, giver, target and reward fields and a closed marker. toString prints only
 * the fields from id through isNext.
 */
package app.data.model;

public final class TaskEntry {
	private static int typeOne = 1;
	private static int typeTwo = 2;
	private static int typeThree = 3;
	private static int typeFour = 4;
	public int id = 0;
	public String name = "";
	/**
	 * Has no initializer, so it starts at 0, unlike memberCount, which starts at 1.
	 */
	public byte type;
	public short icon = 0;
	public String info = "";
	public String timeDesc = "";
	public int memberCount = 1;
	public int itemID = 0;
	public String itemName = null;
	public short itemCount = 0;
	public byte level = 0;
	public int missionID = 0;
	public String missionName = null;
	public int mapID = 0;
	public String mapName = null;
	/**
	 * Grid coordinates on the map given by mapID.
	 */
	public short gx = 0;
	public short gy = 0;
	public String link = "";
	public boolean isCompleted = false;
	public boolean isReward = false;
	public boolean isNext = false;
	// Read with the task list after the type and level: the goal, the giver and the target, the
	// reward text and two more flags.
	public String goalText = "";
	public int giverId = 0;
	public int giverMapId = 0;
	public String giverName = "";
	public short giverLevel = 0;
	public byte targetType = 0;
	public String rewardText = "";
	public boolean accepted = false;
	public boolean repeatable = false;
	// Whether the task's entry is closed ("1" or "true").
	public String count2 = null;

	/**
	 * Null names print as "null". The goal, giver, target and reward fields added after isNext are
	 * left out.
	 */
	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer().append("id=").append(this.id).toString());
		sb.append(new StringBuffer().append(" name=").append(this.name)
				.toString());
		sb.append(new StringBuffer().append(" type=").append(this.type)
				.toString());
		sb.append(new StringBuffer().append(" icon=").append(this.icon)
				.toString());
		sb.append(new StringBuffer().append(" info=").append(this.info)
				.toString());
		sb.append(new StringBuffer().append(" timeDesc=").append(this.timeDesc)
				.toString());
		sb.append(new StringBuffer().append(" memberCount=")
				.append(this.memberCount).toString());
		sb.append(new StringBuffer().append(" itemID=").append(this.itemID)
				.toString());
		sb.append(new StringBuffer().append(" itemName=").append(this.itemName)
				.toString());
		sb.append(new StringBuffer().append(" itemCount=")
				.append(this.itemCount).toString());
		sb.append(new StringBuffer().append(" level=").append(this.level)
				.toString());
		sb.append(new StringBuffer().append(" missionID=")
				.append(this.missionID).toString());
		sb.append(new StringBuffer().append(" missionName=")
				.append(this.missionName).toString());
		sb.append(new StringBuffer().append(" mapID=").append(this.mapID)
				.toString());
		sb.append(new StringBuffer().append(" mapName=").append(this.mapName)
				.toString());
		sb.append(new StringBuffer().append(" gx=").append(this.gx).toString());
		sb.append(new StringBuffer().append(" gy=").append(this.gy).toString());
		sb.append(new StringBuffer().append(" link=").append(this.link)
				.toString());
		sb.append(new StringBuffer().append(" isCompleted=")
				.append(this.isCompleted).toString());
		sb.append(new StringBuffer().append(" isReward=")
				.append(this.isReward).toString());
		sb.append(new StringBuffer().append(" isNext=").append(this.isNext)
				.toString());
		return sb.toString();
	}
}
