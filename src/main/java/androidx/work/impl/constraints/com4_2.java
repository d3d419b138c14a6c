/*
 * Zero-argument function that binds a Function1 callback to a platform ConnectivityManager.
 * Invoking it calls SharedNetworkCallback.throws_ with both and returns the result, so that work
 * waits until the function is run.
 */
package androidx.work.impl.constraints;

import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class com4_2 implements Function0 {
    public final Function1 final_;
    public final ConnectivityManager b;

    public com4_2(Function1 function1, ConnectivityManager connectivityManager) {
        this.final_ = function1;
        this.b = connectivityManager;
    }

    @Override
    public final Object invoke() {
        return SharedNetworkCallback.throws_(this.final_, this.b);
    }
}
