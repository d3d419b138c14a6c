/* Stand-in for a bundled image loader's data opener (renamed package); called members only.
   As a byte-array converter its mode says what the bytes are handed on as (1: a ByteBuffer, else a stream);
   decode opens a base64 data URL (RFC 2397, "data:<type>;base64,<data>") as a stream. */
package media.loader;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class AdController2 {
    public final int mode;

    public AdController2(int mode) {
        this.mode = mode;
    }

    public Class getDataClass() {
        return mode == 1 ? ByteBuffer.class : InputStream.class;
    }

    public static ByteArrayInputStream decode(String url) {
        if (url == null || !url.startsWith("data:")) {
            throw new IllegalArgumentException("Not a data URL.");
        }
        int comma = url.indexOf(',');
        if (comma < 0) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!url.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(url.substring(comma + 1), Base64.DEFAULT));
    }
}
