/*
 * Holds one farm plot read from a data stream. readFrom fills the fixed fields and an optional
 * requirement block, then stamps startMillis with the local clock. The timing methods subtract the
 * seconds passed since that stamp from the received remainingSecs and durationSecs, floored at 0.
 * keepLevelOf copies remaining time and requirement data from another record. getTotalYield and
 * getTotalCapacity combine the plot's own counts with the two item templates named by
 * prevBuildingId and nextBuildingId.
 */
package app.data.model;

import game.GameProtocol;
import game.Item;

import java.io.DataInputStream;
import java.io.IOException;

public final class FarmBuilding {
    public byte farmPos;
    public byte buildingID;
    public int buildingLevel;
    public long startMillis = -1L;
    private int remainingSecs;
    public long durationSecs;
    public byte status;
    public int hasReqInfo;
    public int reqItem1Id;
    public int reqItem1Type;
    public int reqItem1Amount;
    public int reqItemCount1;
    public String reqItemName1 = null;
    public int reqItem2Id;
    public int reqItemCount2;
    public String reqItemName2 = null;
    public int reqItem2Level;
    public int reqItem2Type;
    public int reqItem2Amount;
    private static String[] buildingNames = new String[]{"矿洞", "林木", "牧场"};
    private static String[] buildingDescs = new String[]{"矿洞描述", "林木描述", "牧场描述"};
    public String farmName = "";
    public String farmDesc = "";
    public String ownerName = "";
    public String buildingDesc = "";
    public byte farmState = 0;
    public String farmText = "";
    public int farmCount = 0;
    public String farmTag = "";

    public int slotIndex;
    public int prevBuildingId;
    public int nextBuildingId;
    public int cropCount;
    public int harvestCount;
    public int extraCount;
    // Descriptions of the items the player put into the two slots (prevBuildingId, nextBuildingId).
    public String slotADesc = "";
    public String slotBDesc = "";

    public final void readFrom(DataInputStream stream)
            throws IOException {
        // A null stream leaves every field as it was, including startMillis, which stays -1 on a
        // fresh object so the timers report raw values.
        if (stream != null) {
            // The read order and widths must match the sender byte for byte. buildingLevel is read
            // as a signed byte, so it ranges from -128 to 127 although it is stored in an int.
            this.farmPos = stream.readByte();
            this.buildingID = stream.readByte();
            this.buildingLevel = stream.readByte();
            this.remainingSecs = stream.readInt();
            this.durationSecs = stream.readInt();
            this.status = stream.readByte();
            // Stamped right after the timer values are read, so elapsed time is measured from the
            // moment of parsing.
            this.startMillis = System.currentTimeMillis();
            this.hasReqInfo = stream.readByte();
            // Any non-negative byte, 0 included, means the eleven requirement fields follow. A
            // negative byte means they are absent, and those fields keep their previous values.
            if (this.hasReqInfo >= 0) {
                this.reqItem1Id = stream.readInt();
                this.reqItem1Type = stream.readInt();
                this.reqItem1Amount = stream.readInt();
                this.reqItemCount1 = stream.readInt();
                this.reqItemName1 = stream.readUTF();
                this.reqItem2Id = stream.readInt();
                this.reqItemCount2 = stream.readInt();
                this.reqItemName2 = stream.readUTF();
                this.reqItem2Level = stream.readInt();
                this.reqItem2Type = stream.readInt();
                this.reqItem2Amount = stream.readInt();
            }
        }
    }

    /**
     * Reply 105 type 3 (what grows) carries no level: the record of type 2 of the same building
     * gives it the level under way and what the next one asks, so that one record serves the panel.
     */
    public final void keepLevelOf(FarmBuilding building) {
        // Takes the source's current remaining seconds, after its own elapsed time is subtracted,
        // rather than its raw field. durationSecs, status, startMillis and the identity fields
        // stay this record's own.
        this.remainingSecs = building.getRemainingTime();
        this.hasReqInfo = building.hasReqInfo;
        this.reqItem1Id = building.reqItem1Id;
        this.reqItem1Type = building.reqItem1Type;
        this.reqItem1Amount = building.reqItem1Amount;
        this.reqItemCount1 = building.reqItemCount1;
        this.reqItemName1 = building.reqItemName1;
        this.reqItem2Id = building.reqItem2Id;
        this.reqItemCount2 = building.reqItemCount2;
        this.reqItemName2 = building.reqItemName2;
        this.reqItem2Level = building.reqItem2Level;
        this.reqItem2Type = building.reqItem2Type;
        this.reqItem2Amount = building.reqItem2Amount;
    }

    public final boolean isExpired() {
        boolean v;
        // A record never read (startMillis -1) is expired only when durationSecs is 0 or less.
        // Otherwise whole elapsed seconds are compared: with durationSecs 60 read 61.5 s ago,
        // elapsed is 61, so the record is expired.
        if (this.startMillis < 0L)
            v = this.durationSecs <= 0L;
        else
            v = ((int) ((System.currentTimeMillis() - this.startMillis) / 1000L)) >= this.durationSecs;
        return v;

    }

    public final int getLeftDuration() {
        int v;
        // Unread records report the full durationSecs. Otherwise durationSecs 300 with 120 s
        // elapsed gives 180, and the result never goes below 0.
        if (this.startMillis < 0L) {
            v = (int) this.durationSecs;
        } else {
            v = ((int) ((System.currentTimeMillis() - this.startMillis) / 1000L));
            v = ((int) this.durationSecs) - v;
            v = v < 0 ? 0 : v;
        }
        return v;

    }

    /**
     * Ready to harvest: the countdown has run out and status is non-zero, the case in which the
     * panel shows its harvest text.
     */
    public final boolean isReady() {
        return this.isExpired() && this.status != 0;
    }

    public final int getRemainingTime() {
        int v;
        if (this.startMillis < 0L) {
            // Same countdown as getLeftDuration but from remainingSecs: 90 with 100 s elapsed
            // clamps to 0.
            v = this.remainingSecs;
        } else {
            v = ((int) ((System.currentTimeMillis() - this.startMillis) / 1000L));
            v = this.remainingSecs - v;
            v = v < 0 ? 0 : v;
        }
        return v;
    }

    /**
     * An id with no item template gets GameProtocol.getItem's placeholder, which adds no bonus.
     */
    public final int getTotalYield() {
        Item prevBuilding = GameProtocol
                .getItem(this.prevBuildingId);
        Item nextBuilding = GameProtocol
                .getItem(this.nextBuildingId);
        int total = 0;

        // Each existing item adds its bonus for harvestCount on top of harvestCount itself: 10
        // with bonuses 2 and 3 gives 15.
        if (prevBuilding != null)
            total += prevBuilding.getBonusFor(this.harvestCount);
        if (nextBuilding != null)
            total += nextBuilding.getBonusFor(this.harvestCount);
        total += this.harvestCount;
        return total;
    }

    /**
     * Starts at 1 and adds the class effect value of whichever of the previous and next items exist.
     */
    public final int getTotalCapacity() {
        Item prevBuilding = GameProtocol
                .getItem(this.prevBuildingId);
        Item nextBuilding = GameProtocol
                .getItem(this.nextBuildingId);
        int total = 1;
        // Example: class effect values 2 and 0 give a capacity of 3.
        if (prevBuilding != null)
            total += prevBuilding.getClassEffectValue();
        if (nextBuilding != null)
            total += nextBuilding.getClassEffectValue();
        return total;
    }

    @Override
    public final String toString() {
        // Timers and yield fields are left out; only identity, status, and the two requirement
        // names and counts are printed.
        StringBuffer buffer = new StringBuffer();
        buffer.append(" farmPos=").append(this.farmPos);
        buffer.append(" buildingID=").append(this.buildingID);
        buffer.append(" buildingLevel=").append(this.buildingLevel);
        buffer.append(" status=").append(this.status);
        buffer.append(" reqItemName1=").append(this.reqItemName1);
        buffer.append(" reqItemCount1=").append(this.reqItemCount1);
        buffer.append(" reqItemName2=").append(this.reqItemName2);
        buffer.append(" reqItemCount2=").append(this.reqItemCount2);
        return buffer.toString();
    }
}
