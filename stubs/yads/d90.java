/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package yads;

import android.view.View;
import kotlin.jvm.functions.Function1;

public class d90 {
    public static void a(Function1 block, View view) {
    }
}
