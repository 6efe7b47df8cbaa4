package game;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import app.data.model.PublishedMission;
import game.core.Sprite;
import app.media.image.core.BitmapCache;
import map.MapLayer;

// Client-side game state and the parsers for server replies.
@SuppressWarnings({"rawtypes"})
public final class GameProtocol {
    public static int mapId;
    public static byte flag;
    public static Character currentMap2;
    // Units keyed by id. mergePages refills this same instance and rebuildGroups links its entries
    // into groups.
    public static final Hashtable cacheMap2;
    private static byte[][] byteBuffers;
    private static HashMap cacheMap;
    public static final List itemList2;
    public static int mapId2;
    public static short protocolVersion;
    public static MapLayer currentMap;
    public static byte flags;
    public static int playerId;
    public static int dialogId;
    public static int selectedIndex;
    public static byte statusCode;
    public static final Vector itemList;
    public static int counter;
    public static int clientType;

    // Each description segment ends with "|". Attributes are described by type: 12 and 19 add stat
    // lines, 14 adds item rewards, and 18 adds a timed value.
    private static void appendDescription(StringBuffer desc, int ap, int of, int minLv, Command[] attrs) {
        if (ap > 0) {
            desc.append(TextHelper.colorOrange(StringTable.getString(2131363697)) + ":" + ap + StringTable.getEventName(11));
            desc.append("|");
        }
        if (of > 0) {
            desc.append(TextHelper.colorOrange(StringTable.getString(2131363698)) + ":" + of + StringTable.getEventName(11));
            desc.append("|");
        }
        for (int i = 0; i < attrs.length; i++) {
            Command at = attrs[i];
            if (at.type == 12) {
                switch (at.arg0) {
                    case 10:
                        desc.append(StringTable.getStyledString(2131363146, 0) + at.intArg + StringTable.getStyledString(2131363564, 0));
                        desc.append("|");
                        break;

                    case 17:
                        if (at.intArg > 0) {
                            desc.append(TextHelper.colorOrange(StringTable.getString(2131363697)) + ":" + at.intArg + StringTable.getStyledString(2131363509, 0));
                            desc.append("|");
                        }
                        break;

                    case 78:
                        desc.append(TextHelper.colorOrange(StringTable.getString(2131363697)) + ":" + at.intArg + StringTable.getString(2131363117));
                        desc.append("|");
                        break;

                    case 79:
                        desc.append(TextHelper.colorOrange(StringTable.getString(2131363697)) + ":" + at.intArg + StringTable.getString(2131363115));
                        desc.append("|");
                        break;

                    default:
                        break;
                }
            } else {
                if (at.type == 19) {
                    switch (at.arg0) {
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            desc.append(TextHelper.colorOrange(StringTable.getString(2131363698)) + ":" + TextHelper.formatAttr(at.arg0, at.shortArg0));
                            desc.append("|");
                            break;
                        case 10:
                            desc.append(TextHelper.colorOrange(StringTable.getString(2131363698)) + ":" + StringTable.getStyledString(2131363986, 0) + StringTable.getStyledString(2131363147, 0) + at.shortArg0 + StringTable.getStyledString(2131363564, 0));
                            desc.append("|");
                            break;
                        case 78:
                            desc.append(TextHelper.colorOrange(StringTable.getString(2131363698)) + ":" + at.shortArg0 + StringTable.getStyledString(2131363117, 0));
                            desc.append("|");
                            break;
                        default:
                            break;
                    }
                }
                // With arg0 1 the count is always shown, since arg1 is already positive. With arg0
                // 9 it is shown only above 1.
                if (at.type == 14 && at.arg0 == 1 && at.arg1 > 0) {
                    Item item = getItem(at.intArg);
                    desc.append(TextHelper.colorOrange(StringTable.getString(2131363028)) + ":");
                    desc.append(item.itemName);
                    if (at.arg1 > 0) {
                        desc.append("x");
                        desc.append(at.arg1);
                    }
                    desc.append("|");
                } else {
                    if (at.type == 14 && at.arg0 == 9 && at.arg1 > 0) {
                        Item item = getItem(at.intArg);
                        desc.append(TextHelper.colorOrange(StringTable.getString(2131363062)) + ":" + item.itemName);
                        if (at.arg1 > 1) {
                            desc.append("x");
                            desc.append(at.arg1);
                        }
                        desc.append("|");
                    }
                    // A negative count with arg0 9 refers instead to the inventory slot held in
                    // arg2.
                    if (at.type == 14 && at.arg0 == 9 && at.arg1 < 0 && currentMap2 != null && currentMap2.inventory != null) {
                        short idx = (short) at.arg2;
                        Item md = currentMap2.inventory.getItemAt(idx);
                        if (md != null) {
                            desc.append(md.itemName + " " + StringTable.getStyledString(2131363063, 0));
                            desc.append("|");
                        }
                    }
                    if (at.type == 18 && at.arg0 == 1) {
                        byte value = at.arg2;
                        byte duration = at.arg3;
                        if (value > 0) {
                            desc.append(TextHelper.formatTextAttr(value, (int) duration));
                            desc.append(" " + StringTable.getStyledString(2131363064, 0));
                            desc.append("|");
                        }
                    }
                }
            }
        }
        // Once the description is non-empty, currentMap2 and its inventory must be non-null here,
        // or this line throws.
        if (!"".equals(desc.toString()) && currentMap2.inventory.getCount() < 0) {
            desc.append(ColorTextParser.wrapWithColor(StringTable.getStyledString(2131362656, 0), 16409650));
            desc.append("|");
        }
        // Flags are refreshed before bit 1 is tested.
        updateFlags();
        if ((flags & 2) != 0) {
            desc.append(StringTable.getStyledString(2131363829, 16409650));
        }
    }

    // Items are keyed by id, so a later entry with the same id replaces an earlier one. Null
    // entries are skipped.
    private static void indexItems(ArrayList itemEntryList) {
        if (itemEntryList != null) {
            int i = 0;
            while (i < itemEntryList.size()) {
                Character npc = (Character) itemEntryList.get(i);
                if (npc != null) {
                    cacheMap.put(npc.id, npc);
                }
                i++;
            }
        }
    }

    public static void rebuildGroups(boolean resetFollowers) {
        Enumeration e = cacheMap2.elements();
        Unit u = null;
        // The assertion checks the unit handled in the previous pass, so the last unit in the
        // table is never checked here. Units with id below 1000 are left alone.
        while (e.hasMoreElements()) {
            // checks the unit handled in the previous pass
            TextHelper.assertTrue(u == null || u.id < 1000 || u.serverId == -1 && u.head == null
                    || u.serverId == u.id && u.head == u || u.serverId != -1 && u.head != u,
                    "BUG in formGroup: p.id=" + (u != null ? u.id : -999) + " p.groupID=" + (u != null ? u.serverId : -999));
            u = (Unit) e.nextElement();
            if (u != null && u.id >= 1000) {
                // A serverId of -1 means no group, and serverId equal to id marks a leader. Any
                // other value names the leader's id; a follower is only linked while its head is
                // still null.
                if (u.serverId == -1) {
                    u.head = null;
                    u.chain = null;
                } else if (u.serverId == u.id) {
                    u.head = u;
                    if (u.chain == null) {
                        u.chain = new ArrayList();
                    }
                } else if (u.head == null) {
                    Unit leader = findPage(u.serverId);
                    if (leader != null) {
                        u.head = leader;
                        // A leader found through a follower is promoted even if its own record
                        // still says ungrouped. This keeps the leader and follower links in
                        // agreement.
                        if (leader.serverId == -1) {
                            leader.serverId = leader.id;
                        }
                        if (leader.head == null) {
                            leader.head = leader;
                        }
                        if (leader.chain == null) {
                            leader.chain = new ArrayList();
                        }
                        if (!leader.chain.contains(u)) {
                            leader.chain.add(u);
                        }
                    }
                }
            }
        }
        // The second pass drops leadership from units that ended up with no followers. A unit that
        // names itself as group leader but has nobody attached is then treated as ungrouped.
        e = cacheMap2.elements();
        while (e.hasMoreElements()) {
            Unit p = (Unit) e.nextElement();
            if (p.head == p) {
                TextHelper.assertTrue(p.head == p, "leader clean error p.leader!=p");
                if (p.chain == null || p.chain.isEmpty()) {
                    p.head = null;
                }
            }
        }
    }

    public static void sendUpdate(boolean reliable, byte senderType) {
        // Nothing is sent for an empty queue. The queue is cleared after queueing, so each command
        // goes out once.
        if (Command.extraQueue != null && !Command.extraQueue.isEmpty()) {
            GameView.queueText("r=15&pid=" + playerId + "&d=" + Command.encodeVector(Command.extraQueue, true) + "&map=" + currentMap.id + "&t=" + clientType + "&up=" + reliable + "&a=" + senderType + "&b=2304");
            Command.extraQueue.removeAllElements();
        }
    }

    private static void fillSlots(Skill[] SkillSetting, ArrayList SkillSetting2Vector) {
        if (SkillSetting2Vector != null && SkillSetting != null) {
            // All slots are cleared first so skills from an earlier call do not stay behind.
            // Entries with a pos outside the array are ignored, and a later entry with the same
            // pos overwrites an earlier one.
            for (int i = 0; i < SkillSetting.length; i++) {
                SkillSetting[i] = null;
            }
            int size = SkillSetting2Vector.size();
            int i2 = 0;
            while (i2 < size) {
                Skill ss = (Skill) SkillSetting2Vector.get(i2);
                if (ss != null && ss.pos >= 0 && ss.pos < SkillSetting.length) {
                    SkillSetting[ss.pos] = ss;
                }
                i2++;
            }
        }
    }

    private static void applyObjects(Npc[] objList, MapLayer map) {
        if (objList != null && map != null) {
            int n = objList.length;
            Npc obj = null;
            for (int i = 0; i < n; i++) {
                Npc o1 = objList[i];
                if (o1 != null) {
                    obj = map.getBuilding(o1.id);
                    if (obj != null) {
                        obj.copyFrom(o1);
                        obj.locked = false;
                    }
                }
            }
            // obj holds the lookup for the last non-null entry, which may be null. The script node
            // is set only when exactly one object was sent. Without a player the stage defaults to
            // 1.
            if (n == 1) {
                ScriptNode.current = readWithDirection(obj, currentMap2 == null ? (byte) 1 : currentMap2.stage);
            }
        }
    }

    private static Unit[] readPages(DataInputStream dis, byte f) throws IOException {
        Unit[] pages;
        if (dis == null) {
            pages = new Unit[0];
        } else {
            // The count is a signed short, so a negative value gives an empty array instead of a
            // failed allocation.
            int length = dis.readShort();
            if (length < 0) {
                pages = new Unit[0];
            } else {
                pages = new Unit[length];
                for (int i = 0; i < pages.length; i++) {
                    // With bit 0 of f set, every unit record is followed by a pet record. It is
                    // read even when the unit came back null, so the stream stays aligned for the
                    // next unit.
                    pages[i] = Unit.read(dis, f);
                    if ((f & 1) != 0) {
                        Unit next = readUnit(dis, false, false);
                        if (pages[i] != null) {
                            pages[i].pet = next;
                            if (pages[i].pet != null) {
                                pages[i].pet.owner = pages[i];
                            }
                            pages[i].syncNext();
                        }
                    }
                }
            }
        }
        return pages;
    }

    public static Skill[] selectBest(List SkillSetting2List, Unit source) {
        if (SkillSetting2List == null) {
            return new Skill[0];
        }
        // Boss slots are used only when the source is a boss and the player has a pet.
        Skill[] slots = Unit.reserveSlots;
        if (currentMap2 != null && source.isBoss() && currentMap2.pet != null) {
            slots = Unit.bossSlots;
        }
        List finalSkillList = new ArrayList();
        for (int i = 0; i < SkillSetting2List.size(); i++) {
            int index;
            Skill s1 = (Skill) SkillSetting2List.get(i);
            if (s1 != null) {
                // A skill counts as maxed when the slot table holds a level at least as high as
                // its own.
                s1.maxed = findLevelValue(slots, s1.id) >= s1.level;
                Skill persistant = null;
                int j = 0;
                while (true) {
                    if (j >= finalSkillList.size()) {
                        index = -1;
                        break;
                    }
                    persistant = (Skill) finalSkillList.get(j);
                    if (persistant != null && persistant.id == s1.id) {
                        index = j;
                        break;
                    }
                    j++;
                }
                // Duplicates by id keep the first position. An entry there is replaced only by a
                // higher-level skill that is also maxed. For example, [A lv1, A lv3 maxed] gives
                // [A lv3]; [A lv3, A lv1] keeps lv3.
                if (index == -1 || persistant == null) {
                    finalSkillList.add(s1);
                } else if (s1.level > persistant.level && s1.maxed) {
                    finalSkillList.remove(index);
                    finalSkillList.add(index, s1);
                }
            }
        }
        Skill[] sss = new Skill[finalSkillList.size()];
        for (int i2 = 0; i2 < finalSkillList.size(); i2++) {
            sss[i2] = (Skill) finalSkillList.get(i2);
        }
        return sss;
    }

    public static int requestIfDue(boolean canceled) {
        if (System.currentTimeMillis() < GameView.waitStartTime) {
            return 0;
        }
        // The next request is held back 30s when the last login is over 3 minutes old or there is
        // no player. The hold is 5s with a group head or fast soft sync, and 10s otherwise.
        long maxWaitTime = 30000;
        if (GameView.lastLoginTime > 0 && System.currentTimeMillis() - GameView.lastLoginTime > 180000) {
            maxWaitTime = 30000;
        } else if (currentMap2 == null) {
            maxWaitTime = 30000;
        } else if (currentMap2.head != null) {
            maxWaitTime = 5000;
        } else if (Settings.isSoftSyncFast) {
            maxWaitTime = 5000;
        } else {
            maxWaitTime = 10000;
        }
        GameView.waitStartTime = maxWaitTime + System.currentTimeMillis();
        // A canceled wait sends the flushed pending commands with the map request. The pending
        // list is then cleared so they are not sent twice.
        if (canceled) {
            GameView.queueText(buildMapRequest(Command.flushPending(true), clientType));
            Command.pending.removeAllElements();
        } else {
            GameView.queueText(new StringBuffer().append("r=0").append("&pid=" + playerId).append("&map=" + mapId2).append("&t=" + clientType).toString());
        }
        return 1;
    }

    public static int parseMapList(byte[] data, StringBuffer errMsg) {
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
        try {
            dis.readByte();
            dialogId = dis.readInt();
            if (dialogId < 0) {
                errMsg.append(dis.readUTF());
                return 10;
            }
            protocolVersion = dis.readShort();
            // The count is read unsigned, 0 to 255. The itemList is replaced only after every
            // entry parses, so a failed read leaves the previous list in place.
            int count = dis.readByte() & 255;
            Vector v = new Vector();
            int i = 0;
            while (i < count) {
                Item itemEntry = readEntry(dis);
                ItemRequirement itemRequirement = new ItemRequirement();
                itemRequirement.setSourceItem(itemEntry);
                itemRequirement.item = itemRequirement.sourceItem;
                // The four required items and three money fields must be read in this wire order.
                itemRequirement.reqItemID1 = dis.readInt();
                itemRequirement.reqItemName1 = dis.readUTF();
                itemRequirement.reqItemCount1 = dis.readByte();
                itemRequirement.reqItemID2 = dis.readInt();
                itemRequirement.reqItemName2 = dis.readUTF();
                itemRequirement.reqItemCount2 = dis.readByte();
                itemRequirement.reqItemID3 = dis.readInt();
                itemRequirement.reqItemName3 = dis.readUTF();
                itemRequirement.reqItemCount3 = dis.readByte();
                itemRequirement.reqItemID4 = dis.readInt();
                itemRequirement.reqItemName4 = dis.readUTF();
                itemRequirement.reqItemCount4 = dis.readByte();
                itemRequirement.reqMoney1 = dis.readInt();
                itemRequirement.reqMoney2 = dis.readInt();
                itemRequirement.reqMoney3 = dis.readInt();
                v.addElement(itemRequirement);
                i++;
            }
            itemList.clear();
            itemList.addAll(v);
            return 0;
        } catch (Exception e) {
            return 10;
        }
    }

    public static int parseListings(byte[] data, List output) {
        short result;
        // A null output returns -6 without reading data.
        if (output == null) {
            result = -6;
        } else {
            DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
            try {
                dis.readByte();
                // A negative result keeps its value and stores the server message in
                // assertMessage. Otherwise the result is replaced by the following byte.
                result = dis.readShort();
                if (result < 0) {
                    TextHelper.assertMessage = dis.readUTF();
                } else {
                    result = dis.readByte();
                    // The count is a signed byte, so a negative count reads no entries. Entries go
                    // straight into output, so a read failure returns -1 with the earlier entries
                    // still added.
                    byte count = dis.readByte();
                    for (int i = 0; i < count; i++) {
                        ListingEntry entry = new ListingEntry();
                        entry.id = dis.readInt();
                        entry.amount = dis.readInt();
                        entry.price = dis.readInt();
                        entry.type = dis.readShort();
                        entry.level = dis.readShort();
                        entry.startTime = dis.readInt();
                        entry.endTime = dis.readInt();
                        entry.duration = dis.readInt();
                        entry.ownerId = dis.readInt();
                        entry.ownerName = dis.readUTF();
                        entry.name = dis.readUTF();
                        output.add(entry);
                    }
                }
            } catch (Exception e) {
                result = -1;
            }
        }
        return result;
    }

    private static int parseObjects(byte[] data, List skSetting2List, StringBuffer desc) {
        // A null data array returns -1 and a null list returns -3, both before anything is read.
        if (data == null) {
            return -1;
        }
        if (skSetting2List == null) {
            return -3;
        }
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
        try {
            dis.readByte();
            int res = dis.readInt();
            if (res < 0) {
                desc.append(dis.readUTF());
                return -1;
            }
            // protocolVersion is overwritten by every successful header.
            protocolVersion = dis.readShort();
            int count = dis.readByte();
            for (int i = 0; i < count; i++) {
                SkillInfo SkillSetting2 = readAgRecord(dis);
                if (SkillSetting2 != null) {
                    SkillSetting2.stage = dis.readByte();
                    SkillSetting2.money1 = dis.readInt();
                    SkillSetting2.money2 = dis.readInt();
                    SkillSetting2.money3 = dis.readInt();
                    skSetting2List.add(SkillSetting2);
                }
            }
            return res;
        } catch (Exception e) {
            return -1;
        }
    }

    public static int parseEvents(byte[] data, Vector output) {
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
        try {
            dis.readByte();
            // A read failure also returns 0, and any entries read before it stay in output.
            int res = dis.readShort();
            if (res < 0) {
                TextHelper.assertMessage = dis.readUTF();
            } else {
                int count = dis.readShort();
                for (int i = 0; i < count; i++) {
                    PublishedMission item = new PublishedMission();
                    item.reqProsperous = dis.readInt();
                    item.reqMilitary = dis.readInt();
                    item.reqTime = dis.readInt();
                    item.reqIron = dis.readInt();
                    item.reqWood = dis.readInt();
                    item.reqRock = dis.readInt();
                    item.tier = dis.readByte();
                    item.starLevel = dis.readByte();
                    item.reqBuildingId = dis.readShort();
                    item.reqLevel = dis.readByte();
                    item.statA = dis.readShort();
                    item.statB = dis.readShort();
                    item.isPublished = dis.readBoolean();
                    item.isFull = dis.readBoolean();
                    item.mission = new Mission();
                    item.mission.readFrom(dis, false);
                    // The event id is taken from its mission once the mission is read.
                    item.id = item.mission.id;
                    output.add(item);
                }
                res = 0;
            }
            return res;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseBlob(byte[] data, Vector byteBuffers, StringBuffer errMsg) {
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
        try {
            dis.readByte();
            int result = dis.readShort();
            if (result < 0) {
                errMsg.append(dis.readUTF());
                return result;
            }
            int length = dis.readInt();
            // The length is checked against the bytes actually left before allocating, so a bad
            // length cannot force a huge array.
            if (length < 0 || length > dis.available()) {
                throw new IOException("invalid blob length: " + length);
            }
            byte[] buffer = new byte[length];
            TextHelper.readFully(dis, buffer, 0, length);
            byteBuffers.addElement(buffer);
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private static int mergePages(Unit[] pages) {
        boolean z;
        // Null and empty page arrays both return -3, and the cache is left untouched.
        if (pages == null) {
            return -3;
        }
        if (pages.length == 0) {
            return -3;
        }
        Hashtable newCache = new Hashtable();
        for (int i = 0; i < pages.length; i++) {
            boolean isMe;
            Unit p = pages[i];
            if (p != null) {
                // The local player compares by id against currentMap2, which findPage returns
                // ahead of the cache.
                if (currentMap2 == null || currentMap2.id != p.id) {
                    isMe = false;
                } else {
                    isMe = true;
                }
                Unit p2 = findPage(p.id);
                // Known units are updated in place with copyStatsFrom, so references already held
                // to the old object stay valid. The fresh object from the stream is then thrown
                // away.
                if (p2 != null) {
                    p2.copyStatsFrom(p);
                    if (isMe) {
                        p = p2;
                    } else {
                        // For other units the incoming pet replaces the old one. When both pets
                        // share an icon, the loaded sprite view is reused so it is not created
                        // again.
                        if (p2.pet == null || p.pet == null) {
                            z = false;
                        } else {
                            z = true;
                        }
                        if (z && p2.pet.view != null && p2.pet.icon == p.pet.icon) {
                            p.pet.view = p2.pet.view;
                            p.syncNext();
                            p.pet.setStage(p.pet.stage);
                        }
                        p2.pet = p.pet;
                        p = p2;
                    }
                    pages[i] = p;
                }
                // Group links are cleared here because rebuildGroups at the end rebuilds them from
                // serverId.
                p.head = null;
                p.chain = null;
                newCache.put(p.id, p);
            }
        }
        // Units already cached are carried over unless their type is 2. Type-2 units missing from
        // this reply are therefore dropped. Carried-over ids that match a page are the same
        // object, so the put changes nothing.
        Enumeration enumeration = cacheMap2.elements();
        while (enumeration.hasMoreElements()) {
            Unit u = (Unit) enumeration.nextElement();
            if (u != null && u.type != 2) {
                newCache.put(u.id, u);
            }
        }
        // The table is refilled rather than replaced because cacheMap2 is final and shared.
        cacheMap2.clear();
        cacheMap2.putAll(newCache);
        if (currentMap2 != null) {
            if (currentMap2.view == null) {
                currentMap2.loadPortrait();
            }
            // The 56dp portrait is built only once, while mapCache is still null. For example,
            // with imgSize 112 the crop offsets are -14 and 56. Without a portrait a blank bitmap
            // of that size is cached instead.
            if (Dimens.mapCache == null) {
                if (currentMap2.view == null) {
                    int imgSize = Dimens.dpToPx(56.0f);
                    Bitmap bitmap = Bitmap.createBitmap(imgSize, imgSize, Bitmap.Config.ARGB_8888);
                    Dimens.mapCache = new BitmapCache(bitmap);
                } else {
                    if (currentMap2.stage != 1) {
                        Command.registerCommand(Command.createHeadMove((byte) 1, currentMap2.id));
                        currentMap2.setStage((byte) 1);
                        currentMap2.stageReady = (byte) 1;
                    }
                    int imgSize = Dimens.dpToPx(56.0f);
                    Dimens.mapCache = new BitmapCache(Dimens.transformBitmap(currentMap2.view, imgSize, imgSize, -(imgSize >> 3), imgSize >> 1));
                }
            }
            if (currentMap2.hasPet()) {
                currentMap2.syncNext();
                if (currentMap2.pet.view == null) {
                    currentMap2.pet.view = Sprite.createDefault(currentMap2.pet.icon, false);
                }
                currentMap2.pet.setStage(currentMap2.pet.stage);
            }
        }
        // Units or pets still lacking a view get a load task: 16 for the unit view, 64 for the pet
        // view.
        for (int i = 0; i < pages.length; i++) {
            Unit p3 = pages[i];
            if (p3 != null) {
                if (p3.view == null) {
                    TaskQueue.requestTask(16, p3);
                }
                if (p3.hasPet() && p3.pet.view == null) {
                    TaskQueue.requestTask(64, p3);
                }
            }
        }
        rebuildGroups(true);
        return 0;
    }

    public static Unit findPage(int id) {
        // The local player is checked first because it is looked up apart from the cache.
        if (currentMap2 != null && id == currentMap2.id) {
            return currentMap2;
        }
        return (Unit) cacheMap2.get(Integer.valueOf(id));
    }

    public static SkillInfo selectBestAg(List agList, int sourceId) {
        if (agList == null) {
            return null;
        }
        List finalSkillList = new ArrayList();
        for (int i = 0; i < agList.size(); i++) {
            SkillInfo agRecord = (SkillInfo) agList.get(i);
            if (agRecord != null && agRecord.id == sourceId) {
                finalSkillList.add(agRecord);
            }
        }
        // Fewer than two matching records returns null, even when one matches. Only the first two
        // matches are compared, and a tie returns the second.
        if (finalSkillList.size() <= 1) {
            return null;
        }
        SkillInfo result = (SkillInfo) finalSkillList.get(0);
        SkillInfo ag2 = (SkillInfo) finalSkillList.get(1);
        if (result.level > ag2.level) {
            return result;
        }
        return ag2;
    }

    public static Skill findBjEntry(int sourceId, byte index) {
        if (itemList2 == null) {
            return null;
        }
        for (int i = 0; i < itemList2.size(); i++) {
            Skill bj = (Skill) itemList2.get(i);
            // An index of -1 matches any level.
            if (bj != null && sourceId == bj.id && (index == (byte) -1 || index == bj.level)) {
                return bj;
            }
        }
        return null;
    }

    static {
        mapId = -1;
        flag = (byte) 0;
        currentMap2 = null;
        cacheMap2 = new Hashtable();
        byteBuffers = null;
        cacheMap = new HashMap();
        itemList2 = new ArrayList();
        mapId2 = -1;
        protocolVersion = (short) 0;
        currentMap = null;
        flags = (byte) 0;
        playerId = 0;
        dialogId = -1;
        selectedIndex = -1;
        statusCode = (byte) -99;
        itemList = new Vector();
        counter = 0;
        clientType = 0;
    }
}
