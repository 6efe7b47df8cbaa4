package game;

import app.data.model.FarmBuilding;
import app.data.model.FarmSlots;
import app.data.model.UnitType;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import view.ProgressPanel;
import view.ShopCartView;

public final class GameProtocol {
    public static String serverAddress;
    private static String bannerText;
    private static Hashtable cacheTable;
    public static int mapId = -1;
    public final static Long appId = 100000169L;
    public static long lastRequestTime = 0L;
    public static String lastMessage = "";
    public static Character currentMap2 = null;
    public static final Hashtable cacheMap2 = new Hashtable<>();
    private static byte[][] dataTables = null;
    private static HashMap lookupCache = new HashMap<>();
    public static final HashMap sharedMap = new HashMap<>();
    public static final Hashtable sharedTable = new Hashtable<>();
    public static int selectedIndex = -1;
    public static int playerId = 0;
    public static String asNumber = "";
    public static String baseUrl = "";
    public static String imsi = "";
    public static String errorText = "";
    public static String imei = "";
    public static String userAgent = "";
    public static String mobileNumber = "";
    public static boolean hasError = false;
    public static int frameCount = 0;
    public static byte stateCode = -99;
    public static Character backupSession = null;
    public static final Vector catalogEntries = new Vector<>();
    public static final Vector eventList = new Vector<>();

    public static int parseLoginResponse(byte[] responseData) {
        ByteArrayInputStream bais = new ByteArrayInputStream(responseData);
        DataInputStream dis = new DataInputStream(bais);
        short protocolId;

        try {
            dis.readByte();
            protocolId = dis.readShort();
            if (protocolId < 0) {
                final String errorMessage = dis.readUTF();
                TextHelper.assertMessage = (errorMessage == null || "".equals(errorMessage)) ? StringTable
                        .getString(2131362926) : errorMessage;
            } else {
                // 返回信息
                TextHelper.prefixText = dis.readUTF();
                TextHelper.suffixText = dis.readUTF();
                TextHelper.statusText = dis.readUTF();
                TextHelper.lastResult = dis.readByte();
                TextHelper.modeByte = dis.readByte();
                Vector newMessages = readEntityVector(dis);
                GameView.messageQueue.clear();
                GameView.messageQueue.addAll(newMessages);
                TextHelper.flagByte = dis.readByte();
                frameCount = dis.readInt();

                byte hasExtra = dis.readByte();
                if (hasExtra == 1) {
                    dis.readUTF();
                    dis.readUTF();
                }

                cacheTable = new Hashtable<>();
                bannerText = dis.readUTF();
                serverAddress = dis.readUTF();
                byte cacheCount = dis.readByte();
                for (int i = 0; i < cacheCount; i++) {
                    String key = dis.readUTF();
                    String value = dis.readUTF();
                    cacheTable.put(key, value);
                }
                TextHelper.levelLimit = dis.readByte();

                readConfigFlags(dis);
                readRewardEntries(dis);
            }
        } catch (Exception e) {
            protocolId = -11;
        }
        return protocolId;
    }

    public static int parseShopResponse(byte[] responseData, StringBuffer resultBuffer) {
        ByteArrayInputStream bais = new ByteArrayInputStream(responseData);
        DataInputStream dis = new DataInputStream(bais);
        short status;

        try {
            dis.readByte();
            status = dis.readShort();
            if (status < 0) {
                resultBuffer.append(dis.readUTF());
            } else {
                backupSession = (Character) readEntry(dis, true, false);
                backupSession.markActive(true);
                status = 0;
            }
        } catch (Exception e) {
            status = 0;
        }

        return status;
    }

    public static int parseInventoryResponse(byte[] responseData, Vector output) {
        ByteArrayInputStream bais = new ByteArrayInputStream(responseData);
        DataInputStream dis = new DataInputStream(bais);
        short actionType;

        try {
            dis.readByte();
            actionType = dis.readShort();
            if (actionType < 0) {
                TextHelper.assertMessage = dis.readUTF();
            } else {
                switch (actionType) {
                    case 1: {
                        FarmSlots farmSlots = new FarmSlots();
                        byte buildingCount = dis.readByte();
                        farmSlots.buildings = new FarmBuilding[buildingCount];
                        for (int i = 0; i < buildingCount; i++) {
                            FarmBuilding farmBuilding = new FarmBuilding();
                            farmBuilding.farmPos = dis.readByte();
                            farmBuilding.buildingID = dis.readByte();
                            farmBuilding.status = dis.readByte();
                            farmBuilding.durationSecs = dis.readInt();
                            farmBuilding.startMillis = System.currentTimeMillis();
                            farmSlots.buildings[i] = farmBuilding;
                        }
                        farmSlots.farmerName = dis.readUTF();
                        farmSlots.buildingName = dis.readUTF();
                        farmSlots.levelText = dis.readUTF();
                        farmSlots.state = dis.readByte();
                        int extraTimeSeconds = dis.readInt();
                        farmSlots.lastHarvestTime = System.currentTimeMillis() + extraTimeSeconds * 1000;
                        output.addElement(farmSlots);
                        break;
                    }
                    case 2: {
                        byte slotCount = dis.readByte();
                        for (int i = 0; i < slotCount; i++) {
                            FarmBuilding farmBuilding = new FarmBuilding();
                            farmBuilding.readFrom(dis);
                            output.addElement(farmBuilding);
                        }
                        break;
                    }
                    case 3: {
                        FarmBuilding farmBuilding = new FarmBuilding();
                        farmBuilding.buildingID = dis.readByte();
                        farmBuilding.buildingLevel = dis.readByte();
                        farmBuilding.farmPos = dis.readByte();
                        farmBuilding.status = dis.readByte();
                        farmBuilding.slotIndex = dis.readByte();
                        farmBuilding.prevBuildingId = dis.readInt();
                        farmBuilding.farmName = dis.readUTF();
                        farmBuilding.nextBuildingId = dis.readInt();
                        farmBuilding.farmDesc = dis.readUTF();
                        farmBuilding.extraCount = dis.readInt();
                        farmBuilding.farmState = dis.readByte();
                        farmBuilding.farmText = dis.readUTF();
                        farmBuilding.farmCount = dis.readInt();
                        farmBuilding.farmTag = dis.readUTF();
                        farmBuilding.durationSecs = dis.readInt();
                        farmBuilding.harvestCount = dis.readInt();
                        farmBuilding.cropCount = dis.readInt();
                        farmBuilding.startMillis = System.currentTimeMillis();
                        GameView.selectedId = dis.readByte();
                        dis.readInt();
                        output.addElement(farmBuilding);
                        break;
                    }
                    case 4: {
                        byte petCount = dis.readByte();
                        for (int i = 0; i < petCount; i++) {
                            UnitType unitType = new UnitType();
                            unitType.id = dis.readInt();
                            unitType.level = dis.readByte();
                            unitType.kind = dis.readByte();
                            unitType.cost = dis.readInt();
                            unitType.name = dis.readUTF();
                            unitType.amount = dis.readInt();
                            unitType.value = dis.readInt();
                            unitType.extra = dis.readInt();
                            unitType.info = dis.readUTF();
                            output.addElement(unitType);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            actionType = -11;
        }

        return actionType;
    }

    public static String buildShopUrl(int shopId) {
        StringBuilder sb = new StringBuilder();
        sb.append("r=80&pid=").append(playerId);
        sb.append("&shop=").append(shopId);
        sb.append("&type=1");
        return sb.toString();
    }

    private static Vector readAdList(DataInputStream dis) throws IOException {
        Vector adList = null;
        if (dis == null) {
            return null;
        }
        if (dis != null) {
            adList = new Vector<>();
            byte adCount = dis.readByte();
            if (adCount >= 0) {
                if (adCount != 0) {
                    for (int i = 0; i < adCount; i++) {
                        Mission mission = new Mission();
                        mission.readFrom(dis, false);
                        adList.addElement(mission);
                    }
                }
            } else {
                adList = null;
            }
        }
        return adList;
    }

    public static boolean isSpecialShop() {
        return currentMap2 == null ? false : currentMap2.state == 2;
    }

    public static int parseFriendResponse(byte[] responseData) {
        ByteArrayInputStream bais = new ByteArrayInputStream(responseData);
        DataInputStream dis = new DataInputStream(bais);
        short status;

        try {
            dis.readByte();
            status = dis.readShort();
            if (status < 0) {
                TextHelper.assertMessage = dis.readUTF();
            } else {
                bannerText = dis.readUTF();
                Vector newMessages = readEntityVector(dis);
                GameView.messageQueue.clear();
                GameView.messageQueue.addAll(newMessages);
                status = 0;
            }
        } catch (Exception e) {
            status = -11;
        }

        return status;
    }

    public static int parseBagResponse(byte[] responseData, StringBuffer errorBuffer) {
        ByteArrayInputStream bais = new ByteArrayInputStream(responseData);
        DataInputStream dis = new DataInputStream(bais);
        byte[] buffer = new byte[12];
        Vector output = new Vector<>();
        int resultCode = -1;

        try {
            dis.readByte();
            if (dis.readShort() < 0) {
                errorBuffer.append(dis.readUTF());
                resultCode = 0;
            } else {
                short commandCount = dis.readShort();
                for (int i = 0; i < commandCount; i++) {
                    try {
                        TextHelper.readFully(dis, buffer, 0, buffer.length);
                    } catch (Exception e) {
                    }
                    Command command = Command.parseCommand(buffer);
                    if (command != null) {
                        output.addElement(command);
                    }
                }
                Command.findLocalJump(output);
                resultCode = 0;
            }
        } catch (Exception e) {
        }

        return resultCode;
    }

    public static String buildCheckUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("r=1");
        sb.append("&cp=").append(GameConfig.serverTag);
        return sb.toString();
    }

    public static String buildTaskUrl(int taskId) {
        StringBuilder sb = new StringBuilder();
        sb.append("r=41");
        sb.append("&pid=").append(playerId);
        sb.append("&tid=").append(taskId);
        return sb.toString();
    }

    private static Vector readCommandList(DataInputStream dis) throws IOException {
        Vector commands = new Vector<>();
        if (dis == null) {
            commands = null;
        } else {
            short commandCount = dis.readShort();
            for (int i = 0; i < commandCount; i++) {
                byte[] data = new byte[12];
                dis.read(data);
                Command command = Command.parseCommand(data);
                if (command == null) {
                    command = new Command();
                }
                commands.addElement(command);
            }
            // labels follow the fixed-size records, one per command; empty means none
            for (int i = 0; i < commandCount; i++) {
                String label = dis.readUTF();
                Command command = (Command) commands.elementAt(i);
                if ("".equals(label)) {
                    label = null;
                }
                if (command != null) {
                    command.label = label;
                }
            }
        }
        return commands;
    }

    public static int parseActionResult(byte[] responseData, StringBuffer messageBuffer) {
        ByteArrayInputStream bais = new ByteArrayInputStream(responseData);
        DataInputStream dis = new DataInputStream(bais);
        byte[] buffer = new byte[12];
        Vector output = new Vector<>();
        short status;

        try {
            dis.readByte();
            status = dis.readShort();
            if (status < 0) {
                messageBuffer.append(dis.readUTF());
                if (ShopCartView.pendingActionIds.size() > 0) {
                    ShopCartView.failedCount++;
                }
            } else {
                int actionId = dis.readInt();
                if (ShopCartView.pendingActionIds.size() > 0) {
                    ShopCartView.completedCount++;
                    ShopCartView.pendingActionIds.remove(new Integer(actionId));
                }
                byte resultType = dis.readByte();
                short commandCount = dis.readShort();
                for (int i = 0; i < commandCount; i++) {
                    try {
                        TextHelper.readFully(dis, buffer, 0, 12);
                    } catch (Exception e) {
                    }
                    Command command = Command.parseCommand(buffer);
                    if (command != null) {
                        output.addElement(command);
                    }
                }
                if (dis.readByte() > 0) {
                    applyExtraBlock(readExtraBlock(dis));
                }
                switch (resultType) {
                    case 1:
                        updateActionState(actionId, (byte) 1);
                        break;
                    case 2: {
                        Command.findLocalJump(output);
                        updateActionState(actionId, (byte) 4);
                        messageBuffer.append(StringTable.getString(2131363440));
                        break;
                    }
                    case 3: {
                        updateActionState(actionId, (byte) 3);
                        messageBuffer.append(StringTable.getString(2131363441));
                        break;
                    }
                    case 4: {
                        updateActionState(actionId, (byte) 4);
                        messageBuffer.append(StringTable.getString(2131363442));
                        break;
                    }
                    default:
                        break;
                }
                status = 0;
            }
        } catch (Exception e) {
            status = -1;
        }

        return status;
    }

    public static ResourcePacket parseResourceResponse(byte[] responseData) {
        ByteArrayInputStream bais = new ByteArrayInputStream(responseData);
        DataInputStream dis = new DataInputStream(bais);
        ResourcePacket packet;

        try {
            packet = new ResourcePacket();
            dis.readByte();
            if (dis.readShort() < 0) {
                TextHelper.assertMessage = dis.readUTF();
                packet = null;
            } else {
                packet.kind = dis.readByte();
                if (packet.kind == 0) {
                    packet.resourceId = dis.readInt();
                    int dataLength = dis.readInt();
                    if (dataLength > 0) {
                        if (dataLength > dis.available()) {
                            throw new IOException();
                        }
                        ResourcePacket.previousSizeKb = ResourcePacket.totalSizeKb;
                        ResourcePacket.totalSizeKb += dataLength / 1024;
                        packet.data = new byte[dataLength];
                        dis.read(packet.data);
                        packet.width = dis.readShort();
                        packet.height = dis.readShort();
                        packet.flags = dis.readInt();
                    }
                } else {
                    packet.groupId = dis.readInt();
                    packet.originY = dis.readShort();
                    packet.height = dis.readShort();
                    packet.resourceId = dis.readInt();
                    packet.originX = dis.readShort();
                    packet.width = dis.readShort();
                    packet.compressed = dis.readBoolean();
                    packet.version = dis.readInt();
                    packet.flags = dis.readInt();
                    int dataLength = dis.readInt();
                    if (dataLength > 0) {
                        if (dataLength > dis.available()) {
                            throw new IOException();
                        }
                        packet.data = new byte[dataLength];
                        dis.read(packet.data);
                        ResourcePacket.previousSizeKb = ResourcePacket.totalSizeKb;
                        ResourcePacket.totalSizeKb += dataLength / 1024;
                        packet.name = dis.readUTF();
                    }
                }
            }
        } catch (Exception e) {
            packet = null;
        }

        return packet;
    }

    public static CatalogEntry getCatalogEntry(int index) {
        return index >= 0 && index < catalogEntries.size() ? (CatalogEntry) catalogEntries.get(index) : null;
    }

    public static String buildCheckUrl2() {
        StringBuilder sb = new StringBuilder();
        sb.append("r=2");
        sb.append("&cp=").append(GameConfig.serverTag);
        return sb.toString();
    }

    private static Character[] readShopItems(DataInputStream dis) throws IOException {
        Character[] shopItems = null;
        if (dis == null) {
            return null;
        }
        byte shopCount = dis.readByte();
        shopItems = new Character[shopCount];
        for (int i = 0; i < shopCount; i++) {
            Character character = null;
            if (dis != null) {
                int itemId = dis.readInt();
                byte itemType = dis.readByte();
                String itemName = dis.readUTF();
                int itemValue2 = dis.readInt();
                String groupName = null;
                String groupInfo = null;
                int groupValue = 0;
                int groupExtra = 0;
                if (itemType == 2) {
                    groupName = dis.readUTF();
                    groupValue = dis.readInt();
                    groupInfo = dis.readUTF();
                    groupExtra = dis.readInt();
                }
                byte baseStat = dis.readByte();
                byte moveSpeed = dis.readByte();
                byte attackSpeed = dis.readByte();
                byte touchRange = dis.readByte();
                byte specialInfo = dis.readByte();
                int hp = dis.readInt();
                int maxHp = dis.readInt();
                short rage = dis.readShort();
                short maxRage = dis.readShort();
                short maxRage2 = dis.readShort();
                byte extraStat = dis.readByte();
                if (currentMap2 != null && itemType != 4 && itemId == currentMap2.id) {
                    character = currentMap2;
                    if (character == null) {
                        character = new Character();
                        character.id = itemId;
                        character.name = "--";
                        character.capacity = 1;
                        character.hp2 = 1;
                    }
                    character.type = 2;
                } else if (currentMap2 != null && currentMap2.isInParty() && itemType == 4 && itemId == currentMap2.partner.id) {
                    character = (Character) currentMap2.partner;
                    character.type = 4;
                    character.extraValue = itemValue2;
                } else {
                    character = new Character();
                    character.id = itemId;
                    character.type = itemType;
                    character.name = itemName;
                    character.extraValue = itemValue2;
                    character.setBaseStat(baseStat);
                    if (groupName != null) {
                        character.setExtraText(groupName);
                    }
                    character.extraId = groupValue;
                    character.extraName = groupInfo;
                    character.expireTime = System.currentTimeMillis() + groupExtra * 1000;
                    character.bonusByte = specialInfo;
                    character.hp2 = hp;
                    character.capacity = maxHp;
                    character.mp = rage;
                    character.bonusShort1 = maxRage;
                    character.bonusShort2 = maxRage2;
                    character.weaponLevel = extraStat;
                }
                if (character != null) {
                    character.mp = rage;
                    character.hp2 = hp;
                    character.bonusShort2 = maxRage2;
                    character.position = touchRange;
                    character.moveSpeed = moveSpeed;
                    character.attackRange = attackSpeed;
                }
            }
            if (character != null) {
                shopItems[i] = character;
            }
        }
        return shopItems;
    }

    public static int parseSkillResponse(byte[] responseData, StringBuffer messageBuffer) {
        if (messageBuffer == null) {
            return -3;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(responseData);
        DataInputStream dis = new DataInputStream(bais);
        short status;

        try {
            dis.readByte();
            status = dis.readShort();
            String message = dis.readUTF();
            messageBuffer.append(message);
            if (status < 0) {
                TextHelper.assertMessage = message;
            } else {
                byte mode = dis.readByte();
                byte[] buffer = new byte[12];
                Vector output = new Vector<>();
                short commandCount = dis.readShort();
                for (int i = 0; i < commandCount; i++) {
                    try {
                        TextHelper.readFully(dis, buffer, 0, 12);
                    } catch (Exception e) {
                    }
                    Command command = Command.parseCommand(buffer);
                    if (mode == 1) {
                        byte type = command.arg0;
                        if (command.type == 14 && type == 9) {
                            byte value = command.arg2;
                            Inventory info = getCurrentInfo();
                            if (info == null) {
                                continue;
                            }
                            Item item = info.getSlot((short) value);
                            if (item == null) {
                                continue;
                            }
                            item.bonusPoints = status;
                        }
                    }
                    if (command != null) {
                        output.addElement(command);
                    }
                }
                Command.findLocalJump(output);
                status = mode;
            }
        } catch (Exception e) {
            status = -1;
        }

        return status;
    }

    public static SkillRequirement findEventById(int eventId) {
        for (int i = 0; i < eventList.size(); i++) {
            SkillRequirement event = (SkillRequirement) eventList.get(i);
            if (event != null && event.uid == eventId) {
                return event;
            }
        }
        return null;
    }

    public static String buildRankUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("r=19");
        sb.append("&pid=").append(playerId);
        sb.append("&cp=").append(GameConfig.serverTag);
        sb.append("&rop=10");
        return sb.toString();
    }

    private static ArrayList readNameList(DataInputStream dis) throws IOException {
        ArrayList items = new ArrayList<>();
        if (dis == null) {
            return items;
        }
        byte itemCount = dis.readByte();
        if (itemCount >= 0) {
            for (int i = 0; i < itemCount; i++) {
                items.add(readListEntry(dis));
            }
        }
        return items;
    }

    public static ArrayList parseRankResponse(byte[] responseData) {
        ByteArrayInputStream bais = new ByteArrayInputStream(responseData);
        DataInputStream dis = new DataInputStream(bais);
        ArrayList entries = null;

        try {
            dis.readByte();
            short status = dis.readShort();
            if (status < 0) {
                TextHelper.assertMessage = dis.readUTF();
                entries = null;
            } else {
                ProgressPanel.lastActionTime = dis.readLong();
                ProgressPanel.errorCode = dis.readInt();
                ProgressPanel.totalDownloaded = dis.readLong();
                ProgressPanel.pendingState = dis.readInt();
                byte rankCount = dis.readByte();
                entries = new ArrayList<>();
                for (int i = 0; i < rankCount; i++) {
                    String entry = dis.readUTF();
                    entries.add(entry);
                }
            }
        } catch (Exception e) {
            entries = new ArrayList<>();
        }

        return entries;
    }

    public static int parseStatusCode(byte[] responseData) {
        ByteArrayInputStream bais = new ByteArrayInputStream(responseData);
        DataInputStream dis = new DataInputStream(bais);
        short statusCode = 0;

        try {
            dis.readByte();
            statusCode = dis.readShort();
            if (statusCode < 0) {
                hasError = true;
                TextHelper.assertMessage = dis.readUTF();
                return 15;
            }
        } catch (Exception e) {
        }

        return statusCode == 0 ? 11 : 15;
    }

    private static Skill readUnitInfo(DataInputStream dis) throws IOException {
        Skill skill = null;
        if (dis == null) {
            return null;
        }
        skill = new Skill();
        skill.id = dis.readShort();
        skill.level = dis.readByte();
        skill.type = dis.readByte();
        skill.weight = dis.readShort();
        skill.name = dis.readUTF();
        skill.info = dis.readUTF();
        skill.tips = dis.readUTF();
        skill.rate = dis.readByte();
        skill.costSP = dis.readShort();
        skill.reqRace = dis.readByte();
        skill.reqJob = dis.readByte();
        skill.reqLevel = dis.readByte();
        skill.reqWeapon = dis.readInt();
        skill.anime1 = dis.readByte();
        skill.anime2 = dis.readShort();
        skill.anime3 = dis.readShort();
        skill.atkType = dis.readByte();
        skill.area = dis.readByte();
        skill.useMP = dis.readShort();
        skill.round = dis.readByte();
        skill.power1 = dis.readByte();
        skill.powerValue1 = dis.readShort();
        skill.statusBit1 = dis.readByte();
        skill.power2 = dis.readByte();
        skill.powerValue2 = dis.readShort();
        skill.statusBit2 = dis.readByte();
        skill.extra = dis.readByte();
        return skill;
    }

    public static String buildLoginUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("r=60");
        urlBuilder.append("&un=").append(Settings.username);
        urlBuilder.append("&pwd=").append(Settings.password);
        urlBuilder.append("&imsi=").append(imsi);
        urlBuilder.append("&iccid=").append(errorText);
        urlBuilder.append("&imei=").append(imei);
        urlBuilder.append("&ua=").append(userAgent);
        urlBuilder.append("&scc=").append(baseUrl);
        urlBuilder.append("&asno=").append(asNumber);
        urlBuilder.append("&mob=").append(mobileNumber);
        urlBuilder.append("&cp=").append(GameConfig.serverTag);
        urlBuilder.append("&rop=10");
        urlBuilder.append("&v=").append(TextHelper.appVersion);
        urlBuilder.append("&sig=").append(lastMessage);
        return urlBuilder.toString();
    }

    public static String buildShopUrl2(int shopId) {
        StringBuilder sb = new StringBuilder();
        sb.append("r=76");
        sb.append("&pid=").append(playerId);
        sb.append("&shop=").append(shopId);
        return sb.toString();
    }
}
