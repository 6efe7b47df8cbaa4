/*
 * Describes what an item needs, up to four other items with counts and three money amounts, and
 * checks them against GameProtocol.currentMap2. getMissingItemIds, isSatisfiedBy and isTimed all
 * read current holdings through the same two helpers, so with no current map every holding counts
 * as zero. isTimed renders the same checks as display text.
 */
package game;

public final class ItemRequirement extends Item {

	/**
	 * A slot whose count is 0 passes the checks whenever the held count is not negative; isTimed
	 * lists only slots with a positive ID and count.
	 */
	int reqItemID1, 
		reqItemID2, 
		reqItemID3, 
		reqItemID4;
	
	String reqItemName1, 
		   reqItemName2, 
		   reqItemName3, 
		   reqItemName4;
	
	byte reqItemCount1, 
		reqItemCount2, 
		reqItemCount3, 
		reqItemCount4;
	
	/**
	 * These amounts are compared with stats 15, 16 and 17 of currentMap2 in that order; any
	 * negative amount makes isSatisfiedBy fail.
	 */
	public int reqMoney1, 
		   reqMoney2, 
		   reqMoney3;


	/**
	 * Returns 0 when there is no current map, so every positive money amount then looks unmet.
	 */
	private static int getMoneyOf(byte type) {
		return GameProtocol.currentMap2 == null ? 0 : GameProtocol.currentMap2.getStat2(type);
	}

	/**
	 * Returns how many items with this ID the current map's equipment holds, or 0 when the map or
	 * its equipment is missing.
	 */
	private static int formatEnchant(int itemId) {
		int result;
		
		if (GameProtocol.currentMap2 == null) {
			result = 0;
		} else if (GameProtocol.currentMap2.equipment == null) {
			result = 0;
		} else {
			result = GameProtocol.currentMap2.equipment.countItemsById(itemId);
		}
		
		return result;
	}

	/**
	 * Lists each slot ID whose held count falls short, each followed by "|"; example: slots 1 and
	 * 3 short give "id1|id3|", and no shortfall gives an empty string.
	 */
	public final String getMissingItemIds() {
		StringBuffer missing = new StringBuffer();
		if (formatEnchant(reqItemID1) < reqItemCount1) {
			missing = missing.append(reqItemID1 + "|");
		}

		if (formatEnchant(reqItemID2) < reqItemCount2) {
			missing = missing.append(reqItemID2 + "|");
		}

		if (formatEnchant(reqItemID3) < reqItemCount3) {
			missing = missing.append(reqItemID3 + "|");
		}

		if (formatEnchant(reqItemID4) < reqItemCount4) {
			missing = missing.append(reqItemID4 + "|");
		}
		return missing.toString();
	}

	/**
	 * The character is only checked for null. Counts and money come from GameProtocol.currentMap2.
	 */
	public final boolean isSatisfiedBy(Character character) {
		boolean result = false;

		if (character == null) {
			return result;
		} else {
			// Each item slot must be fully held; the first shortfall returns false.
			if (formatEnchant(reqItemID1) < reqItemCount1) {
				return result;
			}
	
			if (formatEnchant(reqItemID2) < reqItemCount2) {
				return result;
			}
	
			if (formatEnchant(reqItemID3) < reqItemCount3) {
				return result;
			}
	
			if (formatEnchant(reqItemID4) < reqItemCount4) {
				return result;
			}
	
			if (reqMoney1 < 0 || reqMoney2 < 0 || reqMoney3 < 0) {
				return result;
			}
	
			// The first and third amounts must be met outright; only the second may borrow.
			if (getMoneyOf((byte) 15) < reqMoney1) {
				return result;
			}
	
			if (getMoneyOf((byte) 17) < reqMoney3) {
				return result;
			}
	
			// Worked case: money1 100, reqMoney1 60, money2 10, reqMoney2 30; the shortfall of 20
			// is within the surplus of 40, so the result is true.
			int money1 = getMoneyOf((byte) 15);
			int money2 = getMoneyOf((byte) 16);
	
			// a shortfall in the second currency may be covered by surplus of the first
			result = money2 >= reqMoney2 || money1 - reqMoney1 >= reqMoney2 - money2;
		}

		return result;
	}

	@Override
	public final String toString() {
		return (new StringBuffer())
	        .append("ID=" + itemId)
	        .append(" name=" + itemName)
	        .append(" reqItemID1=" + reqItemID1)
	        .append(" reqItemName1=" + reqItemName1)
	        .append(" reqItemCount1=" + reqItemCount1)
	        .append(" reqItemID2=" + reqItemID2)
	        .append(" reqItemName2=" + reqItemName2)
	        .append(" reqItemCount2=" + reqItemCount2)
	        .append(" reqItemID3=" + reqItemID3)
	        .append(" reqItemName3=" + reqItemName3)
	        .append(" reqItemCount3=" + reqItemCount3)
	        .append(" reqItemID4=" + reqItemID4)
	        .append(" reqItemName4=" + reqItemName4)
	        .append(" reqItemCount4=" + reqItemCount4)
	        .append(" reqMoney1=" + reqMoney1)
	        .append(" reqMoney2=" + reqMoney2)
	        .append(" reqMoney3=" + reqMoney3)
	        .toString();
	}


	/**
	 * Builds HTML-style text under a coloured heading: each required item or amount shows the
	 * needed count followed by the held count, drawn in teal when enough is held and in another
	 * colour when short.
	 */
	public final String isTimed() {
		StringBuffer text = new StringBuffer();
		text.append(ParseUtil.colorOrange(StringTable.getString(2131363911)) 
		+ ":<br/>");

		if (reqItemID1 > 0 && reqItemCount1 > 0) {
			text.append(reqItemName1 + " x " + reqItemCount1);
			text.append("(" + StringTable.getString(2131363265) + ":");
			int myCount = formatEnchant(reqItemID1);
			text.append((myCount >= reqItemCount1 ?
				ParseUtil.colorTeal(String.valueOf(myCount)) : 
				ParseUtil.colorize(String.valueOf(myCount), -377836)) + ")<br/>");
		}

		if (reqItemID2 > 0 && reqItemCount2 > 0) {
			text.append(reqItemName2 + " x " + reqItemCount2);
			text.append("(" + StringTable.getString(2131363265) + ":");
			int myCount = formatEnchant(reqItemID2);
			text.append((myCount >= reqItemCount2 ?
				ParseUtil.colorTeal(String.valueOf(myCount)) : 
				ParseUtil.colorize(String.valueOf(myCount), -377836)) + ")<br/>");
		}

		if (reqItemID3 > 0 && reqItemCount3 > 0) {
			text.append(reqItemName3 + " x " + reqItemCount3);
			text.append("(" + StringTable.getString(2131363265) + ":");
			int myCount = formatEnchant(reqItemID3);
			text.append((myCount >= reqItemCount3 ?
				ParseUtil.colorTeal(String.valueOf(myCount)) : 
				ParseUtil.colorize(String.valueOf(myCount), -377836)) + ")<br/>");
		}

		if (reqItemID4 > 0 && reqItemCount4 > 0) {
			text.append(reqItemName4 + " x " + reqItemCount4);
			text.append("(" + StringTable.getString(2131363265) + ":");
			int myCount = formatEnchant(reqItemID4);
			text.append((myCount >= reqItemCount4 ?
				ParseUtil.colorTeal(String.valueOf(myCount)) : 
				ParseUtil.colorize(String.valueOf(myCount), -377836)) + ")<br/>");
		}

		// Money lines appear only for positive amounts and read the same stats as isSatisfiedBy,
		// but without the second amount borrowing from the first.
		if (reqMoney1 > 0) {
			text.append(StringTable.getString(2131363507) + " : " + reqMoney1);
			text.append("(" + StringTable.getString(2131363265)
				+ ":");
			int myAmount = getMoneyOf((byte) 15);
			text.append((myAmount >= reqMoney1 ? 
				ParseUtil.colorTeal(String.valueOf(myAmount)) : 
				ParseUtil.colorize(String.valueOf(myAmount), -377836)) + ")<br/>");
		}

		if (reqMoney2 > 0) {
			text.append(StringTable.getString(2131363508) + " : " + reqMoney2);
			text.append("(" + StringTable.getString(2131363265)
				+ ":");
			int myAmount = getMoneyOf((byte) 16);
			text.append((myAmount >= reqMoney2 ? 
				ParseUtil.colorTeal(String.valueOf(myAmount)) : 
				ParseUtil.colorize(String.valueOf(myAmount), -377836)) + ")<br/>");
		}

		if (reqMoney3 > 0) {
			text.append(StringTable.getString(2131363509)
				+ " : " + reqMoney3);
			text.append("(" + StringTable.getString(2131363265)
				+ ":");
			int myAmount = getMoneyOf((byte) 17);
			text.append((myAmount >= reqMoney3 ? 
				ParseUtil.colorTeal(String.valueOf(myAmount)) : 
				ParseUtil.colorize(String.valueOf(myAmount), -377836)) + ")<br/>");
		}

		return text.toString();
	}
}
