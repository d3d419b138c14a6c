/*
 * Abstract binding base for a watch-face editor screen. It holds final references to an
 * AppBarLayout, a collapsing toolbar, a CoordinatorLayout root, a container, a ViewPager2 pager, a
 * toolbar, and a name text field with its layout. It also holds two lpt8_2 values and a mutable
 * WatchFaceEditViewModel editor. The constructor gives the root view, 1 and null to the lpt6 base
 * before any field is set, then stores each argument once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.selronia.tibowa.ui.watch_face.WatchFaceEditViewModel;

public abstract class WatchFaceEditorBinding extends androidx.databinding.lpt6 {

    public static final int DEFAULT_VALUE;
    /**
     * Not set by the constructor and not final, so it stays null until assigned.
     */
    public WatchFaceEditViewModel editor;
    /**
     * appBar and tabs share the type lpt8_2, so passing them in swapped order would compile
     * without any error.
     */
    public final androidx.databinding.lpt8_2 appBar;
    public final AppBarLayout toolbarLayout;
    public final CollapsingToolbarLayout collapsingLayout;
    public final CoordinatorLayout root;
    public final LinearLayoutCompat container;
    public final ViewPager2 pager;
    public final androidx.databinding.lpt8_2 tabs;
    public final MaterialToolbar toolbar;
    public final TextInputEditText nameField;
    public final TextInputLayout nameLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public WatchFaceEditorBinding(View view,
                                  androidx.databinding.lpt8_2 appBar,
                                  AppBarLayout toolbarLayout,
                                  CollapsingToolbarLayout collapsingLayout,
                                  CoordinatorLayout root,
                                  LinearLayoutCompat container,
                                  ViewPager2 pager,
                                  androidx.databinding.lpt8_2 tabs,
                                  MaterialToolbar toolbar,
                                  TextInputEditText nameField,
                                  TextInputLayout nameLayout) {
        // Passes 1 where the other binding bases in this package pass 0.
        super(view, 1, null);
        this.appBar = appBar;
        this.toolbarLayout = toolbarLayout;
        this.collapsingLayout = collapsingLayout;
        this.root = root;
        this.container = container;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.nameField = nameField;
        this.nameLayout = nameLayout;
    }
}
