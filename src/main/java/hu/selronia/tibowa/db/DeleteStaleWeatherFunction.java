/*
 * Deletes the weather rows in hh_weather that fall outside a time window, belong to another city,
 * or have type DAILY or CURRENT, and always returns null.
 */
package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DeleteStaleWeatherFunction implements Function1 {
    public final long cityId;
    public final long endTime;
    public final long startTime;

    public DeleteStaleWeatherFunction(long start, long end, long city) {
        startTime = start;
        endTime = end;
        cityId = city;
    }

    @Override
    public final Object invoke(Object db) {
        SQLiteConnection conn = (SQLiteConnection) db;
        // The window is half-open. With start 100, end 200 and city 7, only rows of city 7 timed
        // 100 to 199 with some other type survive.
        SQLiteStatement mGetHvSqliteStmt =
                conn.prepare("DELETE FROM hh_weather WHERE (`time` < ? OR `time` >= ?) OR `city_id` <> ? OR `type` = 'DAILY' OR `type` = 'CURRENT' ");

        try {
            mGetHvSqliteStmt.bindLong(1, startTime);
            mGetHvSqliteStmt.bindLong(2, endTime);
            mGetHvSqliteStmt.bindLong(3, cityId);
            mGetHvSqliteStmt.step();
        } finally {
            mGetHvSqliteStmt.close();
        }
        return null;
    }
}
