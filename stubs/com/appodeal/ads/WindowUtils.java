/* Stand-in for the Appodeal SDK core (not in the tree): its window helper; called members only. */
package com.appodeal.ads;

import android.content.Context;
import android.view.WindowManager;

public final class WindowUtils {
    private WindowUtils() {
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
