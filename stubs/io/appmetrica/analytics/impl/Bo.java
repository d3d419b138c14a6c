/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: a check of a database. */
package io.appmetrica.analytics.impl;

import android.database.sqlite.SQLiteDatabase;

public interface Bo {
    boolean a(SQLiteDatabase database);
}
