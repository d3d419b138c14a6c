/* Stand-in for a bundled BidMachine rendering internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal.view.privacy;

import kotlin.jvm.functions.Function0;

public final class com6_2 {
    /** The privacy button's click action. */
    public final Function0 b;

    public com6_2(Function0 b) {
        this.b = b;
    }
}
