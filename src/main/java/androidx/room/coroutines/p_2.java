package androidx.room.coroutines;

import sqlite.SqlConnection;

/**
 * Single-method interface that yields a SqlConnection.
 */
public interface p_2 {
    SqlConnection extends_();
}
