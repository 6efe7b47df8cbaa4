/*
 * Item subtype holding prerequisites: up to four item ids with required counts, a job, a minimum
 * level and a proficiency. meetsRequirements checks them in that order against a character and
 * fails at the first unmet one, counting items in the current map's equipment through
 * formatEnchant.
 */
package game;

public final class SkillRequirement
		extends Item {
	public int uid = 0;
	public byte cType = 0;
	public int reqItem1 = 0;
	public String reqItemName1 = "";
	public byte reqCount1 = 0;
	public int reqItem2 = 0;
	public String reqItemName2 = "";
	public byte reqCount2 = 0;
	public int reqItem3 = 0;
	public String reqItemName3 = "";
	public byte reqCount3 = 0;
	public int reqItem4 = 0;
	public String reqItemName4 = "";
	public byte reqCount4 = 0;
	public byte reqJob = -1;
	public byte reqLevel = 1;
	public short reqProficiency = 0;
	public byte viewOrder = 0;

	public final boolean meetsRequirements(Character character) {
		if (character == null) {
			return false;
		}
		// A slot with reqCount 0 passes for any count of 0 or more; a slot with reqCount 2 fails
		// if only one such item is counted.
		if (formatEnchant(this.reqItem1) < this.reqCount1) {
			return false;
		}
		if (formatEnchant(this.reqItem2) < this.reqCount2) {
			return false;
		}
		if (formatEnchant(this.reqItem3) < this.reqCount3) {
			return false;
		}
		if (formatEnchant(this.reqItem4) < this.reqCount4) {
			return false;
		}
		// The job test is delegated to ParseUtil.isBitSet with the character's job and reqJob.
		if (!ParseUtil.isBitSet(character.job, this.reqJob)) {
			return false;
		}
		if (character.level < this.reqLevel) {
			return false;
		}
		// Proficiency is measured by the character's actionCounter.
		if (character.actionCounter < this.reqProficiency) {
			return false;
		}
		return true;
	}

	/**
	 * Returns 0 when there is no current map or it has no equipment, so any requirement with a
	 * positive count then fails.
	 */
	public static int formatEnchant(int itemId) {
		if (GameProtocol.currentMap2 == null) {
			return 0;
		}
		if (GameProtocol.currentMap2.equipment == null) {
			return 0;
		}
		return GameProtocol.currentMap2.equipment.countItemsById(itemId);
	}

	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("uid=" + this.uid);
		buffer.append(" cType=" + this.cType);
		buffer.append(" reqItem1=" + this.reqItem1);
		buffer.append(" reqItemName1=" + this.reqItemName1);
		buffer.append(" reqCount1=" + this.reqCount1);
		buffer.append(" reqItem2=" + this.reqItem2);
		buffer.append(" reqItemName2=" + this.reqItemName2);
		buffer.append(" reqCount2=" + this.reqCount2);
		buffer.append(" reqItem3=" + this.reqItem3);
		buffer.append(" reqItemName3=" + this.reqItemName3);
		buffer.append(" reqCount3=" + this.reqCount3);
		buffer.append(" reqItem4=" + this.reqItem4);
		buffer.append(" reqItemName4=" + this.reqItemName4);
		buffer.append(" reqCount4=" + this.reqCount4);
		buffer.append(" reqJob=" + this.reqJob);
		buffer.append(" reqLevel=" + this.reqLevel);
		buffer.append(" reqProficiency=" + this.reqProficiency);
		buffer.append(" viewOrder=" + this.viewOrder);
		return buffer.toString();
	}
}
