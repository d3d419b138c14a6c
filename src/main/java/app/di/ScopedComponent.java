/*
 * Child component tied to a RootComponent parent. Its single factoryProvider wraps a
 * SimpleProvider with ScopedProvider.scoped, and so serves LifecycleViewModel instances.
 */
package app.di;

import app.viewmodel.Marker2;
import app.viewmodel.Task2;

import di.Provider;
import di.ScopedProvider;

public final class ScopedComponent
        implements Marker2,
        Task2,
        app.callback.Marker2 {
    public final ScopedComponent self;
    public final RootComponent parent;

    public final Provider factoryProvider;

    public ScopedComponent(RootComponent parent) {
        this.self = this;
        this.parent = parent;

        factoryProvider = ScopedProvider.scoped(new SimpleProvider());
    }
}
