/* Stand-in for Media3's binary-search seeker's time converter (BinarySearchSeeker.SeekTimestampConverter). */
package extractor;

public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
