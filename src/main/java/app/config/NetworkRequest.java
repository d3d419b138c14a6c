package app.config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import io.bidmachine.util.taskmanager.coroutine.com3_2;

/**
 * One HTTP request of the ad SDK. The binder sets its headers, turns its data into the body and
 * the reply into a result; the callback gets that result or the error, the cancel callback a
 * cancel. A request runs once: request() on an idle request starts it on the runner, and its state
 * then ends as Success, Fail or Canceled.
 */
public abstract class NetworkRequest implements Runnable {
    public final String url;
    public final HttpMethod method;
    public final Object data;
    public final int timeoutMs;
    public final ResponseHandler<NetworkRequest> binder;
    public final BodyCodec codec = new GzipCodec();
    public volatile RequestState state = RequestState.Idle;
    public ResponseCallback callback;
    public CancelCallback cancelCallback;

    protected NetworkRequest(String url, HttpMethod method, Object data, int timeoutMs, ResponseHandler<NetworkRequest> binder) {
        this.url = url;
        this.method = method;
        this.data = data;
        this.timeoutMs = timeoutMs;
        this.binder = binder;
    }

    public final void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    public final void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    /** Starts the request on the runner; a request that has already started is left as it is. */
    public final synchronized void request(com3_2 runner) {
        if (state != RequestState.Idle) {
            return;
        }
        state = RequestState.Running;
        runner.execute(this);
    }

    /** A running request ends as canceled: its result or error is dropped. */
    public final void cancel() {
        synchronized (this) {
            if (state != RequestState.Idle && state != RequestState.Running) {
                return;
            }
            state = RequestState.Canceled;
        }
        CancelCallback cancelCallback = this.cancelCallback;
        if (cancelCallback != null) {
            cancelCallback.onCanceled();
        }
    }

    @Override
    public final void run() {
        Object result = null;
        Object error = null;
        boolean success = false;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            method.applyTo(connection);
            binder.prepareRequest(this, connection);
            binder.prepareHeaders(this, connection);
            byte[] body = binder.obtainData(this, connection, data);
            if (body != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    IoUtils.closeQuietly(out);
                }
            }
            int code = connection.getResponseCode();
            success = code >= 200 && code < 300;
            byte[] reply = codec.decodeResponse(connection, readAll(connection, success));
            if (success) {
                result = binder.createSuccessResult(this, connection, reply);
            } else {
                error = binder.createFailResult(this, connection, reply);
            }
        } catch (Exception e) {
            success = false;
            error = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        synchronized (this) {
            if (state != RequestState.Running) {
                return;
            }
            state = success ? RequestState.Success : RequestState.Fail;
        }
        ResponseCallback callback = this.callback;
        if (callback != null) {
            if (success) {
                callback.onSuccess(result);
            } else {
                callback.onError(error);
            }
        }
    }

    private static byte[] readAll(URLConnection connection, boolean success) throws java.io.IOException {
        InputStream in = success ? connection.getInputStream() : ((HttpURLConnection) connection).getErrorStream();
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
