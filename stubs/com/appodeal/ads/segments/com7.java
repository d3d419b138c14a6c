/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * A segment field's value provider. */
package com.appodeal.ads.segments;

import android.content.Context;

public interface com7 {
    Object throws_(Context context, lpt1 params);
}
