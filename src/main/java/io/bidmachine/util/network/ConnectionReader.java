/*
 * Contract that FetchTask uses to turn the body of a 200 response on an open connection into a
 * result object.
 */
package io.bidmachine.util.network;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface ConnectionReader {
    Object readResponse(HttpURLConnection connection) throws IOException;
}
