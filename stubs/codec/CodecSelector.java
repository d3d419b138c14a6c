/* Stand-in for Media3's codec lookup utility (MediaCodecUtil), as the codec-ranking callback calls it: the other MIME type a format's decoder may be listed under. */
package codec;

public final class CodecSelector {
    private CodecSelector() {
    }

    public static String getAlternativeMimeType(androidx.media3.common.com2_2 format) {
        // A Dolby Vision stream carries an HEVC base layer that a plain HEVC decoder plays.
        if ("video/dolby-vision".equals(format.strictfp_)) {
            return "video/hevc";
        }
        return null;
    }
}
