/*
 * Adds each long to the StatsAccumulator passed first; any other object type fails the cast.
 */
package com.google.common.math;

import java.util.function.ObjLongConsumer;

public final class com2_2 implements ObjLongConsumer {
    @Override // java.util.function.ObjLongConsumer
    public final void accept(Object obj, long j) {
        ((StatsAccumulator) obj).add(j);
    }
}
