/* Stand-in for a bundled Appodeal internal (machine-made name); called members only. */
package com.appodeal.ads.utils.debug;

import android.widget.Filter;

/** The debug screen's network list search: c filters the list by the typed text. */
public final class com2_2 {
    public final Filter c;

    public com2_2(Filter filter) {
        this.c = filter;
    }
}
