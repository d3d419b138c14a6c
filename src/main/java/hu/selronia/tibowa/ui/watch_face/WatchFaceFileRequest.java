package hu.selronia.tibowa.ui.watch_face;

import com.android.volley.ParseError;

import util.Logger2;

public final class WatchFaceFileRequest extends u0.lpt3 {

    public final Object lock = new Object();
    public WatchFaceDownloadListener listener;

    public WatchFaceFileRequest(String url, WatchFaceDownloadListener listener, WatchFaceDownloadListener errorListener) {
        super(0, url, errorListener);
        setRetryPolicy(new u0.com4_2(8000, 1, 1.0f));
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
        if (listener != null) {
            listener.onResponse(bytes);
        }
    }

    @Override
    public final u0.nul parseNetworkResponse(u0.com8_2 response) {
        byte[] bytes = response.default_;
        u0.nul result;
        if (bytes != null && bytes.length > 0)
            result = new u0.nul(bytes, Logger2.parseCacheHeaders(response));
        else
            result = new u0.nul(new ParseError(response));
        if (result.extends_ == null && result.default_ != null) {
            u0.Com1_2 m = result.default_;
            // keep downloaded files cached for a week
            long ttl = m.extends_ + 604800000L;
            m.super_ = ttl;
            m.throw_ = ttl;
        }
        return result;
    }
}
