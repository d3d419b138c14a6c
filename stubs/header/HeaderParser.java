/* Stand-in for a bundled Glide internal (machine-made name); called members only. */
package header;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

/** An image header parser that also tells whether it knows the stream's format. */
public interface HeaderParser extends ImageHeaderParser {
    boolean matches(InputStream stream, ArrayPool arrayPool) throws IOException;
}
