/* Stand-in for the Verve (PubNative) SDK's sound helper (not in the tree): its start-up step only keeps the application context; nothing is sent anywhere. */
package net.pubnative.lite.sdk.utils;

import android.content.Context;

public final class SoundUtils {
    public static volatile Context appContext;

    private SoundUtils() {
    }

    public static void throws_(Context context) {
        appContext = context.getApplicationContext();
    }
}
