/*
 * Holds one stored activity sample: its id, its epoch-millisecond timestamp, fixed calendar parts,
 * and the value, distance and calorie figures, which are the only measures that setters can
 * change. The calendar fields are final, so a changed timestamp does not update them.
 */
package hu.selronia.tibowa.db;

import java.util.Date;

/**
 * Entity for a stored activity value
 */
@SuppressWarnings("unused")
public final class ActivityEntity
{
	public long id;

	/**
	 * Timestamp of action
	 */
	public long timestamp;

	public final int year;
	public final int month;
	public final int week;
	public final int day;
	public final int hour;
	public final int minute;

	public int value;

	public int distance;

	public int calorie;

	/**
	 * The parameter order is week then month, although the fields are declared month then week, so
	 * callers must pass week before month. This constructor also sets id, for rows that are read
	 * back from storage.
	 */
	public ActivityEntity(long id, long timestamp, int year, int week, int month, int day, int hour, int minute, int value, int distance, int calorie)
	{
		this.id = id;
		this.timestamp = timestamp;
		this.year = year;
		this.week = week;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.value = value;
		this.distance = distance;
		this.calorie = calorie;
	}

	/**
	 * Leaves id at 0, for samples that have no stored row yet.
	 */
	public ActivityEntity(long timestamp, int year, int week, int month, int day, int hour, int minute, int value, int distance, int calorie)
	{
		this.timestamp = timestamp;
		this.year = year;
		this.week = week;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.value = value;
		this.distance = distance;
		this.calorie = calorie;
	}
	
	public int getDistance()
	{
		return distance;
	}
	
	public long getTimestamp()
	{
		return timestamp;
	}
	
	public int getValue()
	{
		return value;
	}
	
	public void setCalorie(int calorie)
	{
		this.calorie = calorie;
	}
	
	public void setDistance(int distance)
	{
		this.distance = distance;
	}
	
	public void setValue(int value)
	{
		this.value = value;
	}
	
	public int getCalorie()
	{
		return calorie;
	}
	
	@Override
	public String toString()
	{
		// The timestamp is printed as local yyyy.MM.dd HH:mm:ss, next to the stored calendar
		// parts, so any mismatch between them shows up.
		return "ActivityEntity{" +
			"id=" + id +
			", time="+ String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS", new Date(timestamp)) +
			", year=" + year +
			", month=" + month +
			", week=" + week +
			", day=" + day +
			", hour=" + hour +
			", minute=" + minute +
			", value=" + value +
			", distance=" + distance +
			", calorie=" + calorie +
			'}';
	}


}
