/*
 * Wraps the UnsafeComparator.default_() call as a PrivilegedExceptionAction so it can run through
 * AccessController.doPrivileged; an IllegalAccessException passes out.
 */
package com.google.common.primitives;

import java.security.PrivilegedExceptionAction;

public final class com4_2 implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        return UnsignedBytes.LexicographicalComparatorHolder.UnsafeComparator.default_();
    }
}
