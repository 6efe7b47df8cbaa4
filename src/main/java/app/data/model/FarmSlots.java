/*
 * Groups one farm's display texts, state and last harvest time with five FarmBuilding plots, all
 * null at first.
 */
package app.data.model;

public final class FarmSlots {
    private int selectedIndex = -1;
    public String farmerName = "--";
    public String buildingName = "--";
    public String levelText = "--";
    public byte state = 0;
    public long lastHarvestTime = 0L;
    public FarmBuilding[] buildings = new FarmBuilding[5];
}
