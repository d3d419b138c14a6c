/* Stand-in for a bundled ironSource SDK internal (machine-made name); called members only. */
package com.ironsource;

import android.content.Context;

import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

/** The LevelPlay start-up step: the SDK is not in the app, so nothing starts and no event comes. */
public final class sb_2$a {
    public static void default_(LevelPlayInitRequest request, de_2 settings, Context context, i5_2 reporter,
                                LevelPlayInitListener listener) {
    }
}
