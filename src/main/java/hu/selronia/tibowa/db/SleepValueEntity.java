/*
 * Holds one timed sleep-stage sample. It stores a timestamp and its calendar parts, the stage as
 * its enum name, a duration in milliseconds, and a link to the parent SleepEntity. One constructor
 * builds a sample from a SleepStage, another restores every stored column, and getValueType turns
 * the stored name back into a SleepStage. toString prints every stored field, with the time
 * formatted and the duration shown in minutes and seconds.
 */
package hu.selronia.tibowa.db;

import java.time.Duration;

import java.util.Date;

public final class SleepValueEntity {

    public long id;

    // Id of the parent SleepEntity
    public long sleepId;

    /**
     * Epoch milliseconds, which toString formats in the default time zone.
     */
    public long time;

    public int year;
    public int month;
    public int week;
    public int day;
    public int hour;
    public int minute;

    /**
     * Holds the SleepStage name written by the first constructor. getValueType only works while
     * this matches a constant's name exactly.
     */
    public String value;
    /**
     * Milliseconds, which toString shows as whole minutes and total seconds.
     */
    public long duration;

    // Relación de salida (parent)
    public SleepEntity sleep;

    /**
     * Sets the sleep reference but leaves id and sleepId at 0. Note the parameter order is year,
     * week, month, not the order the fields are declared in.
     */
    public SleepValueEntity(SleepEntity sleep, long timestamp, int year, int week, int month, int day, int hour, int minute, SleepStage stage,
            long timeInMilliseconds) {
        this.sleep = sleep;
        this.time = timestamp;
        this.year = year;
        this.week = week;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.value = stage.name();
        this.duration = timeInMilliseconds;
    }

    /**
     * Sets every stored field except sleep, which stays null until setSleep is called.
     */
    public SleepValueEntity(
            long id,
            long sleepId,
            long time,
            int year,
            int week,
            int month,
            int day,
            int hour,
            int minute,
            String value,
            long duration) {
        this.id = id;
        this.sleepId = sleepId;
        this.time = time;
        this.year = year;
        this.week = week;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.value = value;
        this.duration = duration;
    }

    public SleepValueEntity() {}

    // --- Métodos de Acceso y Getters ---

    public final void setHour(int minute) {
        this.hour = minute;
    }

    public final void setMinute(int minute) {
        this.minute = minute;
    }

    public final int getHour() {
        return this.hour;
    }

    public final int getMinute() {
        return this.minute;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getWeek() {
        return this.week;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * This sets week, even though the parameter is named day.
     */
    public final void setWeek(int day) {
        this.week = day;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final SleepEntity getSleep() {
        return this.sleep;
    }

    public final long getTime() {
        return this.time;
    }

    public final int getDay() {
        return this.day;
    }

    @Override
    public final String toString() {
        // %1$ reuses the single Date argument for each part, giving year.month.day
        // hour:minute:second with zero padding, in the default time zone.
        String timeStampFormatted = String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS",
                new java.util.Date(this.getTime()));
        int yearVal = this.getYear();
        int monthVal = this.getMonth();
        int weekVal = this.getWeek();
        int dayVal = this.getDay();
        int hourVal = this.getHour();
        int minuteVal = this.getMinute();
        String valStr = this.value;
        // Both figures are truncated. A duration of 90500 ms prints as 1min.(90sec.).
        Duration duration = Duration.ofMillis(this.duration);
        long durationSecVal = duration.toSeconds();
        return "SleepValueEntity{" + "id=" + this.id + ", sleepId=" + this.sleepId + ", time=" + timeStampFormatted
                + ", year=" + yearVal + ", month=" + monthVal + ", week=" + weekVal + ", day=" + dayVal + ", hour=" + hourVal
                + ", minute=" + minuteVal + ", value=" + valStr + ", duration=" + duration.toMinutes() + "min." + "(" + durationSecVal
                + "sec.)" + '}';
    }

    public final void setYear(int year) {
        this.year = year;
    }

    public final void setSleep(SleepEntity sleep) {
        this.sleep = sleep;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException if value is not an exact SleepStage name. It
     * throws NullPointerException if value is null, as it is after the no-argument constructor.
     */
    public final SleepStage getValueType() {
        return SleepStage.valueOf(this.value);
    }
}
