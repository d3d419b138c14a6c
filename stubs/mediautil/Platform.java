/* Stand-in for the ad SDK's copy of Media3's platform constants (Util.SDK_INT), named so in the tree; called members only. */
package mediautil;

import android.os.Build;

public final class Platform {
    private Platform() {
    }

    /** The API level the app runs on. */
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
