/*
 * Helpers for the paging code. default_ builds a flow from a two-argument block, and throws_
 * decides whether an incoming d4 should replace the previously kept one for a load type.
 */
package androidx.paging;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public abstract class z_2 {
    public static final Object throws_ = new Object();

    public static final Flow default_(Function2 function2) {
        o3 flowBlock = new o3(function2, null);
        return kotlinx.coroutines.flow.lpt5.package__2(new kotlinx.coroutines.flow.g1_2(flowBlock), -2);
    }

    public static final boolean throws_(d4 event, d4 previous, h0_2 loadType) {
        event.getClass();
        loadType.getClass();
        // With no previous event, any incoming event is accepted.
        if (previous == null) {
            return true;
        }
        boolean previousIsB4 = previous instanceof b4_2;
        if (previousIsB4 && (event instanceof a4_2)) {
            return true;
        }
        if ((event instanceof b4_2) && (previous instanceof a4_2)) {
            return false;
        }
        if (event.extends_ != previous.extends_) {
            return true;
        }
        if (event.finally_ != previous.finally_) {
            return true;
        }
        // Once extends_ and finally_ match, accept only when the new value for this load type is
        // smaller. For example, previous 5 and event 3 gives true, while 3 and 3 gives false.
        return previous.throws_(loadType) > event.throws_(loadType);
    }
}
