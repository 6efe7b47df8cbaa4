package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zendarel.game.resources.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import game.GameConfig;
import game.GameView;
import server.GameServerStub;

/**
 * The program's start command, not a test (surefire does not pick it up by its name; run it with
 * -Dtest=Launcher). It starts the stand-in game server (stubs/server) and MainActivity under
 * Robolectric, points the client at the stand-in, and keeps the main looper running while the
 * game's own threads run. It takes one command a line from the terminal, or from the file named by
 * the system property launcher.commands (the end of the file quits):
 * tap X Y, text STRING (into the focused field), key CODE, wait MS, shot FILE.png, quit.
 * Other settings: stub.host, stub.httpPort, stub.tcpPort (the stand-in server),
 * launcher.qualifiers (the screen, default w800dp-h480dp-land-mdpi), launcher.channel (the
 * channel, GameConfig.serverTag, default 9999) and launcher.storage (a folder kept as the storage
 * card between runs). Given game.metaServer,
 * game.serverHosts and game.tcpPort (a stand-in already running), it starts no stand-in and joins that one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launcher.FrameSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private static final String HELP = "commands: tap X Y | text STRING | key CODE | wait MS | shot FILE.png | quit";

    private MainActivity activity;
    private long clock;
    private int toasts;

    @Test
    public void run() throws Exception {
        // Given a running stand-in (game.metaServer, game.serverHosts, game.tcpPort), the game joins
        // it, and the tests' application (GameWorld.App) has started none.
        GameServerStub server = null;
        if (testing.GameWorld.SERVER != null) {
            String host = System.getProperty("stub.host", GameServerStub.DEFAULT_HOST);
            server = GameServerStub.fromSettings(new String[0]);
            server.start();
            System.setProperty("game.metaServer", host + ":" + server.httpPort());
            System.setProperty("game.serverHosts", host);
            System.setProperty("game.tcpPort", String.valueOf(server.tcpPort()));
        }
        BlockingQueue<String> commands = readCommands();
        // The channel: the account SDK's "9999" signs in with a tap; any other shows the account form.
        GameConfig.serverTag = System.getProperty("launcher.channel", GameConfig.serverTag);
        try {
            // The storage card: mounted, with the free space of this machine's disk.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // launcher.storage: a folder kept as the card, so that the next start finds what this one saved
            if (System.getProperty("launcher.storage") != null) {
                ShadowEnvironment.setExternalStorageDirectory(Files.createDirectories(Paths.get(System.getProperty("launcher.storage"))));
            }
            File card = Environment.getExternalStorageDirectory();
            int blocks = (int) Math.min(Integer.MAX_VALUE, card.getUsableSpace() / ShadowStatFs.BLOCK_SIZE);
            ShadowStatFs.registerStats(card, blocks, blocks, blocks);
            RuntimeEnvironment.setQualifiers(System.getProperty("launcher.qualifiers", "w800dp-h480dp-land-mdpi"));
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            clock = System.currentTimeMillis();
            idle();
            // A device creates the surface once the window is laid out; Robolectric never does.
            View game = MainActivity.gameView;
            FrameSurface surface = Shadow.extract(game);
            surface.frames.create(game.getWidth() > 0 ? game.getWidth() : MainActivity.screenWidth,
                    game.getHeight() > 0 ? game.getHeight() : MainActivity.screenHeight);
            System.out.println("game started, stand-in server at " + System.getProperty("game.metaServer") + " and port "
                    + System.getProperty("game.tcpPort") + "; " + HELP);
            while (!activity.isFinishing()) {
                idle();
                String line = commands.poll(20, TimeUnit.MILLISECONDS);
                try {
                    if (line != null && !execute(line.trim())) {
                        break;
                    }
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    System.out.println(HELP);
                }
            }
            // what the game asked the system to start (the update's install request)
            Intent request = shadowOf(activity).getNextStartedActivity();
            if (request != null) {
                System.out.println("start request: " + request.getAction() + " " + request.getData() + " (" + request.getType() + ")");
            }
        } finally {
            GameView.currentMode = 99;
            if (server != null) {
                server.stop();
            }
        }
    }

    /** Runs one command; false on quit. */
    private boolean execute(String line) throws Exception {
        if (line.isEmpty() || line.startsWith("#")) {
            return true;
        }
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "quit":
                return false;
            case "tap":
                View root = activity.getWindow().getDecorView();
                long down = SystemClock.uptimeMillis();
                float x = Float.parseFloat(words[1]);
                float y = Float.parseFloat(words[2]);
                root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                pause(50);
                root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
                break;
            case "text":
                View focused = activity.getWindow().getDecorView().findFocus();
                if (!(focused instanceof EditText)) {
                    System.out.println("no text field has the focus: tap one first");
                    return true;
                }
                EditText field = (EditText) focused;
                field.setText(line.substring(4).trim());
                field.setSelection(field.length());
                break;
            case "key":
                int code = Integer.parseInt(words[1]);
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            case "wait":
                pause(Long.parseLong(words[1]));
                break;
            case "shot":
                File file = new File(words[1]).getAbsoluteFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    screen().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + file);
                break;
            default:
                System.out.println(HELP);
                return true;
        }
        idle();
        return true;
    }

    /** What the screen shows: the game's last frame, with the window's views over it. */
    private Bitmap screen() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        Bitmap views = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(views);
        // The decor's children only: the window background would hide the surface below.
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restore();
        }
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(shot);
        canvas.drawColor(Color.BLACK);
        int[] at = new int[2];
        MainActivity.gameView.getLocationInWindow(at);
        ((FrameSurface) Shadow.extract(MainActivity.gameView)).frames.drawOn(canvas, at[0], at[1]);
        canvas.drawBitmap(views, 0, 0, null);
        return shot;
    }

    /** Lets the main looper catch up with the time that has passed, and shows new toasts. */
    private void idle() {
        long now = System.currentTimeMillis();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0L, now - clock)));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        clock = now;
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void pause(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(Math.min(20L, ms));
            idle();
        }
    }

    /** Lines from launcher.commands, else from the terminal; "quit" at their end. */
    private static BlockingQueue<String> readCommands() {
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        String source = System.getProperty("launcher.commands", "/dev/tty");
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(source)))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    queue.add(line);
                }
            } catch (Exception e) {
                System.out.println("no commands from " + source + " (" + e.getMessage()
                        + "); run from a terminal or give -Dlauncher.commands=FILE");
            }
            queue.add("quit");
        }, "launcher-commands");
        reader.setDaemon(true);
        reader.start();
        return queue;
    }

    /** SurfaceView whose holder draws into a bitmap, so that the game's frames can be saved. */
    @Implements(SurfaceView.class)
    public static class FrameSurface extends ShadowSurfaceView {
        final Frames frames = new Frames();

        @Implementation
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
     * Two bitmaps: the game draws into the back one and posts it to the front one. The render
     * thread keeps the holder itself locked, so the front is guarded by its own lock.
     */
    public static class Frames extends ShadowSurfaceView.FakeSurfaceHolder {
        private final Object lock = new Object();
        private Bitmap back;
        private Bitmap front;

        void create(int width, int height) {
            back = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            front = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (SurfaceHolder.Callback callback : getCallbacks()) {
                callback.surfaceCreated(this);
            }
            emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
        }

        @Override
        public Canvas lockCanvas() {
            return back == null ? null : new Canvas(back);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            synchronized (lock) {
                front.eraseColor(Color.TRANSPARENT);
                new Canvas(front).drawBitmap(back, 0, 0, null);
            }
        }

        @Override
        public Rect getSurfaceFrame() {
            return back == null ? new Rect() : new Rect(0, 0, back.getWidth(), back.getHeight());
        }

        void drawOn(Canvas canvas, int x, int y) {
            synchronized (lock) {
                if (front != null) {
                    canvas.drawBitmap(front, x, y, null);
                }
            }
        }
    }
}
