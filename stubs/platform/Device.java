/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package platform;

import android.os.Build;

/** The device's platform level. */
public final class Device {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Device() {
    }
}
