/* Stand-in for a bundled Media3 internal (renamed package); called members only. */
package network;

/** The bandwidth meter: its state, guarded by the state's own lock. */
public final class SessionHolder {
    public final SessionState state;

    public SessionHolder(SessionState state) {
        this.state = state;
    }
}
