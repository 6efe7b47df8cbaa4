package app.data.model;

import game.GameProtocol;

/**
 * Upgrade recipe for one item level: up to three required items with counts, plus three money
 * amounts.
 */
public final class UpgradeRule {
	public int itemID = 0;
	public byte level = 0;
	public short upgrade = 0;
	public short degrade = 0;
	public byte rate = 0;
	public int reqItem1 = 0;
	public String reqName1 = "";
	public byte reqCount1 = 0;
	public int reqItem2 = 0;
	public String reqName2 = "";
	public byte reqCount2 = 0;
	public int reqItem3 = 0;
	public String reqName3 = "";
	public byte reqCount3 = 0;
	public int reqMoney1 = 0;
	public int reqMoney2 = 0;
	public int reqMoney3 = 0;

	/**
	 * The player's stat with this id (getStat2), such as the money kinds 15 to 17. Returns 0 when no current
	 * map is loaded, the same value as a real zero amount.
	 */
	public static int lookupRate(byte level) {
		if (GameProtocol.currentMap2 == null) {
			return 0;
		}
		return GameProtocol.currentMap2.getStat2(level);
	}

	/**
	 * The number of items with this id the player holds. The map and its inventory may each be
	 * absent; either case gives 0 rather than an exception.
	 */
	public static int lookupCost(int itemId) {
		if (GameProtocol.currentMap2 == null) {
			return 0;
		}
		if (GameProtocol.currentMap2.equipment == null) {
			return 0;
		}
		return GameProtocol.currentMap2.equipment.countItemsById(itemId);
	}

	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer().append("itemID=").append(this.itemID)
				.toString());
		sb.append(new StringBuffer().append(" level=").append(this.level)
				.toString());
		sb.append(new StringBuffer().append(" upgrade=").append(this.upgrade)
				.toString());
		sb.append(new StringBuffer().append(" degrade=").append(this.degrade)
				.toString());
		sb.append(new StringBuffer().append(" rate=").append(this.rate)
				.toString());
		sb.append(new StringBuffer().append(" reqItem1=").append(this.reqItem1)
				.toString());
		sb.append(new StringBuffer().append(" reqCount1=")
				.append(this.reqCount1).toString());
		sb.append(new StringBuffer().append(" reqItem2=").append(this.reqItem2)
				.toString());
		sb.append(new StringBuffer().append(" reqCount2=")
				.append(this.reqCount2).toString());
		sb.append(new StringBuffer().append(" reqItem3=").append(this.reqItem3)
				.toString());
		sb.append(new StringBuffer().append(" reqCount3=")
				.append(this.reqCount3).toString());
		sb.append(new StringBuffer().append(" reqMoney1=")
				.append(this.reqMoney1).toString());
		sb.append(new StringBuffer().append(" reqMoney2=")
				.append(this.reqMoney2).toString());
		sb.append(new StringBuffer().append(" reqMoney3=")
				.append(this.reqMoney3).toString());
		return sb.toString();
	}
}
