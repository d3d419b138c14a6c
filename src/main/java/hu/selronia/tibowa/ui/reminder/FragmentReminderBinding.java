package hu.selronia.tibowa.ui.reminder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.selronia.haylou.hello.R;

/**
 * The reminder list's views found by id: root, toolbar, list and add button.
 */
public final class FragmentReminderBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public final ExtendedFloatingActionButton fab;

    public FragmentReminderBinding(CoordinatorLayout root, MaterialToolbar toolbar, RecyclerView recyclerView, ExtendedFloatingActionButton fab) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.fab = fab;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentReminderBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, attachToParent);
        int[] ids = {R.id.toolbar, R.id.recyclerView, R.id.fab};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        return new FragmentReminderBinding((CoordinatorLayout) view, view.findViewById(R.id.toolbar),
                view.findViewById(R.id.recyclerView), view.findViewById(R.id.fab));
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
