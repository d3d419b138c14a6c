/*
 * Bundles fixed settings chosen in the no-argument constructor: the immediate variant of the main
 * dispatcher, two handler objects and a timeout of one second.
 */
package app.ads2;


import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatchConfig {
    public final CoroutineDispatcher dispatcher;
    public final Function1 successHandler;
    public final Function1 errorHandler;
    public final long timeoutMillis;

    public DispatchConfig() {
        // The immediate variant runs work at once when already on the main thread instead of
        // queueing it.
        CoroutineDispatcher dispatcherMainImmediately = Dispatchers.getMain().getImmediate();

        UrlFactory urlFactory = UrlFactory.INSTANCE;
        StreamToBitmap streamToBitmap = StreamToBitmap.INSTANCE;
        // Each getClass call throws NullPointerException if its reference is null, so construction
        // fails early.
        dispatcherMainImmediately.getClass();
        urlFactory.getClass();
        streamToBitmap.getClass();
        this.dispatcher = dispatcherMainImmediately;
        this.successHandler = urlFactory;
        this.errorHandler = streamToBitmap;
        this.timeoutMillis = 1000L;
    }
}
