/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * The shared parameter object of segment rules: the value providers by field name (while_) and the values
 * set by the app (finally_). */
package com.appodeal.ads.segments;

import java.util.HashMap;
import java.util.Map;

public final class lpt1 {
    public static lpt1 extends_;
    public static final Map<String, Object> while_ = new HashMap<>();
    public static final Map<String, Object> finally_ = new HashMap<>();
}
