/* Stand-in for a bundled BidMachine rendering internal (machine-made name); called members only. */
package io.bidmachine.rendering.view;

import java.lang.ref.WeakReference;

public final class com5_2 {
    /** The privacy sheet that is showing, if any; none is ever shown without the SDK. */
    public static WeakReference c;
}
