/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package media;

import java.util.Locale;

/** MIME type helpers. */
public final class Mime {
    private Mime() {
    }

    /** The MIME type in lower case, null kept. */
    public static String normalize(String mime) {
        return mime == null ? null : mime.trim().toLowerCase(Locale.ROOT);
    }
}
