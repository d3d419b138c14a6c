/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * Holds the action d that a merged click handler runs. */
package com.appodeal.ads;

import kotlin.jvm.functions.Function0;

public class t5_2 {
    public Function0 d;
}
