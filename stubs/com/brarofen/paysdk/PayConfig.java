// Stand-in for the payment SDK's setup (com.brarofen.paysdk.PayConfig), which can't be had.
package com.brarofen.paysdk;

import android.content.Context;

/**
 * Keeps the application context, app id and app key it is given.
 */
public class PayConfig {
    private static Context context;
    private static Long appId;
    private static String appKey;

    public static void init(Context context, Long appId, String appKey) {
        PayConfig.context = context.getApplicationContext();
        PayConfig.appId = appId;
        PayConfig.appKey = appKey;
    }
}
