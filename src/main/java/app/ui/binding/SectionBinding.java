/*
 * A final lpt6 binding for a section screen with an app bar, toolbar, slot and pager; it tracks a
 * dirty flag but writes nothing to any view. Its constructor only calls super, so dirtyFlags
 * starts at 0 and package__2 reports nothing pending until continue_ sets bit 4 and calls
 * transient_. default_ then just clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.lpt6;
import hu.selronia.haylou.hello.R;

public final class SectionBinding extends lpt6 {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        SparseIntArray array = new SparseIntArray();
        viewIdMap = array;
        // Maps each layout id to a slot number, 1 to 4 in declaration order.
        array.put(R.id.appBarLayout, 1);
        array.put(R.id.toolbar, 2);
        array.put(R.id.section_slot3, 3);
        array.put(R.id.pager, 4);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean interface_(int index, int fieldId, Object sender) {
        return false;
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public SectionBinding(@NonNull View v, int localFieldCount, Object bindingComponent) {
        super(v, localFieldCount, bindingComponent);
    }
}
