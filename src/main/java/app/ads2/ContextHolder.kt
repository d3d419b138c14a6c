package app.ads2

import android.content.Context
import java.io.File

/** Holds a context and the cache folder under it that the SDK's files go to. */
class ContextHolder(val context: Context) {
    val cacheDirectory: File
        get() = context.cacheDir
}
