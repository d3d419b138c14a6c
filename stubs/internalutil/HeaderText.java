/* Stand-in for a bundled OkHttp internal (machine-made name); called members only. */
package internalutil;

import java.util.Locale;

/** Header text helpers. */
public final class HeaderText {
    private HeaderText() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /** Headers whose values must not be logged. */
    public static boolean isSensitiveHeader(String name) {
        return "Authorization".equalsIgnoreCase(name) || "Cookie".equalsIgnoreCase(name)
                || "Proxy-Authorization".equalsIgnoreCase(name) || "Set-Cookie".equalsIgnoreCase(name);
    }
}
