/* Stand-in for a bundled BidMachine rendering internal (machine-made name); called members only. */
package io.bidmachine.rendering.view;

import kotlin.jvm.functions.Function0;

public final class com4_2 {
    public final Function0 action;

    public com4_2(Function0 action) {
        this.action = action;
    }

    /** Runs the click action it was built with. */
    public Object invoke() {
        return action.invoke();
    }
}
