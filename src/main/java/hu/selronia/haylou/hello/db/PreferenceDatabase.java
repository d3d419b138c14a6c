/*
 * Batch-reads preference rows by key into an ArrayMap. Each helper first gives every requested key
 * a default, then overwrites them from one getByKeys call, so keys without a stored row keep the
 * default.
 */
package hu.selronia.haylou.hello.db;

import android.util.ArrayMap;

import unnamed.BaseDatabase;
import unnamed.PreferenceDao;
import unnamed.PreferenceEntity;

public abstract class PreferenceDatabase extends BaseDatabase {

    /**
     * Every helper reads the DAO through this field instead of this; while it is null they throw
     * NullPointerException.
     */
    public static volatile PreferenceDatabase instance;

    public abstract PreferenceDao getPreferenceDao();

    public ArrayMap<String, Boolean> getBooleanPreferences(String[] keys, boolean defValue) {
        ArrayMap<String, Boolean> result = new ArrayMap<>(keys.length);
        for (String key : keys) {
            result.put(key, defValue);
        }
        for (PreferenceEntity pref : instance.getPreferenceDao().getByKeys(keys)) {
            result.put(pref.key, pref.valueBoolean);
        }
        return result;
    }

    /**
     * Each pair is {String key, Boolean default}. If a key repeats, the later default wins and the
     * key appears twice in the lookup array.
     */
    public ArrayMap<String, Boolean> getPreferencesFromPairs(Object[][] pairs) {
        ArrayMap<String, Boolean> result = new ArrayMap<>(pairs.length);
        String[] keys = new String[pairs.length];
        int i = 0;
        for (Object[] pair : pairs) {
            result.put((String) pair[0], (Boolean) pair[1]);
            keys[i] = (String) pair[0];
            i++;
        }
        for (PreferenceEntity pref : instance.getPreferenceDao().getByKeys(keys)) {
            result.put(pref.key, pref.valueBoolean);
        }
        return result;
    }

    public ArrayMap<String, String> getStringPreferences(String[] keys, String defValue) {
        ArrayMap<String, String> result = new ArrayMap<>(keys.length);
        for (String key : keys) {
            result.put(key, defValue);
        }
        for (PreferenceEntity pref : instance.getPreferenceDao().getByKeys(keys)) {
            result.put(pref.key, pref.valueText);
        }
        return result;
    }

    /**
     * A stored row yields true when its value_text is non-null, whatever value_boolean holds.
     */
    public ArrayMap<String, Boolean> getPresenceFlags(String[] keys, boolean defValue) {
        ArrayMap<String, Boolean> result = new ArrayMap<>(keys.length);
        for (String key : keys) {
            result.put(key, defValue);
        }
        for (PreferenceEntity pref : instance.getPreferenceDao().getByKeys(keys)) {
            result.put(pref.key, pref.valueText != null);
        }
        return result;
    }
}
