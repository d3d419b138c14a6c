/*
 * Holds a property value, starting as the given initial value, and loads it by launching a
 * coroutine with an H1 built from this delegate on C9.c. Each getValue starts a load when
 * reloading on every access is set or no load has begun yet, then returns the current value at
 * once without waiting for that load.
 */
package com.inmobi.media;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlin.properties.ReadOnlyProperty;

/**
 * Property delegate whose value is loaded in a coroutine.
 */
public final class LazyDelegate implements ReadOnlyProperty<Object, Object> {

    public final Function0 initializer;
    public final boolean reloadOnEveryAccess;

    public final AtomicBoolean loading;
    public boolean loadStarted;

    public volatile Object value;

    public LazyDelegate(Integer initialValue, Function0 initializer, int defaultsMask) {
        // reloadOnEveryAccess is true when the 4 bit of defaultsMask is clear: a mask of 0 gives
        // true, a mask of 4 gives false.
        this(initialValue, initializer, (defaultsMask & 4) == 0, false);
    }

    public final void load() {
        // only one load may run at a time
        if (this.loading.compareAndSet(false, true)) {
            // Set before the launch so later getValue calls skip load unless reloading on every
            // access.
            this.loadStarted = true;
            kotlinx.coroutines.BuildersKt.launch(C9.c, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new H1(this, null));
        }
    }

    @Override
    public final Object getValue(Object obj, KProperty<?> property) {
        if (this.reloadOnEveryAccess || !this.loadStarted) {
            load();
        }
        return this.value;
    }

    public LazyDelegate(Object initialValue, Function0 initializer, boolean reloadOnEveryAccess, boolean loadImmediately) {
        this.initializer = initializer;
        this.reloadOnEveryAccess = reloadOnEveryAccess;
        this.value = initialValue;
        this.loading = new AtomicBoolean(false);
        if (loadImmediately) {
            load();
        }
    }
}
