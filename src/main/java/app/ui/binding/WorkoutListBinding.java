/*
 * A ListSectionBinding whose constructor forwards two buttons and three RecyclerViews to the base
 * unchanged. It observes no fields and writes no values, so default_ only clears the flag that
 * continue_ sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class WorkoutListBinding extends ListSectionBinding {

    /**
     * Eight ids map to slots 1 through 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364442, 1);
        sViewsWithIds.put(2131364439, 2);
        sViewsWithIds.put(2131364438, 3);
        sViewsWithIds.put(2131364437, 4);
        sViewsWithIds.put(2131364436, 5);
        sViewsWithIds.put(2131364435, 6);
        sViewsWithIds.put(2131364450, 7);
        sViewsWithIds.put(2131364443, 8);
    }

    /**
     * Starts at 0, so package__2 reports false until continue_ sets it to 4.
     */
    public long dirtyFlags;

    public WorkoutListBinding(View root, MaterialButton materialButton, RecyclerView recyclerView,
                              MaterialButton materialButton2, RecyclerView recyclerView2, RecyclerView recyclerView3) {
        super(root, materialButton, recyclerView, materialButton2, recyclerView2, recyclerView3);
    }

    @Override
    public final void continue_() {

        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.transient_();
    }

    @Override
    public final boolean package__2() {

        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;

            return true;
        }
    }

    @Override
    public final void default_() {
        // Clearing under the lock makes package__2 report false after one pass, since there are no
        // values to write.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean interface_(final int localFieldId, final int fieldId, final Object object) {
        // No observed fields, so change callbacks never mark this binding dirty.
        return false;
    }
}
