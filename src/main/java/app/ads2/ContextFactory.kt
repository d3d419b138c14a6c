package app.ads2

import android.content.Context

// Wraps a context in an AppContextHolder.
internal object ContextFactory : (Context) -> AppContextHolder {
    override fun invoke(context: Context): AppContextHolder {
        // The given context is wrapped as passed, with no conversion.
        return AppContextHolder(context)
    }
}
