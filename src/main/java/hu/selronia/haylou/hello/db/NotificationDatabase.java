/*
 * Lazily opens a single shared handle on notification.db, using double-checked locking on the
 * class and giving the handle a fresh config executor for both queries and transactions. A single
 * migration adds a vibration column to notification groups.
 */
package hu.selronia.haylou.hello.db;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import unnamed.BaseDatabase;
import unnamed.Database;
import unnamed.DatabaseConfig;
import unnamed.Migration;
import unnamed.NotificationDao;

public abstract class NotificationDatabase extends BaseDatabase {
    public static volatile NotificationDatabase instance;
    public static DatabaseConfig config;

    public abstract NotificationDao getDao();

    public static NotificationDatabase getInstance(Context context) {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that raced past the first check from both building the database.
        if (instance == null) {
            synchronized (NotificationDatabase.class) {
                if (instance == null) {
                    // The config is created here, just before the builder reads config.executor,
                    // so it exists before the database is built.
                    config = new DatabaseConfig();
                    // Using the application context keeps the singleton from holding on to the
                    // caller's shorter-lived context.
                    BaseDatabase.Builder builder = MediaSessionCompat.M0(context.getApplicationContext(), NotificationDatabase.class, "notification.db");
                    builder.allowMainThreadQueries();
                    builder.queryExecutor = builder.transactionExecutor = config.executor;
                    builder.addMigrations(migration1to2);
                    instance = (NotificationDatabase) builder.build();
                }
            }
        }
        return instance;
    }

    public static final Migration migration1to2 = new Migration(1, 2) {
        @Override
        public void migrate(Database database) {
            // DEFAULT 0 lets the NOT NULL column be added to existing group rows, which start with
            // 0.
            database.execSql("ALTER TABLE `hh_notification_group` ADD COLUMN `vibration_times` INTEGER NOT NULL DEFAULT 0");
        }
    };
}
