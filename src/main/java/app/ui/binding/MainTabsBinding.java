/*
 * Binds a tabbed screen, a coordinator root with a view pager and a tab layout, that observes no
 * data. interface_ rejects every change and default_ only clears the dirty flags, so continue_ and
 * package__2 just track whether a pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hu.selronia.tibowa.R;

public final class MainTabsBinding extends TabsLayoutBinding{

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Slots 1 to 6; slot 0 is the root, which the constructor reads but which has no id entry
        // here.
        viewIndexes.put(R.id.btn_profile, 1);
        viewIndexes.put(R.id.animated_bottom_bar, 2);
        viewIndexes.put(R.id.animated_bottom_bar_container, 3);
        viewIndexes.put(R.id.spaceQr, 4);
        viewIndexes.put(R.id.toolbar, 5);
        viewIndexes.put(R.id.viewpager, 6);
    }
    @Override
    public final void default_() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @Override
    public final boolean package__2() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void continue_() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        transient_();
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }



    public MainTabsBinding(View view) {
        this(view, bindings(view));
    }

    private MainTabsBinding(View view, Object[] bindings) {
        super(view, (CoordinatorLayout) bindings[0], (ViewPager2) bindings[6]
                , (TabLayout) bindings[5]);

        this.coordinator.setTag(null);
        class_(view);
        continue_();
    }

    private static Object[] bindings(View view) {
        // 7 is one more than the highest mapped slot, 6.
        return lpt6.volatile_(view, 7, viewIndexes);
    }
}
