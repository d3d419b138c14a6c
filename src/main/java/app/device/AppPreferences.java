/*
 * Keeps the app's settings as typed rows in a Room database and gives the rest of the app typed
 * reads and writes over them. getInstance builds one shared AppPreferences, and its constructor
 * builds PreferenceDatabase.instance once. Each put or get then goes through that instance's DAO
 * while holding this object's monitor, and the typed puts announce the changed key afterwards.
 * Some key names are plain literals; others are produced at class load by decode or
 * StringDecoder.decode. The getters add fallbacks, range clamps and comma-list parsing, and a
 * group of gate methods combines stored flags according to the connected watch's model or a stored
 * level.
 */
package app.device;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import hu.selronia.tibowa.db.DbStatementFunction;
import hu.selronia.tibowa.db.PreferenceDatabase;
import hu.selronia.tibowa.db.PreferenceEntity;

import app.ui.settings2.TrackerType;
import app.weather2.UnitSystem;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.stream.Collectors;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * getInstance keeps one shared object. An instance made directly with the constructor still uses
 * the same PreferenceDatabase.instance, but its synchronized blocks lock its own monitor, so it is
 * not serialized against the shared one.
 */
public final class AppPreferences {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to an object whose fields are not yet visible.
     */
    public static volatile AppPreferences instance;

    /** Whether the weather follows the phone's location (the weather settings' location switch). */
    public static final String PREF_WEATHER_LOCATION_ENABLED = "pref_weather_location_auto_update";
    /** Whether the weather is on (the weather screen's location switch). */
    public static final String PREF_WEATHER_ENABLED = "pref_weather";
    public static final String PREF_LOCATION_MAX_AGE = "pref_location_max_age";

    /** The phone's low battery alert and the watch's battery alarm (WorkerMiB fires a first battery broadcast while either is on). */
    public static final String PREF_PHONE_BATTERY = "pref_battery_phone_low";
    /**
     * This is the same key that isBatteryAlarmEnabled reads, and PREF_PHONE_BATTERY is the key
     * isPhoneBatteryLowAlert reads, so a write through either constant changes that getter's
     * result.
     */
    public static final String PREF_WATCH_BATTERY = "pref_battery_notification";

    /** Whether a music touch also opens the chosen music app (isMusicAppLaunch reads it). */
    public static final String PREF_TOUCH_MUSIC_AUTO = "pref_touch_music_app_launch";

    /** Whether the phone also vibrates while the watch searches for it (the touch settings' switch). */
    public static final String PREF_TOUCH_SEARCH_PHONE_VIBRATE = "pref_touch_search_phone_vibrate";

    /**
     * The first argument is the per-byte shift that decode subtracts. The name exists only after
     * decoding at class load, so the shift must stay paired with its bytes. isPrimaryEnabled reads
     * this key, and so, through it, do isPremium and the gate methods.
     */
    public static final String PRIMARY_KEY =
            decode( 1, new byte[] {} );

    /**
     * The gate methods read this flag only when the device model equals
     * DeviceCapabilities.FIRST_MODEL.
     */
    public static final String FIRST_MODEL_KEY =
            decode( 7, new byte[] {} );

    /**
     * isSecondaryEnabled reads this key; it is the second term of the level-2 and level-3 gates
     * and of isPremium.
     */
    public static final String SECONDARY_KEY =
            decode( 1, new byte[] {} );

    /**
     * The gate methods read this flag only when the model equals DeviceCapabilities.SECOND_MODEL.
     */
    public static final String SECOND_MODEL_KEY =
            decode( 7, new byte[] {} );

    /**
     * isTertiaryEnabled reads this key; only the level-3 gate (and any unknown level) and
     * isPremium need it.
     */
    public static final String TERTIARY_KEY =
            decode( 2, new byte[] {} );

    /**
     * When the model equals DeviceCapabilities.THIRD_MODEL, the gate methods return this flag
     * directly, without looking at the other model flags.
     */
    public static final String THIRD_MODEL_KEY =
            decode( 8, new byte[] {} );

    /**
     * getExtraString reads this key, with null when no row exists.
     */
    public static final String EXTRA_STRING_KEY =
            StringDecoder.decode(new byte[] {}, "");

    static {
        // The returned string is discarded. The call still runs during class initialization, in
        // textual order between the surrounding field initializers.
        StringDecoder.decode(new byte[] {}, "");
    }

    public static final String ALPHA_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String BETA_KEY =
            decode( 8, new byte[] {} );

    public static final String GAMMA_KEY =
            decode( 7, new byte[] {} );

    /**
     * The stored gate level that the no-model branch of isReadyForSync, isReady and isAllowed
     * reads, treated as 3 when no row exists.
     */
    public static final String LEVEL_KEY =
            decode( 8, new byte[] {} );

    /**
     * Part of FLAG_KEYS; getPermissionFlags returns its value as the second element.
     */
    public static final String FIRST_FLAG_KEY =
            decode( 2, new byte[] {} );

    /**
     * Part of FLAG_KEYS; getPermissionFlags returns its value as the third element.
     */
    public static final String SECOND_FLAG_KEY =
            decode( 3, new byte[] {} );

    /**
     * isPulseFlagOn reads it with a false fallback, and PULSE_DEFAULTS and MISC_DEFAULTS both list
     * false for it.
     */
    public static final String PULSE_FLAG_KEY =
            decode( 4, new byte[] {} );

    /**
     * Listed with a false default in both PULSE_DEFAULTS and MISC_DEFAULTS, next to the workout
     * heart-rate bounds.
     */
    public static final String WORKOUT_FLAG_KEY =
            decode( 5, new byte[] {} );

    /**
     * isFirstSwitchOn falls back to true, so the switch counts as on until a false is stored.
     */
    public static final String FIRST_SWITCH_KEY =
            decode( 6, new byte[] {} );

    /**
     * isSecondSwitchOn also falls back to true.
     */
    public static final String SECOND_SWITCH_KEY =
            decode( 7, new byte[] {} );

    public static final String DELTA_KEY =
            decode( 8, new byte[] {} );

    static {
        // As with the earlier static block, the result is discarded and only the call's execution
        // at class initialization remains.
        decode( 9, new byte[] {} );
    }

    public static final String EPSILON_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String ZETA_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String ETA_KEY =
            StringDecoder.decode(new byte[] {}, "");

    /**
     * The six touch functions in a fixed order. getPrefsMap reads them in one query, while
     * getTouchPatterns and getTouchPatternEnabledStates read them one key at a time. The two music
     * skip keys are not in this list; getTouchPatterns adds them by hand.
     */
    public static final String[] TOUCH_PATTERN_KEYS = new String[] {
            "pref_touch_search_phone_pattern",
            "pref_touch_music_pattern",
            "pref_touch_music_volume_down_pattern",
            "pref_touch_music_volume_up_pattern",
            "pref_touch_mute_toggle_pattern",
            "pref_touch_flashlight_pattern"
    };

    /**
     * isThirdSwitchOn falls back to false, unlike the first two switches.
     */
    public static final String THIRD_SWITCH_KEY =
            decode( 10, new byte[] {} );

    public static final String THETA_KEY =
            decode( 3, new byte[] {} );

    public static final String IOTA_KEY =
            decode( 4, new byte[] {} );

    public static final String KAPPA_KEY =
            decode( 5, new byte[] {} );

    public static final String LAMBDA_KEY =
            decode( 11, new byte[] {} );

    /**
     * The MISC_*, TEXT_* and following hidden keys are the names that the default tables further
     * down refer to, so each must be initialized before those tables; Java runs static
     * initializers in textual order, and these appear first.
     */
    public static final String MISC_SECOND_FLAG_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String MISC_FIRST_FLAG_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String TEXT_FIRST_FLAG_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String TEXT_SECOND_FLAG_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String TEXT_THIRD_FLAG_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String TEXT_FOURTH_FLAG_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String TEXT_FIFTH_FLAG_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String TEXT_SIXTH_FLAG_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String MU_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String NU_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String MISC_LAST_FLAG_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String XI_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String OMICRON_KEY =
            StringDecoder.decode(new byte[] {}, "");

    public static final String DEFAULTS_VERSION_KEY =
            decode( 4, new byte[] {} );

    /** When the activity data was last fetched from the watch (FetchServiceHelperAbstract writes it); the weather
     *  requests and the watch face upload report the hours since. */
    public static final String LAST_SYNC_KEY = "pref_fetch_activity_last_time";

    /** The location precision the weather requests report. */
    public static final String PRECISION_KEY =
            StringDecoder.decode(new byte[] {}, "");

    /**
     * getPermissionFlags fetches both keys in one getPreferenceMap call and picks them out by key,
     * so the order here does not affect the result.
     */
    public static final String[] FLAG_KEYS = new String[] {
            FIRST_FLAG_KEY,
            SECOND_FLAG_KEY
    };

    /** The call-handling switches the device service mirrors (AppDataValue). */
    public static final String CALL_ANSWER_ENABLED = "pref_call_answer";
    public static final String CALL_BLOCK_ENABLED = "pref_call_block";
    public static final String CALL_END_ENABLED = "pref_call_end";
    public static final String CALL_HOLD_ENABLED = "pref_call_hold";
    public static final String CALL_IGNORE_ENABLED = "pref_call_ignore";
    public static final String CALL_MUTE_ENABLED = "pref_call_mute";
    public static final String CALL_RECORD_ENABLED = "pref_call_record";
    public static final String CALL_REJECT_ENABLED = "pref_call_reject";
    public static final String CALL_RINGTONE_ENABLED = "pref_call_ringtone";
    public static final String CALL_SPEAKER_ENABLED = "pref_call_speaker";
    public static final String CALL_VIBRATE_ENABLED = "pref_call_vibrate";

    /**
     * Computed once at class load and used as the pref_call_missed_alert default in CALL_DEFAULTS,
     * MISC_DEFAULTS and getCallerNamesAlert, so all three agree.
     */
    public static final String MISSED_ALERT_VALUE =
            AlertType.ALERT_MESSAGE.toString();

    /**
     * Each row is {key, default}. getUserAge casts the birthday entry to Long and the height and
     * weight entries to Integer, so these defaults must keep those boxed types. 946684800000 ms is
     * midnight UTC at the start of 2000.
     */
    public static final Object[][] USER_DEFAULTS = new Object[][] {
            { "pref_user_gender", "MALE" },
            { "pref_user_birthday", 946684800000L },
            { "pref_user_height", 170 },
            { "pref_user_weight", 70 },
            { "pref_user_wearing_place", "LEFT_WRIST" }
    };

    /**
     * 60 × 60 × 1000 = 3,600,000 ms. It is the default repeat interval for both phone battery
     * alerts and the default sync interval.
     */
    public static final long HOUR_MILLIS = 3600000L;

    public static final Object[][] ANR_DEFAULTS = new Object[][] {
            { "pref_anr_enabled", false },
            { "pref_anr_timeout", 5000L }
    };

    /**
     * SERVICE_SETTINGS refers to this same array object rather than a copy, so a change to a row
     * through either name shows up under both.
     */
    public static final Object[][] CALL_DEFAULTS = new Object[][] {
            { "pref_call", false },
            { "pref_call_text", false },
            { "pref_call_vibration_times", 0 },
            { "pref_call_notification_end", false },
            { "pref_call_missed", false },
            { "pref_call_missed_alert", AppPreferences.MISSED_ALERT_VALUE },
            { "pref_call_button_reject_action", "REJECT" },
            { "pref_call_net_text", false },
            { "pref_call_net_messenger", false },
            { "pref_call_net_whatsapp", false },
            { "pref_call_net_viber", false },
            { "pref_call_net_skype", false },
            { "pref_call_net_telegram", false },
            { "pref_call_net_line", false },
            { "pref_call_kakao_talk", false },
            { "pref_call_net_google_mail", false },
            { "pref_call_net_google_duo", false },
            { "pref_call_net_teams", false },
            { "pref_call_net_signal", false },
            { "pref_call_net_discord", false },
            { "pref_call_net_slack", false },
            { "pref_call_net_notification_end", false }
    };

    /**
     * The line-separator default is System.lineSeparator(), taken once at class load; it differs
     * from DEFAULT_LINE_SEPARATOR further down, which is a single space. The repeat interval is a
     * Long and the replacement value defaults to null.
     */
    public static final Object[][] TEXT_DEFAULTS = new Object[][] {
            { "pref_text_reminder_repeat_interval", 20L },
            { AppPreferences.TEXT_FIRST_FLAG_KEY, true },
            { AppPreferences.TEXT_SECOND_FLAG_KEY, false },
            { AppPreferences.TEXT_THIRD_FLAG_KEY, true },
            { AppPreferences.TEXT_FOURTH_FLAG_KEY, false },
            { AppPreferences.TEXT_FIFTH_FLAG_KEY, false },
            { "pref_text_line_separator_value", System.lineSeparator() },
            { AppPreferences.TEXT_SIXTH_FLAG_KEY, false },
            { "pref_text_character_replacement_value", null }
    };

    /**
     * The times are in milliseconds: 25200000 is 7 hours, 79200000 is 22 hours, 28800000 is 8
     * hours and 75600000 is 21 hours. pref_pulse has a null default here, while getPulseMode falls
     * back to "OFF".
     */
    public static final Object[][] PULSE_DEFAULTS = new Object[][] {
            { "pref_pulse", null },
            { "pref_pulse_time_start", 25200000L },
            { "pref_pulse_time_end", 79200000L },
            { AppPreferences.PULSE_FLAG_KEY, false },
            { "pref_pulse_heart_rate_low", 62 },
            { "pref_pulse_heart_rate_high", 102 },
            { "pref_pulse_heart_rate_time_start", 28800000L },
            { "pref_pulse_heart_rate_time_end", 75600000L },
            { AppPreferences.WORKOUT_FLAG_KEY, false },
            { "pref_workout_heart_rate_low", 72 },
            { "pref_workout_heart_rate_high", 142 }
    };

    /**
     * Repeats many rows of CALL_DEFAULTS, TEXT_DEFAULTS and PULSE_DEFAULTS as separate literals
     * with the same values, and adds pref_log and the MISC_* flags, so a default changed in one of
     * those tables has to be changed here too. It omits some of their rows, such as the pulse time
     * window.
     */
    public static final Object[][] MISC_DEFAULTS = new Object[][] {
            { "pref_log", false },
            { AppPreferences.MISC_FIRST_FLAG_KEY, true },
            { AppPreferences.MISC_SECOND_FLAG_KEY, true },
            { "pref_call", false },
            { "pref_call_text", false },
            { "pref_call_missed", false },
            { "pref_call_missed_alert", AppPreferences.MISSED_ALERT_VALUE },
            { "pref_call_net_text", false },
            { "pref_call_net_messenger", false },
            { "pref_call_net_whatsapp", false },
            { "pref_call_net_viber", false },
            { "pref_call_net_skype", false },
            { "pref_call_net_telegram", false },
            { "pref_call_net_line", false },
            { "pref_call_kakao_talk", false },
            { "pref_call_net_google_mail", false },
            { "pref_call_net_google_duo", false },
            { "pref_call_net_teams", false },
            { "pref_call_net_signal", false },
            { "pref_call_net_discord", false },
            { "pref_call_net_slack", false },
            { "pref_text_reminder_repeat_interval", 20L },
            { AppPreferences.TEXT_FIRST_FLAG_KEY, true },
            { AppPreferences.TEXT_SECOND_FLAG_KEY, false },
            { AppPreferences.TEXT_THIRD_FLAG_KEY, true },
            { AppPreferences.TEXT_FOURTH_FLAG_KEY, false },
            { AppPreferences.TEXT_FIFTH_FLAG_KEY, false },
            { "pref_text_line_separator_value", System.lineSeparator() },
            { AppPreferences.TEXT_SIXTH_FLAG_KEY, false },
            { "pref_text_character_replacement_value", null },
            { AppPreferences.PULSE_FLAG_KEY, false },
            { "pref_pulse_heart_rate_low", 62 },
            { "pref_pulse_heart_rate_high", 102 },
            { "pref_pulse_heart_rate_time_start", 28800000L },
            { "pref_pulse_heart_rate_time_end", 75600000L },
            { AppPreferences.WORKOUT_FLAG_KEY, false },
            { "pref_workout_heart_rate_low", 72 },
            { "pref_workout_heart_rate_high", 142 },
            { AppPreferences.MISC_LAST_FLAG_KEY, false }
    };

    /** The settings the app process keeps a copy of (AppDataValue), and those of the service process (AdManager). */
    public static final Object[][] APP_SETTINGS = MISC_DEFAULTS;
    /**
     * Both names are aliases of existing arrays, not copies; APP_SETTINGS and MISC_DEFAULTS are
     * the same object.
     */
    public static final Object[][] SERVICE_SETTINGS = CALL_DEFAULTS;

    /**
     * Defaults for two menu slots; nothing in this class reads them.
     */
    public static final Object[][] MENU_ITEM_DEFAULTS = new Object[][] {
            { "pref_menu_item_2", "NOTIFICATION" },
            { "pref_menu_item_3", "CALL" }
    };

    /**
     * Holds the same object as PreferenceDatabase.instance at construction. putAll goes through
     * this field, while the other reads and writes go through PreferenceDatabase.instance
     * directly.
     */
    public final PreferenceDatabase database;

    public AppPreferences(Context context) {
        // The database is built from the application context, so it does not keep the caller's
        // possibly shorter-lived context alive.
        Context applicationContext = context.getApplicationContext();
        // Double-checked locking on the PreferenceDatabase class, so a second AppPreferences
        // reuses the database that already exists instead of opening the file again.
        if (PreferenceDatabase.instance == null) {
            synchronized (PreferenceDatabase.class) {
                if (PreferenceDatabase.instance == null) {
                    // Threads from this factory get names numbered through the %d pattern and
                    // priority 5, which is Thread.NORM_PRIORITY.
                    ThreadFactory factory = new ThreadFactoryBuilder()
                            .setNameFormat("pool-hh-app-executor-%d-preference")
                            .setPriority(5)
                            .build();
                    androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper());
                    Executors.newSingleThreadExecutor(factory);
                    // "preference.db" is the database file name; changing it would start an empty
                    // store beside the old one.
                    androidx.room.RoomDatabase.Builder<PreferenceDatabase> builder = androidx.room.Room.databaseBuilder(applicationContext
                            .getApplicationContext(), PreferenceDatabase.class, "preference.db");
                    // The getters run their DAO queries synchronously on whatever thread calls
                    // them, including the main thread. Room throws on main-thread queries unless
                    // this is allowed.
                    builder.allowMainThreadQueries();
                    // Lets a change written through one database instance invalidate observers of
                    // the same file in another instance, including one in another process.
                    builder.enableMultiInstanceInvalidation();
                    PreferenceDatabase.instance = builder.build();
                }
            }
        }
        // Set after the lock block, so every AppPreferences points at the one shared database.
        database = PreferenceDatabase.instance;
    }

    // Undoes the per-byte shift used for the stored key names.
    public static final String decode(int key, byte[] bytes) {
        // Any exception yields null. UTF-8 decoding replaces malformed sequences instead of
        // throwing, so in practice the catch covers a null byte array failing at bytes.length.
        try {
            byte[] decoded = new byte[bytes.length];
            for (int index = 0; index < bytes.length; ++index) {
                // The subtraction wraps within a signed byte. With key 1, a byte of 99 becomes 98,
                // the character b; with key 7, a byte of 5 becomes -2, which is 0xFE.
                decoded[index] = (byte) (bytes[index] - key);
            }
            return new String(decoded, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Takes an AppContext and passes its application context to the constructor; the null check,
     * the lock and the volatile field make sure at most one shared instance is published.
     */
    public static AppPreferences getInstance(AppContext context) {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void putFloat(String key, float value) {
        // Locking this object serializes the write against other puts and gets on the shared
        // instance. notifyPreferenceChanged runs only after the row is written, so anything
        // reacting to it reads the new value.
        synchronized (this) {
            // Each getter reads a single column of the entity (booleanValue, doubleValue,
            // longValue or stringValue), so a key must be read with the getter that matches the
            // type it was written with.
            PreferenceEntity entity = new PreferenceEntity(key, value);
            PreferenceDatabase.instance.getPreferenceDao().putPreference(entity);
            PreferenceDatabase.notifyPreferenceChanged(key);
        }
    }

    public void putInt(String key, int value) {
        synchronized (this) {
            // Same write-then-notify order as putFloat, for an int value.
            PreferenceEntity entity = new PreferenceEntity(key, value);
            PreferenceDatabase.instance.getPreferenceDao().putPreference(entity);
            PreferenceDatabase.notifyPreferenceChanged(key);
        }
    }

    public void putLong(String key, long value) {
        synchronized (this) {
            // Same write-then-notify order, for a long. getLong reads the value back from
            // longValue unchanged.
            PreferenceEntity entity = new PreferenceEntity(key, value);
            PreferenceDatabase.instance.getPreferenceDao().putPreference(entity);
            PreferenceDatabase.notifyPreferenceChanged(key);
        }
    }

    public void putString(String key, String value) {
        synchronized (this) {
            // Same write-then-notify order, for a String. getString returns the stored column even
            // when it is null.
            PreferenceEntity entity = new PreferenceEntity(key, value);
            PreferenceDatabase.instance.getPreferenceDao().putPreference(entity);
            PreferenceDatabase.notifyPreferenceChanged(key);
        }
    }

    public void putBoolean(String key, boolean value) {
        synchronized (this) {
            // Same write-then-notify order, for a boolean.
            PreferenceEntity entity = new PreferenceEntity(key, value);
            PreferenceDatabase.instance.getPreferenceDao().putPreference(entity);
            PreferenceDatabase.notifyPreferenceChanged(key);
        }
    }

    public void putAll(Object[][] items) {
        // Writes a whole {key, value} table, such as one of the default tables above, in one
        // database call. No notifyPreferenceChanged call is made here.
        synchronized (this) {
            database.putPreferences(items);
        }
    }

    public void remove(String key) {
        synchronized (this) {
            // Runs the delete through Room's blocking helper as a write (not read-only) inside a
            // transaction. DbStatementFunction holds the key to delete.
            androidx.room.util.DBUtil.performBlocking(
                    PreferenceDatabase.instance.getPreferenceDao().database,
                    false, true, new DbStatementFunction(key, 1));
            String[] keys = {key};
            // After the delete, the removed key is sent to the device service when one is
            // attached, so the other process can drop its copy. Unlike the puts, no
            // notifyPreferenceChanged call is made.
            AppState registry = AppState.instance;
            if (registry.deviceService != null) {
                registry.deviceService.sendAppDataUpdate(keys);
            }
        }
    }

    public void removeAll(String... keys) {
        synchronized (this) {
            // Deletes several keys in one call through PreferenceDatabase, without the
            // device-service message that remove sends.
            PreferenceDatabase.deletePreferences(keys);
        }
    }

    /**
     * Returns the fallback only when no row exists for the key. A row that was written with
     * another type still wins and yields its booleanValue column.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        synchronized (this) {
            PreferenceEntity entity = PreferenceDatabase.instance.getPreferenceDao().get(key);
            if (entity != null) {
                defaultValue = entity.booleanValue;
            }
        }
        return defaultValue;
    }

    public float getFloat(String key, float defaultValue) {
        synchronized (this) {
            PreferenceEntity entity = PreferenceDatabase.instance.getPreferenceDao().get(key);
            if (entity != null) {
                // Narrowed from the stored double, so a value with more precision than a float is
                // rounded.
                defaultValue = (float) entity.doubleValue;
            }
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        synchronized (this) {
            PreferenceEntity entity = PreferenceDatabase.instance.getPreferenceDao().get(key);
            if (entity != null) {
                // The cast keeps the low 32 bits of the stored long; for example, 4294967297 is
                // read back as 1.
                defaultValue = (int) entity.longValue;
            }
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        synchronized (this) {
            PreferenceEntity entity = PreferenceDatabase.instance.getPreferenceDao().get(key);
            if (entity != null) {
                // Reads the same longValue column that getInt reads, but without narrowing.
                defaultValue = entity.longValue;
            }
        }
        return defaultValue;
    }

    /**
     * A row whose stringValue is null returns null even when the fallback passed in is not null,
     * so only a missing row produces the fallback.
     */
    public String getString(String key, String defaultValue) {
        synchronized (this) {
            PreferenceEntity entity = PreferenceDatabase.instance.getPreferenceDao().get(key);
            if (entity != null) {
                defaultValue = entity.stringValue;
            }
        }
        return defaultValue;
    }

    /**
     * Reads every key of a {key, default} table in one PreferenceDatabase call under the monitor,
     * so no write on this instance can land between the individual keys.
     */
    public androidx.collection.ArrayMap buildMap(Object[][] defaults) {
        androidx.collection.ArrayMap result;
        synchronized (this) {
            result = PreferenceDatabase.getPreferencesTyped(defaults);
        }
        return result;
    }

    /**
     * Every touch-pattern key is first put with null, so keys without a stored row still appear in
     * the result. The found rows then overwrite those entries from a single query.
     */
    public androidx.collection.ArrayMap getPrefsMap() {
        String[] keys = TOUCH_PATTERN_KEYS;
        androidx.collection.ArrayMap patterns;
        synchronized (this) {
            patterns = new androidx.collection.ArrayMap(keys.length);
            for (String key : keys) {
                patterns.put(key, null);
            }
            PreferenceEntity[] entities = PreferenceDatabase.instance.getPreferenceDao().getPreferences(keys);
            for (PreferenceEntity entity : entities) {
                patterns.put(entity.key, entity.stringValue);
            }
        }
        return patterns;
    }

    public long getWeatherCityId() {
        // 0 stands for no stored city.
        return getLong("pref_weather_city_id", 0L);
    }

    public String getWeatherCityName() {
        return getString("pref_weather_city_name", null);
    }

    public float getWeatherLatitude() {
        return getFloat("pref_weather_latitude", 0.0f);
    }

    public float getWeatherLongitude() {
        return getFloat("pref_weather_longitude", 0.0f);
    }

    /**
     * valueOf throws IllegalArgumentException when the stored name is not a UnitSystem constant.
     * With no row, METRIC is used.
     */
    public UnitSystem getWeatherUnit() {
        return UnitSystem.valueOf(getString("pref_weather_unit", UnitSystem.METRIC.name()));
    }

    public String getDistanceUnit() {
        return getString("pref_device_distance_unit", "METRIC");
    }

    /**
     * Keeps only 31 to 241 and otherwise returns 170: a stored 30 gives 170, while a stored 241 is
     * kept.
     */
    public int getUserHeight() {
        int height = getInt("pref_user_height", 170);
        return (height > 30 && height < 242) ? height : 170;
    }

    /**
     * Keeps only 21 to 241 and otherwise returns 70: a stored 20 gives 70.
     */
    public int getUserWeight() {
        int weight = getInt("pref_user_weight", 70);
        return (weight > 20 && weight < 242) ? weight : 70;
    }

    /**
     * Reads the user table in one call and adds pref_user_birthday_years_old: whole years from the
     * birthday's local date in the phone's time zone to today, clamped to 5 to 100. A computed 3,
     * or a negative value from a future birthday, becomes 5, and 120 becomes 100.
     */
    public androidx.collection.ArrayMap getUserAge() {
        androidx.collection.ArrayMap userPrefs = buildMap(USER_DEFAULTS);
        int years = Period.between(
                Instant.ofEpochMilli(
                        (Long) userPrefs.get("pref_user_birthday")
                ).atZone(ZoneId.systemDefault()).toLocalDate(),
                LocalDate.now()
        ).getYears();
        if (years <= 5) {
            years = 5;
        }
        userPrefs.put("pref_user_birthday_years_old", years > 100 ? 100 : years);

        // Height and weight are clamped to the same ranges as getUserHeight and getUserWeight, but
        // the fallback value is written into the returned map rather than returned directly.
        int height = (Integer) userPrefs.get("pref_user_height");
        if (height <= 30 || height >= 242) {
            userPrefs.put("pref_user_height", 170);
        }

        int weight = (Integer) userPrefs.get("pref_user_weight");
        if (weight <= 20 || weight >= 242) {
            userPrefs.put("pref_user_weight", 70);
        }
        return userPrefs;
    }

    public boolean isFirstSwitchOn() {
        return getBoolean(FIRST_SWITCH_KEY, true);
    }

    public boolean isSecondSwitchOn() {
        return getBoolean(SECOND_SWITCH_KEY, true);
    }

    public boolean isThirdSwitchOn() {
        return getBoolean(THIRD_SWITCH_KEY, false);
    }

    public boolean isPulseFlagOn() {
        return getBoolean(PULSE_FLAG_KEY, false);
    }


    public boolean[] getPermissionFlags() {
        // The cooperation flag is read before the monitor is taken, through its own locked
        // getString, so the three values come from two separate reads rather than one snapshot.
        boolean coop = isAuthCooperation();
        String[] keys = FLAG_KEYS;
        androidx.collection.SimpleArrayMap prefsMap;
        synchronized (this) {
            prefsMap = PreferenceDatabase.getPreferenceMap(keys);
        }
        // Returns three elements in the order {cooperation, FIRST_FLAG_KEY value, SECOND_FLAG_KEY
        // value}.
        return new boolean[] {
                coop,
                (Boolean) prefsMap.get(FIRST_FLAG_KEY),
                (Boolean) prefsMap.get(SECOND_FLAG_KEY)
        };
    }

    public int getDefaultsVersion() {
        getInt(DEFAULTS_VERSION_KEY, 0);
        return 1;
    }

    /**
     * There are three cases. With no row, it returns the TrackerType constants whose
     * isDefaultVisible is true, in declaration order. An empty string means the user hid every
     * card and gives an immutable empty list. Otherwise the names are parsed in stored order: a
     * stored "A,B" where B is no TrackerType gives [A] and logs B.
     */
    public List getMainCards() {
        String value = getString("pref_main_cards", null);
        if (value == null) {
            return Arrays.stream(TrackerType.values())
                    .filter(TrackerType::isDefaultVisible)
                    .collect(Collectors.toList());
        } else if (!value.isEmpty()) {
            String[] parts = value.split(",");
            List result = new ArrayList();
            for (String part : parts) {
                try {
                    result.add(TrackerType.valueOf(part));
                } catch (IllegalArgumentException exception) {
                    Log.e("", ".getPrefMainCardsVisibleList() " + part, exception);
                }
            }
            return result;
        } else {
            return Collections.emptyList();
        }
    }

    public EnumSet getAutoSyncItems() {
        // Starts from every MeasurementType, so a missing row, a null string or an empty string
        // all mean that everything syncs, unlike getMainCards, where an empty string means none.
        EnumSet result = EnumSet.allOf(MeasurementType.class);
        synchronized (this) {
            PreferenceEntity entity = PreferenceDatabase.instance.getPreferenceDao()
                    .get("pref_fetch_sync_auto_items");
            if (entity != null) {
                String value = entity.stringValue;
                if (value != null && !value.isEmpty()) {
                    result = EnumSet.noneOf(MeasurementType.class);
                    String[] parts = value.split(",");
                    for (String part : parts) {
                        // Unlike getMainCards, an unknown name is not caught here; valueOf's
                        // IllegalArgumentException leaves this method while the monitor is
                        // released.
                        result.add(MeasurementType.valueOf(part));
                    }
                }
            }
        }
        return result;
    }

    /**
     * With no row, it returns everything the capabilities support; an empty string gives an empty
     * array. Otherwise the parsed names keep their stored order and duplicates, and retainAll then
     * drops any the watch does not support.
     */
    public WatchShortcutType[] getDeviceShortcuts(DeviceCapabilities capabilities) {
        String value = getString("pref_device_shortcut", null);
        if (value == null) {
            return capabilities.getSupportedShortcuts();
        }
        if (value.isEmpty()) {
            return new WatchShortcutType[0];
        }
        String[] parts = value.split(",");
        List result = new ArrayList();
        for (String part : parts) {
            // An unknown name throws IllegalArgumentException out of this method.
            result.add(WatchShortcutType.valueOf(part));
        }
        result.retainAll(Arrays.asList(capabilities.getSupportedShortcuts()));
        return (WatchShortcutType[]) result.toArray(new WatchShortcutType[0]);
    }

    public int[] getTodayData() {
        // Three counters start at 0. The default "" splits into one empty part, which is skipped,
        // so no stored row gives {0, 0, 0}.
        int[] result = {0, 0, 0};
        String value = getString("pref_today_data", "");
        String[] parts = value.split(",");
        if (parts.length > 0) {
            for (int index = 0; index < parts.length; ++index) {
                String part = parts[index];
                if (!part.isEmpty()) {
                    try {
                        // Each part fills the slot at its own position, so "120,,7" gives {120, 0,
                        // 7}. A non-numeric part is logged and leaves its slot at 0.
                        result[index] = Integer.parseInt(part);
                    } catch (NumberFormatException exception) {
                        Log.e("", ".getPrefTodayData() ", exception);
                    }
                }
            }
        }
        return result;
    }

    public String getDeviceName() {
        return getString("pref_device_name", null);
    }

    public String getDeviceParameters() {
        return getString("pref_device_parameters", null);
    }

    public boolean isDisconnectedVibration() {
        return getBoolean("pref_disconnected_vibration", false);
    }

    public boolean isDisconnectedWakelock() {
        return getBoolean("pref_disconnected_wakelock", false);
    }

    public String getFirmware() {
        return getString("pref_firmware", null);
    }

    public String getLanguageDevice() {
        return getString("pref_language_device", "DEFAULT");
    }

    public boolean isAuthCooperation() {
        // True when no row exists, because "COOPERATION" is the fallback; any other stored mode
        // gives false.
        return getString("pref_auth", "COOPERATION").equals("COOPERATION");
    }

    public int getSedentaryTime() {
        // The time bounds below are in milliseconds: 28800000 is 8 hours and 72000000 is 20 hours.
        return getInt("pref_device_sedentary_time", 60);
    }

    public long getSedentaryTimeStart() {
        return getLong("pref_device_sedentary_time_start", 28800000L);
    }

    public long getSedentaryTimeEnd() {
        return getLong("pref_device_sedentary_time_end", 72000000L);
    }

    public String getSedentaryMode() {
        return getString("pref_device_sedentary", "TIMED");
    }

    public String getDialParameters() {
        return getString("pref_device_dial_parameters", null);
    }

    public int getScreenOnDuration() {
        return getInt("pref_device_screen_on_duration", 5);
    }

    public String getLiftWrist() {
        return getString("pref_device_lift_wrist", null);
    }


    public String getExtraString() {
        return getString(EXTRA_STRING_KEY, null);
    }

    public int getStepGoalCalories() {
        return getInt("pref_step_goal_calories_value", 300);
    }

    public int getStepGoalDefault() {
        return getInt("pref_step_goal_default_value", 8000);
    }

    public int getStepGoalDistance() {
        return getInt("pref_step_goal_distance_value", 6000);
    }

    public int getStepGoalDuration() {
        // Accepts 5 to 90 inclusive; a stored 4 or 91 gives 30.
        int value = getInt("pref_step_goal_duration_value", 30);
        return (value >= 5 && value <= 90) ? value : 30;
    }

    public String getDisconnectedRingtone() {
        return getString("pref_disconnected_ringtone", null);
    }

    public boolean isBatteryFullPluggedUsb() {
        return getBoolean("pref_battery_phone_full_plugged_usb", true);
    }

    public boolean isBatteryFullPluggedWireless() {
        return getBoolean("pref_battery_phone_full_plugged_wireless", true);
    }

    public boolean isBatteryFullPluggedAc() {
        return getBoolean("pref_battery_phone_full_plugged_ac", true);
    }

    public String getMusicPattern() {
        return getString("pref_touch_music_pattern", null);
    }

    public int getPulseHeartRateLow() {
        return getInt("pref_pulse_heart_rate_low", 62);
    }

    public int getPulseHeartRateHigh() {
        return getInt("pref_pulse_heart_rate_high", 102);
    }

    public boolean isCallEnabled() {
        return getBoolean("pref_call", false);
    }

    public boolean isCallNotificationEnd() {
        return getBoolean("pref_call_net_notification_end", false);
    }

    public boolean isPrimaryEnabled() {
        return getBoolean(PRIMARY_KEY, false);
    }

    public boolean isSecondaryEnabled() {
        return getBoolean(SECONDARY_KEY, false);
    }

    public boolean isTertiaryEnabled() {
        return getBoolean(TERTIARY_KEY, false);
    }

    /**
     * For a known model, the flag of the matching model key decides, and any other non-null model
     * gives false. Without a model, the stored level decides: 1 needs PRIMARY, 2 needs PRIMARY and
     * SECONDARY, and 3 or any other value needs all three. Level 2 with SECONDARY false gives
     * false. isReady and isAllowed repeat this logic line for line, so a change must be made in
     * all three.
     */
    public boolean isReadyForSync() {
        // Expects AppState.instance, its deviceService and that service's device to be set; this
        // method does not check them.
        String modelId = AppState.instance.deviceService.getDevice().getModel();
        if (modelId != null) {
            // A SECOND_MODEL match overrides this value, and a THIRD_MODEL match returns before it
            // is used.
            boolean permission = DeviceCapabilities.FIRST_MODEL.equals(modelId)
                    ? getBoolean(FIRST_MODEL_KEY, false) : false;
            if (DeviceCapabilities.SECOND_MODEL.equals(modelId)) {
                permission = getBoolean(SECOND_MODEL_KEY, false);
            }
            if (DeviceCapabilities.THIRD_MODEL.equals(modelId)) {
                return getBoolean(THIRD_MODEL_KEY, false);
            }
            return permission;
        }
        String levelKey = LEVEL_KEY;
        String[] permissions = AppContext.permissions;
        int level = getInt(levelKey, 3);
        if (level == 1) {
            return isPrimaryEnabled();
        }
        if (level == 2) {
            return isPrimaryEnabled() && isSecondaryEnabled();
        }
        if (level == 3) {
            return isPrimaryEnabled() && isSecondaryEnabled() && isTertiaryEnabled();
        }
        return isPrimaryEnabled() && isSecondaryEnabled() && isTertiaryEnabled();
    }

    public boolean isReady() {
        // Same model branch and level branch as isReadyForSync.
        String modelId = AppState.instance.deviceService.getDevice().getModel();
        if (modelId != null) {
            boolean permission = DeviceCapabilities.FIRST_MODEL.equals(modelId)
                    ? getBoolean(FIRST_MODEL_KEY, false) : false;
            if (DeviceCapabilities.SECOND_MODEL.equals(modelId)) {
                permission = getBoolean(SECOND_MODEL_KEY, false);
            }
            if (DeviceCapabilities.THIRD_MODEL.equals(modelId)) {
                return getBoolean(THIRD_MODEL_KEY, false);
            }
            return permission;
        }
        String levelKey = LEVEL_KEY;
        String[] permissions = AppContext.permissions;
        int level = getInt(levelKey, 3);
        if (level == 1) {
            return isPrimaryEnabled();
        }
        if (level == 2) {
            return isPrimaryEnabled() && isSecondaryEnabled();
        }
        if (level == 3) {
            return isPrimaryEnabled() && isSecondaryEnabled() && isTertiaryEnabled();
        }
        return isPrimaryEnabled() && isSecondaryEnabled() && isTertiaryEnabled();
    }

    public boolean isAllowed() {
        // Same model branch and level branch as isReadyForSync.
        String modelId = AppState.instance.deviceService.getDevice().getModel();
        if (modelId != null) {
            boolean permission = DeviceCapabilities.FIRST_MODEL.equals(modelId)
                    ? getBoolean(FIRST_MODEL_KEY, false) : false;
            if (DeviceCapabilities.SECOND_MODEL.equals(modelId)) {
                permission = getBoolean(SECOND_MODEL_KEY, false);
            }
            if (DeviceCapabilities.THIRD_MODEL.equals(modelId)) {
                return getBoolean(THIRD_MODEL_KEY, false);
            }
            return permission;
        }
        String levelKey = LEVEL_KEY;
        String[] permissions = AppContext.permissions;
        int level = getInt(levelKey, 3);
        if (level == 1) {
            return isPrimaryEnabled();
        }
        if (level == 2) {
            return isPrimaryEnabled() && isSecondaryEnabled();
        }
        if (level == 3) {
            return isPrimaryEnabled() && isSecondaryEnabled() && isTertiaryEnabled();
        }
        return isPrimaryEnabled() && isSecondaryEnabled() && isTertiaryEnabled();
    }

    /**
     * The model branch is the same as in the other gates. Without a model, any one of the three
     * flags is enough, the same result isPremium gives.
     */
    public boolean isAnyEnabled() {
        String modelId = AppState.instance.deviceService.getDevice().getModel();
        if (modelId != null) {
            boolean permission = DeviceCapabilities.FIRST_MODEL.equals(modelId)
                    ? getBoolean(FIRST_MODEL_KEY, false) : false;
            if (DeviceCapabilities.SECOND_MODEL.equals(modelId)) {
                permission = getBoolean(SECOND_MODEL_KEY, false);
            }
            if (DeviceCapabilities.THIRD_MODEL.equals(modelId)) {
                return getBoolean(THIRD_MODEL_KEY, false);
            }
            return permission;
        }
        String[] permissions = AppContext.permissions;
        return isPrimaryEnabled() || isSecondaryEnabled() || isTertiaryEnabled();
    }

    // ---- the connection's and the services' settings (the older services' PreferenceStore) ----

    public static final String KEY_AUTHENTICATED = "pref_auth_authenticated";
    public static final String KEY_AUTH_RESULT = "pref_auth_succeeded";

    /** The text settings of the messages shown on the watch (MiBandIntentService.showText). */
    public static final String[] TEXT_PREFERENCE_KEYS = {"pref_text_conversion", "pref_text_alphanumeric",
            "pref_text_emoticon", "pref_text_uppercase", "pref_text_line_separator", "pref_text_character_replacement"};
    /**
     * A single space, which differs from the System.lineSeparator() default that TEXT_DEFAULTS
     * lists for pref_text_line_separator_value.
     */
    public static final String DEFAULT_LINE_SEPARATOR = " ";

    /** Whether notifications and calls are forwarded at all, and whether a lost link is alerted. */
    public static final String[] STATE_KEYS = {"pref_state_notification", "pref_state_call", "pref_disconnected"};

    /** The switches the notification listener reads for each posted notification. */
    public static final String[] NOTIFICATION_SWITCH_KEYS = {"pref_state_call", "pref_state_notification", "pref_call",
            "pref_call_net_text", "pref_call_net_whatsapp", "pref_call_net_viber", "pref_call_net_messenger",
            "pref_call_net_telegram", "pref_call_net_line", "pref_call_net_signal", "pref_call_net_slack",
            "pref_call_net_discord", "pref_time_alarm_mi_band_signal"};

    /** Each key's stored flag; when none is stored, true for the notification switch (isNotificationsEnabled), else false. */
    public android.util.ArrayMap<String, Boolean> getBooleans(String[] keys) {
        // Each key is its own getBoolean query. Java monitors are reentrant, so the nested locks
        // inside getBoolean succeed, and the outer lock keeps writes on this instance out until
        // the whole batch is read. With no rows, pref_state_call reads false and
        // pref_state_notification reads true.
        android.util.ArrayMap<String, Boolean> result = new android.util.ArrayMap<>(keys.length);
        synchronized (this) {
            for (String key : keys) {
                result.put(key, getBoolean(key, "pref_state_notification".equals(key)));
            }
        }
        return result;
    }

    public android.util.ArrayMap<String, Boolean> getStateMap() {
        return getBooleans(STATE_KEYS);
    }

    public android.util.ArrayMap<String, Boolean> getBooleanPreferences() {
        return getBooleans(NOTIFICATION_SWITCH_KEYS);
    }

    /**
     * {authenticated and supported, supported}: a watch of a known model counts as authenticated
     * when the user pairs it through its own app (cooperation) or the app's key was accepted.
     */
    public boolean[] getConnectionFlags() {
        AppState state = AppState.instance;
        // Each link of the AppState chain is null-checked, so this also works before the service
        // exists. Without capabilities, it returns {false, false}.
        boolean supported = state != null && state.settings != null && state.settings.getDeviceCapabilities() != null;
        // With capabilities, a stored auth mode other than COOPERATION and no
        // pref_auth_authenticated row gives {false, true}.
        boolean authenticated = supported && (isAuthCooperation() || getBoolean(KEY_AUTHENTICATED, false));
        return new boolean[]{authenticated, supported};
    }

    public String getPulseMode() {
        return getString("pref_pulse", "OFF");
    }

    public boolean isConnectedAlertEnabled() {
        return getBoolean("pref_connected", false);
    }

    public String getConnectedAlertMode() {
        return getString("pref_connected_mode", "NOTIFICATION");
    }

    public String getConnectedAlertOption() {
        return getString("pref_connected_option", null);
    }

    public boolean isDisconnectedAlertEnabled() {
        return getBoolean("pref_disconnected", false);
    }

    public boolean isDisconnectedAlertAlways() {
        return getBoolean("pref_disconnected_always", false);
    }

    public String getDisconnectedAlertMode() {
        return getString("pref_disconnected_mode", "NOTIFICATION");
    }

    public String getDisconnectedAlertOption() {
        return getString("pref_disconnected_option", null);
    }

    public boolean isMusicControlEnabled() {
        // Any stored pattern counts, an empty string included; only a missing row or a null value
        // turns music control off.
        return getMusicPattern() != null;
    }

    public boolean isMediaSessionEnabled() {
        return getBoolean("pref_touch_music_media_session", true);
    }

    public String getMusicPackage() {
        return getString("pref_touch_music_package", null);
    }

    public boolean isMusicAppLaunch() {
        return getBoolean("pref_touch_music_app_launch", false);
    }

    public int getMusicVolumeUpStep() {
        return getInt("pref_touch_music_volume_up_value", 1);
    }

    public int getMusicVolumeDownStep() {
        return getInt("pref_touch_music_volume_down_value", 1);
    }

    public String getMuteToggleMode() {
        return getString("pref_touch_mute_toggle_ringer_mode", "VIBRATE");
    }

    public boolean isSearchPhoneNotMutedOnly() {
        return getBoolean("pref_touch_search_phone_not_muted_only", false);
    }

    public String getSearchPhoneRingtone() {
        return getString("pref_touch_search_phone_ringtone", null);
    }

    public boolean isCallAnswerSpeakerphone() {
        return getBoolean("pref_touch_call_answer_speakerphone", false);
    }

    public boolean isCallRejectNotification() {
        return getBoolean("pref_call_notification_reject", false);
    }

    public boolean isCharacterReplacementEnabled() {
        return getBoolean("pref_text_character_replacement", false);
    }

    public String getCharacterReplacementJson() {
        return getString("pref_text_character_replacement_value", null);
    }

    public boolean isDndSyncDisabled() {
        return getBoolean("pref_dnd_sync_disabled", false);
    }

    public boolean isDndManualMode() {
        // The constant comes first in equals, so a stored null row gives false instead of
        // throwing.
        return "MANUAL".equals(getString("pref_dnd", "OFF"));
    }

    public boolean isNotificationsEnabled() {
        return getBoolean("pref_state_notification", true);
    }

    public boolean isCallerNamesEnabled() {
        // The getter's fallback is true, while the default tables carry false for pref_call_text;
        // which value is seen depends on whether a table has been written with putAll.
        return getBoolean("pref_call_text", true);
    }

    public String getCallerNamesAlert() {
        return getString("pref_call_missed_alert", MISSED_ALERT_VALUE);
    }

    public boolean isOngoingNotificationEnabled() {
        return getBoolean("pref_foreground_service_nls", false);
    }

    public boolean isDeviceDisabled() {
        return getBoolean("pref_device_disabled", false);
    }

    public boolean isServiceStartEnabled() {
        return getBoolean("pref_service_start", true);
    }

    /** The delayed start needs the watch to have been connected once. */
    public boolean isServiceStartPermitted() {
        // A stored 0 and a missing row both mean the watch has never been recorded as connected.
        return getLong("pref_mi_band_state_connected_last_time", 0L) != 0L;
    }

    public void onAlarmClockNotification() {
        // Stores the wall-clock time, which changes if the user adjusts the phone's clock.
        putLong("pref_alarm_clock_notification_last_time", System.currentTimeMillis());
    }

    public void onAlarmRinging() {
        putLong("pref_alarm_ringing_last_time", System.currentTimeMillis());
    }

    public boolean isBatteryAlarmEnabled() {
        return getBoolean("pref_battery_notification", false);
    }

    public int getBatteryAlarmLevel() {
        return getInt("pref_battery_notification_level_in_percent", 20);
    }

    public String getBatteryNotificationColor() {
        return getString("pref_battery_notification_color", null);
    }

    public boolean isBatteryNotificationOngoing() {
        return getBoolean("pref_battery_notification_ongoing", false);
    }

    public boolean isPhoneBatteryAlertToDevice() {
        return getBoolean("pref_battery_phone_to_device", false);
    }

    public boolean isPhoneBatteryLowAlert() {
        return getBoolean("pref_battery_phone_low", false);
    }

    public int getPhoneBatteryLowLevel() {
        return getInt("pref_battery_phone_low_level_in_percent", 15);
    }

    public long getPhoneBatteryLowInterval() {
        // Falls back to HOUR_MILLIS, 3,600,000 ms.
        return getLong("pref_battery_phone_low_repeat_interval", HOUR_MILLIS);
    }

    public boolean isPhoneBatteryFullAlert() {
        return getBoolean("pref_battery_phone_full", false);
    }

    public int getPhoneBatteryFullLevel() {
        return getInt("pref_battery_phone_full_level_in_percent", 100);
    }

    public long getPhoneBatteryFullInterval() {
        return getLong("pref_battery_phone_full_repeat_interval", HOUR_MILLIS);
    }

    public String getProvider() {
        return getString("pref_weather_provider", "OPEN_WEATHER_MAP");
    }

    // ---- the billing screen's purchase re-check counter and the consent check time ----

    /** Failed purchase re-checks in a row, the counter's reset mark and the stale flag (hidden keys). */
    public static final String countKey = StringDecoder.decode(new byte[] {}, "");
    public static final String resetKey = StringDecoder.decode(new byte[] {}, "");
    public static final String staleKey = StringDecoder.decode(new byte[] {}, "");

    public static final String CONSENT_CHECK_KEY = "pref_ad_consent_check_last_time";
    public static final String PREF_AD_LOADED_TIME = "pref_ad_loaded_time";

    // ---- the general settings' sync interval, measure mode and bind place switches ----

    /** The sync interval until one is set (ms): an hour. */
    public static final long DEFAULT_FETCH_SYNC_INTERVAL = HOUR_MILLIS;
    public static final String MEASURE_MODE_KEY = "pref_device_measure_mode";
    public static final String BIND_PLACE_KEY = "pref_device_bind_place";

    /** The measure mode switch (sent with the units; SettingsCheckListener writes it). */
    public boolean isLiftWristEnabled() {
        // Reads the measure-mode key despite the method's name; getLiftWrist reads a different
        // key, pref_device_lift_wrist.
        return getBoolean(MEASURE_MODE_KEY, false);
    }

    /** The automatic sync switch; off until set (MainFragment drops it for models without auto sync). */
    public static final String AUTO_SYNC_KEY = "pref_fetch_sync_auto";

    public boolean isSyncEnabled() {
        return getBoolean(AUTO_SYNC_KEY, false);
    }

    /** The bind place switch (SettingsCheckListener writes it). */
    public boolean isImplementsEnabled() {
        return getBoolean(BIND_PLACE_KEY, false);
    }

    /** The user's gender as stored (pref_user_gender; MALE until set). */
    public String getGender() {
        return getString("pref_user_gender", "MALE");
    }

    /** The user's birthday in ms (pref_user_birthday; 2000-01-01 until set). */
    public long getBirthDate() {
        return getLong("pref_user_birthday", 946684800000L);
    }

    /**
     * Premium as the billing path stores it: any of the three products' flags that BinaryFormat.attach
     * writes from IabActivityAbstract's check (false, unpaid, until that check stores one).
     */
    public boolean isPremium() {
        // This is the OR of the three product flags, with no model branch, so it can differ from
        // isAnyEnabled when a device model is reported.
        return isPrimaryEnabled() || isSecondaryEnabled() || isTertiaryEnabled();
    }

    /** The older screens' names for the same stored premium flags. */
    public boolean isPurchased() {
        // This and the aliases below only delegate to isPremium, so changing isPremium changes all
        // of them.
        return isPremium();
    }

    public boolean isPremiumUser() {
        return isPremium();
    }

    public boolean isProVersion() {
        return isPremium();
    }

    public boolean isUnlocked() {
        return isPremium();
    }

    public boolean isPremiumActive() {
        return isPremium();
    }

    public boolean isPremiumEnabled() {
        return isPremium();
    }

    public boolean isPremiumUnlocked() {
        return isPremium();
    }

    /** Sleep tracking's details are a premium feature (the sleep daily page opens them only then). */
    public boolean isSleepTrackingEnabled() {
        return isPremium();
    }

    /** The first day of the week the step lists start from: the phone's (its locale's calendar). */
    public int getFirstDayOfWeek() {
        // Not a stored setting: Calendar.getInstance uses the default locale, and the result is a
        // Calendar constant such as SUNDAY (1) or MONDAY (2).
        return java.util.Calendar.getInstance().getFirstDayOfWeek();
    }

    /** Whether more than one touch function may be on: the premium state (a purchase). */
    public boolean isTouchUnlimited() {
        return isPremium();
    }

    /** The stored touch patterns (null where none), under their keys, the music skip patterns included. */
    public android.util.ArrayMap<String, String> getTouchPatterns() {
        // The result has eight entries: the six TOUCH_PATTERN_KEYS and the two skip keys. Each
        // value comes from its own getString, so unlike getPrefsMap, a write made between the
        // reads can appear in only some of the entries.
        android.util.ArrayMap<String, String> patterns = new android.util.ArrayMap<>();
        for (String key : TOUCH_PATTERN_KEYS) {
            patterns.put(key, getString(key, null));
        }
        patterns.put("pref_touch_music_skip_previous_pattern", getString("pref_touch_music_skip_previous_pattern", null));
        patterns.put("pref_touch_music_skip_next_pattern", getString("pref_touch_music_skip_next_pattern", null));
        return patterns;
    }

    /** Stores a recorded touch pattern under its function's key. */
    public void saveTouchPattern(String key, String pattern) {
        // Goes through putString, so a listener is notified of the key.
        putString(key, pattern);
    }

    /** Whether each touch function is on (its pattern is set), under the pattern keys. */
    public android.util.ArrayMap<String, Boolean> getTouchPatternEnabledStates() {
        android.util.ArrayMap<String, Boolean> states = new android.util.ArrayMap<>();
        for (String key : TOUCH_PATTERN_KEYS) {
            // A function counts as on when getString returns a value that is not null, the same
            // rule isMusicControlEnabled applies to the music key.
            states.put(key, getString(key, null) != null);
        }
        return states;
    }

    /** The purchase page's count of subscription products it was offered (a hidden key). */
    public static final String PRODUCT_COUNT_KEY = StringDecoder.decode(new byte[] {}, "");

    /** The main screen's language and time zone sync switches (on until set; hidden keys). */
    public static final String KEY_LANGUAGE = StringDecoder.decode(new byte[] {}, "");
    public static final String KEY_TIME_ZONE = StringDecoder.decode(new byte[] {}, "");

    /** The watch-face uploads left for the day (a hidden key); its one caller never applies the daily limit. */
    public static final String REMAINING_UPLOADS_KEY = StringDecoder.decode(new byte[] {}, "");

    public int getRemainingUploads() {
        // Falls back to 0 when no row exists.
        return getInt(REMAINING_UPLOADS_KEY, 0);
    }

    /** The battery alarm sheet's switches (BatterySettingsViewModel): the alarm, and its two options (hidden keys). */
    public static final String KEY_NOTIFICATION_ENABLED = StringDecoder.decode(new byte[] {}, "");
    public static final String KEY_SECOND_FLAG = StringDecoder.decode(new byte[] {}, "");
    public static final String KEY_THIRD_FLAG = StringDecoder.decode(new byte[] {}, "");

    /** The step goals (pref_step_goal_*_value) with the defaults their getters use. */
    public static final Object[][] STEP_GOAL_DEFAULTS = new Object[][] {
            { "pref_step_goal_default_value", 8000 },
            { "pref_step_goal_distance_value", 6000 },
            { "pref_step_goal_calories_value", 300 },
            { "pref_step_goal_duration_value", 30 }
    };

    /** The step settings sheet's goals, read together. */
    public androidx.collection.ArrayMap getStepSettings() {
        // Reads all four goals in one call. The 5 to 90 clamp exists only in getStepGoalDuration,
        // not in this map.
        return buildMap(STEP_GOAL_DEFAULTS);
    }

    /**
     * The user's walking step length in cm from the stored gender and height, by the current watch's
     * factors (NO_WATCH's with none; DeviceCapabilities.getCalculator).
     */
    public float getStepLength() {
        DeviceCapabilities capabilities = ByteArrayUtils.NUL_SEQUENCE.deviceManager.getCurrentDevice();
        // With no current device, NO_WATCH's factors are used, so a step length is always
        // computed.
        StepFactors factors = capabilities != null ? capabilities.getCalculator().factors : WatchType.NO_WATCH.getProtocol();
        // Uses the clamped height: a stored 20 is treated as 170, so the length is computed for
        // 170.
        return factors.getStepLength(ActivityType.WALK, getGender(), getUserHeight());
    }
}
