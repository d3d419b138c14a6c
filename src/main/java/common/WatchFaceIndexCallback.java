/*
 * Handles a Volley response carrying a watch-face index JSON for the fragment held in host. When
 * that fragment is at least STARTED, the callback stores the index time and the set of firmware
 * versions in preferences. It then either hands off to WatchFaceCheckFragment.onIndexUpdated and
 * stops, or goes on to stop the refresh spinner and call resetForServiceContext unless load was
 * cleared. cancel, guarded by the object's monitor, marks the callback cancelled and runs host's
 * cancellation work outside the lock. It then clears running and wakes any threads waiting on the
 * object.
 */
package common;

import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Com1_2;

import app.device.AppContext;

import app.ui.binding.FragmentWatchFaceBinding;

import hu.selronia.tibowa.ui.watch_face.WatchFaceCheckFragment;

import java.util.HashSet;
import java.util.Set;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import transitions.CacheEntry;

public final class WatchFaceIndexCallback implements Response.Listener {

    public Object host;
    public boolean running;
    public boolean cancelled;

    @Override
    public void onResponse(final Object result) {
        JSONObject indexResult = (JSONObject)result;
        // load stays true for a null response, a fragment below STARTED, or a JSON error, so each
        // of those cases ends in resetForServiceContext.
        boolean load = true;

        if (indexResult != null
                && ((WatchFaceCheckFragment)host).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            try {
                // Save last update time and check load status
                String oldTime = ((WatchFaceCheckFragment)host).getSharedPrefs().getString("pref_key_watch_face_json_last_update_time", null);
                String newTime = indexResult.getString("time");
                JSONArray fwList = indexResult.getJSONArray("fwList");
                Set<String> set = new HashSet<>();
                for (int i = 0; i < fwList.length(); i++) {
                    set.add(fwList.getJSONObject(i).getString("ver"));
                }
                ((WatchFaceCheckFragment)host).getSharedPrefs().edit()
                        .putString("pref_key_watch_face_json_last_update_time", newTime)
                        .putStringSet("pref_key_watch_face_firmware_set", set)
                        .apply();
                // While cancelled is false this condition is always true. Control continues past
                // it only when cancelled and running are both true, an old time exists, and the
                // new time is not lexicographically greater; for example, a new time of "a"
                // against an old time of "b".
                if (!cancelled || oldTime == null || newTime.compareTo(oldTime) > 0 || !running) {
                    // This path returns early, skipping the refresh-indicator reset and
                    // the showing of the stored list.
                    WatchFaceCheckFragment.onIndexUpdated((WatchFaceCheckFragment)host);
                    return;
                }
                // Same index as before: nothing to reload
                if (!cancelled || newTime.equals(oldTime)) {
                    load = false;
                }
            } catch (JSONException e) {
                AppContext.instance.logError("downloadIndex.onResponse()", e);
            }
        }

        // A null binding skips the spinner reset but still allows the reload below.
        FragmentWatchFaceBinding binding = ((WatchFaceCheckFragment)host).binding;
        if (binding != null) {
            SwipeRefreshLayout swipeRefreshLayout = binding.refreshLayout;
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        if (load) {
            ((WatchFaceCheckFragment)host).resetForServiceContext();
        }
    }

    public void cancel() {

        final Com1_2 request;

        // The check and set happen under the lock, so only the first caller does the cancellation
        // work and later calls return at once.
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            running = true;
            request = (Com1_2) host;
        }

        try {
            if (request != null) {
                Runnable runnable = (Runnable) request.b;

                final CacheEntry CacheEntry2 = (CacheEntry) request.c;
                final Runnable runnable2 = (Runnable) request.d;

                if (runnable != null) {
                    runnable.run();
                } else {
                    CacheEntry2.cancel();
                    runnable2.run();
                }
            }
        } finally {
            // The finally block clears running and notifies waiters even when the cancellation
            // work throws.
            synchronized (this) {
                running = false;
                notifyAll();
            }
        }
    }

}
