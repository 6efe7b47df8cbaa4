/*
 * Models a non-player character on the map. readNpcs parses each entry from a binary stream, then
 * refresh places it on the grid, picks its move class and works out whether it is visible.
 * Visibility combines bit 1 of stateFlags, up to three mission-status filters and an optional
 * calendar window. Each update tick counts down an idle timer, then runs queued Command objects.
 * After a finished command, with the player adjacent, it may start the NPC's quest script. With an
 * empty queue and moveType 1, it fills the queue with random steps kept within moveRange of the
 * last refreshed cell. Static helpers test the resource, requirement and alternative entry arrays
 * and the missions linked to the NPC.
 */
package game;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.PathFinder;
import game.core.Sprite;
import map.BuildingData;
import map.MapLayer;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Vector;

public final class Npc extends Unit {
    public static final Npc instance = new Npc();

    // Direction offsets
    private static final int[] rowSteps = {-1, 0, 1};
    /**
     * Used when both random offsets come out 0, so the replacement step always has a nonzero
     * horizontal part.
     */
    private static final int[] signSteps = {-1, 1};

    /**
     * Resource entries are six parallel arrays sized from one count byte and indexed together. An
     * entry counts only when isResourceUsable accepts it and its rule id and flag byte pass
     * ScriptNode.matchesFlags.
     */
    public short[] resIds;
    public String[] resNames;
    public short[] resCountA, resCountB;
    public short[] resRules;
    public byte[] resRuleFlags;

    /**
     * Requirement entries are four parallel arrays of one length, checked by isReqUsable and
     * countUsableReqs.
     */
    public String[] reqNames;
    public short[] reqIds;
    public short[] reqRules;
    public byte[] reqRuleFlags;

    /**
     * Alternative entries use the same layout as the requirement entries and are checked by
     * isAltUsable and countUsableAlts.
     */
    public String[] altNames;
    public short[] altIds;
    public short[] altRules;
    public byte[] altRuleFlags;

    /**
     * Mission ids linked to this NPC. Under flag 1 each id has a prerequisite record at the same
     * index in cellStates. Under flag 2 the ids come from full records kept in occupants.
     */
    private short[] cellIds;
    /**
     * When 1, the proximity auto-trigger runs automatically.
     */
    private byte mode3 = 0;
    public int index2 = -1;
    public long startTime = 0;
    public String[] tags = null;
    /**
     * Read from the stream in seconds and stored in milliseconds. 5000 and 10000 remain only when
     * flag 1 is absent.
     */
    public long delayMs = 5000;
    public long holdMs = 10000;

    /**
     * Bit field read straight from the stream: 1 enables visibility, 2 lets update move the NPC, 4
     * makes canMove false, 16, 32 and 64 back isAlerted, isHidden and isWandering. setEnabled and
     * setValid change bits 1 and 2.
     */
    byte stateFlags = 0;
    public boolean visible = true;
    /**
     * Three visibility filters. A positive value is a mission code tested by matchesFilter with
     * its paired kind bits, and zero or less skips that filter. cond2Mode and cond3Mode choose AND
     * when 0 and OR otherwise.
     */
    private short cond1Value = 0;
    private byte cond1Kind = 0;
    private short cond2Value = 0;
    private byte cond2Kind = 0;
    private short cond3Value = 0;
    private byte cond3Kind = 0;
    private byte cond2Mode = 0;
    private byte cond3Mode = 0;
    /**
     * Calendar window for visibility. A zero month or day means the current one, and the window
     * lasts scheduleDays, scheduleHours and scheduleMinutes from the start time.
     */
    private boolean hasSchedule = false;
    private byte scheduleMonth = 0;
    private byte scheduleDay = 0;
    private byte scheduleHour = 0;
    private byte scheduleMinute = 0;
    private short scheduleDays = 1;
    private short scheduleHours = 0;
    private short scheduleMinutes = 0;
    /**
     * One bit per weekday, with Monday in bit 0 and Sunday in bit 6, so 127 allows every day.
     */
    private byte weekMask = 127;
    private short rangeA = 0;
    private short rangeB = 0;
    private byte extraA = 0;
    private byte extraB = 0;
    private short extraC = 0;
    /**
     * Pending Command objects, run one per update. The head is removed only when its execute
     * returns 1.
     */
    private Vector moveQueue = new Vector();
    /**
     * Mission records read under flag 2. needsRefresh compares its size with cellIds.
     */
    public Vector occupants = new Vector();
    /**
     * Mission data for this NPC.
     */
    private Vector cellStates = new Vector();
    public String title2 = "";
    public String textA = "";
    public String textB = "";
    public String textC = "";
    /**
     * Set in refresh() when at least one resource entry is usable.
     */
    private boolean hasActiveCells = false;
    public BuildingData linkedMap = null;

    /**
     * Only the value 1 lets update plan random wander steps.
     */
    public byte moveType = 0;
    /**
     * Largest grid distance on each axis from lastX and lastY that a wander step may reach.
     */
    public short moveRangeX = 0, moveRangeY = 0;
    /**
     * Anchor cell for wandering, set only by refresh, so planned steps stay near the loaded cell.
     */
    private int lastX = 0, lastY = 0;
    /**
     * Earliest time for the next wander plan, in epoch milliseconds.
     */
    private long nextMoveTime = 0;
    private byte extraD = 0;
    /**
     * Idle timer before enabling movement.
     */
    private short idleTicks = -1;
    /**
     * When true, needsRefresh always reports false.
     */
    public boolean locked = false;

    /**
     * Type 0 makes refresh choose move class 2 when an icon is set.
     */
    public Npc() {
        type = 0;
    }

    /**
     * Moves the deadline only once it has passed, so repeated calls during a wait keep the earlier
     * time. The new wait is ParseUtil.randomInRange(3, 6) seconds.
     */
    private void scheduleNextMove() {
        long now = System.currentTimeMillis();
        if (now > nextMoveTime) {
            nextMoveTime = now + ParseUtil.randomInRange(3, 6) * 1000;
        }
    }

    private boolean isValid2() {
        return (stateFlags & 2) != 0;
    }

    private boolean isPassable2() {
        return (stateFlags & 4) != 0;
    }

    /**
     * Checks whether a cell belongs to the given NPC.
     */
    public static boolean isOwnedCell(Mission cell, Npc npc) {
        if (GameProtocol.currentMap == null || cell == null || npc == null) {
            return false;
        }
        // True only for a mission not yet accepted whose completion target is this NPC on the
        // current map, matched by either the map's id or its selectedId.
        return !Mission.isAccepted(cell.id) && (cell.completeMapId == GameProtocol.currentMap.id || cell.completeMapId == GameProtocol.currentMap.selectedId) && cell.completeNpcId == npc.id;
    }

    /**
     * NPC resource validity.
     */
    public static boolean isResourceUsable(Npc npc, int index) {
        if (npc == null || npc.resIds == null) {
            return false;
        }
        if (index < 0 || index >= npc.resIds.length) {
            return false;
        }
        String name = npc.resNames[index];
        short resId = npc.resIds[index];
        short countA = npc.resCountA[index];
        short countB = npc.resCountB[index];
        // A non-positive id or a negative count rejects the entry, and so does a name that is null
        // or blank after trimming.
        if (resId <= 0 || countA < 0 || countB < 0) {
            return false;
        }
        return name != null && !"".equals(name.trim());
    }

    /**
     * Each set bit replaces match with match OR its own test, so the bits combine as OR. Bit 1 is
     * succeeded; 2 is accepted, not finishable, not succeeded; 4 is accepted, finishable, not
     * succeeded; 8 is neither accepted nor succeeded. Flags 9 pass a succeeded or untouched
     * mission, and flags 0 always give false.
     */
    private static boolean matchesFilter(short code, byte flags) {
        boolean match = false;
        if ((flags & 1) != 0) {
            match = Mission.isSucceeded(code);
        }

        if ((flags & 2) != 0) {
            if (match || !Mission.canFinish(code) && Mission.isAccepted(code) && !Mission.isSucceeded(code)) {
                match = true;
            } else {
                match = false;
            }
        }

        if ((flags & 4) != 0) {
            if (match || Mission.canFinish(code) && !Mission.isSucceeded(code) && Mission.isAccepted(code)) {
                match = true;
            } else {
                match = false;
            }
        }

        if ((flags & 8) != 0) {
            if (match || !Mission.isAccepted(code) && !Mission.isSucceeded(code)) {
                match = true;
            } else {
                match = false;
            }
        }

        return match;
    }

    /**
     * Parses NPC entries.
     */
    public static Npc[] readNpcs(DataInputStream in, byte flags, boolean ignored) throws IOException {
        // The entry count is a signed short.
        short count = in.readShort();
        Npc[] npcs = new Npc[count];

        for (int i = 0; i < count; i++) {
            Npc npc = new Npc();

            // An IOException ends reading for this entry only. The partly filled NPC is still
            // refreshed and stored, and later entries read from wherever the stream stopped.
            try {
                npc.id = in.readShort();
                byte r;

                // Flag 1 carries the full definition. The order of these reads is the record
                // layout, so a field cannot move without changing the data.
                if ((flags & 1) != 0) {
                    npc.name = in.readUTF();
                    npc.type = in.readByte();
                    npc.gridX = in.readByte();
                    npc.gridY = in.readByte();
                    npc.state = in.readByte();
                    npc.mode = in.readByte();
                    npc.icon = in.readInt();
                    npc.mode3 = in.readByte();
                    npc.moveType = in.readByte();
                    npc.moveRangeX = in.readByte();
                    npc.moveRangeY = in.readByte();
                    npc.title2 = in.readUTF();

                    // Each entry list is sized by a signed byte, so it holds at most 127 entries.
                    int count2 = in.readByte();
                    npc.resIds = new short[count2];
                    npc.resNames = new String[count2];
                    npc.resCountA = new short[count2];
                    npc.resCountB = new short[count2];
                    npc.resRules = new short[count2];
                    npc.resRuleFlags = new byte[count2];

                    for (int j = 0; j < count2; j++) {
                        npc.resIds[j] = in.readShort();
                        npc.resNames[j] = in.readUTF();
                        npc.resCountA[j] = in.readShort();
                        npc.resCountB[j] = in.readShort();
                        npc.resRules[j] = in.readShort();
                        npc.resRuleFlags[j] = in.readByte();
                    }

                    int count3 = in.readByte();
                    npc.reqIds = new short[count3];
                    npc.reqNames = new String[count3];
                    npc.reqRules = new short[count3];
                    npc.reqRuleFlags = new byte[count3];

                    for (int j = 0; j < count3; j++) {
                        npc.reqIds[j] = in.readShort();
                        npc.reqNames[j] = in.readUTF();
                        npc.reqRules[j] = in.readShort();
                        npc.reqRuleFlags[j] = in.readByte();
                    }

                    int count4 = in.readByte();
                    npc.altIds = new short[count4];
                    npc.altNames = new String[count4];
                    npc.altRules = new short[count4];
                    npc.altRuleFlags = new byte[count4];

                    for (int j = 0; j < count4; j++) {
                        npc.altIds[j] = in.readShort();
                        npc.altNames[j] = in.readUTF();
                        npc.altRules[j] = in.readShort();
                        npc.altRuleFlags[j] = in.readByte();
                    }

                    npc.textA = in.readUTF();
                    npc.textB = in.readUTF();
                    npc.textC = in.readUTF();
                    // Tags are separated by three slashes. An empty line leaves tags null.
                    String tagLine = in.readUTF();
                    if (tagLine != null && !"".equals(tagLine)) {
                        npc.tags = tagLine.split("///");
                    }

                    // Multiplying by the long literal keeps the seconds-to-milliseconds product
                    // from overflowing int.
                    npc.delayMs = in.readInt() * 1000L;
                    npc.holdMs = in.readInt() * 1000L;
                    npc.stateFlags = in.readByte();
                    npc.cond1Value = in.readShort();
                    npc.cond1Kind = in.readByte();
                    npc.cond2Value = in.readShort();
                    npc.cond2Kind = in.readByte();
                    npc.cond3Value = in.readShort();
                    npc.cond3Kind = in.readByte();
                    npc.cond2Mode = in.readByte();
                    npc.cond3Mode = in.readByte();
                    // Any nonzero byte turns the schedule on.
                    npc.hasSchedule = in.readByte() != 0;
                    npc.scheduleMonth = in.readByte();
                    npc.scheduleDay = in.readByte();
                    npc.scheduleHour = in.readByte();
                    npc.scheduleMinute = in.readByte();
                    npc.scheduleDays = in.readShort();
                    npc.scheduleHours = in.readShort();
                    npc.scheduleMinutes = in.readShort();
                    npc.weekMask = in.readByte();
                    npc.rangeA = in.readShort();
                    npc.rangeB = in.readShort();
                    npc.extraA = in.readByte();
                    npc.extraB = in.readByte();
                    npc.extraC = in.readShort();

                    // Each linked mission id is followed by three prerequisite triples and a
                    // completion map and NPC. These are kept in cellStates at the same index as
                    // the id.
                    byte count5 = in.readByte();
                    npc.cellIds = new short[count5];
                    for (byte j = 0; j < count5; j++) {
                        npc.cellIds[j] = in.readShort();
                        Mission cell = new Mission();
                        cell.id = npc.cellIds[j];
                        cell.prereqType1 = in.readByte();
                        cell.prereqOp1 = in.readByte();
                        cell.prereqValue1 = in.readInt();
                        cell.prereqParam1 = in.readShort();
                        cell.prereqType2 = in.readByte();
                        cell.prereqOp2 = in.readByte();
                        cell.prereqValue2 = in.readInt();
                        cell.prereqParam2 = in.readShort();
                        cell.prereqType3 = in.readByte();
                        cell.prereqOp3 = in.readByte();
                        cell.prereqValue3 = in.readInt();
                        cell.prereqParam3 = in.readShort();
                        cell.completeMapId = in.readInt();
                        cell.completeNpcId = in.readInt();
                        npc.cellStates.addElement(cell);
                    }

                    // Further mission records follow. They are registered with GameProtocol but
                    // not kept on the NPC.
                    r = in.readByte();
                    for (byte j = 0; j < r; j++) {
                        Mission entry = GameProtocol.readRecord(in);
                        GameProtocol.registerNpc(entry);
                    }
                }

                // Flag 2 replaces cellIds with the ids of full records. A null record leaves 0 at
                // that slot and is not added to occupants, so occupants can end up shorter than
                // cellIds.
                if ((flags & 2) != 0) {
                    r = in.readByte();
                    npc.cellIds = new short[r];
                    for (byte j = 0; j < r; j++) {
                        Mission entry = GameProtocol.readRecord(in);
                        if (entry != null) {
                            npc.cellIds[j] = entry.id;
                            GameProtocol.registerNpc(entry);
                            npc.occupants.addElement(entry);
                        }
                    }

                    r = in.readByte();
                    for (byte j = 0; j < r; j++) {
                        Mission entry = GameProtocol.readRecord(in);
                        GameProtocol.registerNpc(entry);
                    }
                }
            } catch (IOException ignored1) {
            }

            // refresh runs only when the flag-1 fields were read.
            if ((flags & 1) != 0) {
                npc.refresh();
            }
            npcs[i] = npc;
        }

        return npcs;
    }

    /**
     * Checks whether a cell is open for a player.
     */
    public static boolean isOpenCell(Mission cell, Npc npc) {
        if (GameProtocol.currentMap == null || cell == null || npc == null) {
            return false;
        }
        // True for a mission that is accepted, not yet succeeded and has a completion map, when
        // its completion target is somewhere other than this NPC on the current map.
        return Mission.isAccepted(cell.id) && !Mission.isSucceeded(cell.id) && cell.hasCompleteMap() && (cell.completeMapId != GameProtocol.currentMap.id && cell.completeMapId != GameProtocol.currentMap.selectedId || cell.completeNpcId != npc.id);
    }

    /**
     * Whether both textA and textB are non-blank.
     */
    public static boolean hasTextPair(Npc npc) {
        if (npc.textA != null && !"".equals(npc.textA.trim())) {
            return npc.textB != null && !"".equals(npc.textB.trim());
        }
        return false;
    }

    /**
     * Whether the requirement entry at the given index is usable.
     */
    public static boolean isReqUsable(Npc npc, int index) {
        if (npc == null || npc.reqIds == null) {
            return false;
        }
        if (index < 0 || index >= npc.reqIds.length) {
            return false;
        }
        // Unlike resources, there are no counts to check: only a positive id and a non-blank name.
        String name = npc.reqNames[index];
        if (npc.reqIds[index] <= 0) {
            return false;
        }
        return name != null && !"".equals(name.trim());
    }

    public static boolean hasOccupants(Npc npc) {
        if (npc == null) {
            return false;
        }
        return npc.occupants != null && npc.occupants.size() != 0;
    }

    public static boolean isAltUsable(Npc npc, int index) {
        if (npc == null || npc.altIds == null) {
            return false;
        }
        if (index < 0 || index >= npc.altIds.length) {
            return false;
        }
        String name = npc.altNames[index];
        if (npc.altIds[index] <= 0) {
            return false;
        }
        return name != null && !"".equals(name.trim());
    }

    /**
     * Counts enabled resource entries.
     */
    public static int countUsableResources(Npc npc) {
        if (npc == null || npc.resIds == null) {
            return 0;
        }
        int total = 0;
        // An entry counts when it is well formed and its rule id and flag byte pass
        // ScriptNode.matchesFlags.
        for (int i = 0; i < npc.resIds.length; i++) {
            if (isResourceUsable(npc, i) && ScriptNode.matchesFlags(npc.resRules[i], npc.resRuleFlags[i])) {
                total++;
            }
        }
        return total;
    }

    /**
     * Counts enabled requirement entries.
     */
    public static int countUsableReqs(Npc npc) {
        if (npc == null || npc.reqIds == null) {
            return 0;
        }
        int total = 0;
        for (int i = 0; i < npc.reqIds.length; i++) {
            if (isReqUsable(npc, i) && ScriptNode.matchesFlags(npc.reqRules[i], npc.reqRuleFlags[i])) {
                total++;
            }
        }
        return total;
    }

    /**
     * Bit 2 gates update's command execution and wander planning.
     */
    private void setValid(boolean flag) {
        if (flag) {
            stateFlags |= 2;
        } else {
            stateFlags &= ~2;
        }
    }

    public static int countUsableAlts(Npc npc) {
        if (npc == null || npc.altIds == null) {
            return 0;
        }
        int total = 0;
        for (int i = 0; i < npc.altIds.length; i++) {
            if (isAltUsable(npc, i) && ScriptNode.matchesFlags(npc.altRules[i], npc.altRuleFlags[i])) {
                total++;
            }
        }
        return total;
    }

    /**
     * Returns 1 as soon as a considered mission is accepted and not succeeded. Otherwise it
     * returns 0 if some considered mission is neither accepted nor succeeded, and 2 in every other
     * case, including no cells. For example, one accepted-and-succeeded mission plus one untouched
     * mission gives 0.
     */
    public final int getCellStatus() {
        if (cellIds == null || cellIds.length <= 0) {
            return 2;
        }
        int status = 2;
        int count = cellIds.length;
        for (int i = 0; i < count; i++) {
            short cellId = cellIds[i];
            Mission cell = Mission.findMission(cellId);

            // Missions that isOwnedCell or isOpenCell accept are left out of the status.
            if (isOwnedCell(cell, this) || isOpenCell(cell, this)) {
                continue;
            }

            if (i >= cellStates.size()) {
                if (Mission.isAccepted(cellId)) {
                    if (!Mission.isSucceeded(cellId)) {
                        return 1;
                    }
                    continue;
                }
                if (!Mission.isSucceeded(cellId)) {
                    status = 0;
                }
                continue;
            }

            // A record is considered only when it exists, is not owned by this NPC and passes its
            // first prerequisite triple. The second and third triples are not read here.
            Mission prev = (Mission) cellStates.elementAt(i);
            if (prev == null || isOwnedCell(prev, this) || !ScriptNode.checkCondition(prev.prereqType1, prev.prereqOp1, prev.prereqParam1, prev.prereqValue1)) {
                continue;
            }

            if (Mission.isAccepted(cellId)) {
                if (!Mission.isSucceeded(cellId)) {
                    return 1;
                }
                continue;
            }
            if (!Mission.isSucceeded(cellId)) {
                status = 0;
            }
        }
        return status;
    }

    /**
     * True when the loaded records do not match the linked ids one to one, for example 3 ids but 2
     * occupants.
     */
    public final boolean needsRefresh() {
        if (locked) {
            return false;
        }
        if (cellIds == null) {
            return false;
        }
        if (cellIds.length <= 0) {
            return false;
        }
        return occupants.size() != cellIds.length;
    }

    /**
     * Move class follows type only when icon is positive: 1 gives 3, 0 gives 2, and any other type
     * gives 5. updateVisibility then sets it to 0 if it creates the sprite.
     */
    public final void refresh() {
        hasActiveCells = countUsableResources(this) > 0;
        if (icon > 0) {
            if (type == 1) {
                setMoveClass((byte) 3);
            } else if (type == 0) {
                setMoveClass((byte) 2);
            } else {
                setMoveClass((byte) 5);
            }
        }

        // Pixel position is the grid cell times Dimens.tileSize(), truncated to short.
        short pixelX = (short) (gridX * Dimens.tileSize());
        short pixelY = (short) (gridY * Dimens.tileSize());
        setPosition(gridX, gridY, pixelX, pixelY);
        updateVisibility();
        setState(state);
        // Refreshing moves the wander anchor to the loaded grid cell.
        lastX = gridX;
        lastY = gridY;
    }

    /**
     * Hides and freezes the NPC, then starts a 1000-tick countdown after which update sets bits 1
     * and 2 again.
     */
    public final void reset() {
        setEnabled(false);
        setValid(false);
        idleTicks = 1000;
    }

    /**
     * Runs only with move class 0, which updateVisibility sets when it creates the sprite.
     */
    public final void update() {
        if (getMoveClass() == 0) {
            if (idleTicks > 0) {
                idleTicks--;
                if (idleTicks <= 0) {
                    setEnabled(true);
                    setValid(true);
                }
            } else if (isValid2() && ScriptNode.current == null) {
                boolean shouldSchedule = true;
                if (moveQueue.isEmpty()) {
                    shouldSchedule = false;
                } else {
                    // A command that returns 1 is finished and removed. Any other result keeps it
                    // at the head for the next tick.
                    if (((Command) moveQueue.elementAt(0)).execute() == 1) {
                        moveQueue.removeElementAt(0);
                        // The auto-trigger needs no running script, a visible NPC and mode3 of 1.
                        // currentMap2 must also be non-null, not chained, not flagged and of rank
                        // 0.
                        if (ScriptNode.current == null && isVisible2() && GameProtocol.currentMap2 != null && (GameProtocol.currentMap2 == null || !GameProtocol.currentMap2.isChained()) && mode3 == 1 && GameProtocol.currentMap2.rank == 0 && !GameProtocol.currentMap2.isFlagged()) {
                            // Within one cell on both axes, diagonals included, and 5000 ms since
                            // GameView.battleEndTime.
                            boolean inRange = Math.abs(GameProtocol.currentMap2.gridX - gridX) <= 1 && Math.abs(GameProtocol.currentMap2.gridY - gridY) <= 1;
                            long idleTime = System.currentTimeMillis() - GameView.battleEndTime;
                            if (inRange && idleTime >= 5000L) {
                                // When a script is built, the finished list, game slot, game view
                                // and wait timer are reset. A wandering NPC is then reset, which
                                // hides it for 1000 ticks.
                                ScriptNode script = ScriptNode.buildFromQuest(this);
                                ScriptNode.current = script;
                                if (script != null) {
                                    GameProtocol.finishedList.clear();
                                    GameProtocol.gameSlot = -1;
                                    MainActivity.gameView.reset();
                                    GameView.waitStartTime = 0;
                                }
                                if (ScriptNode.current != null && isWandering()) {
                                    reset();
                                }
                            }
                        }
                    }
                    // When the queue drains, scheduleNextMove sets a new wander time if the old
                    // one has passed.
                    if (moveQueue.isEmpty()) {
                        scheduleNextMove();
                    }
                }

                // Planning happens only on a tick that found the queue empty, so a plan is never
                // built and executed on the same tick. The time must also be past nextMoveTime and
                // the NPC on screen.
                if (!shouldSchedule && visible && isValid2() && moveType == 1 && System.currentTimeMillis() - nextMoveTime > 0 && MapLayer.isOnScreen(this)) {
                    MapLayer map = GameProtocol.currentMap;
                    short startX = pixelX;
                    short startY = pixelY;
                    int steps = ParseUtil.randomInRange(1, 4);
                    byte facing = state;
                    // stepX and stepY are how many PathFinder sub-steps fit in one tile along each
                    // axis.
                    int stepX = Dimens.tileSize() / PathFinder.typeSecondWidth;
                    int stepY = Dimens.tileSize() / PathFinder.typeSecondHeight;
                    int offsetX = 0;
                    int tileSize = 0;
                    int x = startX;
                    int y = startY;
                    for (int i = 0; i < steps; i++) {
                        int dx = rowSteps[ParseUtil.randomBelow(rowSteps.length)];
                        int dy = rowSteps[ParseUtil.randomBelow(rowSteps.length)];
                        // A zero offset on both axes becomes a random left or right step with any
                        // vertical offset.
                        if (dx == 0 && dy == 0) {
                            dx = signSteps[ParseUtil.randomBelow(signSteps.length)];
                            dy = rowSteps[ParseUtil.randomBelow(rowSteps.length)];
                        }
                        // offsetX holds the sub-step count and tileSize the sub-step size in
                        // pixels. Diagonals use the height values and straight moves use the width
                        // values. If tileSize() were 32 and typeSecondWidth 8, a straight step
                        // would queue 4 moves of 8 pixels, one full tile.
                        if (dx != 0 && dy != 0) {
                            if (Math.abs(dx) == Math.abs(dy)) {
                                offsetX = stepY;
                                tileSize = PathFinder.typeSecondHeight;
                            }
                        } else {
                            offsetX = stepX;
                            tileSize = PathFinder.typeSecondWidth;
                        }
                        // The target is exactly one tile away in the chosen direction: sub-step
                        // size times count times the offset.
                        int maxX = (dx * tileSize) * offsetX + x;
                        int maxY = (dy * tileSize) * offsetX + y;
                        int checkX = maxX / Dimens.tileSize();
                        int checkY = maxY / Dimens.tileSize();
                        // Off-map targets, impassable cells and cells beyond moveRange from the
                        // anchor are skipped without advancing x and y. Later steps therefore
                        // start from the last accepted cell.
                        if (checkX < 0 || checkX >= map.mapColumns || checkY < 0 || checkY >= map.mapRows) {
                            continue;
                        }
                        if (!map.isPassable(checkX, checkY)) {
                            continue;
                        }
                        if (Math.abs(checkX - lastX) > moveRangeX || Math.abs(checkY - lastY) > moveRangeY) {
                            continue;
                        }
                        // A facing command is queued only when the horizontal direction changes.
                        // Purely vertical steps keep the current facing.
                        if (dx < 0 && facing != 1) {
                            moveQueue.addElement(Command.createHeadMove((byte) 1, id));
                            facing = 1;
                        }
                        if (dx > 0 && facing != 0) {
                            moveQueue.addElement(Command.createHeadMove((byte) 0, id));
                            facing = 0;
                        }
                        // x and y follow the planned position, so the next random step is checked
                        // from there.
                        for (int step = 0; step < offsetX; step++) {
                            moveQueue.addElement(Command.createMoveStep(id, (byte) (tileSize * dx), (byte) (tileSize * dy)));
                            x += tileSize * dx;
                            y += tileSize * dy;
                        }
                    }
                    // The time check above guarantees the deadline has passed, so this always sets
                    // a new one, even when every step was rejected.
                    scheduleNextMove();
                }
            }
        }
    }

    /**
     * Whether the NPC is currently visible.
     */
    public final boolean isVisible2() {
        // Bit 1 of stateFlags must be set before any filter is checked.
        if ((stateFlags & 1) == 0) {
            return false;
        }
        boolean pass = true;
        // Filters fold left to right, and a filter with value 0 is skipped. With all three skipped
        // the result stays true. A false first filter with a true OR second filter gives true.
        if (cond1Value > 0) {
            pass = matchesFilter(cond1Value, cond1Kind);
        }
        if (cond2Value > 0) {
            if (cond2Mode == 0) {
                pass = pass && matchesFilter(cond2Value, cond2Kind);
            } else {
                pass = pass || matchesFilter(cond2Value, cond2Kind);
            }
        }
        if (cond3Value > 0) {
            if (cond3Mode == 0) {
                pass = pass && matchesFilter(cond3Value, cond3Kind);
            } else {
                pass = pass || matchesFilter(cond3Value, cond3Kind);
            }
        }
        if (!pass) {
            return false;
        }
        if (!hasSchedule) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        // GameProtocol.deadlineTime replaces the clock whenever it is positive.
        calendar.setTimeInMillis(GameProtocol.deadlineTime > 0L ? GameProtocol.deadlineTime : System.currentTimeMillis());
        // Monday maps to bit 0, Sunday to bit 6
        int weekday = calendar.get(7) - 2;
        // Calendar field 7 is DAY_OF_WEEK, where Sunday is 1, so Sunday gives -1 and is moved to
        // bit 6.
        if ((1 << (weekday == -1 ? 6 : weekday) & weekMask) == 0) {
            return false;
        }
        // Fields 5, 2, 11 and 12 are DAY_OF_MONTH, MONTH, HOUR_OF_DAY and MINUTE. The 1-based
        // scheduleMonth is turned into the 0-based Calendar month, and seconds keep their current
        // value. With month and day 0, 18:30, 0 days and 2 hours, the NPC shows from 18:30 to
        // 20:30 on allowed weekdays.
        int targetDay = scheduleDay == 0 ? calendar.get(5) : scheduleDay;
        calendar.set(2, scheduleMonth == 0 ? calendar.get(2) : scheduleMonth - 1);
        calendar.set(5, targetDay);
        calendar.set(11, scheduleHour);
        calendar.set(12, scheduleMinute);
        long start = calendar.getTimeInMillis();
        // Both ends of the window are inclusive.
        long end = start + scheduleDays * 24L * 60L * 60L * 1000L;
        end += scheduleHours * 60L * 60L * 1000L;
        end += scheduleMinutes * 60000L;
        long now = GameProtocol.deadlineTime > 0L ? GameProtocol.deadlineTime : System.currentTimeMillis();
        return now >= start && now <= end;
    }

    /**
     * The sprite is created only when the NPC is visible and none exists yet. Move class 0 then
     * lets update run.
     */
    public final void updateVisibility() {
        visible = isVisible2();
        if (visible && view == null) {
            view = Sprite.fromItem(this);
            setMoveClass((byte) 0);
        }
    }

    public final boolean isHidden() {
        return (stateFlags & 32) != 0;
    }

    public final boolean isWandering() {
        return (stateFlags & 64) != 0;
    }

    public final boolean isAlerted() {
        return (stateFlags & 16) != 0;
    }

    /**
     * The template's array and vector are shared, not copied, so element changes made through
     * either NPC are seen by both.
     */
    public final void copyFrom(Npc template) {
        if (template != null) {
            cellIds = template.cellIds;
            occupants = template.occupants;
        }
    }

    /**
     * False when the NPC is not visible or bit 4 of stateFlags is set.
     */
    public final boolean canMove(boolean flag2) {
        if (!visible) {
            return false;
        }
        return !isPassable2();
    }

    /**
     * Bit 1 feeds isVisible2, so visibility is recomputed and the current state reapplied after
     * every change.
     */
    public final void setEnabled(boolean flag) {
        if (flag) {
            stateFlags |= 1;
        } else {
            stateFlags &= ~1;
        }
        updateVisibility();
        setState(state);
    }

    @Override
    public final String toString() {
        // The labels dirDefault and moveRange show mode and moveRangeX.
        return new StringBuffer().append("id=" + id).append(" name=" + name).append(" gx=" + gridX).append(" gy=" + gridY).append(" dir=" + state).append(" dirDefault=" + mode).append(" isVisible()=" + isVisible2()).append(" isPassable()=" + isPassable2()).append(" isValid()=" + isValid2()).append(" moveType=" + moveType).append(" moveRange=" + moveRangeX).toString();
    }
}
