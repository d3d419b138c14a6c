/* Stand-in for the Verve (PubNative) SDK's video file helper (not in the tree): its start-up step only keeps the application context; nothing is sent anywhere. */
package net.pubnative.lite.sdk.vpaid.utils;

import android.content.Context;

public final class FileUtils {
    public static volatile Context appContext;

    private FileUtils() {
    }

    public static void throws_(Context context) {
        appContext = context.getApplicationContext();
    }
}
