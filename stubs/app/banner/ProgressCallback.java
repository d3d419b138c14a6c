/* Stand-in for a bundled IAB MRAID library internal (the name the code gives it); called members only. */
package app.banner;

import android.view.View;

/** The banner controller that also shows the ad's progress (the MRAID view's close/progress banner). */
public abstract class ProgressCallback extends BannerController {
    public ProgressCallback(View.OnClickListener clickListener) {
        super(clickListener);
    }

    /** percent of the time gone, and the elapsed and total whole seconds. */
    public abstract void onProgress(float percent, int elapsedSeconds, int totalSeconds);
}
