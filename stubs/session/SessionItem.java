/* Stand-in for the ad SDK's copy of Media3's position info (Player.PositionInfo), renamed in the tree; no member of it is called. */
package session;

public final class SessionItem {
}
