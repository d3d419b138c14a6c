/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry;

/** The SDK's hub of helpers: logs caught errors. */
public class i_2 {
    public static void package__2(String message, Throwable error) {
        android.util.Log.e("Sentry", message, error);
    }

    public static void private__2(Throwable error) {
        android.util.Log.e("Sentry", String.valueOf(error.getMessage()), error);
    }
}
