/* Stand-in for the ad SDK's copy of Media3's player interface (Player), renamed in the tree; the tree calls its members on the player class itself. */
package app.media;

/** A player the controls act on. */
public interface PlayerHandle {
}
