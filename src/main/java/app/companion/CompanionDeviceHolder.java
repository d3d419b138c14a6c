package app.companion;

import androidx.core.view.com4_2;

/**
 * Holder of the shared companion device helper instance.
 *
 */
public abstract class CompanionDeviceHolder {

    /**
     * Shared instance used by CompanionDeviceTask, created once when the class loads.
     */
    public static final com4_2 helper =
            new com4_2(3);
}
