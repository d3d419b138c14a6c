package platform;

import android.os.Build;

/** Stand-in for the bundled player's device facts: the Android API level it runs on. */
public final class DeviceInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
