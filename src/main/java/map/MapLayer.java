/*
 * Renders one map onto a canvas in layers: a background, then either a grid coloured from the
 * blocked bits (simple mode) or tile layers resolved through tileRects. On top come overlay
 * layers, where static objects and units are merged by bottom edge so that nearer items draw last.
 * updateViewport sets the static scroll offsets and the visible row and column range that the draw
 * paths read. updateCache advances tile animation, refreshes units on a timer and updates the
 * buildings. Images come through loadTileBitmap's shared cache, and passability combines the
 * blocked bits with the building array.
 */
package map;

import com.zendarel.game.resources.MainActivity;
import game.BitmapCache;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Npc;
import game.Settings;
import game.ParseUtil;
import game.Unit;
import view.MapOverlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

/**
 * 地图图层类。
 * 管理地图图层的渲染、瓦片缓存、建筑物过滤与排序、以及地图缩放等核心地图显示功能。
 */
public final class MapLayer {

	/**
	 * Besides naming the layer, its bits 24-27 give the level that applyBuildingLayout reads
	 * through getTileLevel, and it selects the simple-map tile bitmaps.
	 */
	public int id;
	/**
	 * Only bit 0 is read, by hasFlag.
	 */
	public short flags = 0;
	/** 瓦片ID数组 */
	public int[] tileIds = null;

	/** 地图图层数据数组 */
	public MapLayerData[] layers = null;
	/** 覆盖图层数据数组 */
	public MapLayerData[] overlays = null;
	/** 阻塞位图，每个bit表示一个瓦片是否阻塞 */
	public byte[] blockedBits = null;
	/**
	 * Per-frame draw list: cleared for each type-4 overlay, refilled from sortedCache, then merged
	 * with units by bottom pixel edge.
	 */
	private List visibleBuildings = new ArrayList();
	/**
	 * Holds units whose top unit needs refresh; it is drawn after all overlays, so these units
	 * appear above buildings and the other units.
	 */
	private List topBuildings = new ArrayList();
	/**
	 * Holds the type-4 overlay's static objects sorted by bottom edge; it is built once while
	 * empty and copied into visibleBuildings each frame.
	 */
	private List sortedCache = null;
	/** 地图矩阵 */
	public int[][] tileRects = null;
	/** 选中项ID */
	public int selectedId = -1;
	/** 地图名称 */
	public String name = "";
	/** 地图唯一标识 */
	public int mapId = 0;
	/** 瓦片位图数组 */
	private app.media.image.core.BitmapCache[] tileBitmaps = null;
	/** 绘制同步锁 */
	private static Byte[] lock = new Byte[0];

	/**
	 * Holds image ids for which loadTileBitmap got no data; later requests for these ids return
	 * null without loading. The set is static, so it is shared by every layer.
	 */
	public static final HashSet missingIds = new HashSet();
	/**
	 * Holds decoded tile images keyed by image id; being static, it is shared by all layers.
	 */
	public static final BitmapCache cache = new BitmapCache();
	private static Hashtable cacheTable = null;
	/**
	 * Minimum gap between ParseUtil.refreshUnits() calls made from updateCache().
	 */
	private static long CACHE_TIME_MS = 30000L;
	private static int lastIndex = -1;
	/**
	 * Searched linearly by the find methods; setBuildings stores an empty array here instead of
	 * null.
	 */
	public Npc[] buildings;
	/**
	 * Time of the last tile animation step; steps are at least 100 ms apart.
	 */
	private long lastTileUpdate;
	/**
	 * Time of the last ParseUtil.refreshUnits() call made by updateCache.
	 */
	private long lastUpdate = 0;
	/**
	 * One row per animated tile: [0] is the current frame counter, [1] the target tileStates index
	 * read as an unsigned byte, [2] the frame count.
	 */
	private byte[][] tileSchedule;
	private short[][] tileStates;
	/**
	 * Row tick holds the two values written into the target tile on frame 0.
	 */
	private short[][] tileValues;
	private byte[][][] tileMatrix = null;
	public int mapRows;
	public int mapColumns;
	private int numLayer;
	private int tileNum;
	/**
	 * True while an unscaled drawLayer runs; draw() skips the frame while it is set.
	 */
	public boolean drawing = false;
	public static int defaultZoom = 4;
	private Bitmap bitmap = null;
	private Canvas canvas = null;
	private android.graphics.Paint paint = null;
	/**
	 * Scroll offset in pixels added to map positions; it is static, set by updateViewport, and
	 * read by drawLayer and isOnScreen for all instances.
	 */
	public static int offsetX;
	public static int offsetY;
	private boolean ready = false;
	/**
	 * The view size and its halves are captured from Dimens at construction and feed the scroll
	 * clamping in updateViewport.
	 */
	private int viewWidth;
	private int viewHeight;
	private int halfWidth;
	private int halfHeight;
	/**
	 * Passed to ParseUtil.clampScroll as the scroll origin for its axis.
	 */
	public int originX;
	public int originY;
	public int cellWidth;
	public int cellHeight;
	/**
	 * startCol..endCol and startRow..endRow form the inclusive visible tile range that
	 * updateViewport sets and clamps to the map.
	 */
	public int startCol;
	public int endCol;
	public int startRow;
	public int endRow;
	public int dirty;
	/**
	 * The initial -1 leaves the flash off, since the elapsed time is then far more than 5 seconds.
	 */
	public static long lastFlashTime = -1;
	/**
	 * Static switch for the whole class: draw() renders only while it is true, and isReady()
	 * reports it.
	 */
	public static boolean visible = false;

	/**
	 * Screen size is read once here, so a later change of Dimens.screenWidth does not reach this
	 * layer's scroll clamping.
	 */
	public MapLayer(int id) {
		this.id = id;
		this.viewWidth = Dimens.screenWidth;
		this.viewHeight = Dimens.screenHeight;
		this.halfWidth = viewWidth >> 1;
		this.halfHeight = viewHeight >> 1;
	}

	/**
	 * Drops the alpha byte; for example, 0xFF336699 becomes 0x336699.
	 */
	public static int toRgb(int color) {
		return color & 0xFFFFFF;
	}

	/**
	 * Takes a snapshot of the current view: it draws the map unscaled with units and flash effects
	 * off, then darkens it. Returns null when the bitmap is null or recycled.
	 */
	public final Bitmap createBitmap() {
	Bitmap bitmap = Bitmap.createBitmap(Dimens.screenWidth, Dimens.screenHeight,
	Bitmap.Config.ARGB_8888);
	// A null bitmap triggers a garbage-collection request, and null is returned.
	if(bitmap == null){
	System.gc();
			bitmap = null;
	}
	else if(bitmap.isRecycled()){
	bitmap = null;
	}
	else{
	Canvas canvas = new Canvas(bitmap);
	// Unscaled mode uses the current scroll offsets and visible range, and it sets the drawing
	// flag while it runs.
	drawLayer(canvas, false, new Paint(), 0);
			// Paints a translucent dark fill over the finished map.
			canvas.drawColor(0xa2000000);
	}
		return bitmap;
	}

        /**
         * 将对象按底部像素Y坐标插入排序列表中的正确位置。
         * @param list 排序列表
         * @param obj 要插入的对象（Unit或MapObject）
         * @param isBuilding true表示对象为MapObject
         * @param startIndex 查找的起始索引
         * @return 插入位置的前一个索引
         */
        private static int insertSorted(List list, Object obj, boolean isBuilding,
                        int startIndex) {
                // Returns 0 without inserting anything when the list or the object is null.
                if (list == null || obj == null) {
                        return 0;
                }
                // The sort key is the bottom pixel edge: a MapObject's posY plus its image height,
                // or a Unit's pixelY plus one tile.
                byte cellSize = Dimens.tileSize();
                int newY;
                if (isBuilding) {
                        MapObject mapObj = (MapObject) obj;
                        app.media.image.core.BitmapCache tile = loadTileBitmap(mapObj.imageId);
                        // An object whose image cannot be loaded is not inserted at all.
                        if (tile == null) {
                                return 0;
                        }
                        newY = mapObj.posY + tile.getHeight();
                } else {
                        Unit unit = (Unit) obj;
                        newY = unit.pixelY + cellSize;
                }
                int listSize = list.size();
                int currentY = 0;
                // A negative hint, such as the -1 returned after an insertion at index 0, is
                // clamped to 0.
                int insertPos = startIndex < 0 ? 0 : startIndex;
                // Find the insertion point based on Y coordinate
                while (insertPos < listSize) {
                        // Null entries are passed over, and a MapObject whose image cannot be
                        // loaded is skipped without comparing.
                        Object existing = list.get(insertPos);
                        if (existing != null) {
                                if (existing instanceof Unit) {
                                        currentY = ((Unit) existing).pixelY + cellSize;
                                }
                                if (existing instanceof MapObject) {
                                        MapObject existingObj = (MapObject) existing;
                                        app.media.image.core.BitmapCache tile = loadTileBitmap(existingObj.imageId);
                                        if (tile != null) {
                                                currentY = existingObj.posY + tile.getHeight();
                                        }
                                        if (tile == null) {
                                                insertPos++;
                                                continue;
                                        }
                                }
                                // Inserts before the first entry whose bottom edge is at least
                                // newY, so on a tie the new object goes first. For example,
                                // bottoms [10, 30, 50] with newY 30 insert at index 1.
                                if (newY <= currentY) {
                                        break;
                                }
                        }
                        insertPos++;
                }
                list.add(insertPos, obj);
                // Returns one less than the insertion point (0 in that example), so a caller can
                // pass it back as the next startIndex and resume the scan there.
                return insertPos - 1;
        }

        /**
         * 绘制图层中的对象列表，遍历地图对象并渲染每个对象到画布上。
         * @param canvas 画布对象
         * @param layerData 图层数据
         * @param offsetX X轴偏移
         * @param offsetY Y轴偏移
         * @param paint 画笔对象
         * @param scaledWidth 缩放宽度
         */
        private void drawLayerObjects(Canvas canvas, MapLayerData layerData,
                        int offsetX, int offsetY, Paint paint, int scaledWidth) {
                // Draws a type-3 overlay's objects in array order, without the depth sorting used
                // for type-4 overlays.
                if (canvas == null || layerData == null) {
                        return;
                }
                MapObject[] objectArray = layerData.objects;
                if (objectArray == null) {
                        return;
                }
                // The local startRow carries this.startCol and is used for X; the local startCol
                // carries this.startRow and is used for Y.
                int startCol = this.startRow;
                int startRow = this.startCol;
                byte cellSize = Dimens.tileSize();
                int effectiveCellSize;
                // In scaled mode the whole map is drawn from cell 0, so the start indices are
                // zeroed and positions are later divided by scaledWidth.
                if (scaledWidth > 0) {
                        effectiveCellSize = cellSize / scaledWidth;
                        startCol = 0;
                        startRow = 0;
                } else {
                        effectiveCellSize = cellSize;
                }
                int index = 0;
                while (true) {
                        if (index >= objectArray.length) {
                                return;
                        }
                        MapObject mapObj = objectArray[index];
                        if (mapObj == null) {
                                index++;
                                continue;
                        }
                        int screenX = mapObj.posX;
                        int screenY = mapObj.posY;
                        // Converts map pixels to screen pixels by removing the whole tiles
                        // scrolled past and adding the sub-tile offset. For example, posX 150,
                        // start column 4, 24-pixel tiles and offsetX -4 give 150-96-4 = 50.
                        int drawX = screenX - startRow * effectiveCellSize + offsetX;
                        int drawY = screenY - startCol * effectiveCellSize + offsetY;
                        if (scaledWidth > 0) {
                                drawX /= scaledWidth;
                                drawY /= scaledWidth;
                        } else {
                                // Unscaled culling drops objects that start right of or below the
                                // screen. Only when an offset is positive does it also drop
                                // objects whose map position lies before that offset.
                                if (offsetX > 0 && mapObj.posX < offsetX) {
                                        index++;
                                        continue;
                                }
                                if (drawX > Dimens.screenWidth) {
                                        index++;
                                        continue;
                                }
                                if (offsetY > 0 && mapObj.posY < offsetY) {
                                        index++;
                                        continue;
                                }
                                if (drawY > Dimens.screenHeight) {
                                        index++;
                                        continue;
                                }
                        }
                        // Images are loaded on demand; a missing or recycled bitmap skips the
                        // object silently.
                        app.media.image.core.BitmapCache bitmap = loadTileBitmap(mapObj.imageId);
                        if (bitmap != null && bitmap.getBitmap() != null
                                        && !bitmap.getBitmap().isRecycled()) {
                                Dimens.drawCachedBitmap(canvas, bitmap, drawX, drawY,
                                                mapObj.transform, scaledWidth);
                        }
                        index++;
                }
        }

        /**
         * 绘制图层中的对象列表，遍历对象列表依次渲染每个单位或地图对象。
         * @param canvas 画布对象
         * @param objectList 对象列表
         * @param offsetX X轴偏移
         * @param offsetY Y轴偏移
         * @param paint 画笔对象
         * @param scaledWidth 缩放宽度
         */
        private void drawObjects(Canvas canvas, List objectList, int offsetX, int offsetY,
                        Paint paint, int scaledWidth) {
                // Uses the same positioning and culling as drawLayerObjects, applied to a mixed
                // list already sorted by bottom edge, so later entries cover earlier ones.
                int startCol = this.startRow;
                int startRow = this.startCol;
                byte cellSize = Dimens.tileSize();
                int effectiveCellSize;
                if (scaledWidth > 0) {
                        effectiveCellSize = cellSize / scaledWidth;
                        startCol = 0;
                        startRow = 0;
                } else {
                        effectiveCellSize = cellSize;
                }
                int offset = 0;
                while (offset < objectList.size()) {
                        Object obj = objectList.get(offset);
                        if (obj == null) {
                                offset++;
                                continue;
                        }
                        if (obj instanceof Unit) {
                                // Units are drawn through Dimens.drawUnit onto GameView's text
                                // canvas, not onto the canvas argument.
                                Dimens.drawUnit(GameView.getTextCanvas(), (Unit) obj);
                                offset++;
                                continue;
                        }
                        // Entries that are neither a Unit nor a MapObject are ignored.
                        if (!(obj instanceof MapObject)) {
                                offset++;
                                continue;
                        }
                        MapObject mapObj = (MapObject) obj;
                        int screenX = mapObj.posX;
                        int screenY = mapObj.posY;
                        int drawX = screenX - startRow * effectiveCellSize + offsetX;
                        int drawY = screenY - startCol * effectiveCellSize + offsetY;
                        if (scaledWidth > 0) {
                                drawX /= scaledWidth;
                                drawY /= scaledWidth;
                        } else {
                                if (offsetX > 0 && mapObj.posX < offsetX) {
                                        offset++;
                                        continue;
                                }
                                if (drawX > Dimens.screenWidth) {
                                        offset++;
                                        continue;
                                }
                                if (offsetY > 0 && mapObj.posY < offsetY) {
                                        offset++;
                                        continue;
                                }
                                if (drawY > Dimens.screenHeight) {
                                        offset++;
                                        continue;
                                }
                        }
                        app.media.image.core.BitmapCache bitmap = loadTileBitmap(mapObj.imageId);
                        if (bitmap != null && bitmap.getBitmap() != null
                                        && !bitmap.getBitmap().isRecycled()) {
                                Dimens.drawCachedBitmap(canvas, bitmap, drawX, drawY,
                                                mapObj.transform, scaledWidth);
                        }
                        offset++;
                }
        }

        /**
         * 绘制地图图层，渲染地面瓦片、图层、建筑物和特效覆盖。
         * @param canvas 画布对象
         * @param enableEffects 是否启用闪烁特效
         * @param paint 画笔对象
         * @param scaledWidth 缩放宽度
         */
        private final synchronized void drawLayer(Canvas canvas, boolean enableEffects,
                        Paint paint, int scaledWidth) {
                // The background is drawn even when overlays is null. In that case nothing else is
                // drawn and the drawing flag is left unchanged.
                Dimens.drawBackground(canvas, mapId);
                if (overlays == null) {
                        return;
                }
                boolean scaleMode = scaledWidth > 0;
                // Scaled renders from renderScaled leave the drawing flag alone, so they do not
                // block draw().
                if (!scaleMode) {
                        drawing = true;
                }
                int offsetX = MapLayer.offsetX;
                // A negative offset keeps only its sub-tile remainder, because starting the loops
                // at startCol and startRow already removes the whole scrolled tiles. For example,
                // -100 with 24-pixel tiles gives -4.
                if (MapLayer.offsetX < 0) {
                        offsetX = MapLayer.offsetX % Dimens.tileSize();
                }
                int offsetY = MapLayer.offsetY;
                if (MapLayer.offsetY < 0) {
                        offsetY = MapLayer.offsetY % Dimens.tileSize();
                }
                if (scaleMode) {
                        offsetY = 0;
                        offsetX = 0;
                }
                int startRow = this.startRow;
                // The row range passed to fillVisibleLists reaches six rows past the view, clamped
                // to the last map row; scaled mode covers every row.
                int endRow = this.endRow + 6;
                if (endRow >= mapRows) {
                        endRow = mapRows - 1;
                }
                if (scaleMode) {
                        startRow = 0;
                        endRow = mapRows - 1;
                }

                // The lock is static, so tile and overlay drawing are serialised across all
                // MapLayer instances, not just this one.
                synchronized (lock) {
                        // Simplified map rendering
                        if (Settings.isSimpleMap) {
                                paint.setColor(2147418112);
                                boolean isZoomed = scaledWidth > 0;
                                int firstRow = this.startRow;
                                int lastRow = this.endRow;
                                int startCol = this.startCol;
                                int endCol = this.endCol;
                                byte cellSize = Dimens.tileSize();
                                int effectiveCellSize;
                                if (isZoomed) {
                                        firstRow = 0;
                                        lastRow = mapRows - 1;
                                        endCol = mapColumns - 1;
                                        effectiveCellSize = cellSize / scaledWidth;
                                        startCol = 0;
                                } else {
                                        effectiveCellSize = cellSize;
                                }

                                // Needs at least two valid tile bitmaps for this layer's id, [1]
                                // for open cells and [0] for blocked ones; otherwise no grid is
                                // drawn.
                                Bitmap[] tileBitmaps = Dimens.getTileBitmaps(this.id);
                                if (tileBitmaps != null && tileBitmaps.length >= 2
                                                && tileBitmaps[0] != null
                                                && !tileBitmaps[0].isRecycled()
                                                && tileBitmaps[1] != null
                                                && !tileBitmaps[1].isRecycled()) {
                                        int drawY = offsetY;
                                        for (int row = firstRow; row <= lastRow; row++) {
                                                int drawX = offsetX;
                                                for (int col = startCol; col <= endCol; col++) {
                                                        // Tile (row, col) maps to bit (index & 7) of byte
                                                        // (index >> 3). For example, row 2, col 5 on a
                                                        // 40-column map is index 85, which is byte 10, bit
                                                        // 5.
                                                        int tileIndex = row * mapColumns + col;
                                                        int bitIndex = tileIndex & 7;
                                                        tileIndex >>= 3;
                                                        // Cells whose byte falls outside blockedBits are
                                                        // drawn like open cells.
                                                        if (tileIndex >= blockedBits.length
                                                                        || tileIndex < 0) {
                                                                if (isZoomed) {
                                                                        paint.setColor(-12783476);
                                                                        canvas.drawRect(drawX, drawY,
                                                                                        drawX
                                                                                                        + effectiveCellSize,
                                                                                        drawY
                                                                                                        + effectiveCellSize,
                                                                                        paint);
                                                                } else {
                                                                        Dimens.drawRegion(canvas,
                                                                                        tileBitmaps[1],
                                                                                        drawX, drawY, 0,
                                                                                        0,
                                                                                        effectiveCellSize,
                                                                                        effectiveCellSize);
                                                                }
                                                        } else {
                                                                int blockCheck = 1 << bitIndex;
                                                                // A clear bit means open and a set bit means
                                                                // blocked; in zoomed mode each cell is a solid
                                                                // colour rectangle instead of a bitmap.
                                                                if ((blockedBits[tileIndex] & blockCheck) == 0) {
                                                                        if (isZoomed) {
                                                                                paint.setColor(-12783476);
                                                                                canvas.drawRect(drawX,
                                                                                                drawY,
                                                                                                drawX
                                                                                                                + effectiveCellSize,
                                                                                                drawY
                                                                                                                + effectiveCellSize,
                                                                                                paint);
                                                                        } else {
                                                                                Dimens.drawRegion(canvas,
                                                                                                tileBitmaps[1],
                                                                                                drawX,
                                                                                                drawY,
                                                                                                0,
                                                                                                0,
                                                                                                effectiveCellSize,
                                                                                                effectiveCellSize);
                                                                        }
                                                                } else {
                                                                        if (isZoomed) {
                                                                                paint.setColor(-367566);
                                                                                canvas.drawRect(drawX,
                                                                                                drawY,
                                                                                                drawX
                                                                                                                + effectiveCellSize,
                                                                                                drawY
                                                                                                                + effectiveCellSize,
                                                                                                paint);
                                                                        } else {
                                                                                Dimens.drawRegion(canvas,
                                                                                                tileBitmaps[0],
                                                                                                drawX,
                                                                                                drawY,
                                                                                                0,
                                                                                                0,
                                                                                                effectiveCellSize,
                                                                                                effectiveCellSize);
                                                                        }
                                                                }
                                                        }
                                                        drawX += effectiveCellSize;
                                                }
                                                drawY += effectiveCellSize;
                                        }
                                }

                        }
                        // Full map rendering with layers
                        if (!Settings.isSimpleMap) {
                                // Full mode draws each type-2 layer from the last array entry to
                                // the first, so earlier layers paint over later ones.
                                int layerCount = layers.length;
                                boolean isZoomed = scaledWidth > 0;
                                int firstRow = this.startRow;
                                int lastRow = this.endRow;
                                int startCol = this.startCol;
                                int endCol = this.endCol;
                                byte cellSize = Dimens.tileSize();
                                int effectiveCellSize;
                                if (isZoomed) {
                                        lastRow = mapRows - 1;
                                        endCol = mapColumns - 1;
                                        effectiveCellSize = cellSize / scaledWidth;
                                        startCol = 0;
                                        firstRow = 0;
                                } else {
                                        effectiveCellSize = cellSize;
                                }

                                for (int layerIndex = layerCount - 1; layerIndex >= 0; layerIndex--) {
                                        MapLayerData layer = layers[layerIndex];
                                        if (layer == null || layer.type != 2
                                                        || layer.grid == null) {
                                                continue;
                                        }
                                        int drawY = offsetY;
                                        for (int row = firstRow; row <= lastRow; row++) {
                                                int drawX = offsetX;
                                                for (int col = startCol; col <= endCol; col++) {
                                                        // When unscaled, a cell is skipped if it starts more
                                                        // than a cell left of or above the screen, or beyond
                                                        // its right or bottom edge. drawX still advances so
                                                        // the columns stay aligned.
                                                        if (!isZoomed
                                                                        && (drawX < -effectiveCellSize
                                                                                        || drawX > Dimens.screenWidth
                                                                                        || drawY < -effectiveCellSize || drawY > Dimens.screenHeight)) {
                                                                drawX += effectiveCellSize;
                                                                continue;
                                                        }
                                                        // The grid value is the tileRects index, and a
                                                        // negative value means an empty cell. Because it is
                                                        // a byte, it reaches at most entry 127.
                                                        byte cellValue = layer.grid[row][col];
                                                        if (cellValue < 0) {
                                                                drawX += effectiveCellSize;
                                                                continue;
                                                        }
                                                        int[] rectArray;
                                                        if (tileRects != null) {
                                                                if (cellValue >= 0
                                                                                && cellValue < tileRects.length) {
                                                                        rectArray = tileRects[cellValue];
                                                                } else {
                                                                        rectArray = null;
                                                                }
                                                        } else {
                                                                rectArray = null;
                                                        }
                                                        // tileRects rows are [imageId, srcX, srcY,
                                                        // frameIndex]; a missing row or one with fewer than
                                                        // four entries leaves the cell blank.
                                                        if (rectArray == null || rectArray.length < 4) {
                                                                drawX += effectiveCellSize;
                                                                continue;
                                                        }
                                                        int imageId = rectArray[0];
                                                        int srcX = rectArray[1];
                                                        int srcY = rectArray[2];
                                                        int frameIndex = rectArray[3];
                                                        app.media.image.core.BitmapCache bitmap = loadTileBitmap(imageId);
                                                        if (bitmap != null
                                                                        && bitmap.getBitmap() != null
                                                                        && !bitmap.getBitmap()
                                                                        .isRecycled()) {
                                                                // In zoomed mode the source coordinates are divided
                                                                // by the scale, matching the cell size cellSize /
                                                                // scaledWidth.
                                                                if (isZoomed) {
                                                                        srcX /= scaledWidth;
                                                                        srcY /= scaledWidth;
                                                                }
                                                                Dimens.drawSprite(
                                                                                canvas,
                                                                                bitmap,
                                                                                srcX,
                                                                                srcY,
                                                                                effectiveCellSize,
                                                                                effectiveCellSize,
                                                                                frameIndex,
                                                                                drawX,
                                                                                drawY,
                                                                                scaledWidth);
                                                        }
                                                        drawX += effectiveCellSize;
                                                }
                                                drawY += effectiveCellSize;
                                        }
                                } // End of tile layers

                        } // End of full map rendering

                        // Draw overlay layers (buildings, units, objects)
                        for (int layerIndex = overlays.length - 1; layerIndex >= 0; layerIndex--) {
                                MapLayerData layer = overlays[layerIndex];
                                if (layer == null) {
                                        continue;
                                }
                                if (layer.type == 4) {
                                        // Both lists are cleared for each type-4 overlay.
                                        // topBuildings is drawn after the loop, so it holds the
                                        // units gathered for the last type-4 overlay processed.
                                        visibleBuildings.clear();
                                        topBuildings.clear();
                                        if (!Settings.isSimpleMap) {
                                                MapObject[] objectArray = layer.objects;

                                                if (sortedCache == null) {
                                                        sortedCache = new ArrayList();
                                                }

                                                // Sorting runs only while sortedCache is empty;
                                                // afterwards the cached order is reused on each
                                                // frame.
                                                if (sortedCache.size() == 0
                                                                && objectArray != null) {
                                                        for (MapObject mapObj : objectArray) {
                                                                if (mapObj != null) {
                                                                        insertSorted(sortedCache,
                                                                                        mapObj,
                                                                                        true, 0);
                                                                }
                                                        }
                                                }
                                                if (sortedCache.size() > 0) {
                                                        // In simple map mode no static objects are added, so
                                                        // only units reach the list.
                                                        visibleBuildings.addAll(sortedCache);
                                                }

                                        }

                                        // Scaled renders never include units, because
                                        // fillVisibleLists does nothing when effects are off.
                                        if (scaledWidth > 0) {
                                                enableEffects = false;
                                        }
                                        fillVisibleLists(enableEffects, startRow, endRow);
                                        drawObjects(canvas, visibleBuildings, offsetX, offsetY,
                                                        paint, scaledWidth);

                                } else if (layer.type == 3) {
                                        // Type-3 objects are skipped entirely in simple map mode.
                                        if (!Settings.isSimpleMap) {
                                                drawLayerObjects(canvas, layer, offsetX, offsetY,
                                                                paint, scaledWidth);
                                        }
                                }
                        }
                }


                // Units that need refresh are drawn after all overlays, outside the static lock
                // but still inside this synchronized method.
                if (topBuildings.size() > 0) {
                        drawObjects(canvas, topBuildings, offsetX, offsetY, paint,
                                        scaledWidth);
                }
                // Flash effect drawn at random positions for 5 seconds after lastFlashTime
                if (!scaleMode && enableEffects) {
                        // Runs only when unscaled; the window is measured from the static
                        // lastFlashTime.
                        long timeElapsed = System.currentTimeMillis() - lastFlashTime;
                        if (timeElapsed < 5000L) {
                                if (Dimens.effectBitmaps != null
                                                && Dimens.effectBitmaps.length != 0) {
                                        int halfCell = Dimens.tileSize() >> 1;
                                        int maxX = Dimens.screenWidth - halfCell;
                                        int maxY = Dimens.screenHeight - halfCell;

                                        // Each frame draws every valid effect bitmap 12 times at
                                        // random positions.
                                        for (int iteration = 0; iteration < 12; iteration++) {
                                                for (int effectIndex = 0; effectIndex < Dimens.effectBitmaps.length; effectIndex++) {
                                                        Bitmap effectBitmap = Dimens.effectBitmaps[effectIndex];
                                                        if (effectBitmap == null
                                                                        || effectBitmap.isRecycled()) {
                                                                continue;
                                                        }
                                                        // Positions are drawn between half a tile from the
                                                        // top-left and half a tile short of the screen's
                                                        // right and bottom edges.
                                                        int drawX = ParseUtil.randomInRange(halfCell, maxX);
                                                        int drawY = ParseUtil.randomInRange(halfCell, maxY);
                                                        Dimens.drawRegion(canvas, effectBitmap,
                                                                        drawX, drawY, 0, 0,
                                                                        effectBitmap.getWidth(),
                                                                        effectBitmap
                                                                                        .getHeight());
                                                }
                                        }
                                }

                        }
                }
                // Clears the flag set at the start, so draw() can run again.
                if (!scaleMode) {
                        drawing = false;
                }
        }

        /**
         * 为地图布局上的建筑物设置位置，根据地图层级将建筑物定位到对应坐标。
         * @param mapLayer 地图图层
         * @param layoutData (N,2)建筑数据
         */
        public static void applyBuildingLayout(MapLayer mapLayer, byte[][] layoutData) {
                // Places the current map's buildings from layout rows of [building type, frame
                // count]; a null layer or null layout does nothing.
                if (mapLayer == null) {
                        return;
                }
                if (layoutData == null) {
                        return;
                }
                // Only the level is taken from mapLayer; the buildings themselves are looked up in
                // GameProtocol.currentMap.
                byte layerLevel = getTileLevel(mapLayer.id);

                for (int layoutIndex = 0; layoutIndex < layoutData.length; layoutIndex++) {
                        if (layoutData[layoutIndex] == null || layoutData[layoutIndex].length < 2) {
                                continue;
                        }
                        byte buildingType = layoutData[layoutIndex][0];
                        // Type 0 marks an empty slot.
                        if (buildingType == 0) {
                                continue;
                        }
                        byte frameCount = layoutData[layoutIndex][1];
                        byte facilityId = (byte) layoutIndex;
                        // The slot index becomes a facility index; on a level L above 0 it shifts
                        // by (L-1)*3+5. For example, level 2 and slot 1 give 1+3+5 = 9.
                        if (layerLevel != 0) {
                                facilityId = (byte) (facilityId + (layerLevel - 1) * 3 + 5);
                        }

                        // The facility index selects a grid cell from BuildingData's table;
                        // indices outside the table fall back to cell (5, 5).
                        byte posX = BuildingData.getTileIndex(facilityId, (byte) 0);
                        byte posY = BuildingData.getTileIndex(facilityId, (byte) 1);

                        // Walks the frame ids from highest to lowest, moving each one found to the
                        // cell and disabling all but the highest. For example, type 3 with 2
                        // frames moves ids 43 and 42 and disables 42.
                        for (int i = frameCount; i > 0; i--) {
                                int buildingId = BuildingData.getFrameIndex(buildingType, (byte) i);
                                if (GameProtocol.currentMap == null) {
                                        continue;
                                }
                                Npc building = GameProtocol.currentMap.findBuildingById(buildingId, false);
                                if (building == null) {
                                        continue;
                                }
                                building.gridX = posX;
                                building.gridY = posY;
                                // The pixel position is the grid cell times the tile size.
                                building.setPosition(posX, posY, (short) (Dimens.tileSize() * posX),
                                                (short) (Dimens.tileSize() * posY));
                                if (i < frameCount) {
                                        building.setEnabled(false);
                                }
                        }
                }
        }

	/**
	 * Merges units into the sorted draw lists by bottom edge; it does nothing when enableEffects
	 * is false.
	 */
	private void fillVisibleLists(boolean enableEffects, int rowStart, int rowEnd) {
		if (enableEffects) {
			int listIndex = 0;
			int bottomIndex = 0;
			int topIndex = 0;

			// Reads Dimens.unitLists from entry 0 upward, one entry per row from rowStart to the
			// smaller of rowEnd and this.endRow + 1. For example, startRow 3 and endRow 10 on a
			// large map visit rows 3..11, which are lists 0..8.
			while (rowStart <= rowEnd && rowStart <= this.endRow + 1) {
				int unitCount = Dimens.unitLists[listIndex].size();
				int elementIndex = 0;

				while (elementIndex < unitCount) {
					Unit unit = (Unit) Dimens.unitLists[listIndex]
							.elementAt(elementIndex);
					if (unit == null) {
						elementIndex++;
						continue;
					}
					// A unit's top unit is its owner when the unit is type 4 and has an owner,
					// else its head if set, else the unit itself.
					Unit topUnit = unit;
					if (unit.type == 4 && unit.owner != null) {
						topUnit = unit.owner;
					} else if (unit.head != null) {
						topUnit = unit.head;
					}

					// Units whose top unit needs refresh go to topBuildings, which is drawn above
					// everything; the rest join visibleBuildings. Each list keeps its own
					// insertion hint across rows.
					if (topUnit.needsRefresh) {
						topIndex = insertSorted(topBuildings, unit, false,
								topIndex);
					} else {
						bottomIndex = insertSorted(visibleBuildings, unit,
								false, bottomIndex);
					}
					
					elementIndex++;
				}

				rowStart++;
				listIndex++;
			}

			// The selected unit is added after the row lists, scanning from the start of the list
			// chosen by its head if it has one.
			if (Dimens.selectedUnit != null) {
				Unit selectedUnit = Dimens.selectedUnit;
				if (Dimens.selectedUnit.head != null) {
					selectedUnit = Dimens.selectedUnit.head;
				}

				if (selectedUnit.needsRefresh) {
					insertSorted(topBuildings, Dimens.selectedUnit, false, 0);
				} else {
					insertSorted(visibleBuildings, Dimens.selectedUnit, false,
							0);
				}
			}

		}
	}

	/**
	 * Checks a cell against the map bounds and the blocked bits; out-of-bounds cells are not
	 * walkable.
	 */
	private boolean isWalkable(int cellX, int cellY) {
		boolean canMove = true;
		if (cellX < 0 || cellY < 0 || cellX >= mapColumns || cellY >= mapRows) {
			return false;
		} else if (GameProtocol.currentMap2 != null
				&& GameProtocol.currentMap2.needsRefresh) {
			// While GameProtocol.currentMap2 needs refresh, every in-bounds cell counts as
			// walkable.
			return true;
		} else {
			// Without blocked-bit data, every in-bounds cell is walkable.
			if (blockedBits == null) {
				return canMove;
			} else {
				// Uses the same bit layout as the simple map: cell (x, y) is bit (y*mapColumns +
				// x) & 7 of byte (y*mapColumns + x) >> 3. Bytes outside the array count as
				// walkable.
				int bitIndex = mapColumns * cellY + cellX;
				int bitMask = bitIndex & 7;
				bitIndex >>= 3;
				if (bitIndex >= blockedBits.length || bitIndex < 0) {
					return true;
				}

				bitMask = 1 << bitMask;
				// A set bit blocks the cell.
				if ((blockedBits[bitIndex] & bitMask) == 0) {
					return canMove;
				} else {
					return false;
				}
			}

		}
	}

	/**
	 * Returns the first visible building, in array order, whose cell is the given cell, one column
	 * to either side of it, or one row below any of these three. For example, a query at (10, 4)
	 * hits a building at (9..11, 4) or (9..11, 5).
	 */
	public final Npc findBuildingAt(int cellX, int cellY) {
		if (buildings == null)
			return null;
		int length = buildings.length;

		for (int i = 0; i < length; i++) {
			Npc building = buildings[i];
			if (building != null && building.visible) {
				boolean match = false;
				if (cellX == building.gridX && cellY == building.gridY) {
					match = true;
				}

				if (cellX == building.gridX && cellY + 1 == building.gridY) {
					match = true;
				}

				if (cellX - 1 == building.gridX && cellY == building.gridY) {
					match = true;
				}

				if (cellX + 1 == building.gridX && cellY == building.gridY) {
					match = true;
				}

				if (cellX - 1 == building.gridX && cellY + 1 == building.gridY) {
					match = true;
				}

				if (cellX + 1 == building.gridX && cellY + 1 == building.gridY) {
					match = true;
				}

				if (match) {
					// A building with a non-zero move class is reported as the shared Npc.instance
					// rather than as itself.
					if (building.getMoveClass() != 0) {
						return Npc.instance;
					}

					return building;
				}
			}
		}

		return null;
	}

	/**
	 * Linear search for the first building with the given id; requireVisible also skips invisible
	 * buildings.
	 */
	public final Npc findBuildingById(int buildingId, boolean requireVisible) {
		if (buildings == null)
			return null;
		int count = buildings.length;

		for (int i = 0; i < count; i++) {
			Npc building = buildings[i];
			if (building != null && (!requireVisible || building.visible)) {
				if (building.id == buildingId) {
					return building;
				}
			}
		}

		return null;
	}

	/**
	 * The tile type sits in bits 28-30, and values 4-7 fold to 0. For example, packTile(7, 2) =
	 * 0x12000007 has type 1, and packMarker(5) = 0x20000005 has type 2.
	 */
	public static byte getTileType(int tileData) {
		byte tileType = (byte) (tileData >> 28 & 7);
		if (tileType < 0 || tileType > 3) {
			tileType = 0;
		}
		return tileType;
	}

	/**
	 * The level sits in bits 24-27, and values 5-15 fold to 0, so packTile(7, 2) reads back as
	 * level 2.
	 */
	public static byte getTileLevel(int v) {
		byte level = (byte) (v >> 24 & 15);
		if (level < 0 || level >= 5) {
			level = 0;
		}

		return level;
	}

	/**
	 * Sets type 1 in bits 28-30 and the level's low four bits in bits 24-27, OR-ed with baseValue,
	 * which is not masked.
	 */
	public static int packTile(int baseValue, int level) {
		return 0x10000000 | (level & 15) << 24 | baseValue;
	}

	/**
	 * Tags the value with type 2 in bits 28-30.
	 */
	public static int packMarker(int value) {
		return 0x20000000 | value;
	}

	/**
	 * Returns a decoded image for an id, reusing the shared cache when the cached entry has a
	 * bitmap and is not released.
	 */
	private static app.media.image.core.BitmapCache loadTileBitmap(int id) {
		try {
			// Ids already known to be missing return null at once.
			if (missingIds.contains(id)) {
				return null;
			}
			app.media.image.core.BitmapCache entry = cache.get(id);
			if (entry != null && entry.getBitmap() != null && !entry.isReleased()) {
				return entry;
			}

			// Otherwise the raw data is fetched through GameProtocol.loadMap, and null or empty
			// data records the id as missing.
			byte[] data = GameProtocol.loadMap(id);
			if (data == null || data.length <= 0) {
				missingIds.add(id);
				return null;
			}

			// The scale flag passed to decodeImage comes from Dimens.halfScale.
			int scale = Dimens.halfScale ? 1 : 0;
			entry = Dimens.decodeImage(id, data, scale);
			// Only usable decodes are cached; an unusable result is still returned, and callers
			// check its bitmap before drawing.
			if (entry != null && entry.getBitmap() != null && !entry.isReleased()) {
				cache.put(id, entry);
				return entry;
			}

			return entry;
		} catch (Exception e) {
			// Any exception yields null without marking the id missing, so the next call tries
			// again.
			return null;
		}
	}

	/** Whether the map has finished loading: the map reply shows the map layer once it is read. */
	public final boolean isReady() {
		return visible;
	}

	/**
	 * Per-frame upkeep: a throttled unit refresh, a Dimens refresh, a tile animation step and an
	 * update of each building.
	 */
	public final void updateCache() {
		long currentTime = System.currentTimeMillis();

		if (currentTime - lastUpdate > CACHE_TIME_MS) {
			ParseUtil.refreshUnits();
			lastUpdate = currentTime;
		}

		// Runs on every call, unlike the throttled unit refresh above.
		Dimens.refreshDimens();

		if (tileSchedule != null && tileValues != null) {
			long timeElapsed2 = System.currentTimeMillis();
			// Animation advances at most once per 100 ms, however often this method is called.
			if (timeElapsed2 - lastTileUpdate >= 100L) {
				int count = tileSchedule.length;

				for (int tick = 0; tick < count; tick++) {
					int index = tileSchedule[tick][1];
					// The target index is stored as a signed byte, and adding 256 reads it as
					// unsigned; for example, -56 becomes 200.
					if (index < 0) {
						index += 256;
					}

					byte version = tileSchedule[tick][0];

					// Frame 0 loads the tile's own values from tileValues; frame k copies entries
					// 1 and 2 of tileStates[index + k].
					if (version == 0) {
						tileStates[index][1] = tileValues[tick][0];
						tileStates[index][2] = tileValues[tick][1];
					} else {
						tileStates[index][1] = tileStates[index + version][1];
						tileStates[index][2] = tileStates[index + version][2];
					}

					// The counter wraps at the frame count in column 2; with 3 frames it cycles 0,
					// 1, 2, 0.
					version = (byte) (version + 1);
					if (version >= tileSchedule[tick][2]) {
						version = 0;
					}

					tileSchedule[tick][0] = version;
				}

				lastTileUpdate = timeElapsed2;
			}
		}

		// Calls update() on each non-null building in array order.
		if (buildings != null) {
			int buildingCount = buildings.length;
			int index = 0;

			for (int i = 0; i < buildingCount; index++) {
				Npc building = buildings[index];
				if (building != null) {
					building.update();
				}
				i++;
			}

		}
	}

	/**
	 * A null array becomes an empty one, so lookups simply find nothing.
	 */
	public final void setBuildings(Npc[] buildings) {
		if (buildings == null) {
			this.buildings = new Npc[0];
		} else {
			this.buildings = buildings;
		}
	}

	/**
	 * Exact-cell variant of findBuildingAt: returns the first visible building in array order on
	 * the cell. It applies the same Npc.instance substitution for a non-zero move class.
	 */
	public final Npc findBuildingAtCell(int cellX, int cellY) {
		if (buildings == null)
			return null;
		int count = buildings.length;

		for (int i = 0; i < count; i++) {
			Npc building = buildings[i];
			if (building != null && building.visible
					&& (cellX == building.gridX && cellY == building.gridY)) {
				if (building.getMoveClass() != 0) {
					return Npc.instance;
				}

				return building;
			}
		}

		return null;
	}

	/**
	 * Id lookup that ignores visibility.
	 */
	public final Npc getBuilding(int v) {
		return findBuildingById(v, false);
	}

	public final boolean hasFlag() {
		return (flags & 1) != 0;
	}

	/**
	 * Recomputes the static scroll offsets and the visible tile range; with a null unit, only the
	 * range is recomputed from the current offsets.
	 */
	public final void updateViewport(Unit unit) {
		if (unit != null) {
			short pixelX = unit.pixelX;
			short pixelY = unit.pixelY;
			// Each axis is clamped by ParseUtil.clampScroll from the unit's pixel position, the
			// origin, the view size and its half.
			int viewX = ParseUtil.clampScroll(pixelX, originX, viewWidth,
					halfWidth);
			int viewY = ParseUtil.clampScroll(pixelY, originY, viewHeight,
					halfHeight);

			offsetX = viewX;
			offsetY = viewY;
		}

		int offsetX = MapLayer.offsetX;
		int offsetY = MapLayer.offsetY;

		// The first column is the number of whole tiles scrolled past; for example, offsetX -100
		// with 24-pixel tiles gives 4. Positive offsets give 0.
		startCol = -offsetX / Dimens.tileSize();
		if (startCol < 0) {
			startCol = 0;
		}

		// The last column is the tile under the view's rightmost pixel: viewWidth 480 and offsetX
		// -100 give 579 / 24 = 24, clamped to mapColumns - 1.
		int viewRight = viewWidth - offsetX - 1;
		endCol = viewRight / Dimens.tileSize();
		if (endCol >= mapColumns) {
			endCol = mapColumns - 1;
		}

		// Rows follow the same rule using offsetY and viewHeight.
		startRow = (-offsetY + 0) / Dimens.tileSize();
		if (startRow < 0) {
			startRow = 0;
		}

		int viewBottom = viewHeight - offsetY - 1;
		endRow = viewBottom / Dimens.tileSize();
		if (endRow >= mapRows) {
			endRow = mapRows - 1;
		}

	}

	/**
	 * Entry point for normal frames: draws unscaled with effects, and only while the static
	 * visible flag is set.
	 */
	public final void draw(Canvas canvas, boolean flag, Paint paint) {
		if (visible) {
			if (MainActivity.gameView != null) {
				// With the mini-map setting on, the first frame marks a MapOverlay in the tertiary
				// view as selected and posts one render request for it.
				if (MainActivity.gameView.contentLayer != null && Settings.isDrawMiniMap) {
					if (MainActivity.gameView.contentLayer.tertiaryView != null && MainActivity.gameView.contentLayer.tertiaryView instanceof MapOverlay) {
						MapOverlay mapOverlay = (MapOverlay) MainActivity.gameView.contentLayer.tertiaryView;
						if (!mapOverlay.selected) {
							mapOverlay.selected = true;
							MainActivity.gameView.postRender(32768, -1);
						}
					}
				}
			}
			// Skips the frame while another unscaled drawLayer is running.
			if (!drawing) {
				drawLayer(canvas, true, paint, 0);
			}
		}
	}

	/**
	 * Renders the whole map at 1/scale size without units or flash effects; scale must be positive
	 * because it divides. For example, 24-pixel tiles, 60 columns and scale 4 give a
	 * 360-pixel-wide bitmap.
	 */
	public final Bitmap renderScaled(int scale) {
		int width = Dimens.tileSize() * mapColumns / scale;
		int height = Dimens.tileSize() * mapRows / scale;
		Bitmap resultBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		if (resultBitmap == null || resultBitmap.isRecycled()) {
			resultBitmap = null;
		} else {
			Canvas canvas = new Canvas(resultBitmap);
			Paint paint = new Paint();
			drawLayer(canvas, false, paint, scale);
		}
		return resultBitmap;
	}

	/**
	 * Lists the id, name and size fields on one line ending in a newline.
	 */
	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("id=" + id).append(" ");
		buffer.append("name=" + name).append(" ");
		buffer.append("numLayer=" + numLayer).append(" ");

		buffer.append("mapRows=" + mapRows).append(" ");
		buffer.append("mapColumns=" + mapColumns).append(" ");
		buffer.append("tileNum=" + tileNum).append(" ");
		buffer.append("\n");
		return buffer.toString();
	}

	/**
	 * Checks the building on this exact cell in GameProtocol.currentMap first; if canMove(true) is
	 * true for it, the cell is blocked. Otherwise this layer's blocked bits decide.
	 */
	public boolean isPassable(int i, int j) {
		// GameProtocol.currentMap must be set, because it is dereferenced directly.
		Npc building = GameProtocol.currentMap.findBuildingAtCell(i, j);
		if (building == null) {
			return isWalkable(i, j);
		} else if (building.canMove(true)) {
			return false;
		} else {
			return isWalkable(i, j);
		}
	}

        /**
         * 检查单位是否在屏幕上可见。
         * @param unit 单位对象
         * @return 如果单位在屏幕范围内返回true
         */
        public static boolean isOnScreen(Npc unit) {
                boolean result = false;
                if (unit == null) {
                        result = false;
                } else {
                        // Tests a 40-pixel-tall strip against the screen rectangle. The strip is
                        // one tile plus the panel width wide, centred on the unit, with its bottom
                        // at the unit's bottom edge.
                        int width = Dimens.tileSize() + Dimens.panelWidth;
                        int x = unit.pixelX + offsetX - (Dimens.panelWidth >> 1);
                        int y = unit.pixelY + offsetY + Dimens.tileSize() - 40;
                        result = ParseUtil.overlaps(x, y, width, 40, 0, 0,
                                        Dimens.screenWidth, Dimens.screenHeight);
                }
                return result;
        }
}
