/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class Nh {
    public static void a(JsResult result, DialogInterface dialog, int which) {
    }

    public static void b(JsResult result, DialogInterface dialog, int which) {
    }

    public static void c(JsResult result, DialogInterface dialog, int which) {
    }

    public static void a(android.webkit.GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
    }

    public static void b(android.webkit.GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
    }
}
