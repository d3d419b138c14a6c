package app.device;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The paired watch's settings as the app keeps them: loaded from the stored preferences; the
 * features are the ones the watch reported (empty until it has).
 */
public final class DeviceSettings
{
    public String deviceMac;
    public String deviceName;
    public boolean linked;
    public boolean debugMode;
    /** Safe mode: no ads are loaded (AdFragment.onStart). */
    public boolean safeMode;
    public final Set<String> features = new LinkedHashSet<>();

    public Set<String> getFeatures()
    {
        return features;
    }

    public void loadFrom(SharedPreferences preferences)
    {
        deviceMac = preferences.getString("pref_mac_address", null);
        deviceName = preferences.getString("pref_device_name", null);
        linked = deviceMac != null;
        safeMode = preferences.getBoolean("pref_safe_mode", false);
    }

    /** The paired watch's model, as the device service knows it; null when none is paired. */
    public DeviceCapabilities getDeviceCapabilities()
    {
        AppState state = AppState.instance;
        return state != null && state.deviceService != null ? state.deviceService.getDevice() : null;
    }

    /** Sets the paired watch's address and name; null for both forgets the watch. */
    public void update(String mac, String name)
    {
        deviceMac = mac;
        deviceName = name;
        linked = mac != null;
    }

    public String getName()
    {
        return deviceName;
    }

    /** The store the settings' status flags are read from (isReady: the paired model's permission flag). */
    public AppPreferences getStatus()
    {
        return AppContext.instance.getPreferences();
    }

    /** The paired watch is connected now; false when none is paired. */
    public boolean isConnected()
    {
        DeviceCapabilities device = getDeviceCapabilities();
        return device != null && device.isConnected();
    }
}
