package sqlitedriver;

import androidx.sqlite.SQLiteConnection;

/**
 * Opens connections to a database by name.
 */
public interface DatabaseDriver {
    /** The connection, or null when this driver does not serve the name. */
    SQLiteConnection open(String name);

    boolean isReady();
}
