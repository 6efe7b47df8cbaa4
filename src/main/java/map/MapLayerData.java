package map;

/**
 * One record of a map's layer data. readMapLayer fills type, x, y and, by type, flagA/flagB with
 * data (1), grid, one byte row per entry (2), or objects (3 and 4). readMapInfo fills the tile block
 * fields tileId, cols, rows, offsetX, offsetY and zOrder.
 */
public final class MapLayerData {
	public byte type = 0;
	public int x = 0;
	public int y = 0;
	public byte flagA = 0;
	public byte flagB = 0;
	public byte[] data = null;
	public byte[][] grid = null;
	public MapObject[] objects = null;

	public int tileId = 0;
	public byte cols = 0;
	public byte rows = 0;
	public int offsetX = 0;
	public int offsetY = 0;
	public byte zOrder = 0;
}
