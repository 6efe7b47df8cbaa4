package game;

import android.graphics.Bitmap;
import android.os.Message;

import com.zendarel.game.resources.MainActivity;
import game.model.DetailExtra;
import game.model.DetailRecord;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import map.MapLayer;
import map.MapLayerData;
import map.MapObject;
import view.SpeechBubble;

public final class GameProtocol {

	public static SpeechBubble dialog;

	private static int mapLeft = -1;
	private static int mapTop = -1;
	private static int mapRight = -1;
	private static int firstIndex = -1;
	private static int mapLayer = -1;

	public static int mapId = -1;
	public static int currentStage = -1;

	public static Character currentMap2 = null;

	private static byte[][] bbt_zoneinfo = null;
	
	public static final Hashtable entityTable = new Hashtable();
	
	private static Hashtable channelTable = new Hashtable();

	public static final List itemList2 = new ArrayList();

	public static final List agentList = new ArrayList();
	
	public static int mapId2 = -1;

	public static boolean hasMapInfo = false;
	public static int currentLevel = -1;
	public static long lastAttackTime = 0;

	public static int playerId = 0;

	public static String asNumber = "";
	public static String baseUrl = "";
	public static String imsi = "";
	/** iccid */
	public static String errorText = "";
	/** machine code */
	public static String imei = "";
	public static String userAgent = "";
	/** phone number */
	public static String mobileNumber = "";
	public static int frameCount = 0;

	public static String lastError = null;
	public static int lastSelectedId = -1;

	public static byte statusCode = -99;
	
	private static String keySuffix	= "";
	
	private static String keyName = "";

	public static int clientType = 0;
	
	private static BitmapSaver guideHelper = new BitmapSaver();

	public static final String buildMapRequest(BattleEngine battle,
			int comman) {
		// 返回给服务器
		StringBuffer sb = new StringBuffer();

		// 命令
		sb.append("r=");
		sb.append(33);

		// 玩家标识
		sb.append("&pid=");
		sb.append(GameProtocol.playerId);

		// 战斗标识
		boolean battleState = (battle.mode == 1);
		if (battleState) {
			sb.append("&bid=");
			sb.append(battle == null ? 0 : battle.battleId);
		} else {
			// 战斗数据
			byte[] data = Command.packCommands(battle.getRecordedActions());
			
			// 加密
			String date = "0" + battle.seed + GameProtocol.frameCount;
			byte[] uk = date.getBytes();
			XteaCipher cb = new XteaCipher(uk);
			byte[] result = null;

			if (data != null) {
				int[] ia = new int[(data.length / 8 + (data.length % 8 == 0 ? 0
						: 1))
						* 2 + 1];
				ia[0] = data.length;
				XteaCipher.packBytes(data, ia, 1);
				cb.encipher(ia);
				result = XteaCipher.unpackBytes(ia, 0, ia.length * 4);
			}
			String p = ParseUtil.bytesToHex(result);
			// 战斗指令
			sb.append("&mgid=");
			sb.append(comman);

			// 战斗结果
			sb.append("&bs=");
			sb.append(battle == null ? 1 : (int) battle.phase);

			// 对战数据 此数据最终加密，格式：length + con
			sb.append("&p=");
			sb.append(p);

			sb.append("&hp=");
			sb.append(battle.turnCounter);

			sb.append("&mp=");
			sb.append(battle.actionCount);

			// Enemy信息
			sb.append("&ehp=");
			sb.append(currentMap2.hp2);

			sb.append("&emp=");
			sb.append(currentMap2.mp);
			keyName = sb.toString();
			
			// 战斗种子
			sb.append("&seed=");
			sb.append(battle.seed);
		}

		sb.append("&map=" + mapId2);

		return sb.toString();
	}
	
	public static final String buildSubmitRequest(BattleEngine battle,Vector simpleContent) {
		// 命令
		String p = Command.encodeVector(simpleContent == null ? null
				: (Vector) simpleContent);
		
		String extents = keySuffix;
		keySuffix	= "";
		
		String downloadContent = "r=30&bid=" + battle.battleId
				+ "&pid=" + GameProtocol.playerId
				+ "&rnd=" + battle.round + "&p="
				+ p 
				+ "&msg="+ encodeParam(extents);
		return downloadContent;
	}

	/**
	 * 复制对象状态.
	 * <p>
	 * 将对象状态信息复制到其装备的Item中
	 */
	public static final void copyTargetStats(Unit m, Unit c) {
		if (m == null || c == null) {
			return;
		}
		Item i = m.getWeapon();
		if (i != null) {
			// 仅当装备与目标对象一致时复制
			if (i.getColor() != c.id) {
				return;
			}
		} else {
			return;
		}

		Character agent = ((Character) c);
		if (agent != null) {
			i.upgradeLevel = agent.upgradeLevel;
			i.itemName = agent.name;
			i.description = agent.statusText;
			// parm
			i.requiredLevel = agent.exp;
			i.reqStat4 = agent.strengthBase;
			i.reqStat5 = agent.dexterityBase;
			i.reqStat8 = agent.spiritBase2;
			i.reqStat9 = agent.wisdomBase;
			i.reqStat6 = agent.vitalityBase;
			i.reqStat7 = agent.intelligenceBase;
		}
	}

	public static final void markHostileTarget(Unit r) {
		if (hasMapInfo && !GameState.dialogShown && MapLayer.visible
				&& currentMap2 != null && currentMap2.rank == 0
				&& GameState.currentWave == null
				&& System.currentTimeMillis() - GameState.lastActionTime >= 5000
				&& System.currentTimeMillis() - GameProtocol.lastAttackTime >= 15000
				&& GameProtocol.currentLevel <= 0
				&& r != null && r.type == 2 
				&& r.rank == 0
				&& !r.isChained() && r.getMoveClass() == 0  
				&& currentMap2 != null
				&& currentMap2 != r
				&& !currentMap2.isChained()
				&& !currentMap2.isDead()
				&& Math.abs(currentMap2.gridX - r.gridX)
						+ Math.abs(currentMap2.gridY - r.gridY) <= 1) {
			GameProtocol.currentLevel = r.id;
		}
	}

	/**
	 * 添加或更新某NPC的信息 传参后持有引用，不要修改或重用.
	 * 
	 * @param mp -
	 *            NPC信息
	 */
	public static final void registerNpc(Mission mp) {
		if (mp == null)
			return;
		channelTable.put(new Integer(mp.id), mp);
	}

	/**
	 * 添加或更新 传参后持有引用，不要修改或重用.
	 */
	private static final void upsertAgent(SkillInfo p) {
		if (p == null)
			return;
		int idx = -1;
		for (int c = 0; c < agentList.size(); c++) {
			SkillInfo o = (SkillInfo) agentList.get(c);
			if (o != null && o.id == p.id) {
				idx = c;
				break;
			}
		}
		if (idx >= 0) {
			agentList.remove(idx);
			agentList.add(idx, p);
		} else {
			agentList.add(p);
		}
	}

	private static final void upsertItem(Skill p) {
		if (p == null)
			return;
		int idx = -1;
		for (int c = 0; c < itemList2.size(); c++) {
			Skill o = (Skill) itemList2.get(c);
			if (o != null && o.id == p.id) {
				idx = c;
				break;
			}
		}
		if (idx >= 0) {
			itemList2.remove(idx);
			itemList2.add(idx, p);
		} else {
			itemList2.add(p);
		}
	}

	private static final void storeEntry(Item item) {
		entityTable.put(new Integer(item.itemId), item);
	}

	private static final void handleTradeEvent(PartySession bb, Unit aa, Unit bb2) {
		if (GameProtocol.currentMap2 == null || bb == null
				|| (aa != GameProtocol.currentMap2 && bb2 != GameProtocol.currentMap2)) {
			return;
		}
		if (aa == null || bb2 == null) {
			return;
		}
		final byte trade = bb.getOp();
		if (trade == 2) {
			GameProtocol.currentMap2.board = bb;
			MainActivity.gameView.postRender(1048576, 0);
		} else if (trade == 10) {
			MainActivity.gameView.postRender(2097152, trade);
		} else {
			if (trade == 12) {
				synchronized (GameProtocol.currentMap2.tradeLock) {
					GameState
							.appendMessage(
									StringTable
											.getString(2131362803),
									StringTable
											.getString(2131363328),
									(byte) -1);
					GameProtocol.currentMap2.board = null;
					MainActivity.gameView.postRender(2099200, trade);
				}
			} else if (trade == 13) {

				String s  = StringTable
						.getString(2131363329)
						+ "," ;
				
				Unit c = null;
				
				if(aa == GameProtocol.currentMap2){
					c = bb2;
				}else{	
					c = aa;
				}
				List myList = (List) GameProtocol.currentMap2.board
						.listFor(GameProtocol.currentMap2.id);
				List youList = (List) GameProtocol.currentMap2.board
						.listFor(c.id);
				
				int CountCurr = GameProtocol.currentMap2.board
				.getSideCount(GameProtocol.currentMap2.id);
				int CountOth = GameProtocol.currentMap2.board
						.getSideCount(c.id);
				
				int DiamCurr = GameProtocol.currentMap2.board
					.getSideTotal(GameProtocol.currentMap2.id);
			    int DiamOth = GameProtocol.currentMap2.board
					.getSideTotal(c.id);
			    
				if (CountOth-CountCurr<0) {
					
					s += StringTable
					.getString(2131363331)
					+  ParseUtil.formatCounts((CountCurr-CountOth), 0, 0,
					"", "", true) + "<br/>";
					
				} else if (CountOth-CountCurr>0) {
					
					s += StringTable
					.getString(2131363330)
					+ ParseUtil.formatCounts((CountOth-CountCurr), 0, 0,
					"", "", true) + "<br/>";
					
				} 
				if(DiamOth-DiamCurr<0){
					s += StringTable
					.getString(2131363331)
					+  ParseUtil.formatCounts(0,0,(DiamCurr-DiamOth),
					"", "", true) + "<br/>";
					
				} else if(DiamOth-DiamCurr>0){
					s += StringTable
					.getString(2131363330)
					+  ParseUtil.formatCounts(0,0,(DiamOth-DiamCurr),
					"", "", true) + "<br/>";
				
				}
				 
				GameProtocol.currentMap2.applyChange((byte) 15,
						CountOth - CountCurr);
				GameProtocol.currentMap2.applyChange((byte) 17,
						DiamOth - DiamCurr);
				
				if(myList != null){	//加入自己的交易物品
					for (int i = 0; i < myList.size(); i++) {
						Item te = (Item)myList.get(i);
						if(te != null){
							GameProtocol.currentMap2.equipment
								.addItem(te.category,
										(int) te.quantity);
						} 
					}
				}
				GameProtocol.entityTable.clear();
				
				if (youList != null) {
					for (int i = 0; i < youList.size(); i++) {
						Item te = (Item) youList.get(i);
						if(te != null){
							storeEntry(te);
							Command.createBag((byte) 1,
									(byte) te.quantity, (byte) -1,
									GameProtocol.currentMap2.id,
									te.itemId)
									.execute();
							s += "&nbsp;["
									+ ParseUtil
											.colorGreen(te.itemName)
									+ " X " + (int) te.quantity + "]";
						}
					}
				}
				GameState.appendMessage(StringTable
						.getString(2131362803), s,
						(byte) -1);
				synchronized (GameProtocol.currentMap2.tradeLock) {
					GameProtocol.currentMap2.board = null;
					MainActivity.gameView.postRender(2099200, trade);
				}

			} else if (trade == 11) {
				if (!GameProtocol.currentMap2.board.isReady()) {
					if (GameProtocol.currentMap2.id == GameProtocol.currentMap2.board
							.getInviter()) {
						GameProtocol.currentMap2.board.statusB = 2;
					}
					if (GameProtocol.currentMap2.id == GameProtocol.currentMap2.board
							.getTarget()) {
						GameProtocol.currentMap2.board.statusA = 2;
					}

					MainActivity.gameView.postRender(2097152, trade);
				}
			}
		}
	}

	public static final String buildAttributeRequest(CartItem e) {
		if(e == null)return null;
		
		// 玩家标识
		StringBuffer sb = new StringBuffer();
		sb.append("r=21");
		sb.append("&pid=");
		sb.append(GameProtocol.playerId);
		
		// 属性
		sb.append("&att=");
		byte[] bb = new byte[4 * 7 + 2];
		bb[0] = (byte) ((e.statA >> 24) & 0xff);
		bb[1] = (byte) ((e.statA >> 16) & 0xff);
		bb[2] = (byte) ((e.statA >> 8) & 0xff);
		bb[3] = (byte) ((e.statA) & 0xff);

		bb[4] = (byte) ((e.statB >> 24) & 0xff);
		bb[5] = (byte) ((e.statB >> 16) & 0xff);
		bb[6] = (byte) ((e.statB >> 8) & 0xff);
		bb[7] = (byte) ((e.statB) & 0xff);

		bb[8] = (byte) ((e.statC >> 24) & 0xff);
		bb[9] = (byte) ((e.statC >> 16) & 0xff);
		bb[10] = (byte) ((e.statC >> 8) & 0xff);
		bb[11] = (byte) ((e.statC) & 0xff);

		bb[12] = (byte) ((e.statD >> 24) & 0xff);
		bb[13] = (byte) ((e.statD >> 16) & 0xff);
		bb[14] = (byte) ((e.statD >> 8) & 0xff);
		bb[15] = (byte) ((e.statD) & 0xff);

		bb[16] = (byte) ((e.statE >> 24) & 0xff);
		bb[17] = (byte) ((e.statE >> 16) & 0xff);
		bb[18] = (byte) ((e.statE >> 8) & 0xff);
		bb[19] = (byte) ((e.statE) & 0xff);

		bb[20] = (byte) ((e.statF >> 24) & 0xff);
		bb[21] = (byte) ((e.statF >> 16) & 0xff);
		bb[22] = (byte) ((e.statF >> 8) & 0xff);
		bb[23] = (byte) ((e.statF) & 0xff);

		bb[24] = (byte) ((e.rankLevel) & 0xff);

		bb[25] = (byte) ((e.statG >> 24) & 0xff);
		bb[26] = (byte) ((e.statG >> 16) & 0xff);
		bb[27] = (byte) ((e.statG >> 8) & 0xff);
		bb[28] = (byte) ((e.statG) & 0xff);
		
		bb[29] = (byte)e.count;
		
		String p = ParseUtil.bytesToHex(bb);
		sb.append(p);

		// 扩展信息
		sb.append("&msg=");

		p = ParseUtil.toHexUtf8(e.header + "\n" + e.lineTwo + "\n" + e.lineThree);
		
		sb.append(p);
		return sb.toString();
	}

	public static final  String buildMessageRequest( String ms){
		// 玩家标识
		StringBuffer sb = new StringBuffer();
		sb.append("r=1");
		sb.append("&pid=");
		sb.append(GameProtocol.playerId);
		
		sb.append("&msg=");
		sb.append(encodeParam(ms));

		return sb.toString();
		
	}

	public static final String buildSlotRequest(final String sl,final byte type) {

		// 玩家标识
		StringBuffer sb = new StringBuffer();
		sb.append("r=92");
		sb.append("&pid=");
		sb.append(GameProtocol.playerId);

		// 位置
		sb.append("&sl=");
		sb.append(sl);

		sb.append("&type=");
		sb.append((int) type);
		return sb.toString();
	}

	public static final String buildDropRequest(String sl,int kind){
		StringBuffer sb = new StringBuffer(); // 返回给服务器
		// 命令
		sb.append("r=12");
		sb.append("&pid=" + playerId);
		sb.append("&map=" + GameProtocol.mapId2);
		sb.append("&d=" + sl);
		sb.append("&t=" + kind);
		sb.append("&b=" + 2304);
		return sb.toString();
	}
	
	public static final String buildPayRequest(String logId, int op, int pway, int amount){
		StringBuffer sb = new StringBuffer(); // 返回给服务器
		sb.append("r=23");
		
		sb.append("&uid=" + ParseUtil.prefixText);
		
		sb.append("&logId=" + logId);
		
		sb.append("&op=" + op);
		
		sb.append("&pway=" + 0);
		
		sb.append("&amount=" + amount);
		
		sb.append("&pid=" + playerId);
		
		sb.append("&cp=" + GameConfig.serverTag);
		
		sb.append("&rop=" + 10);

		return sb.toString();
	}
	
	public static final String buildLoginRequest(String user,String pwd,String pwd2,String code){
		StringBuffer sb = new StringBuffer();
		sb.append("r=4");
		sb.append("&un=" + user);
		sb.append("&pwd=" + pwd);
		sb.append("&code=" + code);
		sb.append("&email=" + pwd2);
		sb.append("&imsi=" + GameProtocol.imsi);
		sb.append("&iccid=" + GameProtocol.errorText);
		sb.append("&imei=" + GameProtocol.imei);
		sb.append("&ua=" + GameProtocol.userAgent);
		sb.append("&scc=" + GameProtocol.baseUrl);
		sb.append("&mob=" + GameProtocol.mobileNumber);
		sb.append("&asno=" + GameProtocol.asNumber);
		sb.append("&cp=" + GameConfig.serverTag);
		sb.append("&rop=" + 10);		
		sb.append("&v=" + ParseUtil.appVersion);

		return sb.toString();
	}
	
	public static final String buildItemRequest(int[] item){
		StringBuffer sb	= new StringBuffer();
		sb.append("r=81");
		sb.append("&pid=" + GameProtocol.playerId);
		sb.append("&item=" + ParseUtil.intsToHex(item));
		return sb.toString();
	}
	
	public static final String buildNpcRequest(short[] p, int ope){
		StringBuffer sb	= new StringBuffer();
		sb.append("r=13");
		sb.append("&pid=" + GameProtocol.playerId);
		sb.append("&pwd=");
		sb.append("&b=" + 16384);
		sb.append("&map=" + GameProtocol.mapId2);
		sb.append("&t=" + clientType);
		sb.append("&npc=" + ParseUtil.encodeShorts(p));
		
		return sb.toString();
	}

	private static final ArrayList readItemList(DataInputStream dp,
			boolean main) throws IOException {
		ArrayList pl = new ArrayList();
		if (dp != null) {
			byte c = dp.readByte();
			if (c < 0) {
				return pl;
			}

			byte ind = 0;
			Skill ue = null;

			for (int i = 0; i < c; i++) {
				ind = 0;
				if (!main) {
					ind = dp.readByte();
				}
				ue = readUnitInfo(dp);
				if (ue != null) {
					if (!main) {
						ue.pos = ind;
					}
					if (main) {
						ue.maxLevel = dp.readByte();
						ue.baseMoney1 = dp.readInt();
						ue.baseMoney2 = dp.readInt();
						ue.baseMoney3 = dp.readInt();
					}
					pl.add(ue);
				}
			}
		}
		return pl;
	}

	public static final void setViewport(int f, int s, int t, int g, int b2) {
		mapLeft = f;
		mapTop = s;
		mapRight = t;
		firstIndex = g;
		mapLayer = b2;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// 缓存 方法
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * 加入缓存
	 * 
	 * @param mapIndex 地图索引
	 * @param mapBmp 地图(为空或已回收时忽略)
	 */
	public static final void cacheMapTile(int mapIndex, int spiritIndex,
			int classStyle, Bitmap mapBmp) {
		if (mapBmp == null || mapBmp.isRecycled()) {
			return;
		}
		String name = "map/" + mapIndex + "t/" + spiritIndex;
		if (classStyle > 0)
			name += "_" + classStyle;

		guideHelper.enqueue(name, mapBmp);
	}

	/**
	 * 打开对话框; 上一个对话框未关闭时重新发送它.
	 */
	private static final void openDialog(	int style,int left,int top,String info,int width,int margin,int wordWrap,int autoFy) {
		if (dialog != null) {// 小对话框未关闭
			// 重新提示
			Message msg = GameState.toastHandler.obtainMessage(
					700, dialog);
			GameState.toastHandler.sendMessage(msg);
		} else {
			GameState.busy = true;// 设置繁忙状态

			MainActivity.gameView.resetTouch();

			dialog = new SpeechBubble(GameState.appContext, style, left,top,  info,width,margin,wordWrap,autoFy);

			Message msg = GameState.uiHandler.obtainMessage(
					700, dialog);
			GameState.uiHandler.sendMessage(msg);
		}
	}

	public static final void cacheFragmentTile(int kind, long imgType,
			long part, long restore, long index, long rank, long hpf,
			long direct, Bitmap bmp) {
		if (bmp == null || bmp.isRecycled()) {
			return;
		}
		String nameA = "fragment/" + ((kind >> 16) & 0xffff) // type
				+ "/" + kind + "t";
		String nameB = "/" + (((imgType << 48) & 0xffff000000000000L) | 
				((part << 32) & 0x0000ffff00000000L) | 
				((restore << 16) & 0x00000000ffff0000L) | 
				((index & 0x000000000000ffffL))) // parts
		;

		// 方向转为0-360度
		direct %= 360;
		if (direct < 0)
			direct += 360;
		String nameC = "_" + (((rank << 48) & 0xffff000000000000L) | 
				((hpf << 32) & 0x0000ffff00000000L) |
				((direct & 0xffffffffL)) ) // rank
				; 

		guideHelper.enqueue(nameA + nameB + nameC, bmp);
	}

	public static final void setPlayerFlag(int flg, boolean yes){
		if(currentMap2 != null){
			if(yes){
				currentMap2.statusFlags |= flg;
			}else{
				currentMap2.statusFlags &= ~flg;
			}
		}
	}

	private static void readDetailRecord(DataInputStream dis, DetailRecord record) {
		if (record == null)
			return;
		try {
			record.id = dis.readInt();
			record.name = dis.readUTF();
			record.title = dis.readUTF();
			record.level = dis.readInt();
			record.exp = dis.readInt();
			record.nextExp = dis.readInt();
			record.hp = dis.readInt();
			record.maxHp = dis.readInt();
			record.mp = dis.readInt();
			record.maxMp = dis.readInt();
			record.attack = dis.readInt();
			record.defense = dis.readInt();
			record.speed = dis.readInt();
			record.rank = dis.readShort();
			record.money = dis.readInt();
			record.gold = dis.readInt();
			record.gender = dis.readByte();
			record.job = dis.readByte();
			record.vipLevel = dis.readShort();
			record.strength = dis.readInt();
			record.agility = dis.readInt();
			record.vitality = dis.readInt();
			record.intelligence = dis.readInt();
			record.createTime = dis.readLong();
			record.guildName = dis.readUTF();
			record.mateName = dis.readUTF();
			record.description = dis.readUTF();
			for (int i = 0; i < 4; i++) {
				record.skillNames[i] = dis.readUTF();
			}
			for (int i = 0; i < 4; i++) {
				record.equipNames[i] = dis.readUTF();
			}
			for (int i = 0; i < 4; i++) {
				record.titleNames[i] = dis.readUTF();
			}
			record.score = dis.readInt();
			record.state = dis.readByte();
			record.camp = dis.readByte();
			record.honor = dis.readInt();
			record.signature = dis.readUTF();
			record.wins = dis.readInt();
			record.losses = dis.readInt();
			record.points = dis.readInt();
			// 附加信息, id为负时没有
			int extraId = dis.readInt();
			if (extraId >= 0) {
				record.extra = new DetailExtra();
				record.extra.id = extraId;
				record.extra.type = dis.readByte();
				record.extra.level = dis.readByte();
				record.extra.quality = dis.readByte();
				record.extra.attack = dis.readInt();
				record.extra.defense = dis.readInt();
				record.extra.hp = dis.readInt();
				record.extra.mp = dis.readInt();
				record.extra.speed = dis.readInt();
				record.extra.expireTime = dis.readInt();
			}
		} catch (Exception e) {
			// 读取失败时保留已读取的部分
		}
	}

	private static void readMapLayer( DataInputStream dis, MapLayer layer) throws IOException {
		if (dis == null)
			return;

		short aliasLen = dis.readShort();

		Vector v = new Vector();
		Vector object = new Vector();

		for (int m = 0; m < aliasLen; m++) {
			MapLayerData e = new MapLayerData();
			e.kind = dis.readByte();
			e.x = dis.readInt();
			e.y = dis.readInt();
			if (Dimens.halfScale) {
				e.x/=2;
				e.y/=2;					
			}			
			switch (e.kind) {
			case 1: {
				e.flagA = dis.readByte();
				e.flagB = dis.readByte();
				int dataLen = dis.readInt();
				if (dataLen >= 0) {
					e.data = readBlock(dis, dataLen);
					
					layer.blockedBits = e.data;
				}
			}
				break;
			case 2: {
				e.flagA = dis.readByte();
				e.flagB = dis.readByte();
				int sub = dis.readInt();				
				Vector frames = new Vector();
				for (int b = 0; b < sub; b++) {
					int dataLen = dis.readInt();
					frames.addElement(readBlock(dis, dataLen));
				}
				e.frames = new byte[frames.size()][];
				frames.copyInto(e.frames);

				v.addElement(e);
			}
				break;
			case 3:
			case 4:
				int len = dis.readShort();
				e.objects = new MapObject[len];
				for (int l = 0; l < len; l++) {
					MapObject o = new MapObject();
					o.imageId = dis.readInt();
					o.posX = dis.readShort();
					o.posY = dis.readShort();
					o.type = dis.readByte();
					o.transform = dis.readByte();
					
					e.objects[l] = o;
					if (Dimens.halfScale) {
						o.posX/=2;
						o.posY/=2;					
					}
				}
				object.addElement(e);
				break;
			}
		}
		layer.layers = new MapLayerData[v.size()];
		v.copyInto(layer.layers);
		layer.overlays = new MapLayerData[object.size()];
		object.copyInto(layer.overlays);
	}

	private static byte[] readBlock(DataInputStream dis, int len) throws IOException {
		if (len < 0) {
			throw new IOException("negative length: " + len);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, 8192));
		byte[] buf = new byte[Math.min(len, 8192)];
		int remaining = len;
		while (remaining > 0) {
			int n = dis.read(buf, 0, Math.min(remaining, buf.length));
			if (n < 0) {
				throw new EOFException();
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	private static void readStringList(DataInputStream dis, ArrayList vec) throws IOException{
		if(dis == null || vec == null) return;
		byte len = dis.readByte();
		for(int i = 0;i < len;i ++){
			String s = dis.readUTF();
			if(s != null && !"".equals(s)){
				vec.add(s);
			}
		}
	}
	
	private static void readEntityList(DataInputStream s, Vector vec) throws IOException {
		byte b = 0;
		b = s.readByte();
		if (b < 0 || b == 0)
			return;
		
		CartItem ep = null;
		for (int i = 0; i < b; i++) {
			ep = new CartItem();
			ep.id = s.readInt();			
			ep.ownerId = s.readInt();
			ep.title = s.readUTF();
			ep.lineTwo = s.readUTF();
			ep.lineThree = s.readUTF();

			ep.statA = s.readInt();
			ep.statB = s.readInt();
			ep.statC = s.readInt();
			ep.statD = s.readInt();
			ep.statE = s.readInt();
			ep.statF = s.readInt();
			ep.statG = s.readInt();
			
			ep.count = s.readShort();
			ep.kind = s.readByte();
			
			ep.startTime = s.readLong();
			ep.endTime = s.readLong();
			
			// 附加内容
			if(s.readByte() != 0){	
				ep.payload = readEntry(s);
			}

			vec.addElement(ep);
		}
	}
	
}
