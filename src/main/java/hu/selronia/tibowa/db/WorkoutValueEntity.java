/*
 * Holds one measurement sample within a workout. Its fields match the hh_workout_value columns,
 * plus an in-memory link to its WorkoutEntity. The first constructor takes ids and the type text
 * as stored. The second links a WorkoutEntity object and a MeasurementType, leaving id and
 * workoutId at 0. The no-argument constructor leaves every field at its default.
 */
package hu.selronia.tibowa.db;

import java.util.Date;

public final class WorkoutValueEntity {

  public long id;

  public long workoutId;

  public long time;

  public int year;

  public int week;

  public int month;

  public int day;

  public int hour;

  public int minute;

  public String type;

  public int value;

  public long duration;

  /**
   * Not a table column, and only the second constructor sets it; workoutId is not derived from it
   * here.
   */
  public WorkoutEntity workout;

  public WorkoutValueEntity(
      final long id,
      final long workoutId,
      final long time,
      final int year,
      final int week,
      final int month,
      final int day,
      final int hour,
      final int minute,
      final String type,
      final int value,
      final long duration) {
    this.id = id;
    this.workoutId = workoutId;
    this.time = time;
    this.year = year;
    this.week = week;
    this.month = month;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.type = type;
    this.value = value;
    this.duration = duration;
  }

  public WorkoutValueEntity(
      final WorkoutEntity workout,
      final long time,
      final int year,
      final int week,
      final int month,
      final int day,
      final int hour,
      final int minute,
      final MeasurementType type,
      final int value,
      final long duration) {
    this.workout = workout;
    this.time = time;
    this.year = year;
    this.week = week;
    this.month = month;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    // Stores the MeasurementType name, such as HEART_RATE, as the text of the type column.
    this.type = type.name();
    this.value = value;
    this.duration = duration;
  }

  public final int getValue() {
    return value;
  }

  /**
   * Takes an int and widens it into the long duration field.
   */
  public final void setDuration(final int i) {
    this.duration = i;
  }

  public final void setValue(final int value) {
    this.value = value;
  }

  public final long getTime() {
    return time;
  }

  @Override
  public final String toString() {
    // time is formatted as year.month.day hour:minute:second in the default time zone; workoutId
    // and the other fields print raw.
    return "WorkoutValueEntity{" + "id=" + id + ", workoutId=" + workoutId + ", time=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS", new Date(time))
        + ", year=" + year + ", month=" + month + ", week=" + week
        + ", day=" + day + ", hour=" + hour + ", minute=" + minute
        + ", type=" + type + ", value=" + value + ", duration=" + duration
        + '}';

  }

  public WorkoutValueEntity() {}
}
