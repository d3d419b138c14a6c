/*
 * Attaches a saved-state registry to its owner's lifecycle, once, while the owner is still
 * INITIALIZED. attach runs the callback, then adds a RestartObserver over this instance, then
 * marks it attached.
 */
package restorer;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.callbacks2.MultiHandler;
import core.RestartObserver;
import io.ktor.client.engine.lpt2;
import state.SavedStateOwner;
import app.workout.ChartFactoryFunction;

import java.util.LinkedHashMap;

public final class Restarter {
    public final ChartFactoryFunction attachCallback;
    public final lpt2 buffer;
    public boolean canAttach;
    public boolean restoreEnabled;
    public Bundle savedState;
    public final SavedStateOwner owner;
    public final LinkedHashMap registry;
    public boolean attached;

    public Restarter(SavedStateOwner owner, ChartFactoryFunction chartFactoryFunction) {
        this.owner = owner;
        this.attachCallback = chartFactoryFunction;
        this.buffer = new lpt2(17);
        this.registry = new LinkedHashMap();
        this.canAttach = true;
    }

    public final void attach() {
        LifecycleOwner lifecycleOwner = this.owner;
        // Any later lifecycle state falls through to the failure below.
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED) {
            // A second attach during INITIALIZED is reported and changes nothing.
            if (this.attached) {
                MultiHandler.fail("SavedStateRegistry was already attached.");
                return;
            }
            this.attachCallback.invoke();
            lifecycleOwner.getLifecycle().addObserver(new RestartObserver(this, 4));
            // Set last, so the guard above reads it on later calls.
            this.attached = true;
            return;
        }
        MultiHandler.fail("Restarter must be created only during owner's initialization stage");
    }
}
