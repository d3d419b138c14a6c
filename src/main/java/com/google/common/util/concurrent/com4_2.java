/*
 * PrivilegedExceptionAction returning AbstractFutureState.UnsafeAtomicHelper.throws_(), so that
 * call can run through AccessController.doPrivileged.
 */
package com.google.common.util.concurrent;

import java.security.PrivilegedExceptionAction;

public final class com4_2 implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final Object run() {
        return AbstractFutureState.UnsafeAtomicHelper.throws_();
    }
}
