package app.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import hu.selronia.haylou.hello.R;

/**
 * Binding of the main activity's layout (activity_main): the three navigation bars that the
 * activity's slide-in/out steps animate. The first is the bar the activity navigates with.
 */
public final class MainLayoutBinding extends ViewDataBinding {

    /** Slot of each bound view; slot 0 is the root. */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.nav_view, 1);
        viewIndexes.put(R.id.second_navigation, 2);
        viewIndexes.put(R.id.third_navigation, 3);
    }

    public final BottomNavigationView firstNavigation;
    public final BottomNavigationView secondNavigation;
    public final BottomNavigationView thirdNavigation;
    public long mDirtyFlags = -1L;

    public MainLayoutBinding(View root) {
        this(root, volatile_(root, 4, viewIndexes));
    }

    private MainLayoutBinding(View root, Object[] views) {
        super(root, 0, null);
        this.firstNavigation = (BottomNavigationView) views[1];
        this.secondNavigation = (BottomNavigationView) views[2];
        this.thirdNavigation = (BottomNavigationView) views[3];
        root.setTag(null);
        class_(root);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void default_() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
