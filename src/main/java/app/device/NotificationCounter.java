/*
 * Pairs a notification count, starting at zero, with the time of the last notification, which
 * toString reads as epoch milliseconds through Date.
 */
package app.device;

import java.util.Date;

public final class NotificationCounter
{
	public long lastNotificationTime;
	public int counter;
	
	public NotificationCounter(long lastNotificationTime)
	{
		this.lastNotificationTime = lastNotificationTime;
		counter = 0;
	}
	
	@Override
	public final String toString()
	{
		return "NotificationCounterAndLastTime{counter=" + counter + ", lastNotificationTime=" + new Date(lastNotificationTime) + '}';
	}
}
