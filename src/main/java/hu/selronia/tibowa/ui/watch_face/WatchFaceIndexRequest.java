package hu.selronia.tibowa.ui.watch_face;

import common.WatchFaceIndexCallback;

public final class WatchFaceIndexRequest extends com.android.volley.toolbox.com8_2 {

    public final WatchFaceCheckFragment fragment;

    public WatchFaceIndexRequest(WatchFaceCheckFragment fragment, String url, WatchFaceIndexCallback callback, WatchFaceDownloadListener listener) {
        super(0, url, null, callback, listener);
        this.fragment =fragment;
    }

    @Override
    public final u0.nul parseNetworkResponse(u0.com8_2 response) {
        u0.nul result = super.parseNetworkResponse(response);
        if (result.extends_ == null && result.default_ != null) {
            u0.Com1_2 m = result.default_;
            if (fragment.getSharedPrefs() != null) {
                // keep the index cached for six hours
                long ttl = m.extends_ + 21600000L;
                m.super_ = ttl;
                m.throw_ = ttl;
                fragment.getSharedPrefs().edit().putLong("pref_key_watch_face_index_last_time", m.extends_).apply();
            }
        }
        return result;
    }
}
