/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * No ad is ever loaded, so the deferred calls have nothing to act on. */
package yads;

import java.util.List;

public class iz1 {
    public static void a(iz1 target, jz1 value) {
    }

    public static void a(iz1 target, i12 value) {
    }

    public static void a(iz1 target, k4 value) {
    }

    public static void a(iz1 target, List<?> values) {
    }
}
