/* Stand-in for the ad SDK's copy of a Media3 listener argument (the player's playlist metadata), renamed in the tree; no member of it is called. */
package playback;

public final class ParseResult {
}
