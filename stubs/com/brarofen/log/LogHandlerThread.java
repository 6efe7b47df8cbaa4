// Stand-in for the analytics SDK's worker thread (com.brarofen.log.LogHandlerThread), which can't be had.
package com.brarofen.log;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A looper thread that runs the posted tasks one at a time, in the order they were posted.
 */
class LogHandlerThread extends HandlerThread {
    private Handler handler;

    LogHandlerThread(String name) {
        super(name);
    }

    /** Queues task on this thread; the thread must have been started. */
    synchronized void post(Runnable task) {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        handler.post(task);
    }
}
