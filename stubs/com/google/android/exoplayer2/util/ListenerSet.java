/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only. */
package com.google.android.exoplayer2.util;

/** The player's listeners; an event is handed to each of them. */
public final class ListenerSet {
    /** One event, handed to a listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
