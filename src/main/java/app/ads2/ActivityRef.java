/*
 * Holds an Activity only weakly, so this holder never keeps it from being collected.
 */
package app.ads2;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityRef {
    public final WeakReference activity;

    public ActivityRef(Activity activity) {
        this.activity = new WeakReference(activity);
    }
}
