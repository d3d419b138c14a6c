/* Stand-in for a bundled Glide internal (machine-made name); called members only. */
package com.bumptech.glide;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** A request manager that joins its lifecycle (c) from the main thread, and hears whether it runs. */
public class lpt5 implements LifecycleListener {
    public final Listeners c = new Listeners();
    public boolean started;

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDestroy() {
        started = false;
    }

    /** Who hears a lifecycle's start, stop and end (held weakly). */
    public static final class Listeners {
        private final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());

        public void break_(LifecycleListener listener) {
            listeners.add(listener);
        }
    }
}
