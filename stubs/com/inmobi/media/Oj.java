/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.media;

import android.content.Context;
import android.content.Intent;

public class Oj {
    public static void a(Intent intent, Context context) {
    }
}
