/*
 * Returns a cache subdirectory named by owner.cacheName inside the context's cache directory,
 * creating it on demand, or null when it cannot be used.
 */
package app.ads2

import java.io.File

class CacheDirectoryProvider(val owner: CacheSettings) : () -> File? {
    override fun invoke(): File? {
        try {
            // The result of mkdirs is ignored here, so the check below decides success.
            val cacheDir = owner.context.cacheDir?.let {
                File(it, owner.cacheName).apply {
                    if (!exists()) mkdirs() // Create directory if it doesn't exist
                }
            }
            // A path that exists as a plain file also ends in null.
            if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory) {
                return cacheDir
            }
        } catch (e: SecurityException) {
            AdLog.error("SecurityException accessing or creating cache directory", e)
        } catch (e: Exception) {
            AdLog.error("Error accessing or creating cache directory", e)
        }
        // Any caught failure is logged first, then ends here.
        return null
    }
}
