/*
 * Holds one building's data and two Vectors: bonuses, whose entries are cast to BuildingSlot, and
 * levelRequirements, whose entries are cast to BuildingRequirement. The slot count grows with
 * level, and getSortedSlots lays the bonus slots out by their pos. getMaxValueOf gives the highest
 * level held for a building id, which BuildingRequirement.getRequirementText reads to check a
 * prerequisite building. findEntry looks up the requirement row for one building and level.
 */
package app.data.model;

import java.util.Vector;

public final class BuildingInfo {
    public int id = -1;
    public String name = "";
    public String desc = "";
    public int extraValue = 0;
    public byte level = 0;
    public byte slotSize = 1;
    public int startTime = 0;
    public int endTime = 0;
    public int cooldownTime = 0;
    public long lastTick = 0L;
    private String tag = "--";
    public String url = "--";
    public String shortName = "--";
    public final String[] localNames = new String[4];
    public final String[] localDescs = new String[4];
    public final String[] localExtras = new String[4];
    public int skillSlot = -1;
    public byte isHostile = 0;
    public byte canUpgrade = 0;
    public int parentId = -1;
    public String descText = "";
    public int ownerId = 0;
    public int targetLevel = 0;
    public BuildRequirement material = null;
    public final Vector bonuses = new Vector();
    public final Vector levelRequirements = new Vector();
    public int attack;
    public int defense;
    public int hp;
    public int armor;
    public int agility;
    public int cooldown;
    public String iconName;
    public int speed;
    public int range;
    public int castTime;
    public int buildCost;
    public int rewardMoney;
    public int moveSpeed;
    public short size;
    public int weight;
    public short rarity;
    public int maxHealth;
    // The stock of mission items (item 59053), lowered by the cost of a new building.
    public int missionItems;

    /**
     * Three more slots per level over a base of five: level 0 gives 5 and level 2 gives 11.
     */
    public final int getSlotCount() {
        return this.level * 3 + 5;
    }

    public final int getMaxValueOf(int buildingId) {
        // Stays 0 when no non-null slot matches, so an absent building counts as level 0.
        byte maxValue = 0;
        for (int i = 0; i < this.bonuses.size(); i++) {
            BuildingSlot slot;
            if ((slot = (BuildingSlot) this.bonuses.get(i)) != null)
                if ((slot.building == buildingId) && (slot.level > maxValue))
                    maxValue = slot.level;
        }
        return maxValue;
    }

    public final BuildingRequirement findEntry(int buildingId, int level) {
        // The first entry matching both building id and level wins; null means there is no row for
        // that pair.
        BuildingRequirement ret = null;
        for (int i = 0; i < this.levelRequirements.size(); i++) {
            BuildingRequirement requirement;
            if ((requirement = (BuildingRequirement) this.levelRequirements.get(i)) != null) {
                if ((requirement.buildingId != buildingId) || (requirement.level != level))
                    continue;
                ret = requirement;
                break;
            }
        }
        return ret;
    }

    public final Vector getSortedSlots() {
        int count = getSlotCount();
        Vector slots = new Vector(count);
        for (int j = 0; j < count; j++)
            slots.add(null);
        // Each slot's pos must lie in 0 to getSlotCount()-1, or Vector.set throws. A later slot
        // with the same pos replaces an earlier one, and positions that no slot claims stay null.
        for (int j = 0; j < this.bonuses.size(); j++) {
            BuildingSlot slot;
            if ((slot = (BuildingSlot) this.bonuses.get(j)) != null)
                slots.set(slot.pos, slot);
        }
        return slots;
    }
}
