/*
 * Holds a year, month, day and id on top of the timing fields inherited from TimedModel, with the
 * same fields as DailyPeriodModel. Because equals checks getClass, a weekly model and a daily
 * model with identical values are never equal. Equality and hashing ignore id, ad and the times.
 */
package hu.selronia.tibowa.model;

import java.util.Date;

import watchface.TimedModel;

public class WeeklyPeriodModel
        extends TimedModel
{
    public int year;
    public int month;
    public int day;
    public long id;

    public WeeklyPeriodModel(int year, int month, int day, long id)
    {
        this.year = year;
        this.month = month;
        this.day = day;
        this.id = id;
    }

    @Override
    public WeeklyPeriodModel clone()
    {
        return (WeeklyPeriodModel)super.clone();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        WeeklyPeriodModel that = (WeeklyPeriodModel)o;

        if (this.year != that.year)
        {
            return false;
        }
        if (this.month != that.month)
        {
            return false;
        }
        return this.day == that.day;
    }

    @Override
    public int hashCode()
    {
        // For year 1, month 1 and day 1 the hash is (1*31+1)*31+1 = 993.
        int result = this.year;
        result = 31 * result + this.month;
        result = 31 * result + this.day;
        return result;
    }

    @Override
    public String toString()
    {
        // Times are read as epoch milliseconds and printed as year.month.day hour:minute in the
        // default time zone.
        return "WeeklyPeriodModel{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", id=" + id +
                ", ad=" + ad +
                ", timeStart=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM", new Date(timeStart)) +
                ", timeEnd=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM", new Date(timeEnd)) +
                '}';
    }
}
