package androidx.room.coroutines;

import androidx.sqlite.SQLiteConnection;

/**
 * Single-method interface that yields a SQLiteConnection.
 */
public interface p_2 {
    SQLiteConnection extends_();
}
