/*
 * Decodes GIF data that arrives as an InputStream. It reads the whole stream into memory, wraps
 * the bytes in a ByteBuffer and hands them to BufferGifDecoder. handles() accepts a stream only
 * when GIF decoding is not disabled in the options. It also requires that header parsing over the
 * given parsers, using the array pool, reports a GIF. A read error is logged and makes decode
 * return null, and decode also returns null when the buffer decoder does.
 */
package gif.stream;

import android.util.Log;

import app.engine.Resource;
import app.imageload.Options;
import app.imageload.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class GifStreamDecoder implements ResourceDecoder {
    public final ArrayPool arrayPool;
    public final BufferGifDecoder bufferDecoder;
    public final ArrayList parsers;

    public GifStreamDecoder(ArrayList parsers, BufferGifDecoder bufferDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.bufferDecoder = bufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        InputStream data = (InputStream) source;
        // 16384 bytes is both the starting capacity and the read chunk size. The output stream
        // grows as needed, so streams longer than one chunk are still read whole.
        ByteArrayOutputStream dataAsBytes = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            for (int r = data.read(buffer); r != -1; r = data.read(buffer)) {
                dataAsBytes.write(buffer, 0, r);
            }
            dataAsBytes.flush();
        } catch (IOException e) {
            // Level 5 is Log.WARN, so this warning is written only when the tag is loggable at
            // warning level.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A null buffer marks the failed read, so the decode step below is skipped and null is
            // returned.
            dataAsBytes = null;
        }
        Resource resource = null;
        if (dataAsBytes != null) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(dataAsBytes.toByteArray());
            resource = this.bufferDecoder.decode(byteBuffer, width, height, options);
        }
        return resource;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        InputStream stream = (InputStream) source;
        // The option turns GIF handling off for this decoder
        if (((Boolean) options.get(GifOptions.DISABLE_GIF_DECODING)).booleanValue()) {
            return false;
        }
        return com.bumptech.glide.com3_2.return_(this.parsers, stream, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}
