/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.core.internal.modules;

import java.util.Map;
import java.util.TreeMap;

/** Loads the app's module list once (none are bundled here, so it stays empty). */
public class Com1_2 {
    public Map<String, String> modules;

    public void throws_() {
        if (modules == null) {
            modules = new TreeMap<>();
        }
    }
}
