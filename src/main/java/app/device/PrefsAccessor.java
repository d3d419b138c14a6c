/*
 * Reads and writes boolean preferences. Instance methods use the PreferenceDatabase DAO under the
 * instance lock, while the static readBoolPref looks up a declared method by name with Guava's
 * Invokable and calls it on PreferencesHolder.prefs. xorDecode builds strings from bytes using a
 * repeating key.
 */
package app.device;

import com.google.common.reflect.Invokable;

import hu.selronia.tibowa.db.PreferenceDatabase;
import hu.selronia.tibowa.db.PreferenceEntity;

import java.nio.charset.StandardCharsets;

public final class PrefsAccessor {
    public static final String defaultName = xorDecode(new byte[]{});
    public static final String reflectMethodName = xorDecode(new byte[]{});

    public final AppPreferences dbHelper = AppContext.instance.getPreferences();

    /**
     * Any exception from the lookup, access change or call, including a missing method, yields
     * defaultValue.
     */
    public static boolean readBoolPref(String defaultKey, boolean defaultValue) {
        try {
            Invokable readBoolean = Invokable.from(
                    PrefsAccessor.class.getDeclaredMethod(reflectMethodName, String.class, boolean.class));
            readBoolean.setAccessible(true);
            return (Boolean) readBoolean.invoke(PreferencesHolder.prefs, defaultKey, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private boolean getPref(String key, boolean defaultValue) {
        synchronized (this) {
            // A missing row yields defaultValue.
            PreferenceEntity entity = PreferenceDatabase.instance.getPreferenceDao().get(key);
            return entity == null ? defaultValue : entity.booleanValue;
        }
    }

    private void putPref(String key, boolean value) {
        synchronized (this) {
            PreferenceEntity entity = new PreferenceEntity(key, value);
            PreferenceDatabase.instance.getPreferenceDao().putPreference(entity);
            // Listeners are notified only after the row is stored, so they read the new value.
            PreferenceDatabase.notifyPreferenceChanged(key);
        }
    }

    /**
     * Byte i is XORed with key byte i mod 6, so byte 7 uses key byte 1. The result is decoded as
     * UTF-8.
     */
    public static String xorDecode(byte[] data) {
        final byte[] xorKey = "m_link".getBytes(StandardCharsets.UTF_8);
        final byte[] output = new byte[data.length];
        final int keyLen = xorKey.length;
        for (int i = 0, j = 0; i < output.length; i++) {
            output[i] = (byte) (data[i] ^ xorKey[j]);
            j++;
            if (j == keyLen) j = 0;
        }
        return new String(output, StandardCharsets.UTF_8);
    }
}
