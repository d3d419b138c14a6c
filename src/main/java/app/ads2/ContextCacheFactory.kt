/*
 * Wraps each supplied Android Context in a new ContextHolder per call.
 */
package app.ads2

import android.content.Context

object ContextCacheFactory : (Context) -> Any {
    override fun invoke(context: Context): Any = ContextHolder(context)
}
