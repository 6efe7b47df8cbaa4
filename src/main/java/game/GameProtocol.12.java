package game;

import android.graphics.Bitmap;
import android.os.Message;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.PathFinder;
import game.core.Sprite;
import map.BuildingData;
import map.MapLayer;
import media.image.core.BitmapCache;
import app.net.client.NetworkClient;
import view.HudView;
import view.LoginPanel;
import view.NoticeListView;
import view.Overlay;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

public final class GameProtocol {

    private static byte phaseByte;
    private static int phaseIndex;
    private static String sessionToken;
    public static int mapId = -1;
    public static int currentStage = -1;
    public static byte flag = 0;
    public static Character currentMap2 = null;
    private static byte[][] byteBuffers = null;
    public static final List itemList2 = new ArrayList();
    public static final List agentList = new ArrayList();
    public static int activeTaskId = -1;
    public static final List cachedObjects = new ArrayList();
    public static final List messageQueue = new ArrayList();
    private static Vector eventVector = new Vector();
    public static PartySession playerState = null;
    public static int mapId2 = -1;
    private static int lastKey = -1;
    public static boolean hasMapInfo = false;
    public static MapLayer currentMap = null;
    public static final ImageCache imageCache = new ImageCache();
    public static final HashSet activeIds = new HashSet();
    public static final HashSet pendingKeys = new HashSet();
    public static int playerId = 0;
    private static byte hudOffsetX = 75;
    private static byte hudOffsetY = 70;
    public static String imsi = "";
    public static String serverNotice = "";
    public static int lastSelectedId = -1;
    public static byte statusCode = -99;
    public static Character currentScene = null;
    public static final NetworkClient clockTimer = new NetworkClient();
    public static final ArrayList pathSteps = new ArrayList();
    public static byte fontSize = -1;
    public static byte fontStyle = -1;
    public static int clientType = 0;
    public static final List finishedList = new ArrayList();
    public static int gameSlot = -1;
    public static int blockedX = -1;
    public static int blockedY = -1;
    private static int lastMapX = -1, colOffset = -1;

    private static byte[][] readMapSlots(DataInputStream s) throws IOException {
        if (s == null) return null;
        int n = s.readByte();
        if (n < 0) return null;
        String name = s.readUTF();
        if (name != null && !"".equals(name)) {
            if (MapLayer.getTileType(mapId2) == 1) {
                String tc = "(";
                byte level = MapLayer.getTileLevel(mapId2);
                if (level == 0) tc += StringTable.getString(2131364518);
                else if (level == 1) tc += StringTable.getString(2131364519);
                else if (level == 2) tc += StringTable.getString(2131364520);
                else if (level == 3) tc += StringTable.getString(2131364521);
                else if (level == 4) tc += StringTable.getString(2131364522);
                else tc += StringTable.getString(2131364518);
                tc += ")";
                name = name + tc;
            }
            if (currentMap != null) currentMap.name = name;
        }
        byte[][] positions = new byte[n][];
        for (int i = 0; i < n && i < 5; i++) {
            byte mx = s.readByte();
            byte my = s.readByte();
            positions[i] = new byte[]{mx, my};
        }
        return positions;
    }

    public static int parseStatus(byte[] data) {
        if (data == null) return -11;
        DataInputStream s = new DataInputStream(new ByteArrayInputStream(data));
        try {
            s.readByte();
            int rc = s.readShort();
            if (rc < 0) {
                String errMsg = s.readUTF();
                if (errMsg == null || "".equals(errMsg)) errMsg = StringTable.getString(2131362925);
                GameView.appendMessage(StringTable.getString(2131362803), errMsg, (byte)-1);
                return 0;
            }
            return 0;
        } catch (Exception e) {
            MainActivity.gameView.nextState = 6;
            return -5;
        }
    }

    private static void readMapObjects(DataInputStream s) throws IOException {
        if (s == null) return;
        byte count = s.readByte();
        if (count <= 0) return;
        phaseByte = count;
        phaseIndex = s.readInt();
        sessionToken = s.readUTF();
        if (currentMap != null) {
            if (sessionToken.indexOf("<font") >= 0 || sessionToken.indexOf("<FONT") >= 0) {
                int start = sessionToken.indexOf(">");
                int end = sessionToken.indexOf("<", start);
                currentMap.name = StringTable.getStringWithArg(2131364203, sessionToken.substring(start+1, end));
            } else {
                currentMap.name = sessionToken;
            }
        }
        String s2 = s.readUTF();
        if (s2 != null && s2.length() > 0) {
            GameView.sendText(sessionToken, "t" + s2);
        } else {
            GameView.sendText(sessionToken, "t" + StringTable.getString(2131364224));
        }
        hudOffsetX = s.readByte();
        hudOffsetY = s.readByte();
        int unitCount = s.readByte();
        for (int i = 0; i < unitCount; i++) {
            byte cellW = s.readByte();
            byte cellH = s.readByte();
            byte hf = s.readByte();
            byte tileX = s.readByte();
            byte tileY = s.readByte();
            byte shiftFlag = s.readByte();
            for (int j = cellH; j > 0; j--) {
                int resId = BuildingData.getFrameIndex((byte)(cellW + 80), (byte)j);
                if (currentMap == null) continue;
                Npc res = currentMap.getBuilding(resId);
                if (res == null) continue;
                res.gridX = tileX;
                res.gridY = tileY;
                res.setPosition(tileX, tileY, (short)(Dimens.tileSize() * tileX), (short)(Dimens.tileSize() * tileY));
                res.linkedMap = new BuildingData(cellW, phaseByte, (byte)j, (byte)i, tileX, tileY, shiftFlag==1, hf==1);
                // only the topmost frame of a building stays enabled
                if (j < cellH) res.setEnabled(false);
            }
        }
        addExtraItems();
    }

    public static boolean needsRedraw() {
        if (gameSlot > 0) return true;
        if (finishedList != null && finishedList.size() > 0) return true;
        if (currentMap2 == null) return false;
        if (lastMapX < 0 || colOffset < 0) { lastMapX = currentMap2.tileX; colOffset = currentMap2.tileY; return false; }
        if (currentMap2.tileX != lastMapX || currentMap2.tileY != colOffset) {
            lastMapX = currentMap2.tileX; colOffset = currentMap2.tileY;
            return true;
        }
        return false;
    }

    public static byte[] loadSprite(int id) {
        // ids already known to have no sprite file are not looked up again
        if (GameProtocol.pendingKeys.contains(id)) return null;
        int group = (id >> 16) & 0xFFFF;
        String path = "sprite/" + group + "/" + id;
        try {
            byte[] d = app.cache.FileStorage.readSdcardBytes(path);
            if (d != null && d.length > 0) return d;
            GameProtocol.pendingKeys.add(id);
            return null;
        } catch (IOException e) {
            GameProtocol.pendingKeys.add(id);
            return null;
        }
    }

    public static int parseSyncResponse(byte[] data) {
        if (data == null) return -11;
        DataInputStream s = new DataInputStream(new ByteArrayInputStream(data));
        try {
            byte tag = s.readByte();
            if (tag != 59) { MainActivity.gameView.nextState = 6; return -11; }
            int status = s.readByte();
            if (status > 0) {
                String[] names = new String[status];
                String[] values = new String[status];
                String[] keys = new String[status];
                for (int i = 0; i < status; i++) {
                    names[i] = s.readUTF();
                    values[i] = s.readUTF();
                    keys[i] = s.readUTF();
                }
                TextHelper.attrNames = names;
                TextHelper.attrLabels = values;
                TextHelper.attrKeys = keys;
                Settings.saveSettings();
                return 0;
            }
            GameView.statusText = s.readUTF();
            if (status == -45) serverNotice = s.readUTF();
            MainActivity.gameView.nextState = 6;
            return status == 0 ? -11 : status;
        } catch (Exception e) {
            MainActivity.gameView.nextState = 6;
            return -5;
        }
    }

    public static String buildNoticeQuery() {
        return "r=24&pid=" + playerId;
    }

    public static byte[] loadMap(int mapId) {
        String path = "map/" + mapId;
        byte[] data = null;
        try { data = app.cache.FileStorage.readSdcardBytes(path); } catch (IOException e) {}
        return data;
    }

    public static int parseMapData(byte[] data) {
        DataInputStream s = new DataInputStream(new ByteArrayInputStream(data));
        try {
            s.readByte();
            int status = s.readShort();
            if (status < 0) { TextHelper.assertMessage = s.readUTF(); return status; }
            Unit u = Unit.read(s, (byte)3);
            Character ch = new Character();
            ch.id = u.id;
            ch.applyBase(u);
            ch.applyStats(u);
            ch.exp = s.readInt();
            ch.expNext = s.readInt();
            ch.money = s.readInt();
            ch.gems = s.readInt();
            ch.strength = s.readShort();
            ch.agility = s.readShort();
            ch.intellect = s.readShort();
            ch.stamina = s.readShort();
            ch.attack = s.readShort();
            ch.defense = s.readShort();
            ch.hp = s.readInt();
            ch.mp = s.readInt();
            ch.hitRate = s.readShort();
            ch.dodgeRate = s.readShort();
            ch.critRate = s.readShort();
            ch.maxHp = s.readInt();
            ch.maxMp = s.readInt();
            ch.guildId = s.readInt();
            ch.guildName = s.readUTF();
            Inventory inv = new Inventory(ch);
            Vector items = readEntryVector(s);
            if (items == null) items = new Vector();
            inv.restoreItems(items);
            GameProtocol.currentScene = ch;
            ch.inventory = inv;
            GameProtocol.currentScene.companion = readEntry(s, true, false);
            if (GameProtocol.currentScene.companion != null) {
                (GameProtocol.currentScene.companion).owner = GameProtocol.currentScene;
            }
            return 0;
        } catch (Exception e) {
            TextHelper.assertMessage = TextHelper.errorMessage(-5);
            return -5;
        }
    }

    public static String buildRefreshQuery() {
        return "r=27&pid=" + playerId;
    }

    public static byte[] loadMatrix(int mapId) {
        String path = "matrix/" + mapId;
        byte[] data = null;
        try { data = app.cache.FileStorage.readSdcardBytes(path); } catch (IOException e) {}
        return data;
    }

    public static int parseMessageResponse(byte[] data) {
        DataInputStream s = new DataInputStream(new ByteArrayInputStream(data));
        try {
            s.readByte();
            int status = s.readShort();
            if (status < 0) { TextHelper.assertMessage = s.readUTF(); return status; }
            String line1 = s.readUTF();
            s.readUTF();
            MainActivity.instance.pay(line1);
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String buildSignalQuery() {
        return "r=96&pid=" + playerId;
    }

    public static String buildPositionQuery(int index) {
        return "r=111&pos=" + index + "&pid=" + playerId;
    }

    public static int parseResetResponse(byte[] data) {
        if (data == null || data.length < 3) return 0;
        DataInputStream s = new DataInputStream(new ByteArrayInputStream(data));
        try {
            int version = s.readByte();
            if (version != 18) return 0;
            s.readShort();
            String name = s.readUTF();
            LoginPanel.registry.add(name);
            GameView.endBattle();
            reset();
            Dimens.release();
            Unit.reserveSlots = new Skill[28];
            Unit.activeTokens = new SkillInfo[5];
            ScriptNode.current = null;
            NoticeListView.layoutPending = true;
            clockTimer.closeSession();
            Command.resetAll();
            System.gc();
            return 6;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String buildSessionQuery() {
        return "r=97&pid=" + playerId;
    }

    public static String buildPageQuery(int page) {
        return "r=110&page=" + page + "&pid=" + playerId;
    }

    public static int parseBuffResponse(byte[] data) {
        if (data == null) return -3;
        if (currentMap2 == null) return -3;
        DataInputStream s = new DataInputStream(new ByteArrayInputStream(data));
        try {
            s.readByte();
            long sessionId = s.readLong();
            int senderPage = s.readInt();
            String senderName = s.readUTF();
            int targetPage = s.readInt();
            byte type = s.readByte();
            byte op = s.readByte();
            byte sub = s.readByte();
            PartySession session = new PartySession(senderPage, senderName, targetPage, type);
            session.setSessionId(sessionId);
            session.setInviterName(senderName);
            session.setOp(op);
            session.subType = sub;
            if (type == 7) {
                if (op == 10) {
                    byte confirm = s.readByte();
                    if (confirm >= 0 && currentMap2.trade != null) {
                        if (currentMap2.id == senderPage) {
                            (currentMap2.trade).statusB = confirm;
                            (currentMap2.trade).otherCount = s.readInt();
                            (currentMap2.trade).otherTotal = s.readInt();
                            byte count = s.readByte();
                            (currentMap2.trade).otherList = new ArrayList();
                            for (int i = 0; i < count; i++) {
                                Item item = readEntry(s);
                                (currentMap2.trade).otherList.add(item);
                            }
                            (currentMap2.trade).setOp((byte)10);
                        }
                        if (currentMap2.id == targetPage) {
                            (currentMap2.trade).statusA = confirm;
                            (currentMap2.trade).ownerCount = s.readInt();
                            (currentMap2.trade).ownerTotal = s.readInt();
                            byte count = s.readByte();
                            (currentMap2.trade).ownerList = new ArrayList();
                            for (int i = 0; i < count; i++) {
                                Item item = readEntry(s);
                                (currentMap2.trade).ownerList.add(item);
                            }
                            (currentMap2.trade).setOp((byte)10);
                        }
                    }
                }
            }
            switch (op) {
            case 10:
            case 11:
            case 12:
            case 13:
                currentMap2.trade.setOp(op);
                Unit a10 = findPage(senderPage);
                Unit b10 = findPage(targetPage);
                handleTradeEvent(currentMap2.trade, a10, b10);
                break;
            case 2:
                Unit a2 = findPage(senderPage);
                Unit b2 = findPage(targetPage);
                if (type == 7) {
                    handleTradeEvent(session, a2, b2);
                } else if (type == 1) {
                    addFollower(b2, a2);
                } else if (type == 2) {
                    addFollower(a2, b2);
                } else if (type == 3) {
                    removeGroup(b2);
                } else if (type == 4) {
                    removeGroup(a2);
                } else if (type == 5 || type == 6) {
                } else {
                    return -1;
                }
                break;
            case 1:
                synchronized (eventVector) {
                    PartySession old = findReusable(session);
                    if (old != null) eventVector.remove(old);
                    if (currentMap2.id == senderPage || currentMap2.id == targetPage) {
                        eventVector.addElement(session);
                    }
                    if (MainActivity.gameView.currentDialog != null
                            && session.matchesSession(playerState)) {
                        Overlay r = HudView.popStack();
                        Message msg = GameView.sceneHandler.obtainMessage(101, r);
                        GameView.sceneHandler.sendMessage(msg);
                    }
                }
                break;
            }
            return 0;
        } catch (IOException e) {
            return -11;
        }
    }

    public static BitmapCache loadFragment(int id) {
        BitmapCache result = null;
        try {
            if (Sprite.typeOf(id) == 5) {
                id = Sprite.pack((short)4, id & 0xFFFF);
            }
            if (GameProtocol.activeIds.contains(id)) return null;
            result = GameProtocol.imageCache.get(id);
            if (result != null && result.getBitmap() != null && !result.isReleased()) return result;
            int group = (id >> 16) & 0xFFFF;
            Bitmap bmp = null;
            // group 25 is loaded from bundled aura drawables instead of fragment files
            if (group == 25) {
                int frame = (id >> 8) & 0xFF;
                int part = id & 0xFF;
                String resName = "aura_" + frame + "_" + part;
                int resId = TextHelper.drawableId(resName);
                if (resId != 0) {
                    bmp = Dimens.loadBitmap(MainActivity.resources, resId);
                }
                if (bmp != null && !bmp.isRecycled()) {
                    result = new BitmapCache(bmp, id);
                }
            } else {
                String path = "fragment/" + group + "/" + id;
                byte[] data = app.cache.FileStorage.readSdcardBytes(path);
                if (data == null || data.length <= 0) { GameProtocol.activeIds.add(id); return null; }
                if (Dimens.highQuality) {
                    result = Dimens.decodeImage(id, data, 1);
                } else {
                    result = Dimens.decodeImage(id, data, 0);
                }
            }
            if (result != null && result.getBitmap() != null && !result.isReleased()) {
                GameProtocol.imageCache.put(id, result);
            }
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public static String buildPingQuery() {
        return "r=109&pid=" + playerId;
    }

    public static int parseTaskList(byte[] data) {
        DataInputStream s = new DataInputStream(new ByteArrayInputStream(data));
        try {
            s.readByte();
            int status = s.readShort();
            if (status < 0) { TextHelper.assertMessage = s.readUTF(); return status; }
            s.readInt();
            int version = s.readByte();
            Vector commands = new Vector();
            byte[] buf = new byte[12];
            int count = s.readShort();
            for (int i = 0; i < count; i++) {
                try { TextHelper.readFully(s, buf, 0, 12); } catch (Exception e) {}
                Command cmd = Command.parseCommand(buf);
                if (cmd != null) commands.addElement(cmd);
            }
            int nextFlag = s.readByte();
            if (nextFlag > 0) {
                Item next = readEntry(s);
                storeEntry(next);
            }
            Command.findLocalJump(commands);
            return version;
        } catch (Exception e) {
            return -1;
        }
    }

    public static String buildTaskQuery() {
        return "r=98&pid=" + playerId;
    }

    private static void setScrollOffset(int v) {
        if (v > GameProtocol.clientType && Command.outgoing != null) {
            Command.outgoing.removeAllElements();
        }
        GameProtocol.clientType = v;
    }

    public static boolean advancePathStep() {
        boolean seekResource = false;
        if (pathSteps != null && pathSteps.size() > 0) {
            if (mapId2 == ((Integer)pathSteps.get(0)).intValue()
                    || lastKey == ((Integer)pathSteps.get(0)).intValue()) {
                pathSteps.remove(0);
            }
            if (pathSteps.size() == 0) {
                GameView.touchX = GameProtocol.fontSize * Dimens.tileSize() + MapLayer.offsetX;
                GameView.touchY = GameProtocol.fontStyle * Dimens.tileSize() + MapLayer.offsetY;
                GameView.selectCell((int)GameView.touchX, (int)GameView.touchY);
                if (GameProtocol.blockedX > 0 && GameProtocol.blockedY > 0
                        && PathFinder.isAdjacent(GameProtocol.currentMap2.posX, GameProtocol.currentMap2.posY, GameProtocol.blockedX, GameProtocol.blockedY)) {
                    if (MainActivity.gameView.tryMove(GameProtocol.currentMap2.direction)) {
                        MainActivity.gameView.updateTouch(false);
                        GameView.touchX = -999999.0F;
                        GameView.touchY = -999999.0F;
                        return true;
                    }
                }
                MainActivity.gameView.updateTouch(false);
                GameView.touchX = -999999.0F;
                GameView.touchY = -999999.0F;
                pathSteps.clear();
                seekResource = true;
            } else {
                int targetId = ((Integer)pathSteps.get(0)).intValue();
                if (targetId <= 0) { pathSteps.clear(); return false; }
                Npc[] res = GameProtocol.currentMap.buildings;
                if (res == null) { pathSteps.clear(); return false; }
                for (int i = 0; i < res.length; i++) {
                    Npc r = res[i];
                    if (r == null || !r.visible || r.image == null) continue;
                    if (r.state == 0 && Npc.countUsableResources(r) > 0) {
                        short[] ids = r.resIds;
                        if (ids != null && ids.length > 0) {
                            for (int j = 0; j < ids.length; j++) {
                                if (targetId == ids[j]) {
                                    GameView.touchX = r.gridX * Dimens.tileSize() + MapLayer.offsetX;
                                    GameView.touchY = r.gridY * Dimens.tileSize() + MapLayer.offsetY;
                                    GameView.selectCell((int)GameView.touchX, (int)GameView.touchY);
                                    if (GameProtocol.blockedX > 0 && GameProtocol.blockedY > 0
                                            && PathFinder.isAdjacent(GameProtocol.currentMap2.posX, GameProtocol.currentMap2.posY, GameProtocol.blockedX, GameProtocol.blockedY)) {
                                        if (MainActivity.gameView.tryMove(GameProtocol.currentMap2.direction)) {
                                            MainActivity.gameView.updateTouch(false);
                                            GameView.touchX = -999999.0F;
                                            GameView.touchY = -999999.0F;
                                            return true;
                                        }
                                    }
                                    MainActivity.gameView.updateTouch(false);
                                    GameView.touchX = -999999.0F;
                                    GameView.touchY = -999999.0F;
                                    return true;
                                }
                            }
                        }
                    }
                }
                pathSteps.clear();
                return false;
            }
        } else {
            seekResource = true;
        }
        return seekResource;
    }
}
