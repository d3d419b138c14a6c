package app.device;

import android.content.SharedPreferences;

/**
 * The settings holder: one for the process, created by the Application and loaded from the stored
 * preferences before any Activity starts. BaseActivityAbstract ends the process when settings is null.
 */
public final class AppState
{
    public static AppState instance;
    public static AppState INSTANCE;

    public DeviceSettings settings;

    /** The device service, and who hears of changed settings keys (PreferenceDatabase); none until it runs. */
    public volatile DeviceLink deviceService;
    public volatile DeviceLink listener;
    public volatile DeviceLink deviceManager;
    /** The device service as the notification settings' free-limit trim reaches it (CallbackRunner kind 5 flushes it first). */
    public volatile DeviceLink sink;

    /** The main process's client of the watch service's binder: the device service hands settings on through it. */
    public final WatchFaceViewModel scheduler = new WatchFaceViewModel();

    public static AppState getInstance()
    {
        return instance;
    }

    public static DeviceSettings getSettings()
    {
        return instance == null ? null : instance.settings;
    }

    /** The Application, as the services and receivers reach it through the settings holder. */
    public static AppContext getAppContext()
    {
        return AppContext.instance;
    }

    /** The Application as the context the services are started from (the same object). */
    public static AppContext getServiceContext()
    {
        return AppContext.instance;
    }

    public static AppState create(SharedPreferences preferences)
    {
        AppState state = ByteArrayUtils.NUL_SEQUENCE; // the one holder, under the name the settings store reads it by
        DeviceSettings settings = new DeviceSettings();
        settings.loadFrom(preferences);
        state.settings = settings;
        instance = state;
        INSTANCE = state;
        return state;
    }

    /**
     * The screens changed stored data (the binder's callUpdateDataInService): the settings are read
     * again from the stored preferences; extras, when given, carry app data as ACTION_UPDATE_APP_DATA does.
     */
    public void updateData(android.os.Bundle extras)
    {
        if (settings != null)
        {
            settings.loadFrom(AppContext.instance.getPreferences(AppContext.instance));
        }
        if (extras != null)
        {
            ByteArrayUtils.DEFAULT_COMPARATOR.updateAppData(extras);
        }
    }

    /** The phone's Bluetooth adapter, as a screen reaches it before it syncs the watch (provider.get().isEnabled()). */
    public final java.util.function.Supplier<android.bluetooth.BluetoothAdapter> provider = android.bluetooth.BluetoothAdapter::getDefaultAdapter;
}
