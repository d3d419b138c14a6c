/*
 * Declares header inspection for images read from either a stream or a byte buffer. Each form gets
 * a type lookup, an alpha check that may throw EndOfFileException, and an orientation lookup, and
 * the last two also receive an ArrayPool.
 */
package app.imageload;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import app.image.parse.ImageReader.EndOfFileException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ImageHeaderReader {

    ImageType getType(InputStream is);

    ImageType getType(ByteBuffer byteBuffer);

    boolean hasAlpha(InputStream is, ArrayPool arrayPool) throws EndOfFileException;

    boolean hasAlpha(ByteBuffer byteBuffer, ArrayPool arrayPool) throws EndOfFileException;

    int getOrientation(InputStream is, ArrayPool arrayPool);

    int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool);

}
