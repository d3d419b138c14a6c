/* Stand-in for a bundled ad SDK's video ad session (named so in the tree); called members only. */
package session;

import ads.model.StringValue2;

/** The ad session a video player reports to: its listener hears the player's errors. */
public final class AdSession {
    public final Listener listener;

    public AdSession(Listener listener) {
        this.listener = listener;
    }

    /** Hears the errors of the session's player. */
    public interface Listener {
        void logError(StringValue2 error);
    }
}
