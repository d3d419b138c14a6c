/*
 * Data-set observer that forwards both change and invalidation notifications to the owning
 * ViewPager's dataSetChanged.
 */
package androidx.viewpager.widget;

import android.database.DataSetObserver;

public final class com8_2 extends DataSetObserver {
    public final ViewPager throws_;

    public com8_2(ViewPager viewPager) {
        super();
        this.throws_ = viewPager;
    }

    @Override  // android.database.DataSetObserver
    public final void onChanged() {
        this.throws_.dataSetChanged();
    }

    @Override  // android.database.DataSetObserver
    public final void onInvalidated() {
        // Invalidation is handled exactly like a change, so either notification triggers the same
        // refresh.
        this.throws_.dataSetChanged();
    }
}
