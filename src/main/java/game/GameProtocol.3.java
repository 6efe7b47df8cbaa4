package game;

import android.os.Message;

import callback.Downloader;
import com.zendarel.game.resources.MainActivity;
import app.data.model.BuildingInfo;
import app.data.model.Notice;
import app.data.model.TaskEntry;
import app.data.model.UpgradeCost;
import game.core.Sprite;
import map.MapLayer;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import view.PanelBuilder;

/** Main protocol class. */
public final class GameProtocol {
    private static BackgroundFetcher checksum;
    private static int busyState;
    public static int currentIndex;
    public static int currentStage;
    public static GameSession currentMap2;
    public static final Hashtable cacheMap2;
    private static int[] intData;
    private static byte[] byteData;
    private static short[][] shortGrid;
    private static byte[][] byteGrid;
    private static HashMap cacheMap;
    private static Hashtable cacheTable;
    public static boolean dialogOpen;
    public static final List itemList2;
    public static int mapId2;
    public static short protocolVersion;
    public static MapLayer currentMap;
    public static final BitmapCache imageCache;
    public static long lastAttackTime;
    public static int playerId;
    public static int dialogId;
    public static String asNumber;
    public static String fileName;
    public static String baseUrl;
    public static String imsi;
    public static boolean mapChanged;
    public static int lastSelectedId;
    public static byte statusCode;
    private static String checksumKey;
    public static final Vector eventList;
    public static boolean hasFailure;
    public static String[][] labelTable;
    
public static boolean isBusy() {
        return GameProtocol.busyState != 0;
    }
    
public static List getStatusItems() {
        final List list = new ArrayList();
        if (GameProtocol.currentMap2 != null) {
            final GameSession currentMap2 = GameProtocol.currentMap2;
            if (currentMap2.poisonStacks >= 5) {
                list.add(new Notice(2, currentMap2.poisonStacks, 0, 0, null));
            }
            if (currentMap2.spellStacks > 0) {
                list.add(new Notice(1, currentMap2.spellStacks, 0, 0, null));
            }
            final Inventory inventory = currentMap2.inventory;
            if (inventory != null && GameProtocol.currentMap2.mainUnit == null) {
                for (int n = 20; n <= inventory.lastIndex; n++) {
                    final CellData cellData = inventory.items[n];
                    if (cellData != null && cellData.isGem()) {
                        list.add(new Notice(8, 0, 0, 0, null));
                        break;
                    }
                }
            }
            for (int i = 0; i < Mission.missions.length; i++) {
                final Mission mission = Mission.missions[i];
                if (mission != null) {
                    final Notice notice = new Notice(3, 0, 0, 0, mission.name);
                    notice.data = mission;
                    list.add(notice);
                }
            }
            final Enumeration elements = GameProtocol.cacheMap2.elements();
            while (elements.hasMoreElements()) {
                final Unit unit = (Unit)elements.nextElement();
                if (unit != null && unit instanceof Npc) {
                    final Npc npc = (Npc)unit;
                    if (npc.isVisible2() && npc.getCellStatus() == 0) {
                        list.add(new Notice(4, npc.gridX, npc.gridY, 0, npc.name));
                    }
                }
            }
        }
        return list;
    }
    
public static byte[] getChecksum() {
        return GameProtocol.checksum.poll();
    }
    
public static void downloadApk() {
        final Stage12Callback callback = new Stage12Callback();
        String str = "mx_" + (0xFFFF & GameView.remoteVersion >> 16) + "_" + (0xFFFF & GameView.remoteVersion);
        final String p = String.valueOf(str) + "_" + GameConfig.serverTag + ".apk";
        str = "/mnt/sdcard/.com.example.mx/client.apk";
        Downloader.download(callback, String.valueOf(GameView.apkDirectory) + "/" + p, str, false);
    }
    
public static void downloadZip() {
        final Stage4Callback callback = new Stage4Callback();
        final String p2 = String.valueOf(GameView.fromLevel) + ".zip";
        Downloader.download(callback, String.valueOf(GameView.pendingApkName) + "/" + p2, "/mnt/sdcard/" + ".com.example.mx/" + "/" + p2, true);
    }
    
private static void clearCaches() {
        synchronized (BitmapCache.EMPTY) {
            GameProtocol.imageCache.trim();
        }
        GameProtocol.cacheMap2.clear();
        GameProtocol.cacheMap.clear();
        GameProtocol.intData = null;
        GameProtocol.shortGrid = null;
        GameProtocol.byteGrid = null;
        GameProtocol.cacheTable.clear();
    }
    
private static void addExtraItems() {
        if (GameProtocol.currentMap == null) {
            return;
        }
        Npc[] buildings = GameProtocol.currentMap.buildings;
        if (buildings == null) {
            return;
        }
        if (currentMap2.inventory == null) {
            return;
        }
        final Vector vector = new Vector();
        for (int i = 0; i < buildings.length; ++i) {
            final Npc npc = buildings[i];
            if (npc != null && npc.id > 0 && npc.id <= 4) {
                vector.addElement(npc);
            }
        }
        if (vector.size() <= 0) {
            return;
        }
        final Vector<Npc> vector2 = new Vector<Npc>();
        short n = 20;
        short n2 = 0;
        while (n <= 94) {
            final CellData slot = GameProtocol.currentMap2.inventory.getSlot(n);
            if (slot != null) {
                if (slot.isGem()) {
                    final Npc npc2 = (Npc)vector.elementAt(ParseUtil.randomInRange(0, vector.size() - 1));
                    if (npc2 != null) {
                        // gem markers get ids counting up from -99, placed beside a random building
                        if (GameProtocol.currentMap.getBuilding(-99 + n2) == null) {
                            final Npc npc3 = new Npc();
                            npc3.type = 1;
                            npc3.id = -99 + n2;
                            npc3.gridX = npc2.gridX;
                            npc3.gridY = npc2.gridY;
                            npc3.icon = -1;
                            npc3.direction = 1;
                            npc3.animState = 5;
                            npc3.nextAnimState = 5;
                            npc3.sprite = Sprite.createDefault(slot.iconId, false);
                            npc3.refresh();
                            vector2.addElement(npc3);
                            registerUnit(npc3);
                        }
                        ++n2;
                    }
                }
            }
            ++n;
        }
        final Npc[] buildings2 = new Npc[buildings.length + vector2.size()];
        for (int j = 0; j < buildings.length; ++j) {
            buildings2[j] = buildings[j];
        }
        for (int k = 0; k < vector2.size(); ++k) {
            final Npc element;
            if ((element = vector2.elementAt(k)) != null) {
                buildings2[buildings.length + k] = element;
            }
        }
        GameProtocol.currentMap.buildings = buildings2;
    }
    
public static byte checkSessionState(final GameSession Id, final byte b) {
        if (Id == null) {
            return -4;
        }
        final Skill skillOrItem = Id.getSkillOrItem(b);
        if (skillOrItem == null) {
            return -1;
        }
        if (Id.isInBattle()) {
            if (!skillOrItem.hasWeaponType(Id.getLevelPrimary())) {
                return -2;
            }
        }
        if (Id.mp < skillOrItem.useMP) {
            return -3;
        }
        return 0;
    }
    
public static int applyEffectToUnits(final Unit unit, final int n, final int n2) {
        if (unit == null) {
            return -3;
        }
        if (Mission.missions == null) {
            return -3;
        }
        int n4 = 0;
        for (int i = 0; i < Mission.missions.length; ++i) {
            final Mission mission = Mission.missions[i];
            if (mission != null) {
                boolean matched = false;
                if (mission.target1Id == n) {
                    int n6 = mission.target1Now + n2;
                    if (n6 > 99) {
                        n6 = 99;
                    }
                    mission.target1Now = (byte)n6;
                    if (n2 > 0) {
                        final String formatRomanLevel = ParseUtil.formatRomanLevel(mission.target1Id);
                        if (!ParseUtil.isInRange9999(mission.target1Id)) {
                            GameView.appendMessage(StringTable.getString(2131362803), (formatRomanLevel + mission.target1Name) + "(" + mission.target1Now + "/" + mission.target1Count + ")", (byte)(-1));
                        }
                    }
                    matched = true;
                }
                if (mission.target2Id == n) {
                    int n7 = mission.target2Now + n2;
                    if (n7 > 99) {
                        n7 = 99;
                    }
                    mission.target2Now = (byte)n7;
                    if (n2 > 0) {
                        final String formatRomanLevel2 = ParseUtil.formatRomanLevel(mission.target2Id);
                        if (!ParseUtil.isInRange9999(mission.target2Id)) {
                            GameView.appendMessage(StringTable.getString(2131362803), (formatRomanLevel2 + mission.target2Name) + "(" + mission.target2Now + "/" + mission.target2Count + ")", (byte)(-1));
                        }
                    }
                    matched = true;
                }
                if (mission.target3Id == n) {
                    int n8 = mission.target3Now + n2;
                    if (n8 > 99) {
                        n8 = 99;
                    }
                    mission.target3Now = (byte)n8;
                    if (n2 > 0) {
                        final String formatRomanLevel3 = ParseUtil.formatRomanLevel(mission.target3Id);
                        if (!ParseUtil.isInRange9999(mission.target3Id)) {
                            GameView.appendMessage(StringTable.getString(2131362803), (formatRomanLevel3 + mission.target3Name) + "(" + mission.target3Now + "/" + mission.target3Count + ")", (byte)(-1));
                        }
                    }
                    matched = true;
                }
                if (matched) {
                    n4 += 1;
                }
            }
        }
        if (n4 > 0) {
            ParseUtil.refreshUnits();
            MainActivity.gameView.postRender(144, -1);
        }
        return n4;
    }
    
public static int placeUnit(final Unit unit, final Skill skill, final boolean b) {
        if (skill == null) {
            return -3;
        }
        if (unit == null) {
            return -3;
        }
        Skill[] array;
        if (unit.isBoss()) {
            array = Unit.bossSlots;
        }
        else {
            array = Unit.reserveSlots;
        }
        if (array == null) {
            return -3;
        }
        final int slot = Unit.findSlot(unit, skill.id, b);
        if (slot >= 0) {
            array[slot] = skill.copy();
        }
        return 0;
    }
    
public static int appendChecksum(final String s, final String key) {
        GameProtocol.checksumKey = key;
        if (key == null) {
            return -3;
        }
        GameProtocol.checksum.enqueue(s + key);
        return 0;
    }
    
public static int parseItemList(final Vector vector, final byte[] buf) {
        int n = -1;
        final ByteArrayInputStream in = new ByteArrayInputStream(buf);
        final DataInputStream in2 = new DataInputStream(in);
        try {
            in2.readByte();
            final short n2 = in2.readShort();
            n = n2;
            if (n2 < 0) {
                ParseUtil.assertMessage = in2.readUTF();
                n = n2;
            }
            else {
                ParseUtil.ratioPercent = in2.readByte();
                final byte b = in2.readByte();
                for (int i = 0; i < b; ++i) {
                    final CellData entry = readEntry(in2);
                    if (entry != null) {
                        entry.listingType = in2.readByte();
                        entry.listingId = in2.readInt();
                        entry.listingText = in2.readUTF();
                        entry.listingCount = (short)in2.readByte();
                        entry.listingValue1 = in2.readInt();
                        entry.listingValue2 = in2.readInt();
                        entry.listingValue3 = in2.readInt();
                        vector.addElement(entry);
                    }
                }
                n = n2;
            }
        }
        catch (Exception ex) {
            n = -1;
        }
        return n;
    }
    
public static int parseRecordTable(final byte[] buf) {
        final ByteArrayInputStream in = new ByteArrayInputStream(buf);
        final DataInputStream in2 = new DataInputStream(in);
        int n = 0;
        int n2;
        try {
            in2.readByte();
            n2 = in2.readShort();
            if (n2 < 0) {
                ParseUtil.assertMessage = in2.readUTF();
            }
            else {
                GameProtocol.labelTable = new String[in2.readByte()][3];
                for (int n3 = 0; n3 < GameProtocol.labelTable.length; ++n3) {
                    GameProtocol.labelTable[n3] = new String[] { String.valueOf(in2.readByte()), in2.readUTF(), String.valueOf(in2.readInt()) };
                }
                n2 = 0;
            }
        }
        catch (Exception ex) {
            n2 = n;
        }
        return n2;
    }
    
public static int parseNotice(final byte[] b, final BuildingInfo buildingInfo, final StringBuffer sb) {
        if (b == null || buildingInfo == null) {
            return -3;
        }
        final ByteArrayInputStream in = new ByteArrayInputStream(b);
        final DataInputStream input = new DataInputStream(in);
        try {
            input.readByte();
            final short short1 = input.readShort();
            if (short1 < 0) {
                sb.append(input.readUTF());
                return short1;
            }
            switch (input.readByte()) {
                case 1: {
                    readPlayerData(input, buildingInfo);
                    break;
                }
                case 2: {
                    readSectionLists(input, buildingInfo);
                    break;
                }
            }
            return 0;
        }
        catch (Exception ex) {
            return -5;
        }
    }
    
public static int parseUnitList(final byte[] buf, final StringBuffer sb) {
        final ByteArrayInputStream in = new ByteArrayInputStream(buf);
        final DataInputStream in2 = new DataInputStream(in);
        int n = 10;
        try {
            in2.readByte();
            final short n2 = in2.readShort();
            if (n2 < 0) {
                sb.append(in2.readUTF());
                n = 10;
            }
            else {
                final Vector vector = new Vector<SkillRequirement>();
                for (int i = 0; i < n2; ++i) {
                    final CellData entry = readEntry(in2);
                    final SkillRequirement skillRequirement = new SkillRequirement();
                    skillRequirement.setItem(entry);
                    skillRequirement.itemRef = skillRequirement.itemSource;
                    skillRequirement.uid = in2.readInt();
                    skillRequirement.cType = (byte)in2.readByte();
                    skillRequirement.reqItem1 = in2.readInt();
                    skillRequirement.reqItemName1 = in2.readUTF();
                    skillRequirement.reqCount1 = (byte)in2.readByte();
                    skillRequirement.reqItem2 = in2.readInt();
                    skillRequirement.reqItemName2 = in2.readUTF();
                    skillRequirement.reqCount2 = (byte)in2.readByte();
                    skillRequirement.reqItem3 = in2.readInt();
                    skillRequirement.reqItemName3 = in2.readUTF();
                    skillRequirement.reqCount3 = (byte)in2.readByte();
                    skillRequirement.reqItem4 = in2.readInt();
                    skillRequirement.reqItemName4 = in2.readUTF();
                    skillRequirement.reqCount4 = (byte)in2.readByte();
                    skillRequirement.reqJob = (byte)in2.readByte();
                    skillRequirement.reqLevel = (byte)in2.readByte();
                    skillRequirement.reqProficiency = in2.readShort();
                    skillRequirement.viewOrder = (byte)in2.readByte();
                    vector.addElement(skillRequirement);
                }
                GameProtocol.eventList.clear();
                GameProtocol.eventList.addAll(vector);
                n = 0;
            }
        }
        catch (Exception ex) {}
        return n;
    }
    
public static int parseRecordList(final byte[] array, final List list) {
        int cType = -1;
        final ByteArrayInputStream in = new ByteArrayInputStream(array);
        final DataInputStream in2 = new DataInputStream(in);
        try {
            in2.readByte();
            final short n = in2.readShort();
            cType = n;
            if (n < 0) {
                ParseUtil.assertMessage = in2.readUTF();
                cType = n;
            }
            else {
                final short count = (short)in2.readByte();
                // the type of the last entry read is returned, -1 if none
                cType = -1;
                for (int n3 = 0; n3 < count; ++n3) {
                    final TaskEntry taskEntry = new TaskEntry();
                    taskEntry.taskId = in2.readInt();
                    taskEntry.taskName = in2.readUTF();
                    taskEntry.taskType = (byte)in2.readByte();
                    cType = taskEntry.taskType;
                    taskEntry.requiredLevel = in2.readShort();
                    taskEntry.description = in2.readUTF();
                    taskEntry.goalText = in2.readUTF();
                    taskEntry.giverId = in2.readInt();
                    taskEntry.giverMapId = in2.readInt();
                    taskEntry.giverName = in2.readUTF();
                    taskEntry.giverLevel = in2.readShort();
                    taskEntry.targetType = (byte)in2.readByte();
                    taskEntry.targetId = in2.readInt();
                    taskEntry.targetName = in2.readUTF();
                    taskEntry.targetMapId = in2.readInt();
                    taskEntry.targetMapName = in2.readUTF();
                    taskEntry.targetX = in2.readShort();
                    taskEntry.targetY = in2.readShort();
                    taskEntry.rewardText = in2.readUTF();
                    taskEntry.accepted = in2.readBoolean();
                    taskEntry.completed = in2.readBoolean();
                    taskEntry.repeatable = in2.readBoolean();
                    list.add(taskEntry);
                }
            }
        }
        catch (Exception ex) {
            cType = -1;
        }
        return cType;
    }
    
private static int parseSkillList(final byte[] data, final List list, final StringBuffer sb) {
        if (data == null) {
            return -1;
        }
        if (list == null) {
            return -3;
        }
        final ByteArrayInputStream in = new ByteArrayInputStream(data);
        final DataInputStream in2 = new DataInputStream(in);
        try {
            in2.readByte();
            final int int1 = in2.readInt();
            if (int1 < 0) {
                sb.append(in2.readUTF());
                return -1;
            }
            GameProtocol.protocolVersion = in2.readShort();
            for (byte b = in2.readByte(), n = 0; n < b; ++n) {
                final Skill unitInfo = readUnitInfo(in2);
                if (unitInfo != null) {
                    unitInfo.maxLevel = (byte)in2.readByte();
                    unitInfo.baseMoney1 = in2.readInt();
                    unitInfo.baseMoney2 = in2.readInt();
                    unitInfo.baseMoney3 = in2.readInt();
                    list.add(unitInfo);
                }
            }
            return int1;
        }
        catch (Exception ex) {
            return -1;
        }
    }
    
public static int parseObjects(final byte[] array, final Vector vector) {
        final ByteArrayInputStream in = new ByteArrayInputStream(array);
        final DataInputStream in2 = new DataInputStream(in);
        try {
            in2.readByte();
            final short n = in2.readShort();
            if (n < 0) {
                in2.readUTF();
            }
            else {
                for (int n2 = 0; n2 < n; ++n2) {
                    final CellData entry = readEntry(in2);
                    if (entry != null) {
                        vector.addElement(entry);
                    }
                }
            }
        }
        catch (Exception ex) {}
        return 0;
    }
    
public static int parseTerrain(final byte[] buf, final Vector vector, final UpgradeCost upgradeCost) {
        int n = -1;
        final ByteArrayInputStream inputStream = new ByteArrayInputStream(buf);
        final DataInputStream dataInputStream = new DataInputStream(inputStream);
        try {
            dataInputStream.readByte();
            final int int1 = dataInputStream.readShort();
            if (int1 < 0) {
                ParseUtil.assertMessage = dataInputStream.readUTF();
                n = int1;
            }
            else {
                int n2 = 0;
                final byte b = dataInputStream.readByte();
                int i = 0;
                while (i < b) {
                    final CellData entry = readEntry(dataInputStream);
                    if (entry != null) {
                        vector.addElement(entry);
                        n2++;
                    }
                    ++i;
                }
                try {
                    if (upgradeCost != null) {
                        upgradeCost.id = (byte)dataInputStream.readByte();
                        if (upgradeCost.id > 0) {
                            upgradeCost.reqMoney1 = dataInputStream.readInt();
                            upgradeCost.reqMoney2 = dataInputStream.readInt();
                            upgradeCost.reqMoney3 = dataInputStream.readInt();
                            upgradeCost.reqRes = dataInputStream.readInt();
                        }
                    }
                }
                catch (Exception ex) {}
                return n2;
            }
        }
        catch (Exception ex2) {
            return -1;
        }
        return n;
    }
    
public static int parseGameState(final byte[] buf, final Vector commands, final StringBuffer sb) {
        final ByteArrayInputStream in = new ByteArrayInputStream(buf);
        final DataInputStream in2 = new DataInputStream(in);
        Vector list;
        if (commands == null) {
            list = new Vector();
        }
        else {
            list = commands;
        }
        final byte[] buf2 = new byte[12];
        int result = -1;
        try {
            in2.readByte();
            if (in2.readShort() < 0) {
                final String string = ParseUtil.assertMessage = in2.readUTF();
                GameProtocol.dialogOpen = true;
                final String[] splitString = ParseUtil.splitString(string, "\n");
                if (splitString != null) {
                    for (int i = 0; i < splitString.length; ++i) {
                        final String string2 = "b" + splitString[i];
                        GameView.appendNotice(StringTable.getStyledString(2131362802, 0), string2);
                    }
                }
                GameProtocol.hasFailure = true;
                result = 11;
            }
            else {
                if (GameProtocol.mapChanged) {
                    GameProtocol.mapChanged = false;
                    Dimens.reset();
                }
                final short n = in2.readShort();
                for (int n5 = 0; n5 < n; ++n5) {
                    try {
                        ParseUtil.readFully(in2, buf2, 0, 12);
                    }
                    catch (Exception ex) {}
                    final Command command = Command.parseCommand(buf2);
                    if (command != null) {
                        list.addElement(command);
                    }
                }
                final Vector entryVector = readEntryVector(in2);
                final ArrayList itemList = readItemList(in2, true);
                final SkillInfo[] array = readSkillArray(in2, true);
                final Unit unit = readUnit(in2, true, true);
                if (unit != null) {
                    GameProtocol.currentMap2.mainUnit = unit;
                    unit.owner = GameProtocol.currentMap2;
                    GameProtocol.currentMap2.refreshState();
                    GameProtocol.currentMap2.mainUnit.sprite = Sprite.createDefault(GameProtocol.currentMap2.mainUnit.icon, false);
                    GameProtocol.currentMap2.mainUnit.setState(GameProtocol.currentMap2.mainUnit.state);
                    MainActivity.gameView.postRender(8, -1);
                }
                if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.shortTimeout instanceof PanelBuilder) {
                    final PanelBuilder obj = (PanelBuilder)MainActivity.gameView.contentLayer.shortTimeout;
                    obj.book = (GameSession)GameProtocol.currentMap2.mainUnit;
                    final Message message = GameView.toastHandler.obtainMessage(7, obj);
                    GameView.toastHandler.sendMessage(message);
                }
                // skipped records: byte, int, string and a length-prefixed block
                final byte b = in2.readByte();
                for (int j = 0; j < b; ++j) {
                    in2.readByte();
                    in2.readInt();
                    in2.readUTF();
                    final int length = in2.readByte() & 0xFF;
                    ParseUtil.readFully(in2, new byte[length], 0, length);
                }
                final Enumeration elements = entryVector.elements();
                while (elements.hasMoreElements()) {
                    final CellData o;
                    if ((o = (CellData)elements.nextElement()) != null) {
                        storeEntry(o);
                    }
                }
                for (int k = 0; k < itemList.size(); ++k) {
                    final Skill obj2;
                    if ((obj2 = (Skill)itemList.get(k)) != null) {
                        upsertItem(obj2);
                    }
                }
                if (array != null) {
                    for (int l = 0; l < array.length; ++l) {
                        final SkillInfo obj3;
                        if ((obj3 = array[l]) != null) {
                            upsertAgent(obj3);
                        }
                    }
                }
                result = (Command.findLocalJump(list) & 0x8) != 0x0 && moveToTarget(GameProtocol.lastSelectedId) == 0 ? 27 : 0;
            }
        }
        catch (Exception ex2) {}
        return result;
    }
    
    static {
        GameProtocol.checksum = new BackgroundFetcher();
        GameProtocol.busyState = 0;
        GameProtocol.currentIndex = -1;
        GameProtocol.currentStage = -1;
        GameProtocol.currentMap2 = null;
        cacheMap2 = new Hashtable();
        GameProtocol.intData = null;
        GameProtocol.byteData = null;
        GameProtocol.shortGrid = null;
        GameProtocol.byteGrid = null;
        cacheMap = new HashMap();
        cacheTable = new Hashtable();
        GameProtocol.dialogOpen = false;
        itemList2 = new ArrayList();
        GameProtocol.mapId2 = -1;
        GameProtocol.protocolVersion = 0;
        GameProtocol.currentMap = null;
        imageCache = new BitmapCache();
        GameProtocol.lastAttackTime = 0L;
        GameProtocol.playerId = 0;
        GameProtocol.dialogId = -1;
        GameProtocol.asNumber = "";
        GameProtocol.fileName = "";
        GameProtocol.baseUrl = "";
        GameProtocol.imsi = "";
        GameProtocol.mapChanged = false;
        GameProtocol.lastSelectedId = -1;
        GameProtocol.statusCode = -99;
        GameProtocol.checksumKey = "";
        eventList = new Vector();
        GameProtocol.hasFailure = false;
        GameProtocol.labelTable = null;
    }
}
