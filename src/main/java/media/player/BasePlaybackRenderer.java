/*
 * Abstract MediaPlayerRenderer base adding nothing; concrete subclasses supply every method.
 */
package media.player;

public abstract class BasePlaybackRenderer implements MediaPlayerRenderer {

}
