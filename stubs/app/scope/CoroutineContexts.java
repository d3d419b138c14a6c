/* Stand-in for the ad SDK's coroutine contexts (the name app.ads2.AdContainerView gives it): root, the context its
 * view timers start from (the main thread, as they update the ad's views); hands over to the real dispatcher. */
package app.scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    public static final CoroutineContext root = Dispatchers.getMain();
}
