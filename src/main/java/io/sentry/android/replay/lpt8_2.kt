/*
 * Saves a bitmap as a JPEG in the cache's directory, creating the directory when missing, at the
 * session replay screenshotQuality. It then records the file as a frame. Nothing is written when
 * there is no directory or the bitmap is recycled.
 */
package io.sentry.android.replay

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

internal class lpt8_2(private val bitmap: android.graphics.Bitmap, private val screen: Ref.ObjectRef<String?>) : Function2<lpt3, Long, Unit> {
    override fun invoke(cache: lpt3, currentTimeMs: Long) {
        // Read once up front so the recorded frame carries this screen name.
        val currentScreen = screen.element
        val cacheDir = cache.private__2()
        if (cacheDir != null && !bitmap.isRecycled) {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            // Named by capture time, so 1500 ms gives 1500.jpg.
            val file = File(cacheDir, "$currentTimeMs.jpg").also { it.createNewFile() }
            // Rechecked under the lock because the bitmap may have been recycled after the outer
            // check.
            synchronized(bitmap) {
                if (!bitmap.isRecycled) {
                    FileOutputStream(file).use {
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            cache.final_.getSessionReplay().super_.screenshotQuality,
                            it
                        )
                        it.flush()
                    }
                    cache.finally_(currentScreen, file, currentTimeMs)
                }
            }
        }
    }
}
