/* Stand-in for Media3's decoder description (MediaCodecInfo) as the codec-ranking callback reads it: the decoder's MIME type and whether it takes a format. */
package codec;

public final class WatchFaceAdapter {
    public final String mimeType;

    public WatchFaceAdapter(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isFormatSupported(androidx.media3.common.com2_2 format, boolean checkPerformance) {
        return mimeType.equals(format.strictfp_) || mimeType.equals(CodecSelector.getAlternativeMimeType(format));
    }
}
