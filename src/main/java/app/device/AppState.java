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

    public static AppState getInstance()
    {
        return instance;
    }

    public static DeviceSettings getSettings()
    {
        return instance == null ? null : instance.settings;
    }

    public static AppState create(SharedPreferences preferences)
    {
        AppState state = new AppState();
        DeviceSettings settings = new DeviceSettings();
        settings.loadFrom(preferences);
        state.settings = settings;
        instance = state;
        INSTANCE = state;
        return state;
    }
}
