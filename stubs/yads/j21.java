/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package yads;

import java.util.HashMap;

public class j21 {
    public static void a(j21 job, String name, int first, int second, HashMap extras, d31 callback) {
    }
}
