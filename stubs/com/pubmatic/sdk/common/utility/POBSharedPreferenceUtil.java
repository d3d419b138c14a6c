/* Stand-in for the PubMatic SDK's preference helper (not in the tree): its start-up step only keeps the application context; nothing is sent anywhere. */
package com.pubmatic.sdk.common.utility;

import android.content.Context;

public final class POBSharedPreferenceUtil {
    public static volatile Context appContext;

    private POBSharedPreferenceUtil() {
    }

    public static void throws_(Context context) {
        appContext = context.getApplicationContext();
    }
}
