/* Stand-in for an InMobi SDK minified helper: a keeps the flag it is given for the app. */
package com.inmobi.media;

import android.content.Context;

public final class Wg {
    public static volatile Boolean flag;

    private Wg() {
    }

    public static void a(Context context, boolean value) {
        flag = value;
    }
}
