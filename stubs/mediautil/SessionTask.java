/* Stand-in for a bundled Media3 internal (renamed package); called members only. */
package mediautil;

import java.lang.ref.WeakReference;

/** The bandwidth meter's network-change step: the meter's session (held weakly) and the network monitor. */
public final class SessionTask {
    public final WeakReference<Object> sessionRef;
    public final NetworkTypeObserver networkMonitor;

    public SessionTask(Object session, NetworkTypeObserver networkMonitor) {
        this.sessionRef = new WeakReference<>(session);
        this.networkMonitor = networkMonitor;
    }
}
