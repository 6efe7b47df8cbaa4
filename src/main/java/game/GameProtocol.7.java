package game;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.PathFinder;
import com.zendarel.game.resources.R;
import app.cache.ChatCommandHandler;
import app.data.model.BuildingInfo;
import app.data.model.BuildingRequirement;
import app.data.model.BuildingSlot;
import app.data.model.DailyReward;
import app.data.model.MemberRecord;
import app.data.model.RewardRecord;
import game.core.Sprite;
import map.MapLayer;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public final class GameProtocol {
    private static int serverTime;
    public static int selectedIndex = -1;
    public static int selectedSubIndex = -1;
    public static Player currentMap2 = null;

    public static final Hashtable cacheMap2 = new Hashtable();
    private static byte[][] byteBuffers = null;

    public static final HashMap indexMap = new HashMap();

    public static final Hashtable entityTable = new Hashtable();
    private static Hashtable channelTable = new Hashtable();
    public static final List itemList2 = new ArrayList();
    public static final List agentList = new ArrayList();
    public static final List cachedObjects = new ArrayList();
    private static Vector eventVector = new Vector();

    public static int mapId2 = -1;
    private static int lastKey = -1;
    public static MapLayer currentMap = null;
    public static final HashSet pendingKeys = new HashSet();
    public static int playerId = 0;

    public static String baseUrl = "";
    public static int frameCount = 0;
    public static int lastSelectedId = -1;

    public static byte statusCode = -99;
    public static final List finishedList = new ArrayList();

    public static Npc currentTarget = null;
    public static int blockedX = -1;
    public static int blockedY = -1;

    private static Item readEntry(DataInputStream in) {
        Item item = null;
        if (in != null) {
            item = new Item();
            try {
                if (in != null) {
                    item.itemId = in.readInt(); // uin32 物品的模板ID
                    // A non-positive template ID ends the record after its first four bytes; none
                    // of its other fields are read.
                    if (item.itemId <= 0)
                        return null;
                    item.category = in.readShort(); // uin16 物品的类型
                    item.itemName = in.readUTF(); // 物品的名称
                    item.description = in.readUTF(); // 物品的描述

                    item.upgradeLevel = in.readByte(); // byte 物品的升级等级
                    // Upgrade level is capped at 4. Larger values are cut down, and negative bytes
                    // pass through unchanged.
                    if (item.upgradeLevel > 4) {
                        item.upgradeLevel = 4;
                    }
                    item.extraFlag = in.readByte(); // byte 特有标识
                    item.itemType = in.readByte(); // byte 物品的附属分类
                    item.bagIconId = in.readByte(); // byte 物品的包图标ID

                    item.price = in.readInt(); // uin32 物品的售价
                    item.statusFlags = in.readByte(); // byte
                    item.settings = in.readByte(); // byte
                    item.durationMinutes = in.readInt(); // uin32

                    // The raw value is read as an int and widened to long before any
                    // multiplication, so days × 86,400,000 cannot overflow; e.g. 30 days gives
                    // 2,592,000,000 ms, which is beyond the int range.
                    long expireValue = in.readInt();
                    // This byte sits between the expiry value and its use, so the expiry cannot be
                    // computed before it is read without shifting every later field.
                    item.extraDurability = in.readByte(); // byte 追加耐久度
                    // -1 means no expiry. For item type 12 the value counts days back from now (2
                    // → now − 172,800,000 ms). Otherwise it is remaining seconds (60 → now +
                    // 60,000 ms).
                    if (expireValue == -1L)
                        item.expireTime = -1L;
                    else if (item.itemType == 12) // 此类物品的值按天数往前计算
                        item.expireTime = System.currentTimeMillis() - (expireValue * 86400000L);
                    else
                        item.expireTime = System.currentTimeMillis() + (expireValue * 1000L); // 到期时间 = 当前时间 + 剩余秒数

                    byte kind = item.getCategory();
                    // Default stack size. Only consumables (4) and materials (5) carry their own
                    // count, read as an unsigned byte in the range 0–255.
                    item.quantity = 1;
                    // Each category has its own wire layout, so the order of reads in each case
                    // must match the sender exactly. Armour adds an icon name after the icon IDs.
                    // Decoration puts material after the second effect. Consumables start with the
                    // requirements. Unknown categories read nothing more.
                    switch (kind) {
                    case 1:
                        // 武器:-----------------------------------------------------------------------------------

                        item.effect1Type = in.readByte(); // byte 属性类型
                        item.effect1Value = in.readShort(); // int16 属性值

                        item.effect2Type = in.readByte(); // byte 属性类型2
                        item.effect2Value = in.readShort(); // int16 属性值2

                        item.iconId = in.readInt(); // uin32
                        item.iconWing = in.readInt(); // uin32

                        item.requiredLevel = in.readByte(); // byte 需求等级
                        item.reqStat4 = in.readShort(); // int16
                        item.reqStat5 = in.readShort(); // int16
                        item.reqStat9 = in.readShort(); // int16
                        item.reqStat8 = in.readShort(); // int16
                        item.reqStat7 = in.readShort(); // int16
                        item.reqStat6 = in.readShort(); // int16

                        item.effect3Type = in.readByte(); // byte 属性类型3
                        item.effect3Value = in.readShort(); // int16 属性值3
                        item.effect4Type = in.readByte(); // byte 属性类型4
                        item.effect4Value = in.readShort(); // int16 属性值4

                        item.durability = in.readShort(); // uin16 当前耐久
                        item.maxDurability = in.readShort(); // uin16 最大耐久度
                        item.maxCharge = in.readByte(); // byte 最大充能等级
                        item.currentCharge = in.readByte(); // byte 当前充能等级
                        item.chargeBase = in.readByte(); // byte 充能基础值
                        item.chargeBonus = in.readShort(); // int16 充能加成

                        item.enhanceLevel = in.readByte(); // byte 强化等级
                        item.enhancePercent = in.readShort(); // uin16

                        item.requirementCount = in.readShort();
                        // The level and name fields are on the wire only when the count is
                        // positive; reading them for zero would consume the next record's bytes.
                        if (item.requirementCount > 0) {// (强化需求长度>0)
                            item.requirementLevel = in.readByte(); // byte 强化需求等级
                            item.requirementName = in.readUTF(); // String 强化需求名称
                        }

                        item.rareBonus = in.readShort(); // int16
                        item.bonusType = in.readByte(); // byte
                        item.bonusValue = in.readShort(); // uin16

                        item.baseStat77 = in.readByte(); // byte
                        item.minDamage = in.readShort(); // int16
                        item.maxDamage = in.readShort(); // int16
                        item.accuracy = in.readByte(); // byte

                        break;
                    case 2:
                        // 防具:-----------------------------------------------------------------------------------

                        item.effect1Type = in.readByte();
                        item.effect1Value = in.readShort();

                        item.effect2Type = in.readByte();
                        item.effect2Value = in.readShort();

                        item.iconId = in.readInt();
                        item.iconWing = in.readInt();

                        item.iconName = in.readUTF();
                        item.requiredLevel = in.readByte();// byte 需求等级
                        item.reqStat4 = in.readShort();// int16
                        item.reqStat5 = in.readShort();// int16
                        item.reqStat9 = in.readShort();// int16
                        item.reqStat8 = in.readShort();// int16
                        item.reqStat7 = in.readShort();// int16
                        item.reqStat6 = in.readShort();// int16

                        item.effect3Type = in.readByte();// byte 属性类型3
                        item.effect3Value = in.readShort();// int16 属性值3
                        item.effect4Type = in.readByte();// byte 属性类型4
                        item.effect4Value = in.readShort();// int16 属性值4

                        item.durability = in.readShort(); // uin16 当前耐久
                        item.maxDurability = in.readShort(); // uin16 最大耐久度
                        item.maxCharge = in.readByte(); // byte 最大充能等级
                        item.currentCharge = in.readByte(); // byte 当前充能等级
                        item.chargeBase = in.readByte(); // byte 充能基础值
                        item.chargeBonus = in.readShort(); // int16 充能加成

                        item.enhanceLevel = in.readByte(); // byte 强化等级
                        item.enhancePercent = in.readShort(); // uin16

                        item.requirementCount = in.readShort();
                        if (item.requirementCount > 0) {// (强化需求长度>0)
                            item.requirementLevel = in.readByte(); // byte 强化需求等级
                            item.requirementName = in.readUTF(); // String 强化需求名称
                        }

                        item.rareBonus = in.readShort(); // int16
                        item.bonusType = in.readByte(); // byte
                        item.bonusValue = in.readShort(); // uin16

                        item.bonusDamage = in.readShort(); // int16 防具特有

                        break;
                    case 3:
                        // 装饰:-----------------------------------------------------------------------------------
                        item.effect1Type = in.readByte();
                        item.effect1Value = in.readShort();
                        item.effect2Type = in.readByte();
                        item.effect2Value = in.readShort();
                        item.material = in.readByte(); // byte 材质

                        item.iconId = in.readInt();
                        item.iconWing = in.readInt();

                        item.requiredLevel = in.readByte();// byte 需求等级
                        item.reqStat4 = in.readShort();// int16
                        item.reqStat5 = in.readShort();// int16
                        item.reqStat9 = in.readShort();// int16
                        item.reqStat8 = in.readShort();// int16
                        item.reqStat7 = in.readShort();// int16
                        item.reqStat6 = in.readShort();// int16
                        item.effect3Type = in.readByte();// byte 属性类型3
                        item.effect3Value = in.readShort();// int16 属性值3
                        item.effect4Type = in.readByte();// byte 属性类型4
                        item.effect4Value = in.readShort();// int16 属性值4

                        item.durability = in.readShort(); // uin16 当前耐久
                        item.maxDurability = in.readShort(); // uin16 最大耐久度

                        item.maxCharge = in.readByte(); // byte 最大充能等级
                        item.currentCharge = in.readByte(); // byte 当前充能等级
                        item.chargeBase = in.readByte(); // byte 充能基础值
                        item.chargeBonus = in.readShort(); // int16 充能加成

                        item.baseStat77 = in.readByte(); // byte
                        item.minDamage = in.readShort(); // int16
                        item.maxDamage = in.readShort(); // int16
                        item.accuracy = in.readByte(); // byte

                        break;
                    case 4:
                        // 消耗品:----------------------------------------------------------------------------------
                        item.requiredLevel = in.readByte();// byte 需求等级
                        item.reqStat4 = in.readShort();// int16
                        item.reqStat5 = in.readShort();// int16
                        item.reqStat9 = in.readShort();// int16
                        item.reqStat8 = in.readShort();// int16
                        item.reqStat7 = in.readShort();// int16
                        item.reqStat6 = in.readShort();// int16
                        item.effect1Type = in.readByte();
                        item.effect1Value = in.readShort();
                        item.effect2Type = in.readByte();
                        item.effect2Value = in.readShort();

                        item.currentCharge = in.readByte(); // byte 当前充能等级
                        item.chargeBase = in.readByte(); // byte 充能基础值
                        item.chargeBonus = in.readShort(); // int16 充能加成
                        item.quantity = TextHelper.byteToUnsigned(in.readByte()); //// byte 堆叠数量
                        item.range = in.readByte(); //// byte 范围
                        item.material = in.readByte(); // 材质
                        break;
                    case 5:
                        // 材料:------------------------------------------------------------------------------------
                        item.quantity = TextHelper.byteToUnsigned(in.readByte()); //// byte 堆叠数量
                        break;
                    default:
                        break;
                    }
                }
            } catch (Exception ex) {
            }
            // Checked again after the catch: if the stream fails on the first read, itemId keeps
            // its default and the item is dropped. A failure later on keeps a partly filled item,
            // with the unread fields at their defaults.
            if (item.itemId <= 0)
                item = null;
        }
        return item;
    }

    public static String typeQueryUrl(int type, int subType) {
        // Parameters are appended as they are, with no escaping.
        return "r=77&pid=" + playerId + "&type=" + type + "&iType=" + subType;
    }

    public static String loginUrl(String zone) {
        return "r=54&uid=" + TextHelper.prefixText + "&pwd=" + Settings.password
                + "&zone=" + zone + "&cp=" + GameConfig.serverTag + "&rop=10&s=" + frameCount + "&v=" + TextHelper.appVersion
                + "&scc=" + baseUrl;
    }

    public static ArrayList readSlotList(byte[] buffer) {
        ByteArrayInputStream byteStream = new ByteArrayInputStream(buffer);
        DataInputStream in = new DataInputStream(byteStream);
        ArrayList list = new ArrayList();

        try {
            in.readByte(); // byte 独立标记
            // The count is a signed byte, so a negative count yields an empty list.
            byte count = in.readByte(); // byte 条目总数
            for (int i = 0; i < count; i++) {
                DailyReward taskInfo = new DailyReward();
                try {
                    taskInfo.dayCount = in.readByte(); // byte 累积天数
                    // An entry with a day count of zero or less is a single byte on the wire.
                    if (taskInfo.dayCount > 0) {
                        taskInfo.money2 = in.readInt(); // uin32
                        taskInfo.money3 = in.readInt(); // uin32
                        taskInfo.itemID = in.readInt(); // uin32 物品id
                        taskInfo.itemName = in.readUTF();// utf-8 物品名称
                        taskInfo.itemCount = in.readByte(); // byte 物品数量
                        taskInfo.info = in.readUTF();// utf-8

                    }
                } catch (Exception ex) {
                }
                list.add(taskInfo);

            }
        } catch (Exception ex) {
        }
        return list;
    }

    public static void reset() {
        currentMap2 = null;
        Dimens.cachedInfo = null;
        currentMap = null;
        clearCaches();
        eventVector.clear();
        entityTable.clear();
        channelTable.clear();
        itemList2.clear();
        agentList.clear();
        cachedObjects.clear();
        stopAndNotify();
        // Cleared under MessageCache.lock so that the clearing does not interleave with other code
        // holding that lock.
        synchronized (MessageCache.lock) {
            MessageCache.clearAll();
        }
        System.gc();
    }

    public static void removeSprite(Unit myHero) {
        if (myHero != null) {
            // Sprites are keyed by unit id; clearing the view's boxes and sequence keys drops its
            // frame data along with the map entry.
            Object sprite = cacheMap2.remove(new Integer(myHero.id));
            Command.removeDelayed(myHero.id);
            if (sprite != null) {
                Sprite s = ((Unit) sprite).view;
                if (s != null) {
                    s.boxes = null;
                    s.sequenceKeys = null;
                    s.sequenceKeys = null;
                }
            }
        }
    }

    private static void addFollower(Unit head, Unit follower) {
        if (head == null || follower == null || head == follower)
            return;
        if (head.head != null && head.head != head)
            return;
        if (follower.head != null)
            return;

        // The first follower creates the chain and marks the head as its own leader.
        if (head.chain == null) {
            head.chain = new ArrayList();
            head.head = head;// 标记自己是队长
        } else {
            if (head.chain.contains(follower))
                return;
        }

        // 最多4个跟随者
        if (head.chain.size() < 4) {
            Unit last;
            if (head.chain.size() > 0) {
                last = (Unit) head.chain.get(head.chain.size() - 1);
            } else {
                last = head; // 首个成员，跟随队长
            }

            // The new follower starts at the last member's cell, pixel offset and state, so the
            // chain trails in order from the head.
            follower.setPosition(last.gridX, last.gridY, last.pixelX, last.pixelY);
            follower.setState(last.state);
            head.chain.add(follower);
            follower.head = head;// 小弟指向队长
            // Both the head and each follower take the head's id as serverId.
            follower.serverId = head.id;
            head.serverId = head.id;
            MainActivity.gameView.postRender(130, -1);
        }
    }

    public static void handleHit(Mission data) { // 任务快捷导航
        if (data != null) {
            boolean isCompleted = false;
            if (data != null && currentMap2 != null) {
                int mapID = 0;
                byte gx = 0, gy = 0;
                // If the mission can be handed in, go to the hand-in NPC's building or, if there
                // is none, the mission target. Otherwise go to the fallback point used to find the
                // mission NPC.
                if (Mission.canAccept(data, currentMap2, false)) {
                    if (data.completeMapId > 0 && data.completeNpcId > 0) {
                        Npc building = currentMap.getBuilding(data.completeNpcId); // 需要交任务的NPC
                        // If the building is not on the current map, mapID stays 0 and normally
                        // matches neither current map key.
                        if (building != null) {
                            mapID = data.completeMapId;
                            gx = building.gridX;
                            gy = building.gridY;
                        }
                    } else { // 没有NPC则直接点任务目标
                        mapID = data.targetMapId;
                        gx = data.targetGridX;
                        gy = data.targetGridY;
                    }
                } else {
                    mapID = data.fallbackMapId;
                    gx = data.fallbackGridX; // 找任务npc
                    gy = data.fallbackGridY;
                }
                if (mapID == mapId2 || mapID == lastKey) {
                    // Grid to screen: gx 5 with a 24-pixel cell and offsetX 10 gives touchX 130.
                    GameView.touchX = gx * Dimens.cellSize() + MapLayer.offsetX;
                    GameView.touchY = gy * Dimens.cellSize() + MapLayer.offsetY;
                    GameView.selectCell((int) GameView.touchX, (int) GameView.touchY); // 找目标npc

                    // blockedX/blockedY are positive only while a target cell is recorded; the
                    // queued action runs only once the player is next to it.
                    if (blockedX > 0 && blockedY > 0
                            && PathFinder.isAdjacent(currentMap2.posX, currentMap2.posY, blockedX, blockedY) // 已经到跟前了
                    ) {
                        if (MainActivity.gameView.queueCode(currentMap2.pendingCode)) {

                            MainActivity.gameView.updateTouch(false);
                            // -999999 puts the simulated touch off screen so it is not taken as a
                            // new tap.
                            GameView.touchX = GameView.touchY = -999999;
                            isCompleted = true;
                        } else {
                            if (ScriptNode.current != null) {
                                currentTarget = null;
                                blockedX = -1;
                                blockedY = -1;
                                finishedList.clear();

                                GameView.touchX = GameView.touchY = -999999;
                                isCompleted = true;
                            }
                        }
                    }
                    // On a matching map the navigation always counts as done, so the error text is
                    // sent only when the destination is on another map.
                    if (!isCompleted) {
                        MainActivity.gameView.updateTouch(false);
                        GameView.touchX = GameView.touchY = -999999;
                        isCompleted = true;
                    }
                }
            }

            if (!isCompleted) {
                if (MainActivity.gameView.contentLayer != null) {
                    ChatCommandHandler.sendText(StringTable.getString(R.string.err_HandingMission) + " " + (int) data.id);
                }
            }
        }
    }

    private static void readSectionLists(DataInputStream in, BuildingInfo node) throws IOException {
        if (node != null) {
            Vector list;
            byte count;
            {
                list = new Vector();
                count = in.readByte();
                for (int i = 0; i < count; i++) {
                    BuildingSlot slot = new BuildingSlot();
                    slot.readFrom(in);
                    list.add(slot);
                }

                // The new list is built in full before the old contents are cleared. A read
                // failure in a slot throws out of the method first and leaves the previous bonuses
                // in place.
                node.bonuses.clear();
                node.bonuses.addAll(list);
            }
            {
                list = new Vector();
                count = in.readByte();
                for (int i = 0; i < count; i++) {
                    BuildingRequirement info = new BuildingRequirement();
                    if (in != null) {
                        // Each requirement is 2 bytes, 9 ints and 2 bytes, 40 bytes in all. A
                        // failure here is swallowed, and the partly filled entry is still added.
                        try {
                            info.buildingId = in.readByte();
                            info.level = in.readByte();
                            info.reqMoney1 = in.readInt();
                            info.reqMoney2 = in.readInt();
                            info.reqMoney3 = in.readInt();
                            info.reqIron = in.readInt();
                            info.reqWood = in.readInt();
                            info.reqRock = in.readInt();
                            info.reqProsperous = in.readInt();
                            info.reqMilitary = in.readInt();
                            info.reqTime = in.readInt();
                            info.reqBuildingId = in.readByte();
                            info.reqBuildingLevel = in.readByte();
                        } catch (Exception ex) {
                        }
                    }
                    list.add(info);
                }

                node.levelRequirements.clear();
                node.levelRequirements.addAll(list);
            }
        }
    }

    private static void indexItems2(ArrayList list) {
        if (list != null) {
            indexMap.clear();
            for (int i = 0; i < list.size(); i++) {
                Skill e = (Skill) list.get(i);
                if (e != null) {
                    // The key packs id and level together; findItem must pack the same way to find
                    // entries. A later entry with the same id and level replaces the earlier one.
                    Integer entry = TextHelper.packIntByte(e.id, e.level);
                    indexMap.put(entry, e);
                }
            }
        }
    }

    private static SkillInfo[] readSkillArray(DataInputStream in, boolean readCost) throws IOException {
        SkillInfo[] arrays = new SkillInfo[5];
        if (in != null) {
            // The array always has 5 slots. Extra entries are still read so the stream stays
            // aligned, then dropped, and missing ones stay null. A negative length reads nothing.
            byte len = in.readByte();
            if (len >= 0) {
                for (int i = 0; i < len; i++) {
                    SkillInfo e = readSkillInfo(in);
                    // Cost data adds 13 bytes per entry (one byte and three ints) and must be
                    // requested exactly when the sender includes it.
                    if (readCost) {
                        e.stage = in.readByte();
                        e.money1 = in.readInt();
                        e.money2 = in.readInt();
                        e.money3 = in.readInt();
                    }

                    if (i < arrays.length) {
                        arrays[i] = e;
                    }
                }
            }
        }
        return arrays;
    }

    public static SkillInfo[] pickBestSkills(List list, Unit hero) { // 提出相同技能id中，等级最高的技能
        SkillInfo[] result = null;
        if (list == null) {
            result = new SkillInfo[0];
        } else {
            SkillInfo[] arrays = Unit.activeTokens;
            List tmp = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                SkillInfo e = (SkillInfo) list.get(i);
                if (e != null) {
                    int level = findValueById(arrays, e.id);
                    // maxed is true when the value looked up for this id in the active tokens is
                    // at least this entry's level.
                    e.maxed = level >= e.level;
                    SkillInfo a = null;
                    int exited = -1;
                    for (int j = 0; j < tmp.size(); j++) {
                        a = (SkillInfo) tmp.get(j);
                        if (a != null && a.id == e.id) {
                            exited = j;
                            break;
                        }
                    }

                    // The first entry seen for an id is kept whatever its maxed flag. It is
                    // replaced, at the same position, only by a higher level that is also maxed.
                    if (exited == -1 || a == null) {
                        tmp.add(e);
                    } else {
                        if (e.level > a.level) {
                            if (e.maxed) {
                                tmp.remove(exited);
                                tmp.add(exited, e);
                            }
                        }
                    }
                }
            }

            result = (SkillInfo[]) tmp.toArray(new SkillInfo[tmp.size()]);
        }
        return result;
    }

    private static Npc[] readTileArray(DataInputStream in, byte pixel) throws IOException {
        return (in == null) ? new Npc[0] : Npc.readNpcs(in, pixel, false);
    }

    public static int readStringResult(byte[] buffer, StringBuffer sb) {
        byte b = 0;

        try {
            // Byte 0 is skipped and byte 1 is the result code; the text starts at offset 2. A
            // buffer shorter than 2 bytes returns 0 and leaves sb untouched.
            b = buffer[1]; // 读取错误代码
            String str = "";
            int len = buffer.length - 2;
            if (len > 0) {
                byte[] temp = new byte[len];
                System.arraycopy(buffer, 2, temp, 0, temp.length);
                str = new String(TextHelper.decodeUtf8Like(temp), "UTF-8");
            }
            sb.append(str);
        } catch (Exception ex) {
        }
        return b;
    }

    public static int readResultList(byte[] buffer, List zones) {
        ByteArrayInputStream byteStream = new ByteArrayInputStream(buffer);
        DataInputStream in = new DataInputStream(byteStream);

        ZoneInfo zone = new ZoneInfo();
        short count;
        try {
            in.readByte(); // byte 独立标记
            count = in.readShort(); // int16 结果错误码 负数表示错误
            // Negative codes come with a message stored in assertMessage. A zero or negative zone
            // count is reported as -1, a parse failure as -11, and any other case returns the
            // server's value.
            if (count < 0) {
                TextHelper.assertMessage = in.readUTF();
            } else {
                byte zoneCount = in.readByte(); // byte 区域条目总数
                if (zoneCount <= 0) {
                    count = -1;
                } else {
                    for (int i = 0; i < zoneCount; i++) {
                        zone = new ZoneInfo();

                        zone.id = in.readShort(); // 区域ID
                        zone.title = in.readUTF();
                        zone.dateInfo = in.readUTF();
                        zone.detailInfo = in.readUTF();
                        zone.mapId = in.readShort();
                        zone.gx = in.readByte(); // 坐标
                        zone.gy = in.readByte(); // 坐标
                        zone.reqLevel = in.readByte(); // byte 需求等级

                        byte listSize = in.readByte(); // 投票选项的总数
                        // A negative option count throws on array creation and ends up as -11.
                        // Zones added before a failure stay in the list.
                        zone.pollIds = new int[listSize];
                        zone.pollMenus = new String[listSize];
                        zone.pollResults = new int[listSize];
                        for (int j = 0; j < listSize; j++) {
                            zone.pollIds[j] = in.readShort(); // 投票选项id
                            zone.pollMenus[j] = in.readUTF(); // 投票名称
                            zone.pollResults[j] = in.readInt(); // 投票结果
                        }

                        zones.add(zone);
                    }
                }
            }
        } catch (Exception ex) { // 当做没数据对待
            count = -11;
        }

        return count;
    }

    public static int readScoreList(byte[] src, Vector list, StringBuffer sb) {
        if (src != null) {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(src);
            DataInputStream in = new DataInputStream(byteStream);

            try {
                in.readByte(); // byte 解析标记
                // A negative value is followed by an error text, which is appended to sb.
                // Otherwise the server time precedes the records.
                short len = in.readShort(); // int16 负数表示错误码，否则为条目数
                if (len < 0)
                    sb.append(in.readUTF());
                else {
                    serverTime = in.readInt();
                    for (int i = 0; i < len; i++) {
                        MemberRecord member = new MemberRecord();
                        member.playerID = in.readInt(); // int32
                        member.countryID = in.readInt(); // int32
                        member.name = in.readUTF(); // utf-8
                        member.level = in.readByte(); // byte
                        member.slot = in.readByte(); // byte
                        member.rank = in.readByte(); // byte
                        member.contribute = in.readInt(); // int32

                        member.flag = in.readByte(); // byte 标识
                        member.status = in.readByte(); // byte 状态
                        member.joinTime = in.readLong(); // uin64
                        member.logoutTime = in.readLong(); // uin64
                        member.lastConTime = in.readLong(); // uin64

                        list.addElement(member);
                    }
                }
            } catch (Exception ex) {
            }
        }

        // Always 0: callers learn the outcome only from sb and the list. Members parsed before a
        // failure remain in the list.
        return 0;
    }

    public static Mission getMarker(int missionNo) {
        Mission mission = (Mission) channelTable.get(new Integer(missionNo));
        // Returns null when no mission is registered under this number.
        return (mission != null) ? mission : null;
    }

    public static Skill findItem(int id, byte pixel) { // 传2个值，合并为1个值
        Skill result = null;
        // indexMap is final and created at class load, so this branch is never taken.
        if (indexMap == null)
            return result;
        Integer merged = TextHelper.packIntByte(id, pixel);
        result = (Skill) indexMap.get(merged);
        return result;
    }

    public static String pageQueryUrl(int page, int pageSize) {
        return "r=25&pid=" + GameProtocol.playerId + "&page=" + page + "&psize=" + pageSize;
    }

    private static String encodeParam(String value) {
        String result = "";
        String src = value;
        int len = src.length();
        // An empty value, or a failure to get UTF-8 bytes, yields an empty string.
        if (len > 0) {
            byte[] temp;
            try {
                temp = src.getBytes("UTF-8");
            } catch (Exception ex) {
                return result;
            }
            temp = TextHelper.decodeUtf8Bytes(temp);
            result = TextHelper.bytesToHex(temp);
        }
        return result;
    }

    public static ArrayList readTaskList(byte[] buffer) {
        ByteArrayInputStream byteStream = new ByteArrayInputStream(buffer);
        DataInputStream in = new DataInputStream(byteStream);
        ArrayList list = new ArrayList();

        try {
            in.readByte(); // byte 独立标记
            byte count = in.readByte(); // byte 条目总数
            for (int i = 0; i < count; i++) {
                RewardRecord taskInfo = new RewardRecord();
                try {
                    taskInfo.id = in.readInt(); // uin32
                    // An entry with a non-positive id is four bytes on the wire, and it is still
                    // added to the list.
                    if (taskInfo.id > 0) {
                        taskInfo.consume = in.readInt(); // uin32
                        taskInfo.rewardID = in.readInt(); // uin32 奖励物品id
                        taskInfo.label = in.readUTF(); // utf-8
                        taskInfo.kind = in.readByte(); // byte 类别
                        taskInfo.flag = in.readByte();

                        taskInfo.count = in.readByte(); // byte 奖励物品数量
                        taskInfo.info = in.readUTF();// utf-8
                    }
                } catch (Exception ex) {
                }
                list.add(taskInfo);
            }
        } catch (Exception ex) {
        }
        return list;
    }

    public static Enumeration getSpriteEnumeration() {
        return cacheMap2.elements();
    }

    private static Vector readEntryVector(DataInputStream in) throws IOException {
        Vector list;
        if (in == null) {
            list = null;
        } else {
            list = new Vector();
            byte count = in.readByte();
            // A negative count yields null and a zero count an empty vector. Only a positive count
            // reads items and calls updateFlags, and items that read as null are skipped.
            if (count < 0) {
                list = null;
            } else if (count == 0) {
            } else {
                for (int i = 0; i < count; i++) {
                    Item item = readEntry(in);
                    if (item != null) {
                        list.addElement(item);
                    }
                }
                updateFlags();
            }
        }
        return list;
    }
}
