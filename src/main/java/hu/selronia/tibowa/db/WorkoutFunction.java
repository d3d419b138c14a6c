/*
 * Runs on the SQLiteConnection it receives and does one of two jobs fixed at construction: listing
 * a workout's values of one measurement type, or computing a time window and handing it to
 * DeleteStaleWeatherFunction. invoke switches on kind and casts payload to match, so the
 * constructor chosen fixes how both payload and timestamp are read. Kind 0 returns an ArrayList of
 * WorkoutValueEntity. The other kind runs a blocking write on the dao's database and returns
 * Unit.INSTANCE.
 */
package hu.selronia.tibowa.db;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The constructor decides the job. Kind 0 (with a MeasurementType) lists workout values and reads
 * timestamp as the workout id. Kind 1 (dao only) runs a DeleteStaleWeatherFunction.
 */
public final class WorkoutFunction implements Function1 {
    public final int kind;

    /**
     * Holds a DataDao for kind 1 and a MeasurementType for kind 0; invoke casts it according to
     * kind.
     */
    public final Object payload;
    public final long timestamp;

    public WorkoutFunction(DataDao dao, long timestamp) {
        this.kind = 1;
        this.payload = dao;
        this.timestamp = timestamp;
    }

    public WorkoutFunction(DataDao dao, long timestamp, MeasurementType type) {
        this.kind = 0;
        this.timestamp = timestamp;
        this.payload = type;
    }

    @Override
    public Object invoke(Object connection) {
        switch (kind) {
            case 0: {
                long workoutId = this.timestamp;
                MeasurementType type = (MeasurementType)this.payload;

                // Only rows whose value is above 30 are kept, in ascending time order; a workout
                // with no matching rows yields an empty list, not null.
                androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection)connection).prepare("SELECT * FROM hh_workout_value WHERE `workout_id` = ? AND `type` = ? AND `value` > 30  ORDER BY `time` ASC");

                ArrayList heartRates;
                try {
                    statement.bindLong(1, workoutId);
                    // In SQL, a comparison with = NULL never matches, so a null type always yields
                    // an empty list.
                    if (type == null) {
                        statement.bindNull(2);
                    } else {
                        // Only HEART_RATE maps to text; any other constant throws
                        // IllegalArgumentException before the query steps, and the finally block
                        // still closes the statement.
                        switch (type) {
                            case HEART_RATE:
                                statement.bindText(2, "HEART_RATE");
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
                        }
                    }
                    // Column indexes are resolved by name once, before stepping, so the loop reads
                    // by position; a missing column throws here.
                    int idIdx = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int workoutIdIdx = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "workout_id");
                    int timeIdx = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                    int yearIdx = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                    int weekIdx = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "week");
                    int monthIdx = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
                    int dayIdx = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                    int hourIdx = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
                    int minuteIdx = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
                    int typeIdx = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int valueIdx = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
                    int durationIdx = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");

                    heartRates = new ArrayList();

                    while (statement.step()) {
                        // Integer columns come back as long and are narrowed to int for the
                        // calendar fields and the value; a NULL type column becomes a null String.
                        heartRates.add(new WorkoutValueEntity(statement.getLong(idIdx), statement.getLong(workoutIdIdx), statement.getLong(timeIdx), (int)statement.getLong(yearIdx), (int)statement.getLong(weekIdx), (int)statement.getLong(monthIdx), (int)statement.getLong(dayIdx), (int)statement.getLong(hourIdx), (int)statement.getLong(minuteIdx), statement.isNull(typeIdx) ? null : statement.getText(typeIdx), (int)statement.getLong(valueIdx), statement.getLong(durationIdx)));
                    }
                } finally {
                    // Runs on every path, including a bind or a column lookup that throws.
                    statement.close();
                }

                return heartRates;
            }
            default: {
                DataDao dao = (DataDao) this.payload;
                // Calendar.getInstance uses the default time zone, so the day boundary below is
                // local.
                Calendar calendar = Calendar.getInstance();
                // shiftedTime is now plus two hours; at 23:30 local time it falls at 01:30 the
                // next day.
                calendar.add(Calendar.HOUR_OF_DAY, 2);
                long shiftedTime = calendar.getTimeInMillis();
                // The reset works on the shifted date, so in that example the start point is
                // midnight of the next day, not of today.
                calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
                // Reset seconds and milliseconds
                calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
                calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
                // Same calendar after the hour and minute reset, with seconds and milliseconds
                // zeroed, so :42.500 becomes :00.000.
                long truncatedTime = calendar.getTimeInMillis();
                // Passes the day start, the shifted time and the constructor's timestamp to
                // DeleteStaleWeatherFunction, run in a writable transaction.
                androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new DeleteStaleWeatherFunction(truncatedTime, shiftedTime, this.timestamp));
                // Function1 must return an object, so this job returns Kotlin's Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }
    }
}
