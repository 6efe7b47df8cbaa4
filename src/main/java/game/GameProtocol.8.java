package game;

import android.os.Message;

import com.zendarel.game.resources.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import view.CardGridPanel;
import view.Overlay;

/**
 * game protocol class
 */
public final class GameProtocol {
	
	public static final  Long appId = 100000169L;

    private static byte dialogState = 0;
    public static int mapId = -1;
    public static int currentStage = -1;
    public static long lastSyncTime = 0L;
    public static long lastRequestTime;
    public static String lastMessage = "";
    public static Character currentMap2 = null;
    public static byte flag = 0;
    
    public static final Hashtable cacheMap2 = new Hashtable();
    public static final HashMap indexMap = new HashMap();
    public static final Hashtable entityTable = new Hashtable();
    public static boolean dialogOpen = false;

    public static int activeTaskId = -1;
    public static final List cachedObjects = new ArrayList();
    public static short protocolVersion = 0;
    public static final HashSet pendingKeys = new HashSet();
    public static int currentLevel = -1;
    public static int playerId = 0;

    public static String userAgent = "";
    public static String footerText = "";
    public static String lastError = null;

    // fight ID
    public static int battleId = 0;
    public static int lastSelectedId = -1;
 
    /**
     * The value stays -99 until parseStatus or parseBattleInfo stores a status.
     */
    public static byte statusCode = -99;
    public static int fetchCount = 0;
    public static short defaultWidth = 540;
    public static short defaultHeight = 600;
    
    public static void updateCache(Unit model) {
		if(model != null)
		{
			// An already cached unit is updated in place rather than replaced, so references held
			// elsewhere see the new position, stats and state. Only a unit seen for the first time
			// queues task 16, and also task 64 when hasNext() is true.
			Unit origin = (Unit) cacheMap2.get(model.id);
			if(origin == null) {
				cacheMap2.put(model.id, model);
				TaskQueue.requestTask(16, model);
				if(model.hasNext())
					TaskQueue.requestTask(64, model);
				
			} else {
				ParseUtil.assertTrue(origin.id == model.id, "origin.id!=model.id BUG");
				origin.setGridAndPixel(model.gridX, model.gridY, model.pixelX, model.pixelY);
				origin.serverId = model.serverId;
				origin.head = model.head;
				origin.chain = model.chain;
				origin.exp = model.exp;

				origin.setState(model.state);

				origin.icon = model.icon;
				origin.setStats(model.getStatArray());
				origin.side = model.side;
				origin.level = model.level;
				origin.serverId = model.serverId;
				
			}
		}
	}

    private static HashMap entryIndex = new HashMap();
    private static int firstIndex = -1;
    
    public static void parseEntries(byte[] msgData, Vector container) {
		ByteArrayInputStream byteInputStream = new ByteArrayInputStream(msgData);
		DataInputStream dataInputStream = new DataInputStream(byteInputStream);
		// Any failure is swallowed, which leaves in container any options already added.
		// defaultName is read only after the whole list.
		try {
			dataInputStream.readByte();
			int errorCode = dataInputStream.readShort();
			if (errorCode < 0)
				ParseUtil.assertMessage = dataInputStream.readUTF();
			else {
				// The count is a signed byte, so a value above 127 reads as negative and no
				// options are read.
				byte count = dataInputStream.readByte();
				for (int i = 0; i < count; i++) {
					app.data.model.RewardOption option = new app.data.model.RewardOption();
					option.op = dataInputStream.readInt();
					option.cost = dataInputStream.readInt();
					option.name = dataInputStream.readUTF();
					option.desc = dataInputStream.readUTF();
					container.add(option);
				}
				app.data.model.RewardOption.defaultName = dataInputStream.readUTF();
			}
		} catch (Exception ex) {
		
		}
	}

    /**
     * A null list leaves the index as it was. Null entries are skipped, and a later entry with the
     * same id and level replaces the earlier one.
     */
    private static void rebuildIndex(ArrayList entries) {
        if (entries != null) {
            entryIndex.clear();
            for (int i = 0; i < entries.size(); i++) {
            	SkillInfo entry = (SkillInfo) entries.get(i);
            	if (entry != null) {
	                Integer composite = ParseUtil.packShortBytes(entry.id, entry.level);
	                entryIndex.put(composite, entry);
            	}
		    }
        }
    }

    // Shows the dialog for the current dialog step; falls back to stopAndNotify() when it cannot.
    private static boolean handleState(boolean bActivation) {
		switch (dialogState) {
		case 1:
			if (MainActivity.gameView.contentLayer != null)
			{
				mapId = -1;
				currentStage = -1;
				int w = Dimens.toPixels(134.0F);
				int h = Dimens.toPixels(80.0F);
				int x = Dimens.screenWidth - Dimens.toPixels(120.0F);
				int y = Dimens.toPixels(190.0F);
				openDialog(3, x, y, StringTable.getString(2131362759), w, h, Dimens.screenWidth - Dimens.toPixels(150.0F), Dimens.toPixels(250.0F));
				return true;
			}
			break;
		case 2:
			if (MainActivity.gameView.contentLayer != null)
			{
				GameState.busy = false;
				// mapId and currentStage travel as arg1 and arg2 of the message, and are reset to
				// -1 only after it is queued.
				int objectid = mapId;
				int index = currentStage;
				Message msg = GameState.overlayHandler.obtainMessage(0, objectid, index, MainActivity.gameView.contentLayer);
				GameState.overlayHandler.sendMessage(msg);
				mapId = -1;
				currentStage = -1;
				advanceStateStep();
				return true;
			}
			break;
		case 3:
			if(MainActivity.gameView.contentLayer != null)
			{
				Overlay overlay = MainActivity.gameView.contentLayer.currentPanel;
				if((overlay == null) || !(overlay instanceof CardGridPanel))
					return true;
				CardGridPanel eui = (CardGridPanel) overlay;
				List win = eui.getItems(1);
				if((win == null) || (win.size() == 0))
					return true;
				
				int findIdx = -1;
				int c, r;
				c = r = -1;
				// The loop does not stop at the first hit, so if firstIndex occurs more than once
				// the last matching cell wins.
				for(int i=0; i<win.size(); i++)
				{
					app.data.model.TaskEntry model = (app.data.model.TaskEntry) win.get(i);
					if((model != null) && (model.id == firstIndex))
					{
						findIdx = i;
						// The grid is three columns wide, so index 4 lands in column 1, row 1,
						// which scales to an offset of 218 by 78 units before conversion to
						// pixels.
						c = findIdx % 3;
						r = findIdx / 3;
						c *= 218;
						r *= 78;
					}
				}
				
				// c and r stay -1 only when no entry matched firstIndex, and that ends the
				// sequence. A missing panel or an empty list above instead returns true and leaves
				// the step unchanged for a later call.
				if((c < 0) || (r < 0))
				{// no matching cell in the grid
					stopAndNotify();
					return true;
				}
				
				int x = Dimens.toPixels((float) (c + 120)) + eui.leftOffset;
				int y = Dimens.toPixels((float) (r + 90)) + eui.topOffset;
				String text = StringTable.getString(bActivation ? 2131362762 : 2131362760);
				int w = Dimens.toPixels(134.0F);
				int h = Dimens.toPixels(80.0F);
				int l = eui.leftOffset + Dimens.toPixels((float) (c + 184));
				int t = eui.topOffset + Dimens.toPixels((float) (r + 80));
				openDialog(1, x, y, text, w, h, l, t);
				return true;
			}
			break;
		case 4:
			if (MainActivity.gameView.contentLayer != null)
			{
				GameState.busy = false;
				int objectid = mapId;
				int index = currentStage;
				Message msg = GameState.overlayHandler.obtainMessage(0, objectid, index, MainActivity.gameView.contentLayer);
				GameState.overlayHandler.sendMessage(msg);
				mapId = -1;
				currentStage = -1;
				advanceStateStep();
				return true;
			}
			break;
		case 5:
			if(MainActivity.gameView.contentLayer != null)
			{
				Overlay overlay = MainActivity.gameView.contentLayer.currentPanel;
				if((overlay == null) || !(overlay instanceof CardGridPanel))
					return true;
				CardGridPanel eui = (CardGridPanel) overlay;
				if(eui.enabled == false)
					return true;
				Overlay hud = view.HudView.peekStack();
				// A missing HUD panel breaks out of the switch and so reaches stopAndNotify()
				// below.
				if(hud == null)
					break ;
				mapId = -1;
				currentStage = -1;
				openDialog(4,
					hud.leftOffset + Dimens.toPixels(280.0F),
					hud.topOffset + Dimens.toPixels(230.0F),
					StringTable.getString(bActivation ? 2131362763 : 2131362761),
					Dimens.toPixels(134.0F),
					Dimens.toPixels(80.0F),
					hud.leftOffset + Dimens.toPixels(250.0F),
					hud.topOffset + Dimens.toPixels(160.0F));
				return true;
			}
			break ;
		case 6:
			if(MainActivity.gameView.contentLayer != null)
			{
				// Unlike steps 2 and 4, this step leaves GameState.busy unchanged.
				int objectid = mapId;
				int index = currentStage;
				Message msg = GameState.overlayHandler.obtainMessage(0, objectid, index, MainActivity.gameView.contentLayer);
				GameState.overlayHandler.sendMessage(msg);
				mapId = -1;
				currentStage = -1;
				advanceStateStep();
				return true;
			}
			break ;
		default:
			break;
		}
		
		// This is reached for an unknown step, for a missing contentLayer in any step, or through
		// the break in step 5; every path still returns true.
		stopAndNotify();
		
		return true;
	}

    public static int parseItemsWithError(byte[] msgData, StringBuffer sb) {
        ByteArrayInputStream byteInputStream = new ByteArrayInputStream(msgData);
        DataInputStream dataInputStream = new DataInputStream(byteInputStream);
        // A server error, whose text is appended to sb, and a parse failure both give 10.
        // Otherwise the return value is the id read from the message.
        int result = 10;
        try {
            dataInputStream.readByte();
            result = dataInputStream.readInt();
            if (result < 0) {
                sb.append(dataInputStream.readUTF());
                result = 10;
            } else {
                // protocolVersion is stored before the list is read, so it changes even if reading
                // the items then fails.
                protocolVersion = dataInputStream.readShort();
                // The count is masked to 0..255.
                int len = dataInputStream.readByte() & 0xFF;
                List newItemList = new ArrayList();
                for (int i = 0; i < len; i++) {
                    // The three price ints follow an entry only when readEntry returns one, so a
                    // null entry consumes none of them.
                    Item holder = readEntry(dataInputStream);
                    if (holder != null) {
						int v1 = dataInputStream.readInt();
						int v2 = dataInputStream.readInt();
						int v3 = dataInputStream.readInt();
						holder.moneyTier1 = v1;
						holder.moneyTier2 = v2;
						holder.moneyTier3 = v3;
                        newItemList.add(holder);
                    }
                }
                // viewing another character's items
                if (result != playerId) {
                    cachedObjects.clear();
                    cachedObjects.addAll(newItemList);
                }
            }
        } catch (Exception ex) {
            result = 10;
        }
        return result;
    }

    public static int parseUnitList(byte[] msgData, List container) {
		ByteArrayInputStream byteInputStream = new ByteArrayInputStream(msgData);
		DataInputStream dataInputStream = new DataInputStream(byteInputStream);
		// Returns 0 on success and the server's negative code on error. If the data ends early it
		// returns -1 and stores a localized message.
		int result = 0;
		try {
			dataInputStream.readByte();
			int errorCode = dataInputStream.readShort();
			if (errorCode < 0) {
				ParseUtil.assertMessage = dataInputStream.readUTF();
				result = errorCode;
			} else {
				// With a null container the units are read and discarded, and only the return
				// value is left.
				List box = (container == null) ? (new ArrayList()) : container;
				byte count = dataInputStream.readByte();
				for (int i = 0; i < count; i++) {
					Character model = new Character();
					model.id = dataInputStream.readInt();
					// exp is sent as a short but only its low byte is kept, so 300 becomes 44.
					model.exp = (byte) dataInputStream.readShort();
					model.name = dataInputStream.readUTF();
					model.level = dataInputStream.readByte();
					model.side = dataInputStream.readByte();
					model.label =  dataInputStream.readUTF();
					model.iconUrl = dataInputStream.readUTF();
					model.targetX = dataInputStream.readInt();
					box.add(model);
				}
			}
		} catch (IOException ex) {
			ParseUtil.assertMessage = StringTable.getString(2131362635);
			result = -1;
		}
		return result;
	}

    public static int parseRecords(byte[] msgData, Vector actors) {
		ByteArrayInputStream byteInputStream = new ByteArrayInputStream(msgData);
		DataInputStream dataInputStream = new DataInputStream(byteInputStream);
		// 10 means both success and a parse failure; only a server error returns something else.
		int result = 10;
		try {
			dataInputStream.readByte();
			int errorCode = dataInputStream.readShort();
			if (errorCode < 0) {
				ParseUtil.assertMessage = dataInputStream.readUTF();
				result = errorCode;
			} else {
				readEntityList(dataInputStream, actors);
				result = 10;
			}
		} catch (Exception ex) {
			result = 10;
		}
		return result;
	}

	public static SkillInfo findEntry(int id, byte skillType) {
		if (entryIndex == null) return null;
		// The key must be packed the same way rebuildIndex packs id and level.
		Integer objectid = ParseUtil.packShortBytes(id, skillType);
		SkillInfo ret = (SkillInfo) entryIndex.get(objectid);
		return ret;
	}

	public static Item getItem(int itemID) {
		String desc = "";
		Item object;
		if (entityTable == null) {
			desc = "(itemList=null)";
			object = null;
		} else {
			object = (Item) entityTable.get(new Integer(itemID));
			if (object == null) desc = itemID + "=(null)";
		}
		// A missing item is replaced by a fresh Item whose description records why; for example,
		// id 42 gives "42=(null)".
		if (object == null) {
			object = Item.createItem(itemID);
			object.description = desc;
		}
		return object;
	}

    public static String buildPageQuery(int page, int pageSize) {
        // Page 2, pageSize 20 and playerId 7 give "r=26&pid=7&page=2&psize=20".
        String request = "r=" + 26 + "&pid=" + playerId;
        request += "&page=" + page + "&psize=" + pageSize;
        return request;
    }

    public static ArrayList parseAchievements(byte[] rawData) {
        ByteArrayInputStream byteStream = new ByteArrayInputStream(rawData);
        DataInputStream dataStream = new DataInputStream(byteStream);
        ArrayList result = new ArrayList();
        try {
            dataStream.readByte();
            short recordCount = dataStream.readShort();
            // These header values overwrite the shared fields before any record is read.
            fetchCount = dataStream.readByte();
            defaultWidth = dataStream.readShort(); 
            defaultHeight = dataStream.readShort();
            for (int i = 0; i < recordCount; i++) {
                app.data.model.MapInfo entry = new app.data.model.MapInfo();
                try {
                    entry.mapID = dataStream.readInt();
                    entry.minGx = dataStream.readByte();
                    entry.minGy = dataStream.readByte();
                    entry.maxGx = dataStream.readByte();
                    entry.maxGy = dataStream.readByte();
                    entry.mapName = dataStream.readUTF();

                    entry.reqItem = dataStream.readInt(); 
                    entry.reqItemName = dataStream.readUTF();
                    entry.reqCount = dataStream.readByte();
                    entry.reqMoney3 = dataStream.readInt();

                    entry.minLevel = dataStream.readByte();
                    entry.maxLevel = dataStream.readByte();
                    
                    entry.rewardItem1 = dataStream.readInt();
                    entry.rewardName1 = dataStream.readUTF();
                    entry.count1 = dataStream.readByte();
                    
                    entry.rewardItem2 = dataStream.readInt();
                    entry.rewardName2 = dataStream.readUTF();
                    entry.count2 = dataStream.readByte();
                    
                    entry.rewardItem3 = dataStream.readInt();
                    entry.rewardName3 = dataStream.readUTF();
                    entry.count3 = dataStream.readByte();
                    
                    entry.rewardItem4 = dataStream.readInt();
                    entry.rewardName4 = dataStream.readUTF();
                    entry.count4 = dataStream.readByte();
                } catch (Exception innerEx) {
                }
                result.add(entry);
            }
        } catch (Exception ex) {
        }
        // The result is never null; a failed header gives an empty list.
        return result;
    }

    private static Vector readEntityVector(DataInputStream stream) throws IOException {
        Vector result = new Vector();
        if (stream == null) return result;
        byte count = stream.readByte();
        // A zero or negative count gives an empty vector.
        if (count == 0) return result;
        for (int i = 0; i < count; i++) {
            Unit model = new Unit();

            model.id = stream.readInt();
            model.name = stream.readUTF();
            model.icon = stream.readInt();
            String statString = stream.readUTF();
            model.parseStatString(statString);
            model.hp = stream.readInt();
            model.spec = stream.readUTF();
            int expireSeconds = stream.readInt();
            // The 1000L keeps the product in long. For example, 60 seconds gives now plus 60,000
            // ms, and more than about 2.1 million seconds would overflow an int.
            model.expireTime = System.currentTimeMillis() + expireSeconds * 1000L;

            model.setCamp(stream.readByte());
            model.moveSpeed = stream.readByte();
            model.attackRange = stream.readByte();

            model.exp = stream.readByte();

            model.title = stream.readUTF();
            model.label = stream.readUTF();
            result.addElement(model);
        }
        return result;
    }

    private static void registerEntity(Unit model) {
        if (model == null) return;
        // Only the unit whose id equals playerId becomes Dimens.currentUnit, and it becomes
        // currentMap2 only when it is a Character.
        if (model.id == playerId) {
            if (model instanceof Character) {
                currentMap2 = (Character) model; 
            }
            Dimens.currentUnit = model;
        } 
        // Unlike updateCache, this replaces any cached unit with the same id outright instead of
        // merging into it.
        cacheMap2.put(model.id, model);
    }
    
    public static boolean isBusy2() {
        // With no current character this reports false.
        if (currentMap2 == null) return false;
        return !currentMap2.isChained();
    }
    
    /**
     * The tiers do not rise with level: 10 to 19 give 11 while 20 to 99 give 2. Levels of 9 and
     * below, including zero and negatives, give 1, as does anything above 9999.
     */
    public static byte levelToTier(int level) {
        if (level <= 9) return 1;
        if (level <= 19) return 11;
        if (level <= 99) return 2;
        if (level <= 2999) return 3;
        if (level <= 4499) return 4;
        if (level <= 4899) return 5;
        if (level <= 4999) return 6;
        if (level <= 5999) return 7;
        if (level <= 6999) return 8;
        if (level <= 9999) return 9;
        return (byte) 1;
    }   

    public static int parseStatus(byte[] msgData, StringBuffer sb) {
        ByteArrayInputStream bais = new ByteArrayInputStream(msgData);
        DataInputStream dis = new DataInputStream(bais);
        byte recordVersion;
        int taskId;
        short expireSeconds;
        Vector decorItems;
        byte status;
        try {
            dis.readByte();
            recordVersion = dis.readByte();
            taskId = dis.readInt();
            expireSeconds = dis.readShort();
            status = dis.readByte();
            decorItems = readItemList(dis);
            // If this trailing byte is missing, the whole message counts as failed and nothing
            // read above is applied.
            dis.readByte(); 
        } catch (Exception e) {
            GameState.currentWave.list = null;
            // 24 is returned both here, after clearing the list, and below when a new version is
            // applied.
            return 24;
        }
        GameState.currentWave.kind = recordVersion;
        GameState.currentWave.serial = taskId;
        
        // kind and serial are already stored above, so a status of 12 still updates them before
        // returning 0.
        if(status == 12) {
        	return 0;
        }
        
        // Entries, pending objects, expiry and state are replaced only when the version differs. A
        // repeat of the same version returns 0 and keeps them.
        if(recordVersion != GameState.currentWave.version) {
            GameState.currentWave.version = recordVersion;
            GameState.currentWave.setEntries(decorItems);
            GameState.pendingObjects.clear();
            GameState.pendingObjects.addAll(GameState.currentWave.list);
            
            GameState.currentWave.serial = taskId;
            // unsignedShort keeps the seconds in 0..65535, so the int product peaks at 65,535,000
            // ms and cannot overflow.
            GameState.currentWave.expireTime = System.currentTimeMillis() + ParseUtil.unsignedShort(expireSeconds) * 1000;
            
            GameState.currentWave.state = status;
            statusCode = status;
            return 24;
        }
        
        return 0;
    }

    public static int parseCardList(byte[] msgData, List container) {
		ByteArrayInputStream byteInputStream = new ByteArrayInputStream(msgData);
		DataInputStream dataInputStream = new DataInputStream(byteInputStream);
		int result = 0;
		try {
			dataInputStream.readByte();
			int errorCode = dataInputStream.readShort();
			if (errorCode < 0) {
				ParseUtil.assertMessage = dataInputStream.readUTF();
				result = errorCode;
			} else {
				List card = (container == null) ? (new ArrayList()) : container;
				// The count is widened to int but is still signed, so values above 127 read as
				// none.
				int count = dataInputStream.readByte();
				for (int i = 0; i < count; i++) {
					app.data.model.PlayerInfo model = new app.data.model.PlayerInfo();
					model.id = dataInputStream.readInt();
					model.name = dataInputStream.readUTF();
					model.level = dataInputStream.readShort();
					model.title = dataInputStream.readUTF();
					model.guildId = dataInputStream.readInt();
					model.guildName = dataInputStream.readUTF();
					model.mateId = dataInputStream.readInt();
					model.mateName = dataInputStream.readUTF();
					model.rank = dataInputStream.readShort();
					model.gender = dataInputStream.readByte();
					model.vipLevel = dataInputStream.readByte();
					model.power = dataInputStream.readInt();
					model.score = dataInputStream.readInt();
					model.wins = dataInputStream.readInt();
					card.add(model);
				}
			}
		} catch (IOException ex) {
			ParseUtil.assertMessage = StringTable.getString(2131362635);
			result = -1;
		}
		return result;
	}

  public static int parseBattleInfo(byte[] msgData, Vector entries) {
        ByteArrayInputStream byteInputStream = new ByteArrayInputStream(msgData);
        DataInputStream dataInputStream = new DataInputStream(byteInputStream);
        int result;
        try {
            int commandSign = (byte)(dataInputStream.readByte());
            result = dataInputStream.readShort();
            if (result < 0) ParseUtil.assertMessage = dataInputStream.readUTF();
            else {
	        // A leading byte of 0x23 sets the current character's rank to 2 before the battle body
	        // is read, even if reading it then fails.
	        if(commandSign == 0x23 && currentMap2 != null){
		    currentMap2.rank = 2;
		}
                int battleID = dataInputStream.readInt();
                byte round = dataInputStream.readByte();
                short gameWaitState = dataInputStream.readShort();
                short roundTimeout = dataInputStream.readShort();
                byte taskState = dataInputStream.readByte();
                Character[] sProPartList = readShopItems(dataInputStream);
                short battleProid = dataInputStream.readShort();
                short battleType = dataInputStream.readShort();
                HashSet runinfoBuffer = readShortSet(dataInputStream);
                // Units are placed by position into 24 slots. A null unit or a position outside
                // 0..23 is dropped, and a later unit with the same position replaces an earlier
                // one.
                Character[] fixedList = new Character[24];
                for (int i = 0; i < sProPartList.length; i++) {
                    Character temp = sProPartList[i];
                    if (temp == null || temp.position < 0 || temp.position >= fixedList.length) continue;
                    fixedList[temp.position] = temp;
                }
                BattleEngine battle = new BattleEngine(0L, fixedList, 0, (byte) 1);
                battle.mode = 1;
                battle.round = round;
                battle.battleId = battleID;
                battle.waitState = gameWaitState;
                long currentTime = System.currentTimeMillis();
                // The timeout is read as unsigned seconds, so 0xFFFF gives a deadline 65,535
                // seconds ahead rather than one in the past.
                battle.roundDeadline = currentTime + ParseUtil.unsignedShort(roundTimeout) * 1000;
                battle.startFlag = battleProid;
                battle.stageId = battleType;
                battle.activeStageIds = runinfoBuffer;
                entries.addElement(battle);
                // battleId and statusCode change only after the battle has been read in full and
                // added.
                battleId = battleID;
                statusCode = taskState;
            }
        } catch (IOException ex) {
            // On success the server's non-negative code is returned; on a read failure the result
            // is -11.
            result = -11;
        }
        return result;
    }

	public static app.data.model.Couple parseProfile(byte[] rawData) {
		ByteArrayInputStream byteInputStream = new ByteArrayInputStream(rawData);
		DataInputStream dataInputStream = new DataInputStream(byteInputStream);
		app.data.model.Couple res = null;
		try {
			dataInputStream.readByte();
			int errorCode = dataInputStream.readShort();
			if (errorCode < 0) {
				// A server error and a parse failure both give null, with no message stored.
				res = null;
			} else {
				res = new app.data.model.Couple();
				res.id = dataInputStream.readInt();
				res.status = dataInputStream.readByte();
				res.firstId = dataInputStream.readInt();
				res.firstName = dataInputStream.readUTF();
				res.secondId = dataInputStream.readInt();
				res.secondName = dataInputStream.readUTF();
				res.intimacy = dataInputStream.readInt();
				res.level = dataInputStream.readInt();
				res.createTime = dataInputStream.readLong();
				res.updateTime = dataInputStream.readLong();
				res.endTime = dataInputStream.readLong();
				res.hpBonus = dataInputStream.readInt();
				res.attackBonus = dataInputStream.readInt();
				res.defenseBonus = dataInputStream.readInt();
				res.hitBonus = dataInputStream.readInt();
				res.dodgeBonus = dataInputStream.readInt();
				res.speedBonus = dataInputStream.readInt();
				res.ringLevel = dataInputStream.readByte();
				res.ringName = dataInputStream.readUTF();
				res.ringExp = dataInputStream.readInt();
				res.ringNextExp = dataInputStream.readInt();
				res.ringState = dataInputStream.readByte();
			}
		} catch (Exception ex) {
			res = null;
		}
		return res;
	}

	public static Inventory getCurrentInfo() {
		if(currentMap2 == null){
			return null;
		}
		return currentMap2.inventory;
	}

	public static String buildActionQuery(int userId, int productProId) {
		// 0x53 is written in decimal, so userId 1, productProId 5 and playerId 7 give
		// "r=83&type=1&cid=5&pid=7".
		String str = "r=" + 0x53;
		str += "&type=" + userId;
		str += "&cid=" + productProId;

		str += "&pid=" + playerId;
		return str; 
	}

  private static ArrayList readBattleUnits(DataInputStream dataInputStream) throws IOException {
        ArrayList res = null;
        // A null stream gives null here, while readEntityVector returns an empty vector.
        if (dataInputStream == null) return res;
        byte itemNum = dataInputStream.readByte();
        if (itemNum == 0) {
            res = new ArrayList();
            return res;
        }
        res = new ArrayList();
        for (int i = 0; i < itemNum; i++) {
            Character item = new Character();
            // Each unit has exactly four equipment slots, each read as a short id, a byte level
            // and a byte flag.
            item.itemIds = new int[4];
            item.itemLevels = new byte[4];
            item.itemFlags = new byte[4];
            item.id = dataInputStream.readShort();
            item.name = dataInputStream.readUTF();
            item.icon = dataInputStream.readInt();
            item.exp = dataInputStream.readByte();
            // type is fixed to 1 for every unit read here.
            item.type = (byte) 1;
            item.direction = dataInputStream.readByte();
            item.hp2 = dataInputStream.readInt();
            item.mp = dataInputStream.readShort();
            item.physAttackBase = dataInputStream.readShort();
            item.weaponLevel = dataInputStream.readByte();
            item.baseSkillPowerA = dataInputStream.readShort();
            item.baseSkillPowerB = dataInputStream.readShort();
            item.hitBase = dataInputStream.readShort();
            item.evadeBase = dataInputStream.readShort();
            item.blockBase = dataInputStream.readShort();
            item.speedBase = dataInputStream.readShort();
            item.luckBase = dataInputStream.readShort();
            item.resistanceBase = dataInputStream.readShort();
            item.counterBase = dataInputStream.readShort();
            item.reflectBase = dataInputStream.readShort();
            item.flatHpBonus = dataInputStream.readShort();
            item.agilityBonus = dataInputStream.readShort();
            item.accuracyBonus = dataInputStream.readShort();
            item.dodgeBonus = dataInputStream.readShort();
            item.criticalBonus = dataInputStream.readShort();
            item.faction = dataInputStream.readShort();
            item.turnFlags = dataInputStream.readByte();
            item.itemIds[0] = dataInputStream.readShort();
            item.itemLevels[0] = dataInputStream.readByte();
            item.itemFlags[0] = dataInputStream.readByte();
            item.itemIds[1] = dataInputStream.readShort();
            item.itemLevels[1] = dataInputStream.readByte();
            item.itemFlags[1] = dataInputStream.readByte();
            item.itemIds[2] = dataInputStream.readShort();
            item.itemLevels[2] = dataInputStream.readByte();
            item.itemFlags[2] = dataInputStream.readByte();
            item.itemIds[3] = dataInputStream.readShort();
            item.itemLevels[3] = dataInputStream.readByte();
            item.itemFlags[3] = dataInputStream.readByte();
            item.coverageA = dataInputStream.readByte();
            item.coverageB = dataInputStream.readByte();
            item.statusFlags2 = dataInputStream.readShort();
            res.add(item);
        }
        return res;
    }

}
