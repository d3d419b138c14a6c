/*
 * Abstract MediaSource2 adding nothing; concrete subclasses implement every method.
 */
package media.source;

public abstract class MediaSourceBase implements MediaSource2 {
}
