/* Stand-in for Media3's track output (TrackOutput): receives sample data and sample times. */
package app.media.seek;

public interface TrackOutput {
    void sampleData(byte[] data, int offset, int length);

    void sampleMetadata(long timeUs, int flags, int size);
}
