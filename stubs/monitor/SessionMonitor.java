/* Stand-in for the SiFli transfer layer's session monitor (not in the tree); called members only. */
package monitor;

/** The push session's monitor, made once on first need. */
public final class SessionMonitor {
    public static SessionMonitor instance;
    public final int kind;

    public SessionMonitor(int kind) {
        this.kind = kind;
    }
}
