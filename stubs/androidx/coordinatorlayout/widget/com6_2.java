/* Stand-in for a bundled pre-draw listener (machine-made name): before each draw it has the view target's size
   tracker check whether the size is known; called members only. */
package androidx.coordinatorlayout.widget;

import android.view.ViewTreeObserver;

import image.target.ActivitySummary;

public final class com6_2 implements ViewTreeObserver.OnPreDrawListener {
    public final ActivitySummary tracker;

    public com6_2(ActivitySummary tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean onPreDraw() {
        tracker.checkCurrentDimens();
        return true;
    }
}
