package game;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.MotionEvent;

import app.cache.ChatCommandHandler;
import app.cache.FileStorage;
import app.data.model.BuildingInfo;
import app.data.model.BuildRequirement;
import app.data.model.BuildingRequirement;
import app.data.model.BuildingSlot;
import app.data.model.DailyReward;
import app.data.model.FarmBuilding;
import app.data.model.FarmSlots;
import app.data.model.IconCount;
import app.data.model.MemberRecord;
import app.data.model.Notice;
import app.data.model.PlayerInfo2;
import app.data.model.PlayerInfo;
import app.data.model.PublishedMission;
import app.data.model.RewardRecord;
import app.data.model.TaskEntry;
import app.data.model.UnitType;
import app.data.model.UpgradeCost;
import app.data.model.UpgradeRule;
import app.data.model.WarRecord;
import app.net.client.NetworkClient;
import callback.Downloader;
import com.brarofen.paydef.User;
import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.PathFinder;
import com.zendarel.game.resources.R;
import game.core.Sprite;
import map.BuildingData;
import map.MapLayer;
import map.MapLayerData;
import map.MapObject;
import view.CardGridPanel;
import view.CharacterView;
import view.FacilityPanel;
import view.HudView;
import view.LoginPanel;
import view.NoticeListView;
import view.Overlay;
import view.OverlayView;
import view.PanelBuilder;
import view.ProgressPanel;
import view.RecordListScreen;
import view.ShopCartView;
import view.ShopPage;
import view.SpeechBubble;
import view.StationView;
import view.TradePanel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Main protocol class.
 * Holds the session's shared static state and builds the request strings; every field is static,
 * so all callers see one copy.
 * All guide progress lives in these static fields, so only one guide can run at a time and every
 * caller shares the same step.
 */
// Client-side game state and the parsers for server replies.
@SuppressWarnings({"rawtypes"})
public final class GameProtocol {
	public static SpeechBubble pendingReply = null;
	private static boolean savedFlag;
	public static String noticeText;
	private static String cachedText;
	private static Hashtable lookupTable;
	private static int pendingCount;
	private static int tickCount;
	private static boolean sendPending;
	private static byte modeValue;
	private static int phaseIndex;
	private static String pendingText;

	private static BackgroundFetcher checksum = new BackgroundFetcher();

	private static boolean resultFlag = false;
	private static int mapLeft = -1;
	private static int mapTop = -1;
	private static int mapRight = -1;
	/**
	 * Key looked up in currentMap2.equipment and passed to moveToTarget. It stays -1 until it is
	 * set elsewhere.
	 */
	private static int firstIndex = -1;
	/**
	 * Second key. Mode 3 uses it for its second shop lookup, and modes 5 and 6 pass it to
	 * battleScene.slotCoord.
	 */
	private static int mapLayer = -1;

	private static int busyCount = 0;
	private static byte dialogState = 0;
	/**
	 * Together with currentStage, this holds the x and y of the tap that the replay and capture
	 * steps send. -1 means no point is stored.
	 */
	public static int mapId = -1;
	public static int sceneId = -1;

	public static String serverAddress2 = null;
	/**
	 * Ten seconds.
	 */
	public static long timeoutMillis = 10000;
	public static long lastUpdateTime = 0;

	public static byte flag = 0;
	public static byte level=1;

	private static boolean readyFlag = false;

	//appid
	public static final Long appId = 100000169L;

	public static User currentUser = null;
	public static long lastRequestTime = 0;

	public static String lastMessage = "";
	/**
	 * Each value is a bit of the sync info flags, in the order applyBitFlags walks them; a set bit
	 * asks for the block of the bit after it.
	 */
	private static int[] bitFlagSequence = new int[] { 256, 512, 32768,
			33554432 };
	public static Character currentMap2 = null;
	private static List pendingTasks = new ArrayList();
	// Units keyed by id. mergePages refills this same instance and rebuildGroups links its entries
	// into groups.
	public static final Hashtable cacheMap2 = new Hashtable();
	private static int[] groupIds = null;

	private static byte[] bufferData = null;

	private static short[][] groupItemIds = null;
	private static byte[][] byteBuffers = null;

	private static HashMap cacheMap = new HashMap();
	public static final HashMap indexMap = new HashMap();
	private static HashMap entryIndex = new HashMap();
	public static final Hashtable entityTable = new Hashtable();
	private static Hashtable channelTable = new Hashtable();

	public static boolean dialogOpen = false;

	public static final List itemList2 = new ArrayList();
	public static final List agentList = new ArrayList();

	public static boolean loggedInFlag = false;
	public static int activeTaskId = -1;

	public static final List cachedObjects = new ArrayList();
	public static final List messageQueue = new ArrayList();
	private static Vector eventVector = new Vector();
	public static PartySession playerState = null;
	public static int mapId2 = -1;
	private static int lastKey = -1;
	public static boolean mx = false;
	public static short selectedItem = (short) 0;
	public static MapLayer currentMap = null;
	private static ArrayList loadingTips = new ArrayList();

	public static final Hashtable messageTable = new Hashtable();
	public static final BitmapCache imageCache = new BitmapCache();

	public static final HashSet activeIds=new HashSet();
	public static final HashSet pendingKeys=new HashSet();

	/** 标志位 */
	public static byte flags = 0;
	public static int currentLevel = -1;
	public static int lastAction = -1;
	public static long lastAttackTime = 0;
	public static int playerId = 0;
	private static String tokenPrefix = "";
	public static int dialogId = -1;

	private static int retryCount = 0;
	private static boolean shownFlag = false;
	private static byte hudOffsetX = 75;
	private static byte hudOffsetY = 70;
	public static String asNumber= "";
	public static String fileName = "";
	public static String baseUrl = "";
	public static String imsi = "";
	/** iccid */
	public static String errorText = "";
	public static String userAgent = "";
	/** phone number */
	public static String mobileNumber = "";
	public static String footerText = "";
	public static String serverNotice = "";
	public static String bannerText = "";
	public static boolean adEnabled = false;

	public static boolean mapChanged = false;
	public static boolean vibrateEnabled = false;

	public static Mission currentPanel = null;
	public static short selectedItemIndex = -1;
	private static short targetX = -1;
	private static short targetY = -1;
	private static byte moveDirection = -1;
	private static byte lastDirection = -1;
	public static boolean hasError = false;
	public static int frameCount = 0;
	public static String lastError = null;
	// fight ID
	public static int battleId = 0;
	public static int lastSelectedId = -1;
	/**
	 * The value stays -99 until parseStatus or parseBattleInfo stores a status.
	 */
	public static byte statusCode = -99;
	public static Character currentScene = null;
	public static Character backupSession = null;
	public static Skill[] equipSlots = null;
	public static int expireCount = 0;
	public static final NetworkClient clockTimer = new NetworkClient();
	private static String keyPrefix = "";
	public static String keySuffix = "";
	private static String keyName = "";
	public static final Vector itemList = new Vector();
	public static final Vector eventList = new Vector();
	public static int fetchCount = 0;
	public static short defaultWidth = 540;
	public static short defaultHeight = 600;
	// (minimum level, reward) pairs in ascending level order
	private static ArrayList rewardEntries = new ArrayList();
	public static boolean hasFailure = false;
	public static boolean fullscreenFlag = false;
	private static boolean closingFlag = false;
	public static byte[] payloadBytes = new byte[0];
	public final static ArrayList pathSteps = new ArrayList();
	public static byte fontSize = -1;
	public static byte fontStyle = -1;

	private static int cursorX = 0;
	/**
	 * Bits of the info flags received by applyServerSync; they accumulate across packets while
	 * bit 0x4000 stays set, and applyBitFlags clears them as it sends requests.
	 */
	private static int cursorY = 0;
	public static int clientType = 0;
	public static long deadlineTime = -1;
	public static long timeOffset = 0;
	public static Character[] sessionSlots = null;
	public static final List finishedList = new ArrayList();
	public static int gameSlot = -1;
	public static Npc currentTarget = null;
	public static int blockedX = -1;
	public static int blockedY = -1;
	private static byte cellSize = 12;
	private static byte cellPadding = 17;
	private static int lastMapX = -1;
	private static int colOffset = -1;
	private static String nameKey = "";
	private static String valueKey = "";
	public static boolean dirtyFlag = false;

	public static int activeRow = -1;
	public static String[][] labelTable = null;
	public static final Vector objectVector = new Vector();
	public static boolean hintShown = false;
	
	public static final Vector choiceVector = new Vector();
	public static boolean menuOpen = false;
	public static int scrollOffset = 0;
	public static int scrollLimit = 0;
	public static String searchText = "";
	private static String pathPrefix = "";
	private static String pathSuffix = "";
	private static int cropRight = 0;
	private static int cropBottom = 0;
	private static int cropLeft = 0;
	private static int cropTop = 0;
	private static BuildingInfo netHandler = null;
	private static byte netState = 0;
	private static byte netFlag = 0;
	private static int netRetry = 0;
	private static int netTimeout = 0;
	private static int netMaxTries = 1;
	private static int netStep = 1;
	private static BitmapSaver guideHelper = new BitmapSaver();
	public static boolean exitFlag = false;

	/**
	 * False whenever no map is loaded.
	 */
	public static boolean A() {
		return GameProtocol.currentMap == null ? false : GameProtocol.currentMap
				.isReady();
	}

	public static void B() {
		String[] arrayOfString = FileStorage
				.readAssetLinesGbk("loading_tips.txt");
		byte j;
		if (arrayOfString != null) {
			// The old list is cleared only after the file has been read, so a failed read keeps
			// the previous tips.
			GameProtocol.loadingTips.clear();
			for (int i = 0; i < arrayOfString.length; i++) {
				// The first line is skipped as a header.
				if (i != 0) {
					String str1 = arrayOfString[i];
					if (str1 != null) {
						// Only the first field is read: lines must split into exactly four
						// tab-separated fields or they are dropped, and a second tab inside the
						// tip text would drop the line.
						String[] arrayOfString1 = str1.split("\t");
						if ((arrayOfString1 != null)
								&& (arrayOfString1.length == 4)) {
							// A bad number falls back to a default: 0 for the first field, 1 for
							// the minimum level and 127 for the maximum level.
							int k = ParseUtil.parseIntSafe(arrayOfString1[0],
									0);
							String str2 = arrayOfString1[1];
							byte b1 = ParseUtil.parseByteSafe(
									arrayOfString1[2], (byte) 1);
							j = ParseUtil.parseByteSafe(
									arrayOfString1[3], (byte) 127);
							GameProtocol.loadingTips.add(new LevelRange(k, str2,
									b1, j));
						}
					}
				}
			}
		}
	}

	// Picks a random tip whose level range covers the player's level; the first tip is always a candidate.
	public static String C() {
		String str = "";
		// An empty list returns an empty string.
		if (GameProtocol.loadingTips.size() != 0) {
			ArrayList localArrayList = new ArrayList();
			localArrayList.add(loadingTips.get(0));
			byte b1 = 0;
			// With no current character the level is 0, which only tips with a minimum level of 0
			// or less can match.
			if (GameProtocol.currentMap2 != null) {
				b1 = GameProtocol.currentMap2.exp;
			}
			// The loop starts at index 0, so the first tip is added a second time when its own
			// range matches, doubling its chance.
			for (int i = 0; i < loadingTips.size(); i++) {
				LevelRange localLoadingTipsInfo = (LevelRange) loadingTips
						.get(i);
				if ((localLoadingTipsInfo != null)
						&& (b1 >= localLoadingTipsInfo.minLevel)
						&& (b1 <= localLoadingTipsInfo.maxLevel)) {
					localArrayList.add(localLoadingTipsInfo);
				}
			}
			int j = ParseUtil.randomBelow(localArrayList.size());
			str = "";
			// Both bounds are checked so any value from randomBelow outside the list gives an
			// empty string rather than an exception.
			if (j < localArrayList.size()) {
				str = "";
				if (j >= 0)
					str = ((LevelRange) localArrayList.get(j)).tips;
			}
		}
		return str;
	}

	public static boolean isAtMaxPhase() {
		boolean bool = false;
		// True only while phaseIndex holds the same value as playerId.
		if (GameProtocol.phaseIndex == playerId) {
			bool = true;
		}
		return bool;
	}

	public static void restoreSavedState() {
		// Marks the view busy (nothing is awaited: no waiting screen) and drops the current script node before
		// marking a send as pending, with dialogState at 1.
		GameView.busy = true;
		ScriptNode.current = null;
		// The busy count is copied from mapRight before anything resets it; after resetSavedPositions() has run it
		// would be -1.
		GameProtocol.busyCount = mapRight;
		GameProtocol.dialogState = (byte) 1;
		GameProtocol.sendPending = true;
	}

	public static void stopAndNotify() {
		GameProtocol.sendPending = false;
		GameProtocol.resultFlag = false;
		GameProtocol.busyCount = 0;
		GameProtocol.dialogState = (byte) 0;
		// Map bounds are reset only after the busy and dialog counters are cleared; restoreSavedState() reads
		// mapRight, so the next restoreSavedState() after this sees -1.
		GameProtocol.resetSavedPositions();
		// pendingReply is not cleared, so every call to stopAndNotify() posts the same reply again until it is
		// set to null elsewhere.
		if (GameProtocol.pendingReply != null) {
			// The reply is posted to the scene handler as message 700 with both args -1, so it is
			// handled on that handler's thread, not here.
			Message locale = GameView.sceneHandler
					.obtainMessage(700,
							-1, -1, GameProtocol.pendingReply);
			GameView.sceneHandler.sendMessage(locale);
		}
	}

	public static void resetSavedPositions() {
		GameProtocol.savedFlag = false;
		GameProtocol.mapLeft = -1;
		GameProtocol.mapTop = -1;
		GameProtocol.mapRight = -1;
		GameProtocol.firstIndex = -1;
		GameProtocol.mapLayer = -1;
	}
	public static void advanceStateStep() {
		// Unlike stopAndNotify(), this keeps resultFlag, busyCount and the map bounds; it only ends the
		// pending send and advances the dialog state.
		GameProtocol.sendPending = false;
		// dialogState is a byte, so after 127 it wraps to -128.
		GameProtocol.dialogState = (byte) (1 + GameProtocol.dialogState);
	}


    public static int currentStage = -1;

    // Runs one step of the current scripted guide: depending on the guide mode and its step,
    // either shows a hint next to the target or replays the stored tap on it.
    // Returns whether the current mode was handled.
    public static boolean dispatchStep() {
        // Stays false only when busyCount matches none of the cases below. Every listed mode
        // reports true, even when its step ended the guide or only kept waiting.
        boolean handled = false;
        // The outer switch picks the guide by busyCount and the inner one picks the step by
        // dialogState. A step that finishes calls advanceStateStep. A step that only breaks runs
        // again on the next call, which is how the hint steps wait for the player to act.
        switch (busyCount) {
            case 2:
                switch (dialogState) {
                    case 1:
                        if (MainActivity.gameView.contentLayer != null) {
                            // With bit 1 of qualityLevel clear, this only posts a render request
                            // and does not advance, so the same step is tried again on a later
                            // call.
                            if ((Settings.qualityLevel & 2) == 0) {
                                MainActivity.gameView.postRender(134217728, 0);
                                break;
                            }

                            // Distance of the target bar button from the right screen edge: 70 dp
                            // plus 64 dp per slot. With buttonIndexA 2 that is dp(198), so the
                            // hint opens at screenWidth - dp(198) and its arrow 60 dp further
                            // left.
                            int hintX = Dimens.dp(70) + MainActivity.gameView.contentLayer.buttonIndexA * Dimens.dp(64);
                            openDialog(4,
                                    ((Dimens.screenWidth - hintX)),
                                    (Dimens.screenHeight - Dimens.dp(64) - Dimens.dp(60)),
                                    StringTable.getString(2131362735),
                                    Dimens.dp(240),
                                    Dimens.dp(60),
                                    (Dimens.screenWidth - hintX) - Dimens.dp(60),
                                    Dimens.screenHeight - Dimens.dp(200));
                            break;
                        } else {
                            // Without the content layer there is nothing to point at, so the guide
                            // is ended rather than left waiting.
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            // Replays the stored point as a press (action 0, ACTION_DOWN) and then
                            // a release (action 1, ACTION_UP) at the same spot, both at event time
                            // 0. The layer gets the point in screen coordinates.
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 3: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            // While the character view and shop page are not both in place, the
                            // step breaks and waits. Only a missing layer or a missing item ends
                            // the guide.
                            if (topView != null && topView instanceof CharacterView) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null && lowerView instanceof ShopPage) {
                                    if (currentMap2 != null && currentMap2.equipment != null) {
                                        // Positions before 20 in equipment are not part of the
                                        // shop grid. Position 27 gives index 7. Any position under
                                        // 20 gives a negative index, and that ends the guide here.
                                        int index = currentMap2.equipment.findSlotOfId(firstIndex) - 20;
                                        if (index >= 0) {
                                            // Five columns on a 63 dp pitch, with the first cell
                                            // at (37, 73) dp inside the shop page. Index 7 is
                                            // column 2, row 1, so x = dp(163) and y = dp(136).
                                            int buttonX = Dimens.dp((index % 5) * 63 + 37);
                                            int buttonY = Dimens.dp((index / 5) * 63 + 73);
                                            int shopBuyBtnW = Dimens.dp(80);
                                            int shopBuyBtnH = Dimens.dp(240);
                                            int verticalBias = Dimens.dp(50);
                                            // The shop page's left edge on screen is screenWidth -
                                            // rightMargin - width, so adding the cell offset turns
                                            // a page position into a screen position. With
                                            // screenWidth 1280, rightMargin 20 and width 400, the
                                            // page starts at 860. The hint sits 50 dp below the
                                            // cell top and its arrow 110 dp below.
                                            openDialog(3,
                                                    (Dimens.screenWidth - lowerView.rightOffset - lowerView.width) + buttonX,
                                                    (lowerView.topOffset + buttonY) + verticalBias,
                                                    StringTable.getString(2131362736),
                                                    shopBuyBtnH,
                                                    shopBuyBtnW,
                                                    (Dimens.screenWidth - lowerView.rightOffset - lowerView.width) + buttonX,
                                                    (lowerView.topOffset + buttonY) + Dimens.dp(110));
                                            break;
                                        } else {
                                            stopAndNotify();
                                            break;
                                        }
                                    } else {
                                        stopAndNotify();
                                        break;
                                    }
                                }
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof CharacterView) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null && lowerView instanceof ShopPage) {
                                    // Reverses the conversion above: the stored screen tap becomes
                                    // a shop-page point before it is posted. A tap at x 900 on a
                                    // page starting at 860 arrives as 40.
                                    int localX = mapId - (Dimens.screenWidth - lowerView.rightOffset - lowerView.width);
                                    int localY = currentStage - lowerView.topOffset;
                                    // what is 0, arg1 and arg2 carry the local point, and obj is
                                    // the target view. sendMessage only queues the message, so
                                    // advanceStateStep below runs before the handler delivers the
                                    // tap.
                                    Message msg = GameView.handler.obtainMessage(0, localX, localY, lowerView);
                                    GameView.handler.sendMessage(msg);
                                    advanceStateStep();
                                }
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 5: {
                        // Looks at the top of the HUD stack, not the content layer. The next
                        // overlay opened after the shop tap is expected there.
                        Overlay topView = view.HudView.peekStack();
                        // While the character view or shop page is still on top, or the stack is
                        // empty, the step breaks without advancing.
                        if (topView != null && !(topView instanceof CharacterView) && !(topView instanceof ShopPage)) {
                            int hintX = topView.leftOffset + Dimens.dp(100);
                            int hintY = topView.topOffset + topView.height - Dimens.dp(110);
                            openDialog(1,
                                    hintX,
                                    hintY,
                                    StringTable.getString(2131362737),
                                    Dimens.dp(240),
                                    Dimens.dp(60),
                                    topView.leftOffset + Dimens.dp(100),
                                    topView.topOffset + topView.height - Dimens.dp(40));
                            break;
                        } else {
                            break;
                        }
                    }
                    case 6: {
                        Overlay topView = view.HudView.peekStack();
                        if (topView != null && !(topView instanceof CharacterView) && !(topView instanceof ShopPage)) {
                            // The overlay gets the point relative to its own left and top, the
                            // same way as the shop page above.
                            int localX = mapId - topView.leftOffset;
                            int localY = currentStage - topView.topOffset;
                            Message msgExt = GameView.handler.obtainMessage(0, localX, localY, topView);
                            GameView.handler.sendMessage(msgExt);
                            advanceStateStep();
                            break;
                        } else {
                            break;
                        }
                    }
                    case 7: {
                        if (MainActivity.gameView.contentLayer != null) {
                            // Cleared before the closing hint opens, so the capture step that
                            // follows never posts a point left over from an earlier step.
                            mapId = -1;
                            currentStage = -1;
                            openDialog(4,
                                    0,
                                    (Dimens.screenHeight - Dimens.dp(120)),
                                    StringTable.getString(2131362724),
                                    Dimens.dp(180),
                                    Dimens.dp(50),
                                    0,
                                    Dimens.screenHeight - Dimens.dp(164));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 8: {
                        // Posts whatever point is stored, unchanged in screen coordinates, to the
                        // content layer. It is then cleared so no later step reuses it.
                        int captureX = mapId;
                        int captureY = currentStage;
                        Message captureMsg = GameView.handler.obtainMessage(0, captureX, captureY, MainActivity.gameView.contentLayer);
                        GameView.handler.sendMessage(captureMsg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            // The opening steps match mode 2 with their own texts. Mode 2's closing hint is
            // replaced by a wait on exitFlag, and then a second shop round for mapLayer follows.
            case 3:
                switch (dialogState) {
                    case 1:
                        if (MainActivity.gameView.contentLayer != null) {
                            if ((Settings.qualityLevel & 2) == 0) {
                                MainActivity.gameView.postRender(134217728, 0);
                                break;
                            }

                            int hintX = Dimens.dp(70) + MainActivity.gameView.contentLayer.buttonIndexA * Dimens.dp(64);
                            openDialog(4,
                                    ((Dimens.screenWidth - hintX)),
                                    (Dimens.screenHeight - Dimens.dp(64) - Dimens.dp(60)),
                                    StringTable.getString(2131362739),
                                    Dimens.dp(240),
                                    Dimens.dp(60),
                                    (Dimens.screenWidth - hintX) - Dimens.dp(60),
                                    Dimens.screenHeight - Dimens.dp(200));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 3: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof CharacterView) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null && lowerView instanceof ShopPage) {
                                    if (currentMap2 != null && currentMap2.equipment != null) {
                                        int index = currentMap2.equipment.findSlotOfId(firstIndex) - 20;
                                        if (index >= 0) {
                                            int buttonX = Dimens.dp((index % 5) * 63 + 37);
                                            int buttonY = Dimens.dp((index / 5) * 63 + 73);
                                            int shopBuyBtnW = Dimens.dp(80);
                                            int shopBuyBtnH = Dimens.dp(240);
                                            int verticalBias = Dimens.dp(50);
                                            openDialog(3,
                                                    (Dimens.screenWidth - lowerView.rightOffset - lowerView.width) + buttonX,
                                                    (lowerView.topOffset + buttonY) + verticalBias,
                                                    StringTable.getString(2131362740),
                                                    shopBuyBtnH,
                                                    shopBuyBtnW,
                                                    (Dimens.screenWidth - lowerView.rightOffset - lowerView.width) + buttonX,
                                                    (lowerView.topOffset + buttonY) + Dimens.dp(110));
                                            break;
                                        } else {
                                            // Unlike mode 2, an item before position 20 leaves
                                            // this step waiting instead of ending the guide.
                                            break;
                                        }
                                    } else {
                                        stopAndNotify();
                                        break;
                                    }
                                }
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof CharacterView) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null && lowerView instanceof ShopPage) {
                                    int localX = mapId - (Dimens.screenWidth - lowerView.rightOffset - lowerView.width);
                                    int localY = currentStage - lowerView.topOffset;
                                    Message msg = GameView.handler.obtainMessage(0, localX, localY, lowerView);
                                    GameView.handler.sendMessage(msg);
                                    advanceStateStep();
                                }
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 5: {
                        Overlay topView = view.HudView.peekStack();
                        if (topView != null && !(topView instanceof CharacterView) && !(topView instanceof ShopPage)) {
                            int hintX = topView.leftOffset + Dimens.dp(100);
                            int hintY = topView.topOffset + topView.height - Dimens.dp(110);
                            openDialog(1,
                                    hintX,
                                    hintY,
                                    StringTable.getString(2131362741),
                                    Dimens.dp(300),
                                    Dimens.dp(60),
                                    topView.leftOffset + Dimens.dp(100),
                                    topView.topOffset + topView.height - Dimens.dp(40));
                            break;
                        } else {
                            break;
                        }
                    }
                    case 6: {
                        Overlay topView = view.HudView.peekStack();
                        if (topView != null && !(topView instanceof CharacterView) && !(topView instanceof ShopPage)) {
                            int localX = mapId - topView.leftOffset;
                            int localY = currentStage - topView.topOffset;
                            Message msgExt = GameView.handler.obtainMessage(0, localX, localY, topView);
                            GameView.handler.sendMessage(msgExt);
                            advanceStateStep();
                            break;
                        } else {
                            break;
                        }
                    }
                    case 7:
                        // Consumes the flag, so one signal advances exactly one step. Until the
                        // flag is set this step does nothing.
                        if (exitFlag) {
                            exitFlag = false;
                            advanceStateStep();
                            break;
                        } else {
                            break;
                        }
                    case 8: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof CharacterView) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null && lowerView instanceof ShopPage) {
                                    if (currentMap2 != null && currentMap2.equipment != null) {
                                        // Same grid lookup as step 3, but for mapLayer instead of
                                        // firstIndex.
                                        int index = currentMap2.equipment.findSlotOfId(mapLayer) - 20;
                                        if (index >= 0) {
                                            int buttonX = Dimens.dp((index % 5) * 63 + 37);
                                            int buttonY = Dimens.dp((index / 5) * 63 + 73);
                                            int shopBuyBtnW = Dimens.dp(80);
                                            int shopBuyBtnH = Dimens.dp(300);
                                            int verticalBias = Dimens.dp(50);
                                            // The arrow for this hint is drawn 150 dp left of the
                                            // item cell; the hint itself stays on the cell.
                                            int horizontalBias = Dimens.dp(150);
                                            openDialog(3,
                                                    (Dimens.screenWidth - lowerView.rightOffset - lowerView.width) + buttonX,
                                                    (lowerView.topOffset + buttonY) + verticalBias,
                                                    StringTable.getString(2131362742),
                                                    shopBuyBtnH,
                                                    shopBuyBtnW,
                                                    ((Dimens.screenWidth - lowerView.rightOffset - lowerView.width) + buttonX) - horizontalBias,
                                                    (lowerView.topOffset + buttonY) + Dimens.dp(110));
                                            break;
                                        } else {
                                            stopAndNotify();
                                            break;
                                        }
                                    } else {
                                        stopAndNotify();
                                        break;
                                    }
                                }
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 9: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof CharacterView) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null && lowerView instanceof ShopPage) {
                                    int localX = mapId - (Dimens.screenWidth - lowerView.rightOffset - lowerView.width);
                                    int localY = currentStage - lowerView.topOffset;
                                    Message msg = GameView.handler.obtainMessage(0, localX, localY, lowerView);
                                    GameView.handler.sendMessage(msg);
                                    advanceStateStep();
                                }
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 10: {
                        Overlay topView = view.HudView.peekStack();
                        if (topView != null && !(topView instanceof CharacterView) && !(topView instanceof ShopPage)) {
                            int hintX = topView.leftOffset + Dimens.dp(100);
                            int hintY = topView.topOffset + topView.height - Dimens.dp(110);
                            openDialog(1,
                                    hintX,
                                    hintY,
                                    StringTable.getString(2131362743),
                                    Dimens.dp(300),
                                    Dimens.dp(60),
                                    topView.leftOffset + Dimens.dp(100),
                                    topView.topOffset + topView.height - Dimens.dp(40));
                            break;
                        } else {
                            break;
                        }
                    }
                    case 11: {
                        Overlay topView = view.HudView.peekStack();
                        if (topView != null && !(topView instanceof CharacterView) && !(topView instanceof ShopPage)) {
                            int localX = mapId - topView.leftOffset;
                            int localY = currentStage - topView.topOffset;
                            Message msgExt = GameView.handler.obtainMessage(0, localX, localY, topView);
                            GameView.handler.sendMessage(msgExt);
                            advanceStateStep();
                            break;
                        } else {
                            break;
                        }
                    }
                    // Same closing pair as steps 7 and 8 of mode 2: clear the point, show the last
                    // hint, then post the captured tap.
                    case 12: {
                        if (MainActivity.gameView.contentLayer != null) {
                            mapId = -1;
                            currentStage = -1;
                            openDialog(4,
                                    0,
                                    (Dimens.screenHeight - Dimens.dp(120)),
                                    StringTable.getString(2131362724),
                                    Dimens.dp(180),
                                    Dimens.dp(50),
                                    0,
                                    Dimens.screenHeight - Dimens.dp(164));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 13: {
                        int captureX = mapId;
                        int captureY = currentStage;
                        Message captureMsg = GameView.handler.obtainMessage(0, captureX, captureY, MainActivity.gameView.contentLayer);
                        GameView.handler.sendMessage(captureMsg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 5:
                switch (dialogState) {
                    case 1:
                        // A return of 0 from moveToTarget counts as success. Any other result ends
                        // the guide.
                        if (moveToTarget(firstIndex) == 0) {
                            GameView.pendingState = 27;
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        // Waits until the top dialog of the game view is an OverlayView. Any other
                        // dialog, or none, keeps this step pending.
                        Overlay topView = MainActivity.gameView.currentPanel();
                        if (topView != null && topView instanceof OverlayView) {
                            int gotoBtnH = Dimens.dp(130);
                            int gotoBtnW = Dimens.dp(180);
                            int horizontalBias = Dimens.dp(86);
                            // Fixed position near the bottom left: 86 dp in from the left and 130
                            // dp up from the bottom.
                            openDialog(4,
                                    horizontalBias,
                                    (Dimens.screenHeight - gotoBtnH),
                                    StringTable.getString(2131362725),
                                    gotoBtnW,
                                    Dimens.dp(60),
                                    horizontalBias,
                                    Dimens.screenHeight - Dimens.dp(190));
                            break;
                        } else {
                            break;
                        }
                    }
                    case 3: {
                        Overlay topView = MainActivity.gameView.currentPanel();
                        if (topView != null && topView instanceof OverlayView && GameView.battleScene != null) {
                            // slotCoord with 0 and 1 gives the x and y of the anchor. The hint opens
                            // 30 dp left of and 30 dp below it, and the arrow 160 dp left of and
                            // 90 dp below it.
                            short left = GameView.battleScene.slotCoord(mapLayer, 0);
                            short top = GameView.battleScene.slotCoord(mapLayer, 1);
                            int buttonExtraH = Dimens.dp(30);
                            int buttonH = Dimens.dp(120);
                            int buttonExtraW = Dimens.dp(160);
                            int buttonExtraX = Dimens.dp(90);
                            int buttonY = Dimens.dp(30);
                            int hintW = Dimens.dp(320);
                            openDialog(3,
                                    left - buttonExtraH,
                                    top + buttonY,
                                    StringTable.getString(2131362726),
                                    hintW,
                                    buttonH,
                                    left - buttonExtraW,
                                    top + buttonExtraX);
                            break;
                        } else {
                            break;
                        }
                    }
                    case 4: {
                        // Here the taps go to the game view itself rather than the content layer,
                        // so the stored point is used in screen coordinates.
                        MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                        MainActivity.gameView.onTouchEvent(event);
                        MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                        MainActivity.gameView.onTouchEvent(up);
                    }
                    // Step 4 above has no break. After the replayed tap, control falls into this
                    // default and ends the guide.
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 6:
                switch (dialogState) {
                    case 1:
                        if (moveToTarget(firstIndex) == 0) {
                            GameView.pendingState = 27;
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        Overlay topView = MainActivity.gameView.currentPanel();
                        if (topView != null && topView instanceof OverlayView) {
                            int gotoBtnH = Dimens.dp(130);
                            int gotoBtnW = Dimens.dp(200);
                            int horizontalBias = Dimens.dp(200);
                            openDialog(4,
                                    horizontalBias,
                                    (Dimens.screenHeight - gotoBtnH),
                                    StringTable.getString(2131362727),
                                    gotoBtnW,
                                    Dimens.dp(60),
                                    Dimens.dp(160),
                                    Dimens.screenHeight - Dimens.dp(190));
                            break;
                        } else {
                            break;
                        }
                    }
                    // Screen-coordinate point posted to GameView.battlePanel rather than the content
                    // layer, then cleared like the other capture steps.
                    case 3: {
                        int localX = mapId;
                        int localY = currentStage;
                        Message msg = GameView.handler.obtainMessage(0, localX, localY, GameView.battlePanel);
                        GameView.handler.sendMessage(msg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    }
                    case 4: {
                        Overlay topView = MainActivity.gameView.currentPanel();
                        if (topView != null && topView instanceof OverlayView && GameView.battleScene != null) {
                            short left = GameView.battleScene.slotCoord(mapLayer, 0);
                            short top = GameView.battleScene.slotCoord(mapLayer, 1);
                            int hintX = left - Dimens.dp(30);
                            int hintY = top + Dimens.dp(30);
                            int hintTextW = Dimens.dp(240);
                            int hintTextH = Dimens.dp(120);
                            int buttonOffX = Dimens.dp(140);
                            int buttonOffY = Dimens.dp(90);
                            openDialog(3,
                                    hintX,
                                    hintY,
                                    StringTable.getString(2131362728),
                                    hintTextW,
                                    hintTextH,
                                    left - buttonOffX,
                                    top + buttonOffY);
                            break;
                        } else {
                            break;
                        }
                    }
                    // Unlike mode 5, this replay advances, and the guide goes on to a second
                    // round.
                    case 5: {
                        MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                        MainActivity.gameView.onTouchEvent(event);
                        MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                        MainActivity.gameView.onTouchEvent(up);
                        advanceStateStep();
                        break;
                    }
                    case 6:
                        // With no battle scene the hint is skipped and the guide moves on. With a
                        // scene whose HUD is hidden, the step keeps waiting.
                        if (GameView.battleScene == null) {
                            advanceStateStep();
                            break;
                        } else {
                            if (GameView.battleScene.hudVisible) {
                                // Anchored to the bottom right corner: 300 dp from the right edge
                                // and 130 dp from the bottom. The arrow sits 400 dp from the right
                                // and 240 dp from the bottom.
                                int hintX = Dimens.screenWidth - Dimens.dp(300);
                                int hintY = Dimens.screenHeight - Dimens.dp(130);
                                int hintW = Dimens.dp(270);
                                int hintH = Dimens.dp(120);
                                int hintBlock = Dimens.dp(400);
                                int hintBlockY = Dimens.dp(240);
                                openDialog(4,
                                        hintX,
                                        hintY,
                                        StringTable.getString(2131362729),
                                        hintW,
                                        hintH,
                                        Dimens.screenWidth - hintBlock,
                                        Dimens.screenHeight - hintBlockY);
                                break;
                            } else {
                                break;
                            }
                        }
                    case 7: {
                        int localX = mapId;
                        int localY = currentStage;
                        Message msg = GameView.handler.obtainMessage(0, localX, localY, GameView.battlePanel);
                        GameView.handler.sendMessage(msg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    }
                    case 8: {
                        Overlay topView = MainActivity.gameView.currentPanel();
                        if (topView != null && topView instanceof OverlayView) {
                            int gotoBtnH = Dimens.dp(130);
                            int gotoBtnW = Dimens.dp(200);
                            int horizontalBias = Dimens.dp(200);
                            openDialog(4,
                                    horizontalBias,
                                    (Dimens.screenHeight - gotoBtnH),
                                    StringTable.getString(2131362730),
                                    gotoBtnW,
                                    Dimens.dp(60),
                                    Dimens.dp(160),
                                    Dimens.screenHeight - Dimens.dp(190));
                            break;
                        } else {
                            break;
                        }
                    }
                    case 9:
                        int localX = mapId;
                        int localY = currentStage;
                        Message msg = GameView.handler.obtainMessage(0, localX, localY, GameView.battlePanel);
                        GameView.handler.sendMessage(msg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    case 10: {
                        if (GameView.battleScene == null) {
                            stopAndNotify();
                            break;
                        }
                        // The anchor here always comes from slotCoord with 19, not from mapLayer.
                        short left = GameView.battleScene.slotCoord(19, 0);
                        short top = GameView.battleScene.slotCoord(19, 1);
                        int hintX = left - Dimens.dp(30);
                        int hintY = top + Dimens.dp(30);
                        int hintTextW = Dimens.dp(240);
                        int hintTextH = Dimens.dp(120);
                        int buttonOffX = Dimens.dp(140);
                        int buttonOffY = Dimens.dp(90);
                        openDialog(3,
                                hintX,
                                hintY,
                                StringTable.getString(2131362731),
                                hintTextW,
                                hintTextH,
                                left - buttonOffX,
                                top + buttonOffY);
                        break;
                    }
                    case 11: {
                        MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                        MainActivity.gameView.onTouchEvent(event);
                        MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                        MainActivity.gameView.onTouchEvent(up);
                        advanceStateStep();
                        break;
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 8:
                switch (dialogState) {
                    case 1:
                        if (currentMap2 != null) {
                            // Level 2 maps to case 1 and level 3 to case 2. Every other level,
                            // including 1, goes to case 0, so dialogId is always one of the three
                            // values before buildShopUrl.
                            int mapCase = currentMap2.level == 2 ? 1 : (currentMap2.level == 3 ? 2 : 0);
                            switch (mapCase) {
                                case 0:
                                    dialogId = 5810;
                                    break;
                                case 1:
                                    dialogId = 5811;
                                    break;
                                case 2:
                                    dialogId = 5812;
                                    break;
                            }
                            // The render request and queued text are sent, and the step advances
                            // at once. The next step then waits for a FacilityPanel as the primary
                            // view.
                            MainActivity.gameView.postRender(16384, 80);
                            GameView.queueText(buildShopUrl(dialogId));
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof FacilityPanel) {
                                int goodBtnW = Dimens.dp(40);
                                int goodBtnH = Dimens.dp(80);
                                int buyBtnOffsetZ = Dimens.dp(120);
                                int buyGoodBtnHAlt1 = Dimens.dp(180);
                                // Hint 40 dp right of and 120 dp below the panel's top left
                                // corner. The arrow sits on the left edge, 180 dp down.
                                openDialog(3,
                                        topView.leftOffset + goodBtnW,
                                        (topView.topOffset + buyBtnOffsetZ),
                                        StringTable.getString(2131362732),
                                        Dimens.dp(200),
                                        goodBtnH,
                                        topView.leftOffset,
                                        (topView.topOffset + buyGoodBtnHAlt1));
                                break;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    case 3:
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof FacilityPanel) {
                                // The panel gets the events directly, so the point is made local
                                // to it by subtracting its left and top. A tap at (500, 300) on a
                                // panel at (400, 200) arrives at (100, 100).
                                MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId - topView.leftOffset, currentStage - topView.topOffset, 0);
                                topView.dispatchTouchEvent(event);
                                MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId - topView.leftOffset, currentStage - topView.topOffset, 0);
                                topView.dispatchTouchEvent(up);
                                advanceStateStep();
                                break;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                            if (lowerView != null) {
                                // Left edge of the lower view on screen. The hint opens 30 dp left
                                // of it and 70 dp above the view's bottom, and the arrow 336 dp
                                // left of it.
                                int localAnchorX = Dimens.screenWidth - lowerView.rightOffset - lowerView.width;
                                int btnFromRX = localAnchorX - Dimens.dp(30);
                                int btnFromBY = lowerView.height - Dimens.dp(70);
                                int hintW = Dimens.dp(316);
                                int hintH = Dimens.dp(120);
                                int hintX = localAnchorX - Dimens.dp(336);
                                openDialog(2,
                                        btnFromRX,
                                        lowerView.topOffset + btnFromBY,
                                        StringTable.getString(2131362733),
                                        hintW,
                                        hintH,
                                        hintX,
                                        (lowerView.topOffset + lowerView.height) - Dimens.dp(100));
                                break;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    case 5:
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                            if (lowerView != null) {
                                // Same left edge as above, written as screenWidth - width -
                                // rightMargin. The order of the terms does not change the result.
                                MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId - (Dimens.screenWidth - lowerView.width - lowerView.rightOffset), currentStage - lowerView.topOffset, 0);
                                lowerView.dispatchTouchEvent(event);
                                MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId - (Dimens.screenWidth - lowerView.width - lowerView.rightOffset), currentStage - lowerView.topOffset, 0);
                                lowerView.dispatchTouchEvent(up);
                                advanceStateStep();
                                break;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    case 6:
                        if (MainActivity.gameView.contentLayer != null) {
                            // Same closing pair as in modes 2 and 3: clear the point, show the
                            // last hint, then post the captured tap in step 7.
                            mapId = -1;
                            currentStage = -1;
                            openDialog(4,
                                    0,
                                    (Dimens.screenHeight - Dimens.dp(120)),
                                    StringTable.getString(2131362724),
                                    Dimens.dp(180),
                                    Dimens.dp(50),
                                    0,
                                    Dimens.screenHeight - Dimens.dp(164));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 7: {
                        int captureX = mapId;
                        int captureY = currentStage;
                        Message captureMsg = GameView.handler.obtainMessage(0, captureX, captureY, MainActivity.gameView.contentLayer);
                        GameView.handler.sendMessage(captureMsg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 12:
                switch (dialogState) {
                    case 1:
                        if (MainActivity.gameView.contentLayer != null) {
                            if ((Settings.qualityLevel & 2) == 0) {
                                MainActivity.gameView.postRender(134217728, 0);
                                break;
                            }

                            // Same bar-button placement as mode 2, but the slot comes from
                            // buttonIndexB.
                            int hintX = Dimens.dp(70) + MainActivity.gameView.contentLayer.buttonIndexB * Dimens.dp(64);
                            openDialog(4,
                                    ((Dimens.screenWidth - hintX)),
                                    (Dimens.screenHeight - Dimens.dp(64) - Dimens.dp(60)),
                                    StringTable.getString(2131362746),
                                    Dimens.dp(240),
                                    Dimens.dp(60),
                                    (Dimens.screenWidth - hintX) - Dimens.dp(60),
                                    Dimens.screenHeight - Dimens.dp(200));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 3: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            // Each trade step waits for a TradePanel as the primary view and
                            // breaks without advancing until it appears.
                            if (topView != null && topView instanceof TradePanel) {
                                int hintX = topView.leftOffset + Dimens.dp(46);
                                int hintY = topView.topOffset + Dimens.dp(166);
                                int hintW = Dimens.dp(240);
                                int hintH = Dimens.dp(60);
                                int btn2X = topView.leftOffset + Dimens.dp(110);
                                openDialog(1,
                                        hintX,
                                        hintY,
                                        StringTable.getString(2131362747),
                                        hintW,
                                        hintH,
                                        btn2X,
                                        topView.topOffset + Dimens.dp(166));
                                break;
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof TradePanel) {
                                int localX = mapId - topView.leftOffset;
                                int localY = currentStage - topView.topOffset;
                                Message msg = GameView.handler.obtainMessage(0, localX, localY, topView);
                                GameView.handler.sendMessage(msg);
                                advanceStateStep();
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 5: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof TradePanel) {
                                // A quarter of the panel width: with width 800 the hint opens 200
                                // px right of the panel's left edge.
                                int hintX = topView.leftOffset + (topView.width >> 2);
                                int hintY = topView.topOffset + Dimens.dp(120);
                                int btnW = Dimens.dp(300);
                                int btnH = Dimens.dp(80);
                                int btn2X = topView.leftOffset + (topView.width >> 2);
                                int btn2Y = topView.topOffset + Dimens.dp(190);
                                openDialog(3,
                                        hintX,
                                        hintY,
                                        StringTable.getString(2131362748),
                                        btnW,
                                        btnH,
                                        btn2X,
                                        btn2Y);
                                break;
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 6: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof TradePanel) {
                                int localX = mapId - topView.leftOffset;
                                int localY = currentStage - topView.topOffset;
                                Message msg = GameView.handler.obtainMessage(0, localX, localY, topView);
                                GameView.handler.sendMessage(msg);
                                advanceStateStep();
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 7: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof TradePanel) {
                                int hintX = topView.leftOffset + (topView.width >> 2);
                                int hintY = topView.topOffset + Dimens.dp(164);
                                int btn1H = Dimens.dp(180);
                                int btn1W = Dimens.dp(80);
                                int btn2Y = topView.topOffset + Dimens.dp(240);
                                openDialog(3,
                                        hintX,
                                        hintY,
                                        StringTable.getString(2131362749),
                                        btn1H,
                                        btn1W,
                                        hintX,
                                        btn2Y);
                                break;
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 8: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof TradePanel) {
                                int localX = mapId - topView.leftOffset;
                                int localY = currentStage - topView.topOffset;
                                Message msg = GameView.handler.obtainMessage(0, localX, localY, topView);
                                GameView.handler.sendMessage(msg);
                                advanceStateStep();
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 9:
                        if (MainActivity.gameView.contentLayer != null) {
                            // While any Overlay is showing, the step breaks and waits.
                            if (!Overlay.showing) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null) {
                                    // Left edge of the lower view on screen. The hint goes 100 dp
                                    // right of it and 66 dp above the view's bottom, and the arrow
                                    // 170 dp right of it and 100 dp above the bottom.
                                    int hintX = Dimens.screenWidth - lowerView.rightOffset - lowerView.width;
                                    int hintY = lowerView.height;
                                    int hintTextW = Dimens.dp(200);
                                    int hintTextH = Dimens.dp(80);
                                    int buttonOffsetZ = Dimens.dp(66);
                                    int hintTextHAlt1 = Dimens.dp(100);
                                    openDialog(1,
                                            hintX + Dimens.dp(100),
                                            (lowerView.topOffset + hintY) - buttonOffsetZ,
                                            StringTable.getString(2131362750),
                                            hintTextW,
                                            hintTextH,
                                            hintX + Dimens.dp(170),
                                            (lowerView.topOffset + hintY) - hintTextHAlt1);
                                    break;
                                } else {
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 10: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                            if (lowerView != null) {
                                // Screen tap converted to lower-view coordinates, using the same
                                // left edge as the hint step before it.
                                int localX = mapId - (Dimens.screenWidth - lowerView.rightOffset - lowerView.width);
                                int localY = currentStage - lowerView.topOffset;
                                Message msg = GameView.handler.obtainMessage(0, localX, localY, lowerView);
                                GameView.handler.sendMessage(msg);
                                advanceStateStep();
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 11: {
                        if (MainActivity.gameView.contentLayer != null) {
                            mapId = -1;
                            currentStage = -1;
                            openDialog(4,
                                    0,
                                    (Dimens.screenHeight - Dimens.dp(120)),
                                    StringTable.getString(2131362724),
                                    Dimens.dp(180),
                                    Dimens.dp(50),
                                    0,
                                    Dimens.screenHeight - Dimens.dp(164));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 12: {
                        int captureX = mapId;
                        int captureY = currentStage;
                        Message captureMsg = GameView.handler.obtainMessage(0, captureX, captureY, MainActivity.gameView.contentLayer);
                        GameView.handler.sendMessage(captureMsg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 13:
                switch (dialogState) {
                    case 1:
                        if (MainActivity.gameView.contentLayer != null) {
                            if ((Settings.qualityLevel & 2) == 0) {
                                MainActivity.gameView.postRender(134217728, 0);
                                break;
                            }

                            // Uses the buttonIndexB slot like mode 12, with a taller hint (120 dp)
                            // and an arrow 240 dp up from the bottom.
                            int hintX = Dimens.dp(70) + MainActivity.gameView.contentLayer.buttonIndexB * Dimens.dp(64);
                            openDialog(4,
                                    ((Dimens.screenWidth - hintX)),
                                    (Dimens.screenHeight - Dimens.dp(64) - Dimens.dp(60)),
                                    StringTable.getString(2131362752),
                                    Dimens.dp(240),
                                    Dimens.dp(120),
                                    (Dimens.screenWidth - hintX) - Dimens.dp(60),
                                    Dimens.screenHeight - Dimens.dp(240));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 3: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            // Also waits until the trade panel has a non-null entry. Without one,
                            // the step repeats on each call.
                            if (topView != null && topView instanceof TradePanel
                                    && ((TradePanel) topView).entry != null) {
                                // Anchored to the panel's bottom right corner: the hint 60 dp in
                                // and 70 dp up, and the arrow on the right edge 80 dp up.
                                int hintX = (topView.leftOffset + topView.width) - Dimens.dp(60);
                                int hintY = topView.topOffset + topView.height - Dimens.dp(70);
                                int hintTextW = Dimens.dp(190);
                                int hintTextH = Dimens.dp(80);
                                int button2X = topView.leftOffset + topView.width;
                                int button2Y = topView.topOffset + topView.height - Dimens.dp(80);
                                openDialog(1,
                                        hintX,
                                        hintY,
                                        StringTable.getString(2131362753),
                                        hintTextW,
                                        hintTextH,
                                        button2X,
                                        button2Y);
                                break;
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof TradePanel) {
                                int localX = mapId - topView.leftOffset;
                                int localY = currentStage - topView.topOffset;
                                Message msg = GameView.handler.obtainMessage(0, localX, localY, topView);
                                GameView.handler.sendMessage(msg);
                                advanceStateStep();
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 14:
                switch (dialogState) {
                    case 1: {
                        if (MainActivity.gameView.contentLayer != null) {
                            int btnOffX = Dimens.dp(120);
                            int btnOffY = Dimens.dp(130);
                            int btnW = Dimens.dp(240);
                            int btnHI = Dimens.dp(80);
                            // No view is used as an anchor. Everything is placed from the top
                            // right of the screen: the hint 120 dp from the right edge and 130 dp
                            // down, and the arrow 360 dp from the right edge.
                            int hintX = Dimens.screenWidth - Dimens.dp(360);
                            openDialog(2,
                                    Dimens.screenWidth - btnOffX,
                                    btnOffY,
                                    StringTable.getString(2131362756),
                                    btnW,
                                    btnHI,
                                    hintX,
                                    Dimens.dp(120));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 3: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                            // Waits for a StationView as the lower view. Any other lower view, or
                            // none, keeps the step pending.
                            if (lowerView != null && lowerView instanceof StationView) {
                                int btnOffX = Dimens.dp(100);
                                int btnOffY = Dimens.dp(70);
                                int btnW = Dimens.dp(240);
                                int btnH = Dimens.dp(120);
                                int hintOffset = Dimens.dp(40);
                                int hintBias = Dimens.dp(130);
                                openDialog(3,
                                        (Dimens.screenWidth - lowerView.rightOffset - lowerView.width) + btnOffX,
                                        lowerView.topOffset + btnOffY,
                                        StringTable.getString(2131362757),
                                        btnW,
                                        btnH,
                                        (Dimens.screenWidth - lowerView.rightOffset - lowerView.width) + hintOffset,
                                        lowerView.topOffset + hintBias);
                                break;
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            // Replayed on the content layer in screen coordinates, like step 2.
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 15:
                switch (dialogState) {
                    case 1: {
                        if (MainActivity.gameView.contentLayer != null) {
                            if ((Settings.qualityLevel & 2) == 0) {
                                MainActivity.gameView.postRender(134217728, 0);
                                break;
                            }

                            // Same bar-button placement as mode 2, but the slot comes from
                            // buttonIndexC and the arrow sits 180 dp up.
                            int hintX = Dimens.dp(70) + MainActivity.gameView.contentLayer.buttonIndexC * Dimens.dp(64);
                            openDialog(4,
                                    ((Dimens.screenWidth - hintX)),
                                    (Dimens.screenHeight - Dimens.dp(64) - Dimens.dp(60)),
                                    StringTable.getString(2131362754),
                                    Dimens.dp(240),
                                    Dimens.dp(60),
                                    (Dimens.screenWidth - hintX) - Dimens.dp(60),
                                    Dimens.screenHeight - Dimens.dp(180));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 3: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            // Waits for a RecordListScreen as the primary view before showing the
                            // hint or replaying the tap.
                            if (topView != null && topView instanceof RecordListScreen) {
                                int hintX = topView.leftOffset + Dimens.dp(46);
                                int hintY = topView.topOffset + Dimens.dp(166);
                                int btnW = Dimens.dp(260);
                                int btnH = Dimens.dp(120);
                                int button2X = topView.leftOffset + Dimens.dp(110);
                                int button2YBias = Dimens.dp(140);
                                openDialog(1,
                                        hintX,
                                        hintY,
                                        StringTable.getString(2131362755),
                                        btnW,
                                        btnH,
                                        button2X,
                                        topView.topOffset + button2YBias);
                                break;
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof RecordListScreen) {
                                int localX = mapId - topView.leftOffset;
                                int localY = currentStage - topView.topOffset;
                                Message msg = GameView.handler.obtainMessage(0, localX, localY, topView);
                                GameView.handler.sendMessage(msg);
                                advanceStateStep();
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 16:
                switch (dialogState) {
                    case 1:
                        if (MainActivity.gameView.contentLayer != null) {
                            mapId = -1;
                            currentStage = -1;
                            // Fixed dp positions from the top left corner. No view is used as an
                            // anchor, and the point is cleared first so the capture in step 2
                            // sends only a point set after the hint opened.
                            openDialog(3, Dimens.dp(40), Dimens.dp(230), StringTable.getString(2131362758), Dimens.dp(134), Dimens.dp(80), Dimens.dp(10), Dimens.dp(290));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            // busy is cleared before the capture is posted, not after the handler
                            // runs it.
                            GameView.busy = false;
                            int captureX = mapId;
                            int captureY = currentStage;
                            Message captureMsg = GameView.handler.obtainMessage(0, captureX, captureY, MainActivity.gameView.contentLayer);
                            GameView.handler.sendMessage(captureMsg);
                            mapId = -1;
                            currentStage = -1;
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 17:
                // Modes 17 and 18 run through handleState with the flag set to false and true. Its
                // result becomes the return value, so these two modes can report false.
                handled = handleState(false);
                break;
            case 18:
                handled = handleState(true);
                break;
        }
        return handled;
    }

    private static int busyState = 0;
    public static int currentIndex = -1;
    private static int[] intData = null;
    private static byte[] byteData = null;
    private static short[][] shortGrid = null;
    private static byte[][] byteGrid = null;
    private static Hashtable cacheTable = new Hashtable();
    public static short protocolVersion = 0;
    private static String checksumKey = "";
    
public static boolean isBusy() {
        return GameProtocol.busyState != 0;
    }
    
public static List getStatusItems() {
        final List list = new ArrayList();
        if (GameProtocol.currentMap2 != null) {
            final Character currentMap2 = GameProtocol.currentMap2;
            if (currentMap2.poisonStacks >= 5) {
                list.add(new Notice(2, currentMap2.poisonStacks, 0, 0, null));
            }
            if (currentMap2.spellStacks > 0) {
                list.add(new Notice(1, currentMap2.spellStacks, 0, 0, null));
            }
            final Inventory inventory = currentMap2.equipment;
            if (inventory != null && GameProtocol.currentMap2.pet == null) {
                for (int n = 20; n <= inventory.bagLastIndex; n++) {
                    final Item cellData = inventory.items[n];
                    if (cellData != null && cellData.isGem()) {
                        list.add(new Notice(8, 0, 0, 0, null));
                        break;
                    }
                }
            }
            for (int i = 0; i < Mission.missions.length; i++) {
                final Mission mission = Mission.missions[i];
                if (mission != null) {
                    final Notice notice = new Notice(3, 0, 0, 0, mission.title);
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
        String str = "mx_" + (0xFFFF & GameView.apkVersion >> 16) + "_" + (0xFFFF & GameView.apkVersion);
        final String p = String.valueOf(str) + "_" + GameConfig.serverTag + ".apk";
        str = FileStorage.ROOT + "client.apk";
        Downloader.download(callback, String.valueOf(GameView.apkUrl) + "/" + p, str, false);
    }
    
public static void downloadZip() {
        final Stage4Callback callback = new Stage4Callback();
        final String p2 = String.valueOf(GameView.firstPatch) + ".zip";
        Downloader.download(callback, String.valueOf(GameView.resourceUrl) + "/" + p2, FileStorage.ROOT + "/" + p2, true);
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
        if (currentMap2.equipment == null) {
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
            final Item slot = GameProtocol.currentMap2.equipment.getSlot(n);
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
                            npc3.state = 1;
                            npc3.stateFlags = 5;
                            npc3.setMoveClass((byte) 5);
                            npc3.view = Sprite.createDefault(slot.iconId, false);
                            npc3.refresh();
                            vector2.addElement(npc3);
                            registerEntity(npc3);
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
    
public static byte checkSessionState(final Character Id, final byte b) {
        if (Id == null) {
            return -4;
        }
        final Skill skillOrItem = Id.getSkillOrItem(b);
        if (skillOrItem == null) {
            return -1;
        }
        if (Id.status != 0) {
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
                    final Item entry = readEntry(in2);
                    if (entry != null) {
                        entry.listingType = in2.readByte();
                        entry.bonusPoints = in2.readInt();
                        entry.listingText = in2.readUTF();
                        entry.listingCount = (short)in2.readByte();
                        entry.statValue = in2.readInt();
                        entry.statBase = in2.readInt();
                        entry.statTier = in2.readInt();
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

    /**
     * Reply 95, the market's buy orders (buildItemListUrl): a status (a negative one is followed
     * by its text), the kind asked for (1 the player's own orders, 2 those for one item, 3 all),
     * then a count and per order what ItemTradeView shows of it: its id, the item's template id
     * (matched against the bag), the buyer's name, the item's name, the count wanted, the three
     * unit prices, the count still wanted, the item's bag icon and its quality. Returns the kind,
     * or the negative status, or -1 when the reply can't be read.
     */
    public static int parseOrderList(final List orders, final byte[] buf) {
        final DataInputStream in = new DataInputStream(new ByteArrayInputStream(buf));
        try {
            in.readByte();
            final short status = in.readShort();
            if (status < 0) {
                ParseUtil.assertMessage = in.readUTF();
                return status;
            }
            final byte kind = in.readByte();
            final byte count = in.readByte();
            for (int i = 0; i < count; ++i) {
                final TradeRecord order = new TradeRecord();
                order.id = in.readInt();
                order.buyerId = in.readInt();
                order.buyerName = in.readUTF();
                order.itemName = in.readUTF();
                order.reqCount = in.readShort();
                order.unitMoney1 = in.readInt();
                order.unitMoney2 = in.readInt();
                order.unitMoney3 = in.readInt();
                order.remainCount = in.readShort();
                order.stock = in.readInt();
                order.flag = in.readByte();
                orders.add(order);
            }
            return kind;
        }
        catch (Exception ex) {
            return -1;
        }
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
                    final Item entry = readEntry(in2);
                    final SkillRequirement skillRequirement = new SkillRequirement();
                    skillRequirement.copyFrom(entry);
                    skillRequirement.durability = skillRequirement.maxDurability;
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
                    taskEntry.id = in2.readInt();
                    taskEntry.name = in2.readUTF();
                    taskEntry.type = (byte)in2.readByte();
                    cType = taskEntry.type;
                    taskEntry.level = (byte) in2.readShort();
                    taskEntry.info = in2.readUTF();
                    taskEntry.goalText = in2.readUTF();
                    taskEntry.giverId = in2.readInt();
                    taskEntry.giverMapId = in2.readInt();
                    taskEntry.giverName = in2.readUTF();
                    taskEntry.giverLevel = in2.readShort();
                    taskEntry.targetType = (byte)in2.readByte();
                    taskEntry.missionID = in2.readInt();
                    taskEntry.missionName = in2.readUTF();
                    taskEntry.mapID = in2.readInt();
                    taskEntry.mapName = in2.readUTF();
                    taskEntry.gx = in2.readShort();
                    taskEntry.gy = in2.readShort();
                    taskEntry.rewardText = in2.readUTF();
                    taskEntry.accepted = in2.readBoolean();
                    taskEntry.isCompleted = in2.readBoolean();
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
                    final Item entry = readEntry(in2);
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
                    final Item entry = readEntry(dataInputStream);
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
                        GameView.sendText(StringTable.getStyledString(2131362802, 0), string2);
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
                final Unit unit = readEntry(in2, true, true);
                if (unit != null) {
                    GameProtocol.currentMap2.pet = unit;
                    unit.owner = GameProtocol.currentMap2;
                    GameProtocol.currentMap2.syncNext();
                    GameProtocol.currentMap2.pet.view = Sprite.createDefault(GameProtocol.currentMap2.pet.icon, false);
                    GameProtocol.currentMap2.pet.setState(GameProtocol.currentMap2.pet.state);
                    MainActivity.gameView.postRender(8, -1);
                }
                if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView instanceof PanelBuilder) {
                    final PanelBuilder obj = (PanelBuilder)MainActivity.gameView.contentLayer.primaryView;
                    obj.book = (Character)GameProtocol.currentMap2.pet;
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
                    final Item o;
                    if ((o = (Item)elements.nextElement()) != null) {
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
        ArrayList items = readItemList(stream, false);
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
                bitmap = Dimens.decodeBitmap(data, Dimens.halfScale ? 1 : 0);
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
                bitmap = Dimens.decodeBitmap(data, Dimens.halfScale ? 1 : 0);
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
        // Building this URL also sets GameView.playerFilter as a side effect.
        GameView.playerFilter = type;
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
        return ParseUtil.bytesToHex(data);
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
        return "r=84&pid=" + playerId + "&cid=" + currentMap2.cityId + "&page=" + x + "&type=" + y + "&v=" + ParseUtil.appVersion + "&blg=" + z;
    }

    public static String buildSearchUrl(int op, int searchType, String searchKey, int page, int pageSize) {
        String url = "r=93&pid=" + playerId + "&type=" + op + "&value=" + searchType + "&page=" + page + "&psize=" + pageSize;
        // The name is sent only when non-blank, trimmed and hex-encoded from modified UTF.
        if (searchKey != null && !"".equals(searchKey.trim())) {
            byte[] data = ParseUtil.toModifiedUtf(searchKey.trim(), true);
            url = url + "&name=" + ParseUtil.bytesToHex(data);
        }
        return url;
    }

    public static String buildLoginUrl(int id, String keys) {
        return "r=64&pid=" + id + "&uid=" + ParseUtil.prefixText + "&key=" + ParseUtil.suffixText + "&un=" + Settings.username + "&cp=" + GameConfig.serverTag + "&pwd=" + keys;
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
        return "r=58&resv=" + level + "&step=" + ((int) id1) + "&pidx=" + ((int) id2) + "&ch=0&cp=" + GameConfig.serverTag + "&v=" + ParseUtil.appVersion;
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




	private static byte[][] bbt_zoneinfo = null;
	
	
	public static boolean hasMapInfo = false;


	/** machine code */
	public static String imei = "";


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
		if (hasMapInfo && GameView.floatingPanel == null && MapLayer.visible
				&& currentMap2 != null && currentMap2.rank == 0
				&& GameView.currentBattle == null
				&& System.currentTimeMillis() - GameView.battleEndTime >= 5000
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
					GameView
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
								.removeFromSlot(te.category,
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
				GameView.appendMessage(StringTable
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
		bb[0] = (byte) ((e.costA >> 24) & 0xff);
		bb[1] = (byte) ((e.costA >> 16) & 0xff);
		bb[2] = (byte) ((e.costA >> 8) & 0xff);
		bb[3] = (byte) ((e.costA) & 0xff);

		bb[4] = (byte) ((e.costB >> 24) & 0xff);
		bb[5] = (byte) ((e.costB >> 16) & 0xff);
		bb[6] = (byte) ((e.costB >> 8) & 0xff);
		bb[7] = (byte) ((e.costB) & 0xff);

		bb[8] = (byte) ((e.costC >> 24) & 0xff);
		bb[9] = (byte) ((e.costC >> 16) & 0xff);
		bb[10] = (byte) ((e.costC >> 8) & 0xff);
		bb[11] = (byte) ((e.costC) & 0xff);

		bb[12] = (byte) ((e.gainA >> 24) & 0xff);
		bb[13] = (byte) ((e.gainA >> 16) & 0xff);
		bb[14] = (byte) ((e.gainA >> 8) & 0xff);
		bb[15] = (byte) ((e.gainA) & 0xff);

		bb[16] = (byte) ((e.gainB >> 24) & 0xff);
		bb[17] = (byte) ((e.gainB >> 16) & 0xff);
		bb[18] = (byte) ((e.gainB >> 8) & 0xff);
		bb[19] = (byte) ((e.gainB) & 0xff);

		bb[20] = (byte) ((e.gainC >> 24) & 0xff);
		bb[21] = (byte) ((e.gainC >> 16) & 0xff);
		bb[22] = (byte) ((e.gainC >> 8) & 0xff);
		bb[23] = (byte) ((e.gainC) & 0xff);

		bb[24] = (byte) ((e.rankLevel) & 0xff);

		bb[25] = (byte) ((e.itemId >> 24) & 0xff);
		bb[26] = (byte) ((e.itemId >> 16) & 0xff);
		bb[27] = (byte) ((e.itemId >> 8) & 0xff);
		bb[28] = (byte) ((e.itemId) & 0xff);
		
		bb[29] = (byte)e.count;
		
		String p = ParseUtil.bytesToHex(bb);
		sb.append(p);

		// 扩展信息
		sb.append("&msg=");

		p = ParseUtil.toHexUtf8(e.title + "\n" + e.lineTwo + "\n" + e.note);
		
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
		if (pendingReply != null) {// 小对话框未关闭
			// 重新提示
			Message msg = GameView.toastHandler.obtainMessage(
					700, pendingReply);
			GameView.toastHandler.sendMessage(msg);
		} else {
			GameView.busy = true;// 设置繁忙状态

			MainActivity.gameView.reset();

			pendingReply = new SpeechBubble(GameView.appContext, style, left,top,  info,width,margin,wordWrap,autoFy);

			Message msg = GameView.alertHandler.obtainMessage(
					700, pendingReply);
			GameView.alertHandler.sendMessage(msg);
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

	private static void readPlayerData(DataInputStream dis, BuildingInfo record) {
		if (record == null)
			return;
		try {
			record.id = dis.readInt();
			record.name = dis.readUTF();
			record.desc = dis.readUTF();
			record.extraValue = dis.readInt();
			record.startTime = dis.readInt();
			record.endTime = dis.readInt();
			record.cooldownTime = dis.readInt();
			record.attack = dis.readInt();
			record.defense = dis.readInt();
			record.hp = dis.readInt();
			record.armor = dis.readInt();
			record.agility = dis.readInt();
			record.cooldown = dis.readInt();
			record.size = dis.readShort();
			record.speed = dis.readInt();
			record.range = dis.readInt();
			record.level = dis.readByte();
			record.slotSize = dis.readByte();
			record.rarity = dis.readShort();
			record.castTime = dis.readInt();
			record.buildCost = dis.readInt();
			record.rewardMoney = dis.readInt();
			record.moveSpeed = dis.readInt();
			record.lastTick = dis.readLong();
			record.url = dis.readUTF();
			record.shortName = dis.readUTF();
			record.iconName = dis.readUTF();
			for (int i = 0; i < 4; i++) {
				record.localNames[i] = dis.readUTF();
			}
			for (int i = 0; i < 4; i++) {
				record.localDescs[i] = dis.readUTF();
			}
			for (int i = 0; i < 4; i++) {
				record.localExtras[i] = dis.readUTF();
			}
			record.skillSlot = dis.readInt();
			record.isHostile = dis.readByte();
			record.canUpgrade = dis.readByte();
			record.parentId = dis.readInt();
			record.descText = dis.readUTF();
			record.ownerId = dis.readInt();
			record.targetLevel = dis.readInt();
			record.weight = dis.readInt();
			// 附加信息, id为负时没有
			int extraId = dis.readInt();
			if (extraId >= 0) {
				record.material = new BuildRequirement();
				record.material.id = extraId;
				record.material.reqBuildingLv1 = dis.readByte();
				record.material.reqBuildingLv2 = dis.readByte();
				record.material.reqBuildingLv3 = dis.readByte();
				record.material.reqWood = dis.readInt();
				record.material.reqIron = dis.readInt();
				record.material.reqRock = dis.readInt();
				record.material.reqMoney1 = dis.readInt();
				record.material.reqMoney3 = dis.readInt();
				record.material.reqProsperous = dis.readInt();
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
			e.type = dis.readByte();
			e.x = dis.readInt();
			e.y = dis.readInt();
			if (Dimens.halfScale) {
				e.x/=2;
				e.y/=2;					
			}			
			switch (e.type) {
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
				e.grid = new byte[frames.size()][];
				frames.copyInto(e.grid);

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
			ep.ownerName = s.readUTF();
			ep.lineTwo = s.readUTF();
			ep.note = s.readUTF();

			ep.costA = s.readInt();
			ep.costB = s.readInt();
			ep.costC = s.readInt();
			ep.gainA = s.readInt();
			ep.gainB = s.readInt();
			ep.gainC = s.readInt();
			ep.itemId = s.readInt();
			
			ep.count = s.readShort();
			ep.status = s.readByte();
			
			ep.startTime = s.readLong();
			ep.endTime = s.readLong();
			
			// 附加内容
			if(s.readByte() != 0){	
				ep.item = readEntry(s);
			}

			vec.addElement(ep);
		}
	}
	

    public static int selectedIndex = -1;
    public static int counter = 0;

    // Each description segment ends with "|". Attributes are described by type: 12 and 19 add stat
    // lines, 14 adds item rewards, and 18 adds a timed value.
    private static void appendDescription(StringBuffer desc, int ap, int of, int minLv, Command[] attrs) {
        if (ap > 0) {
            desc.append(ParseUtil.colorOrange(StringTable.getString(2131363697)) + ":" + ap + StringTable.getEventName(11));
            desc.append("|");
        }
        if (of > 0) {
            desc.append(ParseUtil.colorOrange(StringTable.getString(2131363698)) + ":" + of + StringTable.getEventName(11));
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
                            desc.append(ParseUtil.colorOrange(StringTable.getString(2131363697)) + ":" + at.intArg + StringTable.getStyledString(2131363509, 0));
                            desc.append("|");
                        }
                        break;

                    case 78:
                        desc.append(ParseUtil.colorOrange(StringTable.getString(2131363697)) + ":" + at.intArg + StringTable.getString(2131363117));
                        desc.append("|");
                        break;

                    case 79:
                        desc.append(ParseUtil.colorOrange(StringTable.getString(2131363697)) + ":" + at.intArg + StringTable.getString(2131363115));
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
                            desc.append(ParseUtil.colorOrange(StringTable.getString(2131363698)) + ":" + ParseUtil.formatAttr(at.arg0, at.shortArg0));
                            desc.append("|");
                            break;
                        case 10:
                            desc.append(ParseUtil.colorOrange(StringTable.getString(2131363698)) + ":" + StringTable.getStyledString(2131363986, 0) + StringTable.getStyledString(2131363147, 0) + at.shortArg0 + StringTable.getStyledString(2131363564, 0));
                            desc.append("|");
                            break;
                        case 78:
                            desc.append(ParseUtil.colorOrange(StringTable.getString(2131363698)) + ":" + at.shortArg0 + StringTable.getStyledString(2131363117, 0));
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
                    desc.append(ParseUtil.colorOrange(StringTable.getString(2131363028)) + ":");
                    desc.append(item.itemName);
                    if (at.arg1 > 0) {
                        desc.append("x");
                        desc.append(at.arg1);
                    }
                    desc.append("|");
                } else {
                    if (at.type == 14 && at.arg0 == 9 && at.arg1 > 0) {
                        Item item = getItem(at.intArg);
                        desc.append(ParseUtil.colorOrange(StringTable.getString(2131363062)) + ":" + item.itemName);
                        if (at.arg1 > 1) {
                            desc.append("x");
                            desc.append(at.arg1);
                        }
                        desc.append("|");
                    }
                    // A negative count with arg0 9 refers instead to the inventory slot held in
                    // arg2.
                    if (at.type == 14 && at.arg0 == 9 && at.arg1 < 0 && currentMap2 != null && currentMap2.equipment != null) {
                        short idx = (short) at.arg2;
                        Item md = currentMap2.equipment.getSlot(idx);
                        if (md != null) {
                            desc.append(md.itemName + " " + StringTable.getStyledString(2131363063, 0));
                            desc.append("|");
                        }
                    }
                    if (at.type == 18 && at.arg0 == 1) {
                        byte value = at.arg2;
                        byte duration = at.arg3;
                        if (value > 0) {
                            desc.append(ParseUtil.formatTextAttr(value, (int) duration));
                            desc.append(" " + StringTable.getStyledString(2131363064, 0));
                            desc.append("|");
                        }
                    }
                }
            }
        }
        // Once the description is non-empty, currentMap2 and its inventory must be non-null here,
        // or this line throws.
        if (!"".equals(desc.toString()) && currentMap2.equipment.findEmptyBagSlot() < 0) {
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
            ParseUtil.assertTrue(u == null || u.id < 1000 || u.serverId == -1 && u.head == null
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
                ParseUtil.assertTrue(p.head == p, "leader clean error p.leader!=p");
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
                ScriptNode.current = readWithDirection(obj, currentMap2 == null ? (byte) 1 : currentMap2.state);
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
                        Unit next = readEntry(dis, false, false);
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
            GameView.queueText(buildDropRequest(Command.flushPending(true), clientType));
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
                itemRequirement.copyFrom(itemEntry);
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
                    ParseUtil.assertMessage = dis.readUTF();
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
                SkillInfo SkillSetting2 = readSkillInfo(dis);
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

    // The region list has parseObjects' header; its records are skills with their maximum level and
    // three costs, as readItemList reads them for the main list.
    private static int parseRegions(byte[] data, List regionList, StringBuffer desc) {
        if (data == null) {
            return -1;
        }
        if (regionList == null) {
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
            protocolVersion = dis.readShort();
            regionList.addAll(readItemList(dis, true));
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
                ParseUtil.assertMessage = dis.readUTF();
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
            ParseUtil.readFully(dis, buffer, 0, length);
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
                    p2.copyStateFrom(p);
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
                            p.pet.setState(p.pet.state);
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
                currentMap2.reloadView();
            }
            // The 56dp portrait is built only once, while playerPortrait is still null. For example,
            // with imgSize 112 the crop offsets are -14 and 56. Without a portrait a blank bitmap
            // of that size is cached instead.
            if (Dimens.playerPortrait == null) {
                if (currentMap2.view == null) {
                    int imgSize = Dimens.dp(56.0f);
                    Bitmap bitmap = Bitmap.createBitmap(imgSize, imgSize, Bitmap.Config.ARGB_8888);
                    Dimens.playerPortrait = new app.media.image.core.BitmapCache(bitmap);
                } else {
                    if (currentMap2.state != 1) {
                        Command.registerCommand(Command.createHeadMove((byte) 1, currentMap2.id));
                        currentMap2.setState((byte) 1);
                        currentMap2.actionStep = (byte) 1;
                    }
                    int imgSize = Dimens.dp(56.0f);
                    Dimens.playerPortrait = new app.media.image.core.BitmapCache(Dimens.renderFrame(currentMap2.view, imgSize, imgSize, -(imgSize >> 3), imgSize >> 1));
                }
            }
            if (currentMap2.hasNext()) {
                currentMap2.syncNext();
                if (currentMap2.pet.view == null) {
                    currentMap2.pet.view = Sprite.createDefault(currentMap2.pet.icon, false);
                }
                currentMap2.pet.setState(currentMap2.pet.state);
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
                if (p3.hasNext() && p3.pet.view == null) {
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


    private static int serverTime;
    public static int selectedSubIndex = -1;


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
                        item.quantity = ParseUtil.byteToUnsigned(in.readByte()); //// byte 堆叠数量
                        item.range = in.readByte(); //// byte 范围
                        item.material = in.readByte(); // 材质
                        break;
                    case 5:
                        // 材料:------------------------------------------------------------------------------------
                        item.quantity = ParseUtil.byteToUnsigned(in.readByte()); //// byte 堆叠数量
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
        return "r=54&uid=" + ParseUtil.prefixText + "&pwd=" + Settings.password
                + "&zone=" + zone + "&cp=" + GameConfig.serverTag + "&rop=10&s=" + frameCount + "&v=" + ParseUtil.appVersion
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
        Dimens.selectedUnit = null;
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
                        gx = data.targetMapGx;
                        gy = data.targetMapGy;
                    }
                } else {
                    mapID = data.missionMapId;
                    gx = data.missionMapGx; // 找任务npc
                    gy = data.missionMapGy;
                }
                if (mapID == mapId2 || mapID == lastKey) {
                    // Grid to screen: gx 5 with a 24-pixel cell and offsetX 10 gives touchX 130.
                    GameView.touchX = gx * Dimens.tileSize() + MapLayer.offsetX;
                    GameView.touchY = gy * Dimens.tileSize() + MapLayer.offsetY;
                    GameView.selectCell((int) GameView.touchX, (int) GameView.touchY); // 找目标npc

                    // blockedX/blockedY are positive only while a target cell is recorded; the
                    // queued action runs only once the player is next to it.
                    if (blockedX > 0 && blockedY > 0
                            && PathFinder.isAdjacent(currentMap2.gridX, currentMap2.gridY, blockedX, blockedY) // 已经到跟前了
                    ) {
                        if (MainActivity.gameView.tryMove(currentMap2.direction)) {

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
                    Integer entry = ParseUtil.packIntByte(e.id, e.level);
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
                str = new String(ParseUtil.decodeUtf8Like(temp), "UTF-8");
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
                ParseUtil.assertMessage = in.readUTF();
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
        Integer merged = ParseUtil.packIntByte(id, pixel);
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
            temp = ParseUtil.decodeUtf8Bytes(temp);
            result = ParseUtil.bytesToHex(temp);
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

	
    public static long lastSyncTime = 0L;
    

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
				origin.setPosition(model.gridX, model.gridY, model.pixelX, model.pixelY);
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
				int w = Dimens.dp(134.0F);
				int h = Dimens.dp(80.0F);
				int x = Dimens.screenWidth - Dimens.dp(120.0F);
				int y = Dimens.dp(190.0F);
				openDialog(3, x, y, StringTable.getString(2131362759), w, h, Dimens.screenWidth - Dimens.dp(150.0F), Dimens.dp(250.0F));
				return true;
			}
			break;
		case 2:
			if (MainActivity.gameView.contentLayer != null)
			{
				GameView.busy = false;
				// mapId and currentStage travel as arg1 and arg2 of the message, and are reset to
				// -1 only after it is queued.
				int objectid = mapId;
				int index = currentStage;
				Message msg = GameView.handler.obtainMessage(0, objectid, index, MainActivity.gameView.contentLayer);
				GameView.handler.sendMessage(msg);
				mapId = -1;
				currentStage = -1;
				advanceStateStep();
				return true;
			}
			break;
		case 3:
			if(MainActivity.gameView.contentLayer != null)
			{
				Overlay overlay = MainActivity.gameView.contentLayer.tertiaryView;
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
				
				int x = Dimens.dp((float) (c + 120)) + eui.leftOffset;
				int y = Dimens.dp((float) (r + 90)) + eui.topOffset;
				String text = StringTable.getString(bActivation ? 2131362762 : 2131362760);
				int w = Dimens.dp(134.0F);
				int h = Dimens.dp(80.0F);
				int l = eui.leftOffset + Dimens.dp((float) (c + 184));
				int t = eui.topOffset + Dimens.dp((float) (r + 80));
				openDialog(1, x, y, text, w, h, l, t);
				return true;
			}
			break;
		case 4:
			if (MainActivity.gameView.contentLayer != null)
			{
				GameView.busy = false;
				int objectid = mapId;
				int index = currentStage;
				Message msg = GameView.handler.obtainMessage(0, objectid, index, MainActivity.gameView.contentLayer);
				GameView.handler.sendMessage(msg);
				mapId = -1;
				currentStage = -1;
				advanceStateStep();
				return true;
			}
			break;
		case 5:
			if(MainActivity.gameView.contentLayer != null)
			{
				Overlay overlay = MainActivity.gameView.contentLayer.tertiaryView;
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
					hud.leftOffset + Dimens.dp(280.0F),
					hud.topOffset + Dimens.dp(230.0F),
					StringTable.getString(bActivation ? 2131362763 : 2131362761),
					Dimens.dp(134.0F),
					Dimens.dp(80.0F),
					hud.leftOffset + Dimens.dp(250.0F),
					hud.topOffset + Dimens.dp(160.0F));
				return true;
			}
			break ;
		case 6:
			if(MainActivity.gameView.contentLayer != null)
			{
				// Unlike steps 2 and 4, this step leaves GameView.busy unchanged.
				int objectid = mapId;
				int index = currentStage;
				Message msg = GameView.handler.obtainMessage(0, objectid, index, MainActivity.gameView.contentLayer);
				GameView.handler.sendMessage(msg);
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
        // Only the unit whose id equals playerId becomes Dimens.selectedUnit, and it becomes
        // currentMap2 only when it is a Character.
        if (model.id == playerId) {
            if (model instanceof Character) {
                currentMap2 = (Character) model; 
            }
            Dimens.selectedUnit = model;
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
            decorItems = readCommandList(dis);
            // If this trailing byte is missing, the whole message counts as failed and nothing
            // read above is applied.
            dis.readByte(); 
        } catch (Exception e) {
            GameView.currentBattle.pendingActions = null;
            // 24 is returned both here, after clearing the list, and below when a new version is
            // applied.
            return 24;
        }
        GameView.currentBattle.round = recordVersion;
        GameView.currentBattle.waitState = taskId;
        
        // round and waitState are already stored above, so a status of 12 still updates them before
        // returning 0.
        if(status == 12) {
        	return 0;
        }
        
        // Entries, pending objects, expiry and state are replaced only when the version differs. A
        // repeat of the same version returns 0 and keeps them.
        if(recordVersion != GameView.currentBattle.lastRound) {
            GameView.currentBattle.lastRound = recordVersion;
            GameView.currentBattle.applyActions(decorItems);
            GameView.battleCommands.clear();
            GameView.battleCommands.addAll(GameView.currentBattle.pendingActions);
            
            GameView.currentBattle.waitState = taskId;
            // unsignedShort keeps the seconds in 0..65535, so the int product peaks at 65,535,000
            // ms and cannot overflow.
            GameView.currentBattle.roundDeadline = System.currentTimeMillis() + ParseUtil.unsignedShort(expireSeconds) * 1000;
            
            GameView.currentBattle.phase = status;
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
					model.playerID = dataInputStream.readInt();
					model.playerName = dataInputStream.readUTF();
					model.level = dataInputStream.readShort();
					model.schoolName = dataInputStream.readUTF();
					model.masterID = dataInputStream.readInt();
					model.masterName = dataInputStream.readUTF();
					model.creator = dataInputStream.readInt();
					model.creatorName = dataInputStream.readUTF();
					model.generation = dataInputStream.readShort();
					model.isGraduated = dataInputStream.readByte();
					model.maxPrenticeCount = dataInputStream.readByte();
					model.graduateCount = dataInputStream.readInt();
					model.masterScore = dataInputStream.readInt();
					model.prenticeCount = dataInputStream.readInt();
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
				res.state = dataInputStream.readByte();
				res.groomID = dataInputStream.readInt();
				res.groomName = dataInputStream.readUTF();
				res.brideID = dataInputStream.readInt();
				res.brideName = dataInputStream.readUTF();
				res.score = dataInputStream.readInt();
				res.level = dataInputStream.readInt();
				res.createTime = dataInputStream.readLong();
				res.lastUpdate = dataInputStream.readLong();
				res.expireTime = dataInputStream.readLong();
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
				res.statusTextId = dataInputStream.readInt();
				res.title = dataInputStream.readUTF();
				res.rate = dataInputStream.readInt();
				res.points = dataInputStream.readInt();
				res.maxCount = dataInputStream.readInt();
				res.firstGold = dataInputStream.readInt();
				res.firstGems = dataInputStream.readInt();
				res.secondGold = dataInputStream.readInt();
				res.secondGems = dataInputStream.readInt();
				res.secondBonusGold = dataInputStream.readInt();
				res.secondBonusGems = dataInputStream.readInt();
				res.priceInfo = dataInputStream.readByte();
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
		return currentMap2.equipment;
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
				entry.status = state;
				if (state == 2 || state == 3) {
					entry.costA = 0;
					entry.costB = 0;
					entry.costC = 0;
					entry.gainA = 0;
					entry.gainB = 0;
					entry.gainC = 0;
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
		Dimens.selectedUnit = currentMap2;
		if (MainActivity.gameView.contentLayer != null) {
			int message = 130;
			if (MainActivity.gameView.contentLayer.primaryView != null
					&& MainActivity.gameView.contentLayer.primaryView instanceof StationView)
				message = 2178;
			MainActivity.gameView.postRender(message, -1);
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
				Character server = currentMap2;
				if (server != null && server.isLoaded()) {
					Character myUnit = (Character) server.pet;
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
			copyTargetStats(currentMap2, currentMap2.pet);
			// 检测修改标记是否增加
			if (currentMap2 != null && currentMap2.revision > lastRevision) {
				mapChanged = true;
			}
			if (attackTarget == 1) {
				if (model == 1 && extra > 0) {
					lastSelectedId = extra;
				}
				if (GameView.currentBattle != null) {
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
				ParseUtil.assertMessage = dis.readUTF();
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
				ParseUtil.assertMessage = dis.readUTF();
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
			ParseUtil.assertMessage = StringTable.getString(2131362635);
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
		// With no session, the mark is tested against ParseUtil.magicCode instead.
		return currentMap2 == null ? ((ParseUtil.magicCode & mark) != 0)
				: currentMap2.hasStatus(mark);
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
				ParseUtil.assertMessage = dis.readUTF();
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
		readMapLayer(dis, map);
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
					iw = x * Dimens.tileSize();
					ih = y * Dimens.tileSize();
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
				ParseUtil.assertMessage = dis.readUTF();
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
			ParseUtil.assertMessage = StringTable.getString(2131362635);
			return -1;
		}
		// On success the non-negative model is returned. On a read failure the result is -1 and
		// assertMessage is set.
		return model;
	}

	private static Character readMapObject(DataInputStream dis)
			throws IOException {
		if (dis == null)
			return null;
		Character unit = new Character();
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
		ArrayList list = unit.events;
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

		unit.extraX = dis.readInt();
		unit.extraY = dis.readInt();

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
		unit.pet = readEntry(dis, true, true);
		if (unit.pet != null) {
			// The main unit belongs to the current session if one exists, otherwise to the session
			// being built.
			unit.pet.owner = currentMap2 == null ? unit : currentMap2;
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
	
	public static void updateFlags() {
		// 重新计算第2位标志
		flags &= ~(1 << 1);
		if (currentMap2 != null) {
			Inventory inv = currentMap2.equipment;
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

    public static String serverAddress;
    private static byte[][] dataTables = null;
    private static HashMap lookupCache = new HashMap<>();
    public static final HashMap sharedMap = new HashMap<>();
    public static final Hashtable sharedTable = new Hashtable<>();
    public static byte stateCode = -99;
    public static final Vector catalogEntries = new Vector<>();

    public static int parseLoginResponse(byte[] responseData) {
        ByteArrayInputStream bais = new ByteArrayInputStream(responseData);
        DataInputStream dis = new DataInputStream(bais);
        short protocolId;

        try {
            dis.readByte();
            protocolId = dis.readShort();
            if (protocolId < 0) {
                final String errorMessage = dis.readUTF();
                ParseUtil.assertMessage = (errorMessage == null || "".equals(errorMessage)) ? StringTable
                        .getString(2131362926) : errorMessage;
            } else {
                // 返回信息
                ParseUtil.prefixText = dis.readUTF();
                ParseUtil.suffixText = dis.readUTF();
                ParseUtil.statusText = dis.readUTF();
                ParseUtil.lastResult = dis.readByte();
                ParseUtil.modeByte = dis.readByte();
                Vector newMessages = readEntityVector(dis);
                GameView.messageQueue.clear();
                GameView.messageQueue.addAll(newMessages);
                ParseUtil.flagByte = dis.readByte();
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
                ParseUtil.levelLimit = dis.readByte();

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
                Character session = (Character) readEntry(dis, true, false);
                session.markRemoved(true);
                backupSession = session;
                status = 0;
            }
        } catch (Exception e) {
            status = -11;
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
                ParseUtil.assertMessage = dis.readUTF();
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
                        farmSlots.lastHarvestTime = System.currentTimeMillis() + extraTimeSeconds * 1000L;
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
                ParseUtil.assertMessage = dis.readUTF();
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
                        ParseUtil.readFully(dis, buffer, 0, buffer.length);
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
                    command.message = label;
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
                if (ShopCartView.selectedIds.size() > 0) {
                    ShopCartView.selectedCheckedCount++;
                }
            } else {
                int actionId = dis.readInt();
                if (ShopCartView.selectedIds.size() > 0) {
                    ShopCartView.selectedTotal++;
                    ShopCartView.selectedIds.remove(new Integer(actionId));
                }
                byte resultType = dis.readByte();
                short commandCount = dis.readShort();
                for (int i = 0; i < commandCount; i++) {
                    try {
                        ParseUtil.readFully(dis, buffer, 0, 12);
                    } catch (Exception e) {
                    }
                    Command command = Command.parseCommand(buffer);
                    if (command != null) {
                        output.addElement(command);
                    }
                }
                if (dis.readByte() > 0) {
                    storeEntry(readEntry(dis));
                }
                switch (resultType) {
                    case 1:
                        setStatusById(actionId, (byte) 1);
                        break;
                    case 2: {
                        Command.findLocalJump(output);
                        setStatusById(actionId, (byte) 4);
                        messageBuffer.append(StringTable.getString(2131363440));
                        break;
                    }
                    case 3: {
                        setStatusById(actionId, (byte) 3);
                        messageBuffer.append(StringTable.getString(2131363441));
                        break;
                    }
                    case 4: {
                        setStatusById(actionId, (byte) 4);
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

    public static ResourceUpdater parseResourceResponse(byte[] responseData) {
        ByteArrayInputStream bais = new ByteArrayInputStream(responseData);
        DataInputStream dis = new DataInputStream(bais);
        ResourceUpdater packet;

        try {
            packet = new ResourceUpdater();
            dis.readByte();
            if (dis.readShort() < 0) {
                ParseUtil.assertMessage = dis.readUTF();
                packet = null;
            } else {
                packet.type = dis.readByte();
                if (packet.type == 0) {
                    packet.curVersion = dis.readInt();
                    int dataLength = dis.readInt();
                    if (dataLength > 0) {
                        if (dataLength > dis.available()) {
                            throw new IOException();
                        }
                        ResourceUpdater.previousSizeKb = ResourceUpdater.totalSizeKb;
                        ResourceUpdater.totalSizeKb += dataLength / 1024;
                        packet.data = new byte[dataLength];
                        dis.read(packet.data);
                        packet.curPackIndex = dis.readShort();
                        packet.nextPackIndex = dis.readShort();
                        packet.nextVersion = dis.readInt();
                    }
                } else {
                    packet.curVersion = dis.readInt();
                    packet.curStep = dis.readShort();
                    packet.nextStep = dis.readShort();
                    packet.nextVersion = dis.readInt();
                    packet.curPackIndex = dis.readShort();
                    packet.nextPackIndex = dis.readShort();
                    packet.isLoaded = dis.readBoolean();
                    packet.loadedCount = dis.readInt();
                    packet.totalCount = dis.readInt();
                    int dataLength = dis.readInt();
                    if (dataLength > 0) {
                        if (dataLength > dis.available()) {
                            throw new IOException();
                        }
                        packet.data = new byte[dataLength];
                        dis.read(packet.data);
                        ResourceUpdater.previousSizeKb = ResourceUpdater.totalSizeKb;
                        ResourceUpdater.totalSizeKb += dataLength / 1024;
                        packet.musicName = dis.readUTF();
                    }
                }
            }
        } catch (Exception e) {
            packet = null;
        }

        return packet;
    }

    // Loot of a battle goes into the player's bag, in the quantity it carries.
    private static void receiveItem(Item loot) {
        if (currentMap2 != null && currentMap2.equipment != null) {
            currentMap2.equipment.addItem(loot, loot.quantity);
        }
    }

    public static Product getCatalogEntry(int index) {
        return index >= 0 && index < catalogEntries.size() ? (Product) catalogEntries.get(index) : null;
    }

    /** The shop entry at the given position of itemList, as listed by OrderDetailView. */
    public static ItemRequirement getShopItem(short index) {
        return index >= 0 && index < itemList.size() ? (ItemRequirement) itemList.get(index) : null;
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
                        character.varHpMax = 1;
                        character.hp2 = 1;
                    }
                    character.type = 2;
                } else if (currentMap2 != null && currentMap2.hasNext() && itemType == 4 && itemId == currentMap2.pet.id) {
                    character = (Character) currentMap2.pet;
                    character.type = 4;
                    character.spriteKey = itemValue2;
                } else {
                    character = new Character();
                    character.id = itemId;
                    character.type = itemType;
                    character.name = itemName;
                    character.spriteKey = itemValue2;
                    character.setCamp(baseStat);
                    if (groupName != null) {
                        character.extraText = groupName;
                    }
                    character.extraId = groupValue;
                    character.extraName = groupInfo;
                    character.expireTime = System.currentTimeMillis() + groupExtra * 1000L;
                    character.bonusByte = specialInfo;
                    character.hp2 = hp;
                    character.varHpMax = maxHp;
                    character.mp = rage;
                    character.varMpMax = maxRage;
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
                ParseUtil.assertMessage = message;
            } else {
                byte mode = dis.readByte();
                byte[] buffer = new byte[12];
                Vector output = new Vector<>();
                short commandCount = dis.readShort();
                for (int i = 0; i < commandCount; i++) {
                    try {
                        ParseUtil.readFully(dis, buffer, 0, 12);
                    } catch (Exception e) {
                    }
                    Command command = Command.parseCommand(buffer);
                    if (mode == 1 && command != null) {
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
                items.add(readSkillInfo(dis));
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
                ParseUtil.assertMessage = dis.readUTF();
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
                ParseUtil.assertMessage = dis.readUTF();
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
        urlBuilder.append("&v=").append(ParseUtil.appVersion);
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


	private static int levelCounter;
	
	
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
	        String url = new StringBuilder("r=65&uid=").append(ParseUtil.prefixText).append("&un=").append(Settings.username).append("&pwd=").append(Settings.password).append("&pid=").append(playerId).append("&v=").append(ParseUtil.appVersion).append("&b=").append("2099582").append("&cp=").append(GameConfig.serverTag).append("&scc=").append(baseUrl).toString();
	        return Dimens.halfScale ? new StringBuilder(url).append("&mini=1").toString() : url;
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
	        flags[0] = ParseUtil.rangeA;
	        flags[1] = ParseUtil.rangeB;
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
	        ParseUtil.pingCount = in.readInt();
	        ParseUtil.pingRetries = in.readInt();
	        ParseUtil.maxLevelValue = in.readInt();
	        ParseUtil.maxCountValue = in.readInt();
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
		                                    Command.registerInvalidTarget(cmd);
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
	                if (count != null && level >= count.count) {
	                    return count.icon;
	                }
	                i--;
	            }
	            return 0;
	        }
	        return 0;
	    }

	    public static String buildProfileUrl() {
	        String temp = GameView.versionText;
	        temp = ParseUtil.bytesToHex(ParseUtil.toModifiedUtf(temp, true));
	        return new StringBuilder("r=63&uid=").append(ParseUtil.prefixText).append("&un=").append(Settings.username).append("&pwd=").append(Settings.password).append("&cn=").append(temp).append("&cp=").append(GameConfig.serverTag).append("&d=").append(ParseUtil.bytesToHex(GameView.headerBytes)).toString();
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
	                    item.count = in.readByte();
	                    item.icon = in.readByte();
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
	                    ParseUtil.readFully(dis, messageByteChar, 0, len);
	                    messageByteChar = ParseUtil.decodeUtf8Like(messageByteChar);
	                    String messageText = new String(messageByteChar, "UTF-8"); // 消息内容
	                    // Only non-empty text is used, and only from id 10, from a blank sender,
	                    // or from a name without separators.
	                    if (messageText.length() > 0 && (id == 10
	                            || senderName == null || senderName.length() <= 0
	                            || ParseUtil.hasNoSeparators(senderName))) {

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
	                                    if (currentMap2.isInSpecialState()) {
	                                        if (model.isInSpecialState()) {
	                                            int[] oldSprite = null;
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
	                                    currentMap2.refreshItemBonus();
	                                }
	                                Dimens.selectedUnit = currentMap2;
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
	                                currentMap2.equipment = inv;
	                                
	                                if (currentMap2.view != null) {
	                                	currentMap2.reloadView();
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
	                            int lastLevel = 0;
	                            if (currentMap2 != null) {
	                                lastLevel = currentMap2.mapId;
	                            }
	                            mergePages(entities);
	    
	                            if (currentMap2 != null) {
	                                currentMap2.elementPoints1 = effectiveTime;
	                                currentMap2.elementPoints2 = effectiveTime2;
	                                currentMap2.elementPoints3 = effectiveTime3;
	                                MainActivity.gameView.postRender(268435456, -1);
	                                if (!closingFlag) {
	                                    currentMap2.mapId = lastLevel;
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
	                                GameView.battleEndTime = System.currentTimeMillis();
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
	                                MapLayer.applyBuildingLayout(currentMap, readBlockReset);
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
	                            readStringList(dis, NoticeListView.notices);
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
							+ "\u300a" + gameMission.title + "\u300b";
					GameView.sendText(
							StringTable.getString(2131362802),
							text1);
				}
				else if ((flag & 8) == 8) {
					// The bit 8 block holds a count of entries, a count of 12-byte command
					// records, and then one UTF message.
					int num1 = dis.readInt();

					for (int i = 0; i < num1; i++) {
						GameProtocol.storeEntry(GameProtocol.readEntry(dis));
					}

					// 12-byte command records
					int num3 = dis.readInt();
					// The level is taken before the commands run, so a level-up can be detected
					// afterwards; currentMap2 must already be set.
					byte charValue = currentMap2.exp;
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

					
					if (currentMap2.exp > charValue) {
						Dimens.refreshLayout();
					}
					String text2 = "x" + StringTable.getString(2131363720)
							+ "\u300a" + gameMission.title + "\u300b";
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
	                                 
	                                 item.type = 1;
	                                 item.reserved2 = itemId;
	                                 
	                                 item.id = template.id;
	                                 item.name = template.name;
	                                 item.icon = template.icon;
	                                 item.side = template.side;
	                                 item.level = template.level;
	                                 
	                                 item.type = template.type;
	                                 item.direction = template.direction;
	                                 
	                                 item.varHpMax = template.hp2;
	                                 item.varMpMax = template.mp;
	                                 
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
	                                 item.hp2 = item.varHpMax;
	                                 item.mp = item.varMpMax;
	                                
	                            }
	                                                     
	                            if (item == null) 
	                            {
	                                   item = new Character();                                   
	                                  
	                                item.id = uniqueIndex;
	                                item.type = 1;
	                                item.name = StringTable.getStyledString(2131362764, 0);
	                              
	                                item.varHpMax = 50;
	                                item.hp2 = item.varHpMax;
	                                item.varMpMax = 50;
	                                item.mp = item.varMpMax;
	                                   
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
		    	 int n = ParseUtil.randomInRange(0, groupIds.length - 1);
		    	 targetId= groupIds[n];	        	      
		    }
	        lastSelectedId = targetId;
	        
	        
	        if (currentMap2 != null && currentMap2.movePath != null) {
	        	GameView.requestEncounter(0, 0, (short)lastSelectedId);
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


    private static byte phaseByte;
    private static String sessionToken;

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
        if (lastMapX < 0 || colOffset < 0) { lastMapX = currentMap2.gridX; colOffset = currentMap2.gridY; return false; }
        if (currentMap2.gridX != lastMapX || currentMap2.gridY != colOffset) {
            lastMapX = currentMap2.gridX; colOffset = currentMap2.gridY;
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
                ParseUtil.attrNames = names;
                ParseUtil.attrLabels = values;
                ParseUtil.attrKeys = keys;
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
            if (status < 0) { ParseUtil.assertMessage = s.readUTF(); return status; }
            Unit u = Unit.read(s, (byte)3);
            Character ch = new Character();
            ch.id = u.id;
            ch.copyFrom(u);
            ch.copyStateFrom(u);
            ch.exp = (byte) s.readInt();
            ch.expNext = s.readInt();
            ch.coins = s.readInt();
            ch.gems = s.readInt();
            ch.strengthBase = s.readShort();
            ch.dexterityBase = s.readShort();
            ch.intelligenceBase = s.readShort();
            ch.vitalityBase = s.readShort();
            ch.physAttackBase = s.readShort();
            ch.defenseBase = s.readShort();
            ch.hp2 = s.readInt();
            ch.mp = (short) s.readInt();
            ch.hitBase = s.readShort();
            ch.evadeBase = s.readShort();
            ch.criticalBonus = s.readShort();
            ch.varHpMax = s.readInt();
            ch.varMpMax = (short) s.readInt();
            ch.guildId = s.readInt();
            ch.guildName = s.readUTF();
            Inventory inv = new Inventory(ch);
            Vector items = readEntryVector(s);
            if (items == null) items = new Vector();
            inv.restoreItems(items);
            GameProtocol.currentScene = ch;
            ch.equipment = inv;
            GameProtocol.currentScene.pet = readEntry(s, true, false);
            if (GameProtocol.currentScene.pet != null) {
                (GameProtocol.currentScene.pet).owner = GameProtocol.currentScene;
            }
            return 0;
        } catch (Exception e) {
            ParseUtil.assertMessage = ParseUtil.errorMessage(-5);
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
            if (status < 0) { ParseUtil.assertMessage = s.readUTF(); return status; }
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
            GameView.clearBattle();
            reset();
            Dimens.reset();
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
                    if (confirm >= 0 && currentMap2.board != null) {
                        // the offer is the other side's, and so is the state that comes with it (statusA the target's, statusB the inviter's)
                        if (currentMap2.id == senderPage) {
                            (currentMap2.board).statusA = confirm;
                            (currentMap2.board).otherCount = s.readInt();
                            (currentMap2.board).otherTotal = s.readInt();
                            byte count = s.readByte();
                            (currentMap2.board).otherList = new ArrayList();
                            for (int i = 0; i < count; i++) {
                                Item item = readEntry(s);
                                (currentMap2.board).otherList.add(item);
                            }
                            (currentMap2.board).setOp((byte)10);
                        }
                        if (currentMap2.id == targetPage) {
                            (currentMap2.board).statusB = confirm;
                            (currentMap2.board).ownerCount = s.readInt();
                            (currentMap2.board).ownerTotal = s.readInt();
                            byte count = s.readByte();
                            (currentMap2.board).ownerList = new ArrayList();
                            for (int i = 0; i < count; i++) {
                                Item item = readEntry(s);
                                (currentMap2.board).ownerList.add(item);
                            }
                            (currentMap2.board).setOp((byte)10);
                        }
                    }
                }
            }
            switch (op) {
            case 10:
            case 11:
            case 12:
            case 13:
                if (currentMap2.board == null) {
                    break;
                }
                currentMap2.board.setOp(op);
                Unit a10 = findPage(senderPage);
                Unit b10 = findPage(targetPage);
                handleTradeEvent(currentMap2.board, a10, b10);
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
                    if (MainActivity.gameView.contentLayer != null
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

    public static app.media.image.core.BitmapCache loadFragment(int id) {
        app.media.image.core.BitmapCache result = null;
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
                int resId = ParseUtil.drawableId(resName);
                if (resId != 0) {
                    bmp = Dimens.loadBitmap(MainActivity.resources, resId);
                }
                if (bmp != null && !bmp.isRecycled()) {
                    result = new app.media.image.core.BitmapCache(bmp, id);
                }
            } else {
                String path = "fragment/" + group + "/" + id;
                byte[] data = app.cache.FileStorage.readSdcardBytes(path);
                if (data == null || data.length <= 0) { GameProtocol.activeIds.add(id); return null; }
                if (Dimens.halfScale) {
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
            if (status < 0) { ParseUtil.assertMessage = s.readUTF(); return status; }
            s.readInt();
            int version = s.readByte();
            Vector commands = new Vector();
            byte[] buf = new byte[12];
            int count = s.readShort();
            for (int i = 0; i < count; i++) {
                try { ParseUtil.readFully(s, buf, 0, 12); } catch (Exception e) {}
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
                        && PathFinder.isAdjacent(GameProtocol.currentMap2.gridX, GameProtocol.currentMap2.gridY, GameProtocol.blockedX, GameProtocol.blockedY)) {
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
                    if (r == null || !r.visible || r.view == null) continue;
                    if (r.state == 0 && Npc.countUsableResources(r) > 0) {
                        short[] ids = r.resIds;
                        if (ids != null && ids.length > 0) {
                            for (int j = 0; j < ids.length; j++) {
                                if (targetId == ids[j]) {
                                    GameView.touchX = r.gridX * Dimens.tileSize() + MapLayer.offsetX;
                                    GameView.touchY = r.gridY * Dimens.tileSize() + MapLayer.offsetY;
                                    GameView.selectCell((int)GameView.touchX, (int)GameView.touchY);
                                    if (GameProtocol.blockedX > 0 && GameProtocol.blockedY > 0
                                            && PathFinder.isAdjacent(GameProtocol.currentMap2.gridX, GameProtocol.currentMap2.gridY, GameProtocol.blockedX, GameProtocol.blockedY)) {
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

    /** Seed of the next local battle; each local battle that is settled advances it. */
    public static int battleSeed = 0;
    /** Result code a finished script leaves for the HUD (-14, -11 or -10), -1 when none. */
    public static int loginResult = -1;
    /** Set once the notice list has been requested in this session. */
    public static boolean noticesRequested = false;

    /** A guide runs while busyCount names it; E starts one and F ends it. */
    public static boolean isGuideMode() {
        return busyCount != 0;
    }

    /** The walk heads for a selected NPC, which is talked to once it is next to the hero. */
    public static boolean isPathMode() {
        return currentTarget != null;
    }

    /** The battle on screen is one the character watches (reply 35 marks it with rank 2; state 45 clears it). */
    public static boolean isReplay() {
        return GameView.currentBattle != null && currentMap2 != null && currentMap2.rank == 2;
    }
}
