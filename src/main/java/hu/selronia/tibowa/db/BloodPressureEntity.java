/*
 * Holds one blood pressure reading: its timestamp, the calendar parts it was split into, the
 * systolic and diastolic values, and a synced flag, with a readable dump for logging.
 */
package hu.selronia.tibowa.db;

import java.util.Date;

public final class BloodPressureEntity {
    public long id;
    public final int year;
    public final int month;
    public final int week;
    public final int day;
    public final int hour;
    public final int minute;

    public long time;
    public int valueSystolic;
    public int valueDiastolic;
    /**
     * Final, so an instance's synced state cannot change; only id, time and the two values can be
     * reassigned.
     */
    public final boolean synced;

    /**
     * Leaves id at 0. Both constructors take week before month, which differs from the order in
     * which the fields are declared.
     */
    public BloodPressureEntity(long timestamp, int year, int week, int month, int day, int hour, int minute, int systolic, int diastolic, boolean _synchronized) {
        this.time   = timestamp;
        this.year   = year;
        this.week   = week;
        this.month  = month;
        this.day    = day;
        this.hour   = hour;
        this.minute = minute;
        this.valueSystolic = systolic;
        this.valueDiastolic = diastolic;
        this.synced = _synchronized;
    }

    public BloodPressureEntity(long id, long timestamp, int year, int week, int month, int day, int hour, int minute, int systolic, int diastolic, boolean _synchronized) {
        this.id     = id;
        this.time   = timestamp;
        this.year   = year;
        this.week   = week;
        this.month  = month;
        this.day    = day;
        this.hour   = hour;
        this.minute = minute;
        this.valueSystolic = systolic;
        this.valueDiastolic = diastolic;
        this.synced = _synchronized;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BloodPressureEntity{id=").append(id)
                .append(", time=").append(String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS", new Date(time)))
                .append(", year=").append(year)
                .append(", month=").append(month)
                .append(", week=").append(week)
                .append(", day=").append(day)
                .append(", hour=").append(hour)
                .append(", minute=").append(minute)
                .append(", valueSystolic=").append(valueSystolic)
                .append(", valueDiastolic=").append(valueDiastolic)
                .append(", _synchronized=").append(synced).append('}').toString();
    }
}
