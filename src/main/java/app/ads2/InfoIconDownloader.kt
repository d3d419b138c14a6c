/*
 * Downloads the info icon bitmap within the configured timeout and returns null on failure. The
 * config's successHandler turns the string into a URL. loadBitmap fills shared references with the
 * bitmap and with the connection and stream it opened. The finally block can then close those
 * resources whether loading succeeded, failed or timed out.
 */
package app.ads2

import android.graphics.Bitmap
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeout

class InfoIconDownloader(
    private val config: DispatchConfig,
    private val url: String
) {
    suspend fun download(): Bitmap? {
        // Shared with the loader so it can hand back the result and the opened resources
        val bitmap = Ref.ObjectRef<Bitmap?>()
        val urlConnection = Ref.ObjectRef<URLConnection?>()
        val inputStream = Ref.ObjectRef<InputStream?>()
        try {
            // If successHandler returns something other than a URL, the ClassCastException is
            // caught and logged below.
            val connection = config.successHandler(url) as URL
            // A timeout throws TimeoutCancellationException, which is an Exception, so the catch
            // below logs it.
            withTimeout(config.timeoutMillis) {
                loadBitmap(urlConnection, connection, bitmap, inputStream, config).invoke(this)
            }
        } catch (e: Exception) {
            AdLog.log(LogLevel2.WARNING, "Unable to download the info icon image", e)
        } finally {
            inputStream.element?.close()
            (urlConnection.element as HttpsURLConnection?)?.disconnect()
        }
        // This is null unless loadBitmap stored a bitmap before any failure.
        return bitmap.element
    }
}
