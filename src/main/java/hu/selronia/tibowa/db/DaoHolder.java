package hu.selronia.tibowa.db;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.search.SearchBar;

/**
 * The call-contacts editor's views found by id, kept together (the name the minifier gave this view
 * binding): root, coordinator, add button, list, toolbar and search bar.
 */
public final class DaoHolder {
    public final LinearLayoutCompat root;
    public final CoordinatorLayout coordinator;
    public final ExtendedFloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final SearchBar searchBar;

    public DaoHolder(LinearLayoutCompat root, CoordinatorLayout coordinator, ExtendedFloatingActionButton fab, LinearLayoutCompat rootView, RecyclerView recyclerView, MaterialToolbar toolbar, SearchBar searchBar) {
        this.root = root;
        this.coordinator = coordinator;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.searchBar = searchBar;
    }

    public View getRoot() {
        return root;
    }
}
