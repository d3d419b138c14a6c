/* Stand-in for the ad SDK's copy of Media3's player listener (Player.Listener), renamed in the tree as its position jump event calls it; called members only. */
package session;

/** Hears that the playing position jumped: from oldPosition to newPosition, and why. */
public interface ConfigConsumer {
    void accept(SessionItem oldPosition, SessionItem newPosition, int reason);
}
