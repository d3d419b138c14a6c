/*
 * Provides the single Room database for health data, stored in database.db. getInstance creates it
 * lazily under a class lock. It first makes the dbHolder whose secondary executor buildDatabase
 * installs for queries and transactions. Hand-written migrations cover versions 1 to 10, and the
 * generated subclass adds those from 10 to 12.
 */
package hu.selronia.tibowa.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.device.AppContext;
import app.common.DispatchHolder;

public abstract class AppDatabase extends RoomDatabase
{
	/**
	 * volatile is needed for the double-checked locking in getInstance, so other threads never see
	 * a half-built instance.
	 */
	public static volatile AppDatabase instance;

	public abstract DataDao activityDao();

	public static AppDatabase buildDatabase(Context context)
	{
		// buildDatabase needs dbHolder to be set first, because it reads dbHolder.secondary;
		// getInstance does this before calling it. Main-thread queries are allowed, so Room's
		// usual check against main-thread access is off.
		RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "database.db");
		builder.allowMainThreadQueries();
		builder.setQueryExecutor(dbHolder.secondary);
		builder.setTransactionExecutor(dbHolder.secondary);
		// Each step from 1 to 10 is registered, so a database at any older version can be upgraded
		// one step at a time.
		builder.addMigrations(migration1To2);
		builder.addMigrations(migration2To3);
		builder.addMigrations(migration3To4);
		builder.addMigrations(migration4To5);
		builder.addMigrations(migration5To6);
		builder.addMigrations(migration6To7);
		builder.addMigrations(migration7To8);
		builder.addMigrations(migration8To9);
		builder.addMigrations(migration9To10);

		return builder.build();
	}

	public static DispatchHolder dbHolder;

	public final DispatchHolder getDbHolder()
	{
		return dbHolder;
	}

	public static AppDatabase getInstance(AppContext appContext)
	{
		if (instance == null)
		{
			synchronized (AppDatabase.class)
			{
				if (instance == null)
				{
					// The holder is created only here, inside the lock and before the build, so
					// the instance and its executor are set up together exactly once.
					dbHolder = new DispatchHolder("app");
					instance = buildDatabase(appContext.getApplicationContext());
				}
			}
		}
		return instance;
	}

	// Migrations

	public final static HealthDbMigration migration1To2 = new HealthDbMigration(1, 2, 0);
	public final static HealthDbMigration migration2To3 = new HealthDbMigration(2, 3, 1);
	public final static HealthDbMigration migration3To4 = new HealthDbMigration(3, 4, 2);
	public final static HealthDbMigration migration4To5 = new HealthDbMigration(4, 5, 3);
	public final static HealthDbMigration migration5To6 = new HealthDbMigration(5, 6, 4);
	public final static HealthDbMigration migration6To7 = new HealthDbMigration(6, 7, 5);
	public final static HealthDbMigration migration7To8 = new HealthDbMigration(7, 8, 6);
	public final static HealthDbMigration migration8To9 = new HealthDbMigration(8, 9, 7);
	public final static HealthDbMigration migration9To10 = new HealthDbMigration(9, 10, 8);

}
