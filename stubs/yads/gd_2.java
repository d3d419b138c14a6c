/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app: the step has nothing to act on and does nothing. */
package yads;

import android.content.DialogInterface;

public class gd_2 {
    public static void a(DialogInterface dialog) {
    }
}
