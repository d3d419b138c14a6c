package display;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The ad SDK's display helpers; only the members the built code calls are here.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The metrics of the display the context's resources describe. */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
