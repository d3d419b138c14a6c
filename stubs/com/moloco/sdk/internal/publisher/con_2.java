/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.internal.publisher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine that tells the ad's show listener that the ad was shown (no ad is shown here, so it has no listener to tell). */
public final class con_2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final d_2 ad;
    public final v0 listener;

    public con_2(d_2 ad, v0 listener, com.moloco.sdk.internal.ortb.model.lpt7_2 bid, Continuation<?> completion) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
