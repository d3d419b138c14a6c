/* Stand-in for the ad SDK's interruption registry (the name app.ads2.AdContainerView gives it): the ad views that
 * hear the app go to the background and back, held weakly under one lock; called members only. */
package app.interruption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();
    public static final Object lock = new Object();
    public static final List<WeakReference<?>> listeners = new ArrayList<>();

    private ListenerRegistry() {
    }
}
