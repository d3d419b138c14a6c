/*
 * Provider that builds one RootComponent on the first getValue call and returns that same instance
 * on every later call; the constructor argument is ignored.
 */
package app.viewmodel;

import app.callback.Provider;

import app.di.RootComponent;

/**
 * Creates the {@link RootComponent} once, on first request, using
 * double-checked locking.
 */
public final class LazySingleton implements Provider {
    public final Object lock = new Object();
    /**
     * volatile makes the fully built component visible to threads that read it on the unlocked
     * fast path.
     */
    public volatile RootComponent instance;

    public LazySingleton(com.appodeal.ads.utils.reflection.Com1_2 reflection) {}

    @Override
    public final Object getValue() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RootComponent();
                }
            }
        }
        return instance;
    }
}
