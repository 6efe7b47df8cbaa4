// Stand-in for the analytics SDK's report sender (com.brarofen.log.LogSender), which can't be had.
package com.brarofen.log;

import android.util.Log;

/**
 * Sends nothing: the report stays in its local file. Keeping it counts as the report, so the
 * report time is recorded and the first launch is over.
 */
class LogSender implements Runnable {
    private final String fileName;

    LogSender(String fileName, IReportAdapter adapter) {
        this.fileName = fileName;
    }

    @Override
    public void run() {
        Log.i("LOG", "report kept in " + fileName);
        LogReporter.setLastReportTime(System.currentTimeMillis());
        LogReporter.setFirstLaunch(false);
    }
}
