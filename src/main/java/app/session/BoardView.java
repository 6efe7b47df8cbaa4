/*
 * Places up to 24 characters on a battle board and animates and draws them: slots 0-15 form a
 * slanted 4x4 front grid and slots 16-23 a slanted 2x4 back grid. The private constructor rebuilds
 * the shared GameProtocol.sessionSlots array, which getUnit, drawing and update all read. Each
 * update ticks unit effects, labels and BattleEffect sprites. Once none of these is running,
 * update takes the next command batch from frames and turns it, through applyAction and
 * applyEffect, into new BattleEffects and battle-log lines, tracking HP in healthSnapshot. draw
 * renders what update and loadImages left behind, and recycle releases the bitmaps.
 */
package app.session;

import game.BattleEngine;
import game.ChatMessage;
import game.Character;
import game.ColorTextParser;
import game.Command;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.MessageCache;
import game.Settings;
import game.Skill;
import game.StringTable;
import game.Unit;
import game.core.Sprite;
import map.MapLayer;
import app.media.image.core.CanvasDrawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Built through the two public constructors, which pass the screen size from Dimens to the private
 * one that does the layout and unit placement.
 */
public final class BoardView {
    /**
     * Wall-clock milliseconds taken by showMessage when it last replaced statusText.
     */
    private long messageTime;

    /**
     * Running BattleEffect objects. update advances them and removes finished ones, and draw
     * paints them after the units.
     */
    public Vector sprites;
    /**
     * BattleEffect labels, updated and drawn from last to first. While any is present, update
     * clears hudVisible, so the timer is hidden.
     */
    public Vector labels;

    /**
     * One bitmap per positive id in the battle's activeStageIds, filled by loadImages. draw paints
     * every one of them at each front slot that holds a type-1 unit.
     */
    private List<Bitmap> sideBitmaps;
    private Bitmap frontBoard;         // drawn on type-2 units in slots 0-15
    private Bitmap backBoard;          // drawn on type-2 units in slots 16-23

    /**
     * Set by the constructor when the slot beside the current unit holds a boss; read through
     * hasAdjacentUnit.
     */
    private boolean hasAdjacent;
    /**
     * Despite the name, only gates the round timer drawn at the end of draw.
     */
    private boolean showLabels;
    /**
     * When set, draw puts the mark bitmap over each visible unit whose slot bit is set in the
     * current battle's waitState.
     */
    private boolean showMarks;
    /**
     * Set through clearTarget. When true, draw skips the selected unit's HP bar and name but still
     * draws the cursor.
     */
    private boolean hideTarget;
    /**
     * Chooses cursorIdle (true) or cursorActive (false) for the selection cursor.
     */
    private boolean primaryCursor;
    /**
     * True after an update in which no unit effect, label or BattleEffect was running and no new
     * batch was started. Cursor, highlights, slot shadows, status icons and the timer are drawn
     * only while it is true.
     */
    private boolean idle;

    /**
     * Draw origin added to unit sprites, bars and unit effects. The constructor adds 40 to originY
     * for the top of the slot area.
     */
    private int originX;
    private int originY;
    /**
     * These three counters are zeroed at the start of each update, then count the unit effects,
     * labels and BattleEffects it advanced.
     */
    private int unitAnimations;
    private int labelAnimations;
    private int effectAnimations;

    /**
     * Queue of batches, each a Vector of Command. update removes and plays the first batch only
     * when the board is idle, and reset empties the queue.
     */
    private Vector frames = new Vector();

    /**
     * Per-slot HP as the current batch sees it. update fills it from displayHp before applying a
     * batch, and applyEffect moves it by each amount, so several hits on one unit chain from the
     * previous result. It must be non-null before applyEffect runs with value mode 0.
     */
    private int[] healthSnapshot = null;
    /**
     * Slot under the cursor. A value outside 0-23 gives coordinates 0 and no unit.
     */
    private int selectedIndex;

    int width;
    int height;

    /**
     * Set true at the start of each update and cleared while any label runs. draw shows the timer
     * and sends timer messages only when it is true.
     */
    public boolean hudVisible;
    /**
     * Sprite loaded once in the constructor. The three sprites below are copies of it, each fixed
     * to a different frame.
     */
    private Sprite animBase;
    private Sprite cursorIdle;
    private Sprite cursorActive;
    /**
     * Slot indices that get a shadow in drawHighlights. The array given to setHighlights is stored
     * as the same reference.
     */
    private byte[] highlights;
    public boolean interactive;
    private Sprite overlaySprite;
    private Bitmap background;
    /**
     * Colored text parsed by showMessage from the speaker name and message.
     */
    private ColorTextParser statusText;

    /**
     * Static sizes set in the static block: 24 or 48 in half or full scale. layoutSlots uses it
     * for the space reserved in each half of the screen.
     */
    public static byte spacing;
    public boolean drawPlacement;
    /**
     * Sequence number for numbered battle-log lines; it starts at 0 for each board.
     */
    private int logCounter;
    /**
     * Id of the map layer the background bitmap came from, or -1 when there is none.
     */
    private int backgroundId;
    /**
     * Cleared each frame. Maps a label x to the last y used there, so a second label at the same
     * point is drawn higher.
     */
    private Map labelPositions;
    private boolean initialized;
    private MapLayer snapshot;
    /**
     * Remembers whether message 8 with value 1 was last posted, so draw posts the timer message
     * only when idle changes.
     */
    private boolean timerSoundOn;
    /**
     * Vertical lift from a sprite offset to the marks, status icons and cursor above the unit. It
     * is also the pad used in the constructor's height calculation.
     */
    public static byte gap;
    public static byte pad;
    /**
     * Screen x and y for each of the 24 slots, written by layoutSlots. slotCoord and slotOffset
     * read it.
     */
    private short[][] slotPositions;
    static {
        // Half scale halves each size: spacing becomes 24 instead of 48, and gap and pad become 46
        // instead of 92.
        spacing = (byte) (Dimens.halfScale ? 24 : 48);
        gap = (byte) (Dimens.halfScale ? 46 : 92);
        pad = gap;
    }

    {
        // Runs before any constructor body, so slotPositions below already exists when the private
        // constructor calls layoutSlots.
        sprites = new Vector();
        labels = new Vector();
        sideBitmaps = null;
        frontBoard = null;
        backBoard  = null;
        hasAdjacent = false;
        showLabels = true;
        showMarks = false;
        hideTarget = false;
        primaryCursor = true;
        idle = true;
        unitAnimations = 0;
        labelAnimations = 0;
        effectAnimations = 0;
        healthSnapshot = null;
        background = null;
        statusText = null;
        logCounter = 0;
        backgroundId = -1;
        labelPositions = new HashMap();
        timerSoundOn = false;
        slotPositions = new short[24][2];
    }

    /**
     * Board for a scene that is not marked as a battle.
     */
    public BoardView(Character[] playerSlots, MapLayer mapData) {
        this(playerSlots, mapData, false);
    }

    /**
     * Uses the full screen size from Dimens as the board size.
     */
    public BoardView(Character[] playerSlots, MapLayer mapData, boolean isBattleScene) {
        this(Dimens.screenWidth, Dimens.screenHeight,
             playerSlots, mapData, isBattleScene);
    }

    /**
     * Returns null when the slot array has not been built or the index is outside it, so callers
     * can pass command bytes without checking them first.
     */
    public static Character getUnit(int index) {
        if (GameProtocol.sessionSlots == null) return null;
        if (index < 0 || index >= GameProtocol.sessionSlots.length) return null;
        return GameProtocol.sessionSlots[index];
    }

    // Unit name colored by whether it is on the current unit's side
    private static String unitLabel(Character character) {
        // A null unit gives an empty label, so log lines keep their shape.
        if (character == null) return "";
        return ColorTextParser.wrapWithColor(character.name,
                BattleEngine.sideOf(GameProtocol.currentMap2) != BattleEngine.sideOf(character)
                        ? -25703     // other side
                        : -9247492); // same side
    }

    /**
     * Insertion sort by sprite.offsetY, ascending, into a new list. Each unit goes before the
     * first strictly larger one, so equal offsets keep their input order. Example: offsets 30a,
     * 10, 30b give [30a], then [10, 30a], then [10, 30a, 30b]. Every unit must have a sprite, and
     * drawUnits filters for that.
     */
    private static ArrayList sortByY(ArrayList units) {
        ArrayList sorted = new ArrayList(units.size());
        for (int i = 0; i < units.size(); i++) {
            Character unit = (Character) units.get(i);
            int j = 0;
            while (j < sorted.size()) {
                Character inserted = (Character) sorted.get(j);
                if (unit.sprite.offsetY < inserted.sprite.offsetY) {
                    sorted.add(j, unit);
                    break;
                }
                j++;
            }
            // Reached when no larger offset was found, so the unit goes at the end.
            if (j == sorted.size()) {
                sorted.add(unit);
            }
        }
        return sorted;
    }

    /**
     * Computes the slot layout, loads cursor sprites, builds the background, and places every
     * character from playerSlots into a new global slot array with its sprite and bar at its slot.
     */
    private BoardView(int screenW, int screenH, Character[] playerSlots, MapLayer mapData, boolean isBattleScene) {
        drawPlacement = false;
        // A fresh 24-entry array replaces the global one, so units from any earlier board can no
        // longer be reached.
        MessageCache.clearRecentMessages();
        GameProtocol.sessionSlots = new Character[24];
        width = screenW;
        height = screenH;
        // 40 pixels are reserved above and 20 below.
        int availableHeight = (height - 40 - 20);
        int barHeight = 0;
        // Rounds the spare height above pad*4 down to a multiple of 4 and caps the bar at 12.
        // Example with pad 92 and height 722: 662 available, (662-368)/4 = 73, so 368+292 = 660
        // and the bar is 292, capped to 12. When the space is at most 368, the bar stays 0.
        int minSize = pad * 4;
        if (availableHeight > minSize) {
            availableHeight = (availableHeight - minSize) / 4;
            if (availableHeight < 0) {
                availableHeight = 0;
            }
            availableHeight = minSize + availableHeight * 4;
            barHeight = availableHeight - minSize;
            if (barHeight >= 12) {
                barHeight = 12;
            }
        }
        int offsetX = originX;
        int offsetY = originY + 40;
        layoutSlots(offsetX, offsetY, width, availableHeight, barHeight);

        // The idle cursor, active cursor and overlay are separate copies of one loaded sprite,
        // fixed to frames 0, 3 and 4.
        animBase = Sprite.load(Sprite.pack(1, 1), true);
        cursorIdle = Sprite.copy(animBase, false);
        cursorIdle.selectFrame(0);
        cursorActive = Sprite.copy(animBase, false);
        cursorActive.selectFrame(3);
        overlaySprite = Sprite.copy(animBase, false);
        overlaySprite.selectFrame(4);
        interactive = false;
        initialized = true;
        snapshot = mapData;

        if (background != null && !background.isRecycled()) {
            background.recycle();
            backgroundId = -1;
        }
        // The background bitmap is taken only when the map layer is not currently drawing;
        // otherwise it stays null and backgroundId stays -1.
        if (snapshot != null && !snapshot.drawing) {
            background = snapshot.createBitmap();
            backgroundId = snapshot.id;
        }

        if (playerSlots != null) {
            for (int i = 0; i < playerSlots.length; i++) {
                if (playerSlots[i] != null) {
                    Character character = playerSlots[i];
                    // The slot comes from the character's own position, not its index in
                    // playerSlots. Positions outside 0-23 are skipped, and a later character with
                    // the same position replaces an earlier one.
                    byte slotIndex = playerSlots[i].position;
                    if (character != null && slotIndex >= 0 && slotIndex < 24) {
                        GameProtocol.sessionSlots[slotIndex] = character;
                        // Stat 2 is used as maximum HP throughout this class. HP above it is
                        // clamped, and the display values are resynced only in that case.
                        int maxHp = character.getStat2((byte) 2);
                        if (character.hp2 >= maxHp) {
                            character.hp2 = maxHp;
                            character.displayHp = character.hp2;
                            character.displayHpExp = maxHp;
                        }
                        // Every placed unit gets a fresh effects list, because drawUnit and update
                        // walk it without a null test.
                        character.effects = new Vector();
                        character.position = slotIndex;
                        System.gc();

                        // Three sprite sources: special units load from a pack keyed by spriteKey,
                        // with a built sprite as fallback when loading fails; type 4 creates one
                        // from spriteKey and weaponLevel; all others use resolveFrame.
                        if (character.hasSpecialSprite()) {
                            character.sprite = Sprite.load(Sprite.pack(14, character.spriteKey), true);
                            if (character.sprite == null) {
                                character.sprite = Sprite.createWithLevel(0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, true);
                            }
                            if (character.sprite != null) {
                                // For the special sprite, weaponLevel 1 makes it opaque and any
                                // other value leaves it non-opaque.
                                if (character.weaponLevel == 1) {
                                    character.sprite.setOpaque(true);
                                } else {
                                    character.sprite.setOpaque(false);
                                }
                            }
                        } else if (character.type == 4) {
                            character.sprite = Sprite.create(character.spriteKey, character.weaponLevel, true);
                        } else {
                            character.sprite = character.resolveFrame(true);
                        }
                        // Each unit gets its own bar sprite from the same pack as the cursors.
                        // drawUnit shows it only for a dead unit whose sprite is hidden.
                        character.bar = Sprite.load(Sprite.pack(1, 1), true);
                        character.bar.resetTo(2, -1);

                        // Front-slot sprites and bars are mirrored so they face the back grid.
                        if (isFrontSlot(slotIndex)) {
                            if (character.sprite != null) {
                                character.sprite.setMirrored(true);
                            }
                            character.bar.setMirrored(true);
                        }
                        if (character.sprite != null) {
                            // The slot coordinates already exist because layoutSlots ran earlier
                            // in this constructor.
                            character.sprite.setOffset(slotCoord(slotIndex, 0), slotCoord(slotIndex, 1));
                        }
                        character.bar.setOffset(slotCoord(slotIndex, 0), slotCoord(slotIndex, 1));
                    }
                }
            }

            // Special shops skip the boss check and the status message.
            if (!GameProtocol.isSpecialShop()) {
                hasAdjacent = false;
                // The neighbour is the next slot for a front unit and the previous slot for a back
                // unit. Example: slot 5 checks 6, slot 18 checks 17, slot 15 checks 16.
                int adjacentCheckSlot = -1;
                if (GameProtocol.currentMap2 != null) {
                    if (isFrontSlot(GameProtocol.currentMap2.position)) {
                        adjacentCheckSlot = GameProtocol.currentMap2.position + 1;
                    } else {
                        adjacentCheckSlot = GameProtocol.currentMap2.position - 1;
                    }
                }
                // The neighbour is looked up by index in playerSlots, so this relies on the
                // caller's array order matching slot numbers.
                if (adjacentCheckSlot >= 0 && adjacentCheckSlot < playerSlots.length) {
                    Unit bossUnit = playerSlots[adjacentCheckSlot];
                    if (bossUnit != null && bossUnit.isBoss()) {
                        hasAdjacent = true;
                    }
                }
                // Only when the current unit has a pet and no boss is beside it. A pet with HP at
                // or below 0 gives one message; otherwise a pet above its owner's level gives
                // another. The message is prefixed with "x" and sent through GameView.sendText.
                if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.hasNext() && !hasAdjacent) {
                    Character mapUnit = (Character) GameProtocol.currentMap2.pet;
                    if (mapUnit != null) {
                        String hpMessage = null;
                        if (mapUnit.hp2 <= 0) {
                            hpMessage = StringTable.getStyledString(2131363795, 0);
                        } else if (mapUnit.level > GameProtocol.currentMap2.level) {
                            hpMessage = StringTable.getString(2131363798);
                        }
                        String statusLine = hpMessage != null ? "x" + hpMessage : null;
                        if (statusLine != null && statusLine.length() > 0) {
                            GameView.sendText(StringTable.getString(2131362802), statusLine);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills slotPositions from the screen size. The front slots form four rows of four that slant
     * left going down; the back slots form four rows of two that slant right. Odd rows get an
     * extra eighth-width nudge.
     */
    private void layoutSlots(int offsetX, int offsetY, int canvasWidth, int rowHeight, int barHeight) {
        int halfWidth = canvasWidth >> 1;
        int occupiedSpace = spacing * 2 + 6;
        // Half the canvas, minus the reserved spacing, split into three. Example at 1280 wide,
        // full scale: (640 - 102) / 3 = 179.
        int slotGap = (halfWidth - occupiedSpace) / 3;
        if (slotGap <= 0) {
            slotGap = 0;
        }
        // At scale shift 0 these are 160 and 120; each shift step halves them.
        int baseOffsetX = 160 >> Dimens.scaleShift;
        int baseOffsetY = 120 >> Dimens.scaleShift;
        // Example at 1280x720, shift 0: rows are (720-120-60)/4 = 135 apart, and slots are
        // ((1280-160-80)-179)/6 + 15 = 158 wide.
        int rowSpacingFront = (Dimens.screenHeight - baseOffsetY - (60 >> Dimens.scaleShift)) / 4;
        int slotWidthFront = ((Dimens.screenWidth - baseOffsetX - (80 >> Dimens.scaleShift)) - slotGap) / 6
                + (15 >> Dimens.scaleShift);

        for (int slot = 0; slot < 16; slot++) {
            int row = slot / 4;
            int col = slot % 4;
            int slotX = col * slotWidthFront + baseOffsetX;
            int slotY = row * rowSpacingFront + baseOffsetY;
            // Each row moves a quarter slot left. Example for slot 5 (row 1, column 1): x = 158 +
            // 160 = 318, minus 39 is 279, minus 19 for the odd row is 260; y = 135 + 120 = 255.
            int shiftX = row * (slotWidthFront >> 2);
            slotX -= shiftX;
            if (row % 2 == 1) {
                slotX -= slotWidthFront >> 3;
            }
            slotPositions[slot][0] = (short) slotX;
            slotPositions[slot][1] = (short) slotY;
        }

        // The back grid is anchored to the right edge, two slot widths in. Example: 1280 - 80 -
        // 316 = 884, and slot 19 ends at 884 + 158 + 39 + 19 = 1100, with y 255.
        int backBaseX = Dimens.screenWidth - 80 - slotWidthFront * 2;
        for (int i = 16; i < 24; i++) {
            int row = (i - 16) / 2;
            int col = (i - 16) % 2;
            int slotX = col * slotWidthFront + backBaseX;
            int slotY = row * rowSpacingFront + baseOffsetY;
            slotX += row * (slotWidthFront >> 2);
            if (row % 2 == 1) {
                slotX += slotWidthFront >> 3;
            }
            slotPositions[i][0] = (short) slotX;
            slotPositions[i][1] = (short) slotY;
        }
    }

    /**
     * Adds a battle-log line only when battle messages are enabled and the text is non-empty.
     * Numbered lines read like "3.<name>:<text>" and advance the counter; others read "
     * -<name>:<text>".
     */
    private void logAction(Character actor, String text, boolean countSequence) {
        if (Settings.showBattleMsg && text != null && !text.equals("")) {
            String label = unitLabel(actor);
            String line;
            if (countSequence) {
                logCounter++;
                line = logCounter + "." + label;
            } else {
                line = " -" + label;
            }
            MessageCache.addRecentMessage(new ChatMessage("", 10, "z" + line + ":" + text, (byte) 0));
        }
    }

    /**
     * Plays one action command chosen by arg2. Types 1, 3 and 4 build a main effect from the
     * source slot to its targets, then attach each linked effect command to it as children. The
     * other types create fixed effects on the unit in arg0. Every type writes a log line.
     */
    private void applyAction(Command command, Vector linkedEffects, int delayBase) {
        if (command != null) {
            switch (command.arg2) {
                // Case 6 puts frame effect 5 and a default effect on the unit in arg0, then logs
                // two joined strings.
                case 6:
                    Character gainTarget = getUnit(command.arg0);
                    BattleEffect.createFrames(this, 5, gainTarget, (byte) 1);
                    BattleEffect.createAtDefault(this, gainTarget, 8, 4, 20, false);
                    logAction(gainTarget, StringTable.getStyledString(2131363133, 0)
                            + StringTable.getStyledString(2131362778, 0), true);
                    break;

                case 1:
                case 3:
                case 4:
                    if (command != null) {
                        byte sourceIndex = command.arg0;
                        short targetFlags = command.shortArg3;
                        short spriteId = command.shortArg0;
                        short yOffset = command.shortArg1;
                        short xOffset = command.shortArg2;
                        BattleEffect effect = BattleEffect.createEffect(this, sourceIndex,
                                BattleEngine.slotsForTarget(targetFlags), spriteId, yOffset, xOffset);
                        if (effect != null) {
                            Character ownerUnit = getUnit(sourceIndex);
                            if (ownerUnit != null) {
                                String effectText;
                                if (command.message != null) {
                                    effect.setText(ownerUnit.name, command.message);
                                    effectText = command.message;
                                } else {
                                    effectText = StringTable.getStyledString(2131363174, 0);
                                }
                                String logLine = effectText
                                        + StringTable.getStyledString(2131362781, 0);
                                int skillType = targetFlags >> 8 & 255;
                                int targetSlot = targetFlags & 255;
                                Character targetUnit;
                                String targetLabel;
                                // A slot of 24 or more finds no unit, so the log line has no
                                // target name.
                                if (targetSlot != -1 && (targetUnit = getUnit(targetSlot)) != null) {
                                    targetLabel = unitLabel(targetUnit);
                                } else {
                                    targetLabel = "";
                                }
                                logAction(ownerUnit, logLine + targetLabel
                                        + "(" + Skill.describeType(skillType) + ")", true);
                                // The start delay comes from update, which adds 5 for each grouped
                                // action in a batch so that they play one after another.
                                effect.setDelay(delayBase);
                                if (linkedEffects != null) {
                                    // Hit counts are fresh for each action. They only spread the
                                    // number effects of repeated hits on one unit.
                                    byte[] eventCounts = new byte[24];
                                    for (int j = 0; j < linkedEffects.size(); j++) {
                                        Command linked = (Command) linkedEffects.elementAt(j);
                                        if (linked != null) {
                                            // Sum following entries of the same kind into one total
                                            if (Math.abs(linked.shortArg0) == 32767) {
                                                // A run starts when shortArg0 is ±32767. Each
                                                // following command with the same arg0-arg3 adds its
                                                // shortArg0 to modelId, and j skips past it so it is
                                                // not applied on its own. Example: -32767, then 50,
                                                // then 20 give a modelId of -32697. A null entry
                                                // inside the run neither ends it nor is skipped.
                                                linked.modelId = linked.shortArg0;
                                                for (int k = j + 1; k < linkedEffects.size(); k++) {
                                                    Command bonus = (Command) linkedEffects.elementAt(k);
                                                    if (bonus != null) {
                                                        if (bonus.arg0 != linked.arg0 || bonus.arg1 != linked.arg1
                                                                || bonus.arg2 != linked.arg2 || bonus.arg3 != linked.arg3) {
                                                            break;
                                                        }
                                                        int pendingBonusHp = linked.modelId;
                                                        linked.modelId = bonus.shortArg0 + pendingBonusHp;
                                                        j++;
                                                    }
                                                }
                                            }
                                            // Applied as children of the main effect, so they
                                            // follow its delay.
                                            applyEffect(effect, linked, eventCounts);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;

                // Case 2 puts frame effect 1 and a default effect on the unit in arg0, then logs
                // it.
                case 2:
                    Character readyTarget = getUnit(command.arg0);
                    BattleEffect.createFrames(this, 1, readyTarget, (byte) 1);
                    BattleEffect.createAtDefault(this, readyTarget, 14, -99, 1, false);
                    logAction(readyTarget, StringTable.getStyledString(2131363132, 0), true);
                    break;

                case 5:
                    // Case 5 creates a sprite effect for the slot in arg0 and logs it.
                    byte deathIndex = command.arg0;
                    BattleEffect.createSprite(this, deathIndex);
                    Character deathUnit = getUnit(deathIndex);
                    logAction(deathUnit, StringTable.getStyledString(2131363133, 0), true);
                    break;

                // Case 7 flashes the unit in arg0. Text and a log line are added only when the
                // command has a message.
                case 7:
                    Character textTarget = getUnit(command.arg0);
                    BattleEffect.createRoleFlash(this, textTarget, 6);
                    if (command.message != null) {
                        BattleEffect.createText(this, command.arg0, command.message);
                        logAction(textTarget, command.message, true);
                    }
                    break;
            }
        }
    }

    /**
     * Plays one effect command on the unit in arg1 and attaches each created BattleEffect to
     * parent when given. arg2 holds the effect type in its low 7 bits and a critical flag in bit
     * 7. Example: arg2 -117 (0x8B) gives type 11, critical. Mode 0 in arg3 changes tracked HP;
     * mode 1 shows a number only.
     */
    private void applyEffect(BattleEffect parent, Command command, byte[] hitCountByUnit) {
        if (command != null) {
            byte targetIndex = command.arg1;
            byte effectType = (byte) (command.arg2 & 127);
            boolean critical = (byte) (command.arg2 >> 7 & 1) == 1;
            byte valueMode = command.arg3;
            int amount = command.shortArg0;
            // A summed run total from applyAction takes the place of the single amount.
            if (command.modelId != 0) {
                amount = command.modelId;
            }
            short spriteId = command.shortArg2;
            Character target = getUnit(targetIndex);
            // Nothing happens without a target unit or a hit-count array.
            if (target != null && hitCountByUnit != null) {
                if (targetIndex >= 0 && targetIndex < hitCountByUnit.length) {
                    // The running hit count on this unit sets the number's speed below. The first
                    // hit moves at -3, the second at -5, the third at -7.
                    hitCountByUnit[targetIndex] = (byte) (hitCountByUnit[targetIndex] + 1);
                }

                // The skill animation plays only when the skill-effect setting is 0 and the sprite
                // id is positive.
                if (spriteId > 0 && Settings.battleSkillEffect == 0) {
                    BattleEffect.playAnime(this, spriteId, 1, target);
                }
                if (effectType == 11) {
                    // The effect offset is 3 for side 2 and -3 for any other side.
                    int offsetX = BattleEngine.sideOf(target) == 2 ? 3 : -3;
                    BattleEffect flash = BattleEffect.createFrames(this, 4, target, (byte) 1);
                    if (parent != null) {
                        parent.addChild(flash);
                    }
                    BattleEffect major = BattleEffect.createAt(this, target, 8, 4, 10, offsetX, critical);
                    if (parent != null) {
                        parent.addChild(major);
                    }
                    logAction(target, StringTable.getStyledString(2131363175, 0), false);
                }
                if (effectType == 2) {
                    BattleEffect flash = BattleEffect.createFrames(this, 1, target, (byte) 1);
                    if (parent != null) {
                        parent.addChild(flash);
                    }
                    BattleEffect major = BattleEffect.createAtDefault(this, target, 11, 4, 1, critical);
                    if (parent != null) {
                        parent.addChild(major);
                    }
                }
                // Types 10, 13 and 15 get a guard effect. These types and type 2 also get a flash.
                if (effectType == 10 || effectType == 13 || effectType == 15) {
                    BattleEffect guard = BattleEffect.createAtDefault(this, target, 12, 4, 1, critical);
                    if (parent != null) {
                        parent.addChild(guard);
                    }
                }
                if (effectType == 10 || effectType == 13 || effectType == 15 || effectType == 2) {
                    BattleEffect damageFlash = BattleEffect.createRoleFlash(this, target, 6);
                    if (parent != null) {
                        parent.addChild(damageFlash);
                    }
                }
                if (effectType == 16) {
                    BattleEffect revive = BattleEffect.createRevive(this, targetIndex);
                    if (parent != null) {
                        parent.addChild(revive);
                    }
                    // For type 16, the amount is a percentage of maximum HP. Example: 25 with a
                    // maximum of 800 becomes 200, which mode 0 then adds to HP.
                    amount = target.getStat2((byte) 2) * amount / 100;
                    logAction(target, StringTable.getStyledString(2131363176, 0) + amount, true);
                }
                if (valueMode == 0 && amount != 0) {
                    if (target != null) {
                        int maxHp = target.getStat2((byte) 2);
                        // The new HP is clamped to 0 through the maximum. Example: snapshot 120,
                        // maximum 200, amount -150 gives -30, stored as 0, and an HP bar moves
                        // from 120 to 0 with flag 1. An HP bar appears only when the value
                        // changed, but the number is shown either way.
                        int previousHp = healthSnapshot[targetIndex];
                        int targetHp = previousHp + amount;
                        if (targetHp <= 0) {
                            targetHp = 0;
                        } else if (targetHp > maxHp) {
                            targetHp = maxHp;
                        }
                        healthSnapshot[targetIndex] = targetHp;
                        if (targetHp != previousHp) {
                            BattleEffect healthEffect = BattleEffect.createHpBar(this, target,
                                    previousHp, targetHp, maxHp, amount > 0 ? (byte) 0 : (byte) 1);
                            if (parent != null) {
                                parent.addChild(healthEffect);
                            }
                        }
                    }
                    // Type 13 is passed to the number effect as its flag.
                    BattleEffect number = BattleEffect.createNumber(this, amount, targetIndex, valueMode,
                            effectType == 13);
                    if (number != null) {
                        number.setMotionVelocity(-3 - (hitCountByUnit[targetIndex] - 1) * 2);
                    }
                    if (parent != null) {
                        parent.addChild(number);
                    }
                    String message = StringTable.getStyledString(2131363200, 0)
                            + (amount >= 0 ? "+" : "") + amount;
                    if (critical) {
                        message = message + "," + StringTable.getStyledString(2131363186, 0);
                    }
                    logAction(target, message, false);
                }
                // Mode 1 shows a number and logs it but leaves healthSnapshot unchanged.
                if (valueMode == 1 && amount != 0) {
                    BattleEffect number = BattleEffect.createNumber(this, amount, targetIndex, valueMode,
                            effectType == 13);
                    if (number != null) {
                        number.setMotionVelocity(-3 - (hitCountByUnit[targetIndex] - 1) * 2);
                    }
                    if (parent != null) {
                        parent.addChild(number);
                    }
                    String message = StringTable.getStyledString(2131363201, 0)
                            + (amount >= 0 ? "+" : "") + amount;
                    if (critical) {
                        message = message + "," + StringTable.getStyledString(2131363186, 0);
                    }
                    logAction(target, message, false);
                }

                // Text carried by an effect is shown over the target and logged as a numbered
                // line.
                if (command.message != null) {
                    BattleEffect comboText = BattleEffect.createText(this, targetIndex, command.message);
                    if (parent != null) {
                        parent.addChild(comboText);
                    }
                    logAction(target, command.message, true);
                }
            }
        }
    }

    /**
     * In effect, the answer depends only on the command right after repeatAt. It is true when that
     * command is missing, null, type 70 or any other type except 71, and false when it is type 71.
     * update uses this to play an action with no following effects at once.
     */
    private static boolean isNextRepeat(Vector commands, int repeatAt) {
        if (commands == null) return true;
        if (repeatAt < 0 || repeatAt >= commands.size()) return true;
        if (repeatAt + 1 >= commands.size()) return true;
        for (int i = repeatAt + 1; i < commands.size(); i++) {
            Command cmd = (Command) commands.elementAt(repeatAt + 1);
            if (cmd != null) {
                if (cmd.type == 70) return true;
                if (cmd.type == 71) return false;
            }
        }
        return true;
    }
    /**
     * Draws all units column by column, 0 to 5. Units with a persistent sprite are then drawn
     * again in ascending offsetY order, so they appear over the others.
     */
    private final void drawUnits(CanvasDrawer canvas) {
        ArrayList front = new ArrayList();
        for (int i = 0; i < 24; i++) {
            Character c = GameProtocol.sessionSlots[i];
            if (c != null && c.sprite != null && c.sprite.isPersistent()) {
                front.add(c);
            }
        }
        ArrayList sorted = sortByY(front);
        drawRow(canvas, 0);
        drawRow(canvas, 1);
        drawRow(canvas, 2);
        drawRow(canvas, 3);
        drawRow(canvas, 4);
        drawRow(canvas, 5);
        for (int i = 0; i < sorted.size(); i++) {
            drawUnit(canvas, (Character) sorted.get(i));
        }
    }

    // Columns 0-3 hold front slots, 4 and 5 the even and odd back slots
    private final void drawRow(CanvasDrawer canvas, int column) {
        // Scans all 24 slots on each call, so drawUnits reads the slots six times per frame.
        for (int i = 0; i < 24; ++i) {
            Character unit = GameProtocol.sessionSlots[i];
            if (unit != null) {
                byte position = unit.position;
                int unitColumn;
                // A position outside 0-23 maps to column -1 and is never drawn by a row. Example:
                // slot 9 is column 1, slot 18 column 4, slot 19 column 5.
                if (position >= 0 && position < 24) {
                    if (position < 16) {
                        unitColumn = position % 4;
                    } else if (position % 2 == 0) {
                        unitColumn = 4;
                    } else {
                        unitColumn = 5;
                    }
                } else {
                    unitColumn = -1;
                }

                if (unitColumn == column) {
                    this.drawUnit(canvas, unit);
                }
            }
        }

    }

    /**
     * Layers per unit: sprite, then a bar below it when the unit is dead and its sprite hidden,
     * then its effects from last to first, then status icons, then the wait mark.
     */
    private final void drawUnit(CanvasDrawer canvas, Character c) {
        if (c != null && c.sprite != null) {
            if (c.sprite != null) {
                c.sprite.draw(canvas, originX, originY, false);
            }
            if (c.sprite != null && !c.sprite.isVisible() && c.isDead()) {
                c.bar.draw(canvas, originX, originY + (30 >> Dimens.scaleShift), false);
            }
            for (int i = c.effects.size() - 1; i >= 0; i--) {
                Sprite effect = (Sprite) c.effects.elementAt(i);
                effect.draw(canvas, originX, originY, false);
            }
            if (interactive && idle && drawPlacement && Dimens.rowBitmaps != null && !c.isDead()) {
                // One icon is drawn for each set bit of statusMask from firstRow to lastRow that
                // has a bitmap. Icons fill rows of four from left to right, and each new row
                // stacks upward. At shift 0 the fifth icon sits at dx 0, dy 24.
                int shape = c.statusMask;
                int hits = Dimens.firstRow;
                for (int row = Dimens.firstRow; row <= Dimens.lastRow; row++) {
                    if ((1 << row & shape) != 0 && Dimens.rowBitmaps.length > row) {
                        int dx = ((hits - Dimens.firstRow) % 4) * (24 >> Dimens.scaleShift);
                        int dy = ((hits - Dimens.firstRow) / 4) * (24 >> Dimens.scaleShift);
                        int drawX = c.sprite.offsetX - (30 >> Dimens.scaleShift);
                        int drawY = c.sprite.offsetY - gap;
                        canvas.drawBitmap(Dimens.rowBitmaps[row], drawX + dx, drawY - dy, 17);
                        hits++;
                    }
                }
            }
            // The mark needs the unit's slot bit set in the current battle's waitState.
            if (showMarks && c.sprite.isVisible()
                    && GameView.currentBattle != null
                    && (GameView.currentBattle.waitState >> c.position & 1) == 1) {
                canvas.drawBitmap(Dimens.markBitmap, c.sprite.offsetX, c.sprite.offsetY - gap, 17);
            }
        }
    }

    /**
     * Any value below 16, including negative ones, counts as a front slot.
     */
    public static boolean isFrontSlot(byte slotIndex) {
        if (slotIndex < 16) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Top-left corner for board bitmaps. x moves 50 left, plus 8 more for front slots; y is the
     * slot y. Example: slot 5 at x 260 gives 202. Slots outside 0-23 give 0.
     */
    private short slotOffset(int index, int coord) {
        if (index < 0 || index >= 24) return 0;
        int base = (coord == 0) ? -50 : 0;
        if (coord == 0 && index < 16) base -= 8;
        return (short) (base + slotPositions[index][coord]);
    }

    // ---- Highlight drawing ----

    private final void drawHighlights(Canvas canvas, Paint paint) {
        // Draws nothing unless the board is interactive and idle, the shadow bitmap exists and
        // highlights were set. Each shadow is centered on its slot, nudged left for front slots
        // and right for back slots, and lowered by 10 at shift 0.
        if (!interactive || !idle || Dimens.unitShadow == null || highlights == null) return;
        for (int i = 0; i < highlights.length; i++) {
            short sx = slotCoord(highlights[i], 0);
            short sy = slotCoord(highlights[i], 1);
            int dx = (highlights[i] < 16) ? -(6 >> Dimens.scaleShift) : (5 >> Dimens.scaleShift);
            canvas.drawBitmap(Dimens.unitShadow,
                sx - Dimens.unitShadow.getWidth() / 2 + dx,
                sy - Dimens.unitShadow.getHeight() / 2 + (10 >> Dimens.scaleShift), null);
        }
    }

    // ---- Slot icon decorations ----

    private final void drawSlotIcons(Canvas canvas, Paint paint) {
        // Puts a shadow under all 24 slots, occupied or not, only while the board is interactive
        // and idle.
        if (!interactive || !idle) return;
        for (int i = 0; i < 24; i++) {
            short sx = slotCoord(i, 0);
            short sy = slotCoord(i, 1);
            if (i < 16) {
                canvas.drawBitmap(Dimens.slotShadow,
                    sx - Dimens.slotShadow.getWidth() / 2 - (5 >> Dimens.scaleShift),
                    sy - Dimens.slotShadow.getHeight() / 2 + (30 >> Dimens.scaleShift), null);
            } else {
                canvas.drawBitmap(Dimens.slotShadow,
                    sx - Dimens.slotShadow.getWidth() / 2 + (5 >> Dimens.scaleShift),
                    sy - Dimens.slotShadow.getHeight() / 2 + (30 >> Dimens.scaleShift), null);
            }
        }
    }

    /**
     * Axis 0 is x and axis 1 is y. Positions outside 0-23 give 0, and any other axis is out of the
     * array's bounds.
     */
    public final short slotCoord(int position, int axis) {
        if (position < 0 || position >= 24) return 0;
        return slotPositions[position][axis];
    }

    /**
     * Decodes board images at half or full scale. backBoard comes from stageId and frontBoard from
     * startFlag, and both require stageId > 0. Side bitmaps come from each positive id in
     * activeStageIds that has data, in the set's iteration order.
     */
    public final void loadImages(BattleEngine wave) {
        if (wave == null) return;
        int scale = Dimens.halfScale ? 1 : 0;

        if (wave.stageId > 0) {
            byte[] raw = GameProtocol.loadMatrix(wave.stageId);
            if (raw != null && raw.length > 0) {
                backBoard = Dimens.decodeBitmap(raw, scale);
            }
        }

        if (wave.stageId > 0) {
            byte[] raw = GameProtocol.loadMatrix(wave.startFlag);
            if (raw != null && raw.length > 0) {
                frontBoard = Dimens.decodeBitmap(raw, scale);
            }
        }

        if (wave.activeStageIds != null && wave.activeStageIds.size() > 0) {
            sideBitmaps = new ArrayList<Bitmap>();
            for (Short mapId : (Set<Short>) wave.activeStageIds) {
                if (mapId == null || mapId.shortValue() <= 0) continue;
                byte[] raw = GameProtocol.loadMatrix(mapId.shortValue());
                if (raw == null || raw.length == 0) continue;
                Bitmap bmp = Dimens.decodeBitmap(raw, scale);
                if (bmp != null && !bmp.isRecycled()) {
                    sideBitmaps.add(bmp);
                }
            }
        }
    }

    /**
     * Paints layers bottom to top: background, boards, side maps, slot shadows, highlights, units,
     * effects, labels, cursor with HP bar and name, then the timer. Units, effects, labels and the
     * cursor go through GameView.getTextCanvas, not the canvas argument.
     */
    public final void draw(Canvas canvas, Paint paint) {
        // ---- Background ----
        if (background != null && !background.isRecycled()) {
            // Boards go only under type-2 units. Back boards are painted before front ones, so
            // front boards overlap them.
            canvas.drawBitmap(background, 0, 0, paint);
        }

        //Battle boards
        Paint boardPaint = new Paint();

        // Back board under type-2 units on slots 16-23
        if (backBoard != null && !backBoard.isRecycled()) {
            for (int i = 16; i < 24; i++) {
                Character blocker = GameProtocol.sessionSlots[i];
                if (blocker != null && blocker.type == 2) {
                    short bx = slotOffset(i, 0);
                    short by = slotOffset(i, 1);
                    canvas.drawBitmap(backBoard, bx, by, boardPaint);
                }
            }
        }

        // Front board under type-2 units on slots 0-15
        if (frontBoard != null && !frontBoard.isRecycled()) {
            for (int i = 0; i < 16; i++) {
                Character blocker = GameProtocol.sessionSlots[i];
                if (blocker != null && blocker.type == 2) {
                    short bx = slotOffset(i, 0);
                    short by = slotOffset(i, 1);
                    canvas.drawBitmap(frontBoard, bx, by, boardPaint);
                }
            }
        }

        // Side maps under type-1 units on slots 0-15
        if (sideBitmaps != null) {
            // Each side bitmap is stacked at every front slot holding a type-1 unit, in list
            // order.
            int count = sideBitmaps.size();
            for (int i = 0; i < count; i++) {
                Bitmap bmp = (Bitmap) sideBitmaps.get(i);
                if (bmp != null && !bmp.isRecycled()) {
                    for (int j = 0; j < 16; j++) {
                        Character unit = GameProtocol.sessionSlots[j];
                        if (unit != null && unit.type == 1) {
                            canvas.drawBitmap(bmp, slotOffset(j, 0), slotOffset(j, 1), boardPaint);
                        }
                    }
                }
            }
        }

        // ---- Slot decorations (drawn over board) ----
        drawSlotIcons(canvas, paint);
        // Hit rectangles are registered every frame, so they follow the current slot layout.
        drawSlotDebug();

        // Highlights (below units)
        drawHighlights(canvas, paint);

        // Units
        drawUnits(GameView.getTextCanvas());

        // Battle effects
        for (int i = 0; i < sprites.size(); i++) {
            // Effects are painted in list order, so later ones cover earlier ones.
            BattleEffect effect = (BattleEffect)sprites.elementAt(i);
            if (effect != null) effect.draw(GameView.getTextCanvas(), 0, 0);
        }

        // Labels
        labelPositions.clear();
        // Labels are painted from last to first.
        for (int i = labels.size() - 1; i >= 0 && i < labels.size(); i--) {
            BattleEffect label = (BattleEffect)labels.elementAt(i);
            if (label != null) {
                if (label.path != null && label.path.length() > 0) {
                    String labelText = label.path;
                    int posX = label.posX;
                    int posY = label.posY;
                    if (labelText != null && labelText.length() != 0) {
                        // Only the last label at the same x is compared. Example: two labels at
                        // (300, 200) put the second at y 156 at shift 0.
                        Integer prevY = (Integer)labelPositions.get(new Integer(posX));
                        if (prevY != null && prevY == posY) {
                            posY -= 44 >> Dimens.scaleShift;
                        }
                        labelPositions.put(posX, posY);
                        CanvasDrawer labelCanvas = GameView.getTextCanvas();
                        labelCanvas.clipRect(0.0F, 0.0F, (float)Dimens.screenWidth, (float)Dimens.screenHeight);
                        // Bubble size grows with text length. Example for 5 characters at shift 0:
                        // left is posX - 35, width 100, height 27.
                        int bgLeft = posX - labelText.length() * (14 >> Dimens.scaleShift) / 2;
                        int bgTop = posY - Dimens.getBarHeight() - (20 >> Dimens.scaleShift);
                        int bgWidth = labelText.length() * (20 >> Dimens.scaleShift);
                        int bgHeight = 27 >> Dimens.scaleShift;
                        labelCanvas.setColor(9433325);
                        labelCanvas.getPaint().setAlpha(160);
                        labelCanvas.fillRect(bgLeft - (4 >> Dimens.scaleShift), bgTop - (20 >> Dimens.scaleShift), bgWidth, bgHeight);
                        labelCanvas.setColor(9433325);
                        labelCanvas.getPaint().setAlpha(160);
                        labelCanvas.drawTriangle(posX + (10 >> Dimens.scaleShift), bgTop + (6 >> Dimens.scaleShift), posX + (20 >> Dimens.scaleShift), bgTop + (6 >> Dimens.scaleShift), posX - (10 >> Dimens.scaleShift), bgTop + (20 >> Dimens.scaleShift));
                        labelCanvas.setTextSize(18 >> Dimens.scaleShift);
                        labelCanvas.setColor(4923910);
                        labelCanvas.drawText(labelText, bgLeft, bgTop, 36);
                    }
                }

                label.draw(GameView.getTextCanvas(), 0, 0);
            }
        }
        // Cursor
        if (interactive && idle) {
            // Out-of-range selections resolve to slot coordinates 0.
            short sx = slotCoord(selectedIndex, 0);
            short sy = slotCoord(selectedIndex, 1);
            Sprite cursorImg = cursorIdle;
            if (!primaryCursor) {
                cursorImg = cursorActive;
            }

            // Selection cursor
            if (cursorImg != null && GameProtocol.currentMap2 != null
                    && GameProtocol.currentMap2.getStat2((byte)0) > 0) {
                // The cursor is ticked here in draw, so its animation advances once per frame
                // drawn. It is shown only while the current unit's stat 0 is above 0.
                cursorImg.tick();
                cursorImg.draw(GameView.getTextCanvas(),
                    sx + (2 >> Dimens.scaleShift), sy - gap + (4 >> Dimens.scaleShift), false);
            }

            // HP bar of the selected unit
            if (!hideTarget) {
                // No HP bar or name is drawn for a unit with status 1. The bar itself needs
                // displayHp above 0.
                Character target = getUnit(selectedIndex);
                if (target != null && !target.hasStatus2(1)) {
                    int barX = sx - (50 >> Dimens.scaleShift) / 2;
                    int barY = sy - (12 >> Dimens.scaleShift) / 2;

                    if (target.displayHp > 0) {
                        int bgY = barY - 1;
                        int hp = target.displayHp;
                        int maxHp = target.getStat2((byte)2);
                        int bgW = 50 >> Dimens.scaleShift;
                        int bgH = 12 >> Dimens.scaleShift;
                        paint.setColor(Color.rgb(242, 224, 229));
                        canvas.drawRect(barX, bgY, barX + bgW, bgY + bgH, paint);

                        // The outer 50x12 box (at shift 0) holds a dark box inset by 1, which
                        // holds the track inset by 1 again. The fill is innerWidth*hp/maxHp, with
                        // at least 1 pixel while hp > 0. Example: 46 * 30 / 200 = 6. For hp 1 of
                        // 1000 the result 0 becomes 1.
                        barX++;
                        int fillY = bgY + 1;
                        int fillW = bgW - 2;
                        int fillH = bgH - 2;
                        paint.setColor(Color.rgb(62, 1, 46));
                        canvas.drawRect(barX, fillY, barX + fillW, fillY + fillH, paint);

                        int fillInnerX = barX + 1;
                        int fillInnerY = fillY + 1;
                        int fillInnerW = fillW - 2;
                        int fillInnerH = fillH - 2;
                        int fillLen = fillInnerW * hp / maxHp;
                        if (hp > 0 && fillLen == 0) {
                            fillLen = 1;
                        }
                        paint.setColor(Color.rgb(0, 62, 96));
                        canvas.drawRect(fillInnerX, fillInnerY, fillInnerW + fillInnerX, fillInnerY + fillInnerH, paint);
                        paint.setColor(Color.rgb(217, 10, 13));
                        canvas.drawRect(fillInnerX, fillInnerY, fillInnerX + fillLen, fillInnerY + fillInnerH, paint);
                    }

                    // Unit name
                    paint.setTextSize(18.0F);
                    // The name is centered on the slot x, 25 below the bar.
                    Dimens.drawText(canvas, 1351780, -1, target.name, sx, barY + 25, 2, paint);
                }
            }
        }

        if (hudVisible) {
            // While busy, message 8 is posted with -1 once. When idle again, it is posted with 1
            // once.
            if (!idle) {
                if (timerSoundOn) {
                    GameView.postMessageInt(8, -1);
                    timerSoundOn = false;
                }
            } else {
                if (!timerSoundOn) {
                    GameView.postMessageInt(8, 1);
                    timerSoundOn = true;
                }

                if (showLabels) {
                    BattleEngine wave = GameView.currentBattle;
                    if (wave != null) {
                        int remainingMs = wave.remainingTime(wave.round);
                        if (remainingMs > 0) {
                            // Milliseconds are rounded up to whole seconds. Example: 2500 becomes
                            // 3, and exactly 3000 stays 3.
                            int seconds = remainingMs / 1000;
                            if (seconds <= 0) {
                                seconds = 0;
                            }
                            if (remainingMs % 1000 != 0) {
                                ++seconds;
                            }

                            // The timer is centered between slot 11 and slot 20, allowing for its
                            // 110-pixel width. Example at 1280x720: slot 11 x 556 and slot 20 x
                            // 962 give 704, and y is (720-60)/2 = 330.
                            int midX = (slotPositions[11][0] + (slotPositions[20][0] - slotPositions[11][0] - 110) / 2);
                            int posY = Dimens.screenHeight - 60 >> 1;
                            canvas.drawBitmap(Dimens.timerImage, midX, posY, paint);
                            // The digit bitmap is created for each frame and recycled right after
                            // it is drawn.
                            Bitmap timerDigit = Dimens.numberBitmap(String.valueOf(seconds), 3);
                            if (timerDigit != null && !timerDigit.isRecycled()) {
                                canvas.drawBitmap(timerDigit, midX + 70, posY, paint);
                                timerDigit.recycle();
                            }
                        }
                    }
                }
            }
        }
    }

    public final void showMessage(String speakerName, String messageText) {
        // Only the speaker name and colon are colored; the message follows unchanged.
        String displayText = ColorTextParser.wrapWithColor(speakerName + ": ", 7529724) + messageText;
        statusText = ColorTextParser.parse(displayText);
        messageTime = System.currentTimeMillis();
    }

    /**
     * A null list is ignored. Otherwise the given Vector itself becomes the queue, so update
     * removes batches from the caller's list.
     */
    public final void setFrames(Vector actions) {
        if (actions != null) {
            frames = actions;
        }
    }

    public final void setShowLabels(boolean show) {
        showLabels = show;
    }

    public final void setHighlights(byte[] positions) {
        highlights = positions;
    }

    public final boolean hasAdjacentUnit() {
        return hasAdjacent;
    }

    /**
     * Releases the background. When the slot array exists, it also drops bars and effects of units
     * other than types 2 and 4, clears effects and labels, and recycles the side and board
     * bitmaps.
     */
    public final void recycle() {
        if (background != null && !background.isRecycled()) {
            background.recycle();
            background = null;
            backgroundId = -1;
        }

        if (GameProtocol.sessionSlots != null) {
            for (int i = 0; i < 24; i++) {
                Character unit = getUnit(i);
                if (unit != null && unit.type != 2 && unit.type != 4) {
                    if (unit.bar != null) {
                        unit.bar = null;
                    }

                    if (unit.effects != null) {
                        unit.effects.clear();
                        unit.effects = null;
                    }
                }
            }

            if (sprites != null) {
                sprites.clear();
            }

            if (labels != null) {
                labels.clear();
            }

            if (sideBitmaps != null && sideBitmaps.size() > 0) {
                for (int i = 0; i < sideBitmaps.size(); i++) {
                    Bitmap bmp = (Bitmap)sideBitmaps.get(i);
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                }
                sideBitmaps.clear();
            }

            if (frontBoard != null && !frontBoard.isRecycled()) {
                frontBoard.recycle();
                frontBoard = null;
            }

            if (backBoard != null && !backBoard.isRecycled()) {
                backBoard.recycle();
                backBoard = null;
            }

            System.gc();
        }
    }

    public final void setSelectedIndex(int slot) {
        selectedIndex = slot;
    }

    public final void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public final void setShowMarks(boolean show) {
        showMarks = show;
    }

    public final boolean isIdle() {
        return idle;
    }

    /**
     * Returns the board to rest: shown HP snaps to real HP, and sprites lose persistence and
     * return to their slots. Sprites of units with status 1 or no HP are hidden; others with HP
     * are shown. Unit effects, running effects, labels and queued batches are dropped, and the
     * board becomes idle.
     */
    public final void reset() {
        for (int i = 0; i < 24; i++) {
            Character unit = getUnit(i);
            if (unit != null) {
                unit.displayHp = unit.hp2;
                if (unit.sprite != null) {
                    unit.sprite.setPersistent(false);
                    unit.sprite.resetTo(4, -1);
                    unit.sprite.setOffset(slotCoord(unit.position, 0), slotCoord(unit.position, 1));
                    if (unit.hasStatus2(1) || unit.hp2 <= 0) {
                        unit.sprite.setVisible(false);
                    }

                    if (unit.hp2 > 0 && !unit.sprite.isVisible() && !unit.hasStatus2(1)) {
                        unit.sprite.setVisible(true);
                    }
                }

                if (unit.effects != null) {
                    unit.effects.removeAllElements();
                }
            }
        }

        if (sprites != null) {
            sprites.clear();
        }

        if (labels != null) {
            labels.clear();
        }

        frames.removeAllElements();
        System.gc();
        idle = true;
    }

    public final void clearTarget(boolean clear) {
        hideTarget = clear;
    }

    /**
     * Called once per tick. It advances everything running and starts the next batch only if
     * nothing was running.
     */
    public final void update() {
        unitAnimations = 0;
        labelAnimations = 0;
        effectAnimations = 0;
        idle = true;
        hudVisible = true;

        for (int i = 0; i < 24; i++) {
            Character unit = GameProtocol.sessionSlots[i];
            if (unit != null && unit.sprite != null) {
                unit.sprite.tick();

                // GameView.tapCount extra ticks speed up the animation, stopping early once a
                // sprite is done.
                for (int j = 0; j < GameView.tapCount; j++) {
                    if (!BattleEffect.isSpriteDone(unit.sprite)) {
                        unit.sprite.tick();
                    }
                }

                // Effects are walked from the end, so removing a finished one does not skip the
                // next. An effect at animation position 2 applies itself before ticking.
                for (int j = unit.effects.size() - 1; j >= 0; j--) {
                    Sprite sprite = (Sprite)unit.effects.elementAt(j);
                    if (sprite != null) {
                        idle = false;
                        if (sprite.animPos == 2) {
                            sprite.applyEffect();
                        }

                        sprite.tick();

                        for (int k = 0; k < GameView.tapCount; k++) {
                            if (!BattleEffect.isSpriteDone(sprite)) {
                                sprite.tick();
                            }
                        }

                        if (!sprite.isAnimated()) {
                            unit.effects.removeElement(sprite);
                        }

                        unitAnimations++;
                    }
                }
            }
        }

        // Any running label keeps the board busy and hides the HUD for this tick.
        for (int i = labels.size() - 1; i >= 0; i--) {
            BattleEffect label = (BattleEffect)labels.elementAt(i);
            if (label != null) {
                idle = false;
                hudVisible = false;
                label.update();

                for (int j = 0; j < GameView.tapCount; j++) {
                    if (!label.isFinished()) {
                        label.update();
                    }
                }

                if (label.isFinished()) {
                    labels.removeElement(label);
                }

                labelAnimations++;
            }
        }

        // Effects get one update per tick, without tapCount extra steps.
        for (int i = sprites.size() - 1; i >= 0; i--) {
            BattleEffect effect = (BattleEffect)sprites.elementAt(i);
            if (effect != null) {
                idle = false;
                effect.update();
                if (effect.isFinished()) {
                    sprites.removeElement(effect);
                }

                effectAnimations++;
            }
        }

        if (frames == null || frames.size() == 0 || !idle) {
            return;
        }

        // HP starts from what each unit currently shows, so the HP bars in the new batch begin
        // where the display left off. Empty slots stay 0.
        healthSnapshot = new int[GameProtocol.sessionSlots.length];

        for (int j = 0; j < healthSnapshot.length; j++) {
            Character unit = getUnit(j);
            if (unit != null) {
                healthSnapshot[j] = unit.displayHp;
            }
        }

        Vector batch = (Vector)frames.elementAt(0);
        frames.removeElementAt(0);
        byte[] hitCounts = new byte[24];
        int size = batch.size();
        int delay = 0;
        Vector linked = null;
        Command lastAction = null;
        int remaining = 0;

        // Type 70 starts an action, the following type 71 entries are its effects
        for (int index = 0; index < size; index++) {
            // Example batch [70 (arg3 2), 71, 71, 70 (arg3 0), 71]. The first action waits for its
            // two effects, then plays at delay 0, and delay becomes 5. The second action is
            // followed by a 71, so it is not played at all, and that 71 is applied alone with no
            // parent.
            Command command = (Command)batch.elementAt(index);
            if (command != null) {
                if (command.type == 70) {
                    // arg3 of an action is the number of following type-71 commands that belong to
                    // it.
                    byte followCount = command.arg3;
                    linked = new Vector();
                    if (isNextRepeat(batch, index)) {
                        applyAction(command, linked, delay);
                    }
                    remaining = followCount;
                    lastAction = command;
                } else if (command.type == 71) {
                    if (remaining <= 0) {
                        applyEffect((BattleEffect)null, command, hitCounts);
                    } else {
                        --remaining;
                        linked.addElement(command);
                        if (remaining == 0) {
                            applyAction(lastAction, linked, delay);
                            delay += 5;
                        }
                    }
                }
            }
        }

        // The board is marked busy right away, so draw treats the new batch as running for the
        // rest of this tick.
        idle = false;
    }

    public final void setPrimaryCursor(boolean primary) {
        primaryCursor = primary;
    }

    /**
     * Draws nothing. For each slot it registers a hit rectangle with GameView.putBounds, keyed by
     * slot index. The rectangle matches the slot shadow and extends upward by the bar height.
     */
    public final void drawSlotDebug() {
        if (slotPositions != null) {
            for (int i = 0; i < 24; i++) {
                short sx = slotPositions[i][0];
                short sy = slotPositions[i][1];
                int slotW = Dimens.slotShadow.getWidth();
                int slotH = Dimens.slotShadow.getHeight();
                int bx = sx - (slotW >> 1) - 5;
                int by = sy - (slotH >> 1) + 30 - Dimens.getBarHeight();
                int bh = slotH + Dimens.getBarHeight();
                GameView.putBounds(new Integer(i), bx, by, slotW, bh);
            }
        }
    }
}
