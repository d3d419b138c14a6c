/*
 * Deletes the hh_workout rows that match five values captured at construction, running on the
 * SQLiteConnection given to invoke, and returns null. The constructor takes its arguments as
 * (timeFrom, id, type, month, day), an order that differs from the field order.
 */
package hu.selronia.tibowa.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DeleteWorkoutAction implements Function1 {
    public final int $timeFrom;
    public final int $month;
    public final int $day;
    public final long $id;
    public final String $type;

    public DeleteWorkoutAction(int i, long j, String str, int i2, int i3) {
        this.$timeFrom = i;
        this.$month = i2;
        this.$day = i3;
        this.$id = j;
        this.$type = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$timeFrom;
        int i2 = this.$month;
        int i3 = this.$day;
        long j = this.$id;
        String str = this.$type;
        SQLiteConnection sqlConnection = (SQLiteConnection) obj;
        SQLiteStatement sqlStatementPrepare = sqlConnection.prepare("DELETE FROM hh_workout WHERE `year` =? AND `month` =? AND `day` =? AND `time_start` =? AND `type` =?");
        try {
            // Placeholder 1 tests `year` and receives $timeFrom, and placeholder 4 tests
            // `time_start` and receives $id, so arguments (a, b, c, m, d) delete rows with year a,
            // time_start b, type c, month m and day d.
            sqlStatementPrepare.bindLong(1, i);
            sqlStatementPrepare.bindLong(2, i2);
            sqlStatementPrepare.bindLong(3, i3);
            sqlStatementPrepare.bindLong(4, j);
            // A null type binds NULL, and `type` = NULL is never true in SQL, so no row is deleted
            // in that case.
            if (str != null) {
                sqlStatementPrepare.bindText(5, str);
            } else {
                sqlStatementPrepare.bindNull(5);
            }
            sqlStatementPrepare.step();
        } catch (Throwable th) {
            sqlStatementPrepare.close();
            throw th;
        }
        sqlStatementPrepare.close();
        return null;
    }
}
