/*
 * Binds a pager page with a header and tab area. The constructor casts slots from a six-entry view
 * array and passes a new lpt8_2 built from the slot 4 ViewStub to MainPagerBinding. It binds the
 * slot 1 header through IncludedLayoutBinding.bind when that slot is filled, and sets
 * tabLayout.finally_ to this binding. No data variables are bound: default_ clears dirtyFlags, and
 * if tabLayout.default_ holds an lpt6 it calls that binding's extends_.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.databinding.lpt8_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import hu.selronia.haylou.hello.R;
import layouts.IncludedLayoutBinding;

public final class ToolbarPagerBinding extends MainPagerBinding {

    /**
     * All bits are set until continue_ in the constructor narrows them to 0x4.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pagerHeader, 1);
        viewIds.put(R.id.appBarLayout, 2);
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.tabLayout, 4);
        viewIds.put(R.id.pager, 5);
    }

    public ToolbarPagerBinding(View root) {
        // 6 is the array size, one past slot 5, the highest slot viewIds names.
        this(root, volatile_(root, 6, viewIds));
    }

    // The views are looked up once and shared between the super call and the body.
    private ToolbarPagerBinding(View root, Object[] bindings) {
        super(root,
                (CoordinatorLayout) bindings[0],
                (ViewPager2) bindings[5],
                new lpt8_2((ViewStub) bindings[4]));
        final AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
        // The header slot may be null, so bind is called only when the lookup found the view.
        if (bindings[1] != null) {
            IncludedLayoutBinding.bind(((View) bindings[1]));
        }
        final MaterialToolbar toolbar = (MaterialToolbar) bindings[3];
        this.rootLayout.setTag(null);
        this.tabLayout.finally_ = this;
        class_(root);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        transient_();
    }
    @Override
    public final boolean package__2() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default :return false;
        }
    }
    @Override
    public final void default_() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // tabLayout.default_ is checked for null, so a pass without a nested binding only clears
        // the flags.
        lpt6 nestedBinding = this.tabLayout.default_;
        if (nestedBinding != null) {
            nestedBinding.extends_();
        }
    }
}
