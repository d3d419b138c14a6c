/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever requested, so the headers are not kept. */
package com.inmobi.media;

import java.util.List;
import java.util.Map;

public class Wa {
    public static Object a(Wa owner, String name, Map<String, List<String>> headers) {
        return kotlin.Unit.INSTANCE;
    }
}
