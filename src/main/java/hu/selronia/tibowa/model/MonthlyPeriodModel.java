/*
 * Holds a year, a month and a week counter on top of the timing fields inherited from TimedModel.
 * Equality and hashing use only these three numbers, so ad, timeStart and timeEnd never affect
 * whether two models match.
 */
package hu.selronia.tibowa.model;

import java.util.Date;

import watchface.TimedModel;

@SuppressWarnings({"WeakerAccess", "unused"})
public class MonthlyPeriodModel
        extends TimedModel
{
    public int year;
    public int month;
    public int weekCounter;

    public MonthlyPeriodModel(int year, int month, int weekCounter)
    {
        this.year = year;
        this.month = month;
        this.weekCounter = weekCounter;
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

        MonthlyPeriodModel that = (MonthlyPeriodModel)o;

        if (year != that.year)
        {
            return false;
        }
        if (month != that.month)
        {
            return false;
        }
        return weekCounter == that.weekCounter;
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields that equals compares, with a 31 multiplier; for year 1, month 2 and
        // weekCounter 3 it gives (1*31+2)*31+3 = 1026.
        int result = year;
        result = 31 * result + month;
        result = 31 * result + weekCounter;
        return result;
    }

    @Override
    public String toString()
    {
        // Times are read as epoch milliseconds and formatted in the default time zone.
        return "MonthlyPeriodModel{" +
                "year=" + year +
                ", month=" + month +
                ", weekCounter=" + weekCounter +
                ", ad=" + ad +
                ", timeStart=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM", new Date(timeStart)) +
                ", timeEnd=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM", new Date(timeEnd)) +
                '}';
    }
}
