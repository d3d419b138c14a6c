/*
 * Fetches the watch-face index as JSON with a GET, passing the callback as the success listener
 * and the download listener as the error listener.
 */
package hu.selronia.tibowa.ui.watch_face;

import com.android.volley.toolbox.JsonObjectRequest;

import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import com.android.volley.Cache;

import common.WatchFaceIndexCallback;

public final class WatchFaceIndexRequest extends JsonObjectRequest {

    public final WatchFaceCheckFragment fragment;

    public WatchFaceIndexRequest(WatchFaceCheckFragment fragment, String url, WatchFaceIndexCallback callback, WatchFaceDownloadListener listener) {
        super(0, url, null, callback, listener);
        this.fragment =fragment;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        Response result = super.parseNetworkResponse(response);
        // Only a successful, cacheable response is changed; when the fragment has no preferences
        // the TTL stays as Volley parsed it and no time is recorded.
        if (result.error == null && result.cacheEntry != null) {
            Cache.Entry m = result.cacheEntry;
            if (fragment.getSharedPrefs() != null) {
                // keep the index cached for six hours
                long ttl = m.serverDate + 21600000L;
                m.softTtl = ttl;
                m.ttl = ttl;
                fragment.getSharedPrefs().edit().putLong("pref_key_watch_face_index_last_time", m.serverDate).apply();
            }
        }
        return result;
    }
}
