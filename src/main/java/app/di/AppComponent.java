/*
 * Marker-implementing component that keeps only its RootComponent parent; the ScopedComponent
 * argument is accepted but not stored.
 */
package app.di;

import app.callback.Marker2;
import app.lifecycle.LifecycleMarker;

import hu.selronia.tibowa.ui.EmptyMarker;

public final class AppComponent
        implements LifecycleMarker, Marker2, EmptyMarker {
    public final RootComponent parent;

    public AppComponent(RootComponent parent, ScopedComponent child) {
        this.parent = parent;
    }
}
