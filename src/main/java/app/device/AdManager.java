package app.device;

import androidx.collection.ArrayMap;

/**
 * The service process's copy of its settings (AppPreferences.SERVICE_SETTINGS), refreshed by the
 * device service from the stored values; keys missing from a refresh keep their last value.
 */
public final class AdManager
{
    public final ArrayMap<String, Object> values = new ArrayMap<>();

    public final void applyPreferences(ArrayMap<String, Object> preferences)
    {
        synchronized (values)
        {
            values.putAll((java.util.Map<String, Object>) preferences);
        }
    }

    public final Object get(String key)
    {
        synchronized (values)
        {
            return values.get(key);
        }
    }
}
