/*
 * Wraps a new version-1 DatabaseHelper for the given context in ExoPlayer's
 * DefaultDatabaseProvider, and builds a new one on every call.
 */
package app.ads2

import android.content.Context

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.DefaultDatabaseProvider

internal object DatabaseProviderFactory : (Context) -> DatabaseProvider {

    override operator fun invoke(context: Context): DatabaseProvider {
        return DefaultDatabaseProvider(DatabaseHelper(context, "chartboost_exoplayer.db", null, 1))
    }
}
