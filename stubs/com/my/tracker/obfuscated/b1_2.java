/* Stand-in for the MyTracker SDK's minified start-up helper (not in the tree): its start-up step only keeps the application context; nothing is sent anywhere. */
package com.my.tracker.obfuscated;

import android.content.Context;

public final class b1_2 {
    public static volatile Context appContext;

    private b1_2() {
    }

    public static void throws_(Context context) {
        appContext = context.getApplicationContext();
    }
}
