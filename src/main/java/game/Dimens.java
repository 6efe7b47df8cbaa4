package game;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.media.image.core.BitmapCache;
import app.media.image.core.CanvasDrawer;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;

import game.core.Sprite;

import map.MapLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Screen metrics, scaling and the bitmaps that many views share.
 *
 * Layouts are written for a 1280x720 landscape screen: dp and scaleText return their argument on
 * such a screen and scale by the smaller of the two ratios on any other, so a layout always fits.
 * Screens smaller than 800x480 run in half mode: map and sprite coordinates, tiles and battle
 * offsets are halved (halfScale, scaleShift), and map and battle images are decoded at half size.
 * All values follow MainActivity.screenWidth and screenHeight, which refreshDimens reads again.
 */
public final class Dimens {
    public static short screenWidth;
    public static short screenHeight;
    /** Half the screen width. Side panels are centred in the left or the right half. */
    public static int contentWidth;
    /** Extra width, beyond one cell, of the band around a map unit that counts as visible. */
    public static int panelWidth;
    /** 1 in half mode and 0 otherwise, for shifting battle offsets written for full size. */
    public static int scaleShift;
    /** True on screens smaller than 800x480. */
    public static boolean halfScale;
    private static float factor;

    /** Background of an item slot, 62x62 around a 56x56 icon. */
    public static Bitmap slotBackground;
    /** Frame under an item icon, indexed by upgrade level 0 to 4. */
    public static Bitmap[] qualityFrames;
    /** Battle text images for BattleEffect.createFrames; 4 is dodge and 6 is counterattack. */
    public static BitmapCache[] frameBitmaps;
    /** Drawn behind numbers shown with an overlay, which are critical hits. */
    public static BitmapCache overlayImage;
    /** Status icons drawn over a battle unit for each bit from firstRow to lastRow. */
    public static Bitmap[] rowBitmaps;
    public static int firstRow;
    public static int lastRow;
    public static Bitmap markBitmap;
    public static Bitmap unitShadow;
    public static Bitmap slotShadow;
    public static Bitmap timerImage;
    public static Bitmap scoreIcon;
    public static Bitmap[] playerHpDigits;
    public static Bitmap[] playerMpDigits;
    public static Bitmap[] statDigits;
    /** Chat face icons, by face number. */
    public static final int[] faceIconIds = new int[] { R.drawable.icon_face_1, R.drawable.icon_face_2,
            R.drawable.icon_face_3, R.drawable.icon_face_4, R.drawable.icon_face_5, R.drawable.icon_face_6,
            R.drawable.icon_face_7, R.drawable.icon_face_8, R.drawable.icon_face_9, R.drawable.icon_face_10,
            R.drawable.icon_face_11, R.drawable.icon_face_12 };
    /** The faceIconIds bitmaps, for the face picker. */
    public static Bitmap[] slotIcons;
    /** Flash effect bitmaps drawn over the map. */
    public static Bitmap[] effectBitmaps;
    /** Map units by visible row, from the first visible row on. */
    public static Vector[] unitLists;
    /** Lift of a sprite body above its shadow, keyed by the layer key's bits 5 to 15. */
    public static final Map shadowOffsets = new HashMap();
    /** Texts floating up from the player's unit. */
    public static final List floatTexts = new ArrayList();
    /** Texts floating up from the partner's unit. */
    public static final List floatTextsAlt = new ArrayList();
    public static Bitmap backgroundBitmap;
    public static Bitmap loadingTip;
    /** The player's unit on the map, drawn after the units of each row. */
    public static Unit selectedUnit;
    /** The player's portrait, built once per map. */
    public static BitmapCache playerPortrait;

    private static Bitmap[][] digitSets;
    /** Digit styles: 0 blue, 1 red, 2 green, 3 gold, 4 plain. */
    private static final String[] DIGIT_NAMES = new String[] { "icon_lan", "icon_hon", "icon_lv", "icon_jin",
            "icon_digital_" };
    private static final int[] STATUS_IDS = new int[] { R.drawable.icon_status_attr_down,
            R.drawable.icon_status_attr_up, R.drawable.icon_status_chao, R.drawable.icon_status_god,
            R.drawable.icon_status_hp, R.drawable.icon_status_mp, R.drawable.icon_status_no_magic,
            R.drawable.icon_status_no_physic, R.drawable.icon_status_poison, R.drawable.icon_status_silence,
            R.drawable.icon_status_stun };
    private static final HashMap tileBitmaps = new HashMap();
    private static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    static {
        refreshDimens();
    }

    /**
     * Takes the screen size from MainActivity again and recomputes everything that follows it.
     * Cheap when the size has not changed, so it may run on every frame.
     */
    public static void refreshDimens() {
        int width = MainActivity.screenWidth;
        int height = MainActivity.screenHeight;
        if (width == screenWidth && height == screenHeight && factor > 0.0F) {
            return;
        }
        screenWidth = (short) width;
        screenHeight = (short) height;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        factor = Math.min(longSide / 1280.0F, shortSide / 720.0F);
        halfScale = longSide < 800 || shortSide < 480;
        scaleShift = halfScale ? 1 : 0;
        contentWidth = width >> 1;
        panelWidth = tileSize() << 1;
        // One list per visible row, plus the partly visible rows at both edges.
        int rows = height / tileSize() + 3;
        if (unitLists == null || unitLists.length != rows) {
            Vector[] lists = new Vector[rows];
            for (int i = 0; i < rows; i++) {
                lists[i] = new Vector();
            }
            unitLists = lists;
        }
    }

    /** A layout size in pixels for this screen. */
    public static int dp(float value) {
        return Math.round(value * factor);
    }

    /** A text or other fractional size in pixels for this screen. */
    public static float scaleText(float value) {
        return value * factor;
    }

    /** Side of a map cell in pixels: 48, or 24 in half mode. */
    public static byte tileSize() {
        return (byte) (48 >> scaleShift);
    }

    /** Height of a battle unit above its slot, where its labels and numbers start. */
    public static int getBarHeight() {
        return 92 >> scaleShift;
    }

    public static int textWidth(String text, Paint paint) {
        return text == null ? 0 : (int) paint.measureText(text);
    }

    public static Bitmap loadBitmap(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    /** Decodes at full size for scale 0 and at half size for scale 1. */
    public static Bitmap decodeBitmap(byte[] data, int scale) {
        if (data == null || data.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1 << scale;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static BitmapCache decodeImage(int id, byte[] data, int scale) {
        return new BitmapCache(decodeBitmap(data, scale), id);
    }

    /** The part of source from (x, y) to its bottom right, scaled to width by height. */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height, int x, int y) {
        if (source == null || source.isRecycled() || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, new Rect(x, y, source.getWidth(), source.getHeight()),
                new Rect(0, 0, width, height), paint);
        return result;
    }

    /**
     * Draws the sprite into a new width by height bitmap with its foot point at the bottom centre
     * moved by (x, y); a positive y shows the upper part, as for a portrait.
     */
    public static Bitmap renderFrame(Sprite sprite, int width, int height, int x, int y) {
        if (sprite == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        sprite.draw(new CanvasDrawer(new Canvas(result), new Paint()), (width >> 1) + x, height + y, false);
        return result;
    }

    /** The digits of text in the given digit style, side by side; other characters are left out. */
    public static Bitmap numberBitmap(String text, int style) {
        if (text == null || digitSets == null || style < 0 || style >= digitSets.length || digitSets[style] == null) {
            return null;
        }
        Bitmap[] digits = digitSets[style];
        int width = 0;
        int height = 0;
        for (int i = 0; i < text.length(); i++) {
            Bitmap digit = digitOf(digits, text.charAt(i));
            if (digit != null) {
                width += digit.getWidth();
                height = Math.max(height, digit.getHeight());
            }
        }
        if (width == 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int x = 0;
        for (int i = 0; i < text.length(); i++) {
            Bitmap digit = digitOf(digits, text.charAt(i));
            if (digit != null) {
                canvas.drawBitmap(digit, x, height - digit.getHeight(), null);
                x += digit.getWidth();
            }
        }
        return result;
    }

    private static Bitmap digitOf(Bitmap[] digits, char c) {
        if (c < '0' || c > '9' || digits[c - '0'] == null || digits[c - '0'].isRecycled()) {
            return null;
        }
        return digits[c - '0'];
    }

    /** Draws text with the digit images of style, placed by the anchor bits of CanvasDrawer. */
    public static void drawStyledText(CanvasDrawer drawer, String text, int x, int y, int style, int anchor) {
        Bitmap bitmap = numberBitmap(text, style);
        if (bitmap != null) {
            drawer.drawBitmap(bitmap, x, y, anchor);
            bitmap.recycle();
        }
    }

    /**
     * Draws text in color with an outline. Anchor bit 4 aligns left and bit 8 right, anything else
     * centres, and y is the baseline. Like CanvasDrawer.setColor, the colours are made opaque.
     */
    public static void drawText(Canvas canvas, int outlineColor, int color, String text, int x, int y, int anchor,
            Paint paint) {
        if (text == null) {
            return;
        }
        if ((anchor & 4) != 0) {
            paint.setTextAlign(Paint.Align.LEFT);
        } else if ((anchor & 8) != 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0F);
        paint.setColor(0xFF000000 | outlineColor);
        canvas.drawText(text, x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF000000 | color);
        canvas.drawText(text, x, y, paint);
    }

    /** Fills the canvas with an RGB colour, made opaque; -1 gives white. */
    public static void drawBackground(Canvas canvas, int color) {
        canvas.drawColor(0xFF000000 | color);
    }

    /** Draws the width by height part of bitmap at (srcX, srcY) with its top left at (x, y). */
    public static void drawRegion(Canvas canvas, Bitmap bitmap, int x, int y, int srcX, int srcY, int width,
            int height) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.drawBitmap(bitmap, new Rect(srcX, srcY, srcX + width, srcY + height),
                new Rect(x, y, x + width, y + height), paint);
    }

    /**
     * Draws a whole image turned by a transform (see transformOf), shrunk by scaledWidth when it is
     * above zero, with the top left of the result at (x, y).
     */
    public static void drawCachedBitmap(Canvas canvas, BitmapCache image, int x, int y, int transform,
            int scaledWidth) {
        Bitmap bitmap = image == null ? null : image.getBitmap();
        if (bitmap != null) {
            float scale = scaledWidth > 0 ? 1.0F / scaledWidth : 1.0F;
            drawTransformed(canvas, bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transform, x, y, scale, 0);
        }
    }

    /**
     * Draws a cell of an image like drawCachedBitmap. When scaledWidth is above zero the image is
     * shrunk by it and srcX, srcY, width and height address the shrunk image.
     */
    public static void drawSprite(Canvas canvas, BitmapCache image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int scaledWidth) {
        Bitmap bitmap = image == null ? null : image.getBitmap();
        if (bitmap != null) {
            int k = scaledWidth > 0 ? scaledWidth : 1;
            drawTransformed(canvas, bitmap, srcX * k, srcY * k, width * k, height * k, transform, x, y, 1.0F / k, 0);
        }
    }

    /**
     * Draws a part of a sprite frame: the source box turned by transform, then rotated by angle
     * degrees and scaled by scale / 20 (20 is full size), with the top left of the result at (x, y).
     */
    public static void drawSpriteFrame(Canvas canvas, BitmapCache frame, short srcX, short srcY, short srcW,
            short srcH, int transform, int x, int y, short angle, short scale) {
        Bitmap bitmap = frame == null ? null : frame.getBitmap();
        if (bitmap != null) {
            drawTransformed(canvas, bitmap, srcX, srcY, srcW, srcH, transform, x, y, scale * 0.05F, angle);
        }
    }

    // transform is a standard one: 0 none, 1 mirror and 180, 2 mirror, 3 180, 4 mirror and 270,
    // 5 90, 6 270, 7 mirror and 90. The mirror comes first, then the clockwise turn.
    private static void drawTransformed(Canvas canvas, Bitmap bitmap, int srcX, int srcY, int width, int height,
            int transform, int x, int y, float scale, int angle) {
        if (bitmap.isRecycled() || width <= 0 || height <= 0) {
            return;
        }
        boolean mirror = transform == 1 || transform == 2 || transform == 4 || transform == 7;
        int turn = transform == 1 || transform == 3 ? 180
                : transform == 4 || transform == 6 ? 270 : transform == 5 || transform == 7 ? 90 : 0;
        Matrix matrix = new Matrix();
        matrix.postScale(mirror ? -scale : scale, scale);
        matrix.postRotate(turn + angle);
        RectF bounds = new RectF(0, 0, width, height);
        matrix.mapRect(bounds);
        matrix.postTranslate(x - bounds.left, y - bounds.top);
        canvas.save();
        canvas.concat(matrix);
        canvas.clipRect(0, 0, width, height);
        canvas.drawBitmap(bitmap, -srcX, -srcY, paint);
        canvas.restore();
    }

    /**
     * The standard transform for a transform as sprite data stores it: 0 none, 1 mirror, 2 flip,
     * 3 a quarter turn, 4 a half turn, 5 three quarters, 6 and 7 mirrored quarter and three-quarter
     * turns. Mirroring a part swaps 0 and 1, 2 and 4, 3 and 6, 5 and 7.
     */
    public static int transformOf(short transform) {
        switch (transform) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 5;
            case 4:
                return 3;
            case 5:
                return 6;
            case 6:
                return 4;
            case 7:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Sorts the units on the map into unitLists, one list a row from the map's first visible row,
     * for the map to draw in depth order: each shown NPC and each other unit the game knows, with
     * its linked pet. The player's own unit is drawn as selectedUnit.
     */
    public static void placeUnits(MapLayer map) {
        for (int i = 0; i < unitLists.length; i++) {
            unitLists[i].clear();
        }
        java.util.Enumeration units = GameProtocol.cacheMap2.elements();
        while (units.hasMoreElements()) {
            Unit unit = (Unit) units.nextElement();
            if (!(unit instanceof Npc) || ((Npc) unit).visible) {
                placeUnit(map, unit);
                placeUnit(map, unit.pet);
            }
        }
    }

    private static void placeUnit(MapLayer map, Unit unit) {
        int row = unit == null || unit == selectedUnit ? -1 : unit.gridY - map.startRow;
        if (row >= 0 && row < unitLists.length) {
            unitLists[row].add(unit);
        }
    }

    /** Draws a map unit with its foot point at the bottom centre of its cell. */
    public static void drawUnit(CanvasDrawer drawer, Unit unit) {
        if (drawer == null || unit == null || unit.view == null) {
            return;
        }
        unit.view.tick();
        unit.view.draw(drawer, unit.pixelX + MapLayer.offsetX + (tileSize() >> 1),
                unit.pixelY + MapLayer.offsetY + tileSize(), false);
    }

    /**
     * The blocked (0) and open (1) cell bitmaps of a map, map_ID_0 and map_ID_1, or map_block and
     * map_road when the map has none; scaled to one cell.
     */
    public static Bitmap[] getTileBitmaps(int id) {
        Bitmap[] tiles = (Bitmap[]) tileBitmaps.get(id);
        if (tiles == null) {
            int blocked = ParseUtil.drawableId("map_" + id + "_0");
            int open = ParseUtil.drawableId("map_" + id + "_1");
            tiles = new Bitmap[] {
                    scaleBitmap(loadBitmap(MainActivity.resources, blocked != 0 ? blocked : R.drawable.map_block),
                            tileSize(), tileSize(), 0, 0),
                    scaleBitmap(loadBitmap(MainActivity.resources, open != 0 ? open : R.drawable.map_road),
                            tileSize(), tileSize(), 0, 0) };
            tileBitmaps.put(id, tiles);
        }
        return tiles;
    }

    /** Loads the shared bitmaps that are missing or recycled. */
    public static void reload() {
        Resources res = MainActivity.resources;
        if (res == null) {
            return;
        }
        if (missing(slotBackground)) {
            slotBackground = loadBitmap(res, R.drawable.icon_daoji_box);
        }
        if (qualityFrames == null) {
            qualityFrames = new Bitmap[5];
        }
        for (int i = 0; i < qualityFrames.length; i++) {
            if (missing(qualityFrames[i])) {
                qualityFrames[i] = loadBitmap(res, ParseUtil.drawableId("icon_item_grade" + (i + 1)));
            }
        }
        if (frameBitmaps == null) {
            frameBitmaps = new BitmapCache[7];
        }
        if (frameBitmaps[4] == null || frameBitmaps[4].isReleased()) {
            frameBitmaps[4] = new BitmapCache(loadHalved(R.drawable.icon_duobi_wenzi));
        }
        if (frameBitmaps[6] == null || frameBitmaps[6].isReleased()) {
            frameBitmaps[6] = new BitmapCache(loadHalved(R.drawable.icon_fanji_wenzi));
        }
        if (overlayImage == null || overlayImage.isReleased()) {
            overlayImage = new BitmapCache(loadHalved(R.drawable.icon_baoji_box));
        }
        if (rowBitmaps == null) {
            rowBitmaps = new Bitmap[STATUS_IDS.length];
            firstRow = 0;
            lastRow = STATUS_IDS.length - 1;
        }
        for (int i = 0; i < rowBitmaps.length; i++) {
            if (missing(rowBitmaps[i])) {
                rowBitmaps[i] = loadHalved(STATUS_IDS[i]);
            }
        }
        if (missing(markBitmap)) {
            markBitmap = loadHalved(R.drawable.icon_ready);
        }
        if (missing(unitShadow)) {
            unitShadow = loadHalved(R.drawable.icon_ui_lightcircle1);
        }
        if (missing(slotShadow)) {
            slotShadow = loadHalved(R.drawable.icon_player_foot);
        }
        if (missing(timerImage)) {
            timerImage = loadHalved(R.drawable.icon_time_tag);
        }
        if (missing(scoreIcon)) {
            scoreIcon = loadBitmap(res, R.drawable.icon_ui_starfull);
        }
        if (digitSets == null) {
            digitSets = new Bitmap[DIGIT_NAMES.length][10];
        }
        for (int style = 0; style < DIGIT_NAMES.length; style++) {
            for (int d = 0; d < 10; d++) {
                if (missing(digitSets[style][d])) {
                    digitSets[style][d] = loadBitmap(res, ParseUtil.drawableId(DIGIT_NAMES[style] + d));
                }
            }
        }
        playerMpDigits = digitSets[0];
        playerHpDigits = digitSets[1];
        statDigits = digitSets[4];
        if (slotIcons == null) {
            slotIcons = new Bitmap[faceIconIds.length];
        }
        for (int i = 0; i < slotIcons.length; i++) {
            if (missing(slotIcons[i])) {
                slotIcons[i] = loadBitmap(res, faceIconIds[i]);
            }
        }
        if (effectBitmaps == null) {
            effectBitmaps = new Bitmap[2];
        }
        if (missing(effectBitmaps[0])) {
            effectBitmaps[0] = loadHalved(R.drawable.ani_hilight1);
        }
        if (missing(effectBitmaps[1])) {
            effectBitmaps[1] = loadHalved(R.drawable.ani_hilight2);
        }
    }

    private static boolean missing(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled();
    }

    // Map and battle images, which are halved in half mode like the coordinates they are drawn at.
    private static Bitmap loadHalved(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1 << scaleShift;
        return BitmapFactory.decodeResource(MainActivity.resources, resId, options);
    }

    /**
     * Forgets the player's unit and portrait, the floating texts, the units by row and the map
     * cell bitmaps, for a new map or a new session. Bitmaps are dropped, not recycled, since a view
     * may still show them.
     */
    public static void reset() {
        selectedUnit = null;
        playerPortrait = null;
        synchronized (floatTexts) {
            floatTexts.clear();
            floatShown = 0L;
        }
        synchronized (floatTextsAlt) {
            floatTextsAlt.clear();
        }
        if (unitLists != null) {
            for (int i = 0; i < unitLists.length; i++) {
                unitLists[i].clear();
            }
        }
        tileBitmaps.clear();
    }

    /** Shows that the player went up a level, as a floating text. */
    public static void refreshLayout() {
        synchronized (floatTexts) {
            floatTexts.add(StringTable.getString(R.string.TEXT_LEVEL_UP));
        }
    }

    /** The loading tip of the wait being drawn, picked from GameProtocol.C() when the wait begins. */
    private static String waitTip;
    private static long waitDrawn;
    private static Bitmap[] waitSigns;
    private static final int[] WAIT_SIGN_IDS = new int[] { R.drawable.ani_loading_1, R.drawable.ani_loading_2,
            R.drawable.ani_loading_3, R.drawable.ani_loading_4, R.drawable.ani_loading_5 };

    /**
     * Dims the screen and draws the waiting sign with the text under it; an empty text, as the
     * map's loading gives, shows a loading tip for the player's level.
     */
    public static void drawWaiting(Canvas canvas, Paint paint, String text, boolean cancelable) {
        long now = System.currentTimeMillis();
        if (now - waitDrawn > 1000L) {
            waitTip = GameProtocol.C();
        }
        waitDrawn = now;
        canvas.drawColor(0xA0000000);
        if (waitSigns == null) {
            waitSigns = new Bitmap[WAIT_SIGN_IDS.length];
        }
        int frame = (int) (now / 100L % waitSigns.length);
        if (missing(waitSigns[frame])) {
            waitSigns[frame] = loadBitmap(MainActivity.resources, WAIT_SIGN_IDS[frame]);
        }
        int size = dp(70.0F);
        if (waitSigns[frame] != null) {
            canvas.drawBitmap(waitSigns[frame], null, new Rect((screenWidth - size) / 2, (screenHeight - size) / 2,
                    (screenWidth + size) / 2, (screenHeight + size) / 2), Dimens.paint);
        }
        float textSize = paint.getTextSize();
        paint.setTextSize(scaleText(28.0F));
        drawText(canvas, 0, 0xFFFFFF, text != null && text.length() == 0 ? waitTip : text, screenWidth / 2,
                (screenHeight + size) / 2 + dp(40.0F), 0, paint);
        paint.setTextSize(textSize);
    }

    /**
     * The battle's end across the screen: victory or defeat for the player's side, or in a
     * replay the side that won (side 1 stands left). A winner other than side 1 or 2
     * (BattleEngine.phase 3, both sides down, or 4, the round limit) has no winner.
     */
    public static void drawBattleBanner(CanvasDrawer drawer, byte winner, byte side, boolean replay) {
        String text;
        if (winner != 1 && winner != 2) {
            text = StringTable.getString(R.string.TEXT_OVER_ROUND);
        } else if (replay) {
            text = StringTable.getString(winner == 1 ? R.string.TEXT_LEFT : R.string.TEXT_RIGHT)
                    + StringTable.getString(R.string.TEXT_WIN);
        } else {
            text = StringTable.getString(winner == side ? R.string.TEXT_BATTLE_WIN : R.string.TEXT_BATTLE_LOSE);
        }
        drawer.setColor(0);
        drawer.fillRect(0, screenHeight / 2 - dp(50.0F), screenWidth, dp(100.0F));
        Paint paint = drawer.getPaint();
        float textSize = paint.getTextSize();
        paint.setTextSize(scaleText(56.0F));
        drawText(drawer.getCanvas(), 0, 0xFFD700, text, screenWidth / 2, screenHeight / 2 + dp(20.0F), 0, paint);
        paint.setTextSize(textSize);
    }

    /** The marks of the last taps: x, y and the time of the tap. */
    private static final List tapMarks = new ArrayList();
    private static long floatShown;

    /** Leaves a mark where the screen was touched, a ring that widens and fades in half a second. */
    public static void touchEffect(float x, float y) {
        synchronized (tapMarks) {
            tapMarks.add(new long[] { (long) x, (long) y, System.currentTimeMillis() });
        }
    }

    /** The effects drawEffects has to draw: the tap marks and the texts floating up from the player. */
    public static int effectCount() {
        return tapMarks.size() + floatTexts.size();
    }

    /**
     * Draws the tap marks, and out of battle the first of the player's floating texts, which rises
     * from the player's unit on the map for a second before the next one.
     */
    public static void drawEffects(CanvasDrawer drawer) {
        Canvas canvas = drawer.getCanvas();
        Paint paint = drawer.getPaint();
        long now = System.currentTimeMillis();
        synchronized (tapMarks) {
            for (int i = tapMarks.size() - 1; i >= 0; i--) {
                long[] mark = (long[]) tapMarks.get(i);
                long age = now - mark[2];
                if (age > 500L) {
                    tapMarks.remove(i);
                    continue;
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3.0F);
                paint.setColor((int) (255 - age / 2) << 24 | 0xFFFFFF);
                canvas.drawCircle(mark[0], mark[1], dp(12.0F) + age / 10, paint);
                paint.setStyle(Paint.Style.FILL);
            }
        }
        synchronized (floatTexts) {
            if (!floatTexts.isEmpty() && selectedUnit != null && GameView.currentBattle == null) {
                if (floatShown == 0L) {
                    floatShown = now;
                }
                long age = now - floatShown;
                if (age > 1000L) {
                    floatTexts.remove(0);
                    floatShown = 0L;
                } else {
                    drawText(canvas, 0, 0xFFFF00, (String) floatTexts.get(0), selectedUnit.pixelX + MapLayer.offsetX
                            + (tileSize() >> 1), (int) (selectedUnit.pixelY + MapLayer.offsetY - age / 25), 0, paint);
                }
            }
        }
    }
}
