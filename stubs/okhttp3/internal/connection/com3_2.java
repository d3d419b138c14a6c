/* Stand-in for a bundled OkHttp internal (machine-made name); called members only.
 * The request body sink of an exchange (Exchange.RequestBodySink): the codec's sink and the length it must write. */
package okhttp3.internal.connection;

public final class com3_2 {
    public final Object exchange;
    public final Object delegate;
    public final long contentLength;

    public com3_2(Object exchange, Object delegate, long contentLength) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
    }
}
