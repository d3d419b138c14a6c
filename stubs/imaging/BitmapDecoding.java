/* Stand-in for a bundled Glide internal (machine-made name); called members only. */
package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/** Decodes a stream into a bitmap. */
public final class BitmapDecoding {
    private BitmapDecoding() {
    }

    public static Bitmap decode(InputStream stream, BitmapFactory.Options options, ImageReader reader) {
        return BitmapFactory.decodeStream(stream, null, options);
    }
}
