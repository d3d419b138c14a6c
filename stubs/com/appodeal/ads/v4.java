/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * Holds an ad view weakly and the views shown with it. */
package com.appodeal.ads;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class v4 {
    public WeakReference while_ = new WeakReference(null);
    public final List protected_ = new ArrayList();
}
