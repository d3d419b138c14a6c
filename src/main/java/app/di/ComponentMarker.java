/*
 * Empty final class that only implements LifecycleTask and Marker2.
 */
package app.di;

import app.callback.Marker2;
import app.lifecycle.LifecycleTask;

public final class ComponentMarker
        implements LifecycleTask,
        Marker2 {
}
