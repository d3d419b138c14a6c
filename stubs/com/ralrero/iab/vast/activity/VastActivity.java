/* Stand-in for the bundled VAST library's fullscreen activity (renamed package); called members only. */
package com.ralrero.iab.vast.activity;

import android.app.Activity;
import android.os.Bundle;

import app.vast.TaggedSession;

import com.appodeal.ads.adapters.iab.vast.unified.VastCallbackHolder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows a VAST request by its id. Without the library's player it shows nothing: it reads its callback holder
 * and finishes the ad at once.
 */
public class VastActivity extends Activity {
    /** The callback holders of the requests being shown, by request id. */
    public static final Map<String, WeakReference<VastCallbackHolder>> h = new HashMap<>();
    /** The listeners of the requests being shown, by request id. */
    public static final Map<String, Object> i = new HashMap<>();
    /** The listener handed to the next activity started. */
    public static Object j;

    public VastCallbackHolder adapterCallback;
    private String requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getStringExtra("vast_request_id");
        WeakReference<VastCallbackHolder> ref = requestId != null ? h.get(requestId) : null;
        adapterCallback = ref != null ? ref.get() : null;
        finishAd(null, false);
    }

    /** Ends the show: the request's entries go and the activity finishes. */
    public void finishAd(TaggedSession session, boolean finished) {
        String id = session != null ? session.id : requestId;
        if (id != null) {
            h.remove(id);
            i.remove(id);
        }
        finish();
    }
}
