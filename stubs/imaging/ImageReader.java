/* Stand-in for a bundled Glide internal (machine-made name); called members only. */
package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

/** Reads an image source: its type, orientation and pixels. */
public interface ImageReader {
    ImageHeaderParser.ImageType imageType() throws java.io.IOException;

    int orientation() throws java.io.IOException;

    Bitmap decode(BitmapFactory.Options options) throws java.io.IOException;

    boolean anyParserAccepts() throws java.io.IOException;

    void stopMarking();
}
