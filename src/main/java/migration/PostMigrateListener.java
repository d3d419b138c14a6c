/*
 * Declares one callback in two overloads, one taking an SQLiteConnection and one taking a
 * SupportSQLiteDatabase.
 */
package migration;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

public interface PostMigrateListener {

    void onPostMigrate(SQLiteConnection connection);

    void onPostMigrate(SupportSQLiteDatabase migrationResult);
}
