/*
 * Collects analytics events into a file-backed LogCache and decides, for each event, whether to
 * turn the cache into a report for upload. Public entry points post work to a receiver
 * HandlerThread. There the cache is prepared, the event is appended and the report policy is
 * checked; when a report file is produced, a LogSender is posted to a second sender thread.
 * onPause and onResume keep session timing in SharedPreferences and emit an "application.session"
 * event when the app returns after a long gap. Configuration such as policy, URI and identifiers
 * lives in static fields shared by every caller.
 */
package com.brarofen.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class LogReporter {

    private static final String RECEIVER_THREAD_NAME = "log-receiver-thread";
    private static final String SENDER_THREAD_NAME = "log-sender-thread";
    static LogCache logCache;
    /**
     * Replaced only by setReportTarget, and only when the factory returns a non-null adapter.
     */
    static IReportAdapter reportAdapter = ReportAdapterFactory.getReportAdapter(2);
    static LogHandlerThread receiverThread;
    static LogHandlerThread senderThread;
    private final static String SP_NAME = "log_module";
    private final static String SP_KEY_START_TIME = "start_time";
    private final static String SP_KEY_END_TIME = "end_time";
    private final static String SP_KEY_DURATION = "duration";
    private final static String SP_KEY_ACTIVITIES = "activities";
    /**
     * Read by checkCondition: 1 reports on every event, 3 reports while isFirstLaunch is true, 2
     * reports at most once a day and 4 at most once an hour, both measured from lastReportTime.
     */
    private static int reportPolicy = 1;

    private static Uri reportUri;

    private static boolean reportOnlyWifi = false;
    private static boolean firstLaunch = true;
    private static long lastReportTime = 0;
    private static String did = "DA_PH_9527";
    private static String udid = "";
    // description:udid,设备上唯一标识
    private static boolean logMerged = false;
    /**
     * Milliseconds (30 s) that appendEvent waits for the receiver thread before returning anyway.
     */
    private static int APPEND_WAIT_TIME = 30000;

    private static void ensureLogCache(Context context) {
        if (logCache == null) {
            logCache = new LogCache(context);
        }
    }

    private static void ensureThreadExist() {
        // A thread that has ended is replaced by a new one, so posting never targets a dead
        // thread.
        if (receiverThread == null || receiverThread.isAlive() == false) {
            receiverThread = new LogHandlerThread(RECEIVER_THREAD_NAME);
            receiverThread.start();
        }
        if (senderThread == null || senderThread.isAlive() == false) {
            senderThread = new LogHandlerThread(SENDER_THREAD_NAME);
            senderThread.start();
        }
    }

    private static void notifyConfigChanged(Context context) {
        if (reportAdapter != null) {
            reportAdapter.onConfigChanged(context);
        }
    }

    protected static int getReportPolicy() {
        return reportPolicy;
    }

    /**
     * 设置log的发送策略
     * 
     * @param policy
     *            发送策略
     */
    public static void setReportPolicy(Context context, int policy) {
        LogReporter.reportPolicy = policy;
        notifyConfigChanged(context);
    }

    protected static Uri getReportUri() {
        return reportUri;
    }

    /**
     * 设置log异步上传的URL
     */
    public static void setReportUri(Uri uri) {
        // A null URI leaves the previous one in place; setDID and setUDID likewise ignore empty
        // strings.
        if (uri != null) {
            reportUri = uri;
        }
    }

    protected static boolean isReportOnlyWifi() {
        return reportOnlyWifi;
    }

    protected static boolean isFirstLaunch() {
        return firstLaunch;
    }

    protected static void setFirstLaunch(boolean firstLaunch) {
        LogReporter.firstLaunch = firstLaunch;
    }

    protected static long getLastReportTime() {
        return lastReportTime;
    }

    protected static void setLastReportTime(long time) {
        lastReportTime = time;
    }

    /**
     * 设置下application的did
     */
    public static void setDID(String did) {
        if (!TextUtils.isEmpty(did)) {
            LogReporter.did = did;
        }
    }

    protected static String getDID() {
        return did;
    }

    /**
     * 设置备用唯一标识，如果有手机IMEI等，请提供
     */
    public static void setUDID(String did) {
        if (!TextUtils.isEmpty(did)) {
            LogReporter.udid = did;
        }
    }

    protected static String getUDID() {
        return udid;
    }

    protected static String getChannel(Context context) {
        String channel = "limbo";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // When the app has no meta-data, the resulting exception is caught and the default
            // "limbo" is returned.
            String buidString = appInfo.metaData.getString("WDJ_CHANNEL");
            if (buidString != null) {
                return buidString;
            }
        } catch (Exception e) {
        }
        return channel;
    }

    public static void setReportOnlyWifi(Context context, boolean report) {
        reportOnlyWifi = report;
        notifyConfigChanged(context);
    }

    /**
     * 设置发送目标adapter
     * 
     * @param target
     *            发送目标
     */
    public static void setReportTarget(Context context, int target) {
        IReportAdapter tempAdapter = ReportAdapterFactory.getReportAdapter(target);
        if (tempAdapter != null) {
            reportAdapter = tempAdapter;
            reportAdapter.onConfigChanged(context);
        }
    }

    /**
     * 计算session并加入cache
     */
    public static void onResume(Context context) {
        long current = System.currentTimeMillis();
        SharedPreferences sp = getSharedPreference(context);
        SharedPreferences.Editor editor = sp.edit();

        long lastEndTime = sp.getLong(SP_KEY_END_TIME, 0);
        if (lastEndTime != 0) {
            // A pause shorter than 15000 ms continues the same session. For example, with the last
            // end at 100000 and a resume at 120000, the gap of 20000 ends the session: the stored
            // duration and activity list are reported and then cleared.
            if (current - lastEndTime > 15000) {
                // end session
                long duration = sp.getLong(SP_KEY_DURATION, 0);
                String activites = sp.getString(SP_KEY_ACTIVITIES, "");
                LogReporter.onEvent(context, "application.session",
                        LogUtil.buildSessionInfo(duration, activites));
                // 清空记录
                editor.putLong(SP_KEY_DURATION, 0);
                editor.putString(SP_KEY_ACTIVITIES, "");
            }
        }

        // start new session
        editor.putLong(SP_KEY_START_TIME, current);
        editor.commit();
    }

    /**
     * 计算session并加入cache
     */
    public static void onPause(Context context) {
        long current = System.currentTimeMillis();
        SharedPreferences sp = getSharedPreference(context);
        SharedPreferences.Editor editor = sp.edit();
        long startTime = sp.getLong(SP_KEY_START_TIME, 0);
        if (startTime != 0) {
            if (current >= startTime) {
                // For example, start 4000 and pause 10000 add 6000 to the duration and append
                // "[ClassName,6000]" after a ";" separator. A clock that has moved backwards skips
                // this accumulation.
                long curDuration = current - startTime;
                long duration = sp.getLong(SP_KEY_DURATION, 0);
                String activities = sp.getString(SP_KEY_ACTIVITIES, "");
                if (!TextUtils.isEmpty(activities)) {
                    activities += ";";
                }
                activities += "[" + context.getClass().getName() + "," + curDuration + "]";
                duration += curDuration;
                editor.putLong(SP_KEY_DURATION, duration);
                editor.putString(SP_KEY_ACTIVITIES, activities);
            }

        }
        // The end time is recorded even when no start time existed, so the next onResume can
        // measure the gap.
        editor.putLong(SP_KEY_END_TIME, current);
        editor.commit();

    }

    private static SharedPreferences getSharedPreference(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void onEvent(Context context, String eventID) {
        onEvent(context, eventID, new HashMap<String, String>());
    }

    public static void onEvent(Context context, String eventID, HashMap<String, String> eventInfo) {
        onEvent(context, eventID, eventInfo, System.currentTimeMillis(), 0, getReportPolicy(),
                isReportOnlyWifi());
    }

    public static void onEventRealTime(Context context, String eventID) {
        onEventRealTime(context, eventID, new HashMap<String, String>());
    }

    public static void onEventRealTime(Context context, String eventID,
                                       HashMap<String, String> eventInfo) {
        // Level 100 with policy 1 and Wi-Fi not required makes checkCondition pass, so this event
        // always triggers a report attempt.
        onEvent(context, eventID, eventInfo, System.currentTimeMillis(), 100,
                1, false);
    }

    public static void appendEvent(final Context context, final String event,
                                   final HashMap<String, String> infos, final long timestamp,
                                   final int level) {
        ensureLogCache(context);
        ensureThreadExist();
        // A local lock and flag let the caller block until this one event has been appended. The
        // flag is checked under the lock so a task that finishes before wait is called is not
        // missed. Unlike onEvent, no report is triggered.
        final byte[] lock = new byte[0];
        final boolean[] done = new boolean[1];
        receiverThread.post(new Runnable() {

            @Override
            public void run() {
                initCache(context);
                logCache.appendEvent(event, infos, timestamp, level);
                synchronized (lock) {
                    done[0] = true;
                    lock.notifyAll();
                }
            }
        });
        synchronized (lock) {
            try {
                if (!done[0]) {
                    lock.wait(APPEND_WAIT_TIME);
                }
            } catch (InterruptedException e) {
                // On interruption the wait ends early and the method returns without knowing
                // whether the append happened.
                e.printStackTrace();
            }
        }
    }

    static void initCache(Context context) {
        // The first call in the process merges any interrupted cache and writes a header. Later
        // calls write a header only when the cache file is missing. In this class the method is
        // only called inside receiver-thread tasks.
        if (!logMerged) {
            logCache.mergeInterruptedCache();
            logCache.appendHeader(LogUtil.buildHeaderLine(context));
            logMerged = true;
        }
        if (!logCache.isCacheFileExist()) {
            logCache.appendHeader(LogUtil.buildHeaderLine(context));
        }
    }

    private static void onEvent(final Context context, final String event,
                                final HashMap<String, String> infos, final long timestamp, final int level,
                                final int policy, final boolean onlyWifi) {
        ensureLogCache(context);
        ensureThreadExist();
        // add to cache
        receiverThread.post(new Runnable() {

            @Override
            public void run() {
                initCache(context);
                logCache.appendEvent(event, infos, timestamp, level);
                // The cache is cut only after createReportFile returns a name; the sender receives
                // the adapter current at posting time.
                if (checkCondition(context, policy, onlyWifi)) {
                    String fileName = logCache.createReportFile();
                    if (fileName != null) {
                        Log.e("LOG", "require send:" + fileName);
                        logCache.cutCacheFile();
                        senderThread.post(new LogSender(fileName, reportAdapter));
                    } else {
                        Log.e("LOG", "create no file");
                    }
                }
            }
        });
    }

    static boolean checkCondition(Context context, int policy, boolean onlyWifi) {
        // For example, with policy 4 and a last report at time T, a report is allowed once the
        // clock reaches T + 3600000 ms. Any policy value not listed returns false.
        if (policy == 1) {
            return true;
        } else if (policy == 3 && isFirstLaunch()) {
            return true;
        } else if (policy == 2
                && System.currentTimeMillis() >= getLastReportTime() + 86400000L) {
            return true;
        } else if (policy == 4
                && System.currentTimeMillis() >= getLastReportTime() + 3600000L) {
            return true;
        }
        return false;
    }
}
