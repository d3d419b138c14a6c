/*
 * Empty abstract class with no members, usable only as a base type.
 */
package media.player;

public abstract class PlaybackComponent {
}
