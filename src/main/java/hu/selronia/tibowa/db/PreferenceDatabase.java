/*
 * Static helpers read and write key/value preferences in the hh_preference table through the DAO
 * of the shared instance, which must be set before any of them runs or the first dereference
 * throws NullPointerException. Reads first fill a map with a default for every requested key, then
 * overwrite the entries for the rows the DAO returns, so every requested key is present in the
 * result. Writes go through DBUtil.performBlocking. Only after the write returns is the listener
 * on ByteArrayUtils.NUL_SEQUENCE told which keys changed; with no listener set, the notice is
 * skipped. putPreferences turns boxed Java values into PreferenceEntity rows tagged by type, and
 * getPreferencesTyped turns those tags back into boxed values.
 */
package hu.selronia.tibowa.db;

import app.device.ByteArrayUtils;
import app.device.AppState;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.EnumSet;

public abstract class PreferenceDatabase extends androidx.room.RoomDatabase {
    /**
     * Volatile so that a reference written by one thread is seen by the others; every static
     * method here reads it.
     */
    public static volatile PreferenceDatabase instance;

    /**
     * Removes every row whose key is among the given keys with one statement, then announces all
     * the given keys, whether or not a row existed.
     */
    public static void deletePreferences(String... preferences) {
        PreferenceDao dao = instance.getPreferenceDao();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE");
        stringBuilder.append(" FROM hh_preference");
        stringBuilder.append(" WHERE `key` IN (");
        // appendPlaceholders writes one comma-separated ? per key, so three keys give DELETE FROM
        // hh_preference WHERE `key` IN (?,?,?), with the keys bound in order.
        androidx.room.util.StringUtil.appendPlaceholders(stringBuilder, preferences.length);
        stringBuilder.append(")");
        // The two flags ask Room for a writable connection inside a transaction; the SQL text and
        // the key array are handed to RawQueryFunction.
        androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new RawQueryFunction(stringBuilder.toString(), preferences, 1));
        AppState notifier = ByteArrayUtils.NUL_SEQUENCE;
        // Listeners hear about the keys only after the blocking delete has returned; with no
        // listener set, the change goes unreported.
        if (notifier.listener != null) {
            notifier.listener.notifyPreferenceChange(preferences);
        }
    }

    // Keys that are not stored default to true
    public static androidx.collection.ArrayMap getPreferenceMap(String[] keys) {
        // Sized to the key count, since the map ends with exactly one entry per distinct requested
        // key.
        androidx.collection.ArrayMap result = new androidx.collection.ArrayMap(keys.length);

        for(String key: keys) {
            result.put(key, true);
        }

        PreferenceEntity[] preferences = instance.getPreferenceDao().getPreferences(keys);

        // A stored row overwrites its default with booleanValue, whatever its type tag is; for
        // example, keys {"a","b"} with only "a" stored as boolean false yield {a=false, b=true}.
        for(PreferenceEntity preference: preferences) {
            result.put(preference.key, preference.booleanValue);
        }

        return result;
    }

    /**
     * A non-empty set is stored as its comma-joined enum names, so a set of A and B becomes "A,B";
     * EnumSet iterates in declaration order, which keeps the string stable. An empty set runs
     * DbStatementFunction on the key instead of storing an empty string.
     */
    public static void setFetchSyncAutoItems(EnumSet syncAutoItems) {
        if (!syncAutoItems.isEmpty()) {
            String value = (String) syncAutoItems.stream().map(item -> ((Enum) item).name()).collect(Collectors.joining(","));
            PreferenceEntity preferenceEntity = new PreferenceEntity("pref_fetch_sync_auto_items", value);
            instance.getPreferenceDao().putPreference(preferenceEntity);
        } else {
            androidx.room.util.DBUtil.performBlocking(instance.getPreferenceDao().database, false, true, new DbStatementFunction("pref_fetch_sync_auto_items", 1));
            String[] keys = {"pref_fetch_sync_auto_items"};
            AppState notifier = ByteArrayUtils.NUL_SEQUENCE;
            // This branch notifies with a one-element key array and the call after the if/else
            // notifies again with the bare key, so an empty set produces two notices.
            if (notifier.listener != null) {
                notifier.listener.notifyPreferenceChange(keys);
            }
        }

        // Runs after either branch.
        notifyPreferenceChanged("pref_fetch_sync_auto_items");
    }

    // Each entry is a {key, default value} pair; stored values replace the defaults
    public static androidx.collection.ArrayMap getPreferencesTyped(Object[][] preferences) {
        androidx.collection.ArrayMap preferencesMap = new androidx.collection.ArrayMap(preferences.length);
        String[] keys = new String[preferences.length];
        int index = 0;

        // Defaults go into the map first and the key array keeps input order; a key listed twice
        // keeps its later default.
        for(Object[] preference: preferences) {
            String key = (String) preference[0];
            preferencesMap.put(key, preference[1]);
            keys[index] = key;
            index++;
        }

        PreferenceEntity[] preferenceEntities = instance.getPreferenceDao().getPreferences(keys);
        for(PreferenceEntity preferenceEntity: preferenceEntities) {
            // The type tag picks the field and the cast: "byte", "short" and "int" narrow
            // longValue, and "float" narrows doubleValue. For example, {"volume", 5} with a stored
            // "int" row whose longValue is 7 yields Integer 7. A tag outside these eight leaves
            // the default in place.
            switch (preferenceEntity.type) {
                case "byte":
                    preferencesMap.put(preferenceEntity.key, (byte) preferenceEntity.longValue);
                    break;
                case "short":
                    preferencesMap.put(preferenceEntity.key, (short) preferenceEntity.longValue);
                    break;
                case "int":
                    preferencesMap.put(preferenceEntity.key, (int) preferenceEntity.longValue);
                    break;
                case "long":
                    preferencesMap.put(preferenceEntity.key, preferenceEntity.longValue);
                    break;
                case "float":
                    preferencesMap.put(preferenceEntity.key, (float) preferenceEntity.doubleValue);
                    break;
                case "double":
                    preferencesMap.put(preferenceEntity.key, preferenceEntity.doubleValue);
                    break;
                case "boolean":
                    preferencesMap.put(preferenceEntity.key, preferenceEntity.booleanValue);
                    break;
                case "String":
                    // A "String" row with a null stringValue keeps the default rather than putting
                    // null.
                    if (preferenceEntity.stringValue != null) {
                        preferencesMap.put(preferenceEntity.key, preferenceEntity.stringValue);
                    }
                    break;
            }
        }

        return preferencesMap;
    }

    /**
     * Reports per key whether a string value is stored. A missing key maps to true, and a stored
     * row maps to true only when its stringValue is non-null, so a row written with a numeric or
     * boolean tag, whose stringValue stays null, maps to false.
     */
    public static androidx.collection.ArrayMap getPreferencesTypedExist(String[] keys) {
        androidx.collection.ArrayMap preferencesMap = new androidx.collection.ArrayMap(keys.length);

        for(String s: keys) {
            preferencesMap.put(s, true);
        }

        PreferenceEntity[] preferenceEntities = instance.getPreferenceDao().getPreferences(keys);

        for(PreferenceEntity preferenceEntity: preferenceEntities) {
            preferencesMap.put(preferenceEntity.key, preferenceEntity.stringValue != null);
        }

        return preferencesMap;
    }

    /**
     * Single-key form of the notices the write methods send; it touches no data and does nothing
     * when no listener is set.
     */
    public static void notifyPreferenceChanged(String key) {
        AppState notifier = ByteArrayUtils.NUL_SEQUENCE;
        if (notifier.listener != null) {
            notifier.listener.notifyPreferenceChange(key);
        }
    }

    /**
     * PreferenceDatabase_Impl implements this and hands back one lazily created DAO.
     */
    public abstract PreferenceDao getPreferenceDao();

    // A null value deletes the preference
    public final void putPreferences(Object[][] preferences) {
        ArrayList preferenceEntities = new ArrayList();
        // Sized for every entry, null or not, so keys being removed are announced too.
        String[] keysToNotify = new String[preferences.length];
        int i = 0;

        for(Object[] entry: preferences) {
            String key = (String) entry[0];
            Object value = entry[1];
            if (value == null) {
                PreferenceDao dao = this.getPreferenceDao();
                PreferenceEntity preferenceEntity = new PreferenceEntity();
                preferenceEntity.key = key;
                // A null value is handled at once in its own blocking transaction through
                // DaoCallFunction, with an entity that carries only the key, so removals run
                // before the batched write below.
                androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new DaoCallFunction(dao, preferenceEntity, 1));
            } else {
                PreferenceEntity obj;
                // The boxed type picks the tag. Byte and Short go through the no-arg constructor
                // with "byte" or "short" and longValue; Double sets "double" and doubleValue;
                // Integer, Long, Float and Boolean use their own constructors. For example,
                // Integer 3 becomes type "int" with longValue 3.
                if (value instanceof Byte) {
                    obj = new PreferenceEntity();
                    obj.key = key;
                    obj.type = "byte";
                    obj.longValue = (Byte) value;
                } else if (value instanceof Short) {
                    obj = new PreferenceEntity();
                    obj.key = key;
                    obj.type = "short";
                    obj.longValue = (Short) value;
                } else if (value instanceof Integer) {
                    obj = new PreferenceEntity(key, ((Integer)value).intValue());
                } else if (value instanceof Long) {
                    obj = new PreferenceEntity(key, ((Long)value).longValue());
                } else if (value instanceof Float) {
                    obj = new PreferenceEntity(key, ((Float)value).floatValue());
                } else if (value instanceof Double) {
                    obj = new PreferenceEntity();
                    obj.key = key;
                    obj.type = "double";
                    obj.doubleValue = (Double) value;
                } else if (value instanceof Boolean) {
                    obj = new PreferenceEntity(key, ((Boolean)value).booleanValue());
                } else {
                    // Any other object, a String included, is stored as its toString() under the
                    // "String" tag, so getPreferencesTyped later returns text, not the original
                    // object.
                    obj = new PreferenceEntity(key, value.toString());
                }

                preferenceEntities.add(obj);
            }

            keysToNotify[i] = key;
            i++;
        }

        // All non-null values are written together in one blocking transaction, which is skipped
        // when every entry was null.
        if (!preferenceEntities.isEmpty()) {
            PreferenceDao dao = this.getPreferenceDao();
            androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new DatabaseAction(11, dao, preferenceEntities));
        }

        // One notice carries all keys in input order, sent after both the removals and the batched
        // write.
        AppState notifier = ByteArrayUtils.NUL_SEQUENCE;
        if (notifier.listener != null) {
            notifier.listener.notifyPreferenceChange(keysToNotify);
        }
    }
}
