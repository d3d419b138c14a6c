/* Stand-in for the bundled androidx.core resources helper renamed into the tree; called members only. */
package app.ui;

import android.util.TypedValue;

public final class ResourcesHelper {
    /** One scratch TypedValue per thread for resource lookups (read by callers to load the class). */
    public static final ThreadLocal<TypedValue> typedValues = new ThreadLocal<>();

    private ResourcesHelper() {
    }
}
