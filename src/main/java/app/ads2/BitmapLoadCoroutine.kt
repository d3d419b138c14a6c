package app.ads2

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/*
 * BitmapLoadCoroutine.kt
 *
 * Loads a bitmap via InfoIconDownloader on the tracker's dispatcher,
 * shows it in the view if one was loaded, then makes the view visible.
 */
class BitmapLoadCoroutine(
    private val owner: AdWebView,
    private val view: ImageView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dispatcher = owner.tracker.dispatcher
        val url = owner.layoutConfig.imageUrl
        // The download runs on the tracker's dispatcher, then execution returns to the caller's
        // context before the view is touched.
        val bitmap: Bitmap? = withContext(dispatcher) { InfoIconDownloader(owner.tracker, url).download() }
        if (bitmap != null) {
            view.setImageBitmap(bitmap)
        }
        // Shown even when no bitmap loaded, keeping any earlier image.
        view.visibility = View.VISIBLE
    }
}
