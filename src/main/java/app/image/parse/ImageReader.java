package app.image.parse;

import java.io.IOException;

/**
 * Big-endian reads over an image's header bytes, for the header parsers: unsigned bytes and
 * shorts, a run of bytes, skips. A read past the end throws EndOfFileException.
 */
public interface ImageReader {
    long skip(long count) throws IOException;

    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    final class EndOfFileException extends IOException {
        public EndOfFileException() {
            super("Unexpectedly reached end of a file");
        }
    }
}
