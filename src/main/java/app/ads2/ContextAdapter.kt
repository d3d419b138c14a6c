package app.ads2

import android.content.Context

/** The SDK's view of the application context. */
class ContextAdapter(val context: Context)
