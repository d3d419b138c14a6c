/* Stand-in for a bundled BidMachine internal; called members only. */
package io.bidmachine;

import app.config.HttpMethod;
import app.config.NetworkRequest;
import app.config.ResponseHandler;

import java.net.URLConnection;

/**
 * The log message of a failed API request (the SDK's text is not in the app, so none is built), and the builder of
 * an API request: it runs as the app's NetworkRequest on the SDK's request runner.
 */
public final class ApiRequest {
    private static final io.bidmachine.util.taskmanager.coroutine.com3_2 RUNNER = new io.bidmachine.util.taskmanager.coroutine.com3_2();

    private ApiRequest() {
    }

    public static String throws_(Throwable error, URLConnection connection) {
        return null;
    }

    public static final class Builder<T> {
        private String url;
        private HttpMethod method = HttpMethod.Get;
        private ResponseHandler<NetworkRequest> binder;
        private T data;

        public Builder<T> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> setMethod(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder<T> setDataBinder(ResponseHandler<NetworkRequest> binder) {
            this.binder = binder;
            return this;
        }

        public Builder<T> setRequestData(T data) {
            this.data = data;
            return this;
        }

        /** Starts the request; no timeout is set, so the connection's own applies. */
        public NetworkRequest request() {
            NetworkRequest request = new NetworkRequest(url, method, data, 0, binder) {
            };
            request.request(RUNNER);
            return request;
        }
    }

    /** Sends an SDK event as protobuf bytes; the reply's body is the result. */
    public static final class ApiEventDataBinder extends ResponseHandler<NetworkRequest> {
        @Override
        public Object createSuccessResult(NetworkRequest request, URLConnection connection, byte[] body) {
            return body;
        }

        @Override
        public byte[] obtainData(NetworkRequest request, URLConnection connection, Object data) {
            return ((io.bidmachine.protobuf.analytics.events.SDKEvent) data).toByteArray();
        }

        @Override
        public void prepareHeaders(NetworkRequest request, URLConnection connection) {
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
        }
    }
}
