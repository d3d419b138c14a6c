/*
 * Root of the dependency graph. It wires three providers, each a SwitchProvider wrapped by
 * ScopedProvider.scoped with a different selector. self points back at the instance itself.
 */
package app.di;

import app.callback.Marker2;
import app.viewmodel.Action;

import di.Provider;
import di.ScopedProvider;

public final class RootComponent
        implements Action,
        Marker2,
        ComponentScope {
    public final RootComponent self;

    public final Provider contextProvider;
    public final Provider resourceProvider;
    public final Provider viewModelProvider;

    public RootComponent() {
        this.self = this;

        // Selectors 0, 1 and 2 choose the call-result holder, DeviceInfo and FormatterFactory
        // branches in SwitchProvider.get.
        contextProvider = ScopedProvider.scoped(new SwitchProvider(0));
        resourceProvider = ScopedProvider.scoped(new SwitchProvider(1));
        viewModelProvider = ScopedProvider.scoped(new SwitchProvider(2));
    }
}
