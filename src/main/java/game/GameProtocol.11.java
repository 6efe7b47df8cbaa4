package game;

import com.zendarel.game.resources.MainActivity;

import game.core.Sprite;
import app.cache.ChatCommandHandler;
import app.data.model.IconCount;
import map.MapLayer;
import view.LoginPanel;
import view.NoticeListView;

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

public final class GameProtocol 
{   
	public static int mapId = -1;

	public static int currentStage = -1;
	
	public static long lastUpdateTime = 0;
	
	public static byte flag = 0;
	
	//appid
	public static final Long appId = 100000169l;
	
	public static String lastMessage = "";
	
	/**
	 * Each value is a bit of the sync info flags, in the order applyBitFlags walks them; a set bit
	 * asks for the block of the bit after it.
	 */
	private static int[] bitFlagSequence = 
	{
	    256 , 512 , 32768 , 33554432
	};
	
	private static int levelCounter;
	
	private static int phaseIndex;
	
	public static Character currentMap2 = null;
	
	public static final Hashtable cacheMap2 = new Hashtable();
	
	 private static int[] groupIds = null;
	        
	    private static short[][] groupItemIds = null;
	        
	    private static byte[][] byteBuffers = null;
	    
	    private static HashMap cacheMap = new HashMap();
	    
	    public static final HashMap indexMap = new HashMap();
	  
	    public static final Hashtable entityTable = new Hashtable();
	    
	    public static boolean dialogOpen = false;
	    
	    public static final List itemList2 = new ArrayList();
	    
	    public static final List agentList = new ArrayList();

	    public static int mapId2 = -1;
	    
	    private static int lastKey = -1;

	    public static MapLayer currentMap = null;
	    	
	    public static int playerId = 0;
		
	    public static String baseUrl = "";
	    
	    public static int lastSelectedId = -1;
	   
	    public static byte statusCode = -99;
	    
	    // (minimum level, reward) pairs in ascending level order
    	private static ArrayList rewardEntries = new ArrayList();
    	
    	private static boolean closingFlag = false;
    	
    	public static byte fontSize = -1;
   
    	/**
    	 * Bits of the info flags received by applyServerSync; they accumulate across packets while
    	 * bit 0x4000 stays set, and applyBitFlags clears them as it sends requests.
    	 */
    	private static int cursorY = 0;
    	
        public static int clientType = 0;


	    public static long deadlineTime = -1;
	    public static long timeOffset = 0;

	    /**
	     * Fields are read in the exact order the server writes them, so reordering any read shifts
	     * every later field; a null stream yields null.
	     */
	    private static SkillInfo readSkillInfo(DataInputStream in) throws IOException {
	        SkillInfo record = null;
	        if (in != null) {
	            record = new SkillInfo();
	            record.id = in.readShort();
	            record.level = in.readByte();
	            record.name = in.readUTF();
	            record.info = in.readUTF();
	            record.icon = in.readShort();
	            record.reqLevel = in.readByte();
	            record.reqNumber = in.readByte();
	            record.sp = in.readShort();
	            record.power1 = in.readByte();
	            record.powerValue1 = in.readShort();
	            record.power2 = in.readByte();
	            record.powerValue2 = in.readShort();
	            record.power3 = in.readByte();
	            record.powerValue3 = in.readShort();
	            record.power4 = in.readByte();
	            record.powerValue4 = in.readShort();
	        }
	        return record;
	    }

	    public static String buildSessionUrl() 
	    {
	        // Query string for the session request; the values are appended as they are, and
	        // "&mini=1" is added only in mini mode.
	        String url = new StringBuilder("r=65&uid=").append(TextHelper.prefixText).append("&un=").append(Settings.username).append("&pwd=").append(Settings.password).append("&pid=").append(playerId).append("&v=").append(TextHelper.appVersion).append("&b=").append("2099582").append("&cp=").append(GameConfig.serverTag).append("&scc=").append(baseUrl).toString();
	        return Dimens.miniMode ? new StringBuilder(url).append("&mini=1").toString() : url;
	    }

	    public static String buildShopUrl3(int shop) {
	        return new StringBuilder("r=108&pid=").append(playerId).append("&shop=").append(shop).toString();
	    }

	    public static String buildStatusUrl() {
	        return new StringBuilder("r=42&pid=").append(playerId).toString();
	    }

	    public static String buildTypeUrl2(int type) {
	        return new StringBuilder("r=55&pid=").append(playerId).append("&type=").append(type).toString();
	    }

	    /**
	     * The first two (code, param) pairs go into rangeA and rangeB, which each need at least
	     * two slots; any further pairs are still read so the four trailing ints stay aligned.
	     */
	    private static void readConfigFlags(DataInputStream in) throws IOException {
	        byte flagsBefore = 2;
	        int[][] flags = new int[flagsBefore][];
	        flags[0] = TextHelper.rangeA;
	        flags[1] = TextHelper.rangeB;
	        // A count of zero or less reads no pairs.
	        byte count = in.readByte();
	        int idx = 0;
	        while (idx < count) {
	            byte code = in.readByte();
	            int param = in.readInt();
	            if (idx < flags.length) {
	                flags[idx][0] = code;
	                flags[idx][1] = param;
	            }
	            idx = (byte)(idx + 1);
	        }
	        TextHelper.pingCount = in.readInt();
	        TextHelper.pingRetries = in.readInt();
	        TextHelper.maxLevelValue = in.readInt();
	        TextHelper.maxCountValue = in.readInt();
	    }

	    public static void applyPacketItems(byte[] packet) {
	        ByteArrayInputStream bais = new ByteArrayInputStream(packet);
	        DataInputStream dis = new DataInputStream(bais);
	        try {
	            byte ver = dis.readByte();
	            short offset = dis.readShort();
	            // A negative offset means no command block follows, so nothing is registered.
	            if (offset >= 0) {
	                byte[] bytes = new byte[dis.readShort()];
	                dis.read(bytes);
	                // Any failure while decoding is swallowed, and commands registered before it
	                // stay registered.
	                Command[] cmds = Command.decodeCommands(bytes);
	                if (cmds == null) {
	                    cmds = new Command[0];
	                }
	                Command cmd;
	                int i = 0;
	                while (i < cmds.length) {
	                    cmd = cmds[i];
	                    if (cmd != null) {
	                        Command.registerCommand(cmd);
	                    }
	                    ++i;
	                }
	            }
	        } catch (Exception ready) {
	        }
	    }

	    /**
	     * Applies a template update packet.
	     * Returns 0 on success, 255 for an unexpected header byte and 6 otherwise.
	     */
	    public static int applyTemplateUpdate(byte[] packet) {
			// Stays 6 if any read throws, since the catch below is empty.
			int result = 6;

	        // Cleared before parsing, so outgoing commands are dropped even when the packet is
	        // rejected.
	        Command.outgoing.removeAllElements();
	        ByteArrayInputStream bais = new ByteArrayInputStream(packet);
	        DataInputStream dis = new DataInputStream(bais);
	        try {
	            byte version = dis.readByte();
	            // Only header byte 12 is accepted; any other byte returns 255 without reading
	            // further.
	            if (version != 12) {
	                result = 255;
	            } else {
	                int offset = dis.readInt();

	                boolean isMiniResp = false;

	                // When the packet carries this client's own type value, every command is
	                // skipped, so pages and offset are applied but nothing is registered.
	                if (clientType == offset) {
	                    isMiniResp = true;
	                } else {
	                    isMiniResp = false;
	                }

	                setScrollOffset(offset);
	                // Three pages are read before the message length, so this read must stay in
	                // place even when no command uses the pages.
	                Unit[] pages = readPages(dis, (byte)3);
	                short messageLength = dis.readShort();
				
					// A negative length adds a notice and returns 6 without reading any commands.
					if (messageLength < 0) {
		                String xml = StringTable.getString(2131362828);
		                    LoginPanel.registry.add(xml);
						result = 6;
					} else {
		                byte[] messageBytes = new byte[messageLength];
		                dis.read(messageBytes);
		                Command[] cmds = Command.decodeCommands(messageBytes);
		                if (cmds == null) {
		                    cmds = new Command[0];
		                }
		                int i = 0;
						// result becomes 0 only after every decoded command has been looked at.
						while (true) {
							if (i >= cmds.length) {
								result = 0;
								break;
							}
		                    Command cmd = cmds[i];
						    if (cmd != null) {
		                        // This player's own commands of types 1, 2, 3, 11, 12, 48 and 49
		                        // are skipped; commands of other models, and of other types, go
		                        // on.
		                        if (!(isMiniResp || cmd.getModelId() == playerId && (cmd.type == 1 || cmd.type == 2 || cmd.type == 11 || cmd.type == 12 || cmd.type == 3 || cmd.type == 49 || cmd.type == 48))) {
		         
		                            if (cmd.type == 7) {
		                                short idx = cmd.shortArg0;
		                                byte count = cmd.arg2;
		                                // The range idx..idx+count-1 must fall inside pages; for
		                                // example idx 2 and count 3 need at least 5 pages.
		                                // Commands outside that range are dropped.
		                                if (count > 0 && idx >= 0 && idx + count - 1 < pages.length) 
		                                {
		                                    Unit[] chosen = new Unit[count];
		                                    int j = 0;
		                                    while (j < count) {
		                                        chosen[j] = pages[idx + j];
		                                        j = (byte)(j + 1);
		                                    }
		                                    cmd.jumpModels = chosen;
		                                    Command.registerCommand(cmd);
		                                }
		                            } else {
		                                // Types 37, 38 and 40 are tracked instead of registered.
		                                if (cmd.type == 37 || cmd.type == 38 || cmd.type == 40) {
		                                    Command.trackModel(cmd);
		                                }else{                 
		                                    Command.registerCommand(cmd);
		                                }
		                            }
		                        }
		                    }
							++i;
						}
					} 
	            }
	        } catch (Exception e) {
			}

			return result;
	    }
	
	    /**
	     * Returns the reward of the last entry whose minimum level the given
	     * level reaches, or 0 if there is none.
	     *
	     * @param level
	     */
	    public static byte getRewardByLevel(int level) {
	        if (rewardEntries != null) {
	            int i = rewardEntries.size() - 1;
	            while (i >= 0) {
	                IconCount count = (IconCount) rewardEntries.get(i);
	                if (count != null && level >= count.minLevel) {
	                    return count.reward;
	                }
	                i--;
	            }
	            return 0;
	        }
	        return 0;
	    }

	    public static String buildProfileUrl() {
	        String temp = GameView.versionText;
	        temp = TextHelper.bytesToHex(TextHelper.toModifiedUtf(temp, true));
	        return new StringBuilder("r=63&uid=").append(TextHelper.prefixText).append("&un=").append(Settings.username).append("&pwd=").append(Settings.password).append("&cn=").append(temp).append("&cp=").append(GameConfig.serverTag).append("&d=").append(TextHelper.bytesToHex(GameView.headerBytes)).toString();
	    }

	    private static void readRewardEntries(DataInputStream in) throws IOException {
	        // Cleared first, so a packet replaces the whole table rather than adding to it.
	        rewardEntries.clear();
	        byte count = in.readByte();
	        int i = 0;
	        while (i < count) {
	            IconCount item = null;
	            item = new IconCount();
	            if (in != null) {
	                try {
	                    // If these reads throw, the entry is still added with its default fields,
	                    // so the list keeps one entry per counted record.
	                    item.minLevel = in.readByte();
	                    item.reward = in.readByte();
	                } catch (Exception e) {

	                }
	            }
	            rewardEntries.add(item);
	            i = (byte)(i + 1);
	        }
	    }

	    /**
	     * Duplicate values collapse into one element; a count of zero or less gives an empty set,
	     * and a null stream gives null.
	     */
	    private static HashSet readShortSet(DataInputStream in) throws IOException {
	        HashSet set = null;
	        if (in != null) {
	            set = new HashSet();
	            byte count = in.readByte();
	            for (byte i = 0; i < count; ++i) {
	                set.add(in.readShort());
	            }
	        }
	        return set;
	    }

	    /**
	     * 处理聊天消息数据包
	     * @param packet 聊天消息数据包
	     * @throws IOException
	     */
	    public static void processChatMessages(byte[] packet)
	            throws IOException {
	        ByteArrayInputStream bais = new ByteArrayInputStream(packet);
	        DataInputStream dis = new DataInputStream(bais);
	        if (dis.available() > 0) {
	            byte messageCount = dis.readByte();

	                byte i = 0;
	                while (i < messageCount) {
	                    byte k = dis.readByte();     // 获取消息类型
	                    int id = dis.readInt();      // 发送者ID
	                    String senderName = dis.readUTF();  // 发送者名称
	                    // The length byte is unsigned, so a message body is 0 to 255 bytes.
	                    int len = dis.readByte() & 0xFF;
	                    byte[] messageByteChar = new byte[len];
	                    TextHelper.readFully(dis, messageByteChar, 0, len);
	                    messageByteChar = TextHelper.decodeUtf8Like(messageByteChar);
	                    String messageText = new String(messageByteChar, "UTF-8"); // 消息内容
	                    // Only non-empty text is used, and only from id 10, from a blank sender,
	                    // or from a name without separators.
	                    if (messageText.length() > 0 && (id == 10
	                            || senderName == null || senderName.length() <= 0
	                            || TextHelper.hasNoSeparators(senderName))) {

	                        // X commands go to the command handler and are never shown as chat.
	                        if (GameView.isXCommand(messageText)) {
	                            ChatCommandHandler.handleCommand(messageText);
	                        } else {
	                            ChatMessage message = new ChatMessage(senderName,
	                                                                  id,
	                                                                  messageText,
	                                                                  k);

	                            short messageType = message.firstChar();
	                            // World ('q') and map ('t') chat are dropped when switched off,
	                            // but the player's own messages are always shown.
	                            if (Settings.isWorldChatOff && messageType == 'q' && id != playerId) {
	                                // 拒绝接收世界消息
	                            } else if (Settings.isMapChatoff && messageType == 't' && id != playerId) {
	                                // 拒绝接收场景消息
	                            }
	                            else
	                                GameView.handlePacket(message);
	                        }
	                    }
	                    ++i;
	                }

	        }
	    }
	    
	    /**
	     * Apply a server push packet.
	     *
	     * @param packet
	     */
	    public static int applyServerSync(byte[] packet) {
	        // Stays 6 if any read throws; otherwise 10 when bit 0x100 is set in the accumulated
	        // flags, else 0.
	        int result = 6;

	        ByteArrayInputStream bais = new ByteArrayInputStream(packet);
	        DataInputStream dis = new DataInputStream(bais);
	        try {
	            byte version = dis.readByte();

	            //时间同步
	            int different = dis.readInt();
	            long syncServerMillisecond = dis.readLong();
	            deadlineTime = syncServerMillisecond; //服务器同步回来的时间
	            // Server time minus local time; a server time of 1000500 against a local 1000000
	            // gives an offset of 500.
	            timeOffset = deadlineTime - System.currentTimeMillis();

	            int newMapId = dis.readInt();
	            int newLastKey = dis.readInt();
	            int effectiveTime = dis.readInt();
	            int effectiveTime2 = dis.readInt();
	            int effectiveTime3 = dis.readInt();
	            int infoFlag = dis.readInt();
	            // Without bit 0x4000 the accumulated flags start over from this packet.
	            if ((infoFlag & 0x4000) == 0) {
	                cursorY = 0;
	            }

	            // each set bit of infoFlag is followed by its own block of data
	            for (int i = 0; i < 32; ++i) {
	                int component = infoFlag & 1 << i;
	                if (component != 0) {
					
	                    cursorY |= component;
	                    switch (component) {
	                        case 2:
	                            Character model = readMapObject(dis);
	                            if (model != null) {
	                                // The first player record is adopted as the current character
	                                // and fixes playerId; later records only update it.
	                                if (currentMap2 == null) {
	                                    currentMap2 = model;
	                                    playerId = model.id;
	                                    registerEntity(currentMap2);
	                                } else {
	                                    currentMap2.copyStatsFrom(model);
	                                    // When both old and new records have the special state,
	                                    // the old frame refs are kept only if the shadow matches;
	                                    // if only the old one has it, the sprite is dropped.
	                                    if (currentMap2.hasSpecialState()) {
	                                        if (model.hasSpecialState()) {
	                                            Sprite oldSprite = null;
	                                            if (currentMap2.sprite.shadow == model.sprite.shadow) {
	                                                oldSprite = currentMap2.sprite.frameRefs;
	                                            }
	                                            currentMap2.sprite = model.sprite;
	                                            currentMap2.sprite.frameRefs = oldSprite;
	                                        } else {
	                                            currentMap2.sprite = null;
	                                        }
	                                    } else {
	                                        currentMap2.sprite = model.sprite;
	                                    }
	                                    currentMap2.recalculate();
	                                }
	                                Dimens.currentCharacter = currentMap2;
	                                Settings.loadSettings();
	                            }
	                            break;
	                        case 4:
	                            // The task flag block is always 1000 bytes.
	                            byte[] taskFlags = new byte[1000];
	                            dis.read(taskFlags);
	                            Mission.flags = taskFlags;
	                            break;

	                        case 8:
	                            Vector missionList = readAdList(dis);

	                            if (missionList != null) {
	                            	Enumeration elements = missionList.elements();
	                                int count = 0;
	                                Mission.clearAll();
	                                while (elements.hasMoreElements()) {
	                               
	                                    Mission item = (Mission)elements.nextElement();
	                                    
	                                     if (item != null) {
	                                        // At most 10 missions are kept, and null entries take
	                                        // no slot.
	                                        Mission.missions[count++] = item;
	                                        if (count >= 10) {
	                                            break;
	                                        }
	                                    }                           
	                              
	                                }
	                            }
	                            break;
	      
	                        case 16:
	                            // The block is read even when there is no character yet, so the
	                            // stream stays aligned.
	                            Vector arrayList = readEntryVector(dis);
	                            if (currentMap2 != null) {
	                                Inventory inv = new Inventory(currentMap2);
	                                inv.restoreItems(arrayList);
	                                currentMap2.inventory = inv;
	                                
	                                if (currentMap2.inventory != null) {
	                                	currentMap2.refreshView();
	                                }
	                            }
	                            break;
	                        case 32:
	                       
	                            ArrayList list2 = readItemList(dis, false);                        
	                            fillSlots(Unit.reserveSlots, list2);
	                            break;

	                        case 64:
	                            Unit.activeTokens = readSkillArray(dis, false);	 
	                            break;
	      
	                        case 256:
	                            // True when no map was set yet or the map id changed; then the
	                            // caches are cleared before merging.
	                            closingFlag = mapId2 == 0 || mapId2 != newMapId;
	                            
	                            setScrollOffset(different);
	                            mapId2 = newMapId;
	                            lastKey = newLastKey;
	                            Unit[] entities = readPages(dis, (byte)1);
	                            Command.resetAll();
	                            
	                            if (closingFlag) {
	                                clearCaches();
	                            }
	                            // The map level is saved before the merge and put back afterwards
	                            // when the map stays the same.
	                            byte lastLevel = 0;
	                            if (currentMap2 != null) {
	                                lastLevel = currentMap2.mapLevel;
	                            }
	                            mergePages(entities);
	    
	                            if (currentMap2 != null) {
	                                currentMap2.elementPoints1 = effectiveTime;
	                                currentMap2.elementPoints2 = effectiveTime2;
	                                currentMap2.elementPoints3 = effectiveTime3;
	                                MainActivity.gameView.postRender(268435456, -1);
	                                if (!closingFlag) {
	                                    currentMap2.mapLevel = lastLevel;
	                                }
	                            }
	                            System.gc();
	                            break;
	                        case 512:
	                            Unit[] entries = readPages(dis, (byte)2);
	                            mergeEntries(entries);
	                            break;


	                        case 2048:
	                       
	                            // The map layer is hidden while its cache is cleared under the
	                            // BitmapCache.EMPTY lock, then shown again with the new map.
	                            MapLayer readFromStream = readMapInfo(dis);
	                            if (readFromStream != null) {
	                                MapLayer.visible = false;

	                                synchronized (BitmapCache.EMPTY) {
	                                    MapLayer.cache.clear();
	                                }
	                                currentMap = readFromStream;
	                                MapLayer.visible = true;
	                                System.gc();
	                            }
	                            break;
	                        case 8192:
	                            // Read even without a current map, so the next block starts at the
	                            // right byte.
	                            Npc[] objects = readTileArray(dis, (byte)1);
	                            if (currentMap != null) {
	                                currentMap.setBuildings(objects);
	                                int k = 0;
	                                while (k < objects.length) {
	                                    if (objects[k] != null) {
	                                        registerEntity(objects[k]);
	                                    }
	                                    ++k;
	                                }
	                                GameView.lastActionTime = System.currentTimeMillis();
	                                TaskQueue.requestTask(4, null);
	                            }
	                            break;
	                        case 16384:
	                            Npc[] objects2 = readTileArray(dis, (byte)2);
	                            if (currentMap != null) {
	                                applyObjects(objects2, currentMap);
	                            }
	                            break;
	                        case 32768:
	                            // The slots are always read, but applied only to maps whose tile
	                            // type is 1.
	                            byte[][] readBlockReset = readMapSlots(dis);
	                            if (MapLayer.getTileType(newMapId) == 1) {
	                                MapLayer.setTileData(currentMap, readBlockReset);
	                            }
	                            break;
	                        case 65536:
	                            readTypeTables(dis);	                            
	                            break;
	                        case 131072:
	                            // The three lists follow each other in this order in the stream.
	                            ArrayList arrayList2 = readBattleUnits(dis);
	                            ArrayList arrayList3 = readItemList(dis, false);
	                            ArrayList arrayList4 = readNameList(dis);
	                            indexItems(arrayList2);
	                            indexItems2(arrayList3);
	                            rebuildIndex(arrayList4);
	                            break;
	
	                        case 2097152:
	                            NoticeListView.notices.clear();
	                            readEntityList(dis, NoticeListView.notices);
	                            break;
	                        case 33554432:
	                            // Reset before reading the map objects.
	                            phaseIndex = 0;
	                            readMapObjects(dis);
	                        
	                                break;
	                        default:
	                            break;
	                    }
	                }
			}
	       
	            if ((cursorY & 0x100) == 256) {
	                result = 10;
	            } else {
	                result = 0;
	            }
	        } catch (Exception e) {
			}
	        return result;
	    }
	    
	    /**
	     * 处理读取的任务数据包
	     * @param packet  任务数据包
	     */
		public static int applyBuildingUpdate(byte[] packet) {
			int result = 6;
			ByteArrayInputStream bais = new ByteArrayInputStream(packet);
			DataInputStream dis = new DataInputStream(bais);
			try {

				byte version = dis.readByte();
				short id = dis.readShort(); // 任务ID:Id
				byte flag = dis.readByte(); // 方式:flag

				// The record is read and registered before the flag is applied, for both flag
				// bits.
				Mission gameMission = readRecord(dis);
				registerNpc(gameMission);
				Mission.applyAction(flag, id);

				// Bit 2 is checked first; when it is set the bit 8 block is not read.
				if ((flag & 2) == 2) {
					String text1 = "x" + StringTable.getString(2131363719)
							+ "\u300a" + gameMission.name + "\u300b";
					GameView.sendText(
							StringTable.getString(2131362802),
							text1);
				}
				else if ((flag & 8) == 8) {
					// The bit 8 block holds a count of entries, a count of 12-byte command
					// records, and then one UTF message.
					int num1 = dis.readInt();

					for (int i = 0; i < num1; i++) {
						GameProtocol.registerNpc(GameProtocol.readEntry(dis));
					}

					// 12-byte command records
					int num3 = dis.readInt();
					// The level is taken before the commands run, so a level-up can be detected
					// afterwards; currentMap2 must already be set.
					byte charValue = currentMap2.level;
					byte[] temps1 = new byte[12];
					for (int a = 0; a < num3; a++) {
						// The 12-byte buffer is reused for every record.
						dis.read(temps1);
						Command model = Command.parseCommand(temps1);

						if (model != null) {
							model.execute();
						}
					}
					String text5 = dis.readUTF();
					
					GameView.appendMessage(
							StringTable.getString(2131362803),
							text5,
							(byte) -1);

					
					if (currentMap2.level > charValue) {
						Dimens.refreshLayout();
					}
					String text2 = "x" + StringTable.getString(2131363720)
							+ "\u300a" + gameMission.name + "\u300b";
					GameView.sendText(
							StringTable.getString(2131362802),
							text2);
				}
				MainActivity.gameView.postRender(16, -1);
				result = 0;
			} catch (Exception e) {
			}
			return result;
		}


	    public static boolean requestDeviceAuth() {
	        // The next state is set before the request is queued.
	        MainActivity.gameView.nextState = 6;
	        String text = "r=18&pid=" + playerId + "&d=" + Command.flushPending(true) + "&t=" + clientType;
	        GameView.queueText(text);
	        return true;
	    }
	    
	    /**
	     * Builds the units of the group with the given id; a unit without a
	     * cached template gets default values.
	     */
	    public static Character[] buildLevelItems(int mapId) 
	    {
	        Character[] result = null;
	        if (groupIds != null) 
	        {
	            int index = -1;
	            int i = 0;
	            
	            if (groupIds != null) 
	            {
	                i = 0;  
	                
	                while (true) 
	                {
	                    if (i >= groupIds.length) {
	                        break;
	                    }
	                    if (groupIds[i] == mapId) {
	                        index = i;
	                        break;
	                    }
	                    ++i;
	                }
	            }
	            short[] itemIds = null;
	            // Groups, item ids and positions are parallel arrays sharing one index.
	            if (groupItemIds != null && index >= 0 && index < groupItemIds.length) 
	            {
	                itemIds = groupItemIds[index];
	            }
	            if (itemIds != null) 
	            {
	            	 
	                byte[] itemPositions = null;
	                if (byteBuffers != null && index >= 0 && index < byteBuffers.length) 
	                {
	                    itemPositions = byteBuffers[index];
	                }
	                if (itemPositions != null && itemIds != null) 
	                {
	                    if (itemPositions != null) 
	                    {
	                        result = new Character[itemIds.length];
	                        
	                        i = 0;
	                        while (i < itemIds.length) 
	                        {
	                            Character item = null;
	                            
	                        	// A unit with no template gets id 100 + i, so the third unit
	                        	// becomes 102.
	                        	int uniqueIndex = 100 + i;
	                            short itemId = itemIds[i];
	                                                 
	                            Character template = null;
	                            if(cacheMap != null){
	                                 template = (Character) cacheMap.get(new Integer(itemId));
	                            }
	                          
	                            if(template != null){
	                                 // A copy of the template at full hp and mp, keeping the
	                                 // requested item id in reserved2.
	                                 item = new Character();
	                                 
	                                 item.kind = 1;
	                                 item.reserved2 = itemId;
	                                 
	                                 item.id = template.id;
	                                 item.name = template.name;
	                                 item.icon = template.icon;
	                                 item.side = template.side;
	                                 item.level = template.level;
	                                 
	                                 item.kind = template.kind;
	                                 item.direction = template.direction;
	                                 
	                                 item.maxHp = template.hp2;
	                                 item.maxMp = template.mp;
	                                 
	                                 item.physAttackBase = template.physAttackBase;
	                                 item.weaponLevel = template.weaponLevel;
	                                 item.baseSkillPowerA = template.baseSkillPowerA;
	                                 item.baseSkillPowerB = template.baseSkillPowerB;
	                                 item.hitBase = template.hitBase;
	                                 item.evadeBase = template.evadeBase;
	                                 item.blockBase = template.blockBase;
	                                 item.speedBase = template.speedBase;
	                                 item.luckBase = template.luckBase;
	                                 item.resistanceBase = template.resistanceBase;
	                                 item.counterBase = template.counterBase;
	                                 item.reflectBase = template.reflectBase;
	                                 item.flatHpBonus = template.flatHpBonus;
	                                 item.agilityBonus = template.agilityBonus;
	                                 item.accuracyBonus = template.accuracyBonus;
	                                 item.dodgeBonus = template.dodgeBonus;
	                                 item.criticalBonus = template.criticalBonus;
	                                 item.bonusA = template.bonusA;
	                                 item.bonusB = template.bonusB;
	                                 item.itemIds = template.itemIds;
	                                 item.itemLevels = template.itemLevels;
	                                 item.itemFlags = template.itemFlags;
	                                 item.coverageA = template.coverageA;
	                                 item.coverageB = template.coverageB;
	                                 item.statusFlags2 = template.statusFlags2;
	                                 item.ratioFlag = 0;
	                                 item.hp2 = item.maxHp;
	                                 item.mp = item.maxMp;
	                                
	                            }
	                                                     
	                            if (item == null) 
	                            {
	                                   item = new Character();                                   
	                                  
	                                item.id = uniqueIndex;
	                                item.kind = 1;
	                                item.name = StringTable.getStyledString(2131362764, 0);
	                              
	                                item.maxHp = 50;
	                                item.hp2 = item.maxHp;
	                                item.maxMp = 50;
	                                item.mp = item.maxMp;
	                                   
	                                item.level = 1;
	                                item.weaponLevel = 1;
	                                item.magicPowerBase = 50;
	                                item.spiritBase = 100;
	                                item.defenseBase = 150;
	                            }
	                            

	                            
	                            // Positions are indexed like item ids, so each position array must
	                            // be at least as long as its item id array.
	                            item.position = itemPositions[i];
	                          
	                           
	                            result[i] = item;
	                          
	                            ++i;
	                        }
	                    }
	                }
	            }
	        }
	        return result;
	    }

		/**
		 * Returns -1 while busy, -2 when there is no group to pick, 1 when a move command is sent
		 * along an existing path, and 0 when a battle command is queued. currentMap2 must not be
		 * null.
		 */
		public static int moveToTarget(int targetId) 
	    {
	    	if (currentMap2.isBusy()) 
	    	{
		        return -1;
		    }
		    
		    // A target id of zero or less picks a random group id.
		    if (targetId <= 0) 
		    {
		    	if (groupIds == null) 
		    	{
		        	return -2;
		    	}
		    	
		    	if (groupIds.length <= 0) 
		    	{
		        	return -2;
		    	}
		    	 int n = TextHelper.randomInRange(0, groupIds.length - 1);
		    	 targetId= groupIds[n];	        	      
		    }
	        lastSelectedId = targetId;
	        
	        
	        if (currentMap2 != null && currentMap2.movePath != null) {
	        	GameView.sendCommand(0, 0, (short)lastSelectedId);
	            return 1;
	        }
	        Command cmd = Command.createBattle((byte)0, (short)-5, currentMap2.id, -1);
	        Command.pending.addElement(cmd);
	        GameView.waitStartTime = 0;
	        return 0;
	    }
	    
	    /**
	     * For each bit still set in cursorY, queues a request for the next bit in the sequence and
	     * clears the handled bit; with 256 set, a request for 512 is queued and 256 is cleared.
	     */
	    public static void applyBitFlags() {
	        for (int i = 0; i < bitFlagSequence.length - 1; i++) {
	            if ((cursorY & bitFlagSequence[i]) == bitFlagSequence[i]) {
	                levelCounter = bitFlagSequence[i + 1];
	                String url = GameProtocol.buildMapUrl(bitFlagSequence[i + 1], null, false);
	                if (levelCounter != 0) {
	                    GameView.queueText(url);
	                    cursorY &= ~bitFlagSequence[i];
	                } else {
	                    cursorY = bitFlagSequence[i + 1];
	                }
	            }
	        }
	    }

}
