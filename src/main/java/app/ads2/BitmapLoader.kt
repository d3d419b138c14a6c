/*
 * Returns a coroutine body that opens an HTTPS connection to assetUrl, passes the stream and
 * connection back through the caller's Ref holders, and turns the stream into a bitmap with
 * downloadConfig.errorHandler.
 */
package app.ads2

import android.graphics.Bitmap

import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

import javax.net.ssl.HttpsURLConnection

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

internal fun loadBitmap(
    connection: Ref.ObjectRef<URLConnection?>,
    assetUrl: URL,
    bitmap: Ref.ObjectRef<Bitmap?>,
    input: Ref.ObjectRef<InputStream?>,
    downloadConfig: DispatchConfig
): suspend CoroutineScope.() -> Unit = {
    (assetUrl.openConnection() as HttpsURLConnection).run {
        doInput = true
        input.element = inputStream
        connection.element = this
    }
    input.element?.run {
        // A null stream or a null handler result both throw IOException, and bitmap.element stays
        // unset.
        bitmap.element = downloadConfig.errorHandler(this) as Bitmap?
            ?: throw IOException("Bitmap decoded to null")
    } ?: throw IOException("Bitmap decoded to null")
}
