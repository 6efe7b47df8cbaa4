package game;

import app.data.model.PlayerInfo;
import app.data.model.PlayerInfo2;
import app.data.model.UpgradeRule;
import app.data.model.WarRecord;
import com.zendarel.game.resources.MainActivity;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import map.MapLayer;
import map.MapLayerData;
import view.StationView;

public final class GameProtocol {
	public static int mapId = -1;
	
	public static int currentStage = -1;
	
	public static long lastUpdateTime = 0;
	
	public static byte flag = 0;
	
	public static GameSession currentMap2 = null;

	private static int[] groupIds = null;
	private static byte[] bufferData = null;
	private static short[][] groupItemIds = null;
	private static byte[][] byteBuffers = null;
	
	public static final List itemList2 = new ArrayList();
	
	public static final List agentList = new ArrayList();

	public static final List cachedObjects = new ArrayList();

	public static int mapId2 = -1;
	private static int lastKey = -1;
	
	public static boolean hasMapInfo = false;

	public static MapLayer currentMap = null;
	/** 标志位 */
	public static byte flags = 0;
	public static int playerId = 0;
	public static int dialogId = -1;
	public static boolean mapChanged = false;
	public static int lastSelectedId = -1;

	public static byte statusCode = -99;
	
	public static int expireCount = 0;
	public static long deadlineTime = -1;
	public static boolean dirtyFlag = false;

	public static final Vector objectVector = new Vector();

	/**
	 * 给指定编号的物品设置新的状态
	 * 
	 * @param id
	 *            物品编号
	 * @param state
	 *            新状态，为2或3时同时清空其数值
	 */
	private static void setStatusById(int id, byte state) {
		// Every entry with this id is updated, not only the first one. States 2 and 3 also reset
		// the quantities and index fields, and set slot to -1.
		if (objectVector == null)
			return;
		CartItem entry = null;
		for (int i = 0; i < objectVector.size(); i++) {
			if ((entry = (CartItem) objectVector.get(i)) != null
					&& entry.id == id) {
				entry.state = state;
				if (state == 2 || state == 3) {
					entry.qty1 = 0;
					entry.qty2 = 0;
					entry.qty3 = 0;
					entry.qty4 = 0;
					entry.qty5 = 0;
					entry.qty6 = 0;
					entry.slot = -1;
					entry.index = 0;
					entry.sub = 0;
				}
			}
		}
	}
	/**
	 * 将成员从其队伍中移除；若为队伍主体，则解散整个队伍
	 * 
	 * @param ref
	 *            要移除的成员
	 */
	private static void removeGroup(Unit ref) {
		// The owner is a unit whose head points to itself and that has a chain. Anything else is
		// not a group and is left untouched.
		if (ref == null)
			return;
		Unit owner = ref.head;
		if (owner == null || owner.head != owner || owner.chain == null)
			return;
		Command.pendingModels.remove(new Integer(owner.id));
		Unit child = null;
		for (int i = 0; i < owner.chain.size(); i++) {
			child = (Unit) owner.chain.get(i);
			if (child == null)
				continue;
			Command.pendingModels.remove(new Integer(child.id));
			// 修正它的位置
			child.setPosition(owner.gridX, owner.gridY, owner.pixelX,
					owner.pixelY);
			child.setState(owner.state);
		}
		// When the owner itself is removed, the whole group dissolves. Otherwise only ref leaves,
		// and an owner with an empty chain stops being a group.
		if (owner == ref) {
			// 清空主体
			for (int i = 0; i < owner.chain.size(); i++) {
				child = (Unit) owner.chain.get(i);
				if (child == null)
					continue;
				child.head = null;
				child.serverId = -1;
			}
			owner.chain.clear();
			owner.chain = null;
			owner.head = null;
			owner.serverId = -1;
		} else {
			ref.head = null;
			ref.serverId = -1;
			if (ref.bitmap != null) {
				ref.bitmap.isRecycled();
			}
			owner.chain.remove(ref);
			if (owner.chain.isEmpty()) {
				// 队列为空，空的不是队伍
				owner.chain = null;
				owner.head = null;
				owner.serverId = -1;
			}
		}
		// Message 130 is posted while a dialog is open, or 2178 if that dialog shows a
		// StationView.
		Dimens.session = currentMap2;
		if (MainActivity.gameView.dialogView != null) {
			int message = 130;
			if (MainActivity.gameView.dialogView.content != null
					&& MainActivity.gameView.dialogView.content instanceof StationView)
				message = 2178;
			MainActivity.gameView.postMessage(message, -1);
		}
	}

	/**
	 * Executes the commands decoded from this reply and then syncs the session. Returns the
	 * negative model on a server error, 6 if any read fails, 11 when no session exists after the
	 * commands run, 27 when a follow-up battle command was queued, and 0 otherwise.
	 */
	public static int parseMapResponse(byte[] packet, StringBuffer gameMessageBuffer) {
		ByteArrayInputStream baos = new ByteArrayInputStream(packet);
		DataInputStream dis = new DataInputStream(baos);
		try {
			dis.readByte(); // 消息头
			int model = dis.readShort();
			if (model < 0) {
				// 显示错误信息
				dis.readInt();
				String message = dis.readUTF();
				if (message == null || message.length() <= 0)
					message = StringTable.getString(2131363154);
				GameView.appendMessage(StringTable.getString(2131362803),
						message, (byte) 0xff);
				return model;
			}
			// 1 readInt
			dis.readInt();
			// 2 readByte
			byte attackTarget = dis.readByte();
			// 3 readShort
			int extra = dis.readShort();
			// 4 readInt
			int exp = dis.readInt();
			// 5 readInt
			int coin = dis.readInt();
			// 6 read bytes
			int length = dis.readShort();
			byte[] itemData = new byte[length];
			dis.read(itemData);
			Command[] commands = Command.decodeCommands(itemData);
			if (commands == null)
				commands = new Command[0];

			// 7 readList Loot
			Enumeration loots = readEntryVector(dis).elements();
			while (loots.hasMoreElements()) {
				Item loot = (Item) loots.nextElement();
				if (loot != null)
					receiveItem(loot);
			}

			int strengthBefore = dis.readInt();
			int strengthAfter = 0;
			// The three extra ints are present in the stream only when this value is positive.
			// Reading them under any other condition would shift every field after them.
			if (strengthBefore > 0) {
				int nextWarTime = dis.readInt();
				int warValue = dis.readInt();
				GameSession server = currentMap2;
				if (server != null && server.isLoaded()) {
					GameSession myUnit = (GameSession) server.mainUnit;
					if (myUnit.id == strengthBefore) {
						myUnit.applyChange((byte) 29, nextWarTime);
						myUnit.applyChange((byte) 80, warValue);
					}
				}
				strengthAfter = dis.readInt();
			}
			dis.readUTF();

			appendDescription(gameMessageBuffer, exp, strengthAfter, coin,
					commands);
			// 先获取当前的修改标记
			byte lastRevision = currentMap2 == null ? 0 : currentMap2.revision;

			// 执行指令
			for (int i = 0; i < commands.length; i++) {
				if (commands[i] != null)
					commands[i].execute();
			}
			if (currentMap2 == null) {
				return 11;
			}
			// 同步身份
			syncSessionUnit(currentMap2, currentMap2.mainUnit);
			// 检测修改标记是否增加
			if (currentMap2 != null && currentMap2.revision > lastRevision) {
				mapChanged = true;
			}
			if (attackTarget == 1) {
				if (model == 1 && extra > 0) {
					lastSelectedId = extra;
				}
				if (GameView.currentWave != null) {
					return 0;
				} else {
					return 0;
				}
			}

			if (model == 1 && currentMap2 != null && extra > 0) {
				lastSelectedId = extra;
				try {
					Thread.sleep(100L);
				} catch (Exception ex) {
				}
				Command send = Command.createBattle((byte) 0, (short) -5,
						currentMap2.id, -1);
				Command.pending.addElement(send);
				GameView.waitStartTime = 0;
				return 27;
			} else {
				return 0;
			}

		} catch (Exception ex) {
			return 6;
		}
	}

	public static int parseObjectInto(byte[] packet, Vector playerList) {
		ByteArrayInputStream baos = new ByteArrayInputStream(packet);
		DataInputStream dis = new DataInputStream(baos);
		try {
			dis.readByte(); // 消息头
			int model = dis.readShort();
			if (model < 0) {
				TextHelper.assertMessage = dis.readUTF();
				return model;
			}

			Unit unit = new Unit();
			unit.id = dis.readInt();
			unit.name = dis.readUTF();
			unit.icon = dis.readInt();
			unit.parseStatString(dis.readUTF());
			unit.hp = dis.readInt();

			unit.spec = dis.readUTF();
			int timeDiff = dis.readInt(); // 剩余秒数

			// 1000L keeps the product in long arithmetic. For example, 90 seconds left gives now +
			// 90000 ms.
			unit.expireTime = System.currentTimeMillis() + timeDiff * 1000L;
			unit.setCamp(dis.readByte());
			unit.moveSpeed = dis.readByte();
			unit.attackRange = dis.readByte();
			unit.exp = dis.readByte();

			// Returns 19 after adding the unit and recording its id as playerId. Returns 15 if the
			// body cannot be read.
			playerList.addElement(unit);
			// 玩家ID
			playerId = unit.id;
			return 19;
		} catch (Exception ex) {
		}
		return 15;
	}

	public static PlayerInfo parseItemInfo(byte[] packet, List playerList) {
		ByteArrayInputStream baos = new ByteArrayInputStream(packet);
		DataInputStream dis = new DataInputStream(baos);
		try {
			dis.readByte(); // 消息头
			int model = dis.readShort();
			if (model < 0) {
				TextHelper.assertMessage = dis.readUTF();
				return null;
			}

			PlayerInfo playerData = new PlayerInfo();
			playerData.playerID = dis.readInt();
			playerData.playerName = dis.readUTF();
			playerData.level = dis.readShort();
			playerData.schoolName = dis.readUTF();
			playerData.masterID = dis.readInt();
			playerData.masterName = dis.readUTF();
			playerData.creator = dis.readInt();
			playerData.creatorName = dis.readUTF();
			playerData.generation = dis.readShort();
			playerData.isGraduated = dis.readByte();
			playerData.maxPrenticeCount = dis.readByte();
			playerData.graduateCount = dis.readInt();
			playerData.masterScore = dis.readInt();
			playerData.prenticeCount = dis.readInt();

			if (playerList == null)
				playerList = new ArrayList();

			// The prentice count is a signed byte. When playerList is null, the records are
			// collected into a list that is not returned to the caller.
			int prenticeCount = dis.readByte();
			for (int i = 0; i < prenticeCount; i++) {
				PlayerInfo pe = new PlayerInfo();
				pe.playerID = dis.readInt();
				pe.playerName = dis.readUTF();
				pe.level = dis.readShort();
				pe.isGraduated = dis.readByte();
				pe.isLocked = dis.readBoolean();
				playerList.add(pe);
			}

			return playerData;
		} catch (IOException ex) {
			TextHelper.assertMessage = StringTable.getString(2131362635);
			return null;
		}

	}

	public static UpgradeRule parseInfoRecord(byte[] packet) {
		ByteArrayInputStream baos = new ByteArrayInputStream(packet);
		DataInputStream dis = new DataInputStream(baos);
		try {
			dis.readByte(); // 消息头
			int model = dis.readShort();
			if (model < 0) {
				// 获取错误情况
				return null;
			}

			UpgradeRule entry = new UpgradeRule();
			// A body that is cut short still returns the entry, with the fields read so far filled
			// in.
			try {
				entry.itemID = dis.readInt(); // 编号
				entry.level = dis.readByte();
				entry.upgrade = dis.readShort();
				entry.degrade = dis.readShort();
				entry.rate = dis.readByte();
				entry.reqItem1 = dis.readInt();
				entry.reqName1 = dis.readUTF();
				entry.reqCount1 = dis.readByte();
				entry.reqItem2 = dis.readInt();
				entry.reqName2 = dis.readUTF();
				entry.reqCount2 = dis.readByte();
				entry.reqItem3 = dis.readInt();
				entry.reqName3 = dis.readUTF();
				entry.reqCount3 = dis.readByte();
				entry.reqMoney1 = dis.readInt();
				entry.reqMoney2 = dis.readInt();
				entry.reqMoney3 = dis.readInt();
			} catch (Exception ex) {
			}
			return entry;

		} catch (Exception ex) {
		}
		return null;
	}

	public static String buildPageUrl(int pageSize, int type) {
		StringBuilder buffer = new StringBuilder();
		// pageSize goes into cid and type goes into page. With playerId 7, buildPageUrl(3, 1)
		// gives "r=85&page=1&cid=3&pid=7".
		buffer.append("r=85&page=").append(type);
		buffer.append("&cid=").append(pageSize);
		buffer.append("&pid=").append(playerId);
		return buffer.toString();
	}

	public static List getCachedObjects() {
		return cachedObjects;
	}

	private static void readTypeTables(DataInputStream dis) throws IOException {
		if (dis == null)
			return;
		// The count is a signed byte. A count of zero returns early and keeps the tables from the
		// previous read.
		int typeCount = dis.readByte();
		if (typeCount == 0)
			return;
		groupIds = new int[typeCount];
		bufferData = new byte[typeCount];
		groupItemIds = new short[typeCount][];
		byteBuffers = new byte[typeCount][];
		int count;
		for (int i = 0; i < typeCount; i++) {
			groupIds[i] = dis.readShort();
			bufferData[i] = dis.readByte();
			count = dis.readByte();
			groupItemIds[i] = new short[count];
			byteBuffers[i] = new byte[count];
			for (int j = 0; j < count; j++) {
				groupItemIds[i][j] = dis.readShort();
				byteBuffers[i][j] = dis.readByte();
			}
		}
	}

	public static boolean hasFlag(int mark) {
		// With no session, the mark is tested against TextHelper.magicCode instead.
		return currentMap2 == null ? ((TextHelper.magicCode & mark) != 0)
				: currentMap2.hasBit(mark);
	}

	public static int loadRegionList(byte[] packet, StringBuffer message) {
		ArrayList itemList = new ArrayList();
		// dialogId is assigned even when the parse fails. itemList2 is replaced only on success,
		// and then all at once.
		if ((dialogId = parseRegions(packet, itemList, message)) < 0)
			return 10;
		GameProtocol.itemList2.clear();
		GameProtocol.itemList2.addAll(itemList);
		return 0;
	}

	public static int removeObjects(byte[] packet, Vector playerList) {
		ByteArrayInputStream baos = new ByteArrayInputStream(packet);
		DataInputStream dis = new DataInputStream(baos);
		try {
			dis.readByte(); // 消息头
			int model = dis.readShort();
			if (model < 0) {
				TextHelper.assertMessage = dis.readUTF();
				return model;
			}
			int unitId = dis.readInt();
			// 在列表中移除
			Unit match = null;
			Enumeration elements = playerList.elements();

			while (elements.hasMoreElements()) {
				match = (Unit) elements.nextElement();
				if (match == null || match.id != unitId)
					continue;
				playerList.removeElement(match);
			}

			return 15;
		} catch (Exception ex) {
		}
		return 0;
	}

	/**
	 * 读取一张地图
	 * 
	 * @param dis
	 * @return 地图，编号为0时为null
	 * @throws IOException
	 */
	private static MapLayer readMapInfo(DataInputStream dis) throws IOException {
		if (dis == null)
			return null;
		int mapFlag = dis.readInt();
		// A zero id ends the read after four bytes and returns null, and no statics change.
		if (mapFlag == 0)
			return null;
		boolean needMusic = dis.readBoolean();
		dis.readByte();
		MapLayer map = new MapLayer(mapFlag);
		map.selectedId = dis.readInt();

		map.dirty = dis.readInt();
		map.name = dis.readUTF();
		map.flags = dis.readShort();
		// Bit 4 (value 16) of dirty sets dirtyFlag. Nothing here clears it.
		if ((map.dirty & (1 << 4)) == (1 << 4))
			dirtyFlag = true;
		short mapX = dis.readShort();
		short mapY = dis.readShort();
		byte tileWidth = dis.readByte();
		byte tileHeight = dis.readByte();
		// Halving uses integer division, so odd values are truncated. For example, mapX 101
		// becomes 50.
		if (Dimens.halfScale) {
			mapX /= 2;
			mapY /= 2;
			tileWidth /= 2;
			tileHeight /= 2;
		}
		byte cellW = dis.readByte();
		byte cellH = dis.readByte();

		map.originX = mapX;
		map.originY = mapY;
		map.cellWidth = tileWidth;
		map.cellHeight = tileHeight;
		map.mapColumns = cellW;
		map.mapRows = cellH;
		map.mapId = dis.readInt();

		// ID组数据
		int[] tileIds;
		if (dis == null) {
			tileIds = null;
		} else {
			short idCount = dis.readShort();
			tileIds = new int[idCount];
			for (int i = 0; i < idCount; i++) {
				tileIds[i] = dis.readInt();
			}
		}
		map.tileIds = tileIds;
		ArrayList imageData;
		if (dis == null) {
			imageData = null;
		} else {
			short dataCount = dis.readShort();
			imageData = new ArrayList();
			for (int i = 0; i < dataCount; i++) {
				MapLayerData data = new MapLayerData();
				data.tileId = dis.readInt();
				data.cols = dis.readByte();
				data.rows = dis.readByte();
				data.offsetX = dis.readShort();
				data.offsetY = dis.readShort();
				if (Dimens.halfScale) {
					data.offsetX /= 2;
					data.offsetY /= 2;
				}
				data.zOrder = dis.readByte();
				imageData.add(data);
			}
		}
		readSpriteFrames(dis, map);
		// 根据地图块数据计算每一块的坐标
		ArrayList rectList = new ArrayList();
		// Each block expands to cols × rows entries of {tileId, x, y, zOrder}, spaced by cellSize.
		// A 3×2 block with cellSize 16 yields six entries, at x 0/16/32 and y 0/16.
		for (int i = 0; i < imageData.size(); i++) {
			MapLayerData entry = (MapLayerData) imageData.get(i);
			if (entry == null)
				continue;
			int r, c, iw, ih;
			c = entry.cols;
			r = entry.rows;
			for (int y = 0; y < r; y++) {
				for (int x = 0; x < c; x++) {
					// 计算坐标
					iw = x * Dimens.cellSize();
					ih = y * Dimens.cellSize();
					rectList.add(new int[] { entry.tileId, iw, ih, entry.zOrder });
				}
			}
		}
		map.tileRects = new int[rectList.size()][];
		rectList.toArray(map.tileRects);
		// These statics are assigned only after the whole map has been read. A read that fails
		// partway leaves the previous values in place.
		mapId2 = map.id;
		lastKey = map.selectedId;
		hasMapInfo = needMusic;
		return map;
	}

	public static String getMapName() {
		// Returns "[NULL]" when no map is loaded, or "MAP_" plus the id when the name is null or
		// empty.
		if (currentMap == null)
			return "[NULL]";
		else if (currentMap.name == null || "".equals(currentMap.name))
			return "MAP_" + currentMap.id;
		else
			return currentMap.name;
	}

	public static String buildPidPageUrl(int pageSize) {
		StringBuilder buffer = new StringBuilder();
		// With playerId 7, buildPidPageUrl(2) gives "r=44&pid=7&page=2&psize=4". The page size is
		// always 4.
		buffer.append("r=44");
		buffer.append("&pid=").append(playerId);
		buffer.append("&page=").append(pageSize).append("&psize=4");
		return buffer.toString();
	}

	public static ArrayList parseEntryList(byte[] packet) {

		ByteArrayInputStream baos = new ByteArrayInputStream(packet);
		DataInputStream dis = new DataInputStream(baos);

		ArrayList dataList = new ArrayList();

		try {
			dis.readByte(); // 消息头

			int count = dis.readByte();
			for (int i = 0; i < count; i++) {
				WarRecord item = new WarRecord();
				// A record whose read fails is still added, with whatever fields were set before
				// the failure.
				try {
					item.playerId = dis.readInt();
					item.playerName = dis.readUTF();
					item.countryId = dis.readInt();
					item.countryName = dis.readUTF();
					item.win = dis.readInt();
					item.lose = dis.readInt();
					item.time = dis.readLong();
				} catch (Exception ex) {
				}
				dataList.add(item);
			}
		} catch (Exception ex) {
		}

		return dataList;
	}

	public static int loadSecondaryRegionList(byte[] packet, StringBuffer message) {
		ArrayList itemList = new ArrayList();
		// Same rule as loadRegionList: agentList keeps its old contents when the parse returns a
		// negative value.
		if ((dialogId = parseObjects(packet, itemList, message)) < 0)
			return 10;
		GameProtocol.agentList.clear();
		GameProtocol.agentList.addAll(itemList);
		return 0;
	}

	public static int parseObjectsInto(byte[] packet, Vector playerList) {
		ByteArrayInputStream baos = new ByteArrayInputStream(packet);
		DataInputStream dis = new DataInputStream(baos);
		int model;
		try {
			dis.readByte(); // 消息头
			model = dis.readShort();
			if (model < 0) {
				TextHelper.assertMessage = dis.readUTF();
				return model;
			}

			Unit unit;
			int unitCount = dis.readShort();
			for (int i = 0; i < unitCount; i++) {
				// 读取内容
				unit = Unit.read(dis, (byte) 3);
				// The flags byte follows only units that Unit.read returned. A null unit consumes
				// no flags byte.
				if (unit != null) {
					unit.flags = dis.readByte();
					playerList.addElement(unit);
				}
			}
		} catch (IOException ex) {
			TextHelper.assertMessage = StringTable.getString(2131362635);
			return -1;
		}
		// On success the non-negative model is returned. On a read failure the result is -1 and
		// assertMessage is set.
		return model;
	}

	private static GameSession readMapObject(DataInputStream dis)
			throws IOException {
		if (dis == null)
			return null;
		GameSession unit = new GameSession();
		unit.id = dis.readInt();
		unit.strengthBase = dis.readShort();
		unit.dexterityBase = dis.readShort();
		unit.intelligenceBase = dis.readShort();
		unit.wisdomBase = dis.readShort();
		unit.spiritBase2 = dis.readShort();
		unit.vitalityBase = dis.readShort();

		unit.hp2 = dis.readInt();
		unit.mp = dis.readShort();
		// Each pair adds two entries: the type byte widened to a short, followed by its short
		// value.
		ArrayList list = unit.pairList;
		int count = 0;
		if (dis != null) {
			count = dis.readByte();
			for (int i = 0; i < count; i++) {
				list.add(Short.valueOf((short) dis.readByte()));
				list.add(Short.valueOf(dis.readShort()));
			}
		}
		unit.poisonStacks = dis.readShort();
		unit.spellStacks = dis.readShort();
		unit.revision = dis.readByte();
		unit.actionPoints = dis.readInt(); // 行动值
		unit.actionPointsMax = dis.readInt(); // 最大行动值
		unit.elementPoints1 = dis.readInt();
		unit.elementPoints2 = dis.readInt();
		unit.elementPoints3 = dis.readInt();
		unit.cooldownCount = dis.readInt();

		unit.actionCounter = dis.readShort();
		for (int i = 0; i < 4; i++) {
			unit.slots[i] = dis.readShort();
		}

		unit.formation = dis.readShort();
		unit.stance = dis.readByte();
		unit.formationSlot = dis.readShort();

		// This is a static value shared by all sessions. Each session that is read overwrites it.
		expireCount = dis.readInt();

		unit.bonusFlags = dis.readInt();
		unit.coins = dis.readInt();

		unit.posX = dis.readInt();
		unit.posY = dis.readInt();

		unit.rewardCount = dis.readInt();
		unit.questCount = dis.readInt();
		unit.skillId = dis.readByte();
		unit.skillLevel = dis.readInt();
		// 以分钟计的时长，换算为到期时间
		unit.expGained = dis.readInt();
		// Both deadlines share this base: deadlineTime if it is positive, otherwise the current
		// time. The counts are in minutes, so 5 gives base + 300000 ms.
		long time = deadlineTime > 0 ? deadlineTime : System
				.currentTimeMillis();
		unit.goldGained = unit.expGained * 60000L + time;
		unit.secondarySkillId = dis.readByte();
		unit.secondarySkillLevel = dis.readInt();
		unit.experience = dis.readInt();
		unit.gold = time + unit.experience * 60000L;

		unit.mapLayerA = dis.readByte();
		unit.mapLayerB = dis.readByte();
		unit.stateBits2 = dis.readInt();
		unit.ticketId = dis.readInt();
		unit.ticketName = dis.readUTF();
		unit.mainUnit = readEntry(dis, true, true);
		if (unit.mainUnit != null) {
			// The main unit belongs to the current session if one exists, otherwise to the session
			// being built.
			unit.mainUnit.owner = currentMap2 == null ? unit : currentMap2;
		}
		// Runs last, after every field and the main unit have been set.
		unit.finalizeLoad();
		return unit;
	}

	public static String buildTypeUrl(int pageSize) {
		StringBuilder buffer = new StringBuilder();
		buffer.append("r=45");
		buffer.append("&pid=").append(playerId);
		// With playerId 7, buildTypeUrl(5) gives "r=45&pid=7&type=5".
		buffer.append("&type=").append(pageSize);
		return buffer.toString();
	}

	/**
	 * 解析记录数据
	 * 
	 * @param packet
	 * @return 记录列表，出错时为空列表
	 */
	public static ArrayList parseRecordList(byte[] packet) {
		// Returns an empty list both on a server error and on a read failure, never null.
		ByteArrayInputStream baos = new ByteArrayInputStream(packet);
		DataInputStream dis = new DataInputStream(baos);

		ArrayList dataList;

		try {
			dis.readByte(); // 消息头
			int model = dis.readShort();
			if (model < 0) {
				// 获取错误情况
				return new ArrayList();
			}
			dataList = new ArrayList();
			int count = dis.readShort();
			for (int i = 0; i < count; i++) {
				PlayerInfo2 entry = new PlayerInfo2();
				entry.playerID = dis.readInt();
				entry.name = dis.readUTF();
				entry.sex = dis.readByte();
				entry.job = dis.readByte();
				entry.level = dis.readByte();
				entry.type = dis.readByte();
				entry.value = dis.readInt();
				dataList.add(entry);
			}
		} catch (IOException ex) {
			return new ArrayList();
		}
		return dataList;
	}
	
	public static void advanceStateStep() {
		// 重新计算第2位标志
		flags &= ~(1 << 1);
		if (currentMap2 != null) {
			Inventory inv = currentMap2.inventory;
			if (inv != null) {
				for (short i = 0; i <= 19; i++) {
					Item query = inv.getSlot(i);
					if (query == null || !query.isEquipment()
							|| !query.isRestricted())
						continue;
					// 判断极限
					if (query.durability == 0 && query.maxDurability > 0) {
						flags |= (1 << 1);
						break;
					}
				}
			}
		}
	}
}
