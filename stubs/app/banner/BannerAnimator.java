/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. Runs a banner view's animation; stopping cancels it. */
package app.banner;

import android.view.View;

public class BannerAnimator {
    public View view;
    public boolean running;

    public void stopAnimation() {
        if (view != null) {
            view.animate().cancel();
            view.clearAnimation();
        }
    }
}
