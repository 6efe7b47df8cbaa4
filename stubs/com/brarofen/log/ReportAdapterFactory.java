// Stand-in for the analytics SDK's report target factory (com.brarofen.log.ReportAdapterFactory), which can't be had.
package com.brarofen.log;

/**
 * No report target can be reached, so there is no adapter for any target: reports stay in their
 * local files (see LogSender). LogReporter keeps working with a null adapter.
 */
class ReportAdapterFactory {
    static IReportAdapter getReportAdapter(int target) {
        return null;
    }
}
