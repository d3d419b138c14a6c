/*
 * Abstract binding that keeps a coordinator layout, a ViewPager2 and a TabLayout, supplied by a
 * subclass, as final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final CoordinatorLayout coordinator;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores pager and tabs as given; nothing here links the tabs to the pager.
     */
    public TabsLayoutBinding(View view, CoordinatorLayout coordinator, ViewPager2 pager, TabLayout tabs) {
        super(view, 0, null);
        this.coordinator = coordinator;
        this.pager = pager;
        this.tabs = tabs;
    }
}
