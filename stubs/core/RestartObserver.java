/* Stand-in for androidx's saved-state lifecycle observer (named so in the tree): once a registry is attached it follows
   its owner's lifecycle, saving allowed (canAttach) from ON_START until ON_STOP; called members only. */
package core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import restorer.Restarter;

public final class RestartObserver implements LifecycleEventObserver {
    public final Restarter restarter;
    public final int kind;

    public RestartObserver(Restarter restarter, int kind) {
        this.restarter = restarter;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            restarter.canAttach = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            restarter.canAttach = false;
        }
    }
}
