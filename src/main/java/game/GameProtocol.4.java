package game;

import android.graphics.Bitmap;

import app.cache.FileStorage;
import app.data.model.BuildingInfo;
import game.core.Sprite;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Holds the session's shared static state and builds the request strings; every field is static,
 * so all callers see one copy.
 */
public final class GameProtocol {
    public static int mapId = -1;
    public static int currentStage = -1;
    public static Character currentMap2 = null;
    private static int[] groupIds = null;
    private static byte[][] byteBuffers = null;
    private static HashMap cacheMap = new HashMap();
    public static final List agentList = new ArrayList();
    public static final List cachedObjects = new ArrayList();
    private static Vector eventVector = new Vector();
    public static int mapId2 = -1;
    public static int playerId = 0;
    public static String lastError = null;
    public static int lastSelectedId = -1;
    public static byte statusCode = -99;
    public static Skill[] equipSlots = null;
    private static String keySuffix = "";
    private static boolean closingFlag = false;
    public static int clientType = 0;
    public static int activeRow = -1;
    private static int cropRight = 0;
    private static int cropBottom = 0;
    private static int cropLeft = 0;
    private static int cropTop = 0;

    public static int readItemList(byte[] data, Vector out, int[] values, StringBuffer buffer) {
        if (values == null || values.length < 2) {
            return 0;
        }
        ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
        DataInputStream stream = new DataInputStream(byteStream);
        if (out == null) {
            return 0;
        }
        try {
            // The leading byte is skipped, but it must still be consumed so the count lines up.
            stream.readByte();
            // A negative count means the server sent an error text (see below). A count of 0 still
            // reads the trailer.
            short count = stream.readShort();
            if (count >= 0) {
                for (int i = 0; i < count; i++) {
                    BuildingInfo item = new BuildingInfo();
                    item.id = stream.readInt();
                    item.name = stream.readUTF();
                    item.slotSize = stream.readByte();
                    item.maxHealth = stream.readInt();
                    item.size = stream.readShort();
                    item.cooldown = stream.readInt();
                    item.rewardMoney = stream.readInt();
                    out.addElement(item);
                }
                byte data2 = stream.readByte();
                byte act = stream.readByte();
                values[0] = data2;
                values[1] = act;
                cropLeft = stream.readInt();
                cropTop = stream.readInt();
                cropRight = stream.readInt();
                cropBottom = stream.readInt();
            } else {
                // a negative count means the server sent an error message instead
                String msg = stream.readUTF();
                buffer.append(msg);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Returns -3 for null or empty input and 0 otherwise. Only units whose id already has a page
     * are copied. Unknown ids and null slots are ignored.
     */
    private static int mergeEntries(Unit[] units) {
        if (units == null) {
            return -3;
        }
        if (units.length == 0) {
            return -3;
        }
        for (int i = 0; i < units.length; i++) {
            Unit agent = units[i];
            if (agent != null) {
                Unit oldAgent = findPage(agent.id);
                if (oldAgent != null) {
                    oldAgent.copyFrom(agent);
                }
            }
        }
        return 0;
    }

    /**
     * Returns the level of the first match. 0 is returned both when nothing matches and for a real
     * level of 0.
     */
    private static int findValueById(SkillInfo[] list, int id) {
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                if (list[i] != null && list[i].id == id) {
                    return list[i].level;
                }
            }
            return 0;
        }
        return 0;
    }

    private static int findLevelValue(Skill[] list, int id) {
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                if (list[i] != null && list[i].id == id) {
                    return list[i].level;
                }
            }
            return 0;
        }
        return 0;
    }

    public static Unit findBaseById(int id) {
        return findPage(id);
    }

    /**
     * Field order and widths must match the server's record layout exactly. One read out of step
     * shifts every field after it.
     */
    private static Unit readEntry(DataInputStream stream, boolean isCharacter, boolean withSlots) throws IOException {
        if (stream == null) {
            return null;
        }
        // An id of 0 or less means no entry. Only the id is consumed, and null is returned.
        int id = stream.readInt();
        if (id <= 0) {
            return null;
        }
        if (!isCharacter) {
            Unit agent = new Unit();
            agent.type = (byte) 4;
            agent.id = id;
            agent.name = stream.readUTF();
            agent.icon = stream.readShort();
            return agent;
        }
        Character agent2 = new Character();
        agent2.type = (byte) 4;
        agent2.id = id;
        agent2.name = stream.readUTF();
        agent2.icon = stream.readShort();
        agent2.upgradeLevel = stream.readByte();
        agent2.exp = stream.readByte();
        agent2.statusText = stream.readUTF();
        agent2.actionPoints = stream.readInt();
        agent2.actionPointsMax = stream.readInt();
        agent2.poisonStacks = stream.readShort();
        agent2.weaponLevel = stream.readByte();
        agent2.groupCounter = stream.readInt();
        agent2.baseSkillPowerA = stream.readInt();
        agent2.baseSkillPowerB = stream.readInt();
        agent2.strengthBase = stream.readShort();
        agent2.dexterityBase = stream.readShort();
        agent2.wisdomBase = stream.readShort();
        agent2.spiritBase2 = stream.readShort();
        agent2.intelligenceBase = stream.readShort();
        agent2.vitalityBase = stream.readShort();
        agent2.hitPenalty = stream.readByte();
        agent2.evasionPenalty = stream.readByte();
        agent2.fireRes = stream.readByte();
        agent2.waterRes = stream.readByte();
        agent2.windRes = stream.readByte();
        agent2.earthRes = stream.readByte();
        agent2.fireAffinity = stream.readShort();
        agent2.waterAffinity = stream.readShort();
        agent2.windAffinity = stream.readShort();
        agent2.earthAffinity = stream.readShort();
        agent2.lightAffinity = stream.readShort();
        agent2.darkAffinity = stream.readShort();
        agent2.bonusRate1 = stream.readShort();
        agent2.bonusRate2 = stream.readShort();
        agent2.rewardPoints = stream.readInt();
        agent2.reservedByte1 = stream.readByte();
        agent2.reservedByte2 = stream.readByte();
        agent2.reservedInt = stream.readInt();
        agent2.hp2 = stream.readInt();
        agent2.mp = stream.readShort();
        agent2.timer = stream.readShort();
        // Reads exactly four slot values, so slots must hold at least four entries.
        for (int i = 0; i < 4; i++) {
            agent2.slots[i] = stream.readShort();
        }
        // Each character read replaces the slot array with a fresh 28-entry one. withSlots selects
        // Unit.bossSlots, plus a stat copy into currentMap2. Otherwise it selects equipSlots.
        ArrayList items = readSkillList(stream, false);
        if (withSlots) {
            Unit.bossSlots = new Skill[28];
            fillSlots(Unit.bossSlots, items);
            copyTargetStats(currentMap2, agent2);
        } else {
            equipSlots = new Skill[28];
            fillSlots(equipSlots, items);
        }
        return agent2;
    }

    public static Mission readRecord(DataInputStream stream) {
        if (stream == null) {
            return null;
        }
        Mission data = new Mission();
        data.readFrom(stream, false);
        if (data.id <= 0) {
            return null;
        }
        return data;
    }

    public static SkillInfo findByIdAndType(int id, byte type) {
        if (agentList == null) {
            return null;
        }
        for (int i = 0; i < agentList.size(); i++) {
            SkillInfo skillInfo = (SkillInfo) agentList.get(i);
            // type -1 matches any level. Otherwise the type is compared against the level field.
            if (skillInfo != null && id == skillInfo.id && (type == -1 || type == skillInfo.level)) {
                return skillInfo;
            }
        }
        return null;
    }

    public static ScriptNode readWithDirection(Npc agent, byte dir) {
        if (agent == null) {
            return null;
        }
        int state = -1;
        // Directions 0/1 and 2/3 swap. Any other value leaves state at -1, which is passed on as
        // (byte) -1. State 2 (direction 3) skips setState.
        switch (dir) {
            case 0:
                state = 1;
                break;
            case 1:
                state = 0;
                break;
            case 2:
                state = 3;
                break;
            case 3:
                state = 2;
                break;
        }
        if (state != 2) {
            agent.setState((byte) state);
        }
        ScriptNode data = ScriptNode.buildFromQuest(agent);
        // A wandering agent is reset only when a script node was actually built.
        if (data != null && agent.isWandering()) {
            agent.reset();
        }
        return data;
    }

    public static Skill findHighestById(List list, int id) {
        if (list == null) {
            return null;
        }
        ArrayList skills = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Skill skill = (Skill) list.get(i);
            if (skill != null && skill.id == id) {
                skills.add(skill);
            }
        }
        // Returns a skill only when at least two share the id, and only the first two found are
        // compared. A single match yields null. On equal levels the second wins.
        if (skills.size() > 1) {
            Skill obj1 = (Skill) skills.get(0);
            Skill obj2 = (Skill) skills.get(1);
            return obj1.level > obj2.level ? obj1 : obj2;
        }
        return null;
    }

    public static Item getSkillByIndex(int index, short id) {
        if (cachedObjects == null) {
            return null;
        }
        // Only id is range-checked and used, and index has no effect on the result.
        if (id < 0 || id >= cachedObjects.size()) {
            return null;
        }
        return (Item) cachedObjects.get(id);
    }

    public static PartySession obtainPooled() {
        // Removes the oldest queued session under the queue's lock, or returns null when the queue
        // is empty.
        synchronized (eventVector) {
            if (eventVector.isEmpty()) {
                return null;
            }
            PartySession data = (PartySession) eventVector.firstElement();
            eventVector.removeElement(data);
            return data;
        }
    }

    // Finds a queued session between the same two parties, in either direction, with a compatible type.
    private static PartySession findReusable(PartySession event) {
        if (event == null) {
            return null;
        }
        int op1 = event.getInviter();
        int user2 = event.getTarget();
        byte op3 = event.type;
        Iterator it = eventVector.iterator();
        while (it.hasNext()) {
            PartySession data = (PartySession) it.next();
            // Each end must be one of the two ids, in either order.
            if (data != null
                    && (data.getInviter() == user2 || data.getInviter() == op1)
                    && (data.getTarget() == user2 || data.getTarget() == op1)
                    && PartySession.isCompatibleOp(data.getType(), op3)) {
                return data;
            }
        }
        return null;
    }

    public static Bitmap loadMapTile(int x, int y, int id) {
        // Example: x=3, y=7 gives "map/3t/7". With id 5 it gives "map/3t/7_5". An id of 0 or less
        // adds no suffix.
        String path = "map/" + x + "t/" + y;
        if (id > 0) {
            path = path + "_" + id;
        }
        byte[] data = null;
        Bitmap bitmap = null;
        try {
            data = FileStorage.readSdcardBytes(path);
            if (data != null && data.length > 0) {
                bitmap = Dimens.decodeBitmap(data, Dimens.scaleFlag ? 1 : 0);
            }
        } catch (IOException e) {
        }
        // Null when the file is missing, empty or unreadable.
        return bitmap;
    }

    public static Bitmap loadFragment(int id1, long id2, long id3, long id4, long id5, long id6, long id7, long id8) {
        // pack 16-bit values into one long per path segment; the rotation is normalized to 0..359
        long x5 = (id2 << 48) & (-281474976710656L);
        long x4 = (id3 << 32) & 281470681743360L;
        long x3 = (id4 << 16) & 4294901760L;
        long x2 = 65535 & id5;
        long x1 = (id6 << 48) & (-281474976710656L);
        long y1 = (id7 << 32) & 281470681743360L;
        // Java's % keeps the sign of the dividend, so -90 % 360 is -90, which the next line turns
        // into 270. The 32-bit mask below therefore never changes this value, and bits 16..31 of
        // the second segment stay zero.
        long rot = id8 % 360;
        long x6 = rot < 0 ? rot + 360 : rot;
        // The folder is the upper 16 bits of id1. For id1 = 196613 (3 << 16 | 5) the path starts
        // "fragment/3/196613t". The mask also drops the sign bits that >> copies in for a negative
        // id1.
        String path = "fragment/" + ((65535 & (id1 >> 16)) + "/" + id1 + "t");
        String fullPath = path + "/" + (x5 | x4 | x3 | x2) + "_" + (x1 | y1 | (4294967295L & x6));
        byte[] data = null;
        Bitmap bitmap = null;
        try {
            data = FileStorage.readSdcardBytes(fullPath);
            if (data != null && data.length > 0) {
                bitmap = Dimens.decodeBitmap(data, Dimens.scaleFlag ? 1 : 0);
            }
        } catch (IOException e) {
        }
        return bitmap;
    }

    public static Sprite buildSprite(Unit agent2, Sprite last, Item equip) {
        if (agent2 == null || agent2.equipment == null) {
            return null;
        }
        if (equip == null) {
            return null;
        }
        int id6 = agent2.getStat((byte) 1);
        int id1 = agent2.getStat((byte) 2);
        int id2 = agent2.getStat((byte) 6);
        int id3 = agent2.getStat((byte) 7);
        int id4 = agent2.getStat((byte) 8);
        int id5 = agent2.getStat((byte) 9);
        int id7 = agent2.getStat((byte) 4);
        int id8 = agent2.getStat((byte) 3);
        int id9 = agent2.getStat((byte) 12);
        int id10 = agent2.getStat((byte) 13);
        int id11 = agent2.getStat((byte) 14);
        int id12 = agent2.getStat((byte) 5);
        int id13 = agent2.getStat((byte) 15);
        int id14 = agent2.getStat((byte) 10);
        int id15 = agent2.getStat((byte) 17);
        int id16 = agent2.getStat((byte) 11);
        int weaponLv = agent2.getStat((byte) 16);
        boolean stand = false;
        if (agent2.getArmor() == null) {
            stand = true;
        }
        int i = equip.iconId;
        switch (Inventory.getSlotType((short) equip.itemType)) {
            case -4:
                int icon = i;
                // In each case, when the slot already shows this icon and a previous sprite
                // exists, that sprite is returned unchanged instead of being rebuilt.
                if (icon == id10 && last != null) {
                    return last;
                }
                // weaponLv packs two 4-bit fields: the high nibble is matched against the low
                // nibble of an icon, and the low nibble is kept or set. Example: weaponLv 18 (1,2)
                // and an icon ending in 3 give (3 << 4) + 2 = 50, and id10 takes the icon.
                int w = (weaponLv >> 4) & 15;
                int mint = i & 15;
                int wl = weaponLv & 15;
                if (w != mint || wl != 0) {
                    weaponLv = (mint << 4) + wl;
                    id10 = icon;
                    break;
                } else {
                    id9 = icon;
                    // Taken only when the nibbles already match and the low nibble is 0. The low
                    // nibble becomes 3 for kind 1, 4 for kind 4, and stays 0 otherwise.
                    weaponLv = (w << 4) + (w == 1 ? 3 : w == 4 ? 4 : wl);
                    break;
                }
            case -3:
                int icon2 = i;
                if (icon2 == id10 && last != null) {
                    return last;
                }
                id10 = icon2;
                // Keeps only the icon's low nibble as the high field, resets the low field to 0,
                // and clears id9.
                weaponLv = (i & 15) << 4;
                id9 = 0;
                break;
            case 0:
                if (i == id12 && last != null) {
                    return last;
                }
                id12 = i;
                break;
            case 1:
                if (i == id7 && last != null) {
                    return last;
                }
                id7 = i;
                break;
            case 2:
                if (i == id8 && last != null) {
                    return last;
                }
                id8 = i;
                break;
            case 4:
                int icon3 = i;
                if (icon3 == id9 && last != null) {
                    return last;
                }
                int w2 = (weaponLv >> 4) & 15;
                // Only kinds 1 and 4 keep their high nibble, with low field 1. Any other kind
                // drops to weaponLv 1 and clears id10.
                if (w2 == 1 || w2 == 4) {
                    weaponLv = (w2 << 4) + 1;
                } else {
                    weaponLv = 1;
                    id10 = 0;
                }
                id9 = icon3;
                break;
            case 5:
                if (i == id2 && last != null) {
                    return last;
                }
                id2 = i;
                break;
            case 6:
                if (i == id3 && last != null) {
                    return last;
                }
                id3 = i;
                break;
            case 10:
                if (i == id4 && last != null) {
                    return last;
                }
                id4 = i;
                break;
            case 13:
                if (equip.iconId == id13 && equip.iconWing == id14 && last != null) {
                    return last;
                }
                id13 = equip.iconId;
                id14 = equip.iconWing;
                break;
            case 15:
                if (equip.iconId == id15 && equip.iconWing == id16 && last != null) {
                    return last;
                }
                id15 = equip.iconId;
                id16 = equip.iconWing;
                // This slot always clears the stand flag that a missing armor set above.
                stand = false;
                break;
        }
        int resolvedId10;
        // For type 14, each nonzero bonus replaces the matching stat read above, and zero keeps
        // it. bonuses[10] feeds only the id10 argument and leaves id10 itself untouched.
        if (equip.itemType == 14) {
            int[] bonuses = Unit.getItemBonuses(equip);
            if (bonuses[4] != 0) {
                id7 = bonuses[4];
            }
            if (bonuses[1] != 0) {
                id6 = bonuses[1];
            }
            if (bonuses[2] != 0) {
                id1 = bonuses[2];
            }
            if (bonuses[9] != 0) {
                id5 = bonuses[9];
            }
            if (bonuses[3] != 0) {
                id8 = bonuses[3];
            }
            if (bonuses[5] != 0) {
                id12 = bonuses[5];
            }
            if (bonuses[6] != 0) {
                id2 = bonuses[6];
            }
            if (bonuses[7] != 0) {
                id3 = bonuses[7];
            }
            if (bonuses[8] != 0) {
                id4 = bonuses[8];
            }
            if (bonuses[13] != 0) {
                id10 = bonuses[13];
            }
            if (bonuses[12] != 0) {
                id9 = bonuses[12];
            }
            if (bonuses[14] != 0) {
                id11 = bonuses[14];
            }
            if (bonuses[17] != 0) {
                id15 = bonuses[17];
            }
            if (bonuses[11] != 0) {
                id16 = bonuses[11];
            }
            if (bonuses[15] != 0) {
                id13 = bonuses[15];
            }
            resolvedId10 = bonuses[10];
            if (resolvedId10 == 0) {
                resolvedId10 = id10;
            }
        } else {
            resolvedId10 = id10;
        }
        return Sprite.createWithLevel(agent2.side, id5, id6, id1, id7, id8, id12, id2, id3, id4, resolvedId10, id9, weaponLv, id11, id13, id14, id15, id16, stand);
    }

    public static String buildListUrl(byte type, byte level, byte count, byte page, int searchValue) {
        // Building this URL also sets GameView.playerSide as a side effect.
        GameView.playerSide = type;
        return "r=40&pid=" + playerId + "&type=" + ((int) type) + "&sort=0&page=" + ((int) count) + "&psize=5&f=" + searchValue;
    }

    public static String buildOpUrl(byte action, int target) {
        return "r=22&pid=" + playerId + "&op=" + ((int) action) + "&id=" + target;
    }

    public static String buildTypeUrl(byte op, int id, int slot) {
        return "r=105&pid=" + playerId + "&type=" + ((int) op) + "&pos=" + slot + "&tid=" + id;
    }

    public static String buildMoveUrl(byte op, int id, int num, short slot) {
        String url = "r=94&pid=" + playerId + "&op=" + ((int) op) + "&mid=" + id + "&pos=" + ((int) slot);
        // The count is sent only when positive, so 0 and negatives leave it out.
        if (num > 0) {
            url = url + "&cnt=" + num;
        }
        return url;
    }

    public static String buildPacket(byte flag, short len, int packetId, int responseId, int extra2, int extra3) {
        // big-endian layout; bytes 7..10 are always zero
        byte[] bytes = new byte[19];
        bytes[0] = flag;
        // len is written big-endian as 16 bits. Example: packetId 16909060 fills bytes 3..6 with
        // 1, 2, 3, 4.
        bytes[1] = (byte) ((len >> 8) & 255);
        bytes[2] = (byte) (len & 255);
        bytes[3] = (byte) ((packetId >> 24) & 255);
        bytes[4] = (byte) ((packetId >> 16) & 255);
        bytes[5] = (byte) ((packetId >> 8) & 255);
        bytes[6] = (byte) (packetId & 255);
        bytes[7] = 0;
        bytes[8] = 0;
        bytes[9] = 0;
        bytes[10] = 0;
        bytes[11] = (byte) ((extra2 >> 24) & 255);
        bytes[12] = (byte) ((extra2 >> 16) & 255);
        bytes[13] = (byte) ((extra2 >> 8) & 255);
        bytes[14] = (byte) (extra2 & 255);
        bytes[15] = (byte) ((extra3 >> 24) & 255);
        bytes[16] = (byte) ((extra3 >> 16) & 255);
        bytes[17] = (byte) ((extra3 >> 8) & 255);
        bytes[18] = (byte) (extra3 & 255);
        byte[] data = bytes;
        return TextHelper.bytesToHex(data);
    }

    public static String buildPageUrl(int x, byte y, int z) {
        // Also records y as the active row before the URL is built.
        activeRow = y;
        return "r=20&pid=" + playerId + "&page=" + x + "&psize=4&id=-1&type=" + ((int) y);
    }

    public static String buildPetUrl(int itemId, int packId) {
        return "r=43&pid=" + playerId + "&petid=" + packId + "&tid=" + itemId;
    }

    public static String buildItemListUrl(int id, int id2, int page, int pageSize) {
        return "r=95&pid=" + playerId + "&type=" + id + "&itemid=" + id2 + "&page=" + page + "&psize=" + pageSize;
    }

    public static String buildChannelUrl(int x, int y, int z, String type) {
        // currentMap2 must be set before calling, since its cityId is read here.
        return "r=84&pid=" + playerId + "&cid=" + currentMap2.cityId + "&page=" + x + "&type=" + y + "&v=" + TextHelper.appVersion + "&blg=" + z;
    }

    public static String buildSearchUrl(int op, int searchType, String searchKey, int page, int pageSize) {
        String url = "r=93&pid=" + playerId + "&type=" + op + "&value=" + searchType + "&page=" + page + "&psize=" + pageSize;
        // The name is sent only when non-blank, trimmed and hex-encoded from modified UTF.
        if (searchKey != null && !"".equals(searchKey.trim())) {
            byte[] data = TextHelper.toModifiedUtf(searchKey.trim(), true);
            url = url + "&name=" + TextHelper.bytesToHex(data);
        }
        return url;
    }

    public static String buildLoginUrl(int id, String keys) {
        return "r=64&pid=" + id + "&uid=" + TextHelper.prefixText + "&key=" + TextHelper.suffixText + "&un=" + Settings.username + "&cp=" + GameConfig.serverTag + "&pwd=" + keys;
    }

    public static String buildMapUrl(int mask, String data1, boolean noEncrypt) {
        // When bit 512 is set, bit 65536 is added if group ids are unknown and bit 131072 if the
        // cache is empty. closingFlag forces both. Example: mask 512 with groupIds null and
        // cacheMap empty becomes 197120.
        if ((mask & 512) == 512) {
            // ask the server to resend data that is not cached locally
            boolean needGroupIds = closingFlag ? true : groupIds == null;
            boolean needByteBuffers = false;
            if (closingFlag || cacheMap == null || cacheMap.size() <= 0) {
                needByteBuffers = true;
            }
            if (needGroupIds) {
                mask |= 65536;
            }
            if (needByteBuffers) {
                mask |= 131072;
            }
        }
        String url = ("r=13&pid=" + playerId + "&pwd=") + "&b=" + mask + "&map=" + mapId2 + "&t=" + clientType;
        if (noEncrypt) {
            url = url + "&rs=1";
        }
        // A blank or null data1 is left out entirely. Otherwise &t is sent a second time after &d.
        if (data1 != null && !data1.trim().equals("")) {
            url = url + "&d=" + data1;
            url = url + "&t=" + clientType;
        }
        return url;
    }

    public static String buildStepUrl(int level, short id1, short id2) {
        return "r=58&resv=" + level + "&step=" + ((int) id1) + "&pidx=" + ((int) id2) + "&ch=0&cp=" + GameConfig.serverTag + "&v=" + TextHelper.appVersion;
    }

    public static String buildTradeUrl(long coin, int id, byte type, byte op) {
        return "r=2&pid=" + playerId + "&tid=" + id + "&rid=" + coin + "&type=" + ((int) op) + "&op=" + ((int) type) + "&map=" + mapId2;
    }

    public static String buildMarryUrl(long coin, int id, byte type, byte op, int marryType) {
        return "r=2&pid=" + playerId + "&tid=" + id + "&rid=" + coin + "&type=" + ((int) op) + "&op=" + ((int) type) + "&map=" + mapId2 + "&marryType=" + marryType;
    }

    public static String buildMessageUrl(BattleEngine msg) {
        // keySuffix is sent once and then cleared, so the next message does not repeat it. msg
        // must be non-null.
        String url = "r=36&bid=" + msg.battleId + "&pid=" + playerId + "&rnd=" + msg.round + "&msg=" + encodeParam(keySuffix);
        keySuffix = "";
        return url;
    }

}
