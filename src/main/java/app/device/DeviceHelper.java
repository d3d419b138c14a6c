package app.device;

/**
 * The base of the watch-side helpers that keep what the watch sends (its contacts) in the app's
 * database: config is the connected model, whose history limit caps the rows kept.
 */
public abstract class DeviceHelper {
    public DeviceCapabilities config;
}
