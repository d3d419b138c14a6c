/*
 * Per-request hooks around a URLConnection, generic over the request type: subclasses set headers,
 * may adjust the request, produce bytes from a data object, and turn response bytes into results.
 */
package app.config;

import androidx.annotation.Nullable;

import java.net.URLConnection;

public abstract class ResponseHandler<RequestType> {

    public abstract Object createSuccessResult(RequestType requestType, URLConnection connection, byte[] body) throws Exception;

    /**
     * Default yields null; subclasses override it to build a failure result.
     */
    public Object createFailResult(RequestType requestType, URLConnection connection, byte[] body) throws Exception {
        return null;
    }

    @Nullable
    public abstract byte[] obtainData(@Nullable RequestType requestType, URLConnection connection, Object data) throws Exception;

    public abstract void prepareHeaders(RequestType requestType, URLConnection connection);

    public void prepareRequest(RequestType requestType, URLConnection connection) {}
}
