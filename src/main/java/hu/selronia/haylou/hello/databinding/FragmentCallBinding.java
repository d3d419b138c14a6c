package hu.selronia.haylou.hello.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import hu.selronia.haylou.hello.R;

/**
 * The views of layout fragment_call (CallMainFragment): the tabs and pager of the contact list and
 * call settings pages, and the button that opens the contacts editor.
 */
public final class FragmentCallBinding {
    public final CoordinatorLayout root;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;
    public final ExtendedFloatingActionButton fab;

    public FragmentCallBinding(View view) {
        root = (CoordinatorLayout) view;
        tabs = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.view_pager);
        fab = view.findViewById(R.id.fab);
    }

    public static FragmentCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentCallBinding(inflater.inflate(R.layout.fragment_call, parent, attachToParent));
    }
}
