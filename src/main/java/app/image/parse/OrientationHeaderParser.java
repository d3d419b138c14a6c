/*
 * Image header parser that reports only orientation. Stream input is read by OrientationReader,
 * and buffer input is wrapped in lpt3 and sent down the same stream path. Both type queries answer
 * UNKNOWN and both handles checks answer false, so the parser claims no image format of its own.
 */
package app.image.parse;

import app.imageload.ImageHeaderParser;
import coil.decode.lpt3;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import exif.OrientationReader;
import pool.AdLoaderCoroutines;
import util.SharedBuffers;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class OrientationHeaderParser implements ImageHeaderParser {
    @Override
    public final int getOrientation(InputStream inputStream, AdLoaderCoroutines adLoaderCoroutines) {
        OrientationReader reader = new OrientationReader(inputStream);
        int orientation = reader.readOrientation();
        // A reading of 0 is returned as -1; every other value, negatives included, is returned
        // exactly as read.
        return orientation == 0 ? -1 : orientation;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, AdLoaderCoroutines adLoaderCoroutines) {
        // The shared reference is read here; its value is not used.
        AtomicReference reference = SharedBuffers.bufferReference;
        lpt3 bufferStream = new lpt3(byteBuffer);
        // Delegating to the stream overload means buffer and stream input share one reading path.
        return getOrientation(bufferStream, adLoaderCoroutines);
    }

    @Override
    public final ImageHeaderParser$ImageType getType(InputStream inputStream) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final boolean handles(InputStream inputStream, AdLoaderCoroutines adLoaderCoroutines) {
        return false;
    }

    @Override
    public final boolean handles(ByteBuffer byteBuffer, AdLoaderCoroutines adLoaderCoroutines) {
        return false;
    }
}
