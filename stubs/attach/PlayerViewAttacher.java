/* Stand-in for a bundled BidMachine renderer internal (the video player's attacher, named so in the tree); called members only. */
package attach;

/** Attaches the player's view as the web view's attacher does. */
public final class PlayerViewAttacher extends BatteryDetailsViewHolder {
}
