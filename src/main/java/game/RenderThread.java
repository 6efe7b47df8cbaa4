/*
 * Runs the game's draw loop on its own thread. Each pass shows the current panel, polls chat
 * messages and input, hands one queued chat command to the clock timer and draws a frame on the
 * locked surface canvas. It also evicts image caches from time to time and checks GameProtocol's
 * update timeout, then sleeps to pace the frames. The loop holds the surface holder's lock
 * throughout and ends when GameView.currentMode becomes 99 or running is set true.
 */
package game;

import android.os.Looper;
import android.view.SurfaceHolder;

import com.zendarel.game.resources.MainActivity;
import app.cache.ChatCommandHandler;
import map.MapLayer;

final class RenderThread extends Thread {

    private SurfaceHolder holder = null;
    private GameView view;
    /**
     * Setting this true from outside ends the draw loop at the next check.
     */
    public boolean running = false;

    public RenderThread(final GameView gv, final SurfaceHolder holder) {
        this.holder = holder;
        this.view = gv;
    }

    @Override
    public final void run() {
        // Gives this thread a Looper so Handlers can be created on it. The looper is quit when the
        // draw loop ends, so Looper.loop below returns at once.
        Looper.prepare();

        // A pending vibrateOn request runs the current mode's state once, with arguments 1 and 0,
        // before drawing starts, and is then cleared.
        if (GameView.vibrateOn) {
            this.view.runState(GameView.currentMode, 1, 0);
            GameView.vibrateOn = false;
        }

        GameView.paused = false;

        long l = System.currentTimeMillis();
        // The holder stays locked for the whole loop, so other code that synchronizes on it waits
        // until the thread stops drawing.
        synchronized (holder) {
            while (GameView.currentMode != 99 && !running) {
                try {
                    GameView.showCurrentPanel();
                    ChatCommandHandler.pollMessages();
                    this.view.processInput();

                    // At most one chat command per frame moves to the clock timer, and the removal
                    // happens under the list's own lock.
                    if (GameView.chatCommands.size() > 0) {
                        synchronized (GameView.chatCommands) {
                            GameProtocol.clockTimer.enqueue((String) GameView.chatCommands.remove(0));
                        }
                    }

                    final long l2 = System.currentTimeMillis();

                    // A null canvas skips drawing for this frame.
                    if ((GameView.canvas = this.holder.lockCanvas()) != null) {
                        GameView.textCanvas.setCanvas(GameView.canvas);
                        this.view.drawFrame();
                    }

                    final long l3 = System.currentTimeMillis();

                    // Every timeoutMs the image caches are evicted under the BitmapCache.EMPTY
                    // lock, the map layer's cache only while it is visible, and the timer restarts
                    // from this frame.
                    if (l3 - l > GameView.timeoutMs) {
                        synchronized (BitmapCache.EMPTY) {
                            GameProtocol.imageCache.evict(0);

                            if (MapLayer.visible) {
                                MapLayer.cache.evict(0);
                            }

                            l = l3;
                        }
                    }

                    // Once updates have started and none has arrived within timeoutMillis, the
                    // level is reported. It goes as render 16777216 outside a battle or for ranks
                    // other than 1, 2 and 5, and otherwise as message 7.
                    if (GameProtocol.lastUpdateTime > 0L && l3 - GameProtocol.lastUpdateTime > GameProtocol.timeoutMillis) {
                        if (GameProtocol.currentMap2 == null || GameView.currentBattle == null || (GameProtocol.currentMap2.rank != 1 && GameProtocol.currentMap2.rank != 2 && GameProtocol.currentMap2.rank != 5)) {
                            MainActivity.gameView.postRender(16777216, GameProtocol.level);
                        } else {
                            GameView.postMessageInt(7, GameProtocol.level);
                        }
                    }

                    // Only the lock and draw time is measured, and the sleep fills the rest of a
                    // 50 ms frame with a 10 ms floor; a 35 ms draw sleeps 15 ms and a 45 ms draw
                    // sleeps 10 ms.
                    final int n = (int) (l3 - l2);
                    GameView.tapCount = n / 80;
                    GameView.tapCount = 0;
                    long n3 = 50L - n;

                    if (n3 < 10L) {
                        n3 = 10L;
                    }

                    this.sleep(n3);
                } catch (Exception ex) {
                    // a failed frame is skipped; the canvas is released below
                } finally {
                    // Posting in finally hands the canvas back even when drawing threw; errors
                    // here are ignored so the loop keeps going.
                    try {
                        if (GameView.canvas != null) {
                            holder.unlockCanvasAndPost(GameView.canvas);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        Looper.myLooper().quit();
        Looper.loop();

        // Only the exit (mode 99) stops the shared task queue; a thread replaced by the next
        // surface's thread leaves it running. alive is cleared before wake so the woken queue sees
        // the stop.
        if (GameView.currentMode == 99 && TaskQueue.instance != null) {
            TaskQueue.instance.alive = false;
            TaskQueue.instance.wake();
        }

        // Pauses one second before the thread ends.
        try {
            this.sleep(1000L);
        }
        catch (InterruptedException ex2) {
        }
    }
}
