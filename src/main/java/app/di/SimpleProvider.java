/*
 * Provider that returns a newly constructed LifecycleViewModel on each get call.
 */
package app.di;

import app.lifecycle.LifecycleViewModel;

import di.Provider;

public final class SimpleProvider implements Provider {

    @Override
    public final Object get() {
        return new LifecycleViewModel();
    }
}
