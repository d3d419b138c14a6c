/* Stand-in for the minified holder of Kotlin coroutines' default dispatcher (the type app.ads2.AdContainerView reads
 * kotlinx.coroutines.n_2.throws_ as); hands over to the real dispatcher. */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
}
