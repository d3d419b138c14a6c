/* Stand-in for a bundled AndroidX ViewPager (machine-made name); called members only. */
package androidx.viewpager.widget;

import android.content.Context;

/** The pager whose scroll end is posted: its scroll state and page population, opened to the posted task. */
public class lpt1 extends ViewPager {
    public lpt1(Context context) {
        super(context);
    }

    @Override
    public void setScrollState(int newState) {
        super.setScrollState(newState);
    }

    @Override
    public void populate() {
        super.populate();
    }
}
