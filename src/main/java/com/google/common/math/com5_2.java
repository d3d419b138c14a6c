/*
 * Adds each double to the StatsAccumulator passed first; any other object type fails the cast.
 */
package com.google.common.math;

import java.util.function.ObjDoubleConsumer;

public final class com5_2 implements ObjDoubleConsumer {
    @Override // java.util.function.ObjDoubleConsumer
    public final void accept(Object obj, double d) {
        ((StatsAccumulator) obj).add(d);
    }
}
