/*
 * Empty interface declaring no methods, usable only as a type.
 */
package media.player;

public interface PlaybackMarker {
}
