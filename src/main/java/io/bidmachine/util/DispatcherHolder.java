/*
 * Keeps three dispatcher provider functions and turns them into coroutine dispatchers on demand.
 * The constructor wraps helper objects that hold this holder in kotlin Lazy values.
 * getIoDispatcher reads the first Lazy, built by ProvideMainDispatcher, and getDefaultDispatcher
 * reads the second, built by ProvideIoDispatcher. getDispatcher returns the same value as
 * getIoDispatcher. DEFAULT is a shared instance built from the stock provider singletons.
 */
package io.bidmachine.util;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Lazy;

public final class DispatcherHolder {

    public final Lazy ioDispatcherLazy;
    public final Lazy defaultDispatcherLazy;

    public final kotlin.jvm.functions.Function0 mainProvider;
    public final kotlin.jvm.functions.Function0 ioProvider;
    public final Function0 defaultProvider;

    public DispatcherHolder(
            kotlin.jvm.functions.Function0 mainProvider,
            kotlin.jvm.functions.Function0 ioProvider,
            Function0 defaultProvider
    ) {
    	this.mainProvider = mainProvider;
    	this.ioProvider = ioProvider;
    	this.defaultProvider = defaultProvider;
    	
        // One-argument LazyKt.lazy is synchronized, so each dispatcher is computed once, on the
        // first getValue from any thread, and cached after that.
        this.ioDispatcherLazy = LazyKt.lazy(new ProvideMainDispatcher(this));
        this.defaultDispatcherLazy = LazyKt.lazy(new ProvideIoDispatcher(this));
        // the third lazy value is created but not kept
        LazyKt.lazy(new ProvideDefaultDispatcher(this));
    }

    public static final DispatcherHolder DEFAULT = new DispatcherHolder(
            DefaultContextProvider.INSTANCE,
            DispatchersProvider.INSTANCE,
            DefaultDispatcherProvider.INSTANCE
    );

    public final CoroutineDispatcher getIoDispatcher() {
        return (CoroutineDispatcher) ioDispatcherLazy.getValue();
    }

    public final CoroutineDispatcher getDefaultDispatcher() {
        return (CoroutineDispatcher) defaultDispatcherLazy.getValue();
    }

    /** The dispatcher the holder's work runs on: the one its first provider gives. */
    public final CoroutineDispatcher getDispatcher() {
        return getIoDispatcher();
    }
}
