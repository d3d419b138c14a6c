/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package yads;

import android.view.View;

public class yp1 {
    public static void a(yp1 owner, l90 item, View view) {
    }

    public static void b(yp1 owner, l90 item, View view) {
    }
}
