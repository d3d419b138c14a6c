/*
 * TimedModel identified by a year and a month counter. equals and hashCode compare only these two
 * ints and ignore the times used by the base class, while toString also prints the ad flag and
 * both times.
 */
package watchface;

import java.util.Date;

public class YearlyPeriodModel extends TimedModel {
  public int year;
  public int monthCounter;

  public YearlyPeriodModel(int year, int monthCounter) {
    this.year = year;
    this.monthCounter = monthCounter;
  }

  @Override
  public final TimedModel clone() {
    // Object.clone makes an instance of the runtime class, so the cast succeeds and year and
    // monthCounter are copied as well.
    return (YearlyPeriodModel) super.clone();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    YearlyPeriodModel that = (YearlyPeriodModel) o;

    if (year != that.year) return false;
    return monthCounter == that.monthCounter;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    // For year 5 and monthCounter 3: 31 * 0 + 5 = 5, then 31 * 5 + 3 = 158.
    result = 31 * result + year;
    result = 31 * result + monthCounter;
    return result;
  }

  @Override
  public final String toString() {
    // Times are read as epoch milliseconds and formatted as year.month.day hour:minute in the
    // default time zone.
    return "YearlyPeriodModel{" +
            "year=" + year +
            ", monthCounter=" + monthCounter +
            ", ad=" + ad +
            ", timeStart=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM", new Date(timeStart)) +
            ", timeEnd=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM", new Date(timeEnd)) +
            "}";
  }
}
