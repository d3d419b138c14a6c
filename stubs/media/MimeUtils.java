package media;

/** Stand-in for the bundled player's MIME type helper. */
public final class MimeUtils {
    private MimeUtils() {
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
