/* Stand-in for the Moloco SDK's metrics database (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.acm.db;

import androidx.room.RoomDatabase;

/** The Room database client metrics are kept in; default_ holds the one instance once built. */
public abstract class MetricsDb extends RoomDatabase {
    public static volatile MetricsDb default_;
}
