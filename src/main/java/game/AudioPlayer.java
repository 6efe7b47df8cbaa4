/*
 * Queues play and stop requests for a worker thread that drives one MediaPlayer per owner. play
 * and stop build PlayRequest objects (type 1 or type 2) and pass them to enqueue while holding the
 * queue's lock. enqueue starts a SendThread on first use, taking the wake lock first if one is
 * set.
 */
package game;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;

import java.io.IOException;
import java.util.LinkedList;

public final class AudioPlayer {
    PowerManager.WakeLock wakeLock;
    SendThread worker;
    MediaPlayer player;
    String tag;
    LinkedList<PlayRequest> queue = new LinkedList<>();
    /**
     * Set to 1 after play and 2 after stop; starting at 2 makes stop do nothing until play has
     * run.
     */
    private int state = 2;
    private static int enabled = 1;
    private int flags = 0;
    private int retries = 0;

    public AudioPlayer(String tag) {
        if (tag != null) {
            this.tag = tag;
        } else {
            this.tag = "MMO_ExamplePlayer";
        }
    }

    /**
     * The new player is started before the old one is released. On IOException or
     * IllegalStateException only the new player is released, and owner.player stays as it was.
     */
    static void startPlayback(AudioPlayer owner, PlayRequest request) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(request.streamType);
            mediaPlayer.setDataSource(request.context, request.uri);
            mediaPlayer.setLooping(request.looping);
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (owner.player != null) {
                owner.player.release();
            }
            owner.player = mediaPlayer;
        } catch (IOException | IllegalStateException e) {
            mediaPlayer.release();
        }
    }

    static void releaseWakeLock(AudioPlayer owner) {
        if (owner.wakeLock != null) {
            owner.wakeLock.release();
        }
    }

    public final void stop() {
        synchronized(this.queue) {
            // Repeated stop calls queue only one stop request.
            if (this.state != 2) {
                PlayRequest p = new PlayRequest();
                p.type = 2;
                this.enqueue(p);
                this.state = 2;
            }
        }
    }

    public final void play(Context context, Uri uri, boolean loop, int flags) {
        if(enabled != 0) {
            final var p = new PlayRequest();
            p.type = 1;
            p.context = context;
            p.uri = uri;
            p.looping = loop;
            p.streamType = 3;
            synchronized(this.queue) {
                this.enqueue(p);
                this.state = 1;
            }
        }
    }

    /**
     * Callers hold the queue lock, so adding the request and checking for a worker happen
     * together.
     */
    private void enqueue(PlayRequest r) {
        this.queue.add(r);
        if (this.worker == null) {
            if (this.wakeLock != null) {
                this.wakeLock.acquire();
            }

            (this.worker = new SendThread(this)).start();
        }

    }
}
