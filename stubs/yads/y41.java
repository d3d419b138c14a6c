/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the click does nothing. */
package yads;

import android.view.View;

public class y41 {
    public static void a(y41 target, View view) {
    }
}
