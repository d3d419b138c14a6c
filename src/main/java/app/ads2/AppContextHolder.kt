package app.ads2

import android.content.Context

/** Holds the context the SDK was started with. */
class AppContextHolder(val context: Context)
