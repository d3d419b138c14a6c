/*
 * Provides the single Room database for notifications, kept in its own file, notification.db. It
 * has its own DispatchHolder, which is created before the build inside the same double-checked
 * lock. Only one hand-written migration is registered, from version 1 to 2.
 */
package hu.selronia.tibowa.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.device.AppContext;
import app.common.DispatchHolder;

public abstract class NotificationDatabase extends RoomDatabase
{

	public static volatile NotificationDatabase instance;
	
	public abstract NotificationDao notificationDao();
	
	public static NotificationDatabase buildDatabase(Context context)
	{
		RoomDatabase.Builder<NotificationDatabase> builder = Room.databaseBuilder(context, NotificationDatabase.class, "notification.db");
		builder.allowMainThreadQueries();
		builder.setQueryExecutor(dbHolder.secondary);
		builder.setTransactionExecutor(dbHolder.secondary);
		builder.addMigrations(migration1To2);
		return builder.build();
	}

	public static DispatchHolder dbHolder;
	
	public static NotificationDatabase getInstance(AppContext appContext)
	{
		if (instance == null)
		{
			synchronized (NotificationDatabase.class)
			{
				if (instance == null)
				{
					// The holder must exist before buildDatabase, which reads its secondary
					// executor for queries and transactions.
					dbHolder = new DispatchHolder("notification");
					instance = buildDatabase(appContext.getApplicationContext());
				}
			}
		}
		return instance;
	}
	
	// Migrations
	public final static HealthDbMigration migration1To2 = new HealthDbMigration(1, 2, 11);
	
}
