/* Stand-in for a bundled Media3 internal (a player's id, named so in the tree); called members only. */
package app.player;

public final class PlayerSession {
    /** Null before Android 12, where log sessions do not exist. */
    public final LogSessionInfo logSessionInfo;

    public PlayerSession(LogSessionInfo logSessionInfo) {
        this.logSessionInfo = logSessionInfo;
    }
}
