package app.device;

import java.util.Locale;

/**
 * Names of scanned watches as the scan list compares them with AppContext.deviceLinks.
 */
public final class DeviceRegistry {
    private DeviceRegistry() {
    }

    /** The advertised name without surrounding blanks, in lower case. */
    public static String normalizeName(String name) {
        return name.trim().toLowerCase(Locale.ROOT);
    }
}
