/*
 * Runs one numbered step of a Room schema upgrade. The step is chosen by the version field rather
 * than by the start and end versions passed to Migration. Each migrate overload switches on
 * version. The SQLiteConnection overload handles steps 9 and 10, the SupportSQLiteDatabase
 * overload handles steps 0 to 8 and 11, and any other value goes to the base class. Most steps
 * create a table and its indexes with IF NOT EXISTS. Step 6 also adds a column and fills existing
 * activity rows from user preferences and the current device's step factors.
 */
package hu.selronia.tibowa.db;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.device.StepFactors;
import app.device.ByteArrayUtils;
import app.device.DeviceCapabilities;
import app.device.AppContext;
import app.device.WatchType;
import app.device.ActivityType;

public final class HealthDbMigration extends Migration {

  // selects which migration step this instance runs
  public final int version;

  /**
   * startVersion and endVersion go to Migration unchanged, and version is independent of them. One
   * class therefore covers every step, and nothing here checks that a step number fits its version
   * range.
   */
  public HealthDbMigration(final int startVersion, final int endVersion, final int version) {
    super(startVersion, endVersion);
    this.version = version;
  }

  @Override
  public void migrate(final SQLiteConnection connection) {
    // Only steps 9 and 10 run on this connection path; any other version, including those handled
    // by the other overload, reaches the base implementation here.
    switch(version) {
      case 9:
        // Systolic and diastolic values get separate columns. The unique index below rejects a
        // second row with the same time, year, week, month and day.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hh_blood_pressure` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value_systolic` INTEGER NOT NULL, `value_diastolic` INTEGER NOT NULL, `_synchronized` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `blood_pressure_ix_1` ON `hh_blood_pressure` (`time`, `year`, `week`, `month`, `day`)");
        break;
      case 10:
        // lookup_key is the only nullable column. The two unique indexes below forbid duplicate
        // name and phone_number pairs and forbid two contacts sharing one _order value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hh_contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `lookup_key` TEXT, `_order` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `contact_ix_1` ON `hh_contact` (`name`, `phone_number`)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `contact_ix_2` ON `hh_contact` (`_order`)");
        break;
      default:
        super.migrate(connection);
    }

  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Steps 9 and 10 are not listed here, so through this overload they fall to the base class
    // like any unknown version.
    switch(version) {
      case 0:
        // IF NOT EXISTS lets a step rerun over an existing table without error. The unique index
        // makes time plus the date columns a natural key, so only one pulse row exists per such
        // combination.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hh_pulse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` INTEGER NOT NULL, `_synchronized` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `pulse_ix_1` ON `hh_pulse` (`time`, `year`, `week`, `month`, `day`)");
        break;
      case 1:
        // distance is NOT NULL with no default, so every insert must supply it. The calorie column
        // is added later by step 6.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hh_activity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` INTEGER NOT NULL, `distance` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `activity_ix_1` ON `hh_activity` (`time`, `year`, `week`, `month`, `day`)");
        break;
      case 2:
        // alarm_ix_1 is a plain index on enabled, so many rows may share one enabled value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hh_alarm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `time` INTEGER NOT NULL, `name` TEXT NOT NULL, `device_id` INTEGER NOT NULL, `enable_bluetooth` INTEGER NOT NULL, `day_sunday` INTEGER NOT NULL, `day_monday` INTEGER NOT NULL, `day_tuesday` INTEGER NOT NULL, `day_wednesday` INTEGER NOT NULL, `day_thursday` INTEGER NOT NULL, `day_friday` INTEGER NOT NULL, `day_saturday` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `alarm_ix_1` ON `hh_alarm` (`enabled`)");
        break;
      case 3:
        // Like alarms, dnd rows get a non-unique index on enabled, but they carry a start and an
        // end time instead of a single time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hh_dnd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `name` TEXT NOT NULL, `enable_call` INTEGER NOT NULL, `enable_notification` INTEGER NOT NULL, `enable_bluetooth` INTEGER NOT NULL, `day_sunday` INTEGER NOT NULL, `day_monday` INTEGER NOT NULL, `day_tuesday` INTEGER NOT NULL, `day_wednesday` INTEGER NOT NULL, `day_thursday` INTEGER NOT NULL, `day_friday` INTEGER NOT NULL, `day_saturday` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `dnd_ix_1` ON `hh_dnd` (`enabled`)");
        break;
      case 4:
        // The unique key adds hour and type to the date columns, allowing one row per type and
        // hour slot. Coordinates, temperatures and wind are REAL, while humidity and the
        // probabilities are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hh_weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `type` TEXT NOT NULL, `city_id` INTEGER NOT NULL, `city_name` TEXT NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, `temperature` REAL NOT NULL, `temperature_min` REAL NOT NULL, `temperature_max` REAL NOT NULL, `humidity` INTEGER NOT NULL, `weather_id` INTEGER NOT NULL, `condition_id` INTEGER NOT NULL, `condition_main` TEXT NOT NULL, `condition_description` TEXT NOT NULL, `clouds_all` INTEGER NOT NULL, `wind_speed` REAL NOT NULL, `wind_deg` REAL NOT NULL, `precip_rain_value` REAL NOT NULL, `precip_rain_unit` TEXT NOT NULL, `precip_rain_probability` INTEGER NOT NULL, `precip_snow_value` REAL NOT NULL, `precip_snow_unit` TEXT NOT NULL, `precip_snow_probability` INTEGER NOT NULL, `sun_rise` INTEGER NOT NULL, `sun_set` INTEGER NOT NULL, `uv_index` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `weather_ix_1` ON `hh_weather` (`time`, `year`, `week`, `month`, `day`, `hour`, `type`)");
        break;
      case 5:
        // hh_sleep must exist before hh_sleep_value, which references it through sleep_id with ON
        // DELETE CASCADE. Deleting a sleep row therefore removes its values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hh_sleep` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `sleep_ix_1` ON `hh_sleep` (`time`, `year`, `week`, `month`, `day`, `time_start`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `hh_sleep_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleep_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` TEXT NOT NULL, `duration` INTEGER NOT NULL, FOREIGN KEY(`sleep_id`) REFERENCES `hh_sleep`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `sleep_value_ix_1` ON `hh_sleep_value` (`sleep_id`, `time`, `year`, `week`, `month`, `day`)");
        break;
      case 6:
        // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given. DEFAULT 0
        // fills existing rows until the backfill below overwrites them.
        db.execSQL("ALTER TABLE `hh_activity` ADD COLUMN `calorie` INTEGER NOT NULL DEFAULT 0");
        // The unique key adds type and time_start to the date columns, so sessions of different
        // types, or with different starts, can share one timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hh_workout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `type` TEXT NOT NULL, `step` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calorie` INTEGER NOT NULL, `heart_rate_min` INTEGER NOT NULL, `heart_rate_max` INTEGER NOT NULL, `heart_rate_avg` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `workout_ix_1` ON `hh_workout` (`time`, `year`, `week`, `month`, `day`, `type`, `time_start`)");
        // Workout values cascade on deletion of their hh_workout row. type is part of their unique
        // key, so several measurement types can share one timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hh_workout_value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` INTEGER NOT NULL, `duration` INTEGER NOT NULL, FOREIGN KEY(`workout_id`) REFERENCES `hh_workout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `workout_value_ix_1` ON `hh_workout_value` (`workout_id`, `time`, `year`, `week`, `month`, `day`, `type`)");
        // The user profile is read at migration time, and gender falls back to MALE when the
        // preference is unset.
        final String gender = AppContext.INSTANCE.getPreferences().getString("pref_user_gender", "MALE");
        final int height = AppContext.INSTANCE.getPreferences().getUserHeight();
        final int weight = AppContext.INSTANCE.getPreferences().getUserWeight();
        final DeviceCapabilities capabilities = ByteArrayUtils.NUL_SEQUENCE.deviceManager.getCurrentDevice();
        // A null or invalid current device falls back to the NO_WATCH protocol, so the backfill
        // still gets factors.
        final StepFactors protocol = capabilities != null && capabilities.isValid() ? capabilities.getDeviceInfo() : WatchType.NO_WATCH.getProtocol();

        // backfill distance and calorie of the existing activity rows from the walking step count
        final float distance = protocol.getStepLength(ActivityType.WALK, gender, height);
        final float calorie = protocol.getCalorieFactor(ActivityType.WALK, gender, weight);
        // Distance must be written before calorie because the next statement reads it. The bound
        // float makes the arithmetic REAL, so the division by 100 does not truncate: a step length
        // of 70 and a value of 1000 give ROUND(70000 / 100) = 700.
        db.execSQL("UPDATE `hh_activity` SET `distance` = ROUND(? * `value` / 100 )",new Object[]{distance});
        // Calorie is derived from the freshly written distance: a factor of 0.05 and a distance of
        // 700 give ROUND(35.0) = 35. Both updates touch every row, with no WHERE clause.
        db.execSQL("UPDATE `hh_activity` SET `calorie` = ROUND(? * `distance`)",new Object[]{calorie});

        break;
      case 7:
        // device_ids is the only nullable column. reminder_ix_1 is a non-unique composite index on
        // enabled, then type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hh_reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `type` TEXT NOT NULL, `time_start` INTEGER NOT NULL, `time_end` INTEGER NOT NULL, `repeat_interval` INTEGER NOT NULL, `device_ids` TEXT, `name` TEXT NOT NULL, `notification` INTEGER NOT NULL, `day_sunday` INTEGER NOT NULL, `day_monday` INTEGER NOT NULL, `day_tuesday` INTEGER NOT NULL, `day_wednesday` INTEGER NOT NULL, `day_thursday` INTEGER NOT NULL, `day_friday` INTEGER NOT NULL, `day_saturday` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `reminder_ix_1` ON `hh_reminder` (`enabled`, `type`)");
        break;
      case 8:
        // Same columns and natural key as hh_pulse; BloodOxygenEntity carries these fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hh_blood_oxygen` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `week` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `value` INTEGER NOT NULL, `_synchronized` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `blood_oxygen_ix_1` ON `hh_blood_oxygen` (`time`, `year`, `week`, `month`, `day`)");
        break;
      case 11:
        // The same NOT NULL DEFAULT rule as step 6 applies: existing rows get vibration_times 0.
        // This step does not create hh_notification_group, so the ALTER succeeds only if that
        // table already exists.
        db.execSQL("ALTER TABLE `hh_notification_group` ADD COLUMN `vibration_times` INTEGER NOT NULL DEFAULT 0");
        break;
      default:
        super.migrate(db);
    }
  }
}
