/* Stand-in for a bundled Media3 internal (the device facts, named so in the tree); called members only. */
package json.writer;

import android.os.Build;

public final class DeviceInfo {
    public static final String MANUFACTURER = Build.MANUFACTURER;

    public static final String MODEL = Build.MODEL;

    private DeviceInfo() {
    }
}
