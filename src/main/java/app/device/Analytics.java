/*
 * Holder with two volatile fields and static accessors: both context getters return
 * AppContext.instance, and getSettings returns DeviceService.getInstance().
 */
package app.device;

public final class Analytics {
    public volatile DeviceCapabilities session;
    public volatile DeviceService settings;

    public static AppContext getAppContext() {
        return AppContext.instance;
    }

    public static AppContext getServiceContext() {
        return AppContext.instance;
    }

    public static DeviceService getSettings() {
        return DeviceService.getInstance();
    }
}
