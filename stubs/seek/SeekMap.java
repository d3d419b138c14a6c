/* Stand-in for Media3's seeker of constant/variable-bitrate audio (the MP3 extractor's Seeker): a seek map that also maps a byte position back to a time, knows where the data ends and the bytes a frame takes. */
package seek;

public interface SeekMap extends app.media.seek.SeekMap {
    long getTimeUs(long position);

    long getDataEndPosition();

    int getBytesPerFrame();
}
