/*
 * Runs the game as numbered states, each handled by runState in four phases: 1 enter, 2 update, 3
 * leave, 4 draw. processInput runs the update phase of currentMode once per tick and passes the
 * taps counted since the last tick. A non-zero result, or else one code taken from stateQueue,
 * leaves the old state and enters the new one. drawFrame runs the draw phase and then paints the
 * stacked panel. Touch events only record coordinates, which updateTouch and handleTouch use on
 * the next update. Server replies return state numbers the same way, requests leave through
 * queueText, and view changes are posted to the static Handlers.
 */
package game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import game.core.Sprite;
import app.session.BoardView;
import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.PathFinder;
import callback.Downloader;
import callback.ProgressCallback;
import app.cache.ChatCommandHandler;
import app.cache.FileStorage;
import game.model.FragmentRecord;
import map.MapLayer;
import app.media.image.core.CanvasDrawer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import view.PagedDialogView;
import view.OverlayView;
import view.NoticeListView;
import view.CharacterCreateView;
import view.ItemListView;
import view.ItemListPanel;
import view.PageGridView;
import view.LoginPanel;
import view.HudView;
import view.EmptyPanel;
import view.OptionsPanel;
import view.OptionDialog;
import view.Overlay;
import view.ProgressPanel;
import view.LoginView;
import view.RelativeParams;
import view.HintOverlayView;
import view.ShopPanel;
import view.FrameAnimationView;
import view.FacilityPanel;
import view.ViewCallback;

/**
 * Main game surface: runs the game state machine, dispatches server replies and handles touch input.
 */
public final class GameView extends SurfaceView implements SurfaceHolder.Callback, ViewCallback {
    /**
     * Byte size of the newer client package, fetched by handleVersionReply only when the server
     * offers a newer version. State 4 starts the package download only when both this and
     * apkVersion are positive.
     */
    public static int updateApkSize;
    /**
     * Text that handlePacket type 59 shows when a sync reply fails with a code other than -11 or
     * -45.
     */
    public static String statusText;
    private static String LOG_TAG = "MMO_NOVA";
    /**
     * Set by the constructor and used for every panel, view and system service this class creates
     * afterwards.
     */
    public static Context appContext = null;
    /**
     * Shared by every draw call. The constructor turns on antialiasing and surfaceCreated sets a
     * 15 px text size.
     */
    private static Paint paint = null;
    /**
     * Canvas the draw phase paints on. drawFrame skips the whole frame while it is null, so the
     * phase 4 branches can use it without a check.
     */
    public static Canvas canvas = null;
    /**
     * Text drawer over the shared paint, recreated in surfaceCreated. Battle banners, the
     * character model and touch effects draw through it.
     */
    static CanvasDrawer textCanvas = null;
    /**
     * Time a played battle ended, stamped by battleReplayState when it settles the result.
     */
    public static long battleEndTime = -1L;
    /**
     * Time of the last login. Once it is positive and more than an hour old, runState's update
     * phase requests device authentication and sets it to -1, so the request is made only once.
     */
    public static long lastLoginTime = -1L;
    public static int touchPhase = 0;
    public static long lastSyncTime = -1L;
    /**
     * Game server hosts. The system property game.serverHosts overrides the default, and the value
     * is split on commas.
     */
    public static final String[] serverHosts = System.getProperty("game.serverHosts", "203.0.113.20").split(",");
    /** The HTTP meta server, host:port; the system property game.metaServer overrides the default. */
    public static final String META_SERVER = System.getProperty("game.metaServer", "203.0.113.10:10168");
    /**
     * Taps counted since the last tick. processInput hands the count to the update phase as its
     * argument and then zeroes it.
     */
    public static int tapCount = 0;
    private static int retryCounter = 0;
    private static int spareCounter = 0;
    /**
     * Number of the running state, from 0 to 255 because processInput masks each new code with
     * 0xff. The constructor starts it at 2. State 5 sets it to 0 on a timeout, so that returning 5
     * counts as a change and the state is entered again.
     */
    public static int currentMode = 0;
    /**
     * Codes posted by queueCode from any thread, guarded by synchronizing on the vector itself.
     * processInput takes one per tick, and only when the update phase asked for no change of
     * state.
     */
    private static Vector stateQueue = new Vector<>();
    private static int spareIndex = 0;
    /**
     * State to enter once a script ends. updateGame returns it when the script reaches state 2,
     * except that 11 only turns scrolling off. A value of 27 is also taken as soon as no script is
     * running.
     */
    public static int pendingState = 0;
    /**
     * Filter code applied by collectVisible: 33, 34, 35 and 50 each select a different set of
     * units, and any other value keeps all of them.
     */
    public static int playerFilter = 0;
    public static int selectedId = 0;
    private static String lastInput = "";
    /**
     * Cleared when an encounter command is queued and when a script ends, so the wait it times
     * starts over.
     */
    public static long waitStartTime = 0L;
    /**
     * Time at which battle state 23 next resends its submission. It is set 5 seconds ahead on
     * entering state 21 and after each send.
     */
    private static long nextBattleSync = 0L;
    /**
     * Deadline 60 seconds ahead, set by showWaiting and by each resend in state 23, and cleared by
     * hideWaiting.
     */
    private static long waitTimeout = 0L;
    /**
     * While this is set, the update phase discards touch input, updateGame leaves the map viewport
     * unchanged, and drawFrame paints the waiting overlay with waitText.
     */
    public static boolean isWaiting = false;
    public static boolean busy = false;
    private static String waitText = null;
    private static boolean waitCancelable = false;
    /**
     * Panel of the current battle, created on entering state 21 or 22 and reused by later rounds.
     * While it exists, the info and floating panels attach to it instead of the HUD.
     */
    public static OverlayView battlePanel = null;
    /**
     * Panel kept across screens. resetDialog attaches it, and hideFloatingPanel detaches it from
     * both the battle panel and the HUD.
     */
    public static Overlay floatingPanel = null;
    /**
     * Image ids read from the asset image.txt when state 7 is entered. The update phase of that
     * state writes a mirrored copy of each image and empties the queue.
     */
    private static ArrayList imageQueue = new ArrayList<>();
    /**
     * Sprite ids whose transformed frame fragments state 7 renders into the file cache. The queue
     * is drained in the same update as imageQueue.
     */
    public static final ArrayList animationQueue = new ArrayList<>();
    /**
     * Id of the NPC most recently chosen by a tap, a walk step or tryMove.
     */
    private static int selectedNpcId = -1;
    public static String pendingUrl = null;
    public static final byte[] headerBytes = {1, 1, 0, 0};
    private static boolean spareFlag = false;
    public static int selectedServer = -1;
    public static boolean needsReconnect = false;
    public static boolean requestRegister = false;
    private static String pendingNotice = null;
    private static String lastNotice = null;
    private static byte spareByte = 0;
    private static boolean extraFlag = false;
    public static boolean resendMoves = false;
    static boolean vibrateOn = true;
    /**
     * NPC with id -1 that a script built from GameProtocol.currentPanel is spoken by. Its name
     * comes from ScriptNode.currentName, or a default string when there is none.
     */
    private static Npc talkNpc = null;
    private static int spareCount = 0;
    /**
     * Whether state 10 draws the map. pushDialog sets it only for a panel of type 1, and
     * clearScreens sets it back to true.
     */
    private static boolean drawHud = true;
    /**
     * Time of the last press. A move event only counts as a drag from 200 ms after it.
     */
    private static long pressTime = 0L;
    private static long touchUpTime = 0L;
    /**
     * Position and time of the previous tap, which onTouchEvent compares against to detect a
     * double tap.
     */
    private static float lastTouchX = 0.0F;
    private static float lastTouchY = 0.0F;
    private static long lastTapTime = 0L;
    private static boolean doubleTapped = false;
    private static boolean singleTapped = false;
    /**
     * Last touch position in screen pixels. A value of -999999 on both axes means no touch is
     * waiting, and each consumer resets them to it after use, so one tap acts only once.
     */
    public static float touchX = -999999.0F;
    public static float touchY = -999999.0F;
    /**
     * Set when a finger is lifted. handleTouch tests the battle slots only after such a lift, and
     * reset clears the flag.
     */
    private static boolean hasHit = false;
    private static boolean touchPressed = false;
    private static int frameMarker = -1;
    private static int markedFrames = 0;
    /**
     * While this is true, touches are not recorded and drawFrame draws nothing.
     */
    public static boolean paused = true;
    public static String versionText = "";
    /**
     * When positive, every other walk step runs at once instead of being registered, so one update
     * can advance two steps (traced in updateTouch).
     */
    public static int moveBatchMode = 0;
    /**
     * Cleared whenever a panel is popped or the screens are cleared. updateTouch does not walk
     * while it is set.
     */
    public static boolean dialogOpen = false;
    /**
     * Set by a successful registration reply. State 38 saves the new account only when it is set.
     */
    private static boolean registerDone = false;
    public static String resourceUrl = null;
    /**
     * Results of handleVersionReply: the first and last newer patch numbers, the total size of
     * their archives, and the numbers that follow the first. A value of -1 or 0 means there is
     * nothing to fetch.
     */
    public static int firstPatch = -1;
    public static int lastPatch = -1;
    public static int patchSize = 0;
    public static Vector patchVersions = null;
    public static String apkUrl = null;
    /**
     * Version and build of a newer client from handleVersionReply, or -1 when the running version
     * is current.
     */
    public static int apkVersion = -1;
    public static int apkBuild = -1;
    private static ArrayList serverAddresses = null;
    private static int spareTotal = 0;
    /**
     * Commands of the round being shown. State 26 fills it from the battle engine, state 24 groups
     * and clears it, and clearBattle empties it.
     */
    public static final Vector battleCommands = new Vector<>();
    /**
     * Battle in progress. While it exists, updateTouch does not walk, and several packet handlers
     * treat replies as battle replies.
     */
    public static BattleEngine currentBattle = null;
    /**
     * Board that lays out and draws the battle's 24 slots. It is built in state 27 or 28 and
     * recycled by clearBattle.
     */
    public static BoardView battleScene = null;
    private static boolean battleLoaded = false;
    private static byte battleStep = 0;
    /**
     * Text of the last battle or map result. updateGame splits it on '|', shows it on its next
     * tick and then clears it.
     */
    private static String battleReport = null;
    private static String battleTitle = null;
    public static byte battleFlag = 0;
    private static String[] battleLines = null;
    /**
     * Commands the player chose for this turn. State 23 submits them, and submitTurn scans them
     * for type 56.
     */
    public static Vector activeUnits = new Vector<>();
    public static byte turnPhase = 0;
    private static short defaultItemType = 116;
    /**
     * Units listed by reply 63. The loading state resolves both frames of each unit before its
     * panel appears.
     */
    public static final Vector messageQueue = new Vector<>();
    private static int actorIndex = 0;
    /**
     * Screen rectangle of each battle slot, keyed by slot index. putBounds fills it, handleTouch
     * hit-tests it, and leaving state 21 or 22 clears it.
     */
    private static Hashtable touchRects = new Hashtable<>();
    /**
     * Outgoing request strings, added by queueText under the vector's own lock.
     */
    public static final Vector chatCommands = new Vector<>();
    public static int timeoutMs = 15000;
    public static boolean active = true;
    /**
     * Handlers that receive the view work posted from game code. Each message is handled on the
     * Looper its handler was created on, and the what codes used throughout this class select the
     * action.
     */
    public static Handler testListener = new CommandHandler();
    public static Handler alertHandler = new ViewMessageHandler();
    public static Handler sceneHandler = new MessageDispatchHandler();
    public static Handler handler = new TouchEventHandler();
    /**
     * Notice text gathered by showNotice and appendNotice, with entries joined by "<BR>". The
     * whole buffer is posted as message 9999 for display.
     */
    public static StringBuffer pendingNotices = new StringBuffer();
    public static Handler toastHandler = new UiMessageHandler();
    private static Handler closeHandler = new LoginHandler();
    private SurfaceHolder surfaceHolder = null;
    public LoginPanel mainPanel = null;
    private LoginView registerPanel = null;
    public HintOverlayView serverPanel = null;
    private PageGridView loadingPanel = null;
    private CharacterCreateView createRolePanel = null;
    public ProgressPanel statusPanel = null;
    /**
     * Progress panel of the startup states. postProgress sends updates only while this panel
     * exists.
     */
    public ProgressPanel progressPanel = null;
    /**
     * HUD of the map state, created on entering state 10 and dropped on leaving it. Many reply
     * handlers update the subviews it holds, and they skip the update when it is null.
     */
    public HudView contentLayer = null;
    private FrameAnimationView updatePanel = null;
    /**
     * One ResourceUpdater per pack, from the current pack index to the next one, rebuilt at every
     * patch step.
     */
    private Vector patchList = new Vector<>();
    private View.OnClickListener backClick = new SetMode1Listener(this);
    /**
     * Listener handed to the no-network message that state 4 shows.
     */
    public View.OnClickListener okClick = new SetMode4Listener(this);
    public View.OnClickListener cancelClick = new CancelClickListener(this);
    /**
     * Bundled resource version and required free space in KB, read from readResConfig in state 2.
     * Both are -1 until read, and with -1 the free-space check in state 1 passes unless the
     * reported space is negative.
     */
    int resourceVersion = -1;
    private int requiredSpaceKb = -1;
    /**
     * When set, each transformed fragment is also recorded in fragmentCache, and the records are
     * dumped on leaving state 7.
     */
    private boolean debugLog = false;
    /**
     * Single matrix reused for every fragment and mirror transform. It is reset before each use.
     */
    private Matrix scaleMatrix = new Matrix();
    /**
     * Fragment records grouped by image id. It is filled only when debugLog is set.
     */
    private final HashMap fragmentCache = new HashMap<>();
    /**
     * Time state 5 sent its check request. After 15 seconds with no reply, the state is entered
     * again.
     */
    private long requestStart = -1L;
    /**
     * Count of timed-out check requests. The third timeout sends state 5 to the login screen
     * (state 6) and resets the count.
     */
    private int totalPasses = 0;
    /**
     * NPC the hero walked into, or stood next to, when its interaction began. currentSelectionId
     * prefers it over the tapped target.
     */
    private Npc targetNpc = null;
    private ItemListPanel menuList = null;
    public static ItemListPanel infoPanel = null;
    private String battleSummary = null;
    private boolean canScroll = true;
    public Bitmap frameBitmap = null;
    public Bitmap backBitmap = null;
    private Bitmap titleBitmap = null;
    private long loadStartTime = -1L;
    private long poCounter = System.currentTimeMillis();
    private long poCounter1 = System.currentTimeMillis();
    /**
     * Time of the last task request from updateGame, which repeats at most every 2 seconds. It is
     * -1 before the first request.
     */
    private long hintTimer = -1L;
    public static byte touchState = 0;
    /**
     * Count of walk steps taken. Its parity decides which steps run at once when moveBatchMode is
     * on.
     */
    private long frameCycle = 0L;
    /**
     * Time of the last shop refresh message, which is sent at most every 800 ms.
     */
    private long lastClickMs = -1L;
    /**
     * Battle slot from 0 to 23 the player aims at. handleTouch sets it, and battle setup resets it
     * to 0.
     */
    public int target = 0;
    /**
     * Ticks left before a decided battle is settled. It is -1 until the board first goes idle,
     * then starts at 20 and counts down once per update.
     */
    private int battleEndDelay = -1;
    public int waitTicks = 0;
    /**
     * Set once the battle result has been sent, so that leaving state 24 clears the battle only
     * after that.
     */
    private boolean battleSettled = false;
    public byte skillSlot = 0;
    public byte itemId = 0;
    /**
     * Stack of panels with the top one last. pushDialog and clearScreens each empty it before
     * adding, so it never holds more than one panel.
     */
    private Vector showPanels = new Vector<>();
    /**
     * State that a panel or a reply asks for. runState's update phase returns it while a panel is
     * on top, then clears it.
     */
    public int nextState = 0;
    private boolean spareState = false;
    private RenderThread renderThread = null;
    private Handler resetHandler = new ViewTrimHandler(this);
    private Handler dismissHandler = new DialogHandler(this);
    /**
     * Passes touch events on to a fling listener bound to this view.
     */
    private GestureDetector gestureDetector;

    /**
     * Builds the view and registers it for surface callbacks. The render thread only starts in
     * surfaceCreated.
     */
    public GameView(Context context, int width) {
        super(context);
        appContext = context;
        (paint = new Paint()).setAntiAlias(true);
        setKeepScreenOn(true);
        setFocusable(true);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // Screen dimensions are refreshed here, before any state or panel sizes itself from them.
        Dimens.refreshDimens();
        gestureDetector = new GestureDetector(context, new FlingListener(this));
        // The game starts in state 2 without running that state's enter phase.
        currentMode = 2;
    }

    /**
     * Answers the pending party session. Returns -3 when none is pending; otherwise it queues the
     * reply with the given choice and clears the session, so updateGame can raise the prompt for
     * the next one. updateGame passes 2 or 3 when a player flag decides the answer.
     */
    public static int confirmTrade(byte choice) {
        PartySession trade = GameProtocol.playerState;
        int result;
        if (trade == null) {
            result = -3;
        } else {
            queueText(GameProtocol.buildMarryUrl(trade.getSessionId(), trade.getInviter(), choice, trade.getType(), trade.subType));
            GameProtocol.playerState = null;
            result = 0;
        }
        return result;
    }

    /**
     * Relogin state 19. Entering it reloads settings, drops unsent commands, resets the client
     * type and requests a new session behind a cancelable waiting overlay. Every phase returns 0,
     * so only a reply or a queued code leaves the state.
     */
    private static int updateReloginState(int phase, int arg, boolean flag) {
        switch (phase) {
            case 1:
                Settings.loadSettings();
                Command.pending.clear();
                GameProtocol.clientType = 0;
                showWaiting("", true);
                queueText(GameProtocol.buildSessionUrl());
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Handles a full patch reply (type 0). Returns 0 after posting an error when the payload is
     * empty or cannot be applied, 12 to install the client when no pack follows, and otherwise 0
     * after requesting the next step. With curPackIndex 2 and nextPackIndex 4, patchList gets
     * entries for packs 2, 3 and 4.
     */
    private int applyFullPatch(ResourceUpdater patch) {
        int result;
        if (patch.data != null && patch.data.length > 0) {
            // A non-zero loaded count tells applyUpdateData that earlier parts have already been
            // loaded.
            if (patch.applyUpdateData(patch.loadedCount != 0) < 0) {
                postProgress(5, 0, StringTable.getString(2131364049));
                result = 0;
            } else {
                System.gc();
                if (patch.nextPackIndex < 0) {
                    result = 12;
                } else {
                    // The updater is kept so that the reply to the next step continues the same
                    // patch.
                    ResourceUpdater.instance = patch;
                    queueText(GameProtocol.buildStepUrl(patch.nextVersion, patch.nextStep, patch.nextPackIndex));
                    patchList.clear();
                    for (int index = patch.curPackIndex; index <= patch.nextPackIndex; index++) {
                        ResourceUpdater part = new ResourceUpdater();
                        part.type = patch.type;
                        part.curVersion = patch.curVersion;
                        part.curPackIndex = (short) index;
                        patchList.add(part);
                    }
                    result = 0;
                }
            }
        } else {
            postProgress(5, 0, StringTable.getString(2131364047));
            result = 0;
        }
        return result;
    }

    /**
     * Moves a skill into or out of the active set. Returns a string resource id for a refusal: no
     * skill or no hero, removing the leader, or adding one held in reserve. Otherwise it returns 0
     * after the command has been applied, queued and sent.
     */
    public static int checkEntry(Skill skill, Character player, boolean remove) {
        int result;
        if (skill == null) {
            result = 2131363576;
        } else if (GameProtocol.currentMap2 == null) {
            result = 2131363576;
        } else if (remove && Unit.isLeader(skill.id)) {
            result = 2131363575;
        } else if (!remove && Unit.inReserve(skill)) {
            result = 2131363574;
        } else {
            // Subtype 1 removes the skill and 0 adds it. The command runs locally at once and is
            // also queued in extraQueue for sendUpdate to send.
            Command command = Command.createSkill((byte) 4, remove ? (byte) 1 : (byte) 0, (byte) 0, (short) -1,
                    (short) skill.id, GameProtocol.currentMap2.id);
            command.execute();
            Command.extraQueue.addElement(command);
            GameProtocol.sendUpdate(true, (byte) 3);
            result = 0;
        }
        return result;
    }

    /**
     * Returns two listeners for a HUD dialog: the shortcut action for the given index first, then
     * the back action.
     */
    public static List buildMenuList(HudView screen, int index) {
        List list = new ArrayList<>();
        View.OnClickListener listener = HudView.createBackListener(screen);
        list.add(new ShortcutClickListener(index, screen));
        list.add(listener);
        return list;
    }

    /**
     * Adds a notice to pendingNotices and returns null; a null title or text drops it. A trailing
     * "<br>" or "<BR>" is cut and entries are joined with "<BR>", so with "x" pending, "hi<br>"
     * leaves "x<BR>hi". The buffer is posted at once only when there is no HUD; otherwise
     * updateGame posts it on each tick.
     */
    public static Overlay showNotice(String title, String text, byte type) {
        if (title != null && text != null) {
            String body;
            if (!text.endsWith("<br>") && !text.endsWith("<BR>")) {
                body = text;
            } else {
                body = text.substring(0, text.length() - 4);
            }
            synchronized (body) {
                if (pendingNotices.length() > 0) {
                    pendingNotices.append("<BR>");
                }
                pendingNotices.append(body);
            }
            if (MainActivity.gameView.contentLayer == null && pendingNotices.length() > 0) {
                toastHandler.sendMessage(toastHandler.obtainMessage(9999, pendingNotices));
            }
        }
        return null;
    }

    /**
     * Shows a paged alert at once and returns null. An empty or null title gets the default
     * string, a null text becomes empty, and a trailing break tag is cut before appendMessage
     * builds the dialog.
     */
    public static Overlay showAlert(String title, String text, boolean flag, byte type) {
        String heading = title != null && !"".equals(title) ? title : StringTable.getString(2131362803);
        String body;
        if (text == null) {
            body = "";
        } else {
            body = text;
        }
        appendMessage(heading, body.endsWith("<br>") || body.endsWith("<BR>") ? body.substring(0, body.length() - 4) : body,
                (byte) -1);
        return null;
    }

    /**
     * Turns off the waiting overlay and clears its text, its cancel flag and its deadline.
     */
    public static void hideWaiting() {
        isWaiting = false;
        waitCancelable = false;
        waitText = null;
        waitTimeout = 0L;
    }

    public static void showTip(int code) {
        postMenu(2131362834, null);
    }

    /**
     * Runs on every touch event. It clears the current target, converts the screen point to a map
     * tile and, if a type 0 building stands there, makes it the target of the walk. With offsetX
     * -100, x 260 gives map x 360, which is tile column 11 with 32 px tiles.
     */
    public static void selectCell(int x, int y) {
        GameProtocol.currentTarget = null;
        GameProtocol.blockedX = -1;
        GameProtocol.blockedY = -1;
        int mapX = x - MapLayer.offsetX;
        int mapY = y - MapLayer.offsetY;
        if (PathFinder.isInBounds(mapX, mapY) && PathFinder.isInBounds(mapX, mapY)) {
            int tileX = mapX / Dimens.tileSize();
            int tileY = mapY / Dimens.tileSize();
            // blockedX and blockedY take the NPC's own grid cell, which tryMove later tests for
            // adjacency.
            Npc npc = GameProtocol.currentMap.findBuildingAt(tileX, tileY);
            if (npc != null && npc.type == 0) {
                GameProtocol.currentTarget = npc;
                GameProtocol.blockedX = npc.gridX;
                GameProtocol.blockedY = npc.gridY;
                selectedNpcId = npc.id;
            }
        }
    }

    /**
     * Only type 0 does anything. A non-positive targetId queues a local battle command for the
     * hero and restarts the wait timer; a positive one queues a request naming that target
     * instead.
     */
    public static void requestEncounter(int type, int targetId, short kind) {
        if (GameProtocol.currentMap2 != null) {
            int heroId = GameProtocol.currentMap2.id;
            if (type == 0) {
                if (targetId <= 0) {
                    Command command = Command.createBattle((byte) 0, kind, heroId, type);
                    Command.pending.addElement(command);
                    waitStartTime = 0L;
                } else {
                    queueText(GameProtocol.buildTradeUrl(-1L, targetId, (byte) 1, (byte) 5));
                }
            }
        }
    }

    /**
     * Posts message 504 to the alert handler, with the string id in arg1.
     */
    public static void postMenu(int messageId, View.OnClickListener listener) {
        Message message = alertHandler.obtainMessage(504, messageId, 0, null);
        alertHandler.sendMessage(message);
    }

    /**
     * Sleeps for at least 10 ms. An interruption or any other exception ends the sleep early
     * without being reported.
     */
    public static final void sleepMin(long millis) {
        long delay = millis < 10L ? 10L : millis;
        try {
            Thread.sleep(delay);
        } catch (Exception e) {}
    }

    /**
     * Routes one chat packet by the code in its first character. Code 98 carries a server address
     * after that character and then falls through to be cached. Code 112 becomes a notice and is
     * not cached. Every other code is cached, and pending chat is marked for sync.
     */
    public static void handlePacket(ChatMessage chat) {
        if (chat != null) {
            short channel = chat.firstChar();
            if (channel == 98) {
                if (chat.msg == null || chat.msg.length() == 0) {
                    return;
                }
                // substring(1) drops the code character itself.
                GameProtocol.serverAddress2 = chat.msg.substring(1);
                GameProtocol.lastUpdateTime = System.currentTimeMillis();
                // In a battle where the hero's rank is 1, 2 or 5, the battle panel gets message 7;
                // otherwise the HUD is asked to redraw.
                if (GameProtocol.currentMap2 != null && currentBattle != null
                        && (GameProtocol.currentMap2.rank == 1 || GameProtocol.currentMap2.rank == 2 || GameProtocol.currentMap2.rank == 5)) {
                    postMessageInt(7, GameProtocol.flag);
                } else {
                    MainActivity.gameView.postRender(16777216, GameProtocol.flag);
                }
            } else if (channel == 112) {
                String original = chat.msg;
                // Newlines become "<br/>" for the notice view. A message of one character or less
                // is used unchanged.
                String text = chat.msg != null && chat.msg.length() > 1
                        ? chat.msg.substring(1).replace("\n", "<br/>") : original;
                appendNotice(chat.name, text, true, (byte) -1);
                return;
            }
            // The cache write is made under MessageCache.lock.
            synchronized (MessageCache.lock) {
                MessageCache.addMessage(chat);
            }
            MessageCache.addTimedMessage(chat);
            ChatCommandHandler.syncPending = true;
        }
    }

    /**
     * Asks the HUD to open the NPC's dialog with message 32. Without a HUD nothing happens.
     */
    private void openNpcDialog(Npc npc) {
        if (contentLayer != null) {
            Message message = toastHandler.obtainMessage(32, 0, 0, npc);
            toastHandler.sendMessage(message);
        }
    }

    /**
     * Shows a 300 by 200 options box in a new layout added over the main container. The caller's
     * listener, when given, comes before the start listener. Rules 14 and 15 are RelativeLayout's
     * horizontal and vertical centring.
     */
    static void showDialogText(Context context, String text, View.OnClickListener listener) {
        List list = new ArrayList<>();
        if (listener != null) {
            list.add(listener);
        }
        list.add(new StartClickListener());
        OptionsPanel box = new OptionsPanel(context, text, list, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 200);
        params.addRule(14);
        params.addRule(15);
        params.setMargins(10, 10, 0, 0);
        RelativeLayout layout = new RelativeLayout(appContext);
        layout.addView(box, params);
        MainActivity.container.addView(layout, MainActivity.containerParams);
    }

    /**
     * Shows an options box over a full-screen mask inside parent. The remove listener holds the
     * list of views to take away, which is filled with the box and the mask after the listener is
     * made, so one click removes both. The mask is added first so the box lies above it, and its
     * no-op click listener stops taps reaching the views below.
     */
    public static void showDialogOverlay(Context context, Overlay parent, String text, View.OnClickListener listener,
            boolean flag) {
        List list = new ArrayList<>();
        List views = new ArrayList<>();
        list.add(listener);
        list.add(new RemoveViewsClickListener(views, parent));
        Overlay box = new OptionsPanel(context, text, list, null);
        views.add(box);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(box.width, box.height);
        params.addRule(box.layoutGravity);
        params.addRule(box.textGravity);
        params.setMargins(box.leftOffset, box.topOffset, box.rightOffset, box.bottomOffset);
        Overlay mask = new EmptyPanel(context);
        mask.setBackgroundColor(2139062143);
        RelativeLayout.LayoutParams maskParams = new RelativeLayout.LayoutParams(Dimens.screenWidth, Dimens.screenHeight);
        mask.setOnClickListener(new NoOpClickListener());
        parent.addView(mask, maskParams);
        views.add(mask);
        parent.addView(box, params);
    }

    /**
     * Posts message 601 with the view and the value. A null view or a value of 0 or less is
     * ignored.
     */
    public static void postDelayedView(View view, int value) {
        if (view != null && value > 0) {
            Message message = toastHandler.obtainMessage(601, value, 0, view);
            toastHandler.sendMessage(message);
        }
    }

    /**
     * Tags the view with the other view, then posts message 600 so the handler acts on the pair.
     */
    public static void tagView(View view, View tag) {
        if (view != null && tag != null) {
            view.setTag(tag);
            Message message = toastHandler.obtainMessage(600, 0, 0, view);
            toastHandler.sendMessage(message);
        }
    }

    // Pre-renders the transformed fragments of one animation frame into the file cache.
    private void cacheFrameBitmaps(Sprite animation, int frame, boolean flag) throws IOException {
        // Walks the frame's part records, each 11 shorts long. Index 0 names the image, 1 the
        // region offset, 4 the flip code, 5 an extra rotation and 6 the scale in twentieths; the
        // other shorts are skipped. A part whose image is out of range, whose region data is
        // missing, or whose size is empty is passed over.
        if (animation != null && animation.sequences != null) {
            short[] parts = animation.sequences[frame];
            if (parts != null) {
                int pos = 0;
                while (pos < parts.length) {
                    int next = pos + 1;
                    short image = parts[pos];
                    // The region offset is read unsigned, so values above 32767 stay positive.
                    int region = parts[next] & 0xffff;
                    int flipPos = next + 1 + 1 + 1;
                    int rotationPos = flipPos + 1;
                    short flip = parts[flipPos];
                    int scalePos = rotationPos + 1;
                    short rotation = parts[rotationPos];
                    short scale = parts[scalePos];
                    // Moves pos on to the next record, 11 shorts after this one.
                    pos = scalePos + 1 + 1 + 1 + 1 + 1;
                    if (image >= 0 && image < animation.frameRefs.length && image >= 0 && image < animation.boxes.length) {
                        short[] regionData = animation.boxes[image];
                        if (regionData != null) {
                            // A region record is five shorts: id, x, y, width and height. The
                            // whole record must lie inside the array.
                            int end = region + 4;
                            if (end >= 0 && end < regionData.length) {
                                short regionId = regionData[region + 0];
                                short srcX = regionData[region + 1];
                                short srcY = regionData[region + 2];
                                short width = regionData[region + 3];
                                region += 4;
                                short height = regionData[region];
                                if (width <= 0 || height <= 0) {
                                    continue;
                                }
                                int angle;
                                int scaleX;
                                // The flip code maps to a turn angle and a mirror, where a
                                // negative scaleX flips the x axis. For example, code 2 only
                                // mirrors, and code 5 turns 90 degrees without mirroring.
                                switch (Dimens.transformOf(flip)) {
                                    case 1:
                                        angle = 180;
                                        scaleX = -scale;
                                        break;
                                    case 2:
                                        angle = 0;
                                        scaleX = -scale;
                                        break;
                                    case 3:
                                        angle = 180;
                                        scaleX = scale;
                                        break;
                                    case 4:
                                        angle = 270;
                                        scaleX = -scale;
                                        break;
                                    case 5:
                                        angle = 90;
                                        scaleX = scale;
                                        break;
                                    case 6:
                                        angle = 270;
                                        scaleX = scale;
                                        break;
                                    case 7:
                                        angle = 90;
                                        scaleX = -scale;
                                        break;
                                    default:
                                        angle = 0;
                                        scaleX = scale;
                                        break;
                                }
                                // A scale of 20 means 1.0. A part with no turn, no mirror, unit
                                // scale and no rotation is drawn straight from its source and
                                // needs no cached copy.
                                if (angle != 0 || scaleX != 20 || rotation != 0) {
                                    int imageId = animation.frameRefs[image];
                                    // Type 5 images are stored under kind 4, so their fragments
                                    // are looked up under the repacked id.
                                    if (Sprite.typeOf(imageId) == 5) {
                                        imageId = Sprite.packKind((short) 4, imageId & 0xffff);
                                    }
                                    if (debugLog) {
                                        String key = new StringBuilder().append(imageId).append(",").append(srcX).append(",")
                                                .append(srcY).append(",").append(width).append(",").append(height).append(",")
                                                .append(scale).append(",").append(flip).append(",").append(rotation).toString();
                                        ArrayList list = (ArrayList) fragmentCache.get(imageId);
                                        if (list == null) {
                                            list = new ArrayList<>();
                                            fragmentCache.put(imageId, list);
                                        }
                                        list.add(new FragmentRecord(key, animation.key, frame, image, regionId));
                                    }
                                    // Finding a cached fragment means this one has already been
                                    // made, so the loaded copy is recycled at once.
                                    Bitmap cached = GameProtocol.loadFragment(imageId, srcX, srcY, width, height, scaleX, scale,
                                            angle + rotation);
                                    if (cached != null && !cached.isRecycled()) {
                                        cached.recycle();
                                        continue;
                                    }
                                    // The top 16 bits of the image id choose the subdirectory the
                                    // source image is read from.
                                    int group = imageId >> 16 & 0xffff;
                                    String path = new StringBuilder().append("fragment/").append(group).append("/")
                                            .append(imageId).toString();
                                    byte[] data = FileStorage.readSdcardBytes(path);
                                    if (data != null && data.length > 0) {
                                        Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
                                        if (source != null && !source.isRecycled()) {
                                            // The crop must fit inside the decoded source;
                                            // otherwise the source is recycled and the part
                                            // skipped.
                                            if (srcX + width <= source.getWidth() && srcY + height <= source.getHeight()) {
                                                scaleMatrix.reset();
                                                // Scales are in twentieths: scale 10 with scaleX -10
                                                // gives a half-size mirrored copy. Both turns are
                                                // applied after scaling.
                                                scaleMatrix.postScale(scaleX * 0.05F, scale * 0.05F);
                                                scaleMatrix.postRotate(angle);
                                                scaleMatrix.postRotate(rotation);
                                                Bitmap transformed = Bitmap.createBitmap(source, srcX, srcY, width, height,
                                                        scaleMatrix, true);
                                                if (transformed != null && !transformed.isRecycled()) {
                                                    String base = path + "t";
                                                    // The cache name packs x, y, width and height into
                                                    // one long, 16 bits each from the top. For x 3, y 4,
                                                    // width 16 and height 8 the value is 3<<48 | 4<<32 |
                                                    // 16<<16 | 8.
                                                    String regionKey = base + "/" + ((long) srcX << 48 & ~0xffffffffffffL
                                                            | (long) srcY << 32 & 0xffff00000000L
                                                            | (long) width << 16 & 0xffff0000L | height & 0xffffL);
                                                    // The total turn is brought into 0..359: 270 plus
                                                    // 180 gives 90, and 0 plus -90 gives 270.
                                                    int degrees = (angle + rotation) % 360;
                                                    if (degrees < 0) {
                                                        degrees += 360;
                                                    }
                                                    // The suffix packs the signed mirror scale, the
                                                    // scale and the degrees. A negative scaleX sets the
                                                    // top bits, so the number prints as negative.
                                                    String target = regionKey + "_" + ((long) scaleX << 48 & ~0xffffffffffffL
                                                            | (long) scale << 32 & 0xffff00000000L | degrees & 0xffffffffL);
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    // PNG keeps the transformed pixels lossless, and
                                                    // Android ignores the quality argument for PNG.
                                                    transformed.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                                    byte[] png = stream.toByteArray();
                                                    // Both bitmaps are freed before the write, since
                                                    // only the PNG bytes are needed from here on.
                                                    if (source != null && !source.isRecycled()) {
                                                        source.recycle();
                                                    }
                                                    if (transformed != null && !transformed.isRecycled()) {
                                                        transformed.recycle();
                                                    }
                                                    if (png != null && png.length > 0) {
                                                        FileStorage.writeBytesChunked(target, png, false);
                                                    }
                                                } else {
                                                    source.recycle();
                                                }
                                            } else {
                                                source.recycle();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the screen rectangle of a battle slot for handleTouch. A later call with the same
     * key replaces the earlier rectangle.
     */
    public static void putBounds(Integer key, int x, int y, int width, int height) {
        ScreenRect rect = new ScreenRect(x, y, width, height);
        touchRects.put(key, rect);
    }

    /**
     * Wraps the text as a chat message and routes it through handlePacket, so it is cached like a
     * received message unless its first character selects a special code.
     */
    public static void sendText(String sender, String text) {
        handlePacket(new ChatMessage(sender, 10, text, (byte) 0));
    }

    /**
     * Turns on the waiting overlay with a deadline 60 seconds ahead, and passes cancelable on to
     * the overlay drawer.
     */
    static void showWaiting(String text, boolean cancelable) {
        isWaiting = true;
        waitText = text;
        waitCancelable = cancelable;
        waitTimeout = System.currentTimeMillis() + 60000L;
    }

    /**
     * Posts message 502 so the panel is removed by the handler.
     */
    private static void removePanel(Overlay panel) {
        Message message = toastHandler.obtainMessage(502, panel);
        toastHandler.sendMessage(message);
    }

    /**
     * Sends a mission command for the hero and the given target, and returns false when either is
     * missing. The command runs locally, is queued in extraQueue, and sendUpdate sends it with
     * code 1.
     */
    public static boolean sendItemRequest(Mission target) {
        boolean sent;
        if (target != null && GameProtocol.currentMap2 != null) {
            Command command = Command.createMission((byte) 2, GameProtocol.currentMap2.id, target.id);
            command.execute();
            Command.extraQueue.addElement(command);
            GameProtocol.sendUpdate(true, (byte) 1);
            sent = true;
        } else {
            sent = false;
        }
        return sent;
    }

    /**
     * Works like sendItemRequest, using a skill command of type 8 and update code 9. A null player
     * only makes it refuse.
     */
    public static boolean sendBuyRequest(SkillInfo companion, Character player) {
        boolean sent;
        if (companion != null && GameProtocol.currentMap2 != null) {
            if (player == null) {
                sent = false;
            } else {
                Command command = Command.createSkill((byte) 8, (byte) 0, (byte) 0, (short) -1, companion.id,
                        GameProtocol.currentMap2.id);
                command.execute();
                Command.extraQueue.addElement(command);
                GameProtocol.sendUpdate(true, (byte) 9);
                sent = true;
            }
        } else {
            sent = false;
        }
        return sent;
    }

    /**
     * Returns true for text that starts with one of the fixed command prefixes, and false for
     * null. Only the start is compared, so "xupdatefoo" also matches.
     */
    public static boolean isXCommand(String text) {
        return text == null ? false
                : text.startsWith("xdelaycmd") ? true
                : text.startsWith("xalert") ? true
                : text.startsWith("xalter") ? true
                : text.startsWith("xreset") ? true
                : text.startsWith("xfullupdate") ? true : text.startsWith("xenter") ? true : text.startsWith("xupdate");
    }

    // Queues a state change; low byte is the state, the next byte its argument.
    public static int queueCode(int state) {
        // Codes of 0 or less are dropped. With 0x040B, the next update without its own state
        // change leaves the current state and enters state 11 with argument 4.
        if (state > 0) {
            synchronized (stateQueue) {
                stateQueue.addElement(new Integer(state));
            }
        }
        return 0;
    }

    /**
     * Handles an incremental patch reply. Returns 0 after posting an error when applying fails, 7
     * when no further version follows, and otherwise 0 after requesting the next step.
     */
    private int applyIncrementalPatch(ResourceUpdater patch) {
        int result;
        if (patch.applyUpdate() < 0) {
            postProgress(5, 0, StringTable.getString(2131364050));
            result = 0;
        } else {
            System.gc();
            // This is the last step. The new resource version is stored and needInitImage is set
            // and saved before returning 7, so state 7 may rebuild the derived images.
            if (patch.nextVersion < 0) {
                if (patch.curVersion > 0) {
                    Settings.resVersion = patch.curVersion;
                }
                System.gc();
                Settings.needInitImage = true;
                Settings.saveSettings();
                result = 7;
            } else {
                ResourceUpdater.instance = patch;
                queueText(GameProtocol.buildStepUrl(patch.nextVersion, patch.nextStep, patch.nextPackIndex));
                patchList.clear();
                for (int index = patch.curPackIndex; index <= patch.nextPackIndex; index++) {
                    ResourceUpdater part = new ResourceUpdater();
                    part.type = patch.type;
                    part.curVersion = patch.curVersion;
                    part.curPackIndex = (short) index;
                    patchList.add(part);
                }
                result = 0;
            }
        }
        return result;
    }

    /**
     * Dispatches a meta-server reply by its first byte: 1 is the server list, 2 the version and 4
     * the registration. Empty data returns 0. Any other type sets an error text with a code built
     * from the first two bytes, low byte first (5 and 1 give 261), and returns -100. States 6 and
     * 38 answer -100 by resending their request.
     */
    private static int handleLoginReply(byte[] data) {
        int result;
        if (data != null && data.length > 0) {
            int type = data[0];
            switch (type) {
                case 1:
                    result = handleServerList(data);
                    break;
                case 2:
                    result = handleVersionReply(data);
                    break;
                case 4:
                    result = handleRegisterReply(data);
                    break;
                default:
                    {
                        int code = data != null && data.length >= 2 ? data[0] & 0xff | (data[1] & 0xff) << 8 : type;
                        ParseUtil.assertMessage = StringTable.getStyledString(2131362827, 0) + code;
                        result = -100;
                        break;
                    }
            }
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Builds a paged alert of type 301 and posts it with message 300. onViewStateChanged removes
     * it when it closes, since this view is its callback. A null title or text shows nothing, and
     * the method always returns null.
     */
    public static Overlay appendMessage(String title, String text, byte type) {
        if (title != null && text != null) {
            String body = !text.endsWith("<br>") && !text.endsWith("<BR>") ? text : text.substring(0, text.length() - 4);
            Overlay panel = new PagedDialogView(appContext, (short) 301, (byte) -1, title, body, false, false);
            if (panel.getParent() == null) {
                panel.setCallback(MainActivity.gameView);
                Message message = alertHandler.obtainMessage(300, panel);
                alertHandler.sendMessage(message);
            }
        }
        return null;
    }

    /**
     * Appends text to pendingNotices without posting it. The map state and the login and
     * registration screens post the buffer on their next update. A null text counts as empty, and
     * a trailing break tag is cut before joining with "<BR>".
     */
    public static Overlay appendNotice(String title, String text, boolean flag, byte type) {
        if (title == null || "".equals(title)) {
            StringTable.getString(2131362803);
        }
        String body;
        if (text == null) {
            body = "";
        } else {
            body = text;
        }
        if (body.endsWith("<br>") || body.endsWith("<BR>")) {
            body = body.substring(0, body.length() - 4);
        }
        synchronized (body) {
            if (pendingNotices.length() > 0) {
                pendingNotices.append("<BR>");
            }
            pendingNotices.append(body);
            return null;
        }
    }

    // Shows infoPanel over the battle panel during a battle, else over the HUD.
    public static void attachInfoPanel() {
        // Only a detached panel is attached, so repeated calls add it only once. Its margins are
        // scaled for the screen.
        if (infoPanel != null && infoPanel.getParent() == null) {
            RelativeParams params = new RelativeParams(infoPanel.width, infoPanel.height, false);
            params.addRule(infoPanel.layoutGravity);
            params.addRule(infoPanel.textGravity);
            params.setMarginsScaled(infoPanel.leftOffset, infoPanel.topOffset, infoPanel.rightOffset,
                    infoPanel.bottomOffset, false);
            if (battlePanel != null) {
                battlePanel.addView(infoPanel, params);
            } else if (MainActivity.gameView.contentLayer != null) {
                MainActivity.gameView.contentLayer.addView(infoPanel, params);
            }
        }
    }

    /**
     * Detaches the info panel from its parent, resets it and drops the reference, so a new panel
     * must be set before attachInfoPanel shows anything again.
     */
    public static void clearInfoPanel() {
        if (infoPanel != null) {
            if (infoPanel.getParent() != null) {
                ((ViewGroup) infoPanel.getParent()).removeView(infoPanel);
            }
            infoPanel.reset();
            infoPanel = null;
        }
    }

    /**
     * Resets the floating panel, removes it from the battle panel and the HUD, whichever holds it,
     * and then forgets it.
     */
    public static void hideFloatingPanel() {
        if (floatingPanel != null) {
            floatingPanel.reset();
            if (battlePanel != null) {
                battlePanel.removeView(floatingPanel);
            }
            HudView screen = MainActivity.gameView.contentLayer;
            if (screen != null) {
                screen.detachView(floatingPanel);
            }
            floatingPanel = null;
        }
    }

    /**
     * Queues a request string to be sent. Null or blank strings are dropped.
     */
    public static void queueText(String command) {
        if (command != null && !"".equals(command.trim()) && chatCommands != null) {
            synchronized (chatCommands) {
                chatCommands.add(command);
            }
        }
    }

    /**
     * Replaces the shown panel. The stack is emptied first, so only this panel remains. The map is
     * drawn only under a type 1 panel, and dismissHandler gets the panel type as its message.
     */
    private void pushDialog(Overlay panel) {
        if (panel != null) {
            while (!showPanels.isEmpty()) {
                popPanel(false);
            }
            showPanels.addElement(panel);
            drawHud = panel.type == 1;
            dismissHandler.sendEmptyMessage(panel.type);
        }
    }

    /**
     * Picks the slot range to search. Side 1 uses slots 16-23 when the hero's slot is not a front
     * slot and 0-15 when it is; side 2 is the other way round; any other side uses 0-24. The first
     * unit with positive HP and without status 1 wins; if none qualifies, the first slot of the
     * range is returned. Without a board the answer is 0. For side 2, with the hero in front and
     * the first living unit at 18, the result is 18.
     */
    public static int initialTarget(int side) {
        if (battleScene != null) {
            byte heroSlot;
            if (GameProtocol.currentMap2 != null) {
                heroSlot = GameProtocol.currentMap2.position;
            } else {
                heroSlot = 0;
            }
            int last;
            int first;
            switch (side) {
                case 1:
                    if (!BoardView.isFrontSlot(heroSlot)) {
                        last = 23;
                        first = 16;
                        break;
                    }
                    last = 15;
                    first = 0;
                    break;
                case 2:
                    if (BoardView.isFrontSlot(heroSlot)) {
                        last = 23;
                        first = 16;
                        break;
                    }
                    last = 15;
                    first = 0;
                    break;
                default:
                    last = 24;
                    first = 0;
                    break;
            }
            for (int index = first; index <= last; index++) {
                Character fighter = BoardView.getUnit(index);
                if (fighter != null && fighter.getStat2((byte) 0) > 0 && !fighter.hasStatus(1)) {
                    return index;
                }
            }
            return first;
        }
        return 0;
    }

    /**
     * Checks a name before sending the nickname command. An empty name, the hero's own name or the
     * default name string shows a notice and returns -1; otherwise the command text is sent and 0
     * is returned. The default name is compared after trimming, the hero's name exactly as given.
     */
    public static int checkNickname(String name) {
        int result;
        if (name != null && !"".equals(name)) {
            if (name.equals(GameProtocol.currentMap2 == null ? "" : GameProtocol.currentMap2.name)) {
                showNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363346, 0), (byte) -1);
                result = -1;
            } else if (StringTable.getStyledString(2131362802, 0).equals(name.trim())) {
                showNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363347, 0), (byte) -1);
                result = -1;
            } else {
                ChatCommandHandler.sendText(StringTable.getStyledString(2131364636, 0) + " " + name);
                result = 0;
            }
        } else {
            showNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363345, 0), (byte) -1);
            result = -1;
        }
        return result;
    }

    /**
     * Reads a registration reply. After the type byte, a negative status is followed by the
     * server's error text. Success sets registerDone for state 38. A read failure shows a generic
     * notice, and every failure returns -1.
     */
    private static int handleRegisterReply(byte[] data) {
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        DataInputStream stream = new DataInputStream(input);
        int result = 0;
        try {
            stream.readByte();
            if (stream.readShort() < 0) {
                String message = stream.readUTF();
                showNotice(StringTable.getString(2131362803), message, (byte) -1);
                result = -1;
            } else {
                registerDone = true;
                showNotice(StringTable.getString(2131362803), StringTable.getString(2131362930), (byte) -1);
                result = 0;
            }
        } catch (Exception e) {
            showNotice(StringTable.getString(2131362803), StringTable.getString(2131362925), (byte) -1);
            result = -1;
        }
        return result;
    }

    /**
     * Attaches the floating panel while it is detached: to the battle panel if one exists, and to
     * the HUD if one exists.
     */
    public static void resetDialog() {
        if (floatingPanel != null && floatingPanel.getParent() == null) {
            if (battlePanel != null) {
                RelativeParams params = new RelativeParams(floatingPanel.width, floatingPanel.height, false);
                params.addRule(floatingPanel.layoutGravity);
                params.addRule(floatingPanel.textGravity);
                params.setMarginsScaled(floatingPanel.leftOffset, floatingPanel.topOffset, floatingPanel.rightOffset,
                        floatingPanel.bottomOffset, false);
                battlePanel.addView(floatingPanel, params);
            }
            HudView screen = MainActivity.gameView.contentLayer;
            if (screen != null) {
                screen.addViewAt((View) screen, (Overlay) floatingPanel, false);
            }
        }
    }

    /**
     * Posts what and arg to the battle panel as message 10. Without a battle panel nothing is
     * sent.
     */
    public static void postMessageInt(int what, int arg) {
        if (battlePanel != null) {
            Message message = toastHandler.obtainMessage(10, what, arg, battlePanel);
            toastHandler.sendMessage(message);
        }
    }

    /**
     * Pops the top panel from the stack and clears dialogOpen. The view hierarchy itself is not
     * touched here.
     */
    private void popPanel(boolean flag) {
        dialogOpen = false;
        if (!showPanels.isEmpty()) {
            Overlay panel = (Overlay) showPanels.lastElement();
            showPanels.removeElement(panel);
        }
    }

    /**
     * Returns -1 silently when there is no hero. A player id of 10000 or less shows a notice and
     * returns -1. Otherwise it sends the command with the id and returns 0.
     */
    public static int checkOwnerId(int playerId) {
        int result;
        if (GameProtocol.currentMap2 == null) {
            result = -1;
        } else if (playerId <= 10000) {
            showNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363345, 0), (byte) -1);
            result = -1;
        } else {
            ChatCommandHandler.sendText(StringTable.getString(2131364640) + " " + playerId);
            result = 0;
        }
        return result;
    }

    /**
     * Install state 12. Entering it makes the downloaded client archive world-readable with chmod
     * 644 so the package installer can open it, starts the installer, and exits the game. If the
     * chmod command cannot run, the state stays idle.
     */
    private static int installUpdateState(int phase, int arg) {
        switch (phase) {
            case 1:
                {
                    String command = new StringBuilder().append("chmod 644 ").append(FileStorage.ROOT + "client.apk")
                            .toString();
                    try {
                        Runtime.getRuntime().exec(command);
                    } catch (Exception e) {
                        break;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(268435456);
                    intent.setDataAndType(Uri.fromFile(new File(FileStorage.ROOT + "client.apk")),
                            "application/vnd.android.package-archive");
                    MainActivity.instance.startActivity(intent);
                    MainActivity.exitApp();
                    break;
                }
            default:
                break;
        }
        return 0;
    }

    /**
     * Applies the same checks as checkNickname, with its own messages, and sends the friend
     * command.
     */
    public static int checkFriendName(String name) {
        int result;
        if (name != null && !"".equals(name)) {
            if (name.equals(GameProtocol.currentMap2 == null ? "" : GameProtocol.currentMap2.name)) {
                showNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363348, 0), (byte) -1);
                result = -1;
            } else if (StringTable.getStyledString(2131362802, 0).equals(name.trim())) {
                showNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363349, 0), (byte) -1);
                result = -1;
            } else {
                ChatCommandHandler.sendText(StringTable.getStyledString(2131364638, 0) + " " + name);
                result = 0;
            }
        } else {
            showNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363345, 0), (byte) -1);
            result = -1;
        }
        return result;
    }

    /**
     * Reads a version reply: the patch download base, comma-separated patch numbers, the client
     * download base, the client version and its build. All results are reset first, so a failed
     * read leaves the earlier fields cleared. Returns 4 on success and 0 on any exception.
     */
    private static int handleVersionReply(byte[] data) {
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        DataInputStream stream = new DataInputStream(input);
        firstPatch = -1;
        lastPatch = -1;
        patchSize = 0;
        patchVersions = null;
        apkVersion = -1;
        apkBuild = -1;
        int result = 0;
        try {
            stream.readByte();
            resourceUrl = stream.readUTF();
            String versions = stream.readUTF();
            apkUrl = stream.readUTF();
            int version = stream.readInt();
            int build = stream.readInt();
            // A newer client is recorded along with the size of its package, whose name comes from
            // the version's high and low 16 bits: version 0x00020005 gives "mx_2_5_" followed by
            // the server tag.
            if (version > ParseUtil.appVersion) {
                apkVersion = version;
                apkBuild = build;
                String name = "mx_" + (version >> 16 & 0xffff) + "_" + (version & 0xffff);
                String file = name + "_" + GameConfig.serverTag + ".apk";
                updateApkSize = Downloader.contentLength(apkUrl + "/" + file);
            }
            if (versions != null) {
                String[] parts = ParseUtil.splitString(versions, ",");
                if (parts != null) {
                    // Only patches newer than the stored resource version count, and their archive
                    // sizes are summed. The first one sets firstPatch and starts patchVersions;
                    // later ones are appended. With version 3 and the list "2,4,5", firstPatch is
                    // 4, patchVersions holds 5 and lastPatch is 5. An unparsable entry becomes -1
                    // and is skipped.
                    for (int i = 0; i < parts.length; i++) {
                        if (parts[i] != null) {
                            int patch = ParseUtil.parseIntSafe(parts[i], -1);
                            if (patch > Settings.resVersion) {
                                patchSize += Downloader.contentLength(resourceUrl + "/" + patch + ".zip");
                                if (firstPatch < 0) {
                                    patchVersions = new Vector<>();
                                    firstPatch = patch;
                                } else if (patchVersions != null) {
                                    patchVersions.add(Integer.valueOf(patch));
                                }
                                lastPatch = patch;
                            }
                        }
                    }
                }
            }
            result = 4;
        } catch (Exception e) {}
        return result;
    }

    /**
     * Returns a new StartClickListener, the same close action that showDialogText adds.
     */
    public static View.OnClickListener newCloseListener() {
        return new StartClickListener();
    }

    /**
     * The NPC reached by walking wins over the tapped target, and -1 means there is neither.
     */
    public static int currentSelectionId() {
        return MainActivity.gameView.targetNpc != null ? MainActivity.gameView.targetNpc.id
                : GameProtocol.currentTarget != null ? GameProtocol.currentTarget.id : -1;
    }

    /**
     * Works like checkOwnerId, and also refuses the hero's own id.
     */
    public static int checkTargetId(int playerId) {
        int result;
        if (GameProtocol.currentMap2 == null) {
            result = -1;
        } else if (playerId <= 10000) {
            showNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363345, 0), (byte) -1);
            result = -1;
        } else if (playerId == GameProtocol.currentMap2.id) {
            showNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363346, 0), (byte) -1);
            result = -1;
        } else {
            ChatCommandHandler.sendText(StringTable.getStyledString(2131364637, 0) + " " + playerId);
            result = 0;
        }
        return result;
    }

    /**
     * Resource state 7. Entering it loads the fragment table and queues image ids. The update
     * phase builds the derived images once and returns 5. Leaving it empties the queues.
     */
    private int resourceLoadState(int phase, int arg) {
        switch (phase) {
            case 1:
                {
                    if (progressPanel == null) {
                        progressPanel = new ProgressPanel(appContext, true);
                        pushDialog(progressPanel);
                    }
                    postProgress(6, 0, null);
                    // Records from an earlier run are dropped before new ones are collected.
                    fragmentCache.clear();
                    GameProtocol.messageTable.putAll(FileStorage.readTable("fragment/", "frData"));
                    String[] lines;
                    int line;
                    try {
                        // Each line of image.txt holds an image id; ids of 0 or less and
                        // unparsable lines are skipped. A missing or unreadable file ends the
                        // enter phase with an empty queue.
                        lines = FileStorage.readAssetLines("image.txt");
                        if (lines == null) {
                            break;
                        }
                        line = 0;
                    } catch (IOException e) {
                        break;
                    }
                    for (; line < lines.length; line++) {
                        int imageId = ParseUtil.parseIntSafe(lines[line], 0);
                        if (imageId > 0) {
                            imageQueue.add(Integer.valueOf(imageId));
                        }
                    }
                    break;
                }
            case 2:
                // Images are built only when debug mode, test mode and needInitImage are all on;
                // otherwise state 5 follows at once.
                if (!GameConfig.isDebug) {
                    return 5;
                }
                if (!Settings.needInitImage) {
                    return 5;
                }
                if (!GameConfig.isTest) {
                    return 5;
                }
                // Without a network the state waits, and its message is shown only while the
                // ProgressPanel flag is unset.
                if (!ParseUtil.isNetworkAvailable(appContext)) {
                    if (!ProgressPanel.messageShown) {
                        ProgressPanel.messageShown = true;
                        postProgress(5, 2131362832, null);
                    }
                    return 0;
                }
                // Each map image gets a horizontally mirrored copy written to "t/2" beside it,
                // skipped when that file already exists. The whole queue is processed within this
                // one update, and a failing image is passed over.
                while (imageQueue.size() > 0) {
                    Integer queued = (Integer) imageQueue.remove(0);
                    if (queued != null) {
                        try {
                            int imageId = queued;
                            if (imageId >= 0) {
                                String path = "map/" + imageId;
                                if (!new File(path + "t/2").exists()) {
                                    byte[] data = FileStorage.readSdcardBytes(path);
                                    if (data != null && data.length > 0) {
                                        Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
                                        if (source != null && !source.isRecycled()) {
                                            scaleMatrix.reset();
                                            scaleMatrix.postScale(-1.0F, 1.0F);
                                            Bitmap mirrored = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                                                    source.getHeight(), scaleMatrix, true);
                                            if (mirrored != null && !mirrored.isRecycled()) {
                                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                mirrored.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                                byte[] png = stream.toByteArray();
                                                if (png != null && png.length > 0) {
                                                    FileStorage.writeBytesChunked(path + "t/2", png, false);
                                                    if (source != null && !source.isRecycled()) {
                                                        source.recycle();
                                                    }
                                                    if (mirrored != null && !mirrored.isRecycled()) {
                                                        mirrored.recycle();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {}
                    }
                }
                // Each queued sprite's fragments are cached, and the progress bar advances once
                // per sprite.
                while (animationQueue.size() > 0) {
                    Integer queued = (Integer) animationQueue.remove(0);
                    if (queued != null) {
                        try {
                            cacheAnimation(queued.intValue());
                            postProgress(6, 0, null);
                        } catch (Exception e) {}
                    }
                }
                // Clearing the flag and saving it stops later starts from doing this work again.
                Settings.needInitImage = false;
                Settings.saveSettings();
                return 5;
            case 3:
                if (debugLog) {
                    FragmentRecord.dump(fragmentCache);
                }
                imageQueue.clear();
                animationQueue.clear();
                fragmentCache.clear();
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Reads the server list: a count, then for each server a hex-encoded GBK name and tag and a
     * set of hosts joined with commas (hosts "a" and "b" give "a,b"). The arrays go to ParseUtil
     * and are saved, and the result 8 enters server selection. A count of 0 or less, including a
     * byte of 128 or more read as signed, returns 0; a read failure shows a notice and returns -1.
     */
    private static int handleServerList(byte[] data) {
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        DataInputStream stream = new DataInputStream(input);
        int result = 0;
        try {
            stream.readByte();
            byte count = stream.readByte();
            if (count <= 0) {
                result = 0;
            } else {
                String[] names = new String[count];
                String[] addresses = new String[count];
                String[] tags = new String[count];
                for (int i = 0; i < count; i++) {
                    names[i] = new String(ParseUtil.hexToBytes(stream.readUTF()), "GBK");
                    tags[i] = new String(ParseUtil.hexToBytes(stream.readUTF()), "GBK");
                    byte hostCount = stream.readByte();
                    for (int j = 0; j < hostCount; j++) {
                        String host = stream.readUTF();
                        if (host != null) {
                            if (addresses[i] != null && !"".equals(addresses[i].trim())) {
                                addresses[i] = addresses[i] + "," + host;
                            } else {
                                addresses[i] = host;
                            }
                        }
                    }
                }
                ParseUtil.attrNames = names;
                ParseUtil.attrLabels = addresses;
                ParseUtil.attrKeys = tags;
                Settings.saveSettings();
                result = 8;
            }
        } catch (Exception e) {
            showNotice(StringTable.getString(2131362803), StringTable.getString(2131362827), (byte) -1);
            result = -1;
        }
        return result;
    }

    /**
     * Applies the same checks as checkTargetId, with a different refusal text and command.
     */
    public static int checkPlayerId(int playerId) {
        int result;
        if (GameProtocol.currentMap2 == null) {
            result = -1;
        } else if (playerId <= 10000) {
            showNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363345, 0), (byte) -1);
            result = -1;
        } else if (playerId == GameProtocol.currentMap2.id) {
            showNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363348, 0), (byte) -1);
            result = -1;
        } else {
            ChatCommandHandler.sendText(StringTable.getStyledString(2131364639, 0) + " " + playerId);
            result = 0;
        }
        return result;
    }

    /**
     * Loading state 15. Entering it clears the image caches, resolves the frames of every listed
     * unit, and shows the loading panel over a background scaled to the screen. Leaving it removes
     * the panel. The draw phase both prods the panel with message 5 and draws the background, so
     * both happen once per frame.
     */
    private int loadingState(int phase, int arg) {
        switch (phase) {
            case 1:
                GameProtocol.imageCache.clear();
                MapLayer.cache.clear();
                if (messageQueue != null) {
                    for (int i = 0; i < messageQueue.size(); i++) {
                        Unit actor = (Unit) messageQueue.elementAt(i);
                        if (actor != null) {
                            if (actor.view == null) {
                                actor.view = actor.resolveFrame(false);
                            }
                            if (actor.altView == null) {
                                actor.altView = actor.resolveFrame(true);
                            }
                            System.gc();
                        }
                    }
                }
                clearScreens(false);
                loadingPanel = new PageGridView(appContext);
                loadingPanel.setCallback(this);
                // The scaled background is built once from frameBitmap and reused until it is
                // recycled.
                if (backBitmap == null || backBitmap.isRecycled()) {
                    if (frameBitmap == null || frameBitmap.isRecycled()) {
                        frameBitmap = Dimens.loadBitmap(MainActivity.resources, 2130837716);
                    }
                    backBitmap = Dimens.scaleBitmap(frameBitmap, Dimens.screenWidth, Dimens.screenHeight, 0, 0);
                }
                pushDialog(loadingPanel);
                // An error recorded earlier is shown once and then cleared.
                if (GameProtocol.hasError) {
                    showAlert(StringTable.getStyledString(2131362635, 0), ParseUtil.assertMessage, true, (byte) -1);
                    GameProtocol.hasError = false;
                }
                break;
            case 3:
                if (loadingPanel != null) {
                    removePanel(loadingPanel);
                    loadingPanel = null;
                }
                clearScreens(false);
                break;
            case 4:
                {
                    if (loadingPanel != null) {
                        Message message = toastHandler.obtainMessage(5, 0, 0, loadingPanel);
                        toastHandler.sendMessage(message);
                    }
                    canvas.clipRect(0, 0, Dimens.screenWidth, Dimens.screenHeight);
                    if (backBitmap == null || backBitmap.isRecycled()) {
                        if (frameBitmap == null || frameBitmap.isRecycled()) {
                            frameBitmap = Dimens.loadBitmap(MainActivity.resources, 2130837716);
                        }
                        backBitmap = Dimens.scaleBitmap(frameBitmap, Dimens.screenWidth, Dimens.screenHeight, 0, 0);
                    }
                    if (backBitmap != null && !backBitmap.isRecycled()) {
                        Dimens.drawRegion(canvas, backBitmap, 0, 0, 0, 0, Dimens.screenWidth, Dimens.screenHeight);
                    }
                    break;
                }
            default:
                break;
        }
        return 0;
    }

    /**
     * Returns the stop listener first, then the refresh listener.
     */
    public static ArrayList buildDefaultList() {
        ArrayList list = new ArrayList<>();
        list.add(new StopClickListener());
        list.add(new RefreshClickListener());
        return list;
    }

    /**
     * Enter-game state 11. Entering it sends the map request carrying unsent moves, resets
     * commands and the battle, and waits; scrolling stays off until the state is left. Every phase
     * returns 0, so a reply or a queued code decides what follows.
     */
    private int enterGameState(int phase, int arg) {
        switch (phase) {
            case 1:
                {
                    String moves = Command.flushPending(true);
                    // The base flags 2304 become 2430 when a dialog was open. A recorded failure
                    // adds bit 0x10, giving 2320 from 2304; 2430 already has that bit. Bit 4 of
                    // the argument sets the request's third parameter, which the death dialog's
                    // code 1035 uses.
                    int flags = 2304;
                    if (GameProtocol.dialogOpen) {
                        GameProtocol.dialogOpen = false;
                        flags = 2430;
                    }
                    if (GameProtocol.hasFailure) {
                        GameProtocol.hasFailure = false;
                        flags |= 0x10;
                    }
                    queueText(GameProtocol.buildMapUrl(flags, moves, (arg & 4) != 0));
                    Command.resetAll();
                    clearBattle();
                    showWaiting("", true);
                    canScroll = false;
                    break;
                }
            case 2:
                canScroll = true;
                if (!isWaiting) {
                    showWaiting("", true);
                }
                break;
            case 3:
                canScroll = true;
                hideWaiting();
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Loads a sprite's bytes by id and caches the transformed fragments of each of its frames. A
     * negative id or empty data does nothing. Closing the outer reader also closes the streams it
     * wraps.
     */
    private void cacheAnimation(int animationId) throws IOException {
        if (animationId >= 0) {
            byte[] data = GameProtocol.loadSprite(animationId);
            if (data != null && data.length > 0) {
                ByteArrayInputStream input = new ByteArrayInputStream(data);
                DataInputStream stream = new DataInputStream(input);
                DataInputStream reader = new DataInputStream(stream);
                Sprite animation = new Sprite(animationId);
                animation.readFrom(reader);
                reader.close();
                if (animation.sequences != null) {
                    for (int frame = 0; frame < animation.sequences.length; frame++) {
                        cacheFrameBitmaps(animation, frame, false);
                    }
                }
            }
        }
    }

    /**
     * Update phase of map state 10, called with the tick's tap count. It returns 11 while
     * scrolling is off, the pending state when a script ends, 27 to start a battle, 99 when a
     * request fails, and 0 otherwise. Each tick it flushes reports and notices, advances scripts
     * and walking, answers pending party prompts, and requests the task hint.
     */
    private int updateGame(int elapsed) {
        // Background music follows the stream type. The player is stopped and restarted only when
        // the type changes.
        if (SoundManager.bgScene != SoundManager.getStreamType()) {
            if (SoundManager.musicPlayer != null) {
                SoundManager.musicPlayer.stop();
            }
            SoundManager.bgScene = SoundManager.getStreamType();
            SoundManager.playBgMusic();
        }
        int result;
        if (!canScroll) {
            result = 11;
        } else {
            // Report lines are split on '|', lines containing the filtered string are dropped,
            // square brackets become angle brackets, and each line ends with "<BR>". So
            // "[b]hit[/b]|ok" gives "<b>hit</b><BR>ok<BR>".
            StringBuffer report = new StringBuffer();
            if (battleReport != null && battleReport.length() > 0) {
                String[] lines = ParseUtil.splitString(battleReport, "|");
                if (lines != null) {
                    for (int i = 0; i < lines.length; i++) {
                        String line = lines[i];
                        if (line != null && line.indexOf(StringTable.getString(2131363102)) < 0) {
                            report.append(line.replaceAll("\\[", "<").replaceAll("\\]", ">") + "<BR>");
                        }
                    }
                }
                battleReport = null;
            }
            if (report.length() > 0) {
                appendNotice(StringTable.getString(2131362652), report.toString(), false, (byte) -1);
            }
            if (pendingNotice != null) {
                lastNotice = pendingNotice;
                pendingNotice = null;
            }
            long now = System.currentTimeMillis();
            if (pendingNotices.length() > 0) {
                toastHandler.sendMessage(toastHandler.obtainMessage(9999, pendingNotices));
            }
            // The first tick after noticesRequested is cleared sends one request with flag
            // 2097152.
            if (!GameProtocol.noticesRequested) {
                GameProtocol.noticesRequested = true;
                queueText(GameProtocol.buildMapUrl(2097152, null, false));
            }
            GameProtocol.applyBitFlags();
            // A shop open on the HUD is refreshed with message 34 at most every 800 ms.
            if (System.currentTimeMillis() - lastClickMs >= 800L && contentLayer != null && contentLayer.primaryView != null
                    && contentLayer.primaryView instanceof ShopPanel) {
                lastClickMs = System.currentTimeMillis();
                Message message = toastHandler.obtainMessage(34, 0, 0, contentLayer.primaryView);
                toastHandler.sendMessage(message);
            }
            // A pending layout of the notice list is run once, and the flag is cleared.
            if (NoticeListView.layoutPending && NoticeListView.notices.size() > 0) {
                Message message = toastHandler.obtainMessage(48, contentLayer);
                toastHandler.sendMessage(message);
                NoticeListView.layoutPending = false;
            }
            ChatCommandHandler.runDelayedCommand();
            poCounter = now;
            // A pending level id starts an encounter once and is then reset to -1, so it is not
            // repeated.
            if (!isWaiting && GameProtocol.A() && GameProtocol.currentLevel > 0) {
                GameProtocol.lastAttackTime = System.currentTimeMillis();
                GameProtocol.lastAction = GameProtocol.currentLevel;
                requestEncounter(0, GameProtocol.currentLevel, (short) -3);
                GameProtocol.currentLevel = -1;
            }
            MapLayer map = GameProtocol.currentMap;
            // The viewport and unit placement follow the hero only while nothing is waiting.
            if (map != null && !isWaiting) {
                map.updateViewport(GameProtocol.currentMap2);
                map.updateCache();
                Dimens.placeUnits(map);
            }
            // Script and command state is read under the same lock that tryActivate holds while it
            // queues a command.
            synchronized (Command.EMPTY_BYTES) {
                switch (ScriptNode.getState()) {
                    case 1:
                        // Script state 1 only drops any touch input. State 2 means the script has
                        // finished.
                        retryCounter = 0;
                        reset();
                        break;
                    case 2:
                        waitStartTime = 0L;
                        ScriptNode.current = null;
                        // the talk is over: a tap that selected its NPC meanwhile leaves no target to talk to again
                        GameProtocol.currentTarget = null;
                        // Moves that were held back during the talk are sent now.
                        if (resendMoves && Command.pending.size() > 0) {
                            waitStartTime = 0L;
                            GameProtocol.requestIfDue(true);
                            resendMoves = false;
                        }
                        GameProtocol.sendUpdate(true, (byte) 1);
                        // A panel left by the server is played as a new script, spoken by an NPC
                        // with id -1 that takes the script's current name when there is one.
                        if (GameProtocol.currentPanel != null) {
                            Npc npc = new Npc();
                            npc.id = -1;
                            npc.name = StringTable.getStyledString(2131362802, 0);
                            if (ScriptNode.currentName != null) {
                                npc.name = ScriptNode.currentName;
                            }
                            talkNpc = npc;
                            ScriptNode talk = ScriptNode.newRoot();
                            ScriptNode.buildBattleTurn(talk, talkNpc, GameProtocol.currentPanel);
                            ScriptNode.current = talk;
                            GameProtocol.currentPanel = null;
                        } else {
                            // Login results -14, -11 and -10 ask the HUD to show their message,
                            // and the result is then cleared.
                            switch (GameProtocol.loginResult) {
                                case -14:
                                    postRender(131072, 0);
                                    break;
                                case -11:
                                    postRender(65536, 0);
                                    break;
                                case -10:
                                    postRender(65536, 0);
                                    break;
                                default:
                                    break;
                            }
                            GameProtocol.loginResult = -1;
                        }
                        if (GameProtocol.vibrateEnabled) {
                            GameProtocol.vibrateEnabled = false;
                            showWaiting("", false);
                        }
                        retryCounter = 0;
                        reset();
                        // A pending state is returned once. A pending 11 only turns scrolling off,
                        // so the scrolling check returns 11 on the next tick.
                        if (pendingState != 0) {
                            result = pendingState;
                            pendingState = 0;
                            if (result == 11) {
                                canScroll = false;
                                result = 0;
                            }
                            return result;
                        }
                        break;
                    default:
                        break;
                }
            }
            // Battle setup (27) waits until no script is running.
            if (ScriptNode.current == null && pendingState == 27) {
                pendingState = 0;
                result = 27;
            } else {
                if (contentLayer != null && contentLayer.mode == 1) {
                    postRender(130, -1);
                }
                // Walking uses this tick's touch, and the touch is then cleared so a tap acts only
                // once.
                updateTouch(true);
                touchX = -999999.0F;
                touchY = -999999.0F;
                
                // Status bits from running the pending commands: 4 asks for an encounter with the
                // last selected id, 2 enters state 11, and 8 enters battle setup when moving to
                // the target succeeds.
                int status = Command.executePending();
                if ((status & 4) != 0) {
                    requestEncounter(0, 0, (short) GameProtocol.lastSelectedId);
                }
                if ((status & 2) != 0) {
                    result = 11;
                } else if ((status & 8) != 0 && GameProtocol.moveToTarget(GameProtocol.lastSelectedId) == 0) {
                    result = 27;
                } else {
                    // Outside guide mode, with a type 1 panel on top and no session pending, a
                    // pooled party session is taken. Type 1 sessions with flag 128 or 256, and
                    // type 2 sessions with flag 1024 or 2048, are answered 2 or 3 at once;
                    // otherwise message 101 shows the prompt. The labelled block ends the checks
                    // after the first answer.
                    tradeCheck: {
                        if (!GameProtocol.isGuideMode()) {
                            Overlay top = currentPanel();
                            if (top != null && top.type == 1 && GameProtocol.playerState == null
                                    && (GameProtocol.playerState = GameProtocol.obtainPooled()) != null) {
                                // When the session's target page is unknown, a drop request
                                // carrying unsent moves is sent first.
                                if (GameProtocol.findPage(GameProtocol.playerState.getTarget()) == null) {
                                    queueText(GameProtocol.buildDropRequest(Command.flushPending(true), GameProtocol.clientType));
                                }
                                if (GameProtocol.playerState.type == 1) {
                                    if (GameProtocol.hasFlag(128)) {
                                        confirmTrade((byte) 2);
                                        break tradeCheck;
                                    }
                                    if (GameProtocol.hasFlag(256)) {
                                        confirmTrade((byte) 3);
                                        break tradeCheck;
                                    }
                                }
                                if (GameProtocol.playerState.type == 2) {
                                    if (GameProtocol.hasFlag(1024)) {
                                        confirmTrade((byte) 2);
                                        break tradeCheck;
                                    }
                                    if (GameProtocol.hasFlag(2048)) {
                                        confirmTrade((byte) 3);
                                        break tradeCheck;
                                    }
                                }
                                if (contentLayer != null) {
                                    Message message = alertHandler.obtainMessage(101);
                                    alertHandler.sendMessage(message);
                                }
                            }
                        } else {
                            GameProtocol.dispatchStep();
                        }
                    }
                    // A negative result from the timed request ends in state 99.
                    if (GameProtocol.requestIfDue(ScriptNode.current == null) < 0) {
                        result = 99;
                    } else {
                        // Once logged in, with no HUD subview open and no battle panel, battle or
                        // board, the active task is requested and the hint redrawn at most every 2
                        // seconds.
                        if (GameProtocol.loggedInFlag && (hintTimer < 0L || System.currentTimeMillis() - hintTimer > 2000L)
                                && contentLayer != null && contentLayer.primaryView == null && contentLayer.tertiaryView == null
                                && contentLayer.secondaryView == null && battlePanel == null && currentBattle == null
                                && battleScene == null) {
                            hintTimer = System.currentTimeMillis();
                            queueText(GameProtocol.buildTaskUrl(GameProtocol.activeTaskId));
                            postRender(512, 1);
                        }
                        result = 0;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Rank state 17. Entering it requests the rank list, and drawing shows the waiting screen.
     */
    private static int refreshState(int phase, int arg) {
        switch (phase) {
            case 1:
                queueText(GameProtocol.buildRankUrl());
                break;
            case 4:
                Dimens.drawWaiting(canvas, paint, null, true);
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Summary state 44. Leaving it drops the summary text, and drawing shows the waiting screen.
     */
    private int summaryState(int phase, int arg) {
        switch (phase) {
            case 1:
                break;
            case 3:
                battleSummary = null;
                break;
            case 4:
                Dimens.drawWaiting(canvas, paint, null, true);
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Server selection state 8. The panel sets selectedServer; the update phase then connects to
     * that server and requests login. The choice is reset whatever the outcome, so a failed
     * attempt waits for a new choice.
     */
    private int serverSelectState(int phase, int arg) {
        switch (phase) {
            case 1:
                serverPanel = new HintOverlayView(appContext);
                serverPanel.setCallback(this);
                pushDialog(serverPanel);
                MainActivity.pendingTime = -1L;
                registerDone = false;
                break;
            case 2:
                {
                    if (selectedServer < 0) {
                        break;
                    }
                    String[] hosts = ParseUtil.splitString(ParseUtil.attrLabels[selectedServer], ",");
                    if (hosts != null && hosts.length != 0) {
                        String host = hosts[0];
                        // A stored network type of 1 or more picks the host at that position, so 2
                        // gives the second host. Otherwise each host is pinged and the one with
                        // the lowest average wins.
                        if (Settings.netType > 0 && Settings.netType <= hosts.length) {
                            host = hosts[Settings.netType - 1];
                        } else {
                            float best = Float.MAX_VALUE;
                            for (int i = 0; i < hosts.length; i++) {
                                float latency = ParseUtil.pingAverage(hosts[i]);
                                if (latency < best) {
                                    host = hosts[i];
                                    best = latency;
                                }
                            }
                        }
                        if (host != null && !"".equals(host.trim())) {
                            StringBuffer error = new StringBuffer();
                            // A connection failure shows the error text that the connect call
                            // filled in.
                            if (GameProtocol.clockTimer.connectTo(host, error) < 0) {
                                showAlert(StringTable.getString(2131362803), error.toString(), true, (byte) -1);
                                selectedServer = -1;
                                break;
                            }
                            // The region name is saved so that reply 60 can find this server
                            // again.
                            Settings.regionName = ParseUtil.attrNames[selectedServer];
                            Settings.saveSettings();
                            queueText(GameProtocol.buildLoginUrl());
                            selectedServer = -1;
                            break;
                        }
                        appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362822), true, (byte) -1);
                        selectedServer = -1;
                        break;
                    }
                    appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362822), true, (byte) -1);
                    selectedServer = -1;
                    break;
                }
            case 3:
                if (serverPanel != null) {
                    removePanel(serverPanel);
                    serverPanel = null;
                }
                System.gc();
                break;
            case 4:
                Dimens.drawBackground(canvas, 0);
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Posts message 500 to show Overlay.current. Nothing is posted when there is none.
     */
    public static void showCurrentPanel() {
        if (Overlay.current != null) {
            Message message = toastHandler.obtainMessage(500, Overlay.current);
            toastHandler.sendMessage(message);
        }
    }

    /**
     * Battle setup state 27. Entering it switches to battle music, clears any battle and waits.
     * The update phase places the hero, pet and enemies on 24 slots and starts the battle in state
     * 22, or returns to the map (10) when the level has no enemies. Its other phases return -1,
     * which the callers of those phases ignore.
     */
    private int battleSetupState(int phase, int arg) {
        switch (phase) {
            case 1:
                if (SoundManager.bgScene != 5) {
                    if (SoundManager.musicPlayer != null) {
                        SoundManager.musicPlayer.stop();
                    }
                    SoundManager.bgScene = 5;
                    SoundManager.playBgMusic();
                }
                clearBattle();
                target = 0;
                waitTicks = 10;
                showWaiting("", true);
                clearScreens(false);
                break;
            case 2:
                {
                    Character[] slots = new Character[24];
                    Character[] team = {GameProtocol.currentMap2};
                    for (int i = 0; i < team.length; i++) {
                        Character member = team[i];
                        if (member != null && member.hp2 > 0) {
                            // The hero takes slot 19 (i is 0). A slot of 24 or more would fall
                            // back to 17. An active pet stands one slot lower, at 18.
                            member.position = (byte) (i * 2 + 19);
                            if (member.position >= 24) {
                                member.position = 17;
                            }
                            if (member.position >= 0 && member.position < slots.length) {
                                slots[member.position] = member;
                            }
                            if (member == GameProtocol.currentMap2) {
                                Character pet;
                                if (GameProtocol.currentMap2 == null) {
                                    pet = null;
                                } else {
                                    pet = (Character) GameProtocol.currentMap2.pet;
                                }
                                if (pet != null && pet.isActive()) {
                                    pet.position = (byte) (member.position - 1);
                                    if (pet.position >= 0 && pet.position < slots.length) {
                                        slots[pet.position] = pet;
                                    }
                                }
                            }
                        }
                    }
                    Character[] enemies = GameProtocol.buildLevelItems(GameProtocol.lastSelectedId);
                    if (enemies != null && enemies.length != 0) {
                        for (int i = 0; i < enemies.length; i++) {
                            // With a one-member team every enemy keeps its slot; a larger team
                            // would keep only enemies below slot 16.
                            if (enemies[i] != null && (team.length <= 1 || enemies[i].position < 16) && enemies[i].position >= 0
                                    && enemies[i].position < slots.length) {
                                slots[enemies[i].position] = enemies[i];
                            }
                        }
                        Character hero = GameProtocol.currentMap2;
                        int maxHp;
                        if (hero == null) {
                            maxHp = 0;
                        } else {
                            maxHp = hero.getStat2((byte) 2);
                        }
                        // HP and MP are capped at their maximum stats before the battle copies
                        // them.
                        if (hero != null && hero.hp2 > maxHp) {
                            hero.hp2 = maxHp;
                        }
                        short maxMp;
                        if (hero == null) {
                            maxMp = 0;
                        } else {
                            maxMp = (short) hero.getStat2((byte) 3);
                        }
                        if (hero != null && hero.mp > maxMp) {
                            hero.mp = maxMp;
                        }
                        // The battle engine is seeded from GameProtocol.battleSeed and gets the
                        // hero's HP and MP as its turnCounter and actionCount.
                        long seed = GameProtocol.battleSeed;
                        (currentBattle = new BattleEngine(seed, slots)).turnCounter = hero == null ? 0 : hero.hp2;
                        currentBattle.actionCount = hero == null ? 0 : (int) hero.mp;
                        (battleScene = new BoardView(slots, GameProtocol.currentMap)).loadImages(currentBattle);
                        return 22;
                    }
                    GameProtocol.lastSelectedId = -1;
                    return 10;
                }
            case 3:
                hideWaiting();
                break;
            default:
                break;
        }
        return -1;
    }

    /**
     * Marks no panel as showing and posts message 501 to hide Overlay.current.
     */
    public static void hideCurrentPanel() {
        Overlay.showing = false;
        if (Overlay.current != null) {
            Message message = toastHandler.obtainMessage(501, Overlay.current);
            toastHandler.sendMessage(message);
        }
    }

    /**
     * Battle replay state 24. Entering it groups the round's commands into frames for the board.
     * The update phase plays them and, once the board is idle, either continues the battle or
     * settles it. Leaving it clears a settled battle, and drawing shows the board and a result
     * banner.
     */
    private int battleReplayState(int phase, int arg) {
        switch (phase) {
            case 1:
                if (activeUnits != null) {
                    activeUnits.removeAllElements();
                }
                if (battlePanel != null) {
                    testListener.sendEmptyMessage(5);
                }
                if (battleScene != null && battleCommands != null) {
                    Vector source = battleCommands;
                    Vector groups;
                    if (source == null) {
                        groups = null;
                    } else {
                        // Groups the recorded commands into rounds, one group per acting side.
                        groups = new Vector<>();
                        Enumeration enumeration = source.elements();
                        Vector group = null;
                        int side = -1;
                        while (enumeration.hasMoreElements()) {
                            Command command = (Command) enumeration.nextElement();
                            // Only types 70 and 71 are kept. A 71 joins the current group,
                            // starting one if none exists. A 70 belongs to side 0 below slot 16
                            // and side 1 otherwise; it joins the current group while the side
                            // stays the same, opens a new group when the side changes, and pulls
                            // its arg3 following commands of any type into its group. For A(70,
                            // slot 3, arg3 1), B, C(70, slot 20, arg3 0) the groups are [A, B] and
                            // [C].
                            if (command != null && (command.type == 71 || command.type == 70)) {
                                if (command.type == 71) {
                                    if (group == null) {
                                        group = new Vector<>();
                                        groups.addElement(group);
                                    }
                                    group.addElement(command);
                                    continue;
                                }
                                int commandSide;
                                if (command.arg0 < 16) {
                                    commandSide = 0;
                                } else {
                                    commandSide = 1;
                                }
                                // The first 70 always opens a new group, even after 71 commands
                                // have started one.
                                if (side == -1) {
                                    group = new Vector<>();
                                    groups.addElement(group);
                                    side = commandSide;
                                }
                                if (side == commandSide) {
                                    group.addElement(command);
                                    byte extra = command.arg3;
                                    for (int i = 0; i < extra && enumeration.hasMoreElements(); i++) {
                                        group.addElement((Command) enumeration.nextElement());
                                    }
                                    side = commandSide;
                                    continue;
                                }
                                group = new Vector<>();
                                groups.addElement(group);
                                group.addElement(command);
                                byte extraCount = command.arg3;
                                for (int i = 0; i < extraCount && enumeration.hasMoreElements(); i++) {
                                    group.addElement((Command) enumeration.nextElement());
                                }
                                side = commandSide;
                            }
                        }
                    }
                    battleCommands.clear();
                    battleScene.setFrames(groups);
                    battleScene.setShowMarks(false);
                }
                battleEndDelay = -1;
                break;
            case 2:
                if (currentBattle != null) {
                    if (battleScene == null) {
                        return 10;
                    }
                    battleScene.update();
                    if (battleScene.isIdle()) {
                        // Phase 5 means the battle is still undecided. The next round is replayed
                        // (23), timed (22, mode 0) or manual (21).
                        if ((currentBattle.phase == 5 ? 0 : 1) == 0) {
                            return GameProtocol.isReplay() ? 23 : currentBattle.mode == 0 ? 22 : 21;
                        }
                        if (battleEndDelay == 0) {
                            if (GameProtocol.isReplay()) {
                                return 45;
                            }
                            // Sound 1 plays when the winning phase equals the hero's side, and
                            // sound 2 otherwise.
                            if (currentBattle.phase == BattleEngine.sideOf(GameProtocol.currentMap2)) {
                                SoundManager.playEffect(1, 0);
                            } else {
                                SoundManager.playEffect(2, 0);
                            }
                            battleEndTime = System.currentTimeMillis();
                            // The result is sent only once: stats are recomputed, the map request
                            // reports the battle, and in mode 0 the seed advances.
                            if (!battleSettled) {
                                battleSettled = true;
                                if (GameProtocol.currentMap2 != null) {
                                    GameProtocol.currentMap2.resetDerivedStats();
                                    if (GameProtocol.currentMap2.hasNext()) {
                                        ((Character) GameProtocol.currentMap2.pet).resetDerivedStats();
                                    }
                                }
                                queueText(GameProtocol.buildMapRequest(currentBattle, GameProtocol.lastSelectedId));
                                if (currentBattle != null && currentBattle.mode == 0) {
                                    GameProtocol.battleSeed = ParseUtil.nextWrapped(GameProtocol.battleSeed);
                                }
                            }
                            if (battleSettled) {
                                // Back to the map: the last target is cleared, change 28 is
                                // applied to the hero, and the HUD is redrawn with 12.
                                GameProtocol.lastSelectedId = -1;
                                if (GameProtocol.currentMap2 != null) {
                                    GameProtocol.currentMap2.applyChange((byte) 28, 1);
                                }
                                postRender(12, -1);
                                return 10;
                            }
                        }
                        // On the first idle tick after a decision, the countdown starts at 20 and
                        // the board stops taking input. With the decrement below, the battle
                        // settles on the 21st idle update.
                        if (battleEndDelay == -1) {
                            battleEndDelay = 20;
                            battleScene.setInteractive(false);
                        }
                        battleEndDelay--;
                    }
                }
                break;
            case 3:
                if (battleSettled) {
                    clearBattle();
                    clearScreens(true);
                    battleSettled = false;
                }
                break;
            case 4:
                Dimens.drawBackground(canvas, 0);
                // An exception from the board's drawing is ignored, and the frame carries on.
                try {
                    if (battleScene != null) {
                        battleScene.draw(canvas, paint);
                    }
                } catch (Exception e) {}
                // The banner shows while the settle countdown is running.
                if (battleEndDelay > 0 && currentBattle != null) {
                    byte winner = currentBattle.phase;
                    byte side = BattleEngine.sideOf(GameProtocol.currentMap2);
                    Dimens.drawBattleBanner(textCanvas, winner, side, GameProtocol.isReplay());
                }
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Ends the current battle. Its commands are always dropped. When a board or engine exists, the
     * board is recycled, both are cleared, the scene handler gets message 10, touch input is reset
     * and any walk is cancelled.
     */
    public static void clearBattle() {
        battleCommands.clear();
        if (battleScene != null || currentBattle != null) {
            if (battleScene != null) {
                battleScene.recycle();
            }
            battleScene = null;
            currentBattle = null;
            Message message = sceneHandler.obtainMessage(10);
            sceneHandler.sendMessage(message);
            MainActivity.gameView.reset();
            GameProtocol.finishedList.clear();
            GameProtocol.gameSlot = -1;
            System.gc();
        }
    }

    public static CanvasDrawer getTextCanvas() {
        return textCanvas;
    }

    /**
     * Lists the units in cacheMap2 other than the hero, NPCs and ids below 1000, filtered by
     * playerFilter. 33 keeps units sharing the hero's head, 34 those sharing it or the hero's
     * faction, 35 chained units on the hero's side, and 50 units on the other side; any other
     * value keeps all. With no hero nothing passes, and duplicates are skipped.
     */
    public static List collectVisible() {
        List list = new ArrayList<>();
        if (GameProtocol.cacheMap2 != null) {
            Enumeration enumeration = GameProtocol.cacheMap2.elements();
            while (enumeration.hasMoreElements()) {
                Unit actor = (Unit) enumeration.nextElement();
                if (actor != null && actor != GameProtocol.currentMap2 && actor.id >= 1000 && !(actor instanceof Npc)) {
                    int filter = playerFilter;
                    int include;
                    if (actor != null) {
                        Character hero = GameProtocol.currentMap2;
                        if (hero != null) {
                            switch (filter) {
                                case 33:
                                    if (Unit.sameHead(hero, actor)) {
                                        include = 1;
                                        break;
                                    }
                                    include = 0;
                                    break;
                                case 34:
                                    if (!Unit.sameHead(hero, actor) && !actor.isFaction(hero.faction)) {
                                        include = 0;
                                        break;
                                    }
                                    include = 1;
                                    break;
                                case 35:
                                    if (actor.isChained() && (hero.side == actor.side)) {
                                        include = 1;
                                        break;
                                    }
                                    include = 0;
                                    break;
                                case 50:
                                    if (!(hero.side == actor.side)) {
                                        include = 1;
                                        break;
                                    }
                                    include = 0;
                                    break;
                                default:
                                    include = 1;
                                    break;
                            }
                        } else {
                            include = 0;
                        }
                    } else {
                        include = 0;
                    }
                    if (include != 0 && !list.contains(actor)) {
                        list.add(actor);
                    }
                }
            }
        }
        return list;
    }

    // Runs one phase of a game state: 1 enter, 2 update, 3 leave, 4 draw. Returns the next state or 0.
    public final int runState(int state, int phase, int arg) {
        int result;
        // In the update phase, a waiting overlay discards touch input and zeroes the tap count.
        if (phase == 2) {
            if (isWaiting) {
                retryCounter = 0;
                reset();
                arg = 0;
            }
            // A panel on top is updated first. A state it set in nextState is returned at once and
            // cleared; otherwise the tap count is zeroed, so the state below gets no taps.
            Overlay top = currentPanel();
            if (top != null) {
                if (top == null) {
                    result = 0;
                } else {
                    top.update();
                    currentPanel();
                    result = nextState;
                }
                retryCounter = 0;
                if (result != 0) {
                    nextState = 0;
                    return result;
                }
                arg = 0;
            } else {
                result = 0;
            }
            // An hour after login, unless the hero's rank is 4, device authentication is requested
            // and the state skips this update.
            if (GameProtocol.currentMap2 != null && lastLoginTime > 0L && GameProtocol.currentMap2.rank != 4
                    && System.currentTimeMillis() - lastLoginTime > 3600000L) {
                lastLoginTime = -1L;
                GameProtocol.requestDeviceAuth();
                return 0;
            }
        } else {
            result = 0;
        }
        states: switch (state) {
            // State 1 unpacks bundled resources. It waits for a network and for more free space
            // than required. It goes to 5 when the bundle is not newer than the stored resources,
            // and to 7 after unpacking; an unpacking error is reported and also goes to 5.
            case 1:
                switch (phase) {
                    case 1:
                        progressPanel = new ProgressPanel(appContext, true);
                        pushDialog(progressPanel);
                        break;
                    case 2:
                        {
                            if (!ParseUtil.isNetworkAvailable(appContext)) {
                                if (!ProgressPanel.messageShown) {
                                    ProgressPanel.messageShown = true;
                                    postProgress(5, 2131362832, null);
                                }
                                result = 0;
                                break states;
                            }
                            if ((int) FileStorage.availableSpaceKb() <= requiredSpaceKb) {
                                // "(0)" in the message is replaced by the required size in KB, for
                                // example 20480.
                                String message = StringTable.getString(2131364019).replace("(0)", String.valueOf(requiredSpaceKb));
                                if (!ProgressPanel.messageShown) {
                                    ProgressPanel.messageShown = true;
                                    postProgress(5, 0, message);
                                }
                                result = 0;
                                break states;
                            }
                            if (resourceVersion <= 0) {
                                result = 5;
                                break states;
                            }
                            if (resourceVersion <= Settings.resVersion) {
                                result = 5;
                                break states;
                            }
                            ProgressCallback callback = new Stage7Callback(this);
                            if (FileStorage.extractZipAsset("zip/res.zip", FileStorage.ROOT, callback) < 0) {
                                callback.onError(2131364063);
                                result = 5;
                                break states;
                            }
                            result = 7;
                            break states;
                        }
                    default:
                        break;
                }
                result = 0;
                break;
            // State 2 shows the opening animation and reads the bundle's version and required
            // space. Once the animation ends, a newer bundle leads to state 1 and anything else to
            // state 5.
            case 2:
                switch (phase) {
                    case 1:
                        {
                            updatePanel = new FrameAnimationView(appContext);
                            pushDialog(updatePanel);
                            Settings.loadSettings();
                            int[] info = FileStorage.readResConfig();
                            if (info != null && info.length > 0) {
                                resourceVersion = info[0];
                            }
                            if (info != null && info.length >= 2) {
                                requiredSpaceKb = info[1];
                            }
                            break;
                        }
                    case 2:
                        if (updatePanel != null && updatePanel.isFinished()) {
                            if (resourceVersion <= 0) {
                                result = 5;
                                break states;
                            }
                            if (resourceVersion <= Settings.resVersion) {
                                result = 5;
                                break states;
                            }
                            result = 1;
                            break states;
                        }
                        break;
                    case 3:
                        if (updatePanel != null) {
                            removePanel(updatePanel);
                            updatePanel = null;
                        }
                        System.gc();
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            // State 3 sets up the client once: settings, dimensions, version code, channel
            // strings, the SIM serial, subscriber and device ids as hex UTF-8, the model name, the
            // line number and the sound system. Its update goes on to 6.
            case 3:
                switch (phase) {
                    case 1:
                        {
                            Settings.loadSettings();
                            Dimens.reload();
                            ParseUtil.loadVersionCode();
                            GameProtocol.B();
                            String channel = MainActivity.instance.getString(2131364703);
                            if (channel != null && !channel.equals("")) {
                                GameProtocol.asNumber = channel.trim();
                            }
                            String partner = MainActivity.instance.getString(2131364704);
                            if (partner != null && !partner.equals("")) {
                                GameProtocol.baseUrl = partner.trim();
                            }
                            TelephonyManager telephony = (TelephonyManager) MainActivity.instance.getSystemService("phone");
                            GameProtocol.errorText = ParseUtil.toHexUtf8(telephony.getSimSerialNumber());
                            GameProtocol.imsi = ParseUtil.toHexUtf8(telephony.getSubscriberId());
                            GameProtocol.imei = ParseUtil.toHexUtf8(telephony.getDeviceId());
                            GameProtocol.userAgent = ParseUtil.toHexUtf8(Build.MODEL);
                            GameProtocol.mobileNumber = telephony.getLine1Number();
                            SoundManager.musicPlayer = new AudioPlayer("NOVA");
                            SoundManager.audioManager = (AudioManager) appContext.getSystemService("audio");
                            // Creates a SoundPool with up to 100 streams on stream type 3, which
                            // is AudioManager.STREAM_MUSIC.
                            SoundManager.soundPool = new SoundPool(100, 3, 100);
                            SoundManager.soundIds = new HashMap<>();
                            SoundManager.loadEffectSounds();
                            GameProtocol.messageTable.putAll(FileStorage.readTable("fragment/", "frData"));
                            break;
                        }
                    case 2:
                        result = 6;
                        break states;
                    case 3:
                        System.gc();
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            // State 4 decides downloads from the version reply, and a newer client comes before
            // patches. It stays while either download is pending and goes to 3 when none is.
            case 4:
                switch (phase) {
                    case 1:
                        ProgressPanel.messageShown = false;
                        if (progressPanel == null) {
                            progressPanel = new ProgressPanel(appContext, true);
                            pushDialog(progressPanel);
                        }
                        if (apkVersion > 0 && updateApkSize > 0) {
                            if (!ParseUtil.isNetworkAvailable(appContext)) {
                                if (!ProgressPanel.messageShown) {
                                    ProgressPanel.messageShown = true;
                                    postProgress(5, 2131362832, okClick);
                                }
                                break;
                            }
                            MainActivity.gameView.postProgress(3, 0, null);
                            break;
                        }
                        if (firstPatch > 0 && patchSize > 0) {
                            if (!ParseUtil.isNetworkAvailable(appContext)) {
                                if (!ProgressPanel.messageShown) {
                                    ProgressPanel.messageShown = true;
                                    postProgress(5, 2131362832, okClick);
                                }
                                break;
                            }
                            MainActivity.gameView.postProgress(2, 0, null);
                            break;
                        }
                        result = 3;
                        break states;
                    case 2:
                        if (firstPatch > 0 && patchSize > 0 || apkVersion > 0 && updateApkSize > 0) {
                            break;
                        }
                        result = 3;
                        break states;
                    case 3:
                        if (progressPanel != null) {
                            removePanel(progressPanel);
                            progressPanel = null;
                        }
                        System.gc();
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            // State 5 asks the meta server for login data. Each reply goes through
            // handleLoginReply. After 15 seconds without a reply the state is entered again, and
            // the third timeout goes to the login screen (6).
            case 5:
                switch (phase) {
                    case 1:
                        {
                            progressPanel = new ProgressPanel(appContext, false);
                            pushDialog(progressPanel);
                            if (!ParseUtil.isNetworkAvailable(appContext)) {
                                postMenu(2131362832, null);
                                break;
                            }
                            // The game session is closed before the check request is sent.
                            GameProtocol.clockTimer.closeSession();
                            ParseUtil.loadVersionCode();
                            GameProtocol.appendChecksum(META_SERVER + "/q/h?", GameProtocol.buildCheckUrl());
                            requestStart = System.currentTimeMillis();
                            break;
                        }
                    case 2:
                        {
                            byte[] reply = GameProtocol.getChecksum();
                            if (reply != null) {
                                result = handleLoginReply(reply);
                                if (result < 0) {
                                    hideWaiting();
                                    break;
                                }
                                break states;
                            }
                            if (requestStart > 0L && System.currentTimeMillis() - requestStart > 15000L) {
                                // currentMode is set to 0 so that processInput sees 5 as a change
                                // and runs the enter phase again, which resends the request.
                                // Timeouts 1 and 2 return 5; timeout 3 returns 6 and resets the
                                // count.
                                currentMode = 0;
                                requestStart = -1L;
                                totalPasses++;
                                if (totalPasses >= 3) {
                                    totalPasses = 0;
                                    result = 6;
                                    break states;
                                }
                                result = 5;
                                break states;
                            }
                            postProgress(1, 0, null);
                            break;
                        }
                    default:
                        break;
                }
                result = 0;
                break;
            // State 6 is the login screen. Entering it resets the game model, the hero's slots and
            // the commands, and shows the login panel along with the first message left in its
            // registry.
            case 6:
                switch (phase) {
                    case 1:
                        Settings.loadSettings();
                        SoundManager.setMusicVolume(Settings.bgVolume);
                        SoundManager.setEffectVolume(Settings.effVolume);
                        if (SoundManager.bgScene != 1) {
                            SoundManager.bgScene = 1;
                            SoundManager.playBgMusic();
                        }
                        clearBattle();
                        GameProtocol.reset();
                        Dimens.reset();
                        Unit.reserveSlots = new Skill[28];
                        Unit.activeTokens = new SkillInfo[5];
                        ScriptNode.current = null;
                        MainActivity.gameView.targetNpc = null;
                        Command.resetAll();
                        System.gc();
                        LoginPanel.blinkEnabled = true;
                        mainPanel = new LoginPanel(appContext);
                        mainPanel.setCallback(this);
                        pushDialog(mainPanel);
                        MainActivity.pendingTime = -1L;
                        if (LoginPanel.registry.size() > 0) {
                            String message = (String) LoginPanel.registry.remove(0);
                            if (message != null && message.length() > 0) {
                                showNotice(StringTable.getString(2131362803), message, (byte) -1);
                            }
                        }
                        break;
                    case 2:
                        {
                            // A reconnect request sends the second check request and starts its
                            // 15-second timer.
                            if (needsReconnect) {
                                needsReconnect = false;
                                GameProtocol.appendChecksum(META_SERVER + "/q/h?", GameProtocol.buildCheckUrl2());
                                MainActivity.pendingTime = System.currentTimeMillis();
                                break;
                            }
                            toastHandler.sendMessage(toastHandler.obtainMessage(3, 0, 0, mainPanel));
                            // the login form's notices (appendNotice), shown as the map's are
                            if (pendingNotices.length() > 0) {
                                toastHandler.sendMessage(toastHandler.obtainMessage(9999, pendingNotices));
                            }
                            byte[] reply = GameProtocol.getChecksum();
                            if (reply != null) {
                                result = handleLoginReply(reply);
                                // An unknown reply type (-100) resends the check request.
                                if (result == -100) {
                                    GameProtocol.appendChecksum(META_SERVER + "/q/h?", GameProtocol.buildCheckUrl2());
                                    MainActivity.pendingTime = System.currentTimeMillis();
                                    break;
                                }
                                if (result < 0) {
                                    hideWaiting();
                                    break;
                                }
                                break states;
                            }
                            // After 15 seconds with no reply to a sent request, the screen moves
                            // on to server selection (8).
                            if (System.currentTimeMillis() - MainActivity.pendingTime > 15000L && MainActivity.pendingTime > 0L) {
                                MainActivity.pendingTime = -1L;
                                result = 8;
                                break states;
                            }
                            break;
                        }
                    case 3:
                        if (mainPanel != null) {
                            removePanel(mainPanel);
                            mainPanel = null;
                        }
                        System.gc();
                        break;
                    case 4:
                        Dimens.drawBackground(canvas, 0);
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            case 7:
                result = resourceLoadState(phase, arg);
                break;
            case 8:
                result = serverSelectState(phase, arg);
                break;
            case 9:
            case 37:
                break;
            // State 10 is the map. Entering it builds the HUD and reattaches the floating panel
            // with message 21. Its update is updateGame, leaving it closes the HUD's views, and
            // drawing paints the map while drawHud is set.
            case 10:
                switch (phase) {
                    case 1:
                        clearBattle();
                        clearScreens(false);
                        contentLayer = new HudView(appContext, (short) 1);
                        contentLayer.setCallback((ViewCallback) this);
                        pushDialog(contentLayer);
                        if (floatingPanel != null) {
                            Message message = alertHandler.obtainMessage(21);
                            alertHandler.sendMessage(message);
                        }
                        GameProtocol.currentLevel = -1;
                        Dimens.selectedUnit = GameProtocol.currentMap2;
                        break;
                    case 2:
                        {
                            long start = System.currentTimeMillis();
                            result = updateGame(arg);
                            long duration = System.currentTimeMillis() - start;
                            break states;
                        }
                    case 3:
                        {
                            Message message = sceneHandler.obtainMessage(1, contentLayer);
                            sceneHandler.sendMessage(message);
                            ScriptNode.current = null;
                            if (contentLayer != null) {
                                contentLayer.closeAll();
                            }
                            clearScreens(false);
                            contentLayer = null;
                            GameProtocol.playerState = null;
                            break;
                        }
                    case 4:
                        {
                            Dimens.drawBackground(canvas, 0);
                            long start = System.currentTimeMillis();
                            if (drawHud && GameProtocol.currentMap != null) {
                                GameProtocol.currentMap.draw(canvas, true, paint);
                            }
                            long duration = System.currentTimeMillis() - start;
                            break;
                        }
                    default:
                        break;
                }
                result = 0;
                break;
            case 11:
                result = enterGameState(phase, arg);
                break;
            case 12:
                result = installUpdateState(phase, arg);
                break;
            case 15:
                result = loadingState(phase, arg);
                break;
            // State 16 is character creation. Its drawing centres the title 55 dp above the middle
            // and draws the chosen model to the right of and below the centre.
            case 16:
                switch (phase) {
                    case 1:
                        if (backBitmap == null || backBitmap.isRecycled()) {
                            if (frameBitmap == null || frameBitmap.isRecycled()) {
                                frameBitmap = Dimens.loadBitmap(MainActivity.resources, 2130837716);
                            }
                            backBitmap = Dimens.scaleBitmap(frameBitmap, Dimens.screenWidth, Dimens.screenHeight, 0, 0);
                        }
                        titleBitmap = Dimens.loadBitmap(MainActivity.resources, 2130837718);
                        if (createRolePanel == null) {
                            createRolePanel = new CharacterCreateView(appContext);
                            createRolePanel.setCallback(this);
                            pushDialog(createRolePanel);
                        }
                        break;
                    case 3:
                        if (createRolePanel != null) {
                            removePanel(createRolePanel);
                            createRolePanel = null;
                        }
                        clearScreens(false);
                        break;
                    case 4:
                        if (createRolePanel != null) {
                            Dimens.drawBackground(canvas, 0);
                            if (backBitmap == null || backBitmap.isRecycled()) {
                                if (frameBitmap == null || frameBitmap.isRecycled()) {
                                    frameBitmap = Dimens.loadBitmap(MainActivity.resources, 2130837716);
                                }
                                backBitmap = Dimens.scaleBitmap(frameBitmap, Dimens.screenWidth, Dimens.screenHeight, 0, 0);
                            }
                            if (backBitmap != null && !backBitmap.isRecycled()) {
                                Dimens.drawRegion(canvas, backBitmap, 0, 0, 0, 0, Dimens.screenWidth, Dimens.screenHeight);
                            }
                            if (titleBitmap != null && !titleBitmap.isRecycled()) {
                                int x = (Dimens.screenWidth - titleBitmap.getWidth()) / 2;
                                int y = (Dimens.screenHeight - titleBitmap.getHeight()) / 2 - Dimens.dp(55.0F);
                                Dimens.drawRegion(canvas, titleBitmap, x, y, 0, 0, titleBitmap.getWidth(),
                                        titleBitmap.getHeight());
                            }
                            if (createRolePanel.model != null && createRolePanel.model.view != null) {
                                int x = Dimens.screenWidth / 2 + Dimens.dp(18.0F);
                                int y = Dimens.screenHeight / 2 + Dimens.dp(15.0F);
                                createRolePanel.model.view.tick();
                                createRolePanel.model.view.draw(textCanvas, x, y, false);
                            }
                        }
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            case 17:
                result = refreshState(phase, arg);
                break;
            case 19:
                result = updateReloginState(phase, arg, true);
                break;
            case 20:
                switch (phase) {
                    case 1:
                        showWaiting("", true);
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            // State 21 is a manual turn. Entering it starts or restarts the battle panel without a
            // timer and schedules the first resend 5 seconds ahead; the update waits for a target
            // and then goes to 23.
            case 21:
                switch (phase) {
                    case 1:
                        if (battlePanel == null) {
                            battlePanel = new OverlayView(appContext, (short) 10, battleScene, true);
                            if (floatingPanel != null) {
                                Message message = alertHandler.obtainMessage(21);
                                alertHandler.sendMessage(message);
                            }
                        } else {
                            battlePanel.start(battleScene, false);
                            battlePanel.clearSelection();
                            testListener.sendEmptyMessage(100);
                        }
                        battlePanel.setCallback(this);
                        // the board takes this round's taps (handleTouch): the last round's is dropped
                        reset();
                        pushDialog(battlePanel);
                        nextBattleSync = System.currentTimeMillis() + 5000L;
                        break;
                    case 2:
                        {
                            if (currentBattle == null) {
                                result = 10;
                                break states;
                            }
                            // With no living enemy left, a defend command (or an attack, if an
                            // enemy is found) is submitted at once, and the state moves on to wait
                            // for the server.
                            if (currentBattle.pickRandomAlive(BattleEngine.oppositeSide(GameProtocol.currentMap2), true) == null) {
                                battleScene.clearTarget(false);
                                if (GameProtocol.currentMap2 != null) {
                                    Vector actions = new Vector<>();
                                    Character hero = GameProtocol.currentMap2;
                                    Character target = currentBattle.pickRandomAlive(BattleEngine.oppositeSide(hero), true);
                                    Command command;
                                    if (target == null) {
                                        command = Command.createBattleDefend(hero.position);
                                    } else {
                                        short code = BattleEngine.encodeTargetCode(hero.position, target.position, hero.getAttackTypeCode());
                                        command = Command.createBattleAttack(hero.position, code);
                                    }
                                    actions.addElement(command);
                                    queueText(GameProtocol.buildSubmitRequest(currentBattle, actions));
                                }
                                result = 23;
                                break states;
                            }
                            Character pet;
                            if (GameProtocol.currentMap2 == null) {
                                pet = null;
                            } else {
                                pet = (Character) GameProtocol.currentMap2.pet;
                            }
                            // A dead hero without a living pet next to it cannot act, so the board
                            // stops taking input and the turn goes to the server.
                            int petReady = pet != null && battleScene.hasAdjacentUnit() && pet.isAlive() ? 1 : 0;
                            if (GameProtocol.currentMap2 != null && !GameProtocol.currentMap2.isAlive() && petReady == 0) {
                                if (battleScene != null) {
                                    battleScene.setInteractive(false);
                                }
                                result = 23;
                                break states;
                            }
                            if (battlePanel != null) {
                                battlePanel.updateState(arg);
                                if (battlePanel.hasTarget()) {
                                    result = 23;
                                    break states;
                                }
                            }
                            break;
                        }
                    case 3:
                        touchRects.clear();
                        break;
                    case 4:
                        if (battleScene != null) {
                            battleScene.draw(canvas, paint);
                        }
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            // State 22 is a timed round played locally. The player has 40 seconds to choose, and
            // then state 26 runs the round.
            case 22:
                switch (phase) {
                    case 1:
                        if (currentBattle == null) {
                            result = 10;
                            break states;
                        }
                        currentBattle.roundDeadline = System.currentTimeMillis() + 40000L + 0L;
                        if (battlePanel == null) {
                            battlePanel = new OverlayView(appContext, (short) 10, battleScene, true);
                            if (floatingPanel != null) {
                                Message message = alertHandler.obtainMessage(21);
                                alertHandler.sendMessage(message);
                            }
                        } else {
                            battlePanel.start(battleScene, true);
                            battlePanel.clearSelection();
                            testListener.sendEmptyMessage(100);
                        }
                        battlePanel.setCallback(this);
                        // the board takes this round's taps (handleTouch): the last round's is dropped
                        reset();
                        pushDialog(battlePanel);
                        break;
                    case 2:
                        if (currentBattle == null) {
                            result = 10;
                            break states;
                        }
                        if (currentBattle != null && battleScene != null && currentBattle.pickRandomAlive(BattleEngine.oppositeSide(GameProtocol.currentMap2), true) == null) {
                            battleScene.clearTarget(false);
                            result = 26;
                            break states;
                        }
                        if (battlePanel != null) {
                            battlePanel.updateState(arg);
                            if (battlePanel.hasTarget()) {
                                result = 26;
                                break states;
                            }
                        }
                        // the round's countdown has run out: state 26 plays it with what was chosen
                        if (currentBattle.remainingTime(currentBattle.round) < 0) {
                            result = 26;
                            break states;
                        }
                        if (GameProtocol.requestIfDue(true) < 0) {
                            result = 99;
                        } else {
                            result = 0;
                        }
                        if (result != 0) {
                            if (result != 28 && result != 25) {
                                clearBattle();
                            }
                            break states;
                        }
                        break;
                    case 3:
                        touchRects.clear();
                        break;
                    case 4:
                        if (battleScene != null) {
                            battleScene.draw(canvas, paint);
                        }
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            // State 23 waits for the server. The board keeps animating, and every 5 seconds the
            // turn's commands (or, in a replay, a message request) are sent again with the wait
            // deadline pushed out.
            case 23:
                switch (phase) {
                    case 1:
                        nextBattleSync = System.currentTimeMillis();
                        if (!GameProtocol.isReplay() && battlePanel != null) {
                            testListener.sendEmptyMessage(5);
                        }
                        break;
                    case 2:
                        if (battleScene != null) {
                            battleScene.setShowMarks(true);
                            battleScene.update();
                            if (GameProtocol.isReplay()) {
                                battleScene.setSelectedIndex(target);
                            }
                        }
                        if (System.currentTimeMillis() >= nextBattleSync) {
                            nextBattleSync = System.currentTimeMillis() + 5000L;
                            waitTimeout = System.currentTimeMillis() + 60000L;
                            queueText(GameProtocol.isReplay() ? GameProtocol.buildMessageUrl(currentBattle)
                                    : GameProtocol.buildSubmitRequest(currentBattle, activeUnits));
                        }
                        break;
                    case 3:
                        hideWaiting();
                        break;
                    case 4:
                        if (battleScene != null) {
                            battleScene.draw(canvas, paint);
                        }
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            case 24:
                result = battleReplayState(phase, arg);
                break;
            // State 25 ends a battle the server decided. Stats are recomputed, a win posts 5 and
            // 33 to the battle panel, the result is reported, and in mode 0 the seed advances. The
            // update goes back to the map.
            case 25:
                switch (phase) {
                    case 1:
                        if (GameProtocol.currentMap2 != null) {
                            GameProtocol.currentMap2.resetDerivedStats();
                            if (GameProtocol.currentMap2.hasNext()) {
                                Character pet = (Character) GameProtocol.currentMap2.pet;
                                if (pet != null) {
                                    pet.resetDerivedStats();
                                }
                            }
                        }
                        if (currentBattle != null) {
                            BattleEngine battle = currentBattle;
                            Character hero = GameProtocol.currentMap2;
                            int won;
                            if (hero != null) {
                                int heroSide;
                                // Slots below 16 are side 1 and the rest side 2. The hero won when
                                // the battle's phase equals the hero's side.
                                if (hero.position < 16) {
                                    heroSide = 1;
                                } else {
                                    heroSide = 2;
                                }
                                if (battle.phase == 1 && heroSide == 1) {
                                    won = 1;
                                } else if (battle.phase == 2 && heroSide == 2) {
                                    won = 1;
                                } else {
                                    won = 0;
                                }
                            } else {
                                won = 0;
                            }
                            if (won != 0) {
                                postMessageInt(5, 33);
                            }
                            queueText(GameProtocol.buildMapRequest(currentBattle, GameProtocol.lastSelectedId));
                            if (currentBattle != null && currentBattle.mode == 0) {
                                GameProtocol.battleSeed = ParseUtil.nextWrapped(GameProtocol.battleSeed);
                            }
                        }
                        break;
                    case 2:
                        GameProtocol.lastSelectedId = -1;
                        if (GameProtocol.currentMap2 != null) {
                            GameProtocol.currentMap2.applyChange((byte) 28, 1);
                        }
                        postRender(12, -1);
                        result = 10;
                        break states;
                    case 3:
                        clearBattle();
                        clearScreens(true);
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            // State 26 prepares a round. A hero without a chosen action attacks the first living
            // slot of side 1; then the engine's next round fills battleCommands, and state 24
            // replays it.
            case 26:
                switch (phase) {
                    case 1:
                        {
                            if (GameProtocol.currentMap2 == null) {
                                result = 10;
                                break states;
                            }
                            if (currentBattle != null && GameProtocol.currentMap2 != null && currentBattle.hasActionFor(GameProtocol.currentMap2) != 1) {
                                short code = BattleEngine.encodeTargetCode(GameProtocol.currentMap2.position, currentBattle.firstAliveSlot(1),
                                        GameProtocol.currentMap2.getAttackTypeCode());
                                Command command = Command.createBattleAttack(GameProtocol.currentMap2.position, code);
                                currentBattle.storeRoundActions(new Command[]{command});
                            }
                            Vector commands = currentBattle.nextRound();
                            battleCommands.clear();
                            battleCommands.addAll(commands);
                            break;
                        }
                    case 2:
                        result = 24;
                        break states;
                    case 4:
                        if (battleScene != null) {
                            battleScene.draw(canvas, paint);
                        }
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            case 27:
                result = battleSetupState(phase, arg);
                break;
            // State 28 rebuilds the board from a battle the server sent (reply 32, 34 or 35) and
            // continues in 23 for a replay or in 21 otherwise.
            case 28:
                switch (phase) {
                    case 1:
                        if (SoundManager.bgScene != 5) {
                            if (SoundManager.musicPlayer != null) {
                                SoundManager.musicPlayer.stop();
                            }
                            SoundManager.bgScene = 5;
                            SoundManager.playBgMusic();
                        }
                        if (battleScene != null) {
                            battleScene.recycle();
                            battleScene = null;
                            System.gc();
                        }
                        target = 0;
                        waitTicks = 10;
                        clearScreens(false);
                        showWaiting("", true);
                        break;
                    case 2:
                        if (currentBattle != null && currentBattle.combatants != null) {
                            (battleScene = new BoardView(currentBattle.combatants, GameProtocol.currentMap, true)).loadImages(currentBattle);
                            if (GameProtocol.isReplay()) {
                                result = 23;
                                break states;
                            }
                            result = 21;
                            break states;
                        }
                        break;
                    case 3:
                        hideWaiting();
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            // State 38 is registration. A request flag sends the credentials; a successful reply
            // saves them and returns to the login screen.
            case 38:
                switch (phase) {
                    case 1:
                        registerPanel = new LoginView(appContext, (short) 29);
                        registerPanel.setCallback(this);
                        pushDialog(registerPanel);
                        break;
                    case 2:
                        {
                            // the registration form's notices (appendNotice), shown as the login form's are
                            if (pendingNotices.length() > 0) {
                                toastHandler.sendMessage(toastHandler.obtainMessage(9999, pendingNotices));
                            }
                            if (requestRegister) {
                                requestRegister = false;
                                GameProtocol.appendChecksum(META_SERVER + "/q/h?", GameProtocol.buildLoginRequest(ParseUtil.hintTextA, ParseUtil.hintTextB, "", ""));
                                loadStartTime = System.currentTimeMillis();
                                break;
                            }
                            byte[] reply = GameProtocol.getChecksum();
                            if (reply != null) {
                                int code = handleLoginReply(reply);
                                if (code == -100) {
                                    GameProtocol.appendChecksum(META_SERVER + "/q/h?",
                                            GameProtocol.buildLoginRequest(ParseUtil.hintTextA, ParseUtil.hintTextB, "", ""));
                                    loadStartTime = System.currentTimeMillis();
                                    break;
                                }
                                // The credentials are saved only after a successful registration
                                // reply has set registerDone.
                                if (registerDone && code >= 0) {
                                    hideCurrentPanel();
                                    Settings.username = ParseUtil.hintTextA;
                                    Settings.password = ParseUtil.hintTextB;
                                    Settings.saveSettings();
                                    result = 6;
                                    break states;
                                }
                                hideWaiting();
                                break;
                            }
                            // A timer older than 15 seconds is cleared, and the screen stays.
                            if (System.currentTimeMillis() - loadStartTime > 15000L && loadStartTime > 0L) {
                                loadStartTime = -1L;
                            }
                            break;
                        }
                    case 3:
                        if (registerPanel != null) {
                            removePanel(registerPanel);
                            registerPanel = null;
                        }
                        System.gc();
                        break;
                    case 4:
                        Dimens.drawBackground(canvas, 0);
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            case 44:
                result = summaryState(phase, arg);
                break;
            case 45:
                switch (phase) {
                    case 1:
                        showWaiting("", true);
                        if (GameProtocol.currentMap2 != null) {
                            GameProtocol.currentMap2.rank = 0;
                        }
                        clearScreens(false);
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            // State 99 keeps returning itself.
            case 99:
                result = 99;
                break;
            case 255:
                switch (phase) {
                    case 1:
                        clearScreens(true);
                        break;
                    case 3:
                        clearScreens(true);
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
            // An unknown state goes to 255, whose enter and leave phases clear every screen.
            default:
                result = 255;
                break;
        }
        return result;
    }

    /**
     * Uses an item from the bag. Each refusal shows its reason and returns -1, as does each item
     * that opens its own panel; 0 means the use command was queued and sent. Effect 96 needs an
     * equipped item in slots 0-19 that needs repair. The item must show its extra. A dead hero can
     * use only effect 92, and effect 92 needs a dead hero.
     */
    public final int tryActivate(Item item) {
        int result;
        if (item == null) {
            result = -1;
        } else if (GameProtocol.currentMap2 == null) {
            result = -1;
        } else {
            if (item.effect1Type == 96 || item.effect2Type == 96) {
                int awakened;
                check: {
                    if (GameProtocol.currentMap2 != null) {
                        Inventory bag = GameProtocol.currentMap2.equipment;
                        if (bag != null) {
                            for (int i = 0; i <= 19; i++) {
                                Item equipped = bag.items[i];
                                if (equipped != null && equipped.needsRepair()) {
                                    awakened = 1;
                                    break check;
                                }
                            }
                        }
                    }
                    awakened = 0;
                }
                if (awakened == 0) {
                    appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363341), true, (byte) -1);
                    return -1;
                }
            }
            if (!item.showsExtra()) {
                appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363910), true, (byte) -1);
                result = -1;
            } else if (GameProtocol.currentMap2.getStat2((byte) 0) <= 0 && item.effect1Type != 92 && item.effect2Type != 92) {
                MainActivity.gameView.showDeathDialog();
                result = -1;
            } else if (item.effect1Type != 92 && item.effect2Type != 92 || GameProtocol.currentMap2.getStat2((byte) 0) <= 0) {
                // Attack or defence bonus items need the hero's HP or MP below maximum. Special
                // bonus items need a pet whose HP or MP is below maximum.
                if (item.hasAttackBonus() || item.hasDefenseBonus()) {
                    int hpLow = GameProtocol.currentMap2.getStat2((byte) 0) < GameProtocol.currentMap2.getStat2((byte) 2) ? 1 : 0;
                    int mpLow = GameProtocol.currentMap2.getStat2((byte) 1) < GameProtocol.currentMap2.getStat2((byte) 3) ? 1 : 0;
                    if (hpLow == 0 && mpLow == 0) {
                        appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363339), true, (byte) -1);
                        return -1;
                    }
                }
                if (item.hasSpecialBonus()) {
                    Character pet = (Character) GameProtocol.currentMap2.pet;
                    if (pet == null) {
                        appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363776), true, (byte) -1);
                        return -1;
                    }
                    int hpLow = pet.getStat2((byte) 0) < pet.getStat2((byte) 2) ? 1 : 0;
                    int mpLow = pet.getStat2((byte) 1) < pet.getStat2((byte) 3) ? 1 : 0;
                    if (hpLow == 0 && mpLow == 0) {
                        appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363338), true, (byte) -1);
                        return -1;
                    }
                }
                StringBuffer reason = new StringBuffer();
                // When a requirement fails, its reason text is shown.
                if (!item.appendRequirementsTo(GameProtocol.currentMap2, reason)) {
                    appendNotice(StringTable.getString(2131362803), reason.toString(), true, (byte) -1);
                    result = -1;
                } else if (item.effect1Type == 116) {
                    new ItemListView(appContext, item);
                    result = -1;
                } else if (item.itemId == 59080) {
                    if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.index > 0) {
                        if (contentLayer != null) {
                            String text = StringTable.getString(2131364604).replaceAll("\\[", "<").replaceAll("\\]", ">");
                            HudView screen = contentLayer;
                            List list = new ArrayList<>();
                            View.OnClickListener listener = HudView.createBackListener(contentLayer);
                            list.add(new ItemClickListener(this, item));
                            list.add(listener);
                            screen.showDialog(null, text, list, (short) -1, true);
                        }
                        result = -1;
                    } else {
                        showNotice(StringTable.getString(2131362803), StringTable.getString(2131364616), (byte) -1);
                        result = -1;
                    }
                } else if (ParseUtil.isSpecialCode((int) item.effect1Type, (int) item.effect2Type) && GameProtocol.currentMap2.gems < item.effect2Value) {
                    appendNotice(StringTable.getString(2131362803),
                            StringTable.getStyledString(2131363911, 0) + (int) item.effect2Value + StringTable.getStyledString(2131363912, 0), true,
                            (byte) -1);
                    result = -1;
                } else if (item.itemId == 59081) {
                    view.InputPanel panel = new view.InputPanel(appContext, 1);
                    if (MainActivity.gameView.contentLayer != null) {
                        MainActivity.gameView.contentLayer.addCloseButton(panel, -1);
                        MainActivity.gameView.contentLayer.addViewAt(null, panel, true);
                    }
                    result = -1;
                } else if (item.itemId == 59082) {
                    if (GameProtocol.currentMap2.pet == null) {
                        showNotice(StringTable.getString(2131362803), StringTable.getString(2131363776), (byte) -1);
                        result = -1;
                    } else {
                        view.InputPanel panel = new view.InputPanel(appContext, 2);
                        if (MainActivity.gameView.contentLayer != null) {
                            MainActivity.gameView.contentLayer.addCloseButton(panel, -1);
                            MainActivity.gameView.contentLayer.addViewAt(null, panel, true);
                        }
                        result = -1;
                    }
                } else if ((item.itemId == 46577 ? 1
                        : item.effect1Type != 103 && item.effect2Type != 103 ? item.effect1Type != 109 && item.effect2Type != 109 ? 0 : 1 : 1)
                        != 0 && !GameProtocol.currentMap2.hasNext()) {
                    // Reached for item 46577, or for effect 103 or 109, when the hero has no pet.
                    appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363776), true, (byte) -1);
                    result = -1;
                } else {
                    String description;
                    if (item.effect1Type >= 85 && item.effect1Type <= 90) {
                        description = "";
                    } else if (item.effect1Type == 100) {
                        description = "";
                    } else if (item.itemId == 46577) {
                        description = "";
                    } else if (item.itemId == 46570) {
                        description = "";
                    } else {
                        StringBuffer text = new StringBuffer();
                        if (item.effect1Type > 0) {
                            String effect = ParseUtil.formatTextAttr(item.effect1Type, item.effect1Value);
                            if (effect.length() != 0) {
                                text.append(effect);
                                text.append("<BR>");
                            }
                        }
                        if (item.effect2Type > 0) {
                            String effect = ParseUtil.formatTextAttr(item.effect2Type, item.effect2Value);
                            if (effect.length() != 0) {
                                text.append(effect);
                                text.append("<BR>");
                            }
                        }
                        // For these item ids the notice adds how many others with the same id
                        // remain: three in the bag show 2.
                        if (item.itemId == 50000 || item.itemId == 50217 || item.itemId == 50037
                                || item.itemId == 50275) {
                            int templateId = item.itemId;
                            int count;
                            if (GameProtocol.currentMap2 == null) {
                                count = 0;
                            } else if (GameProtocol.currentMap2.equipment == null) {
                                count = 0;
                            } else {
                                count = GameProtocol.currentMap2.equipment.countItemsById(templateId) - 1;
                                if (count < 0) {
                                    count = 0;
                                }
                            }
                            text.append(StringTable.getString(2131363708) + count);
                        }
                        description = text.toString();
                    }
                    // The description is shown unless the item is one of the listed ids or effect
                    // types.
                    if (description.length() > 0 && (item.itemId == 59079 ? 0
                            : item.itemId == 59077 ? 0
                            : item.itemId == 59080 ? 0
                            : item.itemId == 59083 ? 0
                            : item.effect1Type != 109 && item.effect1Type != 111 && item.effect1Type != 98 && item.effect1Type != 113
                            && item.effect1Type != 114 && item.effect1Type != 115 && item.effect1Type != 117 ? 1 : 0) != 0) {
                        appendNotice(StringTable.getString(2131362803), description, true, (byte) -1);
                    }
                    Command command = Command.createBag((byte) 5, (byte) 0, (byte) item.category, GameProtocol.currentMap2.id,
                            item.itemId);
                    // Queueing and sending happen under the lock that updateGame holds while it
                    // reads scripts and commands. Effect 83 passes true to sendUpdate and also
                    // clears every screen.
                    synchronized (Command.EMPTY_BYTES) {
                        Command.extraQueue.addElement(command);
                        GameProtocol.sendUpdate(item.effect1Type == 83, (byte) 4);
                    }
                    if (item.effect1Type == 83) {
                        clearScreens(true);
                    }
                    result = 0;
                }
            } else {
                appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363344), true, (byte) -1);
                result = -1;
            }
        }
        return result;
    }

    // Turns touch input into hero movement or NPC interaction commands.
    public final synchronized int updateTouch(boolean fromTouch) {
        // Walks the hero one step per call, from the planned path or from a held direction. Any
        // failed precondition below cancels the walk by clearing the path and gameSlot.
        Character hero = GameProtocol.currentMap2;
        if (hero != null) {
            // Walking needs no battle, no running script, nothing waiting, GameProtocol.A() and no
            // open dialog, and a hero who is neither dead nor chained.
            if (currentBattle == null && ScriptNode.current == null) {
                if (!isWaiting && GameProtocol.A() && !dialogOpen) {
                    if (!hero.isDead() && !hero.isChained()) {
                        // A touch while any overlay other than type 4 is shown cancels the walk.
                        if (fromTouch && Overlay.current != null && Overlay.current.type != 4) {
                            GameProtocol.finishedList.clear();
                            GameProtocol.gameSlot = -1;
                        } else {
                            // Without a held direction, a waiting touch plans a new path and is
                            // then cleared.
                            if (GameProtocol.gameSlot <= 0) {
                                PathFinder.findPath(hero, (int) touchX, (int) touchY);
                                if (touchX != -999999.0F || touchY != -999999.0F) {
                                    reset();
                                }
                            }
                            Overlay top = currentPanel();
                            if (top != null && top.type != 1) {
                                GameProtocol.finishedList.clear();
                                GameProtocol.gameSlot = -1;
                            } else if (contentLayer != null
                                    && (contentLayer.primaryView != null || contentLayer.tertiaryView != null || contentLayer.secondaryView != null)) {
                                GameProtocol.finishedList.clear();
                                GameProtocol.gameSlot = -1;
                            } else if (GameProtocol.finishedList != null && GameProtocol.finishedList.size() != 0 || GameProtocol.gameSlot > 0) {
                                byte[] step;
                                if (GameProtocol.gameSlot <= 0) {
                                    step = (byte[]) GameProtocol.finishedList.remove(0);
                                } else {
                                    step = PathFinder.directionStep(GameProtocol.gameSlot);
                                }
                                if (step == null) {
                                    GameProtocol.finishedList.clear();
                                    GameProtocol.gameSlot = -1;
                                } else {
                                    byte startX = GameProtocol.currentMap2.gridX;
                                    byte startY = GameProtocol.currentMap2.gridY;
                                    int[] tile = PathFinder.walkMoves(step, GameProtocol.currentMap2.pixelX, GameProtocol.currentMap2.pixelY);
                                    int tileX;
                                    int tileY;
                                    if (tile != null && tile.length == 2) {
                                        tileX = tile[0];
                                        tileY = tile[1];
                                    } else {
                                        tileX = startX;
                                        tileY = startY;
                                    }
                                    // A held direction only moves onto a passable tile away from
                                    // the map's border: with 40 columns, x runs from 1 to 38.
                                    if (GameProtocol.gameSlot <= 0 || GameProtocol.currentMap.isPassable(tileX, tileY) && tileX > 0
                                            && tileY > 0 && tileX < GameProtocol.currentMap.mapColumns - 1 && tileY < GameProtocol.currentMap.mapRows - 1) {
                                        // A step left turns the hero to direction 1 and a step
                                        // right to 0. Each turn is sent as a head-move command
                                        // only when the facing changes.
                                        if (hero.direction < 0) {
                                            hero.direction = hero.state;
                                        }
                                        frameCycle += 1L;
                                        if (step[0] < 0 && hero.direction != 1) {
                                            Command command = Command.createHeadMove((byte) 1, GameProtocol.currentMap2.id);
                                            // With batching on, odd frameCycle values run the
                                            // command at once and even ones register it:
                                            // frameCycle 3 runs it, 4 registers it.
                                            if (moveBatchMode > 0 && frameCycle % 2L == 1L) {
                                                command.execute();
                                            } else {
                                                Command.registerCommand(command);
                                            }
                                            hero.direction = 1;
                                        }
                                        if (step[0] > 0 && hero.direction != 0) {
                                            Command command = Command.createHeadMove((byte) 0, GameProtocol.currentMap2.id);
                                            if (moveBatchMode > 0 && frameCycle % 2L == 1L) {
                                                command.execute();
                                            } else {
                                                Command.registerCommand(command);
                                            }
                                            hero.direction = 0;
                                        }
                                        if (!GameProtocol.isPathMode()) {
                                            Command command = Command.createMoveStep(GameProtocol.currentMap2.id, step[0], step[1]);
                                            if (moveBatchMode > 0 && frameCycle % 2L == 1L) {
                                                command.execute();
                                                // The nested call takes the following step on an
                                                // even frameCycle, which registers that step and
                                                // does not recurse, so batching advances at most two
                                                // steps per call.
                                                updateTouch(true);
                                                Command.pending.addElement(command);
                                            } else {
                                                Command.registerCommand(command);
                                                Command.pending.addElement(command);
                                            }
                                        } else if (!tryMove((byte) hero.direction)) {
                                            // In path mode, tryMove returns false after opening
                                            // the target's dialog or asking for its data, and the
                                            // walk stops.
                                            GameProtocol.finishedList.clear();
                                            GameProtocol.gameSlot = -1;
                                        } else if (ScriptNode.current != null) {
                                            // A script started by tryMove ends the walk and
                                            // forgets the target.
                                            if (GameProtocol.currentMap2 != null && (GameProtocol.currentMap2.rank == 5 || GameProtocol.currentMap2.rank == 1)) {
                                                GameProtocol.currentMap2.rank = 0;
                                            }
                                            GameProtocol.currentTarget = null;
                                            GameProtocol.blockedX = -1;
                                            GameProtocol.blockedY = -1;
                                            GameProtocol.finishedList.clear();
                                        } else {
                                            // For an NPC on the next tile, a type 0 one is walked
                                            // past on a planned path. Otherwise its dialog, a data
                                            // request or its script starts, and only an NPC
                                            // without a script lets the step go on.
                                            Npc npc = GameProtocol.currentMap.findBuildingAtCell(tileX, tileY);
                                            if (npc == null) {
                                                Command command = Command.createMoveStep(GameProtocol.currentMap2.id, step[0], step[1]);
                                                if (moveBatchMode > 0 && frameCycle % 2L == 1L) {
                                                    command.execute();
                                                    updateTouch(true);
                                                    Command.pending.addElement(command);
                                                } else {
                                                    Command.registerCommand(command);
                                                    Command.pending.addElement(command);
                                                }
                                            } else if (npc.type == 0 && GameProtocol.gameSlot <= 0) {
                                                Command command = Command.createMoveStep(GameProtocol.currentMap2.id, step[0], step[1]);
                                                if (moveBatchMode > 0 && frameCycle % 2L == 1L) {
                                                    command.execute();
                                                    updateTouch(true);
                                                    Command.pending.addElement(command);
                                                } else {
                                                    Command.registerCommand(command);
                                                    Command.pending.addElement(command);
                                                }
                                            } else {
                                                targetNpc = npc;
                                                selectedNpcId = npc.id;
                                                if (targetNpc.linkedMap != null) {
                                                    openNpcDialog(targetNpc);
                                                    GameProtocol.gameSlot = -1;
                                                    GameProtocol.finishedList.clear();
                                                } else if (npc.needsRefresh()) {
                                                    npc.locked = true;
                                                    postRender(16384, 13);
                                                    queueText(GameProtocol.buildNpcRequest(new short[]{(short) npc.id}, 16384));
                                                    GameProtocol.gameSlot = -1;
                                                    GameProtocol.finishedList.clear();
                                                } else if ((ScriptNode.current = GameProtocol.readWithDirection(npc, (byte) hero.direction)) == null) {
                                                    Command command = Command.createMoveStep(GameProtocol.currentMap2.id, step[0], step[1]);
                                                    if (moveBatchMode > 0 && frameCycle % 2L == 1L) {
                                                        command.execute();
                                                        updateTouch(true);
                                                        Command.pending.addElement(command);
                                                    } else {
                                                        Command.registerCommand(command);
                                                        Command.pending.addElement(command);
                                                    }
                                                } else {
                                                    if (GameProtocol.currentMap2 != null && (GameProtocol.currentMap2.rank == 5 || GameProtocol.currentMap2.rank == 1)) {
                                                        GameProtocol.currentMap2.rank = 0;
                                                    }
                                                    GameProtocol.gameSlot = -1;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (GameProtocol.isPathMode() && !GameProtocol.currentTarget.locked
                                    && PathFinder.isAdjacent(hero.gridX, hero.gridY, GameProtocol.blockedX, GameProtocol.blockedY)) {
                                // the walk has ended beside the NPC it headed for, or began there: its talk opens (once
                                // its data has come, if it was asked for)
                                tryMove((byte) hero.direction);
                                // The target is forgotten so the adjacency check runs only once
                                // per selection.
                                GameProtocol.currentTarget = null;
                            }
                        }
                    } else {
                        // Any failed precondition cancels the walk.
                        GameProtocol.finishedList.clear();
                        GameProtocol.gameSlot = -1;
                    }
                } else {
                    GameProtocol.finishedList.clear();
                    GameProtocol.gameSlot = -1;
                }
            } else {
                GameProtocol.finishedList.clear();
                GameProtocol.gameSlot = -1;
            }
        }
        return 0;
    }

    // Dispatches one game server reply by its packet type.
    public final int handlePacket(byte[] data) {
        // Returns the state that follows the reply, 0 to stay, or -100 for an unknown type.
        int result;
        if (data != null && data.length > 0) {
            // The type byte is signed, so types 128 and above read as negative and fall into the
            // unknown branch.
            int type = data[0];
            switch (type) {
                case 2:
                    result = GameProtocol.parseBuffResponse(data);
                    break;
                case 12:
                    result = GameProtocol.applyTemplateUpdate(data);
                    break;
                case 13:
                    result = GameProtocol.applyServerSync(data);
                    break;
                // Type 15 text may begin with "[[title]]\n": "[[Hi]]\nbody" shows "body" under the
                // title "Hi". Without that prefix the default title is used.
                case 15:
                    {
                        Vector vector = new Vector<>();
                        StringBuffer buffer = new StringBuffer();
                        ParseUtil.assertMessage = "";
                        result = GameProtocol.parseGameState(data, vector, buffer);
                        String text = buffer.toString().trim();
                        if (text.length() > 0) {
                            int start = text.indexOf("[[");
                            int end;
                            if (start >= 0) {
                                end = text.indexOf("]]\n", start);
                            } else {
                                end = -1;
                            }
                            String title;
                            if (end > 0) {
                                start += 2;
                                title = text.substring(start, end);
                                end += 3;
                                text = text.substring(end);
                            } else {
                                title = StringTable.getStyledString(2131362802, 0);
                            }
                            appendNotice(title, text, true, (byte) -1);
                        }
                        break;
                    }
                case 18:
                    result = GameProtocol.parseResetResponse(data);
                    break;
                case 19:
                    GameProtocol.choiceVector.clear();
                    GameProtocol.parseEntries(data, GameProtocol.choiceVector);
                    result = 0;
                    break;
                // With activeRow 100 the reply is a record table, and a failed or empty table
                // shows the same notice. Otherwise the records fill objectVector.
                case 20:
                    if (GameProtocol.activeRow == 100) {
                        if (GameProtocol.parseRecordTable(data) < 0) {
                            showNotice(StringTable.getStyledString(2131362635, 0), StringTable.getString(2131362697), (byte) -1);
                            result = 0;
                            break;
                        }
                        if (GameProtocol.labelTable != null && GameProtocol.labelTable.length != 0) {
                            result = 0;
                            break;
                        }
                        showNotice(StringTable.getStyledString(2131362635, 0), StringTable.getString(2131362697), (byte) -1);
                        result = 0;
                        break;
                    }
                    if (GameProtocol.parseRecords(data, GameProtocol.objectVector) < 0) {
                        showNotice(StringTable.getString(2131362635), ParseUtil.assertMessage, (byte) -1);
                    }
                    result = 0;
                    break;
                // A bag reply shows the server's text, or a default notice when there is none.
                case 21:
                    {
                        StringBuffer buffer = new StringBuffer();
                        result = GameProtocol.parseBagResponse(data, buffer);
                        if (buffer.length() > 0) {
                            showNotice(StringTable.getString(2131362803), buffer.toString(), (byte) -1);
                        } else {
                            showNotice(StringTable.getString(2131362803), StringTable.getString(2131363424), (byte) -1);
                        }
                        // the mail form drops the attachment's hold on the bag when it closes after a letter that went
                        if (contentLayer != null && contentLayer.primaryView instanceof view.ShopCartView) {
                            ((view.ShopCartView) contentLayer.primaryView).editing = buffer.length() == 0;
                        }
                        break;
                    }
                case 22:
                    {
                        StringBuffer buffer = new StringBuffer();
                        GameProtocol.parseActionResult(data, buffer);
                        String text = buffer.toString().trim();
                        if (text.length() > 0) {
                            showNotice(StringTable.getString(2131362803), text, (byte) -1);
                        }
                        result = 0;
                        break;
                    }
                case 23:
                    {
                        GameProtocol.parseMessageResponse(data);
                        result = 0;
                        break;
                    }
                case 24:
                    {
                        ArrayList list = new ArrayList<>();
                        app.data.model.PlayerInfo guild = GameProtocol.parseItemInfo(data, list);
                        if (guild == null && ParseUtil.assertMessage != null && ParseUtil.assertMessage.length() > 0) {
                            showNotice(StringTable.getString(2131362635), ParseUtil.assertMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof view.RecordPageView) {
                            view.RecordPageView panel = (view.RecordPageView) contentLayer.primaryView;
                            panel.selectedItem = guild;
                            panel.entryItems.clear();
                            panel.entryItems.addAll(list);
                        }
                        result = 0;
                        break;
                    }
                case 25:
                    {
                        ArrayList list = new ArrayList<>();
                        if (GameProtocol.parseCardList(data, list) < 0 && ParseUtil.assertMessage != null
                                && ParseUtil.assertMessage.length() > 0) {
                            showNotice(StringTable.getString(2131362635), ParseUtil.assertMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof view.RecordPageView) {
                            view.RecordPageView panel = (view.RecordPageView) contentLayer.primaryView;
                            panel.matchItems.clear();
                            panel.matchItems.addAll(list);
                        }
                        result = 0;
                        break;
                    }
                case 26:
                    {
                        ArrayList list = new ArrayList<>();
                        if (GameProtocol.parseUnitList(data, list) < 0 && ParseUtil.assertMessage != null
                                && ParseUtil.assertMessage.length() > 0) {
                            showNotice(StringTable.getString(2131362635), ParseUtil.assertMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof view.RecordPageView) {
                            view.RecordPageView panel = (view.RecordPageView) contentLayer.primaryView;
                            panel.searchItems.clear();
                            panel.searchItems.addAll(list);
                        }
                        result = 0;
                        break;
                    }
                // Status replies count only during a battle. updateGame later shows their text as
                // a report.
                case 30:
                case 36:
                    {
                        if (currentBattle == null) {
                            result = 0;
                            break;
                        }
                        StringBuffer buffer = new StringBuffer();
                        result = GameProtocol.parseStatus(data, buffer);
                        battleReport = buffer.toString();
                        break;
                    }
                case 32:
                case 34:
                case 35:
                    {
                        // A battle arriving during replay state 24 first settles the running one
                        // the same way state 24 would. The first engine in the reply becomes
                        // current. Status code 5 resumes it through state 28 via nextState; other
                        // codes go to 25 to end it.
                        if (currentMode == 24 && currentBattle != null) {
                            if (GameProtocol.currentMap2 != null) {
                                GameProtocol.currentMap2.resetDerivedStats();
                                if (GameProtocol.currentMap2.hasNext()) {
                                    Character pet = (Character) GameProtocol.currentMap2.pet;
                                    if (pet != null) {
                                        pet.resetDerivedStats();
                                    }
                                }
                            }
                            queueText(GameProtocol.buildMapRequest(currentBattle, GameProtocol.lastSelectedId));
                            if (currentBattle.mode == 0) {
                                GameProtocol.battleSeed = ParseUtil.nextWrapped(GameProtocol.battleSeed);
                            }
                            GameProtocol.lastSelectedId = -1;
                        }
                        clearBattle();
                        Vector vector = new Vector<>();
                        if (GameProtocol.parseBattleInfo(data, vector) < 0) {
                            result = 0;
                            break;
                        }
                        if (vector.size() <= 0) {
                            result = 0;
                            break;
                        }
                        BattleEngine battle = (BattleEngine) vector.elementAt(0);
                        if (battle == null) {
                            result = 0;
                            break;
                        }
                        currentBattle = battle;
                        if (GameProtocol.statusCode != 5) {
                            result = 25;
                            break;
                        }
                        nextState = 28;
                        result = 0;
                        break;
                    }
                // The hero's exp is compared before and after parsing, and a rise refreshes the
                // layout. A parse failure requests the map again with flags 2430 and returns to
                // state 10.
                case 33:
                    {
                        StringBuffer buffer = new StringBuffer();
                        byte level = GameProtocol.currentMap2 == null ? 0 : GameProtocol.currentMap2.exp;
                        result = GameProtocol.parseMapResponse(data, buffer);
                        battleReport = buffer.toString();
                        if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.exp > level) {
                            Dimens.refreshLayout();
                        }
                        if (result < 0) {
                            queueText(GameProtocol.buildMapUrl(2430, null, false));
                            result = 10;
                        }
                        break;
                    }
                // Objects go to the open list view or record page, and also to a record list on
                // top of the HUD stack.
                case 40:
                    {
                        Vector vector = new Vector<>();
                        if (GameProtocol.parseObjectsInto(data, vector) < 0) {
                            showNotice(StringTable.getString(2131362635), ParseUtil.assertMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        if (vector.size() <= 0) {
                            result = 0;
                            break;
                        }
                        if (contentLayer != null && contentLayer.secondaryView != null && contentLayer.secondaryView instanceof ItemListView) {
                            ItemListView panel = (ItemListView) contentLayer.secondaryView;
                            panel.items.clear();
                            panel.items.addAll(vector);
                        } else if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof view.RecordPageView) {
                            view.RecordPageView panel = (view.RecordPageView) contentLayer.primaryView;
                            panel.pendingItems.addAll(vector);
                        }
                        Overlay top = HudView.peekStack();
                        if (top != null && top instanceof view.RecordListView) {
                            view.RecordListView panel = (view.RecordListView) top;
                            panel.records.clear();
                            panel.records.addAll(vector);
                        }
                        result = 0;
                        break;
                    }
                case 41:
                    if (GameProtocol.parseMapData(data) < 0) {
                        appendNotice(StringTable.getStyledString(2131362635, 0), ParseUtil.assertMessage, false, (byte) -1);
                        result = 0;
                        break;
                    }
                    if (Overlay.current instanceof view.CharacterView) {
                        ((view.CharacterView) Overlay.current).player = GameProtocol.currentScene;
                    }
                    result = 0;
                    break;
                // Terrain items restore the hero's bag, and an open item grid gets the upgrade
                // cost record as its listener.
                case 42:
                    {
                        Vector vector = new Vector<>();
                        app.data.model.UpgradeCost tree = new app.data.model.UpgradeCost();
                        if (GameProtocol.parseTerrain(data, vector, tree) < 0) {
                            result = 0;
                            break;
                        }
                        if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null) {
                            GameProtocol.currentMap2.equipment.restoreItems(vector);
                            if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof view.ItemGridView) {
                                ((view.ItemGridView) contentLayer.primaryView).listener = tree;
                            }
                            result = 0;
                            break;
                        }
                        result = 0;
                        break;
                    }
                // A shop failure shows the parser's text. On success, an open panel builder gets
                // the backup session, and message 7 is posted.
                case 43:
                    {
                        StringBuffer buffer = new StringBuffer();
                        if (GameProtocol.parseShopResponse(data, buffer) < 0) {
                            appendNotice(StringTable.getStyledString(2131362803, 0), buffer.toString(), true, (byte) -1);
                            result = 0;
                            break;
                        }
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null
                                && MainActivity.gameView.contentLayer.primaryView instanceof view.PanelBuilder) {
                            view.PanelBuilder panel = (view.PanelBuilder) MainActivity.gameView.contentLayer.primaryView;
                            panel.book = GameProtocol.backupSession;
                            Message message = toastHandler.obtainMessage(7, panel);
                            toastHandler.sendMessage(message);
                        }
                        result = 0;
                        break;
                    }
                // A page of events is appended; an empty page after earlier ones shows the no-more
                // notice instead.
                case 44:
                    {
                        Vector vector = new Vector<>();
                        if (GameProtocol.parseEvents(data, vector) < 0) {
                            showNotice(StringTable.getString(2131362803), ParseUtil.assertMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.secondaryView != null
                                && MainActivity.gameView.contentLayer.secondaryView instanceof view.PlayerPanel) {
                            view.PlayerPanel panel = (view.PlayerPanel) MainActivity.gameView.contentLayer.secondaryView;
                            if (panel.orders.size() > 0 && vector.size() == 0) {
                                showNotice(StringTable.getString(2131362803), StringTable.getString(2131363450), (byte) -1);
                                result = 0;
                                break;
                            }
                            panel.orders.addAll(vector);
                        }
                        result = 0;
                        break;
                    }
                case 45:
                    {
                        List list = new ArrayList<>();
                        int kind = GameProtocol.parseRecordList(data, list);
                        if (kind < 0) {
                            result = 0;
                            break;
                        }
                        if (MainActivity.gameView.contentLayer != null
                                && MainActivity.gameView.contentLayer.tertiaryView instanceof view.CardGridPanel) {
                            ((view.CardGridPanel) MainActivity.gameView.contentLayer.tertiaryView).setItems(kind, list);
                            list.clear();
                        }
                        result = 0;
                        break;
                    }
                // After a character list reply, loading state 15 follows even when parsing failed.
                case 54:
                    if (GameProtocol.parseFriendResponse(data) < 0) {
                        showAlert(StringTable.getStyledString(2131362635, 0), ParseUtil.assertMessage, false, (byte) -1);
                    }
                    result = 15;
                    break;
                case 55:
                    {
                        ArrayList list = GameProtocol.parseRecordList(data);
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.tertiaryView != null
                                && MainActivity.gameView.contentLayer.tertiaryView instanceof view.MenuPanel) {
                            ((view.MenuPanel) MainActivity.gameView.contentLayer.tertiaryView).records = list;
                        }
                        result = 0;
                        break;
                    }
                // Patch reply. A null patch reports the parser's text, or a default text. Type 0
                // is a full patch, and other types are incremental.
                case 58:
                    {
                        ResourceUpdater patch = GameProtocol.parseResourceResponse(data);
                        if (patch == null) {
                            postProgress(5, 0, ParseUtil.assertMessage != null && ParseUtil.assertMessage.length() > 0
                                    ? ParseUtil.assertMessage : StringTable.getString(2131364048));
                            result = 0;
                            break;
                        }
                        if (patch.type == 0) {
                            result = applyFullPatch(patch);
                            break;
                        }
                        result = applyIncrementalPatch(patch);
                        break;
                    }
                // Sync reply. A result of 0 or more goes to server selection (8). -11 returns
                // without a message, -45 shows the server notice, and other failures show
                // statusText. Every failure goes to the login screen (6).
                case 59:
                    {
                        int login = GameProtocol.parseSyncResponse(data);
                        if (login >= 0) {
                            result = 8;
                            break;
                        }
                        if (login != -11) {
                            String message = statusText;
                            if (login == -45) {
                                appendMessage(StringTable.getStyledString(2131362803, 0), GameProtocol.serverNotice, (byte) -1);
                            } else {
                                appendMessage(StringTable.getStyledString(2131362803, 0), message, (byte) -1);
                            }
                        }
                        result = 6;
                        break;
                    }
                // Login reply. The saved region must still be in the server list for loading (15)
                // to follow; otherwise an alert is shown and the state stays.
                case 60:
                    {
                        if (GameProtocol.parseLoginResponse(data) < 0) {
                            appendMessage(StringTable.getString(2131362803), ParseUtil.assertMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        byte index = ParseUtil.indexOfString(ParseUtil.attrNames, Settings.regionName);
                        if (index >= 0 && index < ParseUtil.attrLabels.length) {
                            result = 15;
                            break;
                        }
                        showAlert(StringTable.getString(2131362635), StringTable.getString(2131362821), true, (byte) -1);
                        result = 0;
                        break;
                    }
                // Fills messageQueue with the character list. A failure shows an alert and keeps
                // the state.
                case 63:
                    result = GameProtocol.parseObjectInto(data, messageQueue);
                    if (result < 0) {
                        showAlert(StringTable.getString(2131362825), ParseUtil.assertMessage, false, (byte) -1);
                        result = 0;
                    }
                    break;
                case 64:
                    // the list without the deleted character is shown anew, as after 54
                    result = GameProtocol.parseFriendResponse(data) < 0 ? -1 : 15;
                    if (result < 0) {
                        showAlert(StringTable.getStyledString(2131362635, 0), ParseUtil.assertMessage, false, (byte) -1);
                        result = 0;
                    }
                    break;
                case 65:
                    result = GameProtocol.parseStatusCode(data);
                    break;
                case 77:
                    {
                        StringBuffer buffer = new StringBuffer();
                        result = GameProtocol.parseUnitList(data, buffer);
                        if (buffer.toString().trim().length() > 0) {
                            showNotice(StringTable.getString(2131362803), buffer.toString(), (byte) -1);
                            break;
                        }
                        result = 0;
                        break;
                    }
                case 80:
                    {
                        StringBuffer buffer = new StringBuffer();
                        byte shop = GameProtocol.levelToTier(GameProtocol.dialogId);
                        if (shop >= 7 && shop <= 9) {
                            // the skill shops (7, 8 for the pet) and the formation shop (9) list skills
                            result = (shop == 9 ? GameProtocol.loadSecondaryRegionList(data, buffer) : GameProtocol.loadRegionList(data, buffer)) == 0 ? GameProtocol.dialogId : 10;
                        } else if (shop == 4 || shop == 5) {
                            // the compose shops list what each entry needs (GameProtocol.itemList, OrderDetailView)
                            result = GameProtocol.parseMapList(data, buffer) == 0 ? GameProtocol.dialogId : 10;
                        } else {
                            result = GameProtocol.parseItemsWithError(data, buffer);
                        }
                        String text = buffer.toString().trim();
                        if (text.length() > 0) {
                            appendNotice(StringTable.getStyledString(2131362802, 0), text, true, (byte) -1);
                            break;
                        }
                        if (GameProtocol.levelToTier(result) == 1) {
                            if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.tertiaryView != null
                                    && MainActivity.gameView.contentLayer.tertiaryView instanceof view.ItemListView2) {
                                ((view.ItemListView2) MainActivity.gameView.contentLayer.tertiaryView).putItems(result,
                                        GameProtocol.cachedObjects);
                                GameProtocol.cachedObjects.clear();
                            }
                        } else {
                            MainActivity.gameView.postRender(8192, -1);
                        }
                        result = 0;
                        break;
                    }
                case 81:
                    {
                        Vector vector = new Vector<>();
                        GameProtocol.parseObjects(data, vector);
                        if (vector.size() == 0) {
                            result = 0;
                            break;
                        }
                        Overlay top = HudView.peekStack();
                        if (top != null && top instanceof view.ItemDetailPanel2) {
                            ((view.ItemDetailPanel2) top).info = (Item) vector.get(0);
                        }
                        result = 0;
                        break;
                    }
                case 83:
                    {
                        app.data.model.BuildingInfo farm = new app.data.model.BuildingInfo();
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.secondaryView != null
                                && MainActivity.gameView.contentLayer.secondaryView instanceof view.PlayerPanel) {
                            farm = ((view.PlayerPanel) MainActivity.gameView.contentLayer.secondaryView).player;
                        }
                        if (farm == null) {
                            farm = new app.data.model.BuildingInfo();
                        }
                        if (GameProtocol.parseNotice(data, farm, new StringBuffer()) < 0) {
                            result = 0;
                            break;
                        }
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null
                                && MainActivity.gameView.contentLayer.primaryView instanceof view.RecordListScreen
                                && farm.id == GameProtocol.currentMap2.tier) {
                            view.RecordListScreen panel = (view.RecordListScreen) MainActivity.gameView.contentLayer.primaryView;
                            panel.currentRoom = farm;
                        }
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.secondaryView != null
                                && MainActivity.gameView.contentLayer.secondaryView instanceof view.PlayerPanel) {
                            view.PlayerPanel panel = (view.PlayerPanel) MainActivity.gameView.contentLayer.secondaryView;
                            panel.player = farm;
                            postRender(2048, -1);
                        }
                        result = 0;
                        break;
                    }
                // paging starts as {1, 0}, and the reader fills it before an open list takes it.
                case 84:
                    {
                        Vector vector = new Vector<>();
                        int[] paging = {1, 0};
                        StringBuffer buffer = new StringBuffer();
                        GameProtocol.readItemList(data, vector, paging, buffer);
                        if (buffer.toString().length() > 0) {
                            showNotice(StringTable.getString(2131362803), buffer.toString(), (byte) -1);
                            result = 0;
                            break;
                        }
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null
                                && MainActivity.gameView.contentLayer.primaryView instanceof view.RecordListScreen) {
                            view.RecordListScreen panel = (view.RecordListScreen) MainActivity.gameView.contentLayer.primaryView;
                            if (panel.entries.size() > 0 && vector.size() == 0) {
                                showNotice(StringTable.getString(2131362803), StringTable.getString(2131363450), (byte) -1);
                                result = 0;
                                break;
                            }
                            panel.entries.addAll(vector);
                            panel.state = paging;
                        }
                        result = 0;
                        break;
                    }
                // Members already in the list are not added again.
                case 85:
                    {
                        Vector vector = new Vector<>();
                        StringBuffer buffer = new StringBuffer();
                        GameProtocol.readScoreList(data, vector, buffer);
                        if (buffer.toString().length() > 0) {
                            showNotice(StringTable.getString(2131362803), buffer.toString(), (byte) -1);
                            result = 0;
                            break;
                        }
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.secondaryView != null
                                && MainActivity.gameView.contentLayer.secondaryView instanceof view.PlayerPanel) {
                            view.PlayerPanel panel = (view.PlayerPanel) MainActivity.gameView.contentLayer.secondaryView;
                            if (panel.members.size() > 0 && vector.size() == 0) {
                                showNotice(StringTable.getString(2131362803), StringTable.getString(2131363450), (byte) -1);
                                result = 0;
                                break;
                            }
                            for (int i = 0; i < vector.size(); i++) {
                                app.data.model.MemberRecord record = (app.data.model.MemberRecord) vector.get(i);
                                if (record != null && !view.PlayerPanel.containsEntry(panel.members, record)) {
                                    panel.members.add(record);
                                }
                            }
                        }
                        result = 0;
                        break;
                    }
                case 90:
                    result = 0;
                    break;
                case 92:
                    {
                        StringBuffer buffer = new StringBuffer();
                        GameProtocol.parseSkillResponse(data, buffer);
                        if (buffer.length() > 0) {
                            showNotice(StringTable.getString(2131362803), buffer.toString(), (byte) -1);
                        }
                        result = 0;
                        break;
                    }
                // Kind 1 replaces the trade summary. Kinds 2 and 3 append to cachedObjects, where
                // an empty page after earlier ones shows the no-more notice. Without an open trade
                // view, the HUD is asked to redraw with 8192.
                case 93:
                    {
                        Vector vector = new Vector<>();
                        int kind = GameProtocol.parseItemList(vector, data);
                        if (kind < 0) {
                            showNotice(StringTable.getString(2131362635), ParseUtil.assertMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        GameProtocol.dialogId = 23;
                        if (kind == 1) {
                            if (contentLayer != null && contentLayer.tertiaryView != null && contentLayer.tertiaryView instanceof view.ItemTradeView) {
                                view.ItemTradeView panel = (view.ItemTradeView) contentLayer.tertiaryView;
                                panel.summaryItems.clear();
                                panel.summaryItems.addAll(vector);
                            }
                        } else if (kind == 3 || kind == 2) {
                            if (GameProtocol.cachedObjects.size() > 0 && vector.size() == 0) {
                                showNotice(StringTable.getString(2131362803), StringTable.getString(2131363450), (byte) -1);
                                result = 0;
                                break;
                            }
                            GameProtocol.cachedObjects.addAll(vector);
                            if (contentLayer == null || contentLayer.tertiaryView == null || !(contentLayer.tertiaryView instanceof view.ItemTradeView)) {
                                MainActivity.gameView.postRender(8192, -1);
                            }
                        }
                        result = 0;
                        break;
                    }
                // Exchange results 1 to 4 each show a fixed notice; 2 and 4 show the same one.
                case 94:
                    {
                        int exchange = GameProtocol.parseTaskList(data);
                        if (exchange < 0) {
                            showNotice(StringTable.getString(2131362635), ParseUtil.assertMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        switch (exchange) {
                            case 1:
                                {
                                    showNotice(StringTable.getString(2131362803), StringTable.getString(2131363252), (byte) -1);
                                    break;
                                }
                            case 2:
                                {
                                    showNotice(StringTable.getString(2131362803), StringTable.getString(2131363254), (byte) -1);
                                    break;
                                }
                            case 3:
                                {
                                    showNotice(StringTable.getString(2131362803), StringTable.getString(2131363253), (byte) -1);
                                    break;
                                }
                            case 4:
                                {
                                    showNotice(StringTable.getString(2131362803), StringTable.getString(2131363254), (byte) -1);
                                    break;
                                }
                            default:
                                break;
                        }
                        result = 0;
                        break;
                    }
                case 95:
                    {
                        // the player's own buy orders replace the list; the orders to fulfil come a page at a time
                        ArrayList orders = new ArrayList<>();
                        int kind = GameProtocol.parseOrderList(orders, data);
                        if (kind < 0) {
                            showNotice(StringTable.getString(2131362635), ParseUtil.assertMessage, (byte) -1);
                        } else if (contentLayer != null && contentLayer.tertiaryView instanceof view.ItemTradeView) {
                            view.ItemTradeView panel = (view.ItemTradeView) contentLayer.tertiaryView;
                            if (kind == 1) {
                                panel.listItems.clear();
                            }
                            (kind == 1 ? panel.listItems : panel.cardItems).addAll(orders);
                        }
                        result = 0;
                        break;
                    }
                case 96:
                    {
                        ArrayList list = GameProtocol.parseAchievements(data);
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.tertiaryView != null
                                && MainActivity.gameView.contentLayer.tertiaryView instanceof view.RecordPanel2) {
                            ((view.RecordPanel2) MainActivity.gameView.contentLayer.tertiaryView).items = list;
                        }
                        result = 0;
                        break;
                    }
                case 97:
                    {
                        app.data.model.Couple info = GameProtocol.parseProfile(data);
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null
                                && MainActivity.gameView.contentLayer.primaryView instanceof view.RecordPageView) {
                            ((view.RecordPageView) MainActivity.gameView.contentLayer.primaryView).selectedDetail = info;
                        }
                        result = 0;
                        break;
                    }
                case 98:
                    view.RecordPanel.records = GameProtocol.readTaskList(data);
                    result = 0;
                    break;
                case 99:
                    result = 0;
                    break;
                // The type of the first entry decides which open panel takes it: farm slots go to
                // a trade panel, and a building or a unit type goes to an open shop.
                case 105:
                    {
                        Vector vector = new Vector<>();
                        int farmReply = GameProtocol.parseInventoryResponse(data, vector);
                        if (farmReply >= 0 && vector.size() != 0) {
                            Object entry = vector.get(0);
                            if (entry != null && entry instanceof app.data.model.FarmSlots && MainActivity.gameView.contentLayer != null
                                    && MainActivity.gameView.contentLayer.primaryView != null
                                    && MainActivity.gameView.contentLayer.primaryView instanceof view.TradePanel) {
                                view.TradePanel panel = (view.TradePanel) MainActivity.gameView.contentLayer.primaryView;
                                panel.entry = (app.data.model.FarmSlots) entry;
                            }
                            if (entry != null && entry instanceof app.data.model.FarmBuilding && MainActivity.gameView.contentLayer != null
                                    && MainActivity.gameView.contentLayer.primaryView != null
                                    && MainActivity.gameView.contentLayer.primaryView instanceof ShopPanel) {
                                ShopPanel panel = (ShopPanel) MainActivity.gameView.contentLayer.primaryView;
                                // what grows (type 3) joins the building's own record (type 2)
                                if (farmReply == 3 && panel.unit != null) {
                                    ((app.data.model.FarmBuilding) entry).keepLevelOf(panel.unit);
                                }
                                panel.unit = (app.data.model.FarmBuilding) entry;
                            }
                            if (entry != null && entry instanceof app.data.model.UnitType && MainActivity.gameView.contentLayer != null
                                    && MainActivity.gameView.contentLayer.primaryView != null
                                    && MainActivity.gameView.contentLayer.primaryView instanceof ShopPanel) {
                                ShopPanel panel = (ShopPanel) MainActivity.gameView.contentLayer.primaryView;
                                panel.items = vector;
                            }
                            result = 0;
                            break;
                        }
                        result = 0;
                        break;
                    }
                case 109:
                    view.SplashPage.items = GameProtocol.readSlotList(data);
                    result = 0;
                    break;
                case 110:
                    {
                        ArrayList list = GameProtocol.parseEntryList(data);
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.tertiaryView != null
                                && MainActivity.gameView.contentLayer.tertiaryView instanceof view.RankingPanel) {
                            ((view.RankingPanel) MainActivity.gameView.contentLayer.tertiaryView).entries = list;
                        }
                        result = 0;
                        break;
                    }
                case 111:
                    {
                        app.data.model.UpgradeRule info = GameProtocol.parseInfoRecord(data);
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null
                                && MainActivity.gameView.contentLayer.primaryView instanceof view.CharacterView) {
                            ((view.CharacterView) MainActivity.gameView.contentLayer.primaryView).equipment = info;
                        }
                        result = 0;
                        break;
                    }
                // Reply 126 leaves an error line for the login screen, requests authentication
                // again and returns to login (6).
                case 126:
                    {
                        StringBuffer buffer = new StringBuffer();
                        int code = GameProtocol.readStringResult(data, buffer);
                        LoginPanel.registry.add(StringTable.getStyledString(2131362817, 0) + code + " " + buffer.toString());
                        GameProtocol.requestDeviceAuth();
                        result = 6;
                        break;
                    }
                // Unknown types set an error text with the little-endian code of the first two
                // bytes and return -100.
                default:
                    {
                        int code = data != null && data.length >= 2 ? data[0] & 0xff | (data[1] & 0xff) << 8 : type;
                        ParseUtil.assertMessage = StringTable.getStyledString(2131362827, 0) + code;
                        result = -100;
                        break;
                    }
            }
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Posts a progress update (what, arg) as message 50 while the progress panel exists. A null
     * payload is replaced by a new Object.
     */
    public final void postProgress(int what, int arg, Object payload) {
        if (progressPanel != null) {
            Message message = toastHandler.obtainMessage(50, what, arg, payload == null ? new Object() : payload);
            toastHandler.sendMessage(message);
        }
    }

    /**
     * Handles dialogs closing, for those this view is callback for. In the death dialog (209), an
     * accepted choice is matched by its label: revive with an item that is found, return through
     * code 1035, which processInput splits into state 11 with argument 4, or open job shop 5991,
     * 5992 or 5993. The dialog is removed in every case, and the paged alert (301) is simply
     * removed.
     */
    @Override
    public final void onViewStateChanged(Overlay panel, int action) {
        if (panel != null) {
            switch (panel.type) {
                case 209:
                    {
                        OptionDialog dialog = (OptionDialog) panel;
                        if (action == 1) {
                            String option = dialog.getSelectedOption();
                            if (option != null) {
                                if (option.equals(StringTable.getString(2131363020))) {
                                    if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null) {
                                        Item revive = GameProtocol.currentMap2.equipment.findTargetItem();
                                        if (revive == null) {
                                            showNotice(StringTable.getString(2131362803), StringTable.getString(2131363061), (byte) -1);
                                        } else {
                                            // The touch is cleared so the revive does not also
                                            // start a walk.
                                            touchX = -999999.0F;
                                            touchY = -999999.0F;
                                            MainActivity.gameView.tryActivate(revive);
                                        }
                                    }
                                } else if (option.equals(StringTable.getString(2131363019))) {
                                    clearScreens(true);
                                    nextState = 1035;
                                } else if (option.equals(StringTable.getString(2131363021))) {
                                    int function = 5991;
                                    if (GameProtocol.currentMap2.job == 2) {
                                        function = 5992;
                                    } else if (GameProtocol.currentMap2.job == 3) {
                                        function = 5993;
                                    }
                                    handleRequestType((short) function);
                                }
                            }
                        }
                        MainActivity.container.removeView(panel);
                        break;
                    }
                case 301:
                    {
                        PagedDialogView alert = (PagedDialogView) panel;
                        if (alert != null) {
                            MainActivity.container.removeView(alert);
                        }
                        break;
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Runs a menu function. The listed codes show a notice, redraw the HUD or post an alert
     * message, and 23 needs hero exp of 20 or more before it clears the market list and starts a
     * search. Any other code is taken as a shop id: it is stored in dialogId for the reply 80
     * handler, and the shop is requested.
     */
    public final void handleRequestType(short function) {
        if (function == 33) {
            appendNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363896, 0), true, (byte) -1);
        } else if (function == 20) {
            postRender(8388608, 0);
        } else if (function == 23) {
            if (GameProtocol.currentMap2 != null) {
                if (GameProtocol.currentMap2.exp < 20) {
                    showNotice(StringTable.getString(2131362803), StringTable.getString(2131362651), (byte) -1);
                } else {
                    postRender(16384, 93);
                    // the market opens on a list of its own, not on the one of an earlier visit
                    GameProtocol.cachedObjects.clear();
                    queueText(GameProtocol.buildSearchUrl(3, -1, null, 0, 5));
                }
            }
        } else if (function == 35) {
            MainActivity.gameView.postRender(536870912, 0);
        } else if (function == 36) {
            MainActivity.gameView.postRender(536870912, 3);
        } else if (function == 22) {
            Message message = alertHandler.obtainMessage(42);
            alertHandler.sendMessage(message);
        } else if (function == 27) {
            Message message = alertHandler.obtainMessage(38);
            alertHandler.sendMessage(message);
        } else if (function == 30) {
            Message message = alertHandler.obtainMessage(40);
            alertHandler.sendMessage(message);
        } else if (function == 31) {
            Message message = alertHandler.obtainMessage(46);
            alertHandler.sendMessage(message);
        } else if (function == 28) {
            Message message = alertHandler.obtainMessage(33);
            alertHandler.sendMessage(message);
        } else if (function == 29) {
            Message message = alertHandler.obtainMessage(36);
            alertHandler.sendMessage(message);
        } else if (function == 32) {
            Message message = alertHandler.obtainMessage(49);
            alertHandler.sendMessage(message);
        } else if (function == 37) {
            Message message = alertHandler.obtainMessage(31, new Integer(2));
            alertHandler.sendMessage(message);
        } else {
            GameProtocol.dialogId = function;
            postRender(16384, 80);
            queueText(GameProtocol.buildShopUrl(function));
        }
    }

    // Keeps the battle target on one of the 24 slots; outside them it falls back to the first living one.
    public final void clampTarget() {
        // A target outside 0..23, such as 30, is replaced by the first living unit in slots 0..24.
        if (target < 0 || target > 23) {
            target = initialTarget(0);
        }
    }

    /**
     * Hit-tests a lifted tap against the battle slot rectangles, from slot 23 down, so the highest
     * overlapping slot wins; edges count as inside. Tapping the current target returns true;
     * another slot becomes the target and false is returned. A tap with both coordinates negative
     * is ignored. With a rect at x 10, y 20 of width 30 and height 40, the point (40, 60) hits it.
     */
    public final boolean handleTouch(float x, float y) {
        if ((!(x < 0.0F) || !(y < 0.0F)) && hasHit) {
            int index = 23;
            Integer hit;
            while (true) {
                if (index < 0) {
                    hit = null;
                    break;
                }
                ScreenRect rect = (ScreenRect) touchRects.get(index);
                if (rect != null) {
                    int inside;
                    if (x >= rect.x && x <= rect.x + rect.width && y >= rect.y) {
                        int top = rect.y;
                        if (y <= rect.height + top) {
                            inside = 1;
                        } else {
                            inside = 0;
                        }
                    } else {
                        inside = 0;
                    }
                    if (inside != 0) {
                        hit = index;
                        break;
                    }
                }
                index--;
            }
            if (hit != null) {
                int tab = hit;
                if (tab >= 0) {
                    if (tab == target) {
                        return true;
                    }
                    target = tab;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Posts what and arg to the HUD as message 1. Without a HUD nothing is sent.
     */
    public final void postRender(int what, int arg) {
        if (contentLayer != null) {
            Message message = toastHandler.obtainMessage(1, what, arg, contentLayer);
            toastHandler.sendMessage(message);
        }
    }

    /**
     * Pops every panel and asks resetHandler to clear the views. With isAll and a HUD, the HUD
     * goes back on the stack as the only panel and dismissHandler gets message 1. Map drawing is
     * turned back on and dialogOpen is cleared in either case.
     */
    public final void clearScreens(boolean isAll) {
        while (!showPanels.isEmpty()) {
            popPanel(false);
        }
        resetHandler.sendEmptyMessage(0);
        if (isAll && contentLayer != null) {
            dismissHandler.sendEmptyMessage(1);
            showPanels.addElement(contentLayer);
        }
        drawHud = true;
        dialogOpen = false;
    }

    /**
     * In path mode, when the target NPC's cell is next to the hero's, starts the interaction. A
     * linked map opens its dialog and the target is forgotten; an NPC that needs data is locked
     * and requested; otherwise its script starts. Returns false only in the first two cases, which
     * tells the caller to stop walking.
     */
    public final boolean tryMove(byte direction) {
        boolean keepMoving;
        if (GameProtocol.currentMap2 == null) {
            keepMoving = true;
        } else if (!GameProtocol.isPathMode()) {
            keepMoving = true;
        } else if (GameProtocol.currentTarget != null && GameProtocol.blockedX >= 0 && GameProtocol.blockedY >= 0) {
            if (!PathFinder.isAdjacent(GameProtocol.currentMap2.gridX, GameProtocol.currentMap2.gridY, GameProtocol.blockedX,
                    GameProtocol.blockedY)) {
                keepMoving = true;
            } else {
                targetNpc = GameProtocol.currentTarget;
                selectedNpcId = targetNpc.id;
                if (GameProtocol.currentTarget.linkedMap != null) {
                    openNpcDialog(GameProtocol.currentTarget);
                    targetNpc = null;
                    GameProtocol.currentTarget = null;
                    GameProtocol.blockedX = -1;
                    GameProtocol.blockedY = -1;
                    keepMoving = false;
                } else if (GameProtocol.currentTarget.needsRefresh()) {
                    GameProtocol.currentTarget.locked = true;
                    postRender(16384, 13);
                    queueText(GameProtocol.buildNpcRequest(new short[]{(short) GameProtocol.currentTarget.id}, 16384));
                    keepMoving = false;
                } else {
                    ScriptNode.current = GameProtocol.readWithDirection(GameProtocol.currentTarget, direction);
                    keepMoving = true;
                }
            }
        } else {
            keepMoving = true;
        }
        return keepMoving;
    }

    /**
     * Paints one frame: the state's own drawing first, then the panel on top (for a type 1 panel,
     * every stacked panel from the bottom up), then the waiting overlay and the touch effects.
     */
    public final void drawFrame() {
        int index = 0;
        if (!paused && canvas != null) {
            runState(currentMode, 4, 0);
            Overlay top = currentPanel();
            if (top != null) {
                if (top.type == 1) {
                    int size = showPanels.size();
                    for (; index < size; index++) {
                        Overlay panel = (Overlay) showPanels.elementAt(index);
                        if (panel != null) {
                            panel.onDrawOverlay(canvas, paint);
                        }
                    }
                } else {
                    top.onDrawOverlay(canvas, paint);
                }
            }
            if (isWaiting) {
                Dimens.drawWaiting(canvas, paint, waitText, waitCancelable);
            }
            if (Dimens.effectCount() > 0) {
                Dimens.drawEffects(textCanvas);
            }
            if (frameMarker != -1) {
                markedFrames++;
            }
        }
    }

    /**
     * Forgets any touch: the position goes back to the no-touch value and every tap flag is
     * cleared.
     */
    public final void reset() {
        touchState = 0;
        touchX = -999999.0F;
        touchY = -999999.0F;
        hasHit = false;
        touchPressed = false;
        touchPhase = 0;
        doubleTapped = false;
        singleTapped = false;
    }

    /**
     * Runs one game tick. It runs the state's update with the tap count, then checks, in this
     * order, for a stale session (reported to the HUD once), a state change the update asked for,
     * or one queued code. A change runs the old state's leave phase and the new state's enter
     * phase, with the argument taken from the code's second byte: 0x040B enters 11 with argument
     * 4.
     */
    public final void processInput() {
        int ticks = tapCount;
        tapCount = 0;
        int next = runState(currentMode, 2, ticks);
        if (!HudView.disconnectShown && GameProtocol.clockTimer.isSessionStale()) {
            HudView.disconnectShown = true;
            MainActivity.gameView.postRender(33554432, 0);
        } else if (next != 0 && next != currentMode) {
            runState(currentMode, 3, 0);
            currentMode = next & 0xff;
            runState(currentMode, 1, next >> 8 & 0xff);
        } else if (stateQueue.size() > 0) {
            int queued;
            synchronized (stateQueue) {
                Integer head = (Integer) stateQueue.firstElement();
                if (head == null) {
                    return;
                }
                queued = head;
                stateQueue.removeElementAt(0);
            }
            if (queued != 0) {
                runState(currentMode, 3, 0);
                currentMode = queued & 0xff;
                runState(currentMode, 1, queued >> 8 & 0xff);
            }
        }
    }

    /**
     * If any chosen command has type 56, one of the item held in itemId is removed from the bag.
     */
    public final void submitTurn() {
        if (activeUnits != null) {
            for (int i = 0; i < activeUnits.size(); i++) {
                if (((Command) activeUnits.elementAt(i)).type == 56) {
                    GameProtocol.currentMap2.equipment.removeFromSlot((short) itemId, 1);
                    return;
                }
            }
            return;
        }
    }

    /**
     * Shows the death options dialog (209) only while the hero is dead; onViewStateChanged handles
     * the choice.
     */
    public final void showDeathDialog() {
        if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.isDead()) {
            OptionDialog dialog = new OptionDialog(appContext, (short) 209, (byte) -1, StringTable.getStyledString(2131362805, 0),
                    StringTable.typeLabels, true);
            dialog.setCallback(this);
            Message message = alertHandler.obtainMessage(200, dialog);
            alertHandler.sendMessage(message);
        }
    }

    /**
     * Records touches for the next update; actions 0, 1 and 2 are MotionEvent's down, up and move.
     * Every event also re-selects the tile under the last touch and is passed to the gesture
     * detector.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                {
                    float x = event.getX();
                    float y = event.getY();
                    if (!paused) {
                        touchPressed = true;
                        touchX = x;
                        touchY = y;
                        touchState = 1;
                        pressTime = System.currentTimeMillis();
                        Dimens.touchEffect(touchX, touchY);
                    }
                    break;
                }
            case 1:
                {
                    // Lifting a finger while a type 1 panel is on top and the hero is dead shows
                    // the death dialog instead of a tap.
                    if (GameProtocol.currentMap2 != null && currentPanel() != null && currentPanel().type == 1
                            && GameProtocol.currentMap2.isDead()) {
                        showDeathDialog();
                        break;
                    }
                    float x = event.getX();
                    float y = event.getY();
                    if (!paused) {
                        touchState = 3;
                        hasHit = true;
                        touchX = x;
                        touchY = y;
                        singleTapped = true;
                        retryCounter = 0;
                        // A second lift within 200 ms that is within 12 px on either axis is a
                        // double tap. From (100, 100), a lift at (150, 105) 150 ms later counts,
                        // because y differs by only 5.
                        if ((touchUpTime = System.currentTimeMillis()) - lastTapTime < 200L
                                && (Math.abs(lastTouchX - x) < 12.0F || Math.abs(lastTouchY - y) < 12.0F)) {
                            doubleTapped = true;
                            singleTapped = false;
                        }
                        lastTouchX = x;
                        lastTouchY = y;
                        lastTapTime = System.currentTimeMillis();
                    }
                    break;
                }
            case 2:
                {
                    float x = event.getX();
                    float y = event.getY();
                    // A move counts only from 200 ms after the press.
                    if (!paused && System.currentTimeMillis() - pressTime >= 200L) {
                        touchState = 2;
                        touchX = x;
                        touchY = y;
                        Dimens.touchEffect(touchX, touchY);
                    }
                    break;
                }
            default:
                break;
        }
        selectCell((int) touchX, (int) touchY);
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Top of the panel stack, or null when the stack is empty.
     */
    public final Overlay currentPanel() {
        return showPanels.isEmpty() ? null : showPanels.lastElement() == null ? null : (Overlay) showPanels.lastElement();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    /**
     * Prepares text drawing for the new surface, clears the image caches, and starts a new render
     * thread.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        paint.setTextSize(15.0F);
        textCanvas = new CanvasDrawer(null, paint);
        if (renderThread != null) {
            renderThread.running = true;
        }
        GameProtocol.imageCache.clear();
        MapLayer.cache.clear();
        renderThread = new RenderThread(this, surfaceHolder);
        renderThread.start();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {}
}
