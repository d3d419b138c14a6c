/* Stand-in for a bundled kotlinx.coroutines internal (machine-made name); called members only. */
package ai;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher that waiting work moves to (the banner's visibility poll, the network wait): Dispatchers.IO. */
public final class com5_2 {
    public static final CoroutineDispatcher final_ = Dispatchers.getIO();

    private com5_2() {
    }
}
