/* Stand-in for the Appodeal consent SDK's core (not in the tree; the package and name are the tree's): the consent
 * server calls that their resume frames re-enter; called members only. No consent server is linked, so no call is
 * made: each answers none (null). */
package signal;

import kotlin.coroutines.Continuation;

public final class AdDataSignal {
    private AdDataSignal() {
    }

    public static Object privateCall(Object request, Continuation continuation) {
        return null;
    }

    public static Object abstractCall(Object request, Object params, Object handler, Continuation continuation) {
        return null;
    }
}
