/*
 * Reads health and weather records from a SQLite database through a caller-supplied connection and
 * turns each result row into the matching entity or model object. The three constructor values fix
 * the query. startTime and endTime are bound as the two inclusive bounds of a time filter, and
 * variant chooses which SQL invoke runs. Variants 0 to 5 group rows by calendar day, 7 to 13 group
 * by month, and 6 returns raw workout rows; all of these produce a List. Variant 14 and every
 * other value return a single WeatherEntry, or null when nothing matches. Each branch prepares one
 * statement, binds the two bounds in order, steps through the rows and closes the statement before
 * the result leaves the method.
 */
package hu.selronia.tibowa.db;

import hu.selronia.tibowa.model.SleepEntityWeekMonthYearModel;
import hu.selronia.tibowa.model.WorkoutEntityWeekMonthYearModel;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Runs one of the health summary queries for the time range [startTime, endTime],
 * the query being chosen by the variant.
 */
public final class HealthSummaryQuery implements Function1<Object, Object> {

    /**
     * Chooses the branch in invoke. Values 0 to 13 each select a fixed aggregate or raw query, 14
     * selects the earliest forecast in range, and every other value falls to the default weather
     * query. That includes negative numbers and anything above 14. The field is final, so repeated
     * invocations of one instance always run the same SQL.
     */
    public final int variant;
    /**
     * Lower bound, bound to the first placeholder and compared with >=, so a row stamped exactly
     * at startTime is included. Depending on the branch it is compared with the time column or the
     * time_start column, so the same bounds can select different rows in different variants.
     */
    public final long startTime;
    /**
     * Upper bound, bound to the second placeholder and compared with <=, so the range is closed at
     * both ends. If it is smaller than startTime, no row can match. The list branches then return
     * an empty list and the two weather branches return null.
     */
    public final long endTime;

    /**
     * The parameter order differs from the field order: the two bounds come first and the variant
     * last. For example, new HealthSummaryQuery(a, b, 3) runs the daily sleep query over [a, b].
     * Nothing is checked here, so an inverted range or an out-of-range variant is only noticed
     * through the result of invoke.
     */
    public HealthSummaryQuery(long startTime, long endTime, int variant) {
        this.variant = variant;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Each branch casts the argument to SQLiteConnection, so any other object raises
     * ClassCastException before a statement is prepared. The declared return type is Object.
     * Callers get a List of the branch's row type for variants 0 to 13 and a WeatherEntry or null
     * otherwise, and they must cast to match the variant they constructed.
     */
    @Override
    public final Object invoke(Object _connection) {
        // Every case returns from inside its try block, so no case falls through into the next
        // even though none ends with break. A new case must keep that shape or add its own exit.
        switch (variant) {
        case 0:
            // Produces one row per (year, month, day) group. MIN(time) gives the group's earliest
            // timestamp and AVG(value) its mean reading. id, week, hour, minute and _synchronized
            // are constants, so every column the entity constructor needs is present. A day with
            // no readings forms no group and is simply absent from the list, not returned as a
            // zero row.
            final String _sql = "SELECT MIN(`time`) time, AVG(`value`) value, 0 id, `year` year, 0 week, `month` month, `day` day, 0 hour, 0 minute, 0 _synchronized FROM hh_blood_oxygen WHERE `time` >=? AND `time` <=? GROUP BY `year`, `month`, `day`";
            // Preparation sits outside the try, so a failed prepare leaves nothing to close. Once
            // a statement exists, the finally block releases it on every exit path.
            final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
            try {
              // Placeholders are 1-based: index 1 is the >= bound and index 2 the <= bound.
              // Swapping the two values would leave the range empty whenever startTime is below
              // endTime.
              int _argIndex = 1;
              _stmt.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt.bindLong(_argIndex, endTime);
              final List<BloodOxygenEntity> _result = new ArrayList<BloodOxygenEntity>();
              // step() advances to the next row and returns false once none is left. An empty
              // range therefore gives an empty, non-null list.
              while (_stmt.step()) {
                final BloodOxygenEntity _item;
                final long _tmpTime;
                // Columns are read by position in the order of the SELECT list: 0 time, 1 value, 2
                // id, 3 year, 4 week, 5 month, 6 day, 7 hour, 8 minute, 9 _synchronized.
                // Reordering the SELECT means renumbering every getter in this loop.
                _tmpTime = _stmt.getLong(0);
                final long _tmpId;
                _tmpId = _stmt.getLong(2);
                final int _tmpYear;
                _tmpYear = (int) (_stmt.getLong(3));
                final int _tmpWeek;
                _tmpWeek = (int) (_stmt.getLong(4));
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt.getLong(5));
                final int _tmpDay;
                _tmpDay = (int) (_stmt.getLong(6));
                final int _tmpHour;
                _tmpHour = (int) (_stmt.getLong(7));
                final int _tmpMinute;
                _tmpMinute = (int) (_stmt.getLong(8));
                final boolean _tmpSynchronized;
                final int _tmp;
                // Column 9 is the literal 0, so every daily oxygen row comes back with the
                // synchronized flag false.
                _tmp = (int) (_stmt.getLong(9));
                _tmpSynchronized = _tmp != 0;
                _item = new BloodOxygenEntity(_tmpId,_tmpTime,_tmpYear,_tmpWeek,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpSynchronized);
                // value is assigned after construction because this constructor has no value
                // parameter. AVG yields a real, and reading it with getLong drops the fraction
                // through SQLite's integer conversion. Readings of 97 and 98 average 97.5 and are
                // stored as 97.
                _item.value = (int) (_stmt.getLong(1));
                _result.add(_item);
              }
              return _result;
            } finally {
              // Closing in finally runs after the return value has been built, and also when step
              // or a getter throws. Each prepared statement is released once per call whichever
              // way the branch ends.
              _stmt.close();
            }
        case 1:
            // Selects workouts whose time_start is in range and groups them per stored year, month
            // and day. Durations are summed as time_end minus time_start, calorie, step and
            // distance are summed, and heart rate keeps the lowest minimum, the highest maximum
            // and the mean of the averages. Example: two sessions spanning 0–600 and 1000–1300 on
            // one day give a duration of 900.
            final String _sql_1 = "SELECT MIN(`time`) time, SUM(`time_end` - `time_start`) duration,SUM(`calorie`) calorie, SUM(`step`) step, SUM(`distance`) distance, MIN(`heart_rate_min`) heart_rate_min, MAX(`heart_rate_max`) heart_rate_max, AVG(`heart_rate_avg`) heart_rate_avg  FROM hh_workout WHERE `time_start` >=? AND `time_start` <=? GROUP BY `year`, `month`, `day`";
            final SQLiteStatement _stmt_1 = ((SQLiteConnection) _connection).prepare(_sql_1);
            try {
              int _argIndex = 1;
              _stmt_1.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_1.bindLong(_argIndex, endTime);
              final List<WorkoutEntityWeekMonthYearModel> _result = new ArrayList<WorkoutEntityWeekMonthYearModel>();
              while (_stmt_1.step()) {
                final WorkoutEntityWeekMonthYearModel _item;
                final long _tmpTime;
                // The SELECT lists time, duration, calorie, step, distance, but the constructor
                // below takes time, duration, step, distance, calorie. The named locals carry the
                // mapping between the two orders, so keep both in view when editing either side.
                _tmpTime = _stmt_1.getLong(0);
                final long _tmpDuration;
                _tmpDuration = _stmt_1.getLong(1);
                final int _tmpCalorie;
                _tmpCalorie = (int) (_stmt_1.getLong(2));
                final int _tmpStep;
                _tmpStep = (int) (_stmt_1.getLong(3));
                final int _tmpDistance;
                _tmpDistance = (int) (_stmt_1.getLong(4));
                final int _tmpHeartRateMin;
                _tmpHeartRateMin = (int) (_stmt_1.getLong(5));
                final int _tmpHeartRateMax;
                _tmpHeartRateMax = (int) (_stmt_1.getLong(6));
                final int _tmpHeartRateAvg;
                // heart_rate_avg arrives as a real from AVG and is truncated to a whole number by
                // getLong before the int cast.
                _tmpHeartRateAvg = (int) (_stmt_1.getLong(7));
                // The summary model gets no id or calendar fields. The day it stands for is only
                // recoverable from its earliest time value.
                _item = new WorkoutEntityWeekMonthYearModel(_tmpTime,_tmpDuration,_tmpStep,_tmpDistance,_tmpCalorie,_tmpHeartRateMin,_tmpHeartRateMax,_tmpHeartRateAvg);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_1.close();
            }
        case 2:
            // Same shape as the daily blood oxygen query, but over hh_pulse. Here the averaged
            // value in column 1 is read into a local and passed to the constructor rather than set
            // afterwards.
            final String _sql_2 = "SELECT MIN(`time`) time, AVG(`value`) value, 0 id, `year` year, 0 week, `month` month, `day` day, 0 hour, 0 minute, 0 _synchronized FROM hh_pulse WHERE `time` >=? AND `time` <=? GROUP BY `year`, `month`, `day`";
            final SQLiteStatement _stmt_2 = ((SQLiteConnection) _connection).prepare(_sql_2);
            try {
              int _argIndex = 1;
              _stmt_2.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_2.bindLong(_argIndex, endTime);
              final List<PulseEntity> _result = new ArrayList<PulseEntity>();
              while (_stmt_2.step()) {
                final PulseEntity _item;
                final long _tmpTime;
                _tmpTime = _stmt_2.getLong(0);
                final int _tmpValue;
                // The average is truncated by getLong just as in the oxygen branch, so mean pulses
                // of 71.9 and 72.0 both come back as 71 and 72 respectively.
                _tmpValue = (int) (_stmt_2.getLong(1));
                final long _tmpId;
                _tmpId = _stmt_2.getLong(2);
                final int _tmpYear;
                _tmpYear = (int) (_stmt_2.getLong(3));
                final int _tmpWeek;
                _tmpWeek = (int) (_stmt_2.getLong(4));
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt_2.getLong(5));
                final int _tmpDay;
                _tmpDay = (int) (_stmt_2.getLong(6));
                final int _tmpHour;
                _tmpHour = (int) (_stmt_2.getLong(7));
                final int _tmpMinute;
                _tmpMinute = (int) (_stmt_2.getLong(8));
                final boolean _tmpSynchronized;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt_2.getLong(9));
                _tmpSynchronized = _tmp_1 != 0;
                // The constructor expects value after minute and before the flag, whereas in the
                // column order value comes second. The argument list, not the column index,
                // decides where it lands.
                _item = new PulseEntity(_tmpId,_tmpTime,_tmpYear,_tmpWeek,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpValue,_tmpSynchronized);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_2.close();
            }
        case 3:
            // Returns only two columns: the day's earliest time and the total sleep summed over
            // every matching session. The range filter uses the time column, not the session start
            // or end. Example: sessions of 420 and 480 on one day give a duration of 900.
            final String _sql_3 = "SELECT MIN(`time`) time, SUM(`time_end` - `time_start`) duration  FROM hh_sleep WHERE `time` >=? AND `time` <=? GROUP BY `year`, `month`, `day`";
            final SQLiteStatement _stmt_3 = ((SQLiteConnection) _connection).prepare(_sql_3);
            try {
              int _argIndex = 1;
              _stmt_3.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_3.bindLong(_argIndex, endTime);
              final List<SleepEntityWeekMonthYearModel> _result = new ArrayList<SleepEntityWeekMonthYearModel>();
              while (_stmt_3.step()) {
                final SleepEntityWeekMonthYearModel _item;
                final long _tmpTime;
                _tmpTime = _stmt_3.getLong(0);
                final long _tmpDuration;
                _tmpDuration = _stmt_3.getLong(1);
                // Only time and duration reach the model. The stored year, month and day are used
                // for grouping but are not read back.
                _item = new SleepEntityWeekMonthYearModel(_tmpTime,_tmpDuration);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_3.close();
            }
        case 4:
            // Averages systolic and diastolic readings separately per day. The two value columns
            // come before id, so from id onward every index is one higher than in the single-value
            // oxygen and pulse queries.
            final String _sql_4 = "SELECT MIN(`time`) time, AVG(`value_systolic`) value_systolic, AVG(`value_diastolic`) value_diastolic, 0 id, `year` year, 0 week, `month` month, `day` day, 0 hour, 0 minute, 0 _synchronized FROM hh_blood_pressure WHERE `time` >=? AND `time` <=? GROUP BY `year`, `month`, `day`";
            final SQLiteStatement _stmt_4 = ((SQLiteConnection) _connection).prepare(_sql_4);
            try {
              int _argIndex = 1;
              _stmt_4.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_4.bindLong(_argIndex, endTime);
              final List<BloodPressureEntity> _result = new ArrayList<BloodPressureEntity>();
              while (_stmt_4.step()) {
                final BloodPressureEntity _item;
                final long _tmpTime;
                _tmpTime = _stmt_4.getLong(0);
                final int _tmpValueSystolic;
                // Both averages are reals narrowed by getLong. Systolic readings of 120 and 125
                // average 122.5 and are read as 122.
                _tmpValueSystolic = (int) (_stmt_4.getLong(1));
                final int _tmpValueDiastolic;
                _tmpValueDiastolic = (int) (_stmt_4.getLong(2));
                final long _tmpId;
                // Index 3 is the constant id 0. Indexes 4 to 10 follow the shifted layout, ending
                // with the constant _synchronized at 10.
                _tmpId = _stmt_4.getLong(3);
                final int _tmpYear;
                _tmpYear = (int) (_stmt_4.getLong(4));
                final int _tmpWeek;
                _tmpWeek = (int) (_stmt_4.getLong(5));
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt_4.getLong(6));
                final int _tmpDay;
                _tmpDay = (int) (_stmt_4.getLong(7));
                final int _tmpHour;
                _tmpHour = (int) (_stmt_4.getLong(8));
                final int _tmpMinute;
                _tmpMinute = (int) (_stmt_4.getLong(9));
                final boolean _tmpSynchronized;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt_4.getLong(10));
                _tmpSynchronized = _tmp_2 != 0;
                _item = new BloodPressureEntity(_tmpId,_tmpTime,_tmpYear,_tmpWeek,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpValueSystolic,_tmpValueDiastolic,_tmpSynchronized);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_4.close();
            }
        case 5:
            // Sums value, distance and calorie per day rather than averaging them, so the row
            // holds the day's totals. Unlike the other daily queries it selects no _synchronized
            // column, giving eleven columns, 0 to 10, with minute last.
            final String _sql_5 = "SELECT MIN(`time`) time, SUM(`value`) value, SUM(`distance`) distance, SUM(`calorie`) calorie, 0 id, `year` year, 0 week, `month` month, `day` day, 0 hour, 0 minute  FROM hh_activity WHERE `time` >=? AND `time` <=? GROUP BY `year`, `month`, `day`";
            final SQLiteStatement _stmt_5 = ((SQLiteConnection) _connection).prepare(_sql_5);
            try {
              int _argIndex = 1;
              _stmt_5.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_5.bindLong(_argIndex, endTime);
              final List<ActivityEntity> _result = new ArrayList<ActivityEntity>();
              while (_stmt_5.step()) {
                final ActivityEntity _item;
                final long _tmpTime;
                _tmpTime = _stmt_5.getLong(0);
                final int _tmpValue;
                _tmpValue = (int) (_stmt_5.getLong(1));
                final int _tmpDistance;
                _tmpDistance = (int) (_stmt_5.getLong(2));
                final int _tmpCalorie;
                _tmpCalorie = (int) (_stmt_5.getLong(3));
                final long _tmpId;
                // id is column 4 here, after the three summed values.
                _tmpId = _stmt_5.getLong(4);
                final int _tmpYear;
                _tmpYear = (int) (_stmt_5.getLong(5));
                final int _tmpWeek;
                _tmpWeek = (int) (_stmt_5.getLong(6));
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt_5.getLong(7));
                final int _tmpDay;
                _tmpDay = (int) (_stmt_5.getLong(8));
                final int _tmpHour;
                _tmpHour = (int) (_stmt_5.getLong(9));
                final int _tmpMinute;
                _tmpMinute = (int) (_stmt_5.getLong(10));
                // The three totals follow minute in the argument list. Sums far above the int
                // range would wrap in the casts above, because getLong returns the full 64-bit
                // total before narrowing.
                _item = new ActivityEntity(_tmpId,_tmpTime,_tmpYear,_tmpWeek,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpValue,_tmpDistance,_tmpCalorie);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_5.close();
            }
        case 6:
            // Returns every workout whose time_start is in range, one entity per stored row, with
            // no grouping. There is no ORDER BY, so the list order is whatever order SQLite
            // produces.
            final String _sql_6 = "SELECT * FROM hh_workout WHERE `time_start` >=? AND `time_start` <=?";
            final SQLiteStatement _stmt_6 = ((SQLiteConnection) _connection).prepare(_sql_6);
            try {
              int _argIndex = 1;
              _stmt_6.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_6.bindLong(_argIndex, endTime);
              // With SELECT *, column positions follow the table layout. Each index is therefore
              // looked up by name once, before the loop. getColumnIndexOrThrow raises an exception
              // when a named column is missing, and that happens before any row is read.
              final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "id");
              final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "time");
              final int _cursorIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "year");
              final int _cursorIndexOfWeek = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "week");
              final int _cursorIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "month");
              final int _cursorIndexOfDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "day");
              final int _cursorIndexOfTimeStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "time_start");
              final int _cursorIndexOfTimeEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "time_end");
              final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "type");
              final int _cursorIndexOfStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "step");
              final int _cursorIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "distance");
              final int _cursorIndexOfCalorie = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "calorie");
              final int _cursorIndexOfHeartRateMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "heart_rate_min");
              final int _cursorIndexOfHeartRateMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "heart_rate_max");
              final int _cursorIndexOfHeartRateAvg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_6, "heart_rate_avg");
              final List<WorkoutEntity> _result = new ArrayList<WorkoutEntity>();
              while (_stmt_6.step()) {
                final WorkoutEntity _item;
                final long _tmpTime;
                _tmpTime = _stmt_6.getLong(_cursorIndexOfTime);
                final int _tmpYear;
                _tmpYear = (int) (_stmt_6.getLong(_cursorIndexOfYear));
                final int _tmpWeek;
                _tmpWeek = (int) (_stmt_6.getLong(_cursorIndexOfWeek));
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt_6.getLong(_cursorIndexOfMonth));
                final int _tmpDay;
                _tmpDay = (int) (_stmt_6.getLong(_cursorIndexOfDay));
                final long _tmpTimeStart;
                _tmpTimeStart = _stmt_6.getLong(_cursorIndexOfTimeStart);
                final long _tmpTimeEnd;
                _tmpTimeEnd = _stmt_6.getLong(_cursorIndexOfTimeEnd);
                final String _tmpType;
                // type is the only text column in this row. A stored NULL is passed on as a null
                // String instead of being read through getText.
                if (_stmt_6.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _stmt_6.getText(_cursorIndexOfType);
                }
                final int _tmpStep;
                _tmpStep = (int) (_stmt_6.getLong(_cursorIndexOfStep));
                final int _tmpDistance_1;
                _tmpDistance_1 = (int) (_stmt_6.getLong(_cursorIndexOfDistance));
                final int _tmpCalorie;
                _tmpCalorie = (int) (_stmt_6.getLong(_cursorIndexOfCalorie));
                final int _tmpHeartRateMin;
                _tmpHeartRateMin = (int) (_stmt_6.getLong(_cursorIndexOfHeartRateMin));
                final int _tmpHeartRateMax;
                _tmpHeartRateMax = (int) (_stmt_6.getLong(_cursorIndexOfHeartRateMax));
                final int _tmpHeartRateAvg;
                _tmpHeartRateAvg = (int) (_stmt_6.getLong(_cursorIndexOfHeartRateAvg));
                // Unlike the grouped workout query, this constructor receives the real time_start,
                // time_end and type of the stored row.
                _item = new WorkoutEntity(_tmpTime,_tmpYear,_tmpWeek,_tmpMonth,_tmpDay,_tmpTimeStart,_tmpTimeEnd,_tmpType,_tmpStep,_tmpDistance_1,_tmpCalorie,_tmpHeartRateMin,_tmpHeartRateMax,_tmpHeartRateAvg);
                // id is not a constructor argument, so it is written to the field afterwards from
                // the looked-up id column.
                _item.id = _stmt_6.getLong(_cursorIndexOfId);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_6.close();
            }
        case 7:
            // Monthly counterpart of the daily blood pressure query. Grouping drops day, which
            // becomes the constant 0 like week, hour and minute, so each (year, month) row holds
            // that month's mean systolic and diastolic values.
            final String _sql_7 = "SELECT MIN(`time`) time, AVG(`value_systolic`) value_systolic, AVG(`value_diastolic`) value_diastolic, 0 id, `year` year, 0 week, `month` month, 0 day, 0 hour, 0 minute, 0 _synchronized  FROM hh_blood_pressure WHERE `time` >=? AND `time` <=? GROUP BY `year`, `month`";
            final SQLiteStatement _stmt_7 = ((SQLiteConnection) _connection).prepare(_sql_7);
            try {
              int _argIndex = 1;
              _stmt_7.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_7.bindLong(_argIndex, endTime);
              final List<BloodPressureEntity> _result = new ArrayList<BloodPressureEntity>();
              while (_stmt_7.step()) {
                final BloodPressureEntity _item;
                final long _tmpTime;
                _tmpTime = _stmt_7.getLong(0);
                final int _tmpValueSystolic;
                _tmpValueSystolic = (int) (_stmt_7.getLong(1));
                final int _tmpValueDiastolic;
                _tmpValueDiastolic = (int) (_stmt_7.getLong(2));
                final long _tmpId;
                _tmpId = _stmt_7.getLong(3);
                final int _tmpYear;
                _tmpYear = (int) (_stmt_7.getLong(4));
                final int _tmpWeek;
                _tmpWeek = (int) (_stmt_7.getLong(5));
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt_7.getLong(6));
                final int _tmpDay;
                // Always 0 here, because column 7 is the literal day rather than the stored one.
                _tmpDay = (int) (_stmt_7.getLong(7));
                final int _tmpHour;
                _tmpHour = (int) (_stmt_7.getLong(8));
                final int _tmpMinute;
                _tmpMinute = (int) (_stmt_7.getLong(9));
                final boolean _tmpSynchronized;
                final int _tmp_3;
                // As in every synthetic row, the flag comes from the literal 0 and is therefore
                // false.
                _tmp_3 = (int) (_stmt_7.getLong(10));
                _tmpSynchronized = _tmp_3 != 0;
                _item = new BloodPressureEntity(_tmpId,_tmpTime,_tmpYear,_tmpWeek,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpValueSystolic,_tmpValueDiastolic,_tmpSynchronized);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_7.close();
            }
        case 8:
            // Same columns, sums and heart-rate extremes as the daily workout query, but one row
            // per stored (year, month). The range is still tested against time_start.
            final String _sql_8 = "SELECT MIN(`time`) time, SUM(`time_end` - `time_start`) duration,SUM(`calorie`) calorie, SUM(`step`) step, SUM(`distance`) distance, MIN(`heart_rate_min`) heart_rate_min, MAX(`heart_rate_max`) heart_rate_max, AVG(`heart_rate_avg`) heart_rate_avg  FROM hh_workout WHERE `time_start` >=? AND `time_start` <=? GROUP BY `year`, `month`";
            final SQLiteStatement _stmt_8 = ((SQLiteConnection) _connection).prepare(_sql_8);
            try {
              int _argIndex = 1;
              _stmt_8.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_8.bindLong(_argIndex, endTime);
              final List<WorkoutEntityWeekMonthYearModel> _result = new ArrayList<WorkoutEntityWeekMonthYearModel>();
              while (_stmt_8.step()) {
                final WorkoutEntityWeekMonthYearModel _item;
                final long _tmpTime;
                _tmpTime = _stmt_8.getLong(0);
                final long _tmpDuration;
                _tmpDuration = _stmt_8.getLong(1);
                final int _tmpCalorie;
                _tmpCalorie = (int) (_stmt_8.getLong(2));
                final int _tmpStep;
                _tmpStep = (int) (_stmt_8.getLong(3));
                final int _tmpDistance;
                _tmpDistance = (int) (_stmt_8.getLong(4));
                final int _tmpHeartRateMin;
                _tmpHeartRateMin = (int) (_stmt_8.getLong(5));
                final int _tmpHeartRateMax;
                _tmpHeartRateMax = (int) (_stmt_8.getLong(6));
                final int _tmpHeartRateAvg;
                _tmpHeartRateAvg = (int) (_stmt_8.getLong(7));
                // The argument order again differs from the column order: step, distance, calorie
                // versus the SELECT's calorie, step, distance.
                _item = new WorkoutEntityWeekMonthYearModel(_tmpTime,_tmpDuration,_tmpStep,_tmpDistance,_tmpCalorie,_tmpHeartRateMin,_tmpHeartRateMax,_tmpHeartRateAvg);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_8.close();
            }
        case 9:
            // Monthly mean of blood oxygen readings. Day, week, hour and minute are all constants
            // 0, so only year and month identify the bucket.
            final String _sql_9 = "SELECT MIN(`time`) time, AVG(`value`) value, 0 id, `year` year, 0 week, `month` month, 0 day, 0 hour, 0 minute, 0 _synchronized  FROM hh_blood_oxygen WHERE `time` >=? AND `time` <=? GROUP BY `year`, `month`";
            final SQLiteStatement _stmt_9 = ((SQLiteConnection) _connection).prepare(_sql_9);
            try {
              int _argIndex = 1;
              _stmt_9.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_9.bindLong(_argIndex, endTime);
              final List<BloodOxygenEntity> _result = new ArrayList<BloodOxygenEntity>();
              while (_stmt_9.step()) {
                final BloodOxygenEntity _item;
                final long _tmpTime;
                _tmpTime = _stmt_9.getLong(0);
                final long _tmpId;
                _tmpId = _stmt_9.getLong(2);
                final int _tmpYear;
                _tmpYear = (int) (_stmt_9.getLong(3));
                final int _tmpWeek;
                _tmpWeek = (int) (_stmt_9.getLong(4));
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt_9.getLong(5));
                final int _tmpDay;
                _tmpDay = (int) (_stmt_9.getLong(6));
                final int _tmpHour;
                _tmpHour = (int) (_stmt_9.getLong(7));
                final int _tmpMinute;
                _tmpMinute = (int) (_stmt_9.getLong(8));
                final boolean _tmpSynchronized;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt_9.getLong(9));
                _tmpSynchronized = _tmp_4 != 0;
                _item = new BloodOxygenEntity(_tmpId,_tmpTime,_tmpYear,_tmpWeek,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpSynchronized);
                // Set after construction for the same reason as the daily branch. The monthly mean
                // is truncated to a whole number by getLong.
                _item.value = (int) (_stmt_9.getLong(1));
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_9.close();
            }
        case 10:
            // Unlike the daily sleep query, which sums, this one averages the session durations
            // within each month, so the second column is the mean length of one session. Example:
            // sessions of 421 and 480 average 450.5, which getLong reads as 450.
            final String _sql_10 = "SELECT MIN(`time`) time, AVG(`time_end` - `time_start`) duration  FROM hh_sleep WHERE `time` >=? AND `time` <=? GROUP BY `year`, `month`";
            final SQLiteStatement _stmt_10 = ((SQLiteConnection) _connection).prepare(_sql_10);
            try {
              int _argIndex = 1;
              _stmt_10.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_10.bindLong(_argIndex, endTime);
              final List<SleepEntityWeekMonthYearModel> _result = new ArrayList<SleepEntityWeekMonthYearModel>();
              while (_stmt_10.step()) {
                final SleepEntityWeekMonthYearModel _item;
                final long _tmpTime;
                _tmpTime = _stmt_10.getLong(0);
                final long _tmpDuration;
                _tmpDuration = _stmt_10.getLong(1);
                // The model receives the month's earliest time and the mean duration. No count of
                // sessions is carried along.
                _item = new SleepEntityWeekMonthYearModel(_tmpTime,_tmpDuration);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_10.close();
            }
        case 11:
            // Monthly mean pulse with the same ten-column layout as the daily pulse query. day is
            // the literal 0 instead of the stored day.
            final String _sql_11 = "SELECT MIN(`time`) time, AVG(`value`) value, 0 id, `year` year, 0 week, `month` month, 0 day, 0 hour, 0 minute, 0 _synchronized  FROM hh_pulse WHERE `time` >=? AND `time` <=? GROUP BY `year`, `month`";
            final SQLiteStatement _stmt_11 = ((SQLiteConnection) _connection).prepare(_sql_11);
            try {
              int _argIndex = 1;
              _stmt_11.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_11.bindLong(_argIndex, endTime);
              final List<PulseEntity> _result = new ArrayList<PulseEntity>();
              while (_stmt_11.step()) {
                final PulseEntity _item;
                final long _tmpTime;
                _tmpTime = _stmt_11.getLong(0);
                final int _tmpValue;
                // Truncated like every averaged value in this class; a monthly mean of 64.99
                // becomes 64.
                _tmpValue = (int) (_stmt_11.getLong(1));
                final long _tmpId;
                _tmpId = _stmt_11.getLong(2);
                final int _tmpYear;
                _tmpYear = (int) (_stmt_11.getLong(3));
                final int _tmpWeek;
                _tmpWeek = (int) (_stmt_11.getLong(4));
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt_11.getLong(5));
                final int _tmpDay;
                _tmpDay = (int) (_stmt_11.getLong(6));
                final int _tmpHour;
                _tmpHour = (int) (_stmt_11.getLong(7));
                final int _tmpMinute;
                _tmpMinute = (int) (_stmt_11.getLong(8));
                final boolean _tmpSynchronized;
                final int _tmp_5;
                _tmp_5 = (int) (_stmt_11.getLong(9));
                _tmpSynchronized = _tmp_5 != 0;
                _item = new PulseEntity(_tmpId,_tmpTime,_tmpYear,_tmpWeek,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpValue,_tmpSynchronized);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_11.close();
            }
        case 12:
            // Monthly totals of value, distance and calorie, with the same eleven-column layout as
            // the daily activity query. day is the literal 0, and there is still no _synchronized
            // column.
            final String _sql_12 = "SELECT MIN(`time`) time, SUM(`value`) value, SUM(`distance`) distance, SUM(`calorie`) calorie, 0 id, `year` year, 0 week, `month` month, 0 day, 0 hour, 0 minute  FROM hh_activity WHERE `time` >=? AND `time` <=? GROUP BY `year`, `month`";
            final SQLiteStatement _stmt_12 = ((SQLiteConnection) _connection).prepare(_sql_12);
            try {
              int _argIndex = 1;
              _stmt_12.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_12.bindLong(_argIndex, endTime);
              final List<ActivityEntity> _result = new ArrayList<ActivityEntity>();
              while (_stmt_12.step()) {
                final ActivityEntity _item;
                final long _tmpTime;
                _tmpTime = _stmt_12.getLong(0);
                final int _tmpValue;
                _tmpValue = (int) (_stmt_12.getLong(1));
                final int _tmpDistance;
                _tmpDistance = (int) (_stmt_12.getLong(2));
                final int _tmpCalorie;
                _tmpCalorie = (int) (_stmt_12.getLong(3));
                final long _tmpId;
                _tmpId = _stmt_12.getLong(4);
                final int _tmpYear;
                _tmpYear = (int) (_stmt_12.getLong(5));
                final int _tmpWeek;
                _tmpWeek = (int) (_stmt_12.getLong(6));
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt_12.getLong(7));
                final int _tmpDay;
                _tmpDay = (int) (_stmt_12.getLong(8));
                final int _tmpHour;
                _tmpHour = (int) (_stmt_12.getLong(9));
                final int _tmpMinute;
                _tmpMinute = (int) (_stmt_12.getLong(10));
                // Each entity here stands for a whole month of activity rather than a stored row.
                // Its id of 0 is the literal from the SELECT.
                _item = new ActivityEntity(_tmpId,_tmpTime,_tmpYear,_tmpWeek,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpValue,_tmpDistance,_tmpCalorie);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_12.close();
            }
        case 13:
            // Builds WorkoutEntity objects instead of the summary model. time_start and time_end
            // are the constants 0, type is the literal 'UNKNOWN', and id, week and day are 0,
            // while the sums, extremes and mean heart rate are per (year, month). This query
            // filters on time rather than time_start, so its range can select different workouts
            // than variants 1, 6 and 8.
            final String _sql_13 = "SELECT MIN(`time`) time, 0 time_start, 0 time_end, 'UNKNOWN' type, SUM(`calorie`) calorie, SUM(`step`) step, SUM(`distance`) distance, MIN(`heart_rate_min`) heart_rate_min, MAX(`heart_rate_max`) heart_rate_max, AVG(`heart_rate_avg`) heart_rate_avg,  0 id, `year` year, 0 week, `month` month, 0 day  FROM hh_workout WHERE `time` >=? AND `time` <=? GROUP BY `year`, `month`";
            final SQLiteStatement _stmt_13 = ((SQLiteConnection) _connection).prepare(_sql_13);
            try {
              int _argIndex = 1;
              _stmt_13.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_13.bindLong(_argIndex, endTime);
              final List<WorkoutEntity> _result = new ArrayList<WorkoutEntity>();
              while (_stmt_13.step()) {
                final WorkoutEntity _item;
                final long _tmpTime;
                // Positions follow the SELECT list: 0 time, 1–2 the zero start and end, 3 type, 4
                // calorie, 5 step, 6 distance, 7–9 heart rate, 10 id, 11 year, 12 week, 13 month,
                // 14 day.
                _tmpTime = _stmt_13.getLong(0);
                final long _tmpTimeStart;
                _tmpTimeStart = _stmt_13.getLong(1);
                final long _tmpTimeEnd;
                _tmpTimeEnd = _stmt_13.getLong(2);
                final String _tmpType;
                if (_stmt_13.isNull(3)) {
                  _tmpType = null;
                } else {
                  _tmpType = _stmt_13.getText(3);
                }
                final int _tmpCalorie;
                _tmpCalorie = (int) (_stmt_13.getLong(4));
                final int _tmpStep;
                _tmpStep = (int) (_stmt_13.getLong(5));
                final int _tmpDistance;
                _tmpDistance = (int) (_stmt_13.getLong(6));
                final int _tmpHeartRateMin;
                _tmpHeartRateMin = (int) (_stmt_13.getLong(7));
                final int _tmpHeartRateMax;
                _tmpHeartRateMax = (int) (_stmt_13.getLong(8));
                final int _tmpHeartRateAvg;
                _tmpHeartRateAvg = (int) (_stmt_13.getLong(9));
                final int _tmpYear;
                _tmpYear = (int) (_stmt_13.getLong(11));
                final int _tmpWeek;
                _tmpWeek = (int) (_stmt_13.getLong(12));
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt_13.getLong(13));
                final int _tmpDay;
                _tmpDay = (int) (_stmt_13.getLong(14));
                // With start and end both 0, any duration computed from these entities is zero.
                // The summed values live only in step, distance and calorie.
                _item = new WorkoutEntity(_tmpTime,_tmpYear,_tmpWeek,_tmpMonth,_tmpDay,_tmpTimeStart,_tmpTimeEnd,_tmpType,_tmpStep,_tmpDistance,_tmpCalorie,_tmpHeartRateMin,_tmpHeartRateMax,_tmpHeartRateAvg);
                // id is column 10, the constant 0, written after construction as in the raw
                // workout branch.
                _item.id = _stmt_13.getLong(10);
                _result.add(_item);
              }
              return _result;
            } finally {
              _stmt_13.close();
            }
        case 14:
            // Yields at most one row. Among FORECAST entries in range, ORDER BY time ASC with
            // LIMIT 1 keeps the earliest. Example: forecasts at 100 and 200 with range [50, 300]
            // return the one at 100.
            final String _sql_14 = "SELECT * FROM hh_weather WHERE (`time` >= ? AND `time` <= ?) AND `type` = 'FORECAST' ORDER BY `time` ASC LIMIT 1";
            final SQLiteStatement _stmt_14 = ((SQLiteConnection) _connection).prepare(_sql_14);
            try {
              int _argIndex = 1;
              _stmt_14.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_14.bindLong(_argIndex, endTime);
              // The indexes are looked up by name because of SELECT *, one for each WeatherEntry
              // constructor argument. A missing column raises an exception here, before step is
              // called.
              final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "id");
              final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "time");
              final int _cursorIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "year");
              final int _cursorIndexOfWeek = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "week");
              final int _cursorIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "month");
              final int _cursorIndexOfDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "day");
              final int _cursorIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "hour");
              final int _cursorIndexOfMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "minute");
              final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "type");
              final int _cursorIndexOfCityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "city_id");
              final int _cursorIndexOfCityName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "city_name");
              final int _cursorIndexOfLocationLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "location_latitude");
              final int _cursorIndexOfLocationLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "location_longitude");
              final int _cursorIndexOfTemperature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "temperature");
              final int _cursorIndexOfTemperatureMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "temperature_min");
              final int _cursorIndexOfTemperatureMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "temperature_max");
              final int _cursorIndexOfHumidity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "humidity");
              final int _cursorIndexOfWeatherId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "weather_id");
              final int _cursorIndexOfConditionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "condition_id");
              final int _cursorIndexOfConditionMain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "condition_main");
              final int _cursorIndexOfConditionDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "condition_description");
              final int _cursorIndexOfCloudsAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "clouds_all");
              final int _cursorIndexOfWindSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "wind_speed");
              final int _cursorIndexOfWindDeg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "wind_deg");
              final int _cursorIndexOfPrecipRainValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "precip_rain_value");
              final int _cursorIndexOfPrecipRainUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "precip_rain_unit");
              final int _cursorIndexOfPrecipRainProbability = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "precip_rain_probability");
              final int _cursorIndexOfPrecipSnowValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "precip_snow_value");
              final int _cursorIndexOfPrecipSnowUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "precip_snow_unit");
              final int _cursorIndexOfPrecipSnowProbability = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "precip_snow_probability");
              final int _cursorIndexOfSunRise = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "sun_rise");
              final int _cursorIndexOfSunSet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "sun_set");
              final int _cursorIndexOfUvIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_14, "uv_index");
              // Declared final but left unassigned so that both the if branch and the else branch
              // must set it exactly once.
              final WeatherEntry _result;
              // A single step() replaces the loop because LIMIT 1 allows at most one row. A false
              // result means nothing matched, and the branch then returns null.
              if (_stmt_14.step()) {
                final long _tmpId;
                _tmpId = _stmt_14.getLong(_cursorIndexOfId);
                final long _tmpTime;
                _tmpTime = _stmt_14.getLong(_cursorIndexOfTime);
                final int _tmpYear;
                _tmpYear = (int) (_stmt_14.getLong(_cursorIndexOfYear));
                final int _tmpWeek;
                _tmpWeek = (int) (_stmt_14.getLong(_cursorIndexOfWeek));
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt_14.getLong(_cursorIndexOfMonth));
                final int _tmpDay;
                _tmpDay = (int) (_stmt_14.getLong(_cursorIndexOfDay));
                final int _tmpHour;
                _tmpHour = (int) (_stmt_14.getLong(_cursorIndexOfHour));
                final int _tmpMinute;
                _tmpMinute = (int) (_stmt_14.getLong(_cursorIndexOfMinute));
                final String _tmpType;
                // Each text column in this row is null-checked the same way, so a NULL in the
                // table becomes a null String rather than a getText call on a NULL value.
                if (_stmt_14.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _stmt_14.getText(_cursorIndexOfType);
                }
                final long _tmpCityId;
                _tmpCityId = _stmt_14.getLong(_cursorIndexOfCityId);
                final String _tmpCityName;
                if (_stmt_14.isNull(_cursorIndexOfCityName)) {
                  _tmpCityName = null;
                } else {
                  _tmpCityName = _stmt_14.getText(_cursorIndexOfCityName);
                }
                final double _tmpLatitude;
                // Latitude and longitude stay double. The temperature, wind and precipitation
                // values below are narrowed from double to float.
                _tmpLatitude = _stmt_14.getDouble(_cursorIndexOfLocationLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _stmt_14.getDouble(_cursorIndexOfLocationLongitude);
                final float _tmpTemperature;
                _tmpTemperature = (float) (_stmt_14.getDouble(_cursorIndexOfTemperature));
                final float _tmpTemperatureMin;
                _tmpTemperatureMin = (float) (_stmt_14.getDouble(_cursorIndexOfTemperatureMin));
                final float _tmpTemperatureMax;
                _tmpTemperatureMax = (float) (_stmt_14.getDouble(_cursorIndexOfTemperatureMax));
                final int _tmpHumidity;
                _tmpHumidity = (int) (_stmt_14.getLong(_cursorIndexOfHumidity));
                final byte _tmpWeatherId;
                // The cast keeps only the low 8 bits, so a stored weather_id must fit in -128 to
                // 127 to survive unchanged. For example, 300 would come back as 44.
                _tmpWeatherId = (byte) (_stmt_14.getLong(_cursorIndexOfWeatherId));
                final int _tmpConditionId;
                _tmpConditionId = (int) (_stmt_14.getLong(_cursorIndexOfConditionId));
                final String _tmpConditionMain;
                if (_stmt_14.isNull(_cursorIndexOfConditionMain)) {
                  _tmpConditionMain = null;
                } else {
                  _tmpConditionMain = _stmt_14.getText(_cursorIndexOfConditionMain);
                }
                final String _tmpConditionDescription;
                if (_stmt_14.isNull(_cursorIndexOfConditionDescription)) {
                  _tmpConditionDescription = null;
                } else {
                  _tmpConditionDescription = _stmt_14.getText(_cursorIndexOfConditionDescription);
                }
                final int _tmpCloudsAll;
                _tmpCloudsAll = (int) (_stmt_14.getLong(_cursorIndexOfCloudsAll));
                final float _tmpWindSpeed;
                _tmpWindSpeed = (float) (_stmt_14.getDouble(_cursorIndexOfWindSpeed));
                final float _tmpWindDeg;
                _tmpWindDeg = (float) (_stmt_14.getDouble(_cursorIndexOfWindDeg));
                final float _tmpPrecipRainValue;
                _tmpPrecipRainValue = (float) (_stmt_14.getDouble(_cursorIndexOfPrecipRainValue));
                final String _tmpPrecipRainUnit;
                if (_stmt_14.isNull(_cursorIndexOfPrecipRainUnit)) {
                  _tmpPrecipRainUnit = null;
                } else {
                  _tmpPrecipRainUnit = _stmt_14.getText(_cursorIndexOfPrecipRainUnit);
                }
                final int _tmpPrecipRainProbability;
                _tmpPrecipRainProbability = (int) (_stmt_14.getLong(_cursorIndexOfPrecipRainProbability));
                final float _tmpPrecipSnowValue;
                _tmpPrecipSnowValue = (float) (_stmt_14.getDouble(_cursorIndexOfPrecipSnowValue));
                final String _tmpPrecipSnowUnit;
                if (_stmt_14.isNull(_cursorIndexOfPrecipSnowUnit)) {
                  _tmpPrecipSnowUnit = null;
                } else {
                  _tmpPrecipSnowUnit = _stmt_14.getText(_cursorIndexOfPrecipSnowUnit);
                }
                final int _tmpPrecipSnowProbability;
                _tmpPrecipSnowProbability = (int) (_stmt_14.getLong(_cursorIndexOfPrecipSnowProbability));
                final long _tmpSunRise;
                // Sunrise and sunset stay long, unlike the int-narrowed counters around them.
                _tmpSunRise = _stmt_14.getLong(_cursorIndexOfSunRise);
                final long _tmpSunSet;
                _tmpSunSet = _stmt_14.getLong(_cursorIndexOfSunSet);
                final int _tmpUvIndex;
                _tmpUvIndex = (int) (_stmt_14.getLong(_cursorIndexOfUvIndex));
                // All values are read into locals before the statement is closed, so the returned
                // object no longer depends on the statement.
                _result = new WeatherEntry(_tmpId,_tmpTime,_tmpYear,_tmpWeek,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpType,_tmpCityId,_tmpCityName,_tmpLatitude,_tmpLongitude,_tmpTemperature,_tmpTemperatureMin,_tmpTemperatureMax,_tmpHumidity,_tmpWeatherId,_tmpConditionId,_tmpConditionMain,_tmpConditionDescription,_tmpCloudsAll,_tmpWindSpeed,_tmpWindDeg,_tmpPrecipRainValue,_tmpPrecipRainUnit,_tmpPrecipRainProbability,_tmpPrecipSnowValue,_tmpPrecipSnowUnit,_tmpPrecipSnowProbability,_tmpSunRise,_tmpSunSet,_tmpUvIndex);
              } else {
                _result = null;
              }
              return _result;
            } finally {
              _stmt_14.close();
            }
        default:
            // Reached for every variant outside 0 to 14. Both CURRENT and FORECAST rows qualify.
            // ORDER BY type ASC sorts 'CURRENT' before 'FORECAST', and time DESC then takes the
            // latest, so the result is the newest CURRENT entry in range if one exists and
            // otherwise the newest FORECAST. Example: CURRENT at 100 and FORECAST at 200 return
            // the CURRENT one at 100.
            final String _sql_15 = "SELECT * FROM hh_weather WHERE (`time` >= ? AND `time` <= ?) AND `type` IN ('CURRENT', 'FORECAST') ORDER BY `type` ASC, `time` DESC LIMIT 1";
            final SQLiteStatement _stmt_15 = ((SQLiteConnection) _connection).prepare(_sql_15);
            try {
              int _argIndex = 1;
              _stmt_15.bindLong(_argIndex, startTime);
              _argIndex = 2;
              _stmt_15.bindLong(_argIndex, endTime);
              // Same by-name lookup as the forecast branch. The mapping code below mirrors that
              // branch field for field, so a weather schema change has to be made in both places.
              final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "id");
              final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "time");
              final int _cursorIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "year");
              final int _cursorIndexOfWeek = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "week");
              final int _cursorIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "month");
              final int _cursorIndexOfDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "day");
              final int _cursorIndexOfHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "hour");
              final int _cursorIndexOfMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "minute");
              final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "type");
              final int _cursorIndexOfCityId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "city_id");
              final int _cursorIndexOfCityName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "city_name");
              final int _cursorIndexOfLocationLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "location_latitude");
              final int _cursorIndexOfLocationLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "location_longitude");
              final int _cursorIndexOfTemperature = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "temperature");
              final int _cursorIndexOfTemperatureMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "temperature_min");
              final int _cursorIndexOfTemperatureMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "temperature_max");
              final int _cursorIndexOfHumidity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "humidity");
              final int _cursorIndexOfWeatherId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "weather_id");
              final int _cursorIndexOfConditionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "condition_id");
              final int _cursorIndexOfConditionMain = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "condition_main");
              final int _cursorIndexOfConditionDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "condition_description");
              final int _cursorIndexOfCloudsAll = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "clouds_all");
              final int _cursorIndexOfWindSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "wind_speed");
              final int _cursorIndexOfWindDeg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "wind_deg");
              final int _cursorIndexOfPrecipRainValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "precip_rain_value");
              final int _cursorIndexOfPrecipRainUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "precip_rain_unit");
              final int _cursorIndexOfPrecipRainProbability = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "precip_rain_probability");
              final int _cursorIndexOfPrecipSnowValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "precip_snow_value");
              final int _cursorIndexOfPrecipSnowUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "precip_snow_unit");
              final int _cursorIndexOfPrecipSnowProbability = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "precip_snow_probability");
              final int _cursorIndexOfSunRise = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "sun_rise");
              final int _cursorIndexOfSunSet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "sun_set");
              final int _cursorIndexOfUvIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_15, "uv_index");
              final WeatherEntry _result;
              // Returns null when no CURRENT or FORECAST row falls in the range, including when
              // startTime is greater than endTime.
              if (_stmt_15.step()) {
                final long _tmpId;
                _tmpId = _stmt_15.getLong(_cursorIndexOfId);
                final long _tmpTime;
                _tmpTime = _stmt_15.getLong(_cursorIndexOfTime);
                final int _tmpYear;
                _tmpYear = (int) (_stmt_15.getLong(_cursorIndexOfYear));
                final int _tmpWeek;
                _tmpWeek = (int) (_stmt_15.getLong(_cursorIndexOfWeek));
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt_15.getLong(_cursorIndexOfMonth));
                final int _tmpDay;
                _tmpDay = (int) (_stmt_15.getLong(_cursorIndexOfDay));
                final int _tmpHour;
                _tmpHour = (int) (_stmt_15.getLong(_cursorIndexOfHour));
                final int _tmpMinute;
                _tmpMinute = (int) (_stmt_15.getLong(_cursorIndexOfMinute));
                final String _tmpType;
                if (_stmt_15.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _stmt_15.getText(_cursorIndexOfType);
                }
                final long _tmpCityId;
                _tmpCityId = _stmt_15.getLong(_cursorIndexOfCityId);
                final String _tmpCityName;
                if (_stmt_15.isNull(_cursorIndexOfCityName)) {
                  _tmpCityName = null;
                } else {
                  _tmpCityName = _stmt_15.getText(_cursorIndexOfCityName);
                }
                final double _tmpLatitude;
                _tmpLatitude = _stmt_15.getDouble(_cursorIndexOfLocationLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _stmt_15.getDouble(_cursorIndexOfLocationLongitude);
                final float _tmpTemperature;
                _tmpTemperature = (float) (_stmt_15.getDouble(_cursorIndexOfTemperature));
                final float _tmpTemperatureMin;
                _tmpTemperatureMin = (float) (_stmt_15.getDouble(_cursorIndexOfTemperatureMin));
                final float _tmpTemperatureMax;
                _tmpTemperatureMax = (float) (_stmt_15.getDouble(_cursorIndexOfTemperatureMax));
                final int _tmpHumidity;
                _tmpHumidity = (int) (_stmt_15.getLong(_cursorIndexOfHumidity));
                final byte _tmpWeatherId;
                // Same 8-bit narrowing as in the forecast branch: values outside the byte range
                // wrap around.
                _tmpWeatherId = (byte) (_stmt_15.getLong(_cursorIndexOfWeatherId));
                final int _tmpConditionId;
                _tmpConditionId = (int) (_stmt_15.getLong(_cursorIndexOfConditionId));
                final String _tmpConditionMain;
                if (_stmt_15.isNull(_cursorIndexOfConditionMain)) {
                  _tmpConditionMain = null;
                } else {
                  _tmpConditionMain = _stmt_15.getText(_cursorIndexOfConditionMain);
                }
                final String _tmpConditionDescription;
                if (_stmt_15.isNull(_cursorIndexOfConditionDescription)) {
                  _tmpConditionDescription = null;
                } else {
                  _tmpConditionDescription = _stmt_15.getText(_cursorIndexOfConditionDescription);
                }
                final int _tmpCloudsAll;
                _tmpCloudsAll = (int) (_stmt_15.getLong(_cursorIndexOfCloudsAll));
                final float _tmpWindSpeed;
                _tmpWindSpeed = (float) (_stmt_15.getDouble(_cursorIndexOfWindSpeed));
                final float _tmpWindDeg;
                _tmpWindDeg = (float) (_stmt_15.getDouble(_cursorIndexOfWindDeg));
                final float _tmpPrecipRainValue;
                _tmpPrecipRainValue = (float) (_stmt_15.getDouble(_cursorIndexOfPrecipRainValue));
                final String _tmpPrecipRainUnit;
                if (_stmt_15.isNull(_cursorIndexOfPrecipRainUnit)) {
                  _tmpPrecipRainUnit = null;
                } else {
                  _tmpPrecipRainUnit = _stmt_15.getText(_cursorIndexOfPrecipRainUnit);
                }
                final int _tmpPrecipRainProbability;
                _tmpPrecipRainProbability = (int) (_stmt_15.getLong(_cursorIndexOfPrecipRainProbability));
                final float _tmpPrecipSnowValue;
                _tmpPrecipSnowValue = (float) (_stmt_15.getDouble(_cursorIndexOfPrecipSnowValue));
                final String _tmpPrecipSnowUnit;
                if (_stmt_15.isNull(_cursorIndexOfPrecipSnowUnit)) {
                  _tmpPrecipSnowUnit = null;
                } else {
                  _tmpPrecipSnowUnit = _stmt_15.getText(_cursorIndexOfPrecipSnowUnit);
                }
                final int _tmpPrecipSnowProbability;
                _tmpPrecipSnowProbability = (int) (_stmt_15.getLong(_cursorIndexOfPrecipSnowProbability));
                final long _tmpSunRise;
                _tmpSunRise = _stmt_15.getLong(_cursorIndexOfSunRise);
                final long _tmpSunSet;
                _tmpSunSet = _stmt_15.getLong(_cursorIndexOfSunSet);
                final int _tmpUvIndex;
                _tmpUvIndex = (int) (_stmt_15.getLong(_cursorIndexOfUvIndex));
                // type in the result tells the caller which of the two kinds was picked, since
                // either may be returned.
                _result = new WeatherEntry(_tmpId,_tmpTime,_tmpYear,_tmpWeek,_tmpMonth,_tmpDay,_tmpHour,_tmpMinute,_tmpType,_tmpCityId,_tmpCityName,_tmpLatitude,_tmpLongitude,_tmpTemperature,_tmpTemperatureMin,_tmpTemperatureMax,_tmpHumidity,_tmpWeatherId,_tmpConditionId,_tmpConditionMain,_tmpConditionDescription,_tmpCloudsAll,_tmpWindSpeed,_tmpWindDeg,_tmpPrecipRainValue,_tmpPrecipRainUnit,_tmpPrecipRainProbability,_tmpPrecipSnowValue,_tmpPrecipSnowUnit,_tmpPrecipSnowProbability,_tmpSunRise,_tmpSunSet,_tmpUvIndex);
              } else {
                _result = null;
              }
              return _result;
            } finally {
              // Runs after _result is assigned, so the returned WeatherEntry, or null, is complete
              // before the statement is released.
              _stmt_15.close();
            }
        }
    }
}
