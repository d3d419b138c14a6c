/*
 * Implements the codec with java.util.zip gzip streams, working fully in memory on byte arrays.
 * compress wraps the content in a gzip stream over a byte buffer and returns the buffered bytes.
 * decodeResponse inflates the body only when the connection reports a gzip Content-Encoding, and
 * otherwise returns the same array unchanged. All stream cleanup goes through IoUtils quiet
 * helpers in finally blocks.
 */
package app.config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipCodec extends BodyCodec {

    @Override
    public final byte[] compress(byte[] content) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(content);
            // Closing the gzip stream writes its trailer (CRC and length) into the buffer, so it
            // has to happen before toByteArray or the output would lack its ending.
            IoUtils.closeQuietly(gzipOutputStream);
            // already closed, so it is not released again below
            gzipOutputStream = null;
            return byteArrayOutputStream.toByteArray();
        } finally {
            IoUtils.flushQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.flushQuietly(gzipOutputStream);
            IoUtils.closeQuietly(gzipOutputStream);
        }
    }

    @Override
    public final byte[] decodeResponse(URLConnection connection, byte[] body) throws IOException {
        // Exact, case-sensitive match on the header; a null or other encoding such as "deflate"
        // falls through to returning body as is.
        if ("gzip".equals(connection.getContentEncoding())) {
            ByteArrayOutputStream byteArrayOutputStream = null;
            ByteArrayInputStream byteArrayInputStream = null;
            GZIPInputStream gzipInputStream = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                byteArrayInputStream = new ByteArrayInputStream(body);
                gzipInputStream = new GZIPInputStream(byteArrayInputStream);
                // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream, so
                // a 3000-byte inflated payload takes at least three reads.
                byte[] buf = new byte[1024];
                int length;
                while ((length = gzipInputStream.read(buf)) != -1) {
                    byteArrayOutputStream.write(buf, 0, length);
                }
                return byteArrayOutputStream.toByteArray();
            } finally {
                IoUtils.flushQuietly(byteArrayOutputStream);
                IoUtils.closeQuietly(byteArrayOutputStream);
                IoUtils.closeQuietly(byteArrayInputStream);
                IoUtils.closeQuietly(gzipInputStream);
            }
        } else {
            return body;
        }
    }
}
