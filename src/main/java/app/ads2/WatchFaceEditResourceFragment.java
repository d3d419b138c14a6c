/*
 * Holds a single SharedPreferences reference supplied at construction and adds no behaviour of its
 * own.
 */
package app.ads2;

import android.content.SharedPreferences;

public final class WatchFaceEditResourceFragment {
    public final SharedPreferences preferences;

    public WatchFaceEditResourceFragment(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
