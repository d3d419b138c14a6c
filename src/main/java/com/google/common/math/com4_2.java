/*
 * Adds each int to the StatsAccumulator passed first; any other object type fails the cast.
 */
package com.google.common.math;

import java.util.function.ObjIntConsumer;

public final class com4_2 implements ObjIntConsumer {
    @Override // java.util.function.ObjIntConsumer
    public final void accept(Object obj, int i) {
        ((StatsAccumulator) obj).add(i);
    }
}
