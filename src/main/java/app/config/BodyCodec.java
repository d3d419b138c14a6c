/*
 * Abstract pair of byte-array transforms: one compresses content, the other decodes a response
 * body using its connection.
 */
package app.config;

import java.io.IOException;
import java.net.URLConnection;

public abstract class BodyCodec {

    public abstract byte[] compress(byte[] content) throws IOException;

    public abstract byte[] decodeResponse(URLConnection connection, byte[] body) throws IOException;
}
