/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package io.bidmachine.ads.networks.adaptiverendering;

import com.google.protobuf.Value;

import kotlin.jvm.functions.Function1;

/** Turns an adaptive-rendering algorithm into a protobuf value (its text). */
public final class com2_2 implements Function1<Object, Value> {
    public static final com2_2 final_ = new com2_2();

    @Override
    public Value invoke(Object algorithm) {
        return Value.newBuilder().setStringValue(String.valueOf(algorithm)).build();
    }
}
