// Stand-in for the analytics SDK's line builders (com.brarofen.log.LogUtil), which can't be had.
package com.brarofen.log;

import android.content.Context;

import java.util.HashMap;

class LogUtil {
    /** The details of an ended session: its length in milliseconds and its activities. */
    static HashMap<String, String> buildSessionInfo(long duration, String activities) {
        HashMap<String, String> info = new HashMap<String, String>();
        info.put("duration", String.valueOf(duration));
        info.put("activities", activities);
        return info;
    }

    /** The line that opens a run of events: who reports them, tab-separated. */
    static String buildHeaderLine(Context context) {
        return "#" + LogReporter.getDID() + "\t" + LogReporter.getUDID() + "\t" + LogReporter.getChannel(context)
                + "\t" + context.getPackageName();
    }
}
