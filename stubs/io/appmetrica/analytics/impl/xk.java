/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: it keeps no tables, so the database is not its own (false). */
package io.appmetrica.analytics.impl;

import android.database.sqlite.SQLiteDatabase;

public class xk {
    public static boolean a(SQLiteDatabase database) {
        return false;
    }
}
