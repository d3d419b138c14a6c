/* Stand-in for the ad SDK's copy of Media3's position info (Player.PositionInfo), renamed in the tree; called members only. */
package playback;

/** Where the player stands: its position in ms. */
public final class SessionItem {
    public final Long position;

    public SessionItem(Long position) {
        this.position = position;
    }
}
