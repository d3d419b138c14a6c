/*
 * Holds final references to the views of a screen with an app bar, a toolbar, a search field and a
 * pager with tabs, plus a view model slot that can be set later; concrete subclasses pass the
 * views in through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.viewpager2.widget.ViewPager2;

import app.notification.filter.NotificationEditViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AppBarPagerBinding extends lpt6 {
    public static final int DEFAULT_INDEX = 0;
    public final AppBarLayout appBar;
    public final ViewPager2 pager;
    public final androidx.databinding.lpt8_2 tabLayout;
    public final MaterialToolbar toolbar;

    public final CoordinatorLayout coordinator;
    public final TextInputEditText searchInput;
    public final TextInputLayout searchLayout;
    /**
     * The constructor never sets this, so it stays null until something assigns it, and code that
     * reads it must handle null.
     */
    public NotificationEditViewModel viewModel;

    public AppBarPagerBinding(View rootView, AppBarLayout appBar, CoordinatorLayout coordinator,
                              TextInputEditText searchInput, TextInputLayout searchLayout,
                              ViewPager2 pager, androidx.databinding.lpt8_2 tabLayout,
                              MaterialToolbar toolbar) {

        // Java runs this super call before the field assignments below, so the base constructor
        // sees none of these views.
        super(rootView, 1, null);

        this.appBar = appBar;
        this.coordinator = coordinator;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
