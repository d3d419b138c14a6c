/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package output;

import timing.ByteData;

/** Takes a track's format, sample bytes and sample timing. */
public interface SampleTrack {
    void format(io.bidmachine.media3.common.com2_2 format);

    void sampleData(int size, ByteData data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
