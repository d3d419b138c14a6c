package util;

import android.net.Uri;

/**
 * Uri tests for the loaders.
 */
public final class UriChecks {
    private UriChecks() {
    }

    /**
     * True for content Uris of the MediaStore provider (authority "media").
     */
    public static boolean isSupported(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
