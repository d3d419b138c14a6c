/*
 * Holds one pulse reading: a millisecond timestamp, the calendar fields it was split into, the
 * measured value and a synchronized flag. After construction only value, time and id can change;
 * the calendar fields and the flag are final. The constructor without an id leaves it at 0, and
 * the other takes the id as stored.
 */
package hu.selronia.tibowa.db;

import java.util.Date;

public class PulseEntity {
    public final int minute;
    public int value;
    public long time;

    public long id;
    public final int year;
    public final int month;
    public final int week;
    public final int day;
    public final int hour;
    public final boolean synchronizedFlag;

    /**
     * The parameter order is year, week, month, so callers pass week before month, although
     * toString prints month first.
     */
    public PulseEntity(long time, int year, int week, int month, int day, int hour, int minute, int value, boolean synchronizedFlag) {
        this.time = time;
        this.year = year;
        this.week = week;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.value = value;
        this.synchronizedFlag = synchronizedFlag;
    }

    public PulseEntity(long id, long time, int year, int week, int month, int day, int hour, int minute, int value, boolean synchronizedFlag) {
        this.id = id;
        this.time = time;
        this.year = year;
        this.week = week;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.value = value;
        this.synchronizedFlag = synchronizedFlag;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        // time is formatted in the default time zone as year.month.day hour:minute:second, with a
        // four-digit year and two digits for each other part.
        return "PulseEntity" +
                "id=" + id +
                ", time=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS", new Date(time)) +
                ", year=" + year +
                ", month=" + month +
                ", week=" + week +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", value=" + value +
                ", _synchronized=" + synchronizedFlag +
                '}';
    }
}
