/*
 * Holds public requirement fields, with id defaulting to 1 and the others to 0, and prints them
 * for logging.
 */
package app.data.model;

public final class BuildRequirement {
	public int id = 1;
	public byte reqBuildingLv1 = 0;
	public byte reqBuildingLv2 = 0;
	public byte reqBuildingLv3 = 0;
	public int reqWood = 0;
	public int reqIron = 0;
	public int reqRock = 0;
	public int reqMoney1 = 0;
	public int reqMoney3 = 0;
	public int reqProsperous = 0;

	/**
	 * Every pair starts with a space, so a default instance begins " id=1 reqBuildingLv1=0".
	 */
	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer().append(" id=").append(this.id).toString());
		sb.append(new StringBuffer().append(" reqBuildingLv1=")
				.append(this.reqBuildingLv1).toString());
		sb.append(new StringBuffer().append(" reqBuildingLv2=")
				.append(this.reqBuildingLv2).toString());
		sb.append(new StringBuffer().append(" reqBuildingLv3=")
				.append(this.reqBuildingLv3).toString());
		sb.append(new StringBuffer().append(" reqWood=").append(this.reqWood)
				.toString());
		sb.append(new StringBuffer().append(" reqIron=").append(this.reqIron)
				.toString());
		sb.append(new StringBuffer().append(" reqRock=").append(this.reqRock)
				.toString());
		sb.append(new StringBuffer().append(" reqMoney1=")
				.append(this.reqMoney1).toString());
		sb.append(new StringBuffer().append(" reqMoney3=")
				.append(this.reqMoney3).toString());
		sb.append(new StringBuffer().append(" reqProsperous=")
				.append(this.reqProsperous).toString());
		return sb.toString();
	}
}
