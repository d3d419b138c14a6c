/* Stand-in for a bundled OkHttp internal (machine-made name); called members only.
 * An HTTP codec (ExchangeCodec): writes a request and reads its response over one connection. */
package httpcodec;

public interface HttpCodec {

    okhttp3.internal.connection.lpt4 getConnection();

    /** The response's headers; null when expectContinue and the server sent no 100-continue. */
    okhttp3.o_2 readResponseHeaders(boolean expectContinue);

    /** The sink the request's body is written to. */
    Object createRequestBody(okhttp3.j_2 request, long contentLength);
}
