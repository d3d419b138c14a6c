/* Stand-in for a bundled Appodeal internal (a placement segment, machine-made name); called members only. */
package com.appodeal.ads.segments;

import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.storage.e_2;
import com.appodeal.ads.utils.session.SessionTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A segment (id throws_) with its settings (extends_), its session (while_) and storage (import_); it keeps
 * when a full-screen ad was last shown in it (throw_) and in any segment (private__2), and the show times
 * its storage holds under its id.
 */
public final class com5_2 {
    public static long private__2;

    public final long throws_;
    public final JSONObject extends_;
    public final Sessions while_;
    public final e_2 import_;
    public long throw_;

    public com5_2(long id, JSONObject settings, Sessions sessions, e_2 storage) {
        this.throws_ = id;
        this.extends_ = settings;
        this.while_ = sessions;
        this.import_ = storage;
    }

    /** Whether shows of the ad type count for the full-screen impression interval. */
    public static boolean super_(AdType adType) {
        return adType == AdType.Interstitial || adType == AdType.Rewarded;
    }

    /** The show times (seconds) stored for this segment; empty when none is stored. */
    public JSONArray default_() throws JSONException {
        String json = import_.throws_.values.get(String.valueOf(throws_));
        return json != null ? new JSONArray(json) : new JSONArray();
    }

    /** The app's session tracking (throws_). */
    public static final class Sessions {
        public final SessionTracker throws_;

        public Sessions(SessionTracker sessions) {
            this.throws_ = sessions;
        }
    }
}
