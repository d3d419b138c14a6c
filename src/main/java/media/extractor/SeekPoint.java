/*
 * Immutable pairing of an int index with a long timeUs value.
 */
package media.extractor;

public final class SeekPoint {
    public final int index;
    public final long timeUs;

    public SeekPoint(int index, long timeUs) {
        this.index = index;
        this.timeUs = timeUs;
    }
}
