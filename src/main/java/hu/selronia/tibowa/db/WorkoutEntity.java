/*
 * Holds one workout session, with fields matching the hh_workout columns and the activity type
 * kept as the text of an ActivityType constant name. The first constructor takes the enum and
 * stores its name, while the second takes the stored string unchanged. getTypeEnum turns that text
 * back into a constant, falling back to UNKNOWN. toString prints the three timestamps as local
 * date and time for logging.
 */
package hu.selronia.tibowa.db;

import android.util.Log;

import java.util.Date;

public final class WorkoutEntity {

  public long id;

  public final long time;

  public final int year;

  public final int week;

  public final int month;

  public final int day;

  /**
   * timeStart is final and part of the hh_workout unique key, while timeEnd stays mutable.
   */
  public final long timeStart;

  public long timeEnd;

  public String type;

  public int step;

  public int distance;

  public int calorie;

  public int heartRateMin;

  public int heartRateMax;

  public int heartRateAvg;

  public WorkoutEntity(
      final long time,
      final int year,
      final int week,
      final int month,
      final int day,
      final long timeStart,
      final long timeEnd,
      final ActivityType type,
      final int step,
      final int distance,
      final int calorie,
      final int heartRateMin,
      final int heartRateMax,
      final int heartRateAvg) {
    this.time = time;
    this.year = year;
    this.week = week;
    this.month = month;
    this.day = day;
    this.timeStart = timeStart;
    this.timeEnd = timeEnd;
    // Only the constant's name is kept, so a stored name that no longer matches any constant reads
    // back as UNKNOWN through getTypeEnum.
    this.type = type.name();
    this.step = step;
    this.distance = distance;
    this.calorie = calorie;
    this.heartRateMin = heartRateMin;
    this.heartRateMax = heartRateMax;
    this.heartRateAvg = heartRateAvg;
  }

  /**
   * Takes type as already-stored text, without checking it against ActivityType.
   */
  public WorkoutEntity(
      final long time,
      final int year,
      final int week,
      final int month,
      final int day,
      final long timeStart,
      final long timeEnd,
      final String type,
      final int step,
      final int distance,
      final int calorie,
      final int heartRateMin,
      final int heartRateMax,
      final int heartRateAvg) {
    this.id = this.id;
    this.time = time;
    this.year = year;
    this.week = week;
    this.month = month;
    this.day = day;
    this.timeStart = timeStart;
    this.timeEnd = timeEnd;
    this.type = type;
    this.step = step;
    this.distance = distance;
    this.calorie = calorie;
    this.heartRateMin = heartRateMin;
    this.heartRateMax = heartRateMax;
    this.heartRateAvg = heartRateAvg;
  }

  public final int getDistance() {
    return distance;
  }

  public final long getId() {
    return id;
  }

  public final int getMonth() {
    return month;
  }

  public final int getWeek() {
    return week;
  }

  public final int getYear() {
    return year;
  }

  public final long getTime() {
    return time;
  }

  public final String getType() {
    return type;
  }

  public final int getDay() {
    return day;
  }

  public final ActivityType getTypeEnum() {
    // valueOf throws IllegalArgumentException when no constant has this name. That case is logged
    // under the TiBoWa tag and mapped to UNKNOWN, so the caller never sees the exception.
    try {
      return ActivityType.valueOf(type);
    } catch (IllegalArgumentException e) {
      Log.e("TiBoWa", ".getTypeEnum() ", e);
      return ActivityType.UNKNOWN;
    }

  }

  @Override
  public final String toString() {
    // Each timestamp is formatted as year.month.day hour:minute:second in the default time zone,
    // while the calendar fields and metrics print as raw numbers.
    return "WorkoutEntity{"
        + "id=" + id
        + ", type=" + type + ", time=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS", new Date(time))
        + ", year=" + year + ", week=" + week + ", month=" + month
        + ", day=" + day + ", timeStart=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS", new Date(timeStart)) + ", timeEnd="
        + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS", new Date(timeEnd))
        + ", step=" + step + ", distance=" + distance + ", calorie=" + calorie
        + ", heartRateMin=" + heartRateMin + ", heartRateMax=" + heartRateMax + ", heartRateAvg=" + heartRateAvg
        + '}';
  }
}
