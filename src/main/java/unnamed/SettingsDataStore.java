package unnamed;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceDataStore;

import app.device.AppContext;
import app.device.AppPreferences;

/**
 * Where the settings screen's preferences keep their values: the app's settings store
 * (AppPreferences), so the services and screens that read it see each change at once.
 */
public final class SettingsDataStore extends PreferenceDataStore {
    private static AppPreferences store() {
        return AppContext.instance.getPreferences();
    }

    @Override
    public void putString(String key, @Nullable String value) {
        store().putString(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        store().putInt(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        store().putLong(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        store().putFloat(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        store().putBoolean(key, value);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return store().getString(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return store().getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return store().getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return store().getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return store().getBoolean(key, defValue);
    }
}
