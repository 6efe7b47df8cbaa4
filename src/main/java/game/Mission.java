/*
 * Keeps the client's mission state: a table of up to ten active Mission records and a packed
 * two-bit status for each mission id, both static and shared without locking. applyAction drives a
 * mission's life from a bit mask. It places a record from GameProtocol.getMarker in a free slot,
 * toggles and clears the status bits, removes completed missions and posts redraws to the game
 * view. updateProgress recounts item targets from the current unit's inventory, and isTargetMet,
 * canFinish and canAccept combine that progress with the status bits to decide completion.
 * readFrom fills a record from a binary stream, and formatProgress, targetText and getRewardLists
 * turn it into display text and reward lists.
 */
package game;

import com.zendarel.game.resources.MainActivity;

import java.io.DataInputStream;
import java.util.ArrayList;

public final class Mission
{
    /**
     * Two status bits per mission id, four ids per byte, so the 1000 bytes cover ids 0 to 3999;
     * isAccepted reads bit 0x1 and isSucceeded reads bit 0x2.
     */
    public static byte[] flags;
    /**
     * Active mission slots, where a null entry is free; applyAction fills the first free slot and
     * countActive counts the occupied ones.
     */
    public static final Mission[] missions;

    static
    {
        Mission.flags = new byte[1000];
        missions = new Mission[10];
    }

    private byte fixItemJob2;
    private byte fixItemJob3;
    private byte fixItemJob4;
    public int completeMapId;
    public int completeNpcId;
    public String desc;
    public String dialogNotStartNotReady;
    public String dialogNotStartReady;
    public String dialogStartFinish;
    public String dialogStartNotFinish;
    private int fixItemId1;
    private String fixItemName1;
    private byte fixItemCount1;
    private int fixItemId2;
    private String fixItemName2;
    private byte fixItemCount2;
    private int fixItemId3;
    private String fixItemName3;
    private byte fixItemCount3;
    private int fixItemId4;
    private String fixItemName4;
    private byte fixItemCount4;
    public boolean hidden;
    public short id;
    public int target3Id;
    public byte maxReqLevel;
    public byte minReqLevel;
    
    public String missionMapName;
    /**
     * progressCount1 and progressCount2 decide whether saveProgress stores positions or clears
     * them, and a first count of 1 or 2 chooses whether applyAction restores saved state on accept
     * or on completion.
     */
    private int progressCount1;
    private int progressCount2;
    private int progressCount3;
    private int progressCount4;
    private int reserve;
    private String reserveText;
    private String simpleDesc;
    private int selectItemId1;
    private String selectItemName1;
    private byte selectItemCount1;
    private byte selectItemJob1;
    private int selectItemId2;
    private String selectItemName2;
    private byte selectItemCount2;
    private byte selectItemJob2;
    private int selectItemId3;
    private String selectItemName3;
    private byte selectItemCount3;
    private byte selectItemJob3;
    private int selectItemId4;
    private String selectItemName4;
    private byte selectItemCount4;
    private byte selectItemJob4;
    /**
     * Bit mask read by hasReqMember and reqMemberText.
     */
    private byte reqMember;
    public String target1Name;
    public byte target1Now;
    public byte target2Count;
    public String target2Name;
    public String target3Name;
    /**
     * A target id chooses how progress is judged: 0 or less needs nothing, 1 to 3999 uses that
     * mission's succeeded bit, 4001 uses a character stat, and 10000 to 59999 is an item count
     * refreshed by updateProgress.
     */
    public int target1Id;
    public byte target1Count;
    public byte target2Now;
    
    /**
     * Absolute time in ms, on the clock shifted by GameProtocol.timeOffset, after which canAccept
     * fails while a limit is set; Long.MAX_VALUE means no limit.
     */
    public long timeLimitDeadline;
    public int missionMapId;
    private boolean missionEndFlag;
    private short missionEndMapId;
    private byte missionEndMapGx;
    private byte missionEndMapGy;
    private short missionEndBattleId;
    public int rewardExp;
    public int rewardPetExp;
    private short rewardMission;
    public short rewardMoney2;
    public short rewardMoney3;
    private short rewardContribute;
    public boolean repeatable;
    public byte targetMapGx;
    public byte targetMapGy;
    public int target2Id;
    public String title;
    private String targetMapName;
    public boolean visible;
    /**
     * 1 means timeLimitValue counts minutes and 2 means hours, as applyAction converts it into
     * timeLimitDeadline.
     */
    public byte timeLimitOp;
    public short timeLimitValue;
    private byte fixItemJob1;
    public boolean autoAccept;
    public byte target3Now;
    public byte target3Count;
    public boolean isReady;
    public byte missionMapGx;
    public byte missionMapGy;
    public byte prereqType1;
    public byte prereqType2;
    public byte prereqType3;
    public int prereqValue1;
    public int prereqValue2;
    public int prereqValue3;
    public byte prereqOp1;
    public byte prereqOp2;
    public byte prereqOp3;
    public short prereqParam1;
    public short prereqParam2;
    public short prereqParam3;
    public short rewardHonor;
    public short targetMapId;
    /**
     * Level that canAccept requires when its boolean argument is true.
     */
    public byte levelFactor;
    public boolean isNew;

    /**
     * Defaults that stay in place until readFrom overwrites them. reqMember -1 has every bit set,
     * so hasReqMember is true for every bit from 0 to 7, and the level range 0 to 127 spans every
     * non-negative byte.
     */
    public Mission() {
        title = "";
        desc = "";
        simpleDesc = "";
        fixItemJob1 = -1;
        reqMember = -1;
        fixItemJob2 = -1;
        fixItemJob3 = -1;
        fixItemJob4 = -1;
        selectItemJob1 = -1;
        selectItemJob2 = -1;
        selectItemJob3 = -1;
        selectItemJob4 = -1;
        reserve = 0;
        dialogNotStartNotReady = "";
        dialogNotStartReady = "";
        dialogStartNotFinish = "";
        dialogStartFinish = "";
        reserveText = "";
        repeatable = false;
        visible = true;
        hidden = false;
        autoAccept = false;
        timeLimitOp = 0;
        timeLimitValue = 0;
        // With no deadline, the expiry test in canAccept cannot pass.
        timeLimitDeadline = Long.MAX_VALUE;
        missionMapId = -1;
        missionMapName = "";
        missionMapGx = -1;
        missionMapGy = -1;
        targetMapId = -1;
        targetMapName = "";
        targetMapGx = -1;
        targetMapGy = -1;
        missionEndFlag = false;
        missionEndMapId = -1;
        missionEndMapGx = -1;
        missionEndMapGy = -1;
        missionEndBattleId = -1;
        completeMapId = -1;
        completeNpcId = -1;
        rewardHonor = 0;
        rewardContribute = 0;
        isReady = true;
        levelFactor = 1;
        minReqLevel = 0;
        maxReqLevel = 127;
        isNew = false;
        progressCount1 = 0;
        progressCount2 = 0;
        progressCount3 = 0;
        progressCount4 = 0;
    }

    /**
     * Runs the steps chosen by the mask in the order 0x1, 0x2, 0x4, 0x8 for mission id n. It
     * returns 0, or -3 when a needed record is missing, or -6 when accepting fails. Steps that ran
     * before a failing one stay applied. For example, mask 0x3 first clears bit 0x1 for n, then
     * accepts, and the XOR in finishMission sets the bit back to 1.
     */
    public static int applyAction(final byte skipTriggers, final int n) {
        if ((skipTriggers & 0x1) == 0x1) {
            clearAccepted(n);
        }
        boolean flag = false;
        // Accept step: the record returned by getMarker is stored as is in a free slot, so later
        // progress edits change that same record.
        if ((skipTriggers & 0x2) == 0x2) {
            flag = true;
            final Mission marker = GameProtocol.getMarker(n);
            if (marker == null) {
                return -3;
            }
            int n2;
            // A mission that is already active counts as a failure.
            if (findMission(marker.id) != null) {
                n2 = -1;
            }
            else if (countActive() < 10) {
                n2 = -6;
                int n3 = 0;
                while (true) {
                    if (n3 < Mission.missions.length) {
                        if (Mission.missions[n3] != null) {
                            ++n3;
                        }
                        else {
                            Mission.missions[n3] = marker;
                            // Progress starts again from zero for the new run.
                            marker.target1Now = 0;
                            marker.target2Now = 0;
                            marker.target3Now = 0;
                            // The deadline is measured on the clock shifted by
                            // GameProtocol.timeOffset. Op 1 with value 30 gives now plus 1,800,000
                            // ms, and op 2 with value 2 gives now plus 7,200,000 ms. Any other op,
                            // or a value of zero or less, removes the limit.
                            final long n4 = System.currentTimeMillis() + GameProtocol.timeOffset;
                            if (marker.timeLimitOp == 1 && marker.timeLimitValue > 0) {
                                marker.timeLimitDeadline = n4 + marker.timeLimitValue * 60000;
                            }
                            else if (marker.timeLimitOp == 2 && marker.timeLimitValue > 0) {
                                marker.timeLimitDeadline = n4 + marker.timeLimitValue * 3600000L;
                            }
                            else {
                                marker.timeLimitDeadline = Long.MAX_VALUE;
                            }
                            n2 = 0;
                            break;
                        }
                    }
                    else {
                        n2 = -6;
                        break;
                    }
                }
            }
            else {
                n2 = -2;
            }
            // Every failure code (-1, -2, -6) reaches the caller as -6.
            if (n2 < 0) {
                return -6;
            }
            // Only the accept step posts render 144 with argument 1; the flag then suppresses the
            // closing post with 0.
            MainActivity.gameView.postRender(144, 1);
            // Toggles bit 0x1 for n, then recounts item progress for every active mission.
            finishMission(n);
            marker.saveProgress();
            // On accept, saved state is restored only when both progress counts are positive and
            // the first equals 1; the value 2 triggers the restore on completion instead.
            if (marker.progressCount1 > 0 && marker.progressCount2 > 0 && marker.progressCount1 == 1) {
                GameProtocol.restoreSavedState();
            }
        }
        // Clears bit 0x2 for n and keeps bit 0x1.
        if ((skipTriggers & 0x4) == 0x4) {
            resetAccepted(n);
        }
        // Complete step: the mission must be active, otherwise -3 is returned after the earlier
        // steps have already run.
        if ((skipTriggers & 0x8) == 0x8) {
            final Mission mission = findMission(n);
            if (mission == null) {
                return -3;
            }
            // missionEndBattleId is published before removal, so the value is kept after the
            // record leaves the table.
            GameProtocol.selectedItem = mission.missionEndBattleId;
            // The mission named by rewardMission becomes the current panel when getMarker finds
            // it.
            final Mission marker2 = GameProtocol.getMarker(mission.rewardMission);
            if (marker2 != null) {
                GameProtocol.currentPanel = marker2;
            }
            // Any positive end battle or end map id turns vibration on.
            if (mission.missionEndBattleId > 0 || mission.missionEndMapId > 0) {
                GameProtocol.vibrateEnabled = true;
            }
            removeMission(mission);
            // XOR flips bit 0x2, so completing a mission that is already marked succeeded clears
            // the mark.
            toggleSucceeded(n);
            mission.saveProgress();
            if (mission.progressCount1 > 0 && mission.progressCount2 > 0 && mission.progressCount1 == 2) {
                GameProtocol.restoreSavedState();
            }
        }
        // Runs for every mask; mask 0 only refreshes units and posts render 144 with 0.
        ParseUtil.refreshUnits();
        if (!flag) {
            MainActivity.gameView.postRender(144, 0);
        }
        return 0;
    }

    /**
     * Builds one target's display line from its id range. 0 gives an empty string. 1 to 3999
     * labels the target as a mission, with a status text chosen by isSucceeded. 5000 to 9999 and
     * 10000 to 59999 show the name followed by now/count. 4001 shows event name 96 with the
     * character's stat 96, or 0 when there is no character. Any other id, such as 70000 with 3 and
     * 5, gives "--70000 3/5".
     */
    public static String formatProgress(final int n, final String str, final int n2, final int n3, final Character character) {
        String styledString;
        if (n == 0) {
            styledString = "";
        }
        else if (n > 0 && n <= 3999) {
            final String styledString2 = StringTable.getStyledString(2131363661, 0);
            final String styledString4 = StringTable.getStyledString(2131363652, 0);
            String styledString5;
            if (isSucceeded(n)) {
                styledString5 = StringTable.getStyledString(2131363661, 0);
            }
            else {
                styledString5 = StringTable.getStyledString(2131363663, 0);
            }
            styledString = styledString2 + styledString4 + ": " + str + " (" + styledString5 + ")";
        }
        else if (n > 4999 && n <= 9999) {
            final String styledString9 = StringTable.getStyledString(2131363681, 0);
            styledString = styledString9 + StringTable.getStyledString(2131363682, 0) + ": " + str + " " + n2 + "/" + n3;
        }
        else if (n > 9999 && n <= 59999) {
            styledString = StringTable.getStyledString(2131363684, 0) + ": " + str + " " + n2 + "/" + n3;
        }
        else if (n == 4001) {
            int stat2 = 0;
            if (character != null) {
                stat2 = character.getStat2((byte)96);
            }
            styledString = StringTable.getEventName(96) + ": " + stat2 + "/" + n3;
        }
        else {
            styledString = "--" + n + " " + n2 + "/" + n3;
        }
        return styledString;
    }

    /**
     * Returns the stored name of the reward item whose id equals n. The four fixed items are
     * checked before the four selectable ones, and the first match wins. A null mission or no
     * match gives an empty string.
     */
    public static String getItemText(final Mission mission, final int n) {
        String selectItemName1 = "";
        if (mission == null) {
            selectItemName1 = "";
        }
        else if (n == mission.fixItemId1) {
            selectItemName1 = mission.fixItemName1;
        }
        else if (n == mission.fixItemId2) {
            selectItemName1 = mission.fixItemName2;
        }
        else if (n == mission.fixItemId3) {
            selectItemName1 = mission.fixItemName3;
        }
        else if (n == mission.fixItemId4) {
            selectItemName1 = mission.fixItemName4;
        }
        else if (n == mission.selectItemId1) {
            selectItemName1 = mission.selectItemName1;
        }
        else if (n == mission.selectItemId2) {
            selectItemName1 = mission.selectItemName2;
        }
        else if (n == mission.selectItemId3) {
            selectItemName1 = mission.selectItemName3;
        }
        else if (n == mission.selectItemId4) {
            selectItemName1 = mission.selectItemName4;
        }
        return selectItemName1;
    }

    /**
     * Writes the two status bits for id n into the shared flags table.
     */
    private static void setFlagBits(final int n, final byte b) {
        setBitsIn(Mission.flags, n, b);
    }

    // Each id owns two bits; four ids share one byte.
    private static void setBitsIn(final byte[] array, final int n, final byte b) {
        // The byte index is n/4 and the bit offset is 2*(n mod 4). Id 13 lands in byte 3 at offset
        // 2, so mask ~0x0C clears bits 2 and 3 before the low two bits of b are ORed in. Ids
        // outside the array, negatives included, are ignored.
        final int n2 = n >> 2;
        final int n3 = (n & 0x3) << 1;
        if (n2 >= 0 && n2 < array.length) {
            final byte b2 = (byte)((byte)~(3 << n3) & array[n2]);
            array[n2] = (byte)(b2 | (b & 0x3) << n3);
        }
    }

    /**
     * Refreshes the now-counts of item targets (ids 10000 to 59999) in each non-null mission from
     * the inventory of GameProtocol.currentMap2. Other targets keep their values, and nothing
     * changes when there is no current unit or inventory.
     */
    public static void updateProgress(final Mission[] array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length; ++i) {
            if (array[i] != null) {
                final Mission mission = array[i];
                if (mission != null) {
                    final Unit currentMap2 = GameProtocol.currentMap2;
                    if (currentMap2 != null) {
                        final Inventory items = currentMap2.equipment;
                        if (items != null) {
                            if (mission.target1Id >= 10000 && mission.target1Id <= 59999) {
                                int countItemsById = items.countItemsById(mission.target1Id);
                                // Capped at 99 so the count fits the byte field; 150 items show as
                                // 99.
                                if (countItemsById > 99) {
                                    countItemsById = 99;
                                }
                                mission.target1Now = (byte)countItemsById;
                            }
                            if (mission.target2Id >= 10000 && mission.target2Id <= 59999) {
                                int countItemsById2 = items.countItemsById(mission.target2Id);
                                if (countItemsById2 > 99) {
                                    countItemsById2 = 99;
                                }
                                mission.target2Now = (byte)countItemsById2;
                            }
                            if (mission.target3Id >= 10000 && mission.target3Id <= 59999) {
                                int countItemsById3 = items.countItemsById(mission.target3Id);
                                if (countItemsById3 > 99) {
                                    countItemsById3 = 99;
                                }
                                mission.target3Now = (byte)countItemsById3;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Frees every slot holding id n, not just the first, and zeroes both status bits for n. It
     * returns false only when unit or either static table is null, and true even when no slot
     * matched.
     */
    public static final boolean removeMissionById(final Unit unit, final int n) {
        boolean b;
        if (unit == null) {
            b = false;
        }
        else if (Mission.missions == null) {
            b = false;
        }
        else if (Mission.flags == null) {
            b = false;
        }
        else {
            for (int i = 0; i < Mission.missions.length; ++i) {
                if (Mission.missions[i] != null && Mission.missions[i].id == n) {
                    Mission.missions[i] = null;
                }
            }
            setBitsIn(Mission.flags, n, (byte)0);
            b = true;
        }
        return b;
    }

    /**
     * Frees only the first slot whose id matches the given mission's id, which need not be the
     * same object, and reports whether one was found; the status bits are left untouched.
     */
    public static final boolean removeMission(final Mission mission) {
        boolean b = false;
        if (mission == null) {
            b = false;
        }
        else if (Mission.missions == null) {
            b = false;
        }
        else {
            for (int i = 0; i < Mission.missions.length; ++i) {
                if (Mission.missions[i] != null && Mission.missions[i].id == mission.id) {
                    Mission.missions[i] = null;
                    b = true;
                    break;
                }
            }
        }
        return b;
    }

    /**
     * Returns false for a null mission or character, once the deadline has passed while a limit is
     * set, or when b is true and the character's level is below levelFactor. Otherwise it defers
     * to canFinish, which looks the id up in the active table, so a mission that is not active
     * always gives false.
     */
    public static boolean canAccept(final Mission mission, final Character character, final boolean b) {
        boolean canFinish;
        if (mission == null) {
            canFinish = false;
        }
        else if (character == null) {
            canFinish = false;
        }
        else if (System.currentTimeMillis() + GameProtocol.timeOffset > mission.timeLimitDeadline && mission.timeLimitOp > 0 && mission.timeLimitValue > 0) {
            canFinish = false;
        }
        else if (b && character.level < mission.levelFactor) {
            canFinish = false;
        }
        else {
            canFinish = canFinish(mission.id);
        }
        return canFinish;
    }

    /**
     * True only when id n is active and all three targets pass isTargetMet against
     * GameProtocol.currentMap2; an unused target (id 0 or less) passes on its own.
     */
    public static boolean canFinish(final short n) {
        boolean b;
        final Mission mission = findMission(n);
        if (mission == null) {
            b = false;
        }
        else if (!mission.isTargetMet(1, GameProtocol.currentMap2)) {
            b = false;
        }
        else if (!mission.isTargetMet(2, GameProtocol.currentMap2)) {
            b = false;
        }
        else {
            b = mission.isTargetMet(3, GameProtocol.currentMap2);
        }
        return b;
    }

    /**
     * Counts occupied slots, from 0 to 10.
     */
    public static int countActive() {
        int n = 0;
        for (int i = 0; i < Mission.missions.length; ++i) {
            if (Mission.missions[i] != null) {
                ++n;
            }
        }
        return n;
    }

    /**
     * Reads bit 0x2. getFlags returns -1 for an id outside 0 to 3999, so such an id reads as both
     * succeeded and accepted.
     */
    public static boolean isSucceeded(final int n) {
        return (0x2 & getFlags(n)) == 0x2;
    }

    /**
     * Empties the active table and leaves the status bits unchanged.
     */
    public static void clearAll() {
        for (int i = 0; i < Mission.missions.length; ++i) {
            Mission.missions[i] = null;
        }
    }

    /**
     * Flips bit 0x2 for n and keeps bit 0x1.
     */
    public static void toggleSucceeded(final int n) {
        setFlagBits(n, (byte)(getFlags(n) ^ 0x2));
    }

    /**
     * Clears bit 0x2 for n and keeps bit 0x1.
     */
    public static void resetAccepted(final int n) {
        setFlagBits(n, (byte)(getFlags(n) & 0x1));
    }

    /**
     * When the first two progress counts are both positive, passes the id and all four counts to
     * GameProtocol.setViewport; otherwise clears the saved positions.
     */
    private void saveProgress() {
        if (this.progressCount1 > 0 && this.progressCount2 > 0) {
            GameProtocol.setViewport(this.id, this.progressCount1, this.progressCount2, this.progressCount3, this.progressCount4);
        }
        else {
            GameProtocol.resetSavedPositions();
        }
    }

    /**
     * Reads bit 0x1 of the id's status.
     */
    public static boolean isAccepted(final int n) {
        return (0x1 & getFlags(n)) == 0x1;
    }

    /**
     * Flips bit 0x1 rather than setting it, then recounts item progress for every active mission.
     */
    public static void finishMission(final int n) {
        setFlagBits(n, (byte)(getFlags(n) ^ 0x1));
        updateProgress(Mission.missions);
    }

    /**
     * Clears bit 0x1 for n and keeps bit 0x2.
     */
    public static void clearAccepted(final int n) {
        setFlagBits(n, (byte)(getFlags(n) & 0x2));
    }

    /**
     * Searches the ten slots in order and returns the first mission with id n, or null.
     */
    public static final Mission findMission(final int n) {
        Mission mission = null;
        for (int i = 0; i < Mission.missions.length; ++i) {
            if (Mission.missions[i] != null) {
                if (Mission.missions[i].id == n) {
                    mission = Mission.missions[i];
                    break;
                }
            }
        }
        return mission;
    }

    /**
     * Returns the two status bits for n as a value from 0 to 3, using the same index rule as
     * setBitsIn. If byte 3 holds 0x08, id 13 shifts it right by 2 and masks it to 2, meaning
     * succeeded but not accepted. An id outside the table gives -1.
     */
    public static byte getFlags(final int n) {
        final int n2 = n >> 2;
        final int n3 = (n & 0x3) << 1;
        byte b;
        if (n2 >= 0 && n2 < Mission.flags.length) {
            b = (byte)(3 & Mission.flags[n2] >> n3);
        }
        else {
            b = -1;
        }
        return b;
    }

    /**
     * Lists the set bits 1 to 4 of reqMember, separated by " / "; bit 0 and higher bits are
     * ignored. reqMember 0x0A gives "1 / 3", and the default -1 gives "1 / 2 / 3 / 4".
     */
    public final String reqMemberText() {
        final StringBuffer sb = new StringBuffer();
        for (int i = 1; i <= 4; ++i) {
            if ((this.reqMember & 1 << i) != 0x0) {
                if (sb.length() > 0) {
                    sb.append(" / ");
                }
                sb.append(i);
            }
        }
        return sb.toString();
    }

    /**
     * Formats target 1, 2 or 3 using the current unit; any other index gives an empty string.
     */
    public final String targetText(final int n) {
        String formatProgress = "";
        if (n == 1) {
            formatProgress = formatProgress(this.target1Id, this.target1Name, this.target1Now, this.target1Count, GameProtocol.currentMap2);
        }
        else if (n == 2) {
            formatProgress = formatProgress(this.target2Id, this.target2Name, this.target2Now, this.target2Count, GameProtocol.currentMap2);
        }
        else if (n == 3) {
            formatProgress = formatProgress(this.target3Id, this.target3Name, this.target3Now, this.target3Count, GameProtocol.currentMap2);
        }
        return formatProgress;
    }

    /**
     * Fills the record in a fixed field order that must match the writer exactly, with every
     * string in readUTF form. Any exception, end of stream included, is swallowed. Fields read
     * before the failure keep their new values, and the rest keep what they had.
     */
    public final void readFrom(final DataInputStream dataInputStream, final boolean b) {
        try {
            this.id = dataInputStream.readShort();
            this.title = dataInputStream.readUTF();
            this.desc = dataInputStream.readUTF();
            this.simpleDesc = dataInputStream.readUTF();
            this.minReqLevel = dataInputStream.readByte();
            this.maxReqLevel = dataInputStream.readByte();
            this.reqMember = dataInputStream.readByte();
            this.prereqType1 = dataInputStream.readByte();
            this.prereqOp1 = dataInputStream.readByte();
            this.prereqValue1 = dataInputStream.readInt();
            this.prereqParam1 = dataInputStream.readShort();
            this.prereqType2 = dataInputStream.readByte();
            this.prereqOp2 = dataInputStream.readByte();
            this.prereqValue2 = dataInputStream.readInt();
            this.prereqParam2 = dataInputStream.readShort();
            this.prereqType3 = dataInputStream.readByte();
            this.prereqOp3 = dataInputStream.readByte();
            this.prereqValue3 = dataInputStream.readInt();
            this.prereqParam3 = dataInputStream.readShort();
            this.target1Id = dataInputStream.readInt();
            this.target1Name = dataInputStream.readUTF();
            this.target1Count = dataInputStream.readByte();
            this.target1Now = dataInputStream.readByte();
            this.target2Id = dataInputStream.readInt();
            this.target2Name = dataInputStream.readUTF();
            this.target2Count = dataInputStream.readByte();
            this.target2Now = dataInputStream.readByte();
            this.target3Id = dataInputStream.readInt();
            this.target3Name = dataInputStream.readUTF();
            this.target3Count = dataInputStream.readByte();
            this.target3Now = dataInputStream.readByte();
            this.timeLimitOp = dataInputStream.readByte();
            this.timeLimitValue = dataInputStream.readShort();
            this.timeLimitDeadline = dataInputStream.readLong();
            this.fixItemId1 = dataInputStream.readInt();
            this.fixItemName1 = dataInputStream.readUTF();
            this.fixItemCount1 = dataInputStream.readByte();
            this.fixItemJob1 = dataInputStream.readByte();
            this.fixItemId2 = dataInputStream.readInt();
            this.fixItemName2 = dataInputStream.readUTF();
            this.fixItemCount2 = dataInputStream.readByte();
            this.fixItemJob2 = dataInputStream.readByte();
            this.fixItemId3 = dataInputStream.readInt();
            this.fixItemName3 = dataInputStream.readUTF();
            this.fixItemCount3 = dataInputStream.readByte();
            this.fixItemJob3 = dataInputStream.readByte();
            this.fixItemId4 = dataInputStream.readInt();
            this.fixItemName4 = dataInputStream.readUTF();
            this.fixItemCount4 = dataInputStream.readByte();
            this.fixItemJob4 = dataInputStream.readByte();
            this.selectItemId1 = dataInputStream.readInt();
            this.selectItemName1 = dataInputStream.readUTF();
            this.selectItemCount1 = dataInputStream.readByte();
            this.selectItemJob1 = dataInputStream.readByte();
            this.selectItemId2 = dataInputStream.readInt();
            this.selectItemName2 = dataInputStream.readUTF();
            this.selectItemCount2 = dataInputStream.readByte();
            this.selectItemJob2 = dataInputStream.readByte();
            this.selectItemId3 = dataInputStream.readInt();
            this.selectItemName3 = dataInputStream.readUTF();
            this.selectItemCount3 = dataInputStream.readByte();
            this.selectItemJob3 = dataInputStream.readByte();
            this.selectItemId4 = dataInputStream.readInt();
            this.selectItemName4 = dataInputStream.readUTF();
            this.selectItemCount4 = dataInputStream.readByte();
            this.selectItemJob4 = dataInputStream.readByte();
            this.rewardExp = dataInputStream.readShort();
            // Treats the reward as unsigned 16 bits, so a stored 0xFFFF reads as -1 and becomes
            // 65535; the other short fields stay signed.
            this.rewardExp &= 0xFFFF;
            this.rewardPetExp = dataInputStream.readShort();
            this.rewardMission = dataInputStream.readShort();
            this.rewardMoney2 = dataInputStream.readShort();
            this.rewardMoney3 = dataInputStream.readShort();
            this.dialogNotStartNotReady = dataInputStream.readUTF();
            this.dialogNotStartReady = dataInputStream.readUTF();
            this.dialogStartNotFinish = dataInputStream.readUTF();
            this.dialogStartFinish = dataInputStream.readUTF();
            this.repeatable = dataInputStream.readBoolean();
            this.visible = dataInputStream.readBoolean();
            this.autoAccept = dataInputStream.readBoolean();
            this.hidden = dataInputStream.readBoolean();
            this.missionMapId = dataInputStream.readInt();
            this.missionMapName = dataInputStream.readUTF();
            this.missionMapGx = dataInputStream.readByte();
            this.missionMapGy = dataInputStream.readByte();
            this.targetMapId = dataInputStream.readShort();
            this.targetMapName = dataInputStream.readUTF();
            this.targetMapGx = dataInputStream.readByte();
            this.targetMapGy = dataInputStream.readByte();
            this.missionEndFlag = dataInputStream.readBoolean();
            this.missionEndMapId = dataInputStream.readShort();
            this.missionEndMapGx = dataInputStream.readByte();
            this.missionEndMapGy = dataInputStream.readByte();
            this.missionEndBattleId = dataInputStream.readShort();
            this.rewardHonor = dataInputStream.readShort();
            this.rewardContribute = dataInputStream.readShort();
            this.completeMapId = dataInputStream.readInt();
            this.completeNpcId = dataInputStream.readInt();
            // Any non-zero byte counts as ready.
            this.isReady = (dataInputStream.readByte() != 0);
            this.levelFactor = dataInputStream.readByte();
            this.isNew = dataInputStream.readBoolean();
            this.progressCount1 = dataInputStream.readInt();
            this.progressCount2 = dataInputStream.readInt();
            this.progressCount3 = dataInputStream.readInt();
            this.progressCount4 = dataInputStream.readInt();
        }
        catch (Exception ex) {}
    }

    /**
     * Judges target i (1 to 3) by its id. An id of 0 or less is met. An id from 1 to 3999 is met
     * when that mission's succeeded bit is set. 4001 compares the character's stat 96 with the
     * count. Any other id compares the stored now-count, so now 4 against count 5 is not met. An
     * index outside 1 to 3, or a null character, is never met.
     */
    public final boolean isTargetMet(final int i, final Character character) {
        boolean b;
        if (i <= 0 || i >= 4) {
            b = false;
        }
        else if (character == null) {
            b = false;
        }
        else {
            final int n = (i == 1) ? this.target1Id : ((i == 2) ? this.target2Id : this.target3Id);
            final byte b2 = (i == 1) ? this.target1Now : ((i == 2) ? this.target2Now : this.target3Now);
            final byte b3 = (i == 1) ? this.target1Count : ((i == 2) ? this.target2Count : this.target3Count);
            if (n <= 0) {
                b = true;
            }
            else if (n > 0 && n <= 3999) {
                b = isSucceeded(n);
            }
            else {
                int stat2;
                if (n == 4001) {
                    stat2 = character.getStat2((byte)96);
                }
                else {
                    stat2 = b2;
                }
                b = (stat2 >= b3);
            }
        }
        return b;
    }

    /**
     * Returns two lists of {id, count} pairs: fixed rewards first, then selectable ones. An entry
     * is listed only when its id and count are positive and ParseUtil.isBitSet passes for the
     * character's flags and the entry's job. A null character gives two empty lists.
     */
    public final ArrayList[] getRewardLists(final Character character) {
        final ArrayList<int[]> list = new ArrayList<int[]>();
        final ArrayList<int[]> list2 = new ArrayList<int[]>();
        ArrayList[] array;
        if (character == null) {
            array = new ArrayList[] { list, list2 };
        }
        else {
            if (this.fixItemId1 > 0 && this.fixItemCount1 > 0 && ParseUtil.isBitSet(character.flags, this.fixItemJob1)) {
                list.add(new int[] { this.fixItemId1, this.fixItemCount1 });
            }
            if (this.fixItemId2 > 0 && this.fixItemCount2 > 0 && ParseUtil.isBitSet(character.flags, this.fixItemJob2)) {
                list.add(new int[] { this.fixItemId2, this.fixItemCount2 });
            }
            if (this.fixItemId3 > 0 && this.fixItemCount3 > 0 && ParseUtil.isBitSet(character.flags, this.fixItemJob3)) {
                list.add(new int[] { this.fixItemId3, this.fixItemCount3 });
            }
            if (this.fixItemId4 > 0 && this.fixItemCount4 > 0 && ParseUtil.isBitSet(character.flags, this.fixItemJob4)) {
                list.add(new int[] { this.fixItemId4, this.fixItemCount4 });
            }
            if (this.selectItemId1 > 0 && this.selectItemCount1 > 0 && ParseUtil.isBitSet(character.flags, this.selectItemJob1)) {
                list2.add(new int[] { this.selectItemId1, this.selectItemCount1 });
            }
            if (this.selectItemId2 > 0 && this.selectItemCount2 > 0 && ParseUtil.isBitSet(character.flags, this.selectItemJob2)) {
                list2.add(new int[] { this.selectItemId2, this.selectItemCount2 });
            }
            if (this.selectItemId3 > 0 && this.selectItemCount3 > 0 && ParseUtil.isBitSet(character.flags, this.selectItemJob3)) {
                list2.add(new int[] { this.selectItemId3, this.selectItemCount3 });
            }
            if (this.selectItemId4 > 0 && this.selectItemCount4 > 0 && ParseUtil.isBitSet(character.flags, this.selectItemJob4)) {
                list2.add(new int[] { this.selectItemId4, this.selectItemCount4 });
            }
            array = new ArrayList[] { list, list2 };
        }
        return array;
    }

    /**
     * Both the complete map id and the NPC id must be positive; their default of -1 fails.
     */
    public final boolean hasCompleteMap() {
        return this.completeMapId > 0 && this.completeNpcId > 0;
    }

    /**
     * Tests bit n of reqMember; the byte is sign-extended, so a negative reqMember also has bits 8
     * to 31 set.
     */
    public final boolean hasReqMember(final int n) {
        return (this.reqMember & 1 << n) != 0x0;
    }

    /**
     * Debug dump separated by <br/>: header and prerequisites, then targets and time limit,
     * rewards, reward items, dialogs and map positions, with reqMember shown through
     * reqMemberText.
     */
    @Override
    public final String toString() {
        return new StringBuffer().append("id = " + this.id + " ").append("title = " + this.title + " ").append("desc = " + this.desc + " ").append("simpleDesc = " + this.simpleDesc + " ").append("minReqLevel = " + this.minReqLevel + " ").append("maxReqLevel = " + this.maxReqLevel + " ").append("reqMember = " + this.reqMemberText() + " ").append("prereqType1 = " + this.prereqType1 + " ").append("prereqOp1 = " + this.prereqOp1 + " ").append("prereqValue1 = " + this.prereqParam1 + " ").append("prereqType2 = " + this.prereqType2 + " ").append("prereqOp2 = " + this.prereqOp2 + " ").append("prereqValue2 = " + this.prereqParam2 + " ").append("prereqType3 = " + this.prereqType3 + " ").append("prereqOp3 = " + this.prereqOp3 + " ").append("prereqValue3 = " + this.prereqParam3 + " ").append("<br/>target:<br/>").append(new StringBuffer().append("id = " + this.id + " ").append("title = " + this.title + " ").append("target1: ").append("id=" + this.target1Id + " ").append("name=" + this.target1Name + " ").append("count=" + this.target1Count + " ").append("now=" + this.target1Now + " ").append("target2: ").append("id=" + this.target2Id + " ").append("name=" + this.target2Name + " ").append("count=" + this.target2Count + " ").append("now=" + this.target2Now + " ").append("target3: ").append("id=" + this.target3Id + " ").append("name=" + this.target3Name + " ").append("count=" + this.target3Count + " ").append("now=" + this.target3Now + " ").append("timeLimitOp = " + this.timeLimitOp + " ").append("timeLimitValue = " + this.timeLimitValue + " ").toString()).append("<br/>").append("rewardExp = " + this.rewardExp + " ").append("rewardPetExp = " + this.rewardPetExp + " ").append("reserve = " + this.reserve + " ").append("rewardMission = " + this.rewardMission + " ").append("rewardMoney2 = " + this.rewardMoney2 + " ").append("rewardMoney3 = " + this.rewardMoney3 + " ")
            .append("rewardItem:<br/>").append(new StringBuffer().append("fix reward item:<br/>").append("1:id=" + this.fixItemId1 + " ").append("count=" + this.fixItemCount1 + " ").append("reqJob=" + this.fixItemJob1 + " ")
                .append("2:id=" + this.fixItemId2 + " ").append("count=" + this.fixItemCount2 + " ").append("reqJob=" + this.fixItemJob2 + " ")
                .append("3:id=" + this.fixItemId3 + " ").append("count=" + this.fixItemCount3 + " ").append("reqJob=" + this.fixItemJob3 + " ")
                .append("4:id=" + this.fixItemId4 + " ").append("count=" + this.fixItemCount4 + " ").append("reqJob=" + this.fixItemJob4 + "<br/>")
                .append("select reward item:<br/>").append("1:id=" + this.selectItemId1 + " ").append("count=" + this.selectItemCount1 + " ").append("reqJob=" + this.selectItemJob1 + " ")
                .append("2:id=" + this.selectItemId2 + " ").append("count=" + this.selectItemCount2 + " ").append("reqJob=" + this.selectItemJob2 + " ")
                .append("3:id=" + this.selectItemId3 + " ").append("count=" + this.selectItemCount3 + " ").append("reqJob=" + this.selectItemJob3 + " ")
                .append("4:id=" + this.selectItemId4 + " ").append("count=" + this.selectItemCount4 + " ").append("reqJob=" + this.selectItemJob4 + " ").toString()).append("<br/>")
            .append("dialogNotStartNotReady = " + this.dialogNotStartNotReady + " ").append("dialogNotStartReady = " + this.dialogNotStartReady + " ")
            .append("dialogStartNotFinish = " + this.dialogStartNotFinish + " ").append("dialogStartFinish = " + this.dialogStartFinish + " ")
            .append("missionMapID = " + this.missionMapId + " ").append("missionMapName = " + this.missionMapName + " ")
            .append("missionMapGx = " + this.missionMapGx + " ").append("missionMapGy = " + this.missionMapGy + " ")
            .append("targetMapID = " + this.targetMapId + " ").append("targetMapName = " + this.targetMapName + " ")
            .append("targetMapGx = " + this.targetMapGx + " ").append("targetMapGy = " + this.targetMapGy + " ")
            .append("missionEndMapID = " + this.missionEndMapId + " ").append("missionEndMapGx = " + this.missionEndMapGx + " ").append("missionEndMapGy = " + this.missionEndMapGy + " ")
            .append("missionEndBattleID = " + this.missionEndBattleId + " ").append("rewardHonor = " + this.rewardHonor + " ").append("rewardContribute = " + this.rewardContribute + " ")
            .append("completeMapID = " + this.completeMapId + " ").append("completeNpcID = " + this.completeNpcId + " ").toString();
    }
}
