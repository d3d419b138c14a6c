/*
 * Mutable record of one sleep period: a timestamp, its year, week, month and day parts, and start
 * and end times. The seven-argument constructor leaves id at 0, and the eight-argument one sets it
 * explicitly. toString prints the three times as local date-time text.
 */
package hu.selronia.tibowa.db;

import java.util.Date;

public final class SleepEntity {
    public long id;

    public long time;

    public int year;

    public int month;

    public int week;

    public int day;

    public long timeStart;

    public long timeEnd;

    /**
     * Parameters arrive as week then month, the reverse of the field declaration order; the id
     * stays at its default 0.
     */
    public SleepEntity(long time, int year, int week, int month, int day, long timeStart, long timeEnd) {
        this.time = time;
        this.year = year;
        this.week = week;
        this.month = month;
        this.day = day;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    public SleepEntity(long id, long time, int year, int week, int month, int day, long timeStart, long timeEnd) {
        this.id = id;
        this.time = time;
        this.year = year;
        this.week = week;
        this.month = month;
        this.day = day;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Sets id back to 0, the same value the seven-argument constructor leaves.
     */
    public void resetId() {
        id = 0L;
    }

    @Override
    public String toString() {
        // Each %1$t conversion reuses the same single Date argument; new Date(long) reads the
        // value as epoch milliseconds, and the result prints year.month.day hour:minute:second on
        // a 24-hour clock in the default time zone.
        return "SleepEntity{" +
                "id=" + id +
                ", time=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS", new Date(time)) +
                ", year=" + year +
                ", month=" + month +
                ", week=" + week +
                ", day=" + day +
                ", timeStart=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS", new Date(timeStart)) +
                ", timeEnd=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS", new Date(timeEnd)) +
                '}';
    }
}
