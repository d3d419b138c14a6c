/*
 * Maps each Map.Entry to a new MutableTypeToInstanceMap.UnmodifiableEntry wrapping it; input that
 * is not an entry fails the cast.
 */
package com.google.common.reflect;

import com.google.common.base.Function;

import java.util.Map;

public final class com2_2 implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return new MutableTypeToInstanceMap.UnmodifiableEntry((Map.Entry) obj);
    }
}
