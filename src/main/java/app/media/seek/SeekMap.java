package app.media.seek;

/**
 * Contract for mapping a time in microseconds to seek points, and for reporting the duration and
 * whether seeking is possible.
 */
public interface SeekMap {
    long getDurationUs();
    SeekPoints getSeekPoints(long timeUs);
    boolean isSeekable();
}
