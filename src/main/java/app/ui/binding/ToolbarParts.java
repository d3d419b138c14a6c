/*
 * Groups a coordinator layout, an extended floating action button and a RecyclerView into final
 * fields set once by the constructor, so callers can pass them around as one object.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ToolbarParts {
    public final CoordinatorLayout coordinator;
    public final ExtendedFloatingActionButton fab;
    public final RecyclerView list;
    public ToolbarParts(CoordinatorLayout coordinator, AppBarLayout appBar, ExtendedFloatingActionButton fab, RecyclerView list) {
        this.coordinator = coordinator; this.fab = fab; this.list = list;
    }
}
