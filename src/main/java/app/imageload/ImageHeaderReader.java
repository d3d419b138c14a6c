package app.imageload;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.BufferPool;

/**
 * Reads the image type, alpha and orientation from the header of a stream or buffer.
 */
public interface ImageHeaderReader {

    ImageType getType(InputStream is);

    ImageType getType(ByteBuffer byteBuffer);

    /**
     * Throws EndOfFileException when the input ends before the needed header bytes are read.
     */
    boolean hasAlpha(InputStream is, BufferPool arrayPool) throws EndOfFileException;

    boolean hasAlpha(ByteBuffer byteBuffer, BufferPool arrayPool) throws EndOfFileException;

    int getOrientation(InputStream is, BufferPool arrayPool);

    int getOrientation(ByteBuffer byteBuffer, BufferPool arrayPool);

}
