/*
 * Binds a layout of an app bar, toolbar and grid recycler view with no data-driven views, so its
 * flag word only tracks whether a pass is due: continue_ sets it to 4 and calls transient_,
 * package__2 reports it as nonzero, and default_ clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.GridRecyclerView;

public final class GridSettingsBinding extends GridListBinding {
    /**
     * Maps the app bar, toolbar and recycler view ids to view slots 1, 2 and 3.
     */
    public static final SparseIntArray recycler;
    // Dirty flags of the pending bindings.
    public long itemDescription;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        recycler = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.recyclerView, 3);
    }

    public GridSettingsBinding(View view, CoordinatorLayout layout, GridRecyclerView recyclerView) {
        super(view, layout, recyclerView);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.itemDescription = 4;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return this.itemDescription != 0;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void default_() {
        synchronized (this) {
            this.itemDescription = 0;
        }
    }
}
