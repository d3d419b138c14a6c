package migration;

import sql.SqlConnection;
import result.MigrationResult;

/**
 * Post-migration callback; one overload takes the connection, one the result.
 */
public interface PostMigrateListener {

    void onPostMigrate(SqlConnection connection);

    void onPostMigrate(MigrationResult migrationResult);
}
