/* Stand-in for kotlinx.coroutines' minified Deferred: final_ is invokeOnCompletion, handed to the real one. */
package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface h_2 extends Deferred<Object> {
    default DisposableHandle final_(Function1<? super Throwable, Unit> handler) {
        return invokeOnCompletion(handler);
    }
}
