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
import android.widget.RelativeLayout;

import game.core.Sprite;
import app.session.BoardView;
import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.PathFinder;
import callback.Downloader;
import callback.ProgressCallback;
import app.cache.ChatCommandHandler;
import app.cache.FileStorage;
import game.model.ActivityInfo;
import game.model.Farm;
import game.model.FarmRecord;
import game.model.FragmentRecord;
import game.model.Guild;
import game.model.GuildDetail;
import game.model.GuildInfo;
import game.model.RankEntry;
import game.model.RankInfo;
import game.model.SkillTree;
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

import view.ActivityPanel;
import view.PagedDialogView;
import view.AuctionPanel;
import view.BattlePanel;
import view.ChatPanel;
import view.CreateRolePanel;
import view.FarmInfoPanel;
import view.FarmPanel;
import view.FloatingPanel;
import view.FriendPanel;
import view.GuildInfoPanel;
import view.GuildPanel;
import view.ItemInfoPanel;
import view.ItemListView;
import view.ItemListPanel;
import view.LoadingPanel;
import view.LoginPanel;
import view.MailListPanel;
import view.MailPanel;
import view.HudView;
import view.MarketPanel;
import view.EmptyPanel;
import view.MemberPanel;
import view.OptionsPanel;
import view.NoticePanel;
import view.OptionDialog;
import view.Overlay;
import view.PetPanel;
import view.ProgressPanel;
import view.RankPanel;
import view.RegisterPanel;
import view.RelativeParams;
import view.RewardPanel;
import view.ServerPanel;
import view.ShopPanel;
import view.SkillPanel;
import view.TaskPanel;
import view.TradeListPanel;
import view.UpdatePanel;
import view.UpgradePanel;
import view.ViewCallback;
import view.VipPanel;

/**
 * Main game surface: runs the game state machine, dispatches server replies and handles touch input.
 */
public final class GameView extends SurfaceView implements SurfaceHolder.Callback, ViewCallback {
    public static int updateApkSize;
    public static String statusText;
    private static String LOG_TAG = "MMO_NOVA";
    public static Context appContext = null;
    private static Paint paint = null;
    public static Canvas canvas = null;
    static CanvasDrawer textCanvas = null;
    public static long battleEndTime = -1L;
    public static long lastLoginTime = -1L;
    public static int touchPhase = 0;
    public static long lastSyncTime = -1L;
    public static final String[] serverHosts = System.getProperty("game.serverHosts", "203.0.113.20").split(",");
    /** The HTTP meta server, host:port; the system property game.metaServer overrides the default. */
    public static final String META_SERVER = System.getProperty("game.metaServer", "203.0.113.10:10168");
    private static int tapCount = 0;
    private static int retryCounter = 0;
    private static int spareCounter = 0;
    public static int currentMode = 0;
    private static Vector stateQueue = new Vector<>();
    private static int spareIndex = 0;
    public static int pendingState = 0;
    public static int playerFilter = 0;
    public static int selectedId = 0;
    private static String lastInput = "";
    public static long waitStartTime = 0L;
    private static long nextBattleSync = 0L;
    private static long waitTimeout = 0L;
    public static boolean busy = false;
    private static String waitText = null;
    private static boolean waitCancelable = false;
    public static BattlePanel battlePanel = null;
    public static FloatingPanel floatingPanel = null;
    private static ArrayList imageQueue = new ArrayList<>();
    public static final ArrayList animationQueue = new ArrayList<>();
    private static int selectedNpcId = -1;
    public static String pendingUrl = "";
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
    private static boolean vibrateOn = true;
    private static Npc talkNpc = null;
    private static int spareCount = 0;
    private static boolean drawHud = true;
    private static long pressTime = 0L;
    private static long touchUpTime = 0L;
    private static float lastTouchX = 0.0F;
    private static float lastTouchY = 0.0F;
    private static long lastTapTime = 0L;
    private static boolean doubleTapped = false;
    private static boolean singleTapped = false;
    public static float touchX = -999999.0F;
    public static float touchY = -999999.0F;
    private static boolean hasHit = false;
    private static boolean touchPressed = false;
    private static int frameMarker = -1;
    private static int markedFrames = 0;
    public static boolean paused = true;
    public static String versionText = "";
    public static int moveBatchMode = 0;
    public static boolean dialogOpen = false;
    private static boolean registerDone = false;
    public static String resourceUrl = null;
    public static int firstPatch = -1;
    public static int lastPatch = -1;
    public static int patchSize = 0;
    public static Vector patchVersions = null;
    public static String apkUrl = null;
    public static int apkVersion = -1;
    public static int apkBuild = -1;
    private static ArrayList serverAddresses = null;
    private static int spareTotal = 0;
    public static final Vector battleCommands = new Vector<>();
    public static BattleEngine currentBattle = null;
    public static BoardView battleScene = null;
    private static boolean battleLoaded = false;
    private static byte battleStep = 0;
    private static String battleReport = null;
    private static String battleTitle = null;
    public static byte battleFlag = 0;
    private static String[] battleLines = null;
    public static Vector activeUnits = new Vector<>();
    public static byte turnPhase = 0;
    private static short defaultItemType = 116;
    public static final Vector messageQueue = new Vector<>();
    private static int actorIndex = 0;
    private static Hashtable touchRects = new Hashtable<>();
    public static final Vector chatCommands = new Vector<>();
    public static int timeoutMs = 15000;
    public static boolean active = true;
    public static Handler testListener = new CommandHandler();
    public static Handler alertHandler = new ViewMessageHandler();
    public static Handler sceneHandler = new MessageDispatchHandler();
    public static Handler handler = new TouchEventHandler();
    public static StringBuffer pendingNotices = new StringBuffer();
    public static Handler toastHandler = new UiMessageHandler();
    private static Handler closeHandler = new LoginHandler();
    private SurfaceHolder surfaceHolder = null;
    public LoginPanel mainPanel = null;
    private RegisterPanel registerPanel = null;
    private ServerPanel serverPanel = null;
    private LoadingPanel loadingPanel = null;
    private CreateRolePanel createRolePanel = null;
    public ProgressPanel statusPanel = null;
    public ProgressPanel progressPanel = null;
    public HudView contentLayer = null;
    private UpdatePanel updatePanel = null;
    private Vector patchList = new Vector<>();
    private View.OnClickListener backClick = new SetMode1Listener(this);
    public View.OnClickListener okClick = new SetMode4Listener(this);
    public View.OnClickListener cancelClick = new CancelClickListener(this);
    int resourceVersion = -1;
    private int requiredSpaceKb = -1;
    private boolean debugLog = false;
    private Matrix scaleMatrix = new Matrix();
    private final HashMap fragmentCache = new HashMap<>();
    private long requestStart = -1L;
    private int totalPasses = 0;
    private Npc targetNpc = null;
    private ItemListPanel menuList = null;
    private ItemListPanel infoPanel = null;
    private String battleSummary = null;
    private boolean canScroll = true;
    public Bitmap frameBitmap = null;
    public Bitmap backBitmap = null;
    private Bitmap titleBitmap = null;
    private long loadStartTime = -1L;
    private long poCounter = System.currentTimeMillis();
    private long poCounter1 = System.currentTimeMillis();
    private long hintTimer = -1L;
    private byte touchState = 0;
    private long frameCycle = 0L;
    private long lastClickMs = -1L;
    public int target = 0;
    private int battleEndDelay = -1;
    public int waitTicks = 0;
    private boolean battleSettled = false;
    public byte skillSlot = 0;
    public byte itemId = 0;
    private Vector showPanels = new Vector<>();
    public int nextState = 0;
    private boolean spareState = false;
    private RenderThread renderThread = null;
    private Handler resetHandler = new ViewTrimHandler(this);
    private Handler dismissHandler = new DialogHandler(this);
    private GestureDetector gestureDetector;

    public GameView(Context context, int width) {
        super(context);
        appContext = context;
        (paint = new Paint()).setAntiAlias(true);
        setKeepScreenOn(true);
        setFocusable(true);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        Dimens.refreshDimens();
        gestureDetector = new GestureDetector(context, new FlingListener(this));
        currentMode = 2;
    }

    public static int confirmTrade(byte choice) {
        PartySession trade = GameProtocol.playerState;
        int result;
        if (trade == null) {
            result = -3;
        } else {
            queueText(GameState.tradeReply(trade.getOwnerId(), trade.getItemId(), choice, trade.getCount(), trade.price));
            GameProtocol.playerState = null;
            result = 0;
        }
        return result;
    }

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

    private int applyFullPatch(PatchInfo patch) {
        int result;
        if (patch.files != null && patch.files.length > 0) {
            if (patch.verify(patch.flags != 0) < 0) {
                postProgress(5, 0, StringTable.getString(2131364049));
                result = 0;
            } else {
                System.gc();
                if (patch.targetVersion < 0) {
                    result = 12;
                } else {
                    PatchInfo.current = patch;
                    queueText(GameProtocol.buildStepUrl(patch.baseVersion, patch.size, patch.targetVersion));
                    patchList.clear();
                    for (int index = PatchInfo.firstIndex; index <= PatchInfo.lastIndex; index++) {
                        PatchInfo part = new PatchInfo();
                        part.type = patch.type;
                        part.version = patch.version;
                        part.index = index;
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

    public static int checkEntry(SkillSlot skill, Character player, boolean remove) {
        int result;
        if (skill == null) {
            result = 2131363576;
        } else if (GameProtocol.currentMap2 == null) {
            result = 2131363576;
        } else if (remove && Actor.hasSkill(skill.id)) {
            result = 2131363575;
        } else if (!remove && Actor.knowsSkill(skill)) {
            result = 2131363574;
        } else {
            Command command = Command.skillCommand((byte) 4, remove ? (byte) 1 : (byte) 0, (byte) 0, (short) -1,
                    (short) skill.id, GameProtocol.currentMap2.id);
            command.execute();
            Command.extraQueue.addElement(command);
            GameProtocol.sendUpdate(true, (byte) 3);
            result = 0;
        }
        return result;
    }

    public static List buildMenuList(HudView screen, int index) {
        List list = new ArrayList<>();
        View.OnClickListener listener = HudView.createBackListener(screen);
        list.add(new ShortcutClickListener(index, screen));
        list.add(listener);
        return list;
    }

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

    public static Overlay showAlert(String title, String text, boolean flag, byte type) {
        String heading = title != null && !"".equals(title) ? title : StringTable.getString(2131362803);
        String body;
        if (text == null) {
            body = "";
        } else {
            body = text;
        }
        if (GameState.isGuideMode() && body.indexOf(StringTable.getString(2131362745)) >= 0) {
            GameState.guideFinished = true;
        }
        appendNotice(heading, body.endsWith("<br>") || body.endsWith("<BR>") ? body.substring(0, body.length() - 4) : body,
                (byte) -1);
        return null;
    }

    public static void hideWaiting() {
        busy = false;
        waitCancelable = false;
        waitText = null;
        waitTimeout = 0L;
    }

    public static void showNetworkError(int code) {
        postMenu(2131362834, null);
    }

    public static void selectCell(int x, int y) {
        GameProtocol.currentTarget = null;
        GameProtocol.blockedX = -1;
        GameProtocol.blockedY = -1;
        int mapX = x - MapLayer.offsetX;
        int mapY = y - MapLayer.offsetY;
        if (PathFinder.isInBounds(mapX, mapY) && PathFinder.isInBounds(mapX, mapY)) {
            int tileX = mapX / Dimens.tileSize();
            int tileY = mapY / Dimens.tileSize();
            Npc npc = GameProtocol.currentMap.findBuildingAt(tileX, tileY);
            if (npc != null && npc.npcType == 0) {
                GameProtocol.currentTarget = npc;
                GameProtocol.blockedX = npc.tileX;
                GameProtocol.blockedY = npc.tileY;
                selectedNpcId = npc.id;
            }
        }
    }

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

    public static void postMenu(int messageId, View.OnClickListener listener) {
        Message message = alertHandler.obtainMessage(504, messageId, 0, null);
        alertHandler.sendMessage(message);
    }

    public static final void sleepMin(long millis) {
        long delay = millis < 10L ? 10L : millis;
        try {
            Thread.sleep(delay);
        } catch (Exception e) {}
    }

    public static void handlePacket(ChatMessage chat) {
        if (chat != null) {
            short channel = chat.firstChar();
            if (channel == 98) {
                if (chat.msg == null || chat.msg.length() == 0) {
                    return;
                }
                GameState.announcement = chat.msg.substring(1);
                GameState.announcementTime = System.currentTimeMillis();
                if (GameProtocol.currentMap2 != null && currentBattle != null
                        && (GameProtocol.currentMap2.action == 1 || GameProtocol.currentMap2.action == 2 || GameProtocol.currentMap2.action == 5)) {
                    postMessageInt(7, GameState.announcementType);
                } else {
                    MainActivity.gameView.postRender(16777216, GameState.announcementType);
                }
            } else if (channel == 112) {
                String original = chat.msg;
                String text = chat.msg != null && chat.msg.length() > 1
                        ? chat.msg.substring(1).replace("\n", "<br/>") : original;
                appendNotice(chat.name, text, true, (byte) -1);
                return;
            }
            synchronized (MessageCache.lock) {
                MessageCache.addMessage(chat);
            }
            MessageCache.addTimedMessage(chat);
            ChatCommandHandler.syncPending = true;
        }
    }

    private void openNpcDialog(Npc npc) {
        if (contentLayer != null) {
            Message message = toastHandler.obtainMessage(32, 0, 0, npc);
            toastHandler.sendMessage(message);
        }
    }

    static void showDialogText(Context context, String text, View.OnClickListener listener) {
        List list = new ArrayList<>();
        if (listener != null) {
            list.add(listener);
        }
        list.add(new CloseClickListener());
        OptionsPanel box = new OptionsPanel(context, text, list, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 200);
        params.addRule(14);
        params.addRule(15);
        params.setMargins(10, 10, 0, 0);
        RelativeLayout layout = new RelativeLayout(appContext);
        layout.addView(box, params);
        MainActivity.container.addView(layout, MainActivity.containerParams);
    }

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

    public static void postDelayedView(View view, int value) {
        if (view != null && value > 0) {
            Message message = toastHandler.obtainMessage(601, value, 0, view);
            toastHandler.sendMessage(message);
        }
    }

    public static void tagView(View view, View tag) {
        if (view != null && tag != null) {
            view.setTag(tag);
            Message message = toastHandler.obtainMessage(600, 0, 0, view);
            toastHandler.sendMessage(message);
        }
    }

    // Pre-renders the transformed fragments of one animation frame into the file cache.
    private void cacheFrameBitmaps(Sprite animation, int frame, boolean flag) throws IOException {
        if (animation != null && animation.frames != null) {
            short[] parts = animation.frames[frame];
            if (parts != null) {
                int pos = 0;
                while (pos < parts.length) {
                    int next = pos + 1;
                    short image = parts[pos];
                    int region = parts[next] & 0xffff;
                    int flipPos = next + 1 + 1 + 1;
                    int rotationPos = flipPos + 1;
                    short flip = parts[flipPos];
                    int scalePos = rotationPos + 1;
                    short rotation = parts[rotationPos];
                    short scale = parts[scalePos];
                    pos = scalePos + 1 + 1 + 1 + 1 + 1;
                    if (image >= 0 && image < animation.imageIds.length && image >= 0 && image < animation.regions.length) {
                        short[] regionData = animation.regions[image];
                        if (regionData != null) {
                            int end = region + 4;
                            if (end >= 0 && end < regionData.length) {
                                short regionId = regionData[region + 0];
                                short srcX = regionData[region + 1];
                                short srcY = regionData[region + 2];
                                short width = regionData[region + 3];
                                region += 4;
                                short height = regionData[region];
                                if (width <= 0 || height <= 0) {
                                    return;
                                }
                                int angle;
                                int scaleX;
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
                                if (angle != 0 || scaleX != 20 || rotation != 0) {
                                    int imageId = animation.imageIds[image];
                                    if (Sprite.typeOf(imageId) == 5) {
                                        imageId = Sprite.compose((short) 4, imageId & 0xffff);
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
                                        list.add(new FragmentRecord(key, animation.id, frame, image, regionId));
                                    }
                                    Bitmap cached = GameProtocol.loadFragment(imageId, srcX, srcY, width, height, scaleX, scale,
                                            angle + rotation);
                                    if (cached != null && !cached.isRecycled()) {
                                        cached.recycle();
                                        continue;
                                    }
                                    int group = imageId >> 16 & 0xffff;
                                    String path = new StringBuilder().append("fragment/").append(group).append("/")
                                            .append(imageId).toString();
                                    byte[] data = FileStorage.read(path);
                                    if (data != null && data.length > 0) {
                                        Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
                                        if (source != null && !source.isRecycled()) {
                                            if (srcX + width <= source.getWidth() && srcY + height <= source.getHeight()) {
                                                scaleMatrix.reset();
                                                scaleMatrix.postScale(scaleX * 0.05F, scale * 0.05F);
                                                scaleMatrix.postRotate(angle);
                                                scaleMatrix.postRotate(rotation);
                                                Bitmap transformed = Bitmap.createBitmap(source, srcX, srcY, width, height,
                                                        scaleMatrix, true);
                                                if (transformed != null && !transformed.isRecycled()) {
                                                    String base = path + "t";
                                                    String regionKey = base + "/" + ((long) srcX << 48 & ~0xffffffffffffL
                                                            | (long) srcY << 32 & 0xffff00000000L
                                                            | (long) width << 16 & 0xffff0000L | height & 0xffffL);
                                                    int degrees = (angle + rotation) % 360;
                                                    if (degrees < 0) {
                                                        degrees += 360;
                                                    }
                                                    String target = regionKey + "_" + ((long) scaleX << 48 & ~0xffffffffffffL
                                                            | (long) scale << 32 & 0xffff00000000L | degrees & 0xffffffffL);
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    transformed.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                                    byte[] png = stream.toByteArray();
                                                    if (source != null && !source.isRecycled()) {
                                                        source.recycle();
                                                    }
                                                    if (transformed != null && !transformed.isRecycled()) {
                                                        transformed.recycle();
                                                    }
                                                    if (png != null && png.length > 0) {
                                                        FileStorage.write(target, png, false);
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

    public static void putBounds(Integer key, int x, int y, int width, int height) {
        ScreenRect rect = new ScreenRect(x, y, width, height);
        touchRects.put(key, rect);
    }

    public static void sendText(String sender, String text) {
        handlePacket(new ChatMessage(sender, 10, text, (byte) 0));
    }

    private static void showWaiting(String text, boolean cancelable) {
        busy = true;
        waitText = text;
        waitCancelable = cancelable;
        waitTimeout = System.currentTimeMillis() + 60000L;
    }

    private static void removePanel(Overlay panel) {
        Message message = toastHandler.obtainMessage(502, panel);
        toastHandler.sendMessage(message);
    }

    public static boolean sendItemRequest(Target target) {
        boolean sent;
        if (target != null && GameProtocol.currentMap2 != null) {
            Command command = Command.talkCommand((byte) 2, GameProtocol.currentMap2.id, target.id);
            command.execute();
            Command.extraQueue.addElement(command);
            GameProtocol.sendUpdate(true, (byte) 1);
            sent = true;
        } else {
            sent = false;
        }
        return sent;
    }

    public static boolean sendBuyRequest(Companion companion, Character player) {
        boolean sent;
        if (companion != null && GameProtocol.currentMap2 != null) {
            if (player == null) {
                sent = false;
            } else {
                Command command = Command.skillCommand((byte) 8, (byte) 0, (byte) 0, (short) -1, companion.id,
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
        if (state > 0) {
            synchronized (stateQueue) {
                stateQueue.addElement(new Integer(state));
            }
        }
        return 0;
    }

    private int applyIncrementalPatch(PatchInfo patch) {
        int result;
        if (patch.check() < 0) {
            postProgress(5, 0, StringTable.getString(2131364050));
            result = 0;
        } else {
            System.gc();
            if (patch.baseVersion < 0) {
                if (patch.version > 0) {
                    Settings.resVersion = patch.version;
                }
                System.gc();
                Settings.needInitImage = true;
                Settings.saveSettings();
                result = 7;
            } else {
                PatchInfo.current = patch;
                queueText(GameProtocol.buildStepUrl(patch.baseVersion, patch.size, patch.targetVersion));
                patchList.clear();
                for (int index = PatchInfo.firstIndex; index <= PatchInfo.lastIndex; index++) {
                    PatchInfo part = new PatchInfo();
                    part.type = patch.type;
                    part.version = patch.version;
                    part.index = index;
                    patchList.add(part);
                }
                result = 0;
            }
        }
        return result;
    }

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
                        Util.errorMessage = StringTable.getStyledString(2131362827, 0) + code;
                        result = -100;
                        break;
                    }
            }
        } else {
            result = 0;
        }
        return result;
    }

    private static Overlay appendNotice(String title, String text, byte type) {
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
        if (GameState.isGuideMode() && body.indexOf(StringTable.getString(2131362745)) >= 0) {
            GameState.guideFinished = true;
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

    public static void hideFloatingPanel() {
        if (floatingPanel != null) {
            floatingPanel.release();
            if (battlePanel != null) {
                battlePanel.removeView(floatingPanel);
            }
            HudView screen = MainActivity.gameView.contentLayer;
            if (screen != null) {
                screen.removeFloating(floatingPanel);
            }
            floatingPanel = null;
        }
    }

    public static void queueText(String command) {
        if (command != null && !"".equals(command.trim()) && chatCommands != null) {
            synchronized (chatCommands) {
                chatCommands.add(command);
            }
        }
    }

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

    public static int initialTarget(int side) {
        if (battleScene != null) {
            byte heroSlot;
            if (GameProtocol.currentMap2 != null) {
                heroSlot = GameProtocol.currentMap2.slot;
            } else {
                heroSlot = 0;
            }
            int last;
            int first;
            switch (side) {
                case 1:
                    if (!BoardView.isLeftSide(heroSlot)) {
                        last = 23;
                        first = 16;
                        break;
                    }
                    last = 15;
                    first = 0;
                    break;
                case 2:
                    if (BoardView.isLeftSide(heroSlot)) {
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
                Character fighter = BoardView.playerAt(index);
                if (fighter != null && fighter.attribute((byte) 0) > 0 && !fighter.hasState(1)) {
                    return index;
                }
            }
            return first;
        }
        return 0;
    }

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
        } catch (Exception e) {}
        return result;
    }

    public static void resetDialog() {
        if (floatingPanel != null && floatingPanel.getParent() == null) {
            if (battlePanel != null) {
                RelativeParams params = new RelativeParams(floatingPanel.width, floatingPanel.height, false);
                params.addRule(floatingPanel.layoutGravity);
                params.addRule(floatingPanel.textGravity);
                params.setMargins(floatingPanel.leftOffset, floatingPanel.topOffset, floatingPanel.rightOffset,
                        floatingPanel.bottomOffset, false);
                battlePanel.addView(floatingPanel, params);
            }
            HudView screen = MainActivity.gameView.contentLayer;
            if (screen != null) {
                screen.addViewAt((View) screen, (Overlay) floatingPanel, false);
            }
        }
    }

    public static void postMessageInt(int what, int arg) {
        if (battlePanel != null) {
            Message message = toastHandler.obtainMessage(10, what, arg, battlePanel);
            toastHandler.sendMessage(message);
        }
    }

    private void popPanel(boolean flag) {
        dialogOpen = false;
        if (!showPanels.isEmpty()) {
            Overlay panel = (Overlay) showPanels.lastElement();
            showPanels.removeElement(panel);
        }
    }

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

    private static int installUpdateState(int phase, int arg) {
        switch (phase) {
            case 1:
                {
                    String command = new StringBuilder().append("chmod 777 ").append(FileStorage.ROOT + "client.apk")
                            .toString();
                    try {
                        Runtime.getRuntime().exec(command);
                    } catch (Exception e) {
                        break;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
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
            if (version > Util.clientVersion) {
                apkVersion = version;
                apkBuild = build;
                String name = "mx_" + (version >> 16 & 0xffff) + "_" + (version & 0xffff);
                String file = name + "_" + AppInfo.channel + ".apk";
                updateApkSize = Downloader.contentLength(apkUrl + "/" + file);
            }
            if (versions != null) {
                String[] parts = Util.split(versions, ",");
                if (parts != null) {
                    for (int i = 0; i < parts.length; i++) {
                        if (parts[i] != null) {
                            int patch = Util.parseInt(parts[i], -1);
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

    public static View.OnClickListener newCloseListener() {
        return new CloseClickListener();
    }

    public static int currentSelectionId() {
        return MainActivity.gameView.targetNpc != null ? MainActivity.gameView.targetNpc.id
                : GameProtocol.currentTarget != null ? GameProtocol.currentTarget.id : -1;
    }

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

    private int resourceLoadState(int phase, int arg) {
        switch (phase) {
            case 1:
                {
                    if (progressPanel == null) {
                        progressPanel = new ProgressPanel(appContext, true);
                        pushDialog(progressPanel);
                    }
                    postProgress(6, 0, null);
                    fragmentCache.clear();
                    Hashtable index = FileStorage.readTable("fragment/", "frData");
                    GameState.fragmentIndex.putAll(index);
                    String[] lines;
                    int line;
                    try {
                        lines = FileStorage.readAssetLines("image.txt");
                        if (lines == null) {
                            break;
                        }
                        line = 0;
                    } catch (IOException e) {
                        break;
                    }
                    for (; line < lines.length; line++) {
                        int imageId = Util.parseInt(lines[line], 0);
                        if (imageId > 0) {
                            imageQueue.add(Integer.valueOf(imageId));
                        }
                    }
                    break;
                }
            case 2:
                if (!AppInfo.networkReady) {
                    return 5;
                }
                if (!Settings.needInitImage) {
                    return 5;
                }
                if (!AppInfo.storageReady) {
                    return 5;
                }
                if (!Util.isNetworkAvailable()) {
                    if (!ProgressPanel.messageShown) {
                        ProgressPanel.messageShown = true;
                        postProgress(5, 2131362832, null);
                    }
                    return 0;
                }
                while (imageQueue.size() > 0) {
                    Integer queued = (Integer) imageQueue.remove(0);
                    if (queued != null) {
                        try {
                            int imageId = queued;
                            if (imageId >= 0) {
                                String path = "map/" + imageId;
                                if (!new File(path + "t/2").exists()) {
                                    byte[] data = FileStorage.read(path);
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
                                                    FileStorage.write(path + "t/2", png, false);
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
                while (animationQueue.size() > 0) {
                    Integer queued = (Integer) animationQueue.remove(0);
                    if (queued != null) {
                        try {
                            cacheAnimation(queued.intValue());
                            postProgress(6, 0, null);
                        } catch (Exception e) {}
                    }
                }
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
                    names[i] = new String(Util.decode(stream.readUTF()), "GBK");
                    tags[i] = new String(Util.decode(stream.readUTF()), "GBK");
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
                Util.serverNames = names;
                Util.serverAddresses = addresses;
                Util.serverTags = tags;
                Settings.saveSettings();
                result = 8;
            }
        } catch (Exception e) {}
        return result;
    }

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

    private int loadingState(int phase, int arg) {
        switch (phase) {
            case 1:
                GameProtocol.imageCache.clear();
                GameState.spriteCache.clear();
                MapLayer.cache.clear();
                if (messageQueue != null) {
                    for (int i = 0; i < messageQueue.size(); i++) {
                        Actor actor = (Actor) messageQueue.elementAt(i);
                        if (actor != null) {
                            if (actor.normalImage == null) {
                                actor.normalImage = actor.buildImage(false);
                            }
                            if (actor.flippedImage == null) {
                                actor.flippedImage = actor.buildImage(true);
                            }
                            System.gc();
                        }
                    }
                }
                clearScreens(false);
                loadingPanel = new LoadingPanel(appContext);
                loadingPanel.setCallback(this);
                if (backBitmap == null || backBitmap.isRecycled()) {
                    if (frameBitmap == null || frameBitmap.isRecycled()) {
                        frameBitmap = Dimens.loadBitmap(MainActivity.resources, 2130837716);
                    }
                    backBitmap = Graphics.scale(frameBitmap, Dimens.screenWidth, Dimens.screenHeight);
                }
                pushDialog(loadingPanel);
                if (GameState.pendingError) {
                    showAlert(StringTable.getStyledString(2131362635, 0), Util.errorMessage, true, (byte) -1);
                    GameState.pendingError = false;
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
                        backBitmap = Graphics.scale(frameBitmap, Dimens.screenWidth, Dimens.screenHeight);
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

    public static ArrayList buildDefaultList() {
        ArrayList list = new ArrayList<>();
        list.add(new StopClickListener());
        list.add(new RefreshClickListener());
        return list;
    }

    private int enterGameState(int phase, int arg) {
        switch (phase) {
            case 1:
                {
                    String moves = Command.flushPending(true);
                    int flags = 2304;
                    if (GameState.firstLogin) {
                        GameState.firstLogin = false;
                        flags = 2430;
                    }
                    if (GameState.reconnected) {
                        GameState.reconnected = false;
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
                if (!busy) {
                    showWaiting("", true);
                }
                break;
            case 3:
                canScroll = true;
                break;
            default:
                break;
        }
        return 0;
    }

    private void cacheAnimation(int animationId) throws IOException {
        if (animationId >= 0) {
            byte[] data = GameProtocol.loadSprite(animationId);
            if (data != null && data.length > 0) {
                ByteArrayInputStream input = new ByteArrayInputStream(data);
                DataInputStream stream = new DataInputStream(input);
                DataInputStream reader = new DataInputStream(stream);
                Sprite animation = new Sprite(animationId);
                animation.load(reader);
                reader.close();
                if (animation.frames != null) {
                    for (int frame = 0; frame < animation.frames.length; frame++) {
                        cacheFrameBitmaps(animation, frame, false);
                    }
                }
            }
        }
    }

    private int updateGame(int elapsed) {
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
            GameState.updateTimers();
            StringBuffer report = new StringBuffer();
            if (battleReport != null && battleReport.length() > 0) {
                String[] lines = Util.split(battleReport, "|");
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
            if (GameState.playTime > 0L) {
                GameState.playTime += now - poCounter;
            }
            if (pendingNotices.length() > 0) {
                toastHandler.sendMessage(toastHandler.obtainMessage(9999, pendingNotices));
            }
            if (!GameState.noticesRequested) {
                GameState.noticesRequested = true;
                queueText(GameProtocol.buildNoticeQuery());
            }
            if (System.currentTimeMillis() - lastClickMs >= 800L && contentLayer != null && contentLayer.primaryView != null
                    && contentLayer.primaryView instanceof RankPanel) {
                lastClickMs = System.currentTimeMillis();
                Message message = toastHandler.obtainMessage(34, 0, 0, contentLayer.primaryView);
                toastHandler.sendMessage(message);
            }
            if (ChatPanel.dirty && ChatPanel.messages.size() > 0) {
                Message message = toastHandler.obtainMessage(48, contentLayer);
                toastHandler.sendMessage(message);
                ChatPanel.dirty = false;
            }
            ChatCommandHandler.runDelayedCommand();
            poCounter = now;
            if (!busy && MapLayer.loaded && GameState.pendingEncounter > 0) {
                GameState.encounterTime = System.currentTimeMillis();
                GameState.lastEncounter = GameState.pendingEncounter;
                requestEncounter(0, GameState.pendingEncounter, (short) -3);
                GameState.pendingEncounter = -1;
            }
            MapLayer map = GameProtocol.currentMap;
            if (map != null && !busy) {
                map.update();
            }
            synchronized (Command.EMPTY_BYTES) {
                switch (ScriptNode.poll()) {
                    case 1:
                        retryCounter = 0;
                        reset();
                        break;
                    case 2:
                        waitStartTime = 0L;
                        ScriptNode.current = null;
                        if (resendMoves && Command.pending.size() > 0) {
                            waitStartTime = 0L;
                            GameProtocol.requestIfDue(true);
                            resendMoves = false;
                        }
                        GameProtocol.sendUpdate(true, (byte) 1);
                        if (GameState.pendingNpcData != null) {
                            Npc npc = new Npc();
                            npc.id = -1;
                            npc.category = 0;
                            npc.name = StringTable.getStyledString(2131362802, 0);
                            if (ScriptNode.npcName != null) {
                                npc.name = ScriptNode.npcName;
                            }
                            talkNpc = npc;
                            ScriptNode talk = ScriptNode.create();
                            ScriptNode.start(talk, talkNpc, GameState.pendingNpcData);
                            ScriptNode.current = talk;
                            GameState.pendingNpcData = null;
                        } else {
                            switch (GameState.loginResult) {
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
                            GameState.loginResult = -1;
                        }
                        if (GameState.refreshWaiting) {
                            GameState.refreshWaiting = false;
                            showWaiting("", false);
                        }
                        retryCounter = 0;
                        reset();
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
            if (ScriptNode.current == null && pendingState == 27) {
                pendingState = 0;
                result = 27;
            } else {
                if (contentLayer != null && contentLayer.mode == 1) {
                    postRender(130, -1);
                }
                updateTouch(true);
                touchX = -999999.0F;
                touchY = -999999.0F;
                Command.tick();
                int status = Command.status();
                if ((status & 4) != 0) {
                    requestEncounter(GameState.encounterType, Util.encounterTargetId, (short) GameProtocol.lastSelectedId);
                }
                if ((status & 2) != 0) {
                    result = 11;
                } else if ((status & 8) != 0 && GameProtocol.moveToTarget(GameProtocol.lastSelectedId) == 0) {
                    result = 27;
                } else {
                    tradeCheck: {
                        if (!GameState.isGuideMode()) {
                            Overlay top = currentPanel();
                            if (top != null && top.type == 1 && GameProtocol.playerState == null
                                    && (GameProtocol.playerState = GameProtocol.obtainPooled()) != null) {
                                if (GameProtocol.findPage(GameProtocol.playerState.getTargetId()) == null) {
                                    queueText(GameProtocol.buildDropRequest(Command.flushPending(true), GameProtocol.clientType));
                                }
                                if (GameProtocol.playerState.kind == 1) {
                                    if (GameProtocol.hasFlag(128)) {
                                        confirmTrade((byte) 2);
                                        break tradeCheck;
                                    }
                                    if (GameProtocol.hasFlag(256)) {
                                        confirmTrade((byte) 3);
                                        break tradeCheck;
                                    }
                                }
                                if (GameProtocol.playerState.kind == 2) {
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
                        }
                    }
                    if (GameProtocol.requestIfDue(ScriptNode.current == null) < 0) {
                        result = 99;
                    } else {
                        if (GameState.autoBattle && (hintTimer < 0L || System.currentTimeMillis() - hintTimer > 2000L)
                                && contentLayer != null && contentLayer.primaryView == null && contentLayer.tertiaryView == null
                                && contentLayer.secondaryView == null && battlePanel == null && currentBattle == null
                                && battleScene == null) {
                            hintTimer = System.currentTimeMillis();
                            queueText(GameState.autoBattleRequest());
                            postRender(512, 1);
                        }
                        result = 0;
                    }
                }
            }
        }
        return result;
    }

    private static int refreshState(int phase, int arg) {
        switch (phase) {
            case 1:
                queueText(GameProtocol.buildRankUrl());
                break;
            case 4:
                Graphics.drawWaiting(canvas, paint, null, true);
                break;
            default:
                break;
        }
        return 0;
    }

    private int summaryState(int phase, int arg) {
        switch (phase) {
            case 1:
                queueText(GameState.summaryRequest(battleSummary));
                break;
            case 3:
                battleSummary = null;
                break;
            case 4:
                Graphics.drawWaiting(canvas, paint, null, true);
                break;
            default:
                break;
        }
        return 0;
    }

    private int serverSelectState(int phase, int arg) {
        switch (phase) {
            case 1:
                serverPanel = new ServerPanel(appContext);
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
                    String[] hosts = Util.split(Util.serverAddresses[selectedServer], ",");
                    if (hosts != null && hosts.length != 0) {
                        String host = hosts[0];
                        if (Settings.netType > 0 && Settings.netType <= hosts.length) {
                            host = hosts[Settings.netType - 1];
                        } else {
                            float best = Float.MAX_VALUE;
                            for (int i = 0; i < hosts.length; i++) {
                                float latency = Util.ping(hosts[i]);
                                if (latency < best) {
                                    host = hosts[i];
                                    best = latency;
                                }
                            }
                        }
                        if (host != null && !"".equals(host.trim())) {
                            StringBuffer error = new StringBuffer();
                            if (GameProtocol.clockTimer.checkLogin(host, error) < 0) {
                                showAlert(StringTable.getString(2131362803), error.toString(), true, (byte) -1);
                                selectedServer = -1;
                                break;
                            }
                            Settings.regionName = Util.serverNames[selectedServer];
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
                Graphics.clear(canvas);
                break;
            default:
                break;
        }
        return 0;
    }

    public static void showCurrentPanel() {
        if (Overlay.current != null) {
            Message message = toastHandler.obtainMessage(500, Overlay.current);
            toastHandler.sendMessage(message);
        }
    }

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
                        if (member != null && member.hp > 0) {
                            member.slot = (byte) (i * 2 + 19);
                            if (member.slot >= 24) {
                                member.slot = 17;
                            }
                            if (member.slot >= 0 && member.slot < slots.length) {
                                slots[member.slot] = member;
                            }
                            if (member == GameProtocol.currentMap2) {
                                Character pet;
                                if (GameProtocol.currentMap2 == null) {
                                    pet = null;
                                } else {
                                    pet = (Character) GameProtocol.currentMap2.pet;
                                }
                                if (pet != null && pet.isSummoned()) {
                                    pet.slot = (byte) (member.slot - 1);
                                    if (pet.slot >= 0 && pet.slot < slots.length) {
                                        slots[pet.slot] = pet;
                                    }
                                }
                            }
                        }
                    }
                    Character[] enemies = GameProtocol.buildLevelItems(GameProtocol.lastSelectedId);
                    if (enemies != null && enemies.length != 0) {
                        for (int i = 0; i < enemies.length; i++) {
                            if (enemies[i] != null && (team.length <= 1 || enemies[i].slot < 16) && enemies[i].slot >= 0
                                    && enemies[i].slot < slots.length) {
                                slots[enemies[i].slot] = enemies[i];
                            }
                        }
                        Character hero = GameProtocol.currentMap2;
                        int maxHp;
                        if (hero == null) {
                            maxHp = 0;
                        } else {
                            maxHp = hero.attribute((byte) 2);
                        }
                        if (hero != null && hero.hp > maxHp) {
                            hero.hp = maxHp;
                        }
                        short maxMp;
                        if (hero == null) {
                            maxMp = 0;
                        } else {
                            maxMp = (short) hero.attribute((byte) 3);
                        }
                        if (hero != null && hero.mp > maxMp) {
                            hero.mp = maxMp;
                        }
                        long seed = GameState.battleSeed;
                        (currentBattle = new BattleEngine(seed, slots)).heroHp = hero == null ? 0 : hero.hp;
                        currentBattle.heroMp = hero == null ? 0 : (int) hero.mp;
                        (battleScene = new BoardView(slots, GameProtocol.currentMap)).setBattle(currentBattle);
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

    public static void hideCurrentPanel() {
        Overlay.showing = false;
        if (Overlay.current != null) {
            Message message = toastHandler.obtainMessage(501, Overlay.current);
            toastHandler.sendMessage(message);
        }
    }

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
                                if (command.slot < 16) {
                                    commandSide = 0;
                                } else {
                                    commandSide = 1;
                                }
                                if (side == -1) {
                                    group = new Vector<>();
                                    groups.addElement(group);
                                    side = commandSide;
                                }
                                if (side == commandSide) {
                                    group.addElement(command);
                                    byte extra = command.extraCount;
                                    for (int i = 0; i < extra && enumeration.hasMoreElements(); i++) {
                                        group.addElement((Command) enumeration.nextElement());
                                    }
                                    side = commandSide;
                                    continue;
                                }
                                group = new Vector<>();
                                groups.addElement(group);
                                group.addElement(command);
                                byte extraCount = command.extraCount;
                                for (int i = 0; i < extraCount && enumeration.hasMoreElements(); i++) {
                                    group.addElement((Command) enumeration.nextElement());
                                }
                                side = commandSide;
                            }
                        }
                    }
                    battleCommands.clear();
                    battleScene.setCommands(groups);
                    battleScene.setAuto(false);
                }
                battleEndDelay = -1;
                break;
            case 2:
                if (currentBattle != null) {
                    if (battleScene == null) {
                        return 10;
                    }
                    battleScene.update();
                    if (battleScene.isFinished()) {
                        if ((currentBattle.winner == 5 ? 0 : 1) == 0) {
                            return GameState.isReplay() ? 23 : currentBattle.mode == 0 ? 22 : 21;
                        }
                        if (battleEndDelay == 0) {
                            if (GameState.isReplay()) {
                                return 45;
                            }
                            if (currentBattle.winner == BattleEngine.sideOf(GameProtocol.currentMap2)) {
                                SoundManager.playEffect(1, 0);
                            } else {
                                SoundManager.playEffect(2, 0);
                            }
                            battleEndTime = System.currentTimeMillis();
                            if (!battleSettled) {
                                battleSettled = true;
                                if (GameProtocol.currentMap2 != null) {
                                    GameProtocol.currentMap2.resetState();
                                    if (GameProtocol.currentMap2.hasNext()) {
                                        ((Character) GameProtocol.currentMap2.pet).resetState();
                                    }
                                }
                                queueText(GameProtocol.buildMapRequest(currentBattle, GameProtocol.lastSelectedId));
                                if (currentBattle != null && currentBattle.mode == 0) {
                                    GameState.battleSeed = Util.nextSeed(GameState.battleSeed);
                                }
                            }
                            if (battleSettled) {
                                GameState.encounterType = 0;
                                GameProtocol.lastSelectedId = -1;
                                if (GameProtocol.currentMap2 != null) {
                                    GameProtocol.currentMap2.setValue((byte) 28, 1);
                                }
                                postRender(12, -1);
                                return 10;
                            }
                        }
                        if (battleEndDelay == -1) {
                            battleEndDelay = 20;
                            battleScene.setPaused(false);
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
                Graphics.clear(canvas);
                try {
                    if (battleScene != null) {
                        battleScene.draw(canvas, paint);
                    }
                } catch (Exception e) {}
                if (battleEndDelay > 0 && currentBattle != null) {
                    byte winner = currentBattle.winner;
                    byte side = BattleEngine.sideOf(GameProtocol.currentMap2);
                    Graphics.drawBattleBanner(textCanvas, winner, side, GameState.isReplay());
                }
                break;
            default:
                break;
        }
        return 0;
    }

    public static void clearBattle() {
        battleCommands.clear();
        if (battleScene != null || currentBattle != null) {
            if (battleScene != null) {
                battleScene.release();
            }
            battleScene = null;
            currentBattle = null;
            Message message = sceneHandler.obtainMessage(10);
            sceneHandler.sendMessage(message);
            GameState.battleResult = null;
            MainActivity.gameView.reset();
            GameProtocol.finishedList.clear();
            GameProtocol.gameSlot = -1;
            GameState.releaseBattleResources();
            System.gc();
        }
    }

    public static CanvasDrawer getTextCanvas() {
        return textCanvas;
    }

    public static List collectVisible() {
        List list = new ArrayList<>();
        if (GameProtocol.cacheMap2 != null) {
            Enumeration enumeration = GameProtocol.cacheMap2.elements();
            while (enumeration.hasMoreElements()) {
                Actor actor = (Actor) enumeration.nextElement();
                if (actor != null && actor != GameProtocol.currentMap2 && actor.id >= 1000 && !(actor instanceof Npc)) {
                    int filter = playerFilter;
                    int include;
                    if (actor != null) {
                        Character hero = GameProtocol.currentMap2;
                        if (hero != null) {
                            switch (filter) {
                                case 33:
                                    if (actor.isTeammate()) {
                                        include = 1;
                                        break;
                                    }
                                    include = 0;
                                    break;
                                case 34:
                                    if (!actor.isTeammate() && !actor.isGuildMate()) {
                                        include = 0;
                                        break;
                                    }
                                    include = 1;
                                    break;
                                case 35:
                                    if (actor.isFighting() && Actor.sameCamp(hero, actor)) {
                                        include = 1;
                                        break;
                                    }
                                    include = 0;
                                    break;
                                case 50:
                                    if (!Actor.sameCamp(hero, actor)) {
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
        if (phase == 2) {
            if (busy) {
                retryCounter = 0;
                reset();
                arg = 0;
            }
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
            if (GameProtocol.currentMap2 != null && lastLoginTime > 0L && GameProtocol.currentMap2.action != 4
                    && System.currentTimeMillis() - lastLoginTime > 3600000L) {
                lastLoginTime = -1L;
                GameState.logout();
                return 0;
            }
            GameState.checkIdle();
        } else {
            result = 0;
        }
        states: switch (state) {
            case 1:
                switch (phase) {
                    case 1:
                        progressPanel = new ProgressPanel(appContext, true);
                        pushDialog(progressPanel);
                        break;
                    case 2:
                        {
                            if (!Util.isNetworkAvailable()) {
                                if (!ProgressPanel.messageShown) {
                                    ProgressPanel.messageShown = true;
                                    postProgress(5, 2131362832, null);
                                }
                                result = 0;
                                break states;
                            }
                            if ((int) (FileStorage.freeSpace() / 1024L) <= requiredSpaceKb) {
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
            case 2:
                switch (phase) {
                    case 1:
                        {
                            updatePanel = new UpdatePanel(appContext);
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
                        if (updatePanel != null && updatePanel.isDone()) {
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
            case 3:
                switch (phase) {
                    case 1:
                        {
                            Settings.loadSettings();
                            Graphics.initFonts();
                            Dimens.reload();
                            Util.init();
                            GameState.initData();
                            String channel = MainActivity.instance.getString(2131364703);
                            if (channel != null && !channel.equals("")) {
                                GameProtocol.asNumber = channel.trim();
                            }
                            String partner = MainActivity.instance.getString(2131364704);
                            if (partner != null && !partner.equals("")) {
                                GameProtocol.baseUrl = partner.trim();
                            }
                            TelephonyManager telephony = (TelephonyManager) MainActivity.instance.getSystemService("phone");
                            GameProtocol.errorText = Util.encrypt(Util.normalize(telephony.getSimSerialNumber(), true));
                            GameProtocol.imsi = Util.encrypt(Util.normalize(telephony.getSubscriberId(), true));
                            GameProtocol.imei = Util.encrypt(Util.normalize(telephony.getDeviceId(), true));
                            GameProtocol.userAgent = Util.encrypt(Util.normalize(Build.MODEL, true));
                            GameState.model = Build.MODEL;
                            GameProtocol.mobileNumber = telephony.getLine1Number();
                            SoundManager.musicPlayer = new AudioPlayer("NOVA");
                            SoundManager.audioManager = (AudioManager) appContext.getSystemService("audio");
                            SoundManager.soundPool = new SoundPool(100, 3, 100);
                            SoundManager.soundIds = new HashMap<>();
                            SoundManager.loadEffectSounds();
                            Hashtable index = FileStorage.readTable("fragment/", "frData");
                            GameState.fragmentIndex.putAll(index);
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
            case 4:
                switch (phase) {
                    case 1:
                        ProgressPanel.messageShown = false;
                        if (progressPanel == null) {
                            progressPanel = new ProgressPanel(appContext, true);
                            pushDialog(progressPanel);
                        }
                        if (apkVersion > 0 && updateApkSize > 0) {
                            if (!Util.isNetworkAvailable()) {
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
                            if (!Util.isNetworkAvailable()) {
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
                        if (statusPanel != null) {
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
            case 5:
                switch (phase) {
                    case 1:
                        {
                            progressPanel = new ProgressPanel(appContext, false);
                            pushDialog(progressPanel);
                            new ConnectionWatcher(this);
                            if (!Util.isNetworkAvailable()) {
                                postMenu(2131362832, null);
                                break;
                            }
                            Util.resetConnection();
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
            case 6:
                switch (phase) {
                    case 1:
                        Settings.loadSettings();
                        SoundManager.setEffectVolume(Settings.bgVolume);
                        SoundManager.setMusicVolume(Settings.effVolume);
                        if (SoundManager.bgScene != 1) {
                            SoundManager.bgScene = 1;
                            SoundManager.playBgMusic();
                        }
                        clearBattle();
                        GameState.resetData();
                        Dimens.reset();
                        Actor.skillSlots = new SkillSlot[28];
                        Actor.companions = new Companion[5];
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
                            if (needsReconnect) {
                                needsReconnect = false;
                                GameProtocol.appendChecksum(META_SERVER + "/q/h?", GameProtocol.buildCheckUrl2());
                                MainActivity.pendingTime = System.currentTimeMillis();
                                break;
                            }
                            toastHandler.sendMessage(toastHandler.obtainMessage(3, 0, 0, mainPanel));
                            byte[] reply = GameProtocol.getChecksum();
                            if (reply != null) {
                                result = handleLoginReply(reply);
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
                        Graphics.clear(canvas);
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
                        GameState.pendingEncounter = -1;
                        Dimens.selectedUnit = GameProtocol.currentMap2;
                        break;
                    case 2:
                        {
                            long start = System.currentTimeMillis();
                            result = updateGame(arg);
                            long duration = System.currentTimeMillis() - start;
                            if (duration > Util.maxUpdateTime) {
                                Util.maxUpdateTime = duration;
                            }
                            break states;
                        }
                    case 3:
                        {
                            Message message = sceneHandler.obtainMessage(1, contentLayer);
                            sceneHandler.sendMessage(message);
                            ScriptNode.current = null;
                            if (contentLayer != null) {
                                contentLayer.release();
                            }
                            clearScreens(false);
                            contentLayer = null;
                            GameProtocol.playerState = null;
                            break;
                        }
                    case 4:
                        {
                            Graphics.clear(canvas);
                            long start = System.currentTimeMillis();
                            if (drawHud) {
                                Graphics.drawHud(textCanvas);
                            }
                            long duration = System.currentTimeMillis() - start;
                            if (duration > Util.maxDrawTime) {
                                Util.maxDrawTime = duration;
                            }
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
            case 16:
                switch (phase) {
                    case 1:
                        if (backBitmap == null || backBitmap.isRecycled()) {
                            if (frameBitmap == null || frameBitmap.isRecycled()) {
                                frameBitmap = Dimens.loadBitmap(MainActivity.resources, 2130837716);
                            }
                            backBitmap = Graphics.scale(frameBitmap, Dimens.screenWidth, Dimens.screenHeight);
                        }
                        titleBitmap = Dimens.loadBitmap(MainActivity.resources, 2130837718);
                        if (createRolePanel == null) {
                            createRolePanel = new CreateRolePanel(appContext);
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
                            Graphics.clear(canvas);
                            if (backBitmap == null || backBitmap.isRecycled()) {
                                if (frameBitmap == null || frameBitmap.isRecycled()) {
                                    frameBitmap = Dimens.loadBitmap(MainActivity.resources, 2130837716);
                                }
                                backBitmap = Graphics.scale(frameBitmap, Dimens.screenWidth, Dimens.screenHeight);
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
                            if (createRolePanel.preview != null && createRolePanel.preview.animation != null) {
                                int x = (Dimens.screenWidth - BoardView.frameWidth) / 2 + Dimens.dp(18.0F);
                                int y = (Dimens.screenHeight - BoardView.frameHeight) / 2 + Dimens.dp(15.0F);
                                createRolePanel.preview.animation.nextFrame();
                                createRolePanel.preview.animation.draw(textCanvas, x, y, false);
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
            case 21:
                switch (phase) {
                    case 1:
                        if (battlePanel == null) {
                            battlePanel = new BattlePanel(appContext, (short) 10, battleScene, true);
                            if (floatingPanel != null) {
                                Message message = alertHandler.obtainMessage(21);
                                alertHandler.sendMessage(message);
                            }
                        } else {
                            battlePanel.setScene(battleScene, false);
                            battlePanel.refresh();
                            testListener.sendEmptyMessage(100);
                        }
                        battlePanel.setCallback(this);
                        pushDialog(battlePanel);
                        nextBattleSync = System.currentTimeMillis() + 5000L;
                        break;
                    case 2:
                        {
                            if (currentBattle == null) {
                                result = 10;
                                break states;
                            }
                            if (currentBattle.aliveCount(currentBattle.enemySide) <= 0) {
                                battleScene.finish(false);
                                if (GameProtocol.currentMap2 != null) {
                                    Vector actions = new Vector<>();
                                    Character hero = GameProtocol.currentMap2;
                                    Character target = currentBattle.findTarget(BattleEngine.enemySideOf(hero), true);
                                    Command command;
                                    if (target == null) {
                                        command = Command.createBattleDefend(hero.slot);
                                    } else {
                                        short code = BattleEngine.targetCode(hero.slot, target.slot, hero.weaponType());
                                        command = Command.createBattleAttack(hero.slot, code);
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
                            int petReady = pet != null && battleScene.petReady() && pet.canAct() ? 1 : 0;
                            if (GameProtocol.currentMap2 != null && !GameProtocol.currentMap2.canAct() && petReady == 0) {
                                if (battleScene != null) {
                                    battleScene.setPaused(false);
                                }
                                result = 23;
                                break states;
                            }
                            if (battlePanel != null) {
                                battlePanel.update(arg);
                                if (battlePanel.isDone()) {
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
            case 22:
                switch (phase) {
                    case 1:
                        if (currentBattle == null) {
                            result = 10;
                            break states;
                        }
                        currentBattle.deadline = System.currentTimeMillis() + 40000L + 0L;
                        if (battlePanel == null) {
                            battlePanel = new BattlePanel(appContext, (short) 10, battleScene, true);
                            if (floatingPanel != null) {
                                Message message = alertHandler.obtainMessage(21);
                                alertHandler.sendMessage(message);
                            }
                        } else {
                            battlePanel.setScene(battleScene, true);
                            battlePanel.refresh();
                            testListener.sendEmptyMessage(100);
                        }
                        battlePanel.setCallback(this);
                        pushDialog(battlePanel);
                        break;
                    case 2:
                        if (currentBattle == null) {
                            result = 10;
                            break states;
                        }
                        if (currentBattle != null && battleScene != null && currentBattle.aliveCount(currentBattle.enemySide) <= 0) {
                            battleScene.finish(false);
                            result = 26;
                            break states;
                        }
                        if (battlePanel != null) {
                            battlePanel.update(arg);
                            if (battlePanel.isDone()) {
                                result = 26;
                                break states;
                            }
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
            case 23:
                switch (phase) {
                    case 1:
                        nextBattleSync = System.currentTimeMillis();
                        if (!GameState.isReplay() && battlePanel != null) {
                            testListener.sendEmptyMessage(5);
                        }
                        break;
                    case 2:
                        if (battleScene != null) {
                            battleScene.setAuto(true);
                            battleScene.update();
                            if (GameState.isReplay()) {
                                battleScene.selectTarget(target);
                            }
                        }
                        if (System.currentTimeMillis() >= nextBattleSync) {
                            nextBattleSync = System.currentTimeMillis() + 5000L;
                            waitTimeout = System.currentTimeMillis() + 60000L;
                            queueText(GameState.isReplay() ? GameProtocol.buildMessageUrl(currentBattle)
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
            case 25:
                switch (phase) {
                    case 1:
                        if (GameProtocol.currentMap2 != null) {
                            GameProtocol.currentMap2.resetState();
                            if (GameProtocol.currentMap2.hasNext()) {
                                Character pet = (Character) GameProtocol.currentMap2.pet;
                                if (pet != null) {
                                    pet.resetState();
                                }
                            }
                        }
                        if (currentBattle != null) {
                            BattleEngine battle = currentBattle;
                            Character hero = GameProtocol.currentMap2;
                            int won;
                            if (hero != null) {
                                int heroSide;
                                if (hero.slot < 16) {
                                    heroSide = 1;
                                } else {
                                    heroSide = 2;
                                }
                                if (battle.winner == 1 && heroSide == 1) {
                                    won = 1;
                                } else if (battle.winner == 2 && heroSide == 2) {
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
                                GameState.battleSeed = Util.nextSeed(GameState.battleSeed);
                            }
                        }
                        break;
                    case 2:
                        GameState.encounterType = 0;
                        GameProtocol.lastSelectedId = -1;
                        if (GameProtocol.currentMap2 != null) {
                            GameProtocol.currentMap2.setValue((byte) 28, 1);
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
            case 26:
                switch (phase) {
                    case 1:
                        {
                            if (GameProtocol.currentMap2 == null) {
                                result = 10;
                                break states;
                            }
                            if (currentBattle != null && GameProtocol.currentMap2 != null && currentBattle.stateOf(GameProtocol.currentMap2) != 1) {
                                short code = BattleEngine.targetCode(GameProtocol.currentMap2.slot, currentBattle.firstTarget(1),
                                        GameProtocol.currentMap2.weaponType());
                                Command command = Command.createBattleAttack(GameProtocol.currentMap2.slot, code);
                                currentBattle.addCommands(new Command[]{command});
                            }
                            Vector commands = currentBattle.commands();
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
                            battleScene.release();
                            battleScene = null;
                            System.gc();
                        }
                        target = 0;
                        waitTicks = 10;
                        clearScreens(false);
                        showWaiting("", true);
                        break;
                    case 2:
                        if (currentBattle != null && currentBattle.fighters != null) {
                            (battleScene = new BoardView(currentBattle.fighters, GameProtocol.currentMap, true)).setBattle(currentBattle);
                            if (GameState.isReplay()) {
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
            case 38:
                switch (phase) {
                    case 1:
                        registerPanel = new RegisterPanel(appContext, (short) 29);
                        registerPanel.setCallback(this);
                        pushDialog(registerPanel);
                        break;
                    case 2:
                        {
                            if (requestRegister) {
                                requestRegister = false;
                                GameProtocol.appendChecksum(META_SERVER + "/q/h?", GameProtocol.buildLoginRequest(Util.account, Util.password, "", ""));
                                loadStartTime = System.currentTimeMillis();
                                break;
                            }
                            byte[] reply = GameProtocol.getChecksum();
                            if (reply != null) {
                                int code = handleLoginReply(reply);
                                if (code == -100) {
                                    GameProtocol.appendChecksum(META_SERVER + "/q/h?",
                                            GameProtocol.buildLoginRequest(Util.account, Util.password, "", ""));
                                    loadStartTime = System.currentTimeMillis();
                                    break;
                                }
                                if (registerDone && code >= 0) {
                                    hideCurrentPanel();
                                    Settings.username = Util.account;
                                    Settings.password = Util.password;
                                    Settings.saveSettings();
                                    result = 6;
                                    break states;
                                }
                                hideWaiting();
                                break;
                            }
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
                        Graphics.clear(canvas);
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
                            GameProtocol.currentMap2.action = 0;
                        }
                        clearScreens(false);
                        break;
                    default:
                        break;
                }
                result = 0;
                break;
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
            default:
                result = 255;
                break;
        }
        return result;
    }

    public final int tryActivate(Item item) {
        int result;
        if (item == null) {
            result = -1;
        } else if (GameProtocol.currentMap2 == null) {
            result = -1;
        } else {
            if (item.effect1 == 96 || item.effect2 == 96) {
                int awakened;
                check: {
                    if (GameProtocol.currentMap2 != null) {
                        Inventory bag = GameProtocol.currentMap2.equipment;
                        if (bag != null) {
                            for (int i = 0; i <= 19; i++) {
                                Item equipped = bag.items[i];
                                if (equipped != null && equipped.isAwakened()) {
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
            if (!item.isUsable()) {
                appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363910), true, (byte) -1);
                result = -1;
            } else if (GameProtocol.currentMap2.attribute((byte) 0) <= 0 && item.effect1 != 92 && item.effect2 != 92) {
                MainActivity.gameView.showDeathDialog();
                result = -1;
            } else if (item.effect1 != 92 && item.effect2 != 92 || GameProtocol.currentMap2.attribute((byte) 0) <= 0) {
                if (item.restoresHero() || item.restoresHeroMp()) {
                    int hpLow = GameProtocol.currentMap2.attribute((byte) 0) < GameProtocol.currentMap2.attribute((byte) 2) ? 1 : 0;
                    int mpLow = GameProtocol.currentMap2.attribute((byte) 1) < GameProtocol.currentMap2.attribute((byte) 3) ? 1 : 0;
                    if (hpLow == 0 && mpLow == 0) {
                        appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363339), true, (byte) -1);
                        return -1;
                    }
                }
                if (item.restoresPet()) {
                    Character pet = (Character) GameProtocol.currentMap2.pet;
                    if (pet == null) {
                        appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363776), true, (byte) -1);
                        return -1;
                    }
                    int hpLow = pet.attribute((byte) 0) < pet.attribute((byte) 2) ? 1 : 0;
                    int mpLow = pet.attribute((byte) 1) < pet.attribute((byte) 3) ? 1 : 0;
                    if (hpLow == 0 && mpLow == 0) {
                        appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363338), true, (byte) -1);
                        return -1;
                    }
                }
                StringBuffer reason = new StringBuffer();
                if (!item.canUse(GameProtocol.currentMap2, reason)) {
                    appendNotice(StringTable.getString(2131362803), reason.toString(), true, (byte) -1);
                    result = -1;
                } else if (item.effect1 == 116) {
                    new ItemListView(appContext, item);
                    result = -1;
                } else if (item.templateId == 59080) {
                    if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.cardCount > 0) {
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
                } else if (Util.needsGems((int) item.effect1, (int) item.effect2) && GameState.wallet().gems() < item.value2) {
                    appendNotice(StringTable.getString(2131362803),
                            StringTable.getStyledString(2131363911, 0) + (int) item.value2 + StringTable.getStyledString(2131363912, 0), true,
                            (byte) -1);
                    result = -1;
                } else if (item.templateId == 59081) {
                    UpgradePanel panel = new UpgradePanel(appContext, 1);
                    if (MainActivity.gameView.contentLayer != null) {
                        MainActivity.gameView.contentLayer.addCloseButton(panel, -1);
                        MainActivity.gameView.contentLayer.addViewAt(null, panel, true);
                    }
                    result = -1;
                } else if (item.templateId == 59082) {
                    if (GameProtocol.currentMap2.pet == null) {
                        showNotice(StringTable.getString(2131362803), StringTable.getString(2131363776), (byte) -1);
                        result = -1;
                    } else {
                        UpgradePanel panel = new UpgradePanel(appContext, 2);
                        if (MainActivity.gameView.contentLayer != null) {
                            MainActivity.gameView.contentLayer.addCloseButton(panel, -1);
                            MainActivity.gameView.contentLayer.addViewAt(null, panel, true);
                        }
                        result = -1;
                    }
                } else if ((item.templateId == 46577 ? 1
                        : item.effect1 != 103 && item.effect2 != 103 ? item.effect1 != 109 && item.effect2 != 109 ? 0 : 1 : 1)
                        != 0 && !GameProtocol.currentMap2.hasNext()) {
                    appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363776), true, (byte) -1);
                    result = -1;
                } else {
                    String description;
                    if (item.effect1 >= 85 && item.effect1 <= 90) {
                        description = "";
                    } else if (item.effect1 == 100) {
                        description = "";
                    } else if (item.templateId == 46577) {
                        description = "";
                    } else if (item.templateId == 46570) {
                        description = "";
                    } else {
                        StringBuffer text = new StringBuffer();
                        if (item.effect1 > 0) {
                            String effect = Util.effectText(item.effect1, item.value1);
                            if (effect.length() != 0) {
                                text.append(effect);
                                text.append("<BR>");
                            }
                        }
                        if (item.effect2 > 0) {
                            String effect = Util.effectText(item.effect2, item.value2);
                            if (effect.length() != 0) {
                                text.append(effect);
                                text.append("<BR>");
                            }
                        }
                        if (item.templateId == 50000 || item.templateId == 50217 || item.templateId == 50037
                                || item.templateId == 50275) {
                            int templateId = item.templateId;
                            int count;
                            if (GameProtocol.currentMap2 == null) {
                                count = 0;
                            } else if (GameProtocol.currentMap2.equipment == null) {
                                count = 0;
                            } else {
                                count = GameProtocol.currentMap2.equipment.countOf(templateId) - 1;
                                if (count < 0) {
                                    count = 0;
                                }
                            }
                            text.append(StringTable.getString(2131363708) + count);
                        }
                        description = text.toString();
                    }
                    if (description.length() > 0 && (item.templateId == 59079 ? 0
                            : item.templateId == 59077 ? 0
                            : item.templateId == 59080 ? 0
                            : item.templateId == 59083 ? 0
                            : item.effect1 != 109 && item.effect1 != 111 && item.effect1 != 98 && item.effect1 != 113
                            && item.effect1 != 114 && item.effect1 != 115 && item.effect1 != 117 ? 1 : 0) != 0) {
                        appendNotice(StringTable.getString(2131362803), description, true, (byte) -1);
                    }
                    Command command = Command.createBag((byte) 5, (byte) 0, (byte) item.slot, GameProtocol.currentMap2.id,
                            item.templateId);
                    synchronized (Command.EMPTY_BYTES) {
                        Command.extraQueue.addElement(command);
                        GameProtocol.sendUpdate(item.effect1 == 83, (byte) 4);
                    }
                    if (item.effect1 == 83) {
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
        Character hero = GameProtocol.currentMap2;
        if (hero != null) {
            if (currentBattle == null && ScriptNode.current == null) {
                if (!busy && MapLayer.loaded && !dialogOpen) {
                    if (!hero.isDead() && !hero.isFighting()) {
                        if (fromTouch && Overlay.current != null && Overlay.current.type != 4) {
                            GameProtocol.finishedList.clear();
                            GameProtocol.gameSlot = -1;
                        } else {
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
                                    byte startX = GameProtocol.currentMap2.tileX;
                                    byte startY = GameProtocol.currentMap2.tileY;
                                    int[] tile = PathFinder.walkMoves(step, GameProtocol.currentMap2.posX, GameProtocol.currentMap2.posY);
                                    int tileX;
                                    int tileY;
                                    if (tile != null && tile.length == 2) {
                                        tileX = tile[0];
                                        tileY = tile[1];
                                    } else {
                                        tileX = startX;
                                        tileY = startY;
                                    }
                                    if (GameProtocol.gameSlot <= 0 || GameProtocol.currentMap.isBlocked(tileX, tileY) && tileX > 0
                                            && tileY > 0 && tileX < GameProtocol.currentMap.mapColumns - 1 && tileY < GameProtocol.currentMap.mapRows - 1) {
                                        if (hero.moveDir < 0) {
                                            hero.moveDir = hero.facing;
                                        }
                                        frameCycle += 1L;
                                        if (step[0] < 0 && hero.moveDir != 1) {
                                            Command command = Command.createHeadMove((byte) 1, GameProtocol.currentMap2.id);
                                            if (moveBatchMode > 0 && frameCycle % 2L == 1L) {
                                                command.execute();
                                            } else {
                                                Command.registerCommand(command);
                                            }
                                            hero.moveDir = 1;
                                        }
                                        if (step[0] > 0 && hero.moveDir != 0) {
                                            Command command = Command.createHeadMove((byte) 0, GameProtocol.currentMap2.id);
                                            if (moveBatchMode > 0 && frameCycle % 2L == 1L) {
                                                command.execute();
                                            } else {
                                                Command.registerCommand(command);
                                            }
                                            hero.moveDir = 0;
                                        }
                                        if (!GameState.isPathMode()) {
                                            Command command = Command.createMoveStep(GameProtocol.currentMap2.id, step[0], step[1]);
                                            if (moveBatchMode > 0 && frameCycle % 2L == 1L) {
                                                command.execute();
                                                updateTouch(true);
                                                Command.pending.addElement(command);
                                            } else {
                                                Command.registerCommand(command);
                                                Command.pending.addElement(command);
                                            }
                                        } else if (!tryMove((byte) hero.moveDir)) {
                                            GameProtocol.finishedList.clear();
                                            GameProtocol.gameSlot = -1;
                                        } else if (ScriptNode.current != null) {
                                            if (GameProtocol.currentMap2 != null && (GameProtocol.currentMap2.action == 5 || GameProtocol.currentMap2.action == 1)) {
                                                GameProtocol.currentMap2.action = 0;
                                            }
                                            GameProtocol.currentTarget = null;
                                            GameProtocol.blockedX = -1;
                                            GameProtocol.blockedY = -1;
                                            GameProtocol.finishedList.clear();
                                        } else {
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
                                            } else if (npc.npcType == 0 && GameProtocol.gameSlot <= 0) {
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
                                                if (targetNpc.dialog != null) {
                                                    openNpcDialog(targetNpc);
                                                    GameProtocol.gameSlot = -1;
                                                    GameProtocol.finishedList.clear();
                                                } else if (npc.needsQuery()) {
                                                    npc.queried = true;
                                                    postRender(16384, 13);
                                                    queueText(GameProtocol.buildNpcRequest(new short[]{(short) npc.id}, 16384));
                                                    GameProtocol.gameSlot = -1;
                                                    GameProtocol.finishedList.clear();
                                                } else if ((ScriptNode.current = GameProtocol.readWithDirection(npc, (byte) hero.moveDir)) == null) {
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
                                                    if (GameProtocol.currentMap2 != null && (GameProtocol.currentMap2.action == 5 || GameProtocol.currentMap2.action == 1)) {
                                                        GameProtocol.currentMap2.action = 0;
                                                    }
                                                    GameProtocol.gameSlot = -1;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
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
        int result;
        if (data != null && data.length > 0) {
            int type = data[0];
            switch (type) {
                case 2:
                    result = GameState.parseMoveUpdate(data);
                    break;
                case 12:
                    result = GameState.parseActors(data);
                    break;
                case 13:
                    result = GameState.parseMapChange(data);
                    break;
                case 15:
                    {
                        Vector vector = new Vector<>();
                        StringBuffer buffer = new StringBuffer();
                        Util.errorMessage = "";
                        result = GameState.parseMapEnter(data, vector, buffer);
                        GameState.pendingRequests.clear();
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
                    result = GameState.parseStatus(data);
                    break;
                case 19:
                    GameState.taskList.clear();
                    GameState.parseEntries(data, GameState.taskList);
                    result = 0;
                    break;
                case 20:
                    if (GameState.shopMode == 100) {
                        if (GameState.parseShop(data) < 0) {
                            showNotice(StringTable.getStyledString(2131362635, 0), StringTable.getString(2131362697), (byte) -1);
                            result = 0;
                            break;
                        }
                        if (GameState.shopItems != null && GameState.shopItems.length != 0) {
                            result = 0;
                            break;
                        }
                        showNotice(StringTable.getStyledString(2131362635, 0), StringTable.getString(2131362697), (byte) -1);
                        result = 0;
                        break;
                    }
                    if (GameState.parseShopPage(data, GameState.shopPage) < 0) {
                        showNotice(StringTable.getString(2131362635), Util.errorMessage, (byte) -1);
                    }
                    result = 0;
                    break;
                case 21:
                    {
                        StringBuffer buffer = new StringBuffer();
                        result = GameState.parseMailSend(data, buffer);
                        if (buffer.length() > 0) {
                            showNotice(StringTable.getString(2131362803), buffer.toString(), (byte) -1);
                            if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof MailPanel) {
                                ((MailPanel) contentLayer.primaryView).sent = false;
                            }
                        } else {
                            showNotice(StringTable.getString(2131362803), StringTable.getString(2131363424), (byte) -1);
                            if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof MailPanel) {
                                ((MailPanel) contentLayer.primaryView).sent = true;
                            }
                        }
                        break;
                    }
                case 22:
                    {
                        StringBuffer buffer = new StringBuffer();
                        GameState.parseMailList(data, buffer);
                        GameState.pendingRequests.clear();
                        String text = buffer.toString().trim();
                        if (text.length() > 0 && MailPanel.goldCount == 0 && MailPanel.itemCount == 0) {
                            if (GameState.mailDeleted) {
                                GameState.mailDeleted = false;
                                showNotice(StringTable.getString(2131362803), StringTable.getString(2131364570), (byte) -1);
                            } else {
                                showNotice(StringTable.getString(2131362803), buffer.toString(), (byte) -1);
                            }
                        } else if (text.length() > 0 && MailPanel.attachments.size() == 0) {
                            String items = StringTable.getString(MailPanel.mailType == 2 ? 2131363445 : 2131363443)
                                    .replace("(V)", "" + MailPanel.itemCount);
                            int goldId = MailPanel.mailType == 2 ? 2131363446 : 2131363444;
                            String message = (MailPanel.goldCount > 0 ? items + "," + StringTable.getString(goldId) : items)
                                    .replace("(V)", "" + MailPanel.goldCount);
                            showNotice(StringTable.getString(2131362803), message, (byte) -1);
                            MailPanel.goldCount = 0;
                            MailPanel.itemCount = 0;
                        }
                        if (contentLayer != null && contentLayer.tertiaryView != null && contentLayer.tertiaryView instanceof MailListPanel) {
                            Message message = toastHandler.obtainMessage(23, contentLayer.tertiaryView);
                            toastHandler.sendMessage(message);
                        }
                        result = 0;
                        break;
                    }
                case 23:
                    {
                        GameState.parseMailDetail(data);
                        result = 0;
                        break;
                    }
                case 24:
                    {
                        ArrayList list = new ArrayList<>();
                        Guild guild = GameState.parseGuild(data, list);
                        if (guild == null && Util.errorMessage != null && Util.errorMessage.length() > 0) {
                            showNotice(StringTable.getString(2131362635), Util.errorMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof GuildPanel) {
                            GuildPanel panel = (GuildPanel) contentLayer.primaryView;
                            panel.guild = guild;
                            panel.members.clear();
                            panel.members.addAll(list);
                        }
                        result = 0;
                        break;
                    }
                case 25:
                    {
                        ArrayList list = new ArrayList<>();
                        if (GameState.parseGuildMembers(data, list) < 0 && Util.errorMessage != null
                                && Util.errorMessage.length() > 0) {
                            showNotice(StringTable.getString(2131362635), Util.errorMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof GuildPanel) {
                            GuildPanel panel = (GuildPanel) contentLayer.primaryView;
                            panel.applicants.clear();
                            panel.applicants.addAll(list);
                        }
                        result = 0;
                        break;
                    }
                case 26:
                    {
                        ArrayList list = new ArrayList<>();
                        if (GameState.parseGuildLogs(data, list) < 0 && Util.errorMessage != null
                                && Util.errorMessage.length() > 0) {
                            showNotice(StringTable.getString(2131362635), Util.errorMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof GuildPanel) {
                            GuildPanel panel = (GuildPanel) contentLayer.primaryView;
                            panel.logs.clear();
                            panel.logs.addAll(list);
                        }
                        result = 0;
                        break;
                    }
                case 27:
                    GameState.parseHeroUpdate(data);
                    if (GameState.hero != null && GameState.lastLevel > 0 && GameState.hero.level > GameState.lastLevel) {
                        Dimens.refreshLayout();
                        GameState.lastLevel = GameState.hero.level;
                    }
                    result = 0;
                    break;
                case 30:
                case 36:
                    {
                        if (currentBattle == null) {
                            result = 0;
                            break;
                        }
                        StringBuffer buffer = new StringBuffer();
                        result = GameState.parseBattleRound(data, buffer);
                        battleReport = buffer.toString();
                        break;
                    }
                case 32:
                case 35:
                    {
                        if (currentMode == 24 && currentBattle != null) {
                            if (GameState.hero != null) {
                                GameState.hero.resetState();
                                if (GameState.hero.hasPet()) {
                                    Character pet = (Character) GameState.hero.pet;
                                    if (pet != null) {
                                        pet.resetState();
                                    }
                                }
                            }
                            queueText(GameState.battleEndRequest(currentBattle, GameState.encounterTarget));
                            if (currentBattle.mode == 0) {
                                GameState.battleSeed = Util.nextSeed(GameState.battleSeed);
                            }
                            GameState.encounterType = 0;
                            GameState.encounterTarget = -1;
                        }
                        clearBattle();
                        Vector vector = new Vector<>();
                        if (GameState.parseBattleList(data, vector) < 0) {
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
                        if (GameState.battleMode != 5) {
                            result = 25;
                            break;
                        }
                        nextState = 28;
                        result = 0;
                        break;
                    }
                case 33:
                    {
                        StringBuffer buffer = new StringBuffer();
                        result = GameState.parseBattleEnd(data, buffer);
                        battleReport = buffer.toString();
                        if (GameState.levelUp) {
                            GameState.levelUp = false;
                            Dimens.refreshLayout();
                        }
                        GameState.pendingRequests.clear();
                        if (result < 0) {
                            queueText(GameState.enterGameRequest(2430, null, false));
                            result = 10;
                        }
                        break;
                    }
                case 34:
                    result = GameState.parseBattleStart(data);
                    break;
                case 40:
                    {
                        Vector vector = new Vector<>();
                        if (GameState.parseItems(data, vector) < 0) {
                            showNotice(StringTable.getString(2131362635), Util.errorMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        if (vector.size() <= 0) {
                            result = 0;
                            break;
                        }
                        if (contentLayer != null && contentLayer.tertiaryView != null && contentLayer.tertiaryView instanceof ItemListView) {
                            ItemListView panel = (ItemListView) contentLayer.tertiaryView;
                            panel.items.clear();
                            panel.items.addAll(vector);
                        } else if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof GuildPanel) {
                            GuildPanel panel = (GuildPanel) contentLayer.primaryView;
                            panel.items.clear();
                            panel.items.addAll(vector);
                        }
                        Overlay top = HudView.peekStack();
                        if (top != null && top instanceof MemberPanel) {
                            MemberPanel panel = (MemberPanel) top;
                            panel.items.clear();
                            panel.items.addAll(vector);
                        }
                        result = 0;
                        break;
                    }
                case 41:
                    if (GameState.parseActivity(data) < 0) {
                        appendNotice(StringTable.getStyledString(2131362635, 0), Util.errorMessage, false, (byte) -1);
                        result = 0;
                        break;
                    }
                    if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null
                            && MainActivity.gameView.contentLayer.primaryView instanceof ActivityPanel) {
                        ((ActivityPanel) MainActivity.gameView.contentLayer.primaryView).activity = GameState.activityData;
                    }
                    result = 0;
                    break;
                case 42:
                    {
                        Vector vector = new Vector<>();
                        SkillTree tree = new SkillTree();
                        if (GameState.parseSkills(data, vector, tree) < 0) {
                            result = 0;
                            break;
                        }
                        if (GameState.hero != null && GameState.hero.bag != null) {
                            GameState.hero.bag.setSkills(vector);
                            if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof SkillPanel) {
                                ((SkillPanel) contentLayer.primaryView).skillTree = tree;
                            }
                            result = 0;
                            break;
                        }
                        result = 0;
                        break;
                    }
                case 43:
                    {
                        StringBuffer buffer = new StringBuffer();
                        if (GameState.parsePetUpdate(data, buffer) < 0) {
                            appendNotice(StringTable.getStyledString(2131362803, 0), buffer.toString(), true, (byte) -1);
                            result = 0;
                            break;
                        }
                        GameState.pet.animation = Sprite.create(GameState.pet.animId, false);
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null
                                && MainActivity.gameView.contentLayer.primaryView instanceof PetPanel) {
                            PetPanel panel = (PetPanel) MainActivity.gameView.contentLayer.primaryView;
                            panel.pet = GameState.pet;
                            Message message = toastHandler.obtainMessage(7, panel);
                            toastHandler.sendMessage(message);
                        }
                        result = 0;
                        break;
                    }
                case 44:
                    {
                        Vector vector = new Vector<>();
                        if (GameState.parseFarmVisitors(data, vector) < 0) {
                            showNotice(StringTable.getString(2131362803), Util.errorMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.tertiaryView != null
                                && MainActivity.gameView.contentLayer.tertiaryView instanceof FarmPanel) {
                            FarmPanel panel = (FarmPanel) MainActivity.gameView.contentLayer.tertiaryView;
                            if (panel.friends.size() > 0 && vector.size() == 0) {
                                showNotice(StringTable.getString(2131362803), StringTable.getString(2131363450), (byte) -1);
                                result = 0;
                                break;
                            }
                            panel.friends.addAll(vector);
                        }
                        result = 0;
                        break;
                    }
                case 45:
                    {
                        List list = new ArrayList<>();
                        int kind = GameState.parseTrades(data, list);
                        if (kind < 0) {
                            result = 0;
                            break;
                        }
                        if (MainActivity.gameView.contentLayer != null
                                && MainActivity.gameView.contentLayer.secondaryView instanceof TradeListPanel) {
                            ((TradeListPanel) MainActivity.gameView.contentLayer.secondaryView).setTrades(kind, list);
                            list.clear();
                        }
                        result = 0;
                        break;
                    }
                case 54:
                    if (GameState.parseSettings(data) < 0) {
                        showAlert(StringTable.getStyledString(2131362635, 0), Util.errorMessage, false, (byte) -1);
                    }
                    result = 15;
                    break;
                case 55:
                    {
                        ArrayList list = GameState.parseShopGoods(data);
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.secondaryView != null
                                && MainActivity.gameView.contentLayer.secondaryView instanceof ShopPanel) {
                            ((ShopPanel) MainActivity.gameView.contentLayer.secondaryView).goods = list;
                        }
                        result = 0;
                        break;
                    }
                case 57:
                    serverAddresses = GameState.parseServers(data);
                    if (ProgressPanel.downloadedBytes == 0L && ProgressPanel.totalBytes == 0L) {
                        result = 3;
                        break;
                    }
                    if (Util.errorMessage != null && Util.errorMessage.length() > 0) {
                        postProgress(5, 0, Util.errorMessage);
                        result = 0;
                        break;
                    }
                    if (serverAddresses != null && serverAddresses.size() > 0) {
                        int pick = Util.randomInt(serverAddresses.size());
                        String address = (String) serverAddresses.remove(pick);
                        Message message = closeHandler.obtainMessage(1, address);
                        closeHandler.sendMessage(message);
                        result = 4;
                        break;
                    }
                    postProgress(5, 0, StringTable.getString(2131364040));
                    result = 0;
                    break;
                case 58:
                    {
                        PatchInfo patch = GameState.parsePatch(data);
                        if (patch == null) {
                            postProgress(5, 0, Util.errorMessage != null && Util.errorMessage.length() > 0
                                    ? Util.errorMessage : StringTable.getString(2131364048));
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
                case 59:
                    {
                        int login = GameState.parseLogin(data);
                        if (login >= 0) {
                            Settings.saveSettings();
                            if (ServerPanel.autoSelect) {
                                if (Settings.regionName != null && !"".equals(Settings.regionName.trim())) {
                                    byte index = Util.indexOf(Util.serverNames, Settings.regionName);
                                    if (index >= 0 && index < Util.serverAddresses.length) {
                                        Message message = closeHandler.obtainMessage(0, Util.serverAddresses[index]);
                                        closeHandler.sendMessage(message);
                                        result = 0;
                                        break;
                                    }
                                    appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362821), true, (byte) -1);
                                    result = 0;
                                    break;
                                }
                                appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362824), true, (byte) -1);
                                result = 0;
                                break;
                            }
                            result = 8;
                            break;
                        }
                        if (login != -11) {
                            String message = Util.errorText((int) (byte) login);
                            if (login == -45) {
                                appendNotice(StringTable.getStyledString(2131362803, 0), GameState.loginMessage, (byte) -1);
                            } else {
                                appendNotice(StringTable.getStyledString(2131362803, 0), message, (byte) -1);
                            }
                        }
                        result = 6;
                        break;
                    }
                case 60:
                    {
                        if (GameState.parseRoleCreate(data) < 0) {
                            appendNotice(StringTable.getString(2131362803), Util.errorMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        byte index = Util.indexOf(Util.serverNames, Settings.regionName);
                        if (index >= 0 && index < Util.serverAddresses.length) {
                            result = 15;
                            break;
                        }
                        showAlert(StringTable.getString(2131362635), StringTable.getString(2131362821), true, (byte) -1);
                        result = 0;
                        break;
                    }
                case 63:
                    result = GameState.parseActorsAdd(data, messageQueue);
                    if (result < 0) {
                        showAlert(StringTable.getString(2131362825), Util.errorMessage, false, (byte) -1);
                        result = 0;
                    }
                    break;
                case 64:
                    result = GameState.parseActorsRemove(data, messageQueue);
                    if (result < 0) {
                        showAlert(StringTable.getStyledString(2131362826, 0), Util.errorMessage, false, (byte) -1);
                        result = 0;
                    }
                    break;
                case 65:
                    result = GameState.parseMapObjects(data);
                    break;
                case 66:
                    {
                        GameState.parseConfig(data);
                        result = 0;
                        break;
                    }
                case 69:
                    {
                        StringBuffer buffer = new StringBuffer();
                        if (GameState.parseRewards(data, new Vector(), buffer) < 0) {
                            appendNotice(StringTable.getStyledString(2131362635, 0), buffer.toString(), false, (byte) -1);
                            result = 0;
                            break;
                        }
                        result = 0;
                        break;
                    }
                case 76:
                case 108:
                    {
                        StringBuffer buffer = new StringBuffer();
                        result = GameState.parseGift(data, buffer);
                        String text = buffer.toString().trim();
                        if (text.length() > 0) {
                            showNotice(StringTable.getStyledString(2131362802, 0), text, (byte) -1);
                            break;
                        }
                        MainActivity.gameView.postRender(8192, -1);
                        result = 0;
                        break;
                    }
                case 77:
                    {
                        StringBuffer buffer = new StringBuffer();
                        result = GameState.parseFriendOp(data, buffer);
                        if (buffer.toString().trim().length() > 0) {
                            showNotice(StringTable.getString(2131362803), buffer.toString(), (byte) -1);
                            break;
                        }
                        if (contentLayer != null && contentLayer.primaryView != null && contentLayer.primaryView instanceof FriendPanel) {
                            Message message = toastHandler.obtainMessage(11, contentLayer.primaryView);
                            toastHandler.sendMessage(message);
                        }
                        result = 0;
                        break;
                    }
                case 78:
                    {
                        StringBuffer buffer = new StringBuffer();
                        result = GameState.parseSell(data, buffer);
                        String text = buffer.toString().trim();
                        if (text.length() > 0) {
                            showNotice(StringTable.getStyledString(2131362802, 0), text, (byte) -1);
                            break;
                        }
                        MainActivity.gameView.postRender(8192, -1);
                        break;
                    }
                case 79:
                    {
                        StringBuffer buffer = new StringBuffer();
                        result = GameState.parseBuy(data, buffer);
                        String text = buffer.toString().trim();
                        if (text.length() > 0) {
                            showNotice(StringTable.getStyledString(2131362802, 0), text, (byte) -1);
                            break;
                        }
                        MainActivity.gameView.postRender(8192, -1);
                        break;
                    }
                case 80:
                    {
                        StringBuffer buffer = new StringBuffer();
                        result = GameState.parseAuction(data, buffer);
                        String text = buffer.toString().trim();
                        if (text.length() > 0) {
                            appendNotice(StringTable.getStyledString(2131362802, 0), text, true, (byte) -1);
                            break;
                        }
                        if (GameState.functionType(result) == 1) {
                            if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.secondaryView != null
                                    && MainActivity.gameView.contentLayer.secondaryView instanceof AuctionPanel) {
                                ((AuctionPanel) MainActivity.gameView.contentLayer.secondaryView).setItems(result,
                                        GameState.auctionItems);
                                GameState.auctionItems.clear();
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
                        GameState.parseItemInfo(data, vector);
                        if (vector.size() == 0) {
                            result = 0;
                            break;
                        }
                        Overlay top = HudView.peekStack();
                        if (top != null && top instanceof ItemInfoPanel) {
                            ((ItemInfoPanel) top).item = (Item) vector.get(0);
                        }
                        result = 0;
                        break;
                    }
                case 83:
                    {
                        Farm farm = new Farm();
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.tertiaryView != null
                                && MainActivity.gameView.contentLayer.tertiaryView instanceof FarmPanel) {
                            farm = ((FarmPanel) MainActivity.gameView.contentLayer.tertiaryView).farm;
                        }
                        if (farm == null) {
                            farm = new Farm();
                        }
                        if (GameState.parseFarm(data, farm, new StringBuffer()) < 0) {
                            result = 0;
                            break;
                        }
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null
                                && MainActivity.gameView.contentLayer.primaryView instanceof FarmInfoPanel
                                && farm.ownerId == GameState.hero.farmId) {
                            FarmInfoPanel panel = (FarmInfoPanel) MainActivity.gameView.contentLayer.primaryView;
                            panel.farm = farm;
                            Message message = toastHandler.obtainMessage(33, panel);
                            toastHandler.sendMessage(message);
                        }
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.tertiaryView != null
                                && MainActivity.gameView.contentLayer.tertiaryView instanceof FarmPanel) {
                            FarmPanel panel = (FarmPanel) MainActivity.gameView.contentLayer.tertiaryView;
                            panel.farm = farm;
                            Message message = toastHandler.obtainMessage(35, panel);
                            toastHandler.sendMessage(message);
                        }
                        result = 0;
                        break;
                    }
                case 84:
                    {
                        Vector vector = new Vector<>();
                        int[] paging = {1, 0};
                        StringBuffer buffer = new StringBuffer();
                        GameState.parseFarmFriends(data, vector, paging, buffer);
                        if (buffer.toString().length() > 0) {
                            showNotice(StringTable.getString(2131362803), buffer.toString(), (byte) -1);
                            result = 0;
                            break;
                        }
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null
                                && MainActivity.gameView.contentLayer.primaryView instanceof FarmInfoPanel) {
                            FarmInfoPanel panel = (FarmInfoPanel) MainActivity.gameView.contentLayer.primaryView;
                            if (panel.friends.size() > 0 && vector.size() == 0) {
                                showNotice(StringTable.getString(2131362803), StringTable.getString(2131363450), (byte) -1);
                                result = 0;
                                break;
                            }
                            panel.friends.addAll(vector);
                            panel.state = 1;
                            panel.paging = paging;
                        }
                        result = 0;
                        break;
                    }
                case 85:
                    {
                        Vector vector = new Vector<>();
                        StringBuffer buffer = new StringBuffer();
                        GameState.parseFarmRecords(data, vector, buffer);
                        if (buffer.toString().length() > 0) {
                            showNotice(StringTable.getString(2131362803), buffer.toString(), (byte) -1);
                            result = 0;
                            break;
                        }
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.tertiaryView != null
                                && MainActivity.gameView.contentLayer.tertiaryView instanceof FarmPanel) {
                            FarmPanel panel = (FarmPanel) MainActivity.gameView.contentLayer.tertiaryView;
                            if (panel.records.size() > 0 && vector.size() == 0) {
                                showNotice(StringTable.getString(2131362803), StringTable.getString(2131363450), (byte) -1);
                                result = 0;
                                break;
                            }
                            for (int i = 0; i < vector.size(); i++) {
                                FarmRecord record = (FarmRecord) vector.get(i);
                                if (record != null && !FarmPanel.contains(panel.records, record)) {
                                    panel.records.add(panel.recordCount, record);
                                    panel.recordCount++;
                                }
                            }
                            Message message = toastHandler.obtainMessage(35, panel);
                            toastHandler.sendMessage(message);
                        }
                        result = 0;
                        break;
                    }
                case 90:
                    result = 0;
                    break;
                case 91:
                    GameState.noticeList.clear();
                    if (GameState.parseEntries(data, GameState.noticeList) < 0) {
                        showNotice(StringTable.getString(2131362635), Util.errorMessage, (byte) -1);
                        result = 0;
                        break;
                    }
                    result = 0;
                    break;
                case 92:
                    {
                        StringBuffer buffer = new StringBuffer();
                        int status = GameState.parseMarketOp(data, buffer);
                        if (buffer.length() > 0) {
                            showNotice(StringTable.getString(2131362803), buffer.toString(), (byte) -1);
                        }
                        if (status == 1 && contentLayer != null && contentLayer.secondaryView != null
                                && contentLayer.secondaryView instanceof MarketPanel) {
                            contentLayer.secondaryView.state = MarketPanel.tabHistory;
                            result = 0;
                            break;
                        }
                        result = 0;
                        break;
                    }
                case 93:
                    {
                        Vector vector = new Vector<>();
                        int kind = GameState.parseMarket(vector, data);
                        if (kind < 0) {
                            showNotice(StringTable.getString(2131362635), Util.errorMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        GameState.lastFunction = 23;
                        if (kind == 1) {
                            if (contentLayer != null && contentLayer.secondaryView != null && contentLayer.secondaryView instanceof MarketPanel) {
                                MarketPanel panel = (MarketPanel) contentLayer.secondaryView;
                                panel.items.clear();
                                panel.items.addAll(vector);
                            }
                        } else if (kind == 3 || kind == 2) {
                            if (GameState.auctionItems.size() > 0 && vector.size() == 0) {
                                showNotice(StringTable.getString(2131362803), StringTable.getString(2131363450), (byte) -1);
                                result = 0;
                                break;
                            }
                            GameState.auctionItems.addAll(vector);
                            if (contentLayer == null || contentLayer.secondaryView == null || !(contentLayer.secondaryView instanceof MarketPanel)) {
                                MainActivity.gameView.postRender(8192, -1);
                            }
                        }
                        result = 0;
                        break;
                    }
                case 94:
                    {
                        int exchange = GameState.parseExchange(data);
                        if (exchange < 0) {
                            showNotice(StringTable.getString(2131362635), Util.errorMessage, (byte) -1);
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
                        List list = new ArrayList<>();
                        int kind = GameState.parseMarketItems(data, list);
                        if (kind < 0) {
                            showNotice(StringTable.getString(2131362635), Util.errorMessage, (byte) -1);
                            result = 0;
                            break;
                        }
                        if (kind == 1) {
                            if (contentLayer != null && contentLayer.secondaryView != null && contentLayer.secondaryView instanceof MarketPanel) {
                                MarketPanel panel = (MarketPanel) contentLayer.secondaryView;
                                panel.myItems.clear();
                                panel.myItems.addAll(list);
                            }
                        } else if ((kind == 2 || kind == 3) && contentLayer != null && contentLayer.secondaryView != null
                                && contentLayer.secondaryView instanceof MarketPanel) {
                            MarketPanel panel = (MarketPanel) contentLayer.secondaryView;
                            if (panel.history.size() > 0 && list.size() == 0) {
                                showNotice(StringTable.getString(2131362803), StringTable.getString(2131363450), (byte) -1);
                                result = 0;
                                break;
                            }
                            panel.history.addAll(list);
                        }
                        result = 0;
                        break;
                    }
                case 96:
                    {
                        ArrayList list = GameState.parseTaskList(data);
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.secondaryView != null
                                && MainActivity.gameView.contentLayer.secondaryView instanceof TaskPanel) {
                            ((TaskPanel) MainActivity.gameView.contentLayer.secondaryView).tasks = list;
                        }
                        result = 0;
                        break;
                    }
                case 97:
                    {
                        GuildInfo info = GameState.parseGuildInfo(data);
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null
                                && MainActivity.gameView.contentLayer.primaryView instanceof GuildPanel) {
                            ((GuildPanel) MainActivity.gameView.contentLayer.primaryView).info = info;
                        }
                        result = 0;
                        break;
                    }
                case 98:
                    NoticePanel.notices = GameState.parseNotices(data);
                    result = 0;
                    break;
                case 99:
                    result = 0;
                    break;
                case 105:
                    {
                        Vector vector = new Vector<>();
                        if (GameState.parseRankDetail(data, vector) >= 0 && vector.size() != 0) {
                            Object entry = vector.get(0);
                            if (entry != null && entry instanceof GuildDetail && MainActivity.gameView.contentLayer != null
                                    && MainActivity.gameView.contentLayer.primaryView != null
                                    && MainActivity.gameView.contentLayer.primaryView instanceof GuildInfoPanel) {
                                GuildInfoPanel panel = (GuildInfoPanel) MainActivity.gameView.contentLayer.primaryView;
                                panel.guildDetail = (GuildDetail) entry;
                                panel.state = 0;
                            }
                            if (entry != null && entry instanceof RankInfo && MainActivity.gameView.contentLayer != null
                                    && MainActivity.gameView.contentLayer.primaryView != null
                                    && MainActivity.gameView.contentLayer.primaryView instanceof RankPanel) {
                                RankPanel panel = (RankPanel) MainActivity.gameView.contentLayer.primaryView;
                                panel.rankInfo = (RankInfo) entry;
                                panel.state = 0;
                            }
                            if (entry != null && entry instanceof RankEntry && MainActivity.gameView.contentLayer != null
                                    && MainActivity.gameView.contentLayer.primaryView != null
                                    && MainActivity.gameView.contentLayer.primaryView instanceof RankPanel) {
                                RankPanel panel = (RankPanel) MainActivity.gameView.contentLayer.primaryView;
                                panel.entries = vector;
                                panel.state = 0;
                            }
                            result = 0;
                            break;
                        }
                        result = 0;
                        break;
                    }
                case 109:
                    VipPanel.vipInfo = GameState.parseVip(data);
                    result = 0;
                    break;
                case 110:
                    {
                        ArrayList list = GameState.parseRewardList(data);
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.secondaryView != null
                                && MainActivity.gameView.contentLayer.secondaryView instanceof RewardPanel) {
                            ((RewardPanel) MainActivity.gameView.contentLayer.secondaryView).rewards = list;
                        }
                        result = 0;
                        break;
                    }
                case 111:
                    {
                        ActivityInfo info = GameState.parseActivityInfo(data);
                        if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null
                                && MainActivity.gameView.contentLayer.primaryView instanceof ActivityPanel) {
                            ((ActivityPanel) MainActivity.gameView.contentLayer.primaryView).info = info;
                        }
                        result = 0;
                        break;
                    }
                case 126:
                    {
                        StringBuffer buffer = new StringBuffer();
                        int code = GameState.parseKick(data, buffer);
                        GameState.kickMessage = StringTable.getStyledString(2131362817, 0) + code + " " + buffer.toString();
                        GameState.logout();
                        result = 6;
                        break;
                    }
                default:
                    {
                        int code = data != null && data.length >= 2 ? data[0] & 0xff | (data[1] & 0xff) << 8 : type;
                        Util.errorMessage = StringTable.getStyledString(2131362827, 0) + code;
                        result = -100;
                        break;
                    }
            }
        } else {
            result = 0;
        }
        return result;
    }

    public final void postProgress(int what, int arg, Object payload) {
        if (progressPanel != null) {
            Message message = toastHandler.obtainMessage(50, what, arg, payload == null ? new Object() : payload);
            toastHandler.sendMessage(message);
        }
    }

    @Override
    public final void onPanelAction(Overlay panel, int action) {
        if (panel != null) {
            switch (panel.type) {
                case 209:
                    {
                        OptionDialog dialog = (OptionDialog) panel;
                        if (action == 1) {
                            String option = dialog.selectedOption();
                            if (option != null) {
                                if (option.equals(StringTable.getString(2131363020))) {
                                    if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null) {
                                        Item revive = GameProtocol.currentMap2.equipment.findReviveItem();
                                        if (revive == null) {
                                            showNotice(StringTable.getString(2131362803), StringTable.getString(2131363061), (byte) -1);
                                        } else {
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

    public final void handleRequestType(short function) {
        if (function == 33) {
            appendNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363896, 0), true, (byte) -1);
        } else if (GameState.functionType(function) == 4) {
            postRender(16384, 80);
            queueText(GameState.functionRequest(function));
        } else if (GameState.functionType(function) == 5) {
            String command = GameState.functionCommand(function);
            postRender(16384, 80);
            queueText(command);
        } else if (function == 20) {
            postRender(8388608, 0);
        } else if (function == 23) {
            if (GameProtocol.currentMap2 != null) {
                if (GameProtocol.currentMap2.level < 20) {
                    showNotice(StringTable.getString(2131362803), StringTable.getString(2131362651), (byte) -1);
                } else {
                    postRender(16384, 93);
                    queueText(GameState.listRequest(3, Util.toHex(new byte[]{-1, -1, -1, -1}), null, 0, 5));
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
            GameState.lastFunction = function;
            postRender(16384, 80);
            queueText(GameState.openRequest(function));
        }
    }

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

    public final void postRender(int what, int arg) {
        if (contentLayer != null) {
            Message message = toastHandler.obtainMessage(1, what, arg, contentLayer);
            toastHandler.sendMessage(message);
        }
    }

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

    public final boolean tryMove(byte direction) {
        boolean keepMoving;
        if (GameProtocol.currentMap2 == null) {
            keepMoving = true;
        } else if (!GameState.isPathMode()) {
            keepMoving = true;
        } else if (GameProtocol.currentTarget != null && GameProtocol.blockedX >= 0 && GameProtocol.blockedY >= 0) {
            if (!PathFinder.isAdjacent(GameProtocol.currentMap2.tileX, GameProtocol.currentMap2.tileY, GameProtocol.blockedX,
                    GameProtocol.blockedY)) {
                keepMoving = true;
            } else {
                targetNpc = GameProtocol.currentTarget;
                selectedNpcId = targetNpc.id;
                if (GameProtocol.currentTarget.dialog != null) {
                    openNpcDialog(GameProtocol.currentTarget);
                    targetNpc = null;
                    GameProtocol.currentTarget = null;
                    GameProtocol.blockedX = -1;
                    GameProtocol.blockedY = -1;
                    keepMoving = false;
                } else if (GameProtocol.currentTarget.needsQuery()) {
                    GameProtocol.currentTarget.queried = true;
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

    public final void drawFrame() {
        int index = 0;
        if (!paused && canvas != null) {
            runState(currentMode, 4, 0);
            Overlay top = currentPanel();
            if (top != null) {
                if (top.isOverlay()) {
                    int size = showPanels.size();
                    for (; index < size; index++) {
                        Overlay panel = (Overlay) showPanels.elementAt(index);
                        if (panel != null) {
                            panel.draw(canvas, paint);
                        }
                    }
                } else {
                    top.draw(canvas, paint);
                }
            }
            if (busy) {
                Graphics.drawWaiting(canvas, paint, waitText, waitCancelable);
            }
            if (Graphics.effectCount > 0) {
                Graphics.drawEffects(textCanvas);
            }
            if (frameMarker != -1) {
                markedFrames++;
            }
        }
    }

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

    public final void processInput() {
        int ticks = tapCount;
        tapCount = 0;
        int next = runState(currentMode, 2, ticks);
        if (!HudView.disconnectShown && GameState.connector.isDisconnected()) {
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

    public final void submitTurn() {
        if (activeUnits != null) {
            for (int i = 0; i < activeUnits.size(); i++) {
                if (((Command) activeUnits.elementAt(i)).type == 56) {
                    GameState.wallet().use((short) itemId, 1);
                    return;
                }
            }
            return;
        }
    }

    public final void showDeathDialog() {
        if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.isDead()) {
            OptionDialog dialog = new OptionDialog(appContext, (short) 209, (byte) -1, StringTable.getStyledString(2131362805, 0),
                    StringTable.typeLabels, true);
            dialog.setCallback(this);
            Message message = alertHandler.obtainMessage(200, dialog);
            alertHandler.sendMessage(message);
        }
    }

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
                        Graphics.touchEffect(touchX, touchY);
                    }
                    break;
                }
            case 1:
                {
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
                    if (!paused && System.currentTimeMillis() - pressTime >= 200L) {
                        touchState = 2;
                        touchX = x;
                        touchY = y;
                        Graphics.touchEffect(touchX, touchY);
                    }
                    break;
                }
            default:
                break;
        }
        GameState.touchedActors.clear();
        selectCell((int) touchX, (int) touchY);
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public final Overlay currentPanel() {
        return showPanels.isEmpty() ? null : showPanels.lastElement() == null ? null : (Overlay) showPanels.lastElement();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        paint.setTextSize(15.0F);
        textCanvas = new CanvasDrawer(null, paint);
        if (renderThread != null) {
            renderThread.stopped = true;
        }
        GameProtocol.imageCache.clear();
        GameState.spriteCache.clear();
        MapLayer.cache.clear();
        renderThread = new RenderThread(this, surfaceHolder);
        renderThread.start();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {}
}
