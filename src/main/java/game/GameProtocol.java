package game;

import android.os.Message;

import app.cache.FileStorage;
import app.data.model.BuildingInfo;
import app.net.client.NetworkClient;
import com.zendarel.game.resources.MainActivity;
import com.brarofen.paydef.User;
import map.MapLayer;
import view.SpeechBubble;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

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
	private static int firstIndex = -1;
	private static int mapLayer = -1;

	private static int busyCount = 0;
	private static byte dialogState = 0;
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

	public static final Long appId = 0L;

	public static User currentUser = null;
	public static long lastRequestTime = 0;

	public static String lastMessage = "";
	private static int[] bitFlagSequence = new int[] { 256, 512, 32768,
			33554432 };
	public static Character currentMap2 = null;
	private static List pendingTasks = new ArrayList();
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
	public static String errorText = "";
	public static String userAgent = "";
	public static String mobileNumber = "";
	public static String footerText = "";
	public static String serverNotice = "";
	public static String bannerText = "";
	public static boolean adEnabled = false;

	public static boolean mapChanged = false;
	public static boolean vibrateEnabled = false;

	public static PanelController currentPanel = null;
	public static short selectedItemIndex = -1;
	private static short targetX = -1;
	private static short targetY = -1;
	private static byte moveDirection = -1;
	private static byte lastDirection = -1;
	public static boolean hasError = false;
	public static int frameCount = 0;
	public static String lastError = null;
	public static int battleId = 0;
	public static int lastSelectedId = -1;
	public static byte statusCode = -99;
	public static Character currentScene = null;
	public static Character backupSession = null;
	public static Skill[] equipSlots = null;
	public static int expireCount = 0;
	public static final NetworkClient clockTimer = new NetworkClient();
	private static String keyPrefix = "";
	private static String keySuffix = "";
	private static String keyName = "";
	public static final Vector itemList = new Vector();
	public static final Vector eventList = new Vector();
	public static int fetchCount = 0;
	public static short defaultWidth = 540;
	public static short defaultHeight = 600;
	private static ArrayList rewardEntries = new ArrayList();
	public static boolean hasFailure = false;
	public static boolean fullscreenFlag = false;
	private static boolean closingFlag = false;
	public static byte[] payloadBytes = new byte[0];
	public final static ArrayList pathSteps = new ArrayList();
	public static byte fontSize = -1;
	public static byte fontStyle = -1;

	private static int cursorX = 0;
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
							int k = GtaInfo.parseIntSafe(arrayOfString1[0],
									0);
							String str2 = arrayOfString1[1];
							byte b1 = GtaInfo.parseByteSafe(
									arrayOfString1[2], (byte) 1);
							j = GtaInfo.parseByteSafe(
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
				b1 = GameProtocol.currentMap2.level;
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
			int j = GtaInfo.randomBelow(localArrayList.size());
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

	public static boolean D() {
		boolean bool = false;
		// True only while phaseIndex holds the same value as playerId.
		if (GameProtocol.phaseIndex == playerId) {
			bool = true;
		}
		return bool;
	}

	public static void E() {
		// Puts the view into its waiting state and drops the current script node before marking a
		// send as pending, with dialogState at 1.
		MainActivity.gameView.setWaiting(true);
		ScriptNode.current = null;
		// The busy count is copied from mapRight before anything resets it; after G() has run it
		// would be -1.
		GameProtocol.busyCount = mapRight;
		GameProtocol.dialogState = (byte) 1;
		GameProtocol.sendPending = true;
	}

	public static void F() {
		GameProtocol.sendPending = false;
		GameProtocol.resultFlag = false;
		GameProtocol.busyCount = 0;
		GameProtocol.dialogState = (byte) 0;
		// Map bounds are reset only after the busy and dialog counters are cleared; E() reads
		// mapRight, so the next E() after this sees -1.
		GameProtocol.G();
		// pendingReply is not cleared, so every call to F() posts the same reply again until it is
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

	public static void G() {
		GameProtocol.savedFlag = false;
		GameProtocol.mapLeft = -1;
		GameProtocol.mapTop = -1;
		GameProtocol.mapRight = -1;
		GameProtocol.firstIndex = -1;
		GameProtocol.mapLayer = -1;
	}
	public static void H() {
		// Unlike F(), this keeps resultFlag, busyCount and the map bounds; it only ends the
		// pending send and advances the dialog state.
		GameProtocol.sendPending = false;
		// dialogState is a byte, so after 127 it wraps to -128.
		GameProtocol.dialogState = (byte) (1 + GameProtocol.dialogState);
	}

}
