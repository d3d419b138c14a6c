/*
 * Holds one blood-oxygen reading: a timestamp, separate year, week, month, day, hour and minute
 * fields, the measured value and a synchronized flag. Its fields match the columns of the
 * hh_blood_oxygen table created in HealthDbMigration. The first constructor builds a reading that
 * has not been stored yet, with its value and with id left at 0. The second takes an id, and
 * getValue and setValue give access to the value afterwards. toString renders time as a readable
 * local date and time for logging.
 */
package hu.selronia.tibowa.db;

import java.util.Date;

public final class BloodOxygenEntity {

  public long id;

  public long time;

  public final int year;

  public final int week;

  public final int month;

  public final int day;

  public final int hour;

  public final int minute;

  public int value;

  /**
   * Final with no setter, so changing the sync flag means building a new instance.
   */
  public final boolean isSynchronized;

  public BloodOxygenEntity(
      final long time,
      final int year,
      final int week,
      final int month,
      final int day,
      final int hour,
      final int minute,
      final int oxygenValue,
      final boolean isSynchronized) {
    this.time = time;
    this.year = year;
    this.week = week;
    this.month = month;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.value = oxygenValue;
    this.isSynchronized = isSynchronized;
  }

  public BloodOxygenEntity(
      final long id,
      final long time,
      final int year,
      final int week,
      final int month,
      final int day,
      final int hour,
      final int minute,
      final boolean isSynchronized) {
    this.id = id;
    this.time = time;
    this.year = year;
    this.week = week;
    this.month = month;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.value = this.value;
    this.isSynchronized = isSynchronized;
  }

  public final int getValue() {
    return value;
  }

  public final void setValue(final int value) {
    this.value = value;
  }

  public final long getTime() {
    return time;
  }

  @Override
  public final String toString() {
    // The format prints year.month.day hour:minute:second with zero-padded fields from time in
    // milliseconds, in the default time zone. The calendar fields print as raw numbers.
    return "BloodOxygenEntity" + "id=" + this.id
        + ", time=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS", new Date(time))
        + ", year=" + year + ", month=" + month + ", week=" + week + ", day=" + day + ", hour=" + hour + ", minute=" + minute + ", value=" + value + ", _synchronized=" + isSynchronized
        + '}';
  }
}
