/* Stand-in for the second copy of Media3's binary-search seeker's time converter. */
package app.media.seek;

public interface TimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
