/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package yads;

import android.view.View;

public class t1_2 {
    public static void a(t1_2 owner, View view) {
    }

    public static void b(t1_2 owner, View view) {
    }
}
