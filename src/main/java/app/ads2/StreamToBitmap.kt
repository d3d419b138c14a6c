/*
 * Decodes a stream with BitmapFactory, and returns null when the data is not a decodable image.
 */
package app.ads2

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.InputStream

internal object StreamToBitmap : (InputStream) -> Bitmap? {
    override fun invoke(inputStream: InputStream): Bitmap? = BitmapFactory.decodeStream(inputStream)
}
