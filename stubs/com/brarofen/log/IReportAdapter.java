// Stand-in for the analytics SDK's report target (com.brarofen.log.IReportAdapter), which can't be had.
package com.brarofen.log;

import android.content.Context;

/**
 * A place reports are sent to. It is told when the report policy or the Wi-Fi-only setting
 * changes.
 */
interface IReportAdapter {
    void onConfigChanged(Context context);
}
