/*
 * Holds one building's type id, level, icon number, state and grid cell, with a pixel position
 * derived from the grid. It also has static lookups: from a building type to a grid cell, and from
 * a type and sub-index to an id. The public constructor runs the private one first, then sets
 * state, selection and visibility.
 */
package map;

import game.Dimens;
import game.core.Sprite;

public final class BuildingData {
	private static String TYPE_NAME = "Building";
	public byte id;
	private short pixelX;
	private short pixelY;
	private short icon;
	private byte level;
	/** 建筑状态 */
        public byte state = -1;
	private byte gridX;
	private byte gridY;
	private Sprite pixelFont;
        private boolean selected;
        private boolean visible = true;

	public BuildingData() {
	}

	public BuildingData(byte typeId, byte status, byte level, byte icon,
			byte gridX, byte gridY, boolean selected, boolean visible) {
		// Delegates with selected set to true, then overwrites selected, visible and state below.
		// The state field is taken from the status argument.
		this(typeId, level, gridX, gridY, true, visible);

		this.state = status;
		this.selected = selected;
		this.visible = visible;
		refreshFont();
	}

	private BuildingData(byte typeId, byte level, byte gridX, byte gridY,
			boolean selected, boolean center) {
		this.id = typeId;
		this.icon = (short) (typeId + 8950 + 100);

                // The last argument picks between two icon ranges keyed by the type id; the public
                // constructor fills it from visible.
                this.icon = center ? (short) (typeId + 9600)
                                : (short) (typeId + 9700);
		this.level = level;
		this.selected = false;
		this.gridX = gridX;
		this.gridY = gridY;
		// Pixel position is the grid cell times the tile size; for example, gridX 5 with 24-pixel
		// tiles gives 120.
		this.pixelX = (short) (Dimens.tileSize() * this.gridX);
		this.pixelY = (short) (Dimens.tileSize() * this.gridY);
		refreshFont();
	}

	/**
         * 根据建筑类型查询其所在格子坐标。
         * @param buildingType 建筑类型
         * @param index 为1时取Y坐标，否则取X坐标
         * @return 格子坐标，类型越界时为5
         */
        public static byte getTileIndex(byte buildingType, byte index) {
		// Holds one X,Y pair per type, so types 0..16 are valid; type 2 reads entries 4 and 5, and
		// any type outside that range gets 5.
		byte[] arrays = { 33, 19, 46, 25, 46, 12, 20, 12, 20, 25, 27,
				6, 27, 17, 8, 17, 26, 6, 9, 6, 9, 17, 9, 6, 8, 17, 27, 17, 26, 6, 26, 17,
				9, 6 };
		byte length = (byte) (arrays.length / 2);
		if (buildingType >= 0 && buildingType < length)
			return index == 1 ? arrays[buildingType * 2 + 1]
					: arrays[buildingType * 2];
		return (byte) 5;
	}

	private void refreshFont() {
		if (this.pixelFont != null)
			this.pixelFont.setMirrored(this.selected);
	}

	/**
         * 根据建筑类型和子索引计算建筑ID。
         * @param type 建筑类型
         * @param index 子索引，从1开始
         * @return 建筑ID
         */
        public static int getFrameIndex(byte type, byte index) {
		// Each type owns 14 consecutive ids; for example, type 3 with index 2 gives 3*14+1 = 43.
		return (int) type * 14 + (index - 1);
	}

	@Override
	public final String toString() {
		return "id=" + (int) this.id + " level=" + (int) this.level
				+ " icon=" + (int) this.icon;
	}
}
