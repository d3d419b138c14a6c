/*
 * Downloads a watch-face file as raw bytes with a Volley GET, giving the success listener the body
 * and the error listener any failure. Cancelling clears the listener under a lock that delivery
 * also takes, so a cancelled request stops calling back.
 */
package hu.selronia.tibowa.ui.watch_face;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import com.android.volley.Request;

import com.android.volley.NetworkResponse;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Cache;

import com.android.volley.ParseError;

import util.Logger2;

public final class WatchFaceFileRequest extends Request {

    public final Object lock = new Object();
    public WatchFaceDownloadListener listener;

    public WatchFaceFileRequest(String url, WatchFaceDownloadListener listener, WatchFaceDownloadListener errorListener) {
        super(0, url, errorListener);
        // Each attempt waits 8000 ms and is retried once; with backoff multiplier 1.0 the retry's
        // timeout grows to 8000 + 8000 × 1.0 = 16000 ms.
        setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        this.setShouldRetryConnectionErrors(true);
        this.setShouldRetryServerErrors(true);
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void deliverResponse(Object response) {
        WatchFaceDownloadListener listener;
        byte[] bytes = (byte[]) response;
        synchronized (lock) {
            listener = this.listener;
        }
        // A null listener means the request was cancelled, so the bytes are dropped.
        if (listener != null) {
            listener.onResponse(bytes);
        }
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        byte[] bytes = response.data;
        Response result;
        // An empty or missing body becomes a ParseError, which goes to the error listener instead
        // of delivering zero bytes.
        if (bytes != null && bytes.length > 0)
            result = Response.success(bytes, HttpHeaderParser.parseCacheHeaders(response));
        else
            result = Response.error(new ParseError(response));
        if (result.error == null && result.cacheEntry != null) {
            Cache.Entry m = result.cacheEntry;
            // keep downloaded files cached for a week
            long ttl = m.serverDate + 604800000L;
            m.softTtl = ttl;
            m.ttl = ttl;
        }
        return result;
    }
}
