// Stand-in for the analytics SDK's event cache (com.brarofen.log.LogCache), which can't be had.
package com.brarofen.log;

import android.content.Context;
import android.os.Process;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Keeps events as lines of a cache file in the app's files folder, log/cache-PID, one file per
 * process. A report is a copy of the cache, log/report-*.log; reports stay there, since nothing is
 * sent.
 */
class LogCache {
    private final File dir;
    private final File cacheFile;

    LogCache(Context context) {
        dir = new File(context.getFilesDir(), "log");
        dir.mkdirs();
        cacheFile = new File(dir, "cache-" + Process.myPid());
    }

    void appendEvent(String event, HashMap<String, String> infos, long timestamp, int level) {
        appendLine(timestamp + "\t" + level + "\t" + event + "\t" + infos);
    }

    void appendHeader(String header) {
        appendLine(header);
    }

    boolean isCacheFileExist() {
        return cacheFile.exists();
    }

    /**
     * Appends the caches that earlier processes left unreported to this process's cache, then
     * deletes them.
     */
    void mergeInterruptedCache() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith("cache-") && !file.equals(cacheFile) && copy(file, cacheFile, true)) {
                file.delete();
            }
        }
    }

    /**
     * Copies the cache into a new report file and returns its path, or null when the cache is
     * empty or the copy fails.
     */
    String createReportFile() {
        if (cacheFile.length() == 0) {
            return null;
        }
        try {
            File report = File.createTempFile("report-", ".log", dir);
            return copy(cacheFile, report, false) ? report.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Empties the cache once its events are in a report file. */
    void cutCacheFile() {
        cacheFile.delete();
    }

    private void appendLine(String line) {
        try (OutputStream out = new FileOutputStream(cacheFile, true)) {
            out.write((line + "\n").getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean copy(File from, File to, boolean append) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to, append)) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
