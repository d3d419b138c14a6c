/* Stand-in for a bundled Media3 internal (named so in the tree); called members only. */
package util;

public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
