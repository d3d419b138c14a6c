/* Stand-in for the Start.io SDK's minified start-up helper (not in the tree): its start-up step only keeps the application context; nothing is sent anywhere. */
package com.startapp.sdk.internal;

import android.content.Context;

public final class jh_2 {
    public static volatile Context appContext;

    private jh_2() {
    }

    public static void e(Context context) {
        appContext = context.getApplicationContext();
    }
}
