/*
 * Runs a set of day-scoped SQL statements against a SQLite connection: it reads or deletes one
 * calendar day of health rows, or totals that day's activity and workout figures. One class holds
 * a query selector and a year/month/day triple. It is used as a Kotlin Function1, so the caller
 * hands a SQLiteConnection to invoke(), and the selector picks which statement to prepare. Each
 * branch binds the stored date to the `year`, `month` and `day` columns, steps through the result,
 * maps each row to an entity, and closes the statement before returning. A delete returns null, a
 * row query returns an ArrayList, and the summary returns a single object.
 */
package hu.selronia.tibowa.db;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class HealthDataQuery implements Function1 {
   // selects which query invoke() runs
   public final int queryId;
   /**
    * year, month and day are bound as longs to the matching columns in every branch. The `week`
    * column is read back into entities but is never used as a filter.
    */
   public final int year;
   public final int month;
   public final int day;

   /**
    * Always sets the selector to 8, so invoke() returns the daily activity and workout totals for
    * the given date. The DataDao argument does not affect the result.
    */
   public HealthDataQuery(DataDao dao, int year, int month, int day) {
      this.queryId = 8;
      this.year = year;
      this.month = month;
      this.day = day;
   }

   /**
    * General constructor: the selector is the last argument, after the date parts. Its value is
    * not range-checked, because invoke() sends any unknown value to the hourly pulse aggregation.
    */
   public HealthDataQuery(int year, int month, int day, int queryId) {
      this.queryId = queryId;
      this.year = year;
      this.month = month;
      this.day = day;
   }

   /**
    * Reads every hh_sleep row for the stored date, oldest `time` first, and returns them as
    * SleepEntity objects. It is kept apart from invoke() and declares checked exceptions, which
    * invoke() rethrows unchanged. An empty day yields an empty list, not null.
    */
   private final Object querySleep(Object connection) throws Exception {
      int year = this.year;
      int month = this.month;
      int day = this.day;
      // The connection arrives as Object because Function1 is untyped. Anything that is not a
      // SQLiteConnection fails here with ClassCastException before a statement exists, so the
      // finally block below is not reached.
      SQLiteStatement statement = ((SQLiteConnection) connection)
            .prepare("SELECT * FROM hh_sleep WHERE `year` =? AND `month` =? AND `day` =? ORDER BY `time` ASC");
      ArrayList list;
      try {
         statement.bindLong(1, year);
         statement.bindLong(2, month);
         statement.bindLong(3, day);
         // Column positions come from SELECT * by name once, before the loop, so the row mapping
         // does not depend on table column order. A renamed or missing column throws here, and the
         // finally block still closes the statement.
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
         int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
         int weekIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
         int monthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
         int dayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
         int timeStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_start");
         int timeEndIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_end");
         list = new ArrayList<>();
         // Each step() moves to the next row and returns false after the last one. A day with no
         // rows leaves the list empty.
         while (statement.step()) {
            long id = statement.getLong(idIndex);
            long time = statement.getLong(timeIndex);
            // The integer date parts are read as long and narrowed to int. That narrowing keeps
            // only the low 32 bits of a stored value outside int range.
            int rowYear = (int) statement.getLong(yearIndex);
            int rowWeek = (int) statement.getLong(weekIndex);
            int rowMonth = (int) statement.getLong(monthIndex);
            int rowDay = (int) statement.getLong(dayIndex);
            long timeStart = statement.getLong(timeStartIndex);
            long timeEnd = statement.getLong(timeEndIndex);
            // Sleep rows carry start and end times but no hour or minute fields, so the
            // constructor takes a different shape from the per-reading entities.
            list.add(new SleepEntity(id, time, rowYear, rowWeek, rowMonth, rowDay, timeStart, timeEnd));
         }
      } finally {
         // Closing in finally releases the prepared statement even when binding, index lookup or
         // stepping throws. The list is returned only after the close.
         statement.close();
      }
      return list;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         switch (this.queryId) {
            case 0: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               // Raw blood oxygen readings for the day, in time order, one entity per stored row.
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("SELECT * FROM hh_blood_oxygen WHERE `year` =? AND `month` =? AND `day` =? ORDER BY `time` ASC");
               ArrayList list;
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                  int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                  int weekIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
                  int monthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
                  int dayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                  int hourIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
                  int minuteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
                  int valueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
                  // `_synchronized` is stored as an integer. Any non-zero value maps to true
                  // below.
                  int synchronizedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_synchronized");
                  list = new ArrayList<>();
                  while (statement.step()) {
                     long id = statement.getLong(idIndex);
                     long time = statement.getLong(timeIndex);
                     int rowYear = (int) statement.getLong(yearIndex);
                     int rowWeek = (int) statement.getLong(weekIndex);
                     int rowMonth = (int) statement.getLong(monthIndex);
                     int rowDay = (int) statement.getLong(dayIndex);
                     int rowHour = (int) statement.getLong(hourIndex);
                     int rowMinute = (int) statement.getLong(minuteIndex);
                     boolean synced = (int) statement.getLong(synchronizedIndex) != 0;
                     BloodOxygenEntity entity = new BloodOxygenEntity(id, time, rowYear, rowWeek, rowMonth, rowDay, rowHour, rowMinute, synced);
                     // The reading is assigned after construction because the BloodOxygenEntity
                     // constructor used here takes no value argument.
                     entity.value = (int) statement.getLong(valueIndex);
                     list.add(entity);
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 1: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("SELECT MAX(`time`) time, AVG(`value_systolic`) value_systolic, AVG(`value_diastolic`) value_diastolic, MIN(`id`) id, `year` year, `week` week, `month` month, `day` day, `hour` hour, 0 minute, 0 _synchronized FROM hh_blood_pressure WHERE `year` =? AND `month` =? AND `day` =? GROUP BY `year`, `week`, `month`, `day`, `hour` ORDER BY `time` ASC ");
               ArrayList list;
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  // This query has no SELECT *, so columns are read by fixed position in the order
                  // the SELECT list names them: 0 time, 1 systolic, 2 diastolic, 3 id, then year,
                  // week, month, day, hour, minute and _synchronized.
                  list = new ArrayList<>();
                  while (statement.step()) {
                     long time = statement.getLong(0);
                     // AVG yields a real number, and getLong converts it to an integer by dropping
                     // the fraction. For example, systolic readings 120 and 125 in one hour
                     // average 122.5 and are stored as 122.
                     int systolic = (int) statement.getLong(1);
                     int diastolic = (int) statement.getLong(2);
                     long id = statement.getLong(3);
                     int rowYear = (int) statement.getLong(4);
                     int rowWeek = (int) statement.getLong(5);
                     int rowMonth = (int) statement.getLong(6);
                     int rowDay = (int) statement.getLong(7);
                     int rowHour = (int) statement.getLong(8);
                     int rowMinute = (int) statement.getLong(9);
                     // Always false here, because the query selects the constant 0 for this
                     // column.
                     boolean synced = (int) statement.getLong(10) != 0;
                     list.add(new BloodPressureEntity(id, time, rowYear, rowWeek, rowMonth, rowDay, rowHour, rowMinute, systolic, diastolic, synced));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 2: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("SELECT MAX(`time`) time, AVG(`value`) value, MIN(`id`) id, `year` year, `week` week, `month` month, `day` day, `hour` hour, 0 minute, 0 _synchronized FROM hh_blood_oxygen WHERE `year` =? AND `month` =? AND `day` =? GROUP BY `year`, `week`, `month`, `day`, `hour` ORDER BY `time` ASC ");
               ArrayList list;
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  list = new ArrayList<>();
                  while (statement.step()) {
                     long time = statement.getLong(0);
                     // Column 1 holds the averaged value. It is skipped here and assigned to the
                     // entity after construction, so positions jump from 0 to 2.
                     long id = statement.getLong(2);
                     int rowYear = (int) statement.getLong(3);
                     int rowWeek = (int) statement.getLong(4);
                     int rowMonth = (int) statement.getLong(5);
                     int rowDay = (int) statement.getLong(6);
                     int rowHour = (int) statement.getLong(7);
                     int rowMinute = (int) statement.getLong(8);
                     boolean synced = (int) statement.getLong(9) != 0;
                     BloodOxygenEntity entity = new BloodOxygenEntity(id, time, rowYear, rowWeek, rowMonth, rowDay, rowHour, rowMinute, synced);
                     entity.value = (int) statement.getLong(1);
                     list.add(entity);
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 3: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("SELECT * FROM hh_blood_pressure WHERE `year` =? AND `month` =? AND `day` =? ORDER BY `time` ASC");
               ArrayList list;
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                  int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                  int weekIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
                  int monthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
                  int dayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                  int hourIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
                  int minuteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
                  int systolicIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value_systolic");
                  int diastolicIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value_diastolic");
                  // Index lookups happen before the loop, so a missing column fails even on a day
                  // with no rows.
                  int synchronizedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_synchronized");
                  list = new ArrayList<>();
                  while (statement.step()) {
                     long id = statement.getLong(idIndex);
                     long time = statement.getLong(timeIndex);
                     int rowYear = (int) statement.getLong(yearIndex);
                     int rowWeek = (int) statement.getLong(weekIndex);
                     int rowMonth = (int) statement.getLong(monthIndex);
                     int rowDay = (int) statement.getLong(dayIndex);
                     int rowHour = (int) statement.getLong(hourIndex);
                     int rowMinute = (int) statement.getLong(minuteIndex);
                     int systolic = (int) statement.getLong(systolicIndex);
                     int diastolic = (int) statement.getLong(diastolicIndex);
                     boolean synced = (int) statement.getLong(synchronizedIndex) != 0;
                     list.add(new BloodPressureEntity(id, time, rowYear, rowWeek, rowMonth, rowDay, rowHour, rowMinute, systolic, diastolic, synced));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 4: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("DELETE FROM hh_activity WHERE `year` =? AND `month` =? AND `day` =?");
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  statement.step();
               } finally {
                  statement.close();
               }
               // break leaves the switch, and each delete branch reaches the final return null.
               break;
            }
            case 5: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("DELETE FROM hh_pulse WHERE `year` =? AND `month` =? AND `day` =?");
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  // Same delete pattern for pulse rows: one step executes it, and nothing is
                  // returned.
                  statement.step();
               } finally {
                  statement.close();
               }
               break;
            }
            case 6: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("DELETE FROM hh_blood_oxygen WHERE `year` =? AND `month` =? AND `day` =?");
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  // Same delete pattern for blood oxygen rows of the date.
                  statement.step();
               } finally {
                  statement.close();
               }
               break;
            }
            case 7: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("DELETE FROM hh_blood_pressure WHERE `year` =? AND `month` =? AND `day` =?");
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  // Same delete pattern for blood pressure rows of the date.
                  statement.step();
               } finally {
                  statement.close();
               }
               break;
            }
            case 8: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("SELECT    (SELECT SUM(`value`) FROM hh_activity WHERE `year` =? AND `month` =? AND `day` =?) activity_step , (SELECT SUM(`distance`) FROM hh_activity WHERE `year` =? AND `month` =? AND `day` =?) activity_distance , (SELECT SUM(`calorie`) FROM hh_activity WHERE `year` =? AND `month` =? AND `day` =?) activity_calorie , (SELECT SUM(`step`) FROM hh_workout WHERE `year` =? AND `month` =? AND `day` =?) workout_step , (SELECT SUM(`distance`) FROM hh_workout WHERE `year` =? AND `month` =? AND `day` =?) workout_distance , (SELECT SUM(`calorie`) FROM hh_workout WHERE `year` =? AND `month` =? AND `day` =?) workout_calorie");
               ColumnIndices summary;
               try {
                  // There are 18 placeholders, three per subquery, in year, month, day order.
                  // Parameter n gets year when n mod 3 is 1, month when it is 2 and day when it is
                  // 0. Adding or reordering a subquery shifts every later index.
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  statement.bindLong(4, year);
                  statement.bindLong(5, month);
                  statement.bindLong(6, day);
                  statement.bindLong(7, year);
                  statement.bindLong(8, month);
                  statement.bindLong(9, day);
                  statement.bindLong(10, year);
                  statement.bindLong(11, month);
                  statement.bindLong(12, day);
                  statement.bindLong(13, year);
                  statement.bindLong(14, month);
                  statement.bindLong(15, day);
                  statement.bindLong(16, year);
                  statement.bindLong(17, month);
                  statement.bindLong(18, day);
                  if (statement.step()) {
                     summary = new ColumnIndices();
                     // Results are read by position 0 to 5, matching the subquery order: activity
                     // step, distance and calorie, then workout step, distance and calorie. Each
                     // SUM is narrowed to int.
                     summary.activityStep = (int) statement.getLong(0);
                     summary.activityDistance = (int) statement.getLong(1);
                     summary.activityCalorie = (int) statement.getLong(2);
                     summary.workoutStep = (int) statement.getLong(3);
                     summary.workoutDistance = (int) statement.getLong(4);
                     summary.workoutCalorie = (int) statement.getLong(5);
                  } else {
                     // Returned to the caller as null, the same value the delete branches produce.
                     summary = null;
                  }
               } finally {
                  statement.close();
               }
               return summary;
            }
            case 9: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("SELECT * FROM hh_pulse WHERE `year` =? AND `month` =? AND `day` =? ORDER BY `time` ASC");
               ArrayList list;
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                  int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                  int weekIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
                  int monthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
                  int dayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                  int hourIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
                  int minuteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
                  int valueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
                  int synchronizedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_synchronized");
                  list = new ArrayList<>();
                  while (statement.step()) {
                     long id = statement.getLong(idIndex);
                     long time = statement.getLong(timeIndex);
                     int rowYear = (int) statement.getLong(yearIndex);
                     int rowWeek = (int) statement.getLong(weekIndex);
                     int rowMonth = (int) statement.getLong(monthIndex);
                     int rowDay = (int) statement.getLong(dayIndex);
                     int rowHour = (int) statement.getLong(hourIndex);
                     int rowMinute = (int) statement.getLong(minuteIndex);
                     int value = (int) statement.getLong(valueIndex);
                     // Non-zero means true. For example, a stored 1 gives synced true and a stored
                     // 0 gives false.
                     boolean synced = (int) statement.getLong(synchronizedIndex) != 0;
                     list.add(new PulseEntity(id, time, rowYear, rowWeek, rowMonth, rowDay, rowHour, rowMinute, value, synced));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 10: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("DELETE FROM hh_sleep WHERE `year` =? AND `month` =? AND `day` =?");
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  statement.step();
               } finally {
                  statement.close();
               }
               break;
            }
            case 11: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("SELECT * FROM hh_activity WHERE `year` =? AND `month` =? AND `day` =? ORDER BY `time` ASC");
               ArrayList list;
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                  int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                  int weekIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
                  int monthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
                  int dayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                  int hourIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
                  int minuteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
                  int valueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
                  int distanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance");
                  int calorieIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "calorie");
                  list = new ArrayList<>();
                  while (statement.step()) {
                     long id = statement.getLong(idIndex);
                     long time = statement.getLong(timeIndex);
                     int rowYear = (int) statement.getLong(yearIndex);
                     int rowWeek = (int) statement.getLong(weekIndex);
                     int rowMonth = (int) statement.getLong(monthIndex);
                     int rowDay = (int) statement.getLong(dayIndex);
                     int rowHour = (int) statement.getLong(hourIndex);
                     int rowMinute = (int) statement.getLong(minuteIndex);
                     // value, distance and calorie are each narrowed from long to int.
                     int value = (int) statement.getLong(valueIndex);
                     int distance = (int) statement.getLong(distanceIndex);
                     int calorie = (int) statement.getLong(calorieIndex);
                     list.add(new ActivityEntity(id, time, rowYear, rowWeek, rowMonth, rowDay, rowHour, rowMinute, value, distance, calorie));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 12: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("SELECT * FROM hh_workout WHERE `year` =? AND `month` =? AND `day` =? ORDER BY `time_start` ASC");
               ArrayList list;
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                  int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                  int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                  int weekIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
                  int monthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
                  int dayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                  int timeStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_start");
                  int timeEndIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_end");
                  int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                  int stepIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "step");
                  int distanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance");
                  int calorieIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "calorie");
                  int heartRateMinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heart_rate_min");
                  int heartRateMaxIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heart_rate_max");
                  int heartRateAvgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heart_rate_avg");
                  list = new ArrayList<>();
                  while (statement.step()) {
                     long time = statement.getLong(timeIndex);
                     int rowYear = (int) statement.getLong(yearIndex);
                     int rowWeek = (int) statement.getLong(weekIndex);
                     int rowMonth = (int) statement.getLong(monthIndex);
                     int rowDay = (int) statement.getLong(dayIndex);
                     long timeStart = statement.getLong(timeStartIndex);
                     long timeEnd = statement.getLong(timeEndIndex);
                     // type is the only text column and the only one checked for NULL. The numeric
                     // columns are read with getLong directly.
                     String type = statement.isNull(typeIndex) ? null : statement.getText(typeIndex);
                     int step = (int) statement.getLong(stepIndex);
                     int distance = (int) statement.getLong(distanceIndex);
                     int calorie = (int) statement.getLong(calorieIndex);
                     int heartRateMin = (int) statement.getLong(heartRateMinIndex);
                     int heartRateMax = (int) statement.getLong(heartRateMaxIndex);
                     int heartRateAvg = (int) statement.getLong(heartRateAvgIndex);
                     WorkoutEntity workout = new WorkoutEntity(time, rowYear, rowWeek, rowMonth, rowDay, timeStart, timeEnd, type, step, distance, calorie, heartRateMin, heartRateMax, heartRateAvg);
                     // id is set after construction because this WorkoutEntity constructor does
                     // not take it.
                     workout.id = statement.getLong(idIndex);
                     list.add(workout);
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
            case 13:
               // Sleep rows come through the separate method. Its checked exceptions reach the
               // catch below.
               return this.querySleep(connection);
            default: {
               int year = this.year;
               int month = this.month;
               int day = this.day;
               SQLiteStatement statement = ((SQLiteConnection) connection)
                     .prepare("SELECT MAX(`time`) time, AVG(`value`) value, MIN(`id`) id, `year` year, `week` week, `month` month, `day` day, `hour` hour, 0 minute, 0 _synchronized FROM hh_pulse WHERE `year` =? AND `month` =? AND `day` =? GROUP BY `year`, `week`, `month`, `day`, `hour` ORDER BY `time` ASC ");
               ArrayList list;
               try {
                  statement.bindLong(1, year);
                  statement.bindLong(2, month);
                  statement.bindLong(3, day);
                  list = new ArrayList<>();
                  while (statement.step()) {
                     long time = statement.getLong(0);
                     // The average is read through getLong, so the fraction is dropped. For
                     // example, pulses 70 and 71 in one hour give 70.
                     int value = (int) statement.getLong(1);
                     long id = statement.getLong(2);
                     int rowYear = (int) statement.getLong(3);
                     int rowWeek = (int) statement.getLong(4);
                     int rowMonth = (int) statement.getLong(5);
                     int rowDay = (int) statement.getLong(6);
                     int rowHour = (int) statement.getLong(7);
                     int rowMinute = (int) statement.getLong(8);
                     boolean synced = (int) statement.getLong(9) != 0;
                     list.add(new PulseEntity(id, time, rowYear, rowWeek, rowMonth, rowDay, rowHour, rowMinute, value, synced));
                  }
               } finally {
                  statement.close();
               }
               return list;
            }
         }
         // Reached only by the delete branches, which break out of the switch instead of
         // returning.
         return null;
      } catch (Throwable thrown) {
         // sneakyThrow never returns. Writing throw before it tells the compiler this path ends,
         // and the original Throwable propagates with its own type and stack trace.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
