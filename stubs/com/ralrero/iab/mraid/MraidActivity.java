/* Stand-in for the bundled IAB MRAID library's full-screen activity (renamed package); called members only.
 * The MRAID renderer is not in the app: there is no loaded creative to show, so the ad's listener hears a show error. */
package com.ralrero.iab.mraid;

import android.app.Activity;

import app.ads.view.MraidFactory;
import app.ads.view.MraidFullscreenController;

import load.LoadResult;

public final class MraidActivity {
    private MraidActivity() {
    }

    /** Shows the controller's ad over the activity. */
    public static void extends_(Activity activity, MraidFullscreenController controller, MraidFactory viewFactory) {
        if (controller != null && controller.eventListener != null) {
            controller.eventListener.onShowError(LoadResult.fromMessage("MRAID renderer is not available"));
        }
    }
}
