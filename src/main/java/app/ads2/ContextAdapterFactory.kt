/*
 * A stateless singleton function that wraps any given Context in a new ContextAdapter on each
 * call.
 */
package app.ads2

import android.content.Context

object ContextAdapterFactory : (Context) -> ContextAdapter {

    override fun invoke(unwrappedContext: Context): ContextAdapter {
        return ContextAdapter(
            context = unwrappedContext
        )
    }
}
