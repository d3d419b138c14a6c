/*
 * Section binding with no data variables: default_ only clears dirtyFlags, interface_ reports no
 * field changes for any slot, and continue_ sets 0x4 and then calls transient_. viewIds maps
 * eleven layout ids to slots 1 to 11 in order, but the constructor passes its arguments straight
 * to BaseSectionBinding and does not read the table.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import hu.selronia.haylou.hello.R;

public final class StatusBindingImpl extends BaseSectionBinding {
    /**
     * Starts at 0 and is not set by the constructor, so package__2 reports false until continue_
     * runs.
     */
    public long dirtyFlags ;
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.firstLayout, 1);
        viewIds.put(R.id.firstText, 2);
        viewIds.put(R.id.secondDivider, 3);
        viewIds.put(R.id.secondLayout, 4);
        viewIds.put(R.id.secondText, 5);
        viewIds.put(R.id.thirdDivider, 6);
        viewIds.put(R.id.thirdLayout, 7);
        viewIds.put(R.id.thirdText, 8);
        viewIds.put(R.id.fourthDivider, 9);
        viewIds.put(R.id.fourthLayout, 10);
        viewIds.put(R.id.fourthText, 11);
    }
    @Override
    public final boolean package__2() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        transient_();
    }
    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default :return false;
        }
    }
    @Override
    public final void default_() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    public StatusBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

}
