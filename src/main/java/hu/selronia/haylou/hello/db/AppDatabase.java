/*
 * Defines the main database file, database.db, and the schema steps that take it from version 1 to
 * version 8, one migration per step. buildDatabase assembles the database from a builder and
 * routes both query and transaction work onto the executor of the shared static config, so config
 * must be assigned before it is called. Each migration creates one or two tables with their
 * indexes. The last step also adds a calorie column to the activity rows and rewrites distance and
 * calorie for every existing activity row, using factors from the current device mode's estimator.
 */
package hu.selronia.haylou.hello.db;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import hu.selronia.haylou.hello.HelloHaylouApp;

import unnamed.AppDao;
import unnamed.BaseDatabase;
import unnamed.ConnectionTimestamps;
import unnamed.Database;
import unnamed.DatabaseConfig;
import unnamed.DeviceMode;
import unnamed.Estimator;
import unnamed.Migration;

public abstract class AppDatabase extends BaseDatabase {
    /**
     * Declared volatile so that a value written on one thread is seen by the others; buildDatabase
     * never assigns it, so whoever calls buildDatabase decides whether to store the result here.
     */
    public static volatile AppDatabase instance;
    /**
     * Shared by every AppDatabase and read by buildDatabase and getConfig; it is never assigned in
     * this class, so it must be set elsewhere before buildDatabase runs, or config.executor throws
     * a NullPointerException.
     */
    public static DatabaseConfig config;

    public abstract AppDao getDao();

    /**
     * Returns a newly built database on each call and caches nothing, so calling it twice opens
     * two separate handles on the same file.
     */
    public static AppDatabase buildDatabase(final Context context) {
        BaseDatabase.Builder builder = MediaSessionCompat.M0(context, AppDatabase.class, "database.db");
        builder.allowMainThreadQueries();
        // Query and transaction work share one executor from the static config, so their ordering
        // follows that executor's policy.
        builder.queryExecutor = builder.transactionExecutor = config.executor;
        // The steps are registered from 1→2 through 7→8 with no gaps, so together they cover every
        // version step from 1 to 8.
        builder.addMigrations(migration1to2);
        builder.addMigrations(migration2to3);
        builder.addMigrations(migration3to4);
        builder.addMigrations(migration4to5);
        builder.addMigrations(migration5to6);
        builder.addMigrations(migration6to7);
        builder.addMigrations(migration7to8);
        // The cast holds because the builder was created for AppDatabase.class.
        return (AppDatabase) builder.build();
    }

    /**
     * Returns the static config, not a per-instance one, so every AppDatabase sees the same
     * object.
     */
    public DatabaseConfig getConfig() {
        return config;
    }

    /**
     * Version 2 adds the pulse table: one row per measured value, with the timestamp also split
     * into calendar fields, plus a _synchronized flag.
     */
    public static final Migration migration1to2 = new Migration(1, 2) {
        @Override
        public void migrate(Database database) {
            database.execSql("CREATE TABLE IF NOT EXISTS `hh_pulse` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`time` INTEGER NOT NULL, " +
                    "`year` INTEGER NOT NULL, " +
                    "`week` INTEGER NOT NULL, " +
                    "`month` INTEGER NOT NULL, " +
                    "`day` INTEGER NOT NULL, " +
                    "`hour` INTEGER NOT NULL, " +
                    "`minute` INTEGER NOT NULL, " +
                    "`value` INTEGER NOT NULL, " +
                    "`_synchronized` INTEGER NOT NULL)"
            );
            // The unique index spans time and the date fields but not hour or minute, so a second
            // insert with the same time, year, week, month and day collides with the first.
            database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `pulse_ix_1` ON `hh_pulse` (`time`, `year`, `week`, `month`, `day`)");
        }
    };

    /**
     * Version 3 adds the activity table, shaped like the pulse table but with a distance column
     * and no _synchronized flag.
     */
    public static final Migration migration2to3 = new Migration(2, 3) {
        @Override
        public void migrate(Database database) {
            database.execSql("CREATE TABLE IF NOT EXISTS `hh_activity` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`time` INTEGER NOT NULL, " +
                    "`year` INTEGER NOT NULL, " +
                    "`week` INTEGER NOT NULL, " +
                    "`month` INTEGER NOT NULL, " +
                    "`day` INTEGER NOT NULL, " +
                    "`hour` INTEGER NOT NULL, " +
                    "`minute` INTEGER NOT NULL, " +
                    "`value` INTEGER NOT NULL, " +
                    "`distance` INTEGER NOT NULL" +
            ")");
            // Rows are unique per time plus date fields; migration7to8 later derives distance from
            // the value column of these rows.
            database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `activity_ix_1` ON `hh_activity` (`time`, `year`, `week`, `month`, `day`)");
        }
    };

    /**
     * Version 4 adds the alarm table, with one flag column per weekday and a device_id column
     * linking the alarm to a device.
     */
    public static final Migration migration3to4 = new Migration(3, 4) {
        @Override
        public void migrate(Database database) {
            database.execSql("CREATE TABLE IF NOT EXISTS `hh_alarm` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`time` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`device_id` INTEGER NOT NULL, " +
                    "`enable_bluetooth` INTEGER NOT NULL, " +
                    "`day_sunday` INTEGER NOT NULL, " +
                    "`day_monday` INTEGER NOT NULL, " +
                    "`day_tuesday` INTEGER NOT NULL, " +
                    "`day_wednesday` INTEGER NOT NULL, " +
                    "`day_thursday` INTEGER NOT NULL, " +
                    "`day_friday` INTEGER NOT NULL, " +
                    "`day_saturday` INTEGER NOT NULL" +
            ")");
            // A non-unique index on enabled, which supports lookups that filter on the enabled
            // flag.
            database.execSql("CREATE INDEX IF NOT EXISTS `alarm_ix_1` ON `hh_alarm` (`enabled`)");
        }
    };

    /**
     * Version 5 adds the do-not-disturb table, with a start/end time window, per-weekday flags and
     * separate switches for calls, notifications and bluetooth.
     */
    public static final Migration migration4to5 = new Migration(4, 5) {
        @Override
        public void migrate(Database database) {
            database.execSql("CREATE TABLE IF NOT EXISTS `hh_dnd` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`time_start` INTEGER NOT NULL, " +
                    "`time_end` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`enable_call` INTEGER NOT NULL, " +
                    "`enable_notification` INTEGER NOT NULL, " +
                    "`enable_bluetooth` INTEGER NOT NULL, " +
                    "`day_sunday` INTEGER NOT NULL, " +
                    "`day_monday` INTEGER NOT NULL, " +
                    "`day_tuesday` INTEGER NOT NULL, " +
                    "`day_wednesday` INTEGER NOT NULL, " +
                    "`day_thursday` INTEGER NOT NULL, " +
                    "`day_friday` INTEGER NOT NULL, " +
                    "`day_saturday` INTEGER NOT NULL" +
            ")");
            // A non-unique index on enabled, matching the alarm table's index.
            database.execSql("CREATE INDEX IF NOT EXISTS `dnd_ix_1` ON `hh_dnd` (`enabled`)");
        }
    };

    /**
     * Version 6 adds the weather table; every column is NOT NULL, so inserts must supply
     * placeholder values, for example for snow fields when there is no snow.
     */
    public static final Migration migration5to6 = new Migration(5, 6) {
        @Override
        public void migrate(Database database) {
            database.execSql("CREATE TABLE IF NOT EXISTS `hh_weather` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`time` INTEGER NOT NULL, " +
                    "`year` INTEGER NOT NULL, " +
                    "`week` INTEGER NOT NULL, " +
                    "`month` INTEGER NOT NULL, " +
                    "`day` INTEGER NOT NULL, " +
                    "`hour` INTEGER NOT NULL, " +
                    "`minute` INTEGER NOT NULL, " +
                    "`type` TEXT NOT NULL, " +

                    "`city_id` INTEGER NOT NULL, " +
                    "`city_name` TEXT NOT NULL, " +
                    "`location_latitude` REAL NOT NULL, " +
                    "`location_longitude` REAL NOT NULL, " +

                    "`temperature` REAL NOT NULL, " +
                    "`temperature_min` REAL NOT NULL, " +
                    "`temperature_max` REAL NOT NULL, " +
                    "`humidity` INTEGER NOT NULL, " +

                    // condition
                    "`weather_id` INTEGER NOT NULL, " +
                    "`condition_id` INTEGER NOT NULL, " +
                    "`condition_main` TEXT NOT NULL, " +
                    "`condition_description` TEXT NOT NULL, " +

                    "`clouds_all` INTEGER NOT NULL, " +
                    "`wind_speed` REAL NOT NULL, " +
                    "`wind_deg` REAL NOT NULL, " +

                    // precipitation rain
                    "`precip_rain_value` REAL NOT NULL, " +
                    "`precip_rain_unit` TEXT NOT NULL, " +
                    "`precip_rain_probability` INTEGER NOT NULL, " +

                    // precipitation snow
                    "`precip_snow_value` REAL NOT NULL, " +
                    "`precip_snow_unit` TEXT NOT NULL, " +
                    "`precip_snow_probability` INTEGER NOT NULL, " +

                    "`sun_rise` INTEGER NOT NULL, " +
                    "`sun_set` INTEGER NOT NULL, " +

                    "`uv_index` INTEGER NOT NULL" +
            ")");
            // Unlike the pulse and activity indexes, this one also includes hour and type, so
            // several weather rows of different types or hours can exist for the same day.
            database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `weather_ix_1` ON `hh_weather` (`time`, `year`, `week`, `month`, `day`, `hour`, `type`)");
        }
    };

    /**
     * Version 7 adds a sleep session table and a child table holding the values that belong to
     * each session.
     */
    public static final Migration migration6to7 = new Migration(6, 7) {
        @Override
        public void migrate(Database database) {
            database.execSql("CREATE TABLE IF NOT EXISTS `hh_sleep` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`time` INTEGER NOT NULL, " +
                    "`year` INTEGER NOT NULL, " +
                    "`week` INTEGER NOT NULL, " +
                    "`month` INTEGER NOT NULL, " +
                    "`day` INTEGER NOT NULL, " +
                    "`time_start` INTEGER NOT NULL, " +
                    "`time_end` INTEGER NOT NULL" +
                    ")"
            );
            // Unique per date fields plus time_start, so two sessions on the same day only collide
            // if they start at the same time.
            database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `sleep_ix_1` ON `hh_sleep` (`time`, `year`, `week`, `month`, `day`, `time_start`)");

            // The foreign key with ON DELETE CASCADE means that deleting a hh_sleep row also
            // removes its hh_sleep_value rows whenever SQLite foreign-key enforcement is on; it
            // must be created after hh_sleep, which it references.
            database.execSql("CREATE TABLE IF NOT EXISTS `hh_sleep_value` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`sleep_id` INTEGER NOT NULL, " +
                    "`time` INTEGER NOT NULL, " +
                    "`year` INTEGER NOT NULL, " +
                    "`week` INTEGER NOT NULL, " +
                    "`month` INTEGER NOT NULL, " +
                    "`day` INTEGER NOT NULL, " +
                    "`hour` INTEGER NOT NULL, " +
                    "`minute` INTEGER NOT NULL, " +
                    "`value` TEXT NOT NULL, " +
                    "`duration` INTEGER NOT NULL, " +

                    "FOREIGN KEY(`sleep_id`) REFERENCES `hh_sleep`(`id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE " +
                    ")");
            // sleep_id leads the unique index, so values are unique within each session rather
            // than across the whole table.
            database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `sleep_value_ix_1` ON `hh_sleep_value` (`sleep_id`, `time`, `year`, `week`, `month`, `day`)");
        }
    };

    /**
     * Version 8 adds a calorie column to hh_activity, creates the workout and workout value
     * tables, and then recomputes distance and calorie for the existing activity rows.
     */
    public static final Migration migration7to8 = new Migration(7, 8) {
        @Override
        public void migrate(Database database) {
            // DEFAULT 0 lets the NOT NULL column be added to a table that already has rows; those
            // rows hold 0 until the UPDATEs at the end of this step overwrite them.
            database.execSql("ALTER TABLE `hh_activity` ADD COLUMN `calorie` INTEGER NOT NULL DEFAULT 0");

            // One row per workout session, holding summary totals and heart-rate min/max/avg.
            database.execSql("CREATE TABLE IF NOT EXISTS `hh_workout` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`time` INTEGER NOT NULL, " +
                    "`year` INTEGER NOT NULL, " +
                    "`week` INTEGER NOT NULL, " +
                    "`month` INTEGER NOT NULL, " +
                    "`day` INTEGER NOT NULL, " +

                    "`time_start` INTEGER NOT NULL, " +
                    "`time_end` INTEGER NOT NULL, " +
                    "`type` TEXT NOT NULL, " +

                    "`step` INTEGER NOT NULL, " +
                    "`distance` INTEGER NOT NULL, " +
                    "`calorie` INTEGER NOT NULL, " +
                    "`heart_rate_min` INTEGER NOT NULL, " +
                    "`heart_rate_max` INTEGER NOT NULL, " +
                    "`heart_rate_avg` INTEGER NOT NULL" +
                    ")"
            );
            database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `workout_ix_1` ON `hh_workout` (`time`, `year`, `week`, `month`, `day`, `type`, `time_start`)");

            // The child table follows the same cascade pattern as hh_sleep_value, so deleting a
            // workout removes its values.
            database.execSql("CREATE TABLE IF NOT EXISTS `hh_workout_value` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`workout_id` INTEGER NOT NULL, " +
                    "`time` INTEGER NOT NULL, " +
                    "`year` INTEGER NOT NULL, " +
                    "`week` INTEGER NOT NULL, " +
                    "`month` INTEGER NOT NULL, " +
                    "`day` INTEGER NOT NULL, " +
                    "`hour` INTEGER NOT NULL, " +
                    "`minute` INTEGER NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`value` INTEGER NOT NULL, " +
                    "`duration` INTEGER NOT NULL, " +

                    "FOREIGN KEY(`workout_id`) REFERENCES `hh_workout`(`id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE " +
                    ")");
            // Includes type, so a workout can hold several series of values, one per type, at the
            // same time point.
            database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `workout_value_ix_1` ON `hh_workout_value` (`workout_id`, `time`, `year`, `week`, `month`, `day`, `type`)");

            // Recalculate distance and calorie of the existing activity rows
            String deviceAddress = HelloHaylouApp.getPreferences().getDeviceAddress();
            // The preferences are read while the migration runs, so the recomputed values depend
            // on the device stored on the phone at upgrade time, not on the device that recorded
            // the rows.
            int versionCode = HelloHaylouApp.getPreferences().getVersionCode();
            int deviceId = HelloHaylouApp.getPreferences().getDeviceId();
            DeviceMode deviceMode = ConnectionTimestamps.getDeviceMode();
            // Falls back to DEFAULT when no mode is known or the mode is NONE, so an estimator is
            // always obtained.
            deviceMode = null == deviceMode || deviceMode == DeviceMode.NONE ? DeviceMode.DEFAULT : deviceMode;
            Estimator estimator = deviceMode.getEstimator();
            // Both factors take the same device address, version code and device ID, so distance
            // and calorie come from one consistent device profile.
            final float estimatorDistance = estimator.getDistanceFactor(deviceAddress, versionCode, deviceId);
            final float estimatorCalorie = estimator.getCalorieFactor(deviceAddress, versionCode, deviceId);
            // The float parameter makes the arithmetic real-valued before ROUND: for example, a
            // factor of 65.0 and a value of 1234 give 65.0 * 1234 / 100 = 802.1, which rounds to
            // 802.
            database.execSql("UPDATE `hh_activity` SET `distance` = ROUND(? * `value` / 100 )", new Object[]{estimatorDistance});
            // This must run after the distance update because it reads the newly computed
            // distance: for example, a factor of 0.05 and a distance of 802 give 40.1, which
            // rounds to 40.
            database.execSql("UPDATE `hh_activity` SET `calorie` = ROUND(? * `distance`)", new Object[]{estimatorCalorie});
        }
    };
}
