/*
 * Subscription contract: a caller registers a Function1 callback for the given LoadParams.
 */
package app.ads2;

import kotlin.jvm.functions.Function1;

public interface AdEventListener {
    void subscribe(LoadParams loadParams, Function1 function1);
}
