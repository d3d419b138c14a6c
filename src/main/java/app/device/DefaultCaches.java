/*
 * Builds one DeviceService when the class loads, giving it empty maps with initial capacities 8,
 * 16, 8, 40 and 20, restores its state from a null argument and flushes pending data with a
 * one-element array holding null, then publishes it as DEFAULTS.
 */
package app.device;

public abstract class DefaultCaches {
    public static final DeviceService DEFAULTS;

    static {
        DeviceService deviceService = new DeviceService();
        deviceService.alternateCache = new androidx.collection.LongSparseArray(8);
        deviceService.sessionData = new androidx.collection.com6_2(16);
        deviceService.updateCache = new androidx.collection.LongSparseArray(8);
        deviceService.settingsMap = new androidx.collection.com6_2(40);
        deviceService.pendingDataMap = new androidx.collection.com6_2(20);
        deviceService.onRestoreState(null);
        deviceService.flushPendingData(new String[]{null});
        DEFAULTS = deviceService;
    }
}
