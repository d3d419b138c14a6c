/*
 * Pairs a name with a string that DescribeInstance computes on the first toString; later calls
 * return that cached string.
 */
package io.bidmachine.util;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class LazyNamedValue {
    
    public final Lazy lazyString;
    public final String name;
    
    public LazyNamedValue(String name) {
        this.name = name;
        this.lazyString = LazyKt.lazy(new DescribeInstance(this));
    }
    
    @Override
    public final String toString() {
        return (String) lazyString.getValue();
    }
}
