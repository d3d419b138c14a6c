/*
 * Holds the CoordinatorLayout root, the ViewPager2 and the lpt8_2 tab view of the main pager
 * screen. It passes the root, 0 and null to lpt6, stores each reference unchanged, and declares no
 * variables and no update logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.databinding.lpt8_2;
import androidx.viewpager2.widget.ViewPager2;

public abstract class MainPagerBinding extends lpt6 {

    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final lpt8_2 tabLayout;

    public MainPagerBinding(
            @NonNull View root,
            @NonNull CoordinatorLayout rootLayout,
            @NonNull ViewPager2 pager,
            @NonNull lpt8_2 tabLayout
    ) {
        super(root, 0, null);
        this.rootLayout = rootLayout;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    public static final int DEFAULT_ID = 0;
}
