/* Stand-in for the minified Kotlin coroutines dispatchers object: throws_ is the default dispatcher, under the type
 * that app.ads2.AdContainerView reads it as (other files read it as WorkerPool or BackgroundDispatcher; none of them
 * is built). */
package kotlinx.coroutines;

import app.dispatch.DispatcherHolder;

public final class n_2 {
    private n_2() {
    }

    public static final DispatcherHolder throws_ = new DispatcherHolder();
}
