package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.game.resources.MainActivity;

import game.GameView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;

import server.GameServerStub;

/**
 * The game started as on a device, against the stand-in server (stubs/server) on free ports of the
 * loopback address. {@link #start()} marks the storage card mounted, starts MainActivity and the
 * game's own render thread; the render thread runs one frame (the state machine's step and the
 * queued request) each time {@link #frame()} lets it, and the main looper runs between frames, so a
 * test acts between two frames as a user would. One stand-in server serves all tests of a run:
 * the game reads its address once, when GameView loads, so robolectric.properties names
 * {@link App} as the application of every test, which starts it before any test runs. A test that
 * starts the game calls {@link #stop()} when it ends.
 */
public final class GameWorld {
    public static final GameServerStub SERVER = startServer();
    private static int accounts;

    public final MainActivity activity;
    private final org.robolectric.android.controller.ActivityController<MainActivity> controller;
    /** The states the game has been in, in order, as seen after each frame. */
    public final List<Integer> states = new ArrayList<Integer>();
    private final Frames frames;
    /** The gender enterWorld creates its character with (CharacterCreateView.gender), or -1 for the screen's own pick. */
    public int gender = -1;
    private long clock;

    private GameWorld() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File card = Environment.getExternalStorageDirectory();
        ShadowStatFs.registerStats(card, 1 << 20, 1 << 20, 1 << 20);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        clock = System.currentTimeMillis();
        // The game starts as a new process does: the render thread's first frame enters the state.
        setStatic("vibrateOn", true);
        setStatic("stateQueue", new java.util.Vector<Object>());
        frames = ((Surface) Shadow.extract(MainActivity.gameView)).frames;
        frames.create();
        frames.await();
        // A device's storage card of its own: nothing unpacked on it yet; no account SDK token.
        game.Settings.resVersion = 0;
        game.GameProtocol.lastMessage = "";
    }

    /** A clean start, as a device's: the game shows its first screen at the next frames. */
    public static GameWorld start() {
        return new GameWorld();
    }

    /** Stops the render thread (the exit state), as exitApp does, and closes the activity. */
    public void stop() {
        GameView.currentMode = 99;
        frames.go.release();
        synchronized (frames) {
            // the render thread holds the holder while it runs its frames
        }
        controller.pause().stop().destroy();
    }

    /** One frame of the render thread, then the main looper's due messages. */
    public void frame() {
        frames.go.release();
        frames.await();
        idle();
        if (states.isEmpty() || states.get(states.size() - 1) != GameView.currentMode) {
            states.add(GameView.currentMode);
        }
    }

    /**
     * Frames until the condition holds; fails after 3000 frames (a battle's round plays in some 200; a frame lasts 10 ms
     * at the least), which a slow machine takes as long as it needs.
     */
    public void until(BooleanSupplier condition) {
        for (int frames = 0; !condition.getAsBoolean(); frames++) {
            if (frames >= 3000) {
                throw new AssertionError("timed out in state " + GameView.currentMode + ", showing:\n" + shownText());
            }
            frame();
        }
    }

    /** Frames until the game is in the state. */
    public void untilState(int state) {
        until(() -> GameView.currentMode == state);
    }

    /** Frames until a view of the class is on screen, and that view. */
    public <T extends View> T untilShown(Class<T> type) {
        until(() -> find(type) != null);
        return find(type);
    }

    /** A click on the view, after the messages that other threads have posted before it (a device's main thread runs them first), then a frame. */
    public void click(View view) {
        idle();
        GameView.lastSyncTime = 0L;
        assertTrue(view.performClick());
        frame();
    }

    /**
     * A reply handed to the game as the network client hands it (ResponseHandler): handlePacket,
     * and its result queued as the next state.
     */
    public int feed(byte[] reply) {
        int next = MainActivity.gameView.handlePacket(reply);
        GameView.queueCode(next);
        frame();
        return next;
    }

    /**
     * The shown views whose click listener is of the named class (the view package's listeners
     * are not public), in drawing order.
     */
    public List<View> clickables(String listener) {
        List<View> found = new ArrayList<View>();
        for (View view : findAll(View.class)) {
            View.OnClickListener click = shadowOf(view).getOnClickListener();
            if (click != null && click.getClass().getSimpleName().equals(listener)) {
                found.add(view);
            }
        }
        return found;
    }

    /** Frames until a view with the named click listener is shown, then a click on the first. */
    public void tap(String listener) {
        until(() -> !clickables(listener).isEmpty());
        click(clickables(listener).get(0));
    }

    /** The text of all shown text views, one a line. */
    public String shownText() {
        StringBuilder text = new StringBuilder();
        for (android.widget.TextView view : findAll(android.widget.TextView.class)) {
            text.append(view.getText()).append('\n');
        }
        return text.toString();
    }

    /** The first shown view of the class in the window, or null. */
    public <T extends View> T find(Class<T> type) {
        List<T> all = findAll(type);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The shown views of the class in the window, in drawing order. */
    public <T extends View> List<T> findAll(Class<T> type) {
        List<T> found = new ArrayList<T>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    /**
     * A new account signed in through the account SDK stand-in, its server chosen, a character of
     * that name created and taken into the map: the game is then in state 10 with the character
     * as GameProtocol.currentMap2.
     */
    public void enterWorld(String name) {
        enterWorld(name, 0);
    }

    /** As enterWorld(name), the character of that job (1 to 3: CharacterCreateView's options 40010 to 40012; 0 as it starts). */
    public void enterWorld(String name, int job) {
        signIn();
        untilState(6);
        click(untilShown(view.LoginPanel.class));
        chooseServer();
        untilState(15);
        // an empty card: create a character
        tap("DisableOnClickListener");
        untilState(16);
        until(() -> activity.findViewById(40043) != null);
        if (gender >= 0) {
            find(view.CharacterCreateView.class).gender = (byte) gender;
        }
        if (job > 0) {
            click(activity.findViewById(40009 + job));
        }
        ((android.widget.TextView) activity.findViewById(40043)).setText(name);
        click(activity.findViewById(40045));
        until(() -> GameView.currentMode == 10 && game.GameProtocol.currentMap2 != null);
    }

    /**
     * At the server list (state 8): taps the stand-in's server, then, in the gateway's region
     * list that replaces it, the stand-in's region.
     */
    public void chooseServer() {
        untilState(8);
        View servers = untilShown(view.HintOverlayView.class);
        tap("SetTypeClick");
        until(() -> find(view.HintOverlayView.class) != null && find(view.HintOverlayView.class) != servers);
        tap("SetTypeClick");
    }

    /** Sets login.uid and login.token for a new account of the sign-in stand-in. */
    public static void signIn() {
        System.setProperty("login.uid", String.valueOf(700000 + ++accounts));
        System.setProperty("login.token", "token" + accounts);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }

    private void idle() {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0L, now - clock)));
        clock = now;
    }

    /** Null when the settings name a running stand-in (game.metaServer): the game joins that one. */
    private static GameServerStub startServer() {
        if (System.getProperty("game.metaServer") != null) {
            return null;
        }
        GameServerStub server = new GameServerStub("127.0.0.1", 0, 0);
        try {
            server.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("game.metaServer", "127.0.0.1:" + server.httpPort());
        System.setProperty("game.serverHosts", "127.0.0.1");
        System.setProperty("game.tcpPort", String.valueOf(server.tcpPort()));
        return server;
    }

    private static void setStatic(String field, Object value) {
        try {
            java.lang.reflect.Field f = GameView.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The application of every test: the stand-in server runs before GameView loads. */
    public static class App extends android.app.Application {
        static {
            // GameWorld's initialiser starts the stand-in, unless the settings name one to join
            java.util.Objects.hashCode(SERVER);
        }

        /**
         * The host's part: Robolectric's media player plays a sound file once told of it (a day long: its looping
         * playback posts each loop's events twice over), and its network (a mobile one with no name by default) is this
         * machine's, a Wi-Fi connection.
         */
        @Override
        public void onCreate() {
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(24 * 3600 * 1000, 0));
            shadowOf((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
    }

    /**
     * The surface of a SurfaceView (robolectric.properties names it for all tests): its holder is
     * the lockstep below.
     */
    @org.robolectric.annotation.Implements(android.view.SurfaceView.class)
    public static class Surface extends ShadowSurfaceView {
        final Frames frames = new Frames();

        @org.robolectric.annotation.Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return frames;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return frames;
        }
    }

    /**
     * The render thread locks the canvas once a frame, after the frame's step: there it waits for
     * the next frame(), and then draws the frame on a new bitmap of the screen's size (Robolectric's
     * bitmap keeps a text of all that is drawn on it, which a bitmap kept from frame to frame makes
     * each frame slower than the last).
     */
    static final class Frames extends ShadowSurfaceView.FakeSurfaceHolder {
        final Semaphore go = new Semaphore(0);
        final Semaphore arrived = new Semaphore(0);

        void create() {
            for (SurfaceHolder.Callback callback : getCallbacks()) {
                callback.surfaceCreated(this);
            }
        }

        /** Waits for the end of the frame, or for the render thread to end in the exit state. */
        void await() {
            long end = System.currentTimeMillis() + 20000L;
            try {
                while (!arrived.tryAcquire(50, TimeUnit.MILLISECONDS) && GameView.currentMode != 99) {
                    assertTrue("the render thread did not finish its frame", System.currentTimeMillis() < end);
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public android.graphics.Canvas lockCanvas() {
            arrived.release();
            go.acquireUninterruptibly();
            return new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(MainActivity.screenWidth,
                    MainActivity.screenHeight, android.graphics.Bitmap.Config.ARGB_8888));
        }
    }
}
