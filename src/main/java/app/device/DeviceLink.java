package app.device;

/**
 * The device service as the settings store sees it: the paired watch's model, and the keys whose
 * stored values changed (sent on to the app's other process). DeviceService is one.
 */
public interface DeviceLink
{
    DeviceCapabilities getDevice();

    void sendAppDataUpdate(String... keys);

    /** PreferenceDatabase's name for the same call. */
    default void notifyPreferenceChange(String... keys)
    {
        sendAppDataUpdate(keys);
    }

    /** The settings screens' and the migration's name for the paired model. */
    default DeviceCapabilities getCurrentDevice()
    {
        return getDevice();
    }

    /** Reads the paired watch again from the settings store. */
    void refresh();

    /** Hands the stored service settings on at once (DeviceService.flushPendingData); a link with nothing pending does nothing. */
    default void flush()
    {
    }
}
