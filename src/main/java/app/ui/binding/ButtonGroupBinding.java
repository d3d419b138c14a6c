/*
 * Binds a mode toggle group to the checked id held in a NameOrderViewModel LiveData and installs a
 * checked-change listener on it. Work is tracked as bits in mDirtyFlags: interface_ sets bit 1
 * when the observed checked id changes, setViewModel sets bit 2, and continue_ resets the flags to
 * bit 4. default_ takes and clears the bits under the lock and applies them to modeToggle. The
 * constructor ends with continue_ so that the first apply also installs the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.lpt6;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.adapter2.ListenerAdapter;
import adapters.CheckedBindingAdapter;
import app.call.adapter.NameOrderViewModel;
import layouts.IncludedLayoutBinding;

import hu.selronia.tibowa.R;

public final class ButtonGroupBinding extends TimerSettingsBindingBase{
    /**
     * The constructor reads slots 0 and 1 directly. Slot 2 is only passed to IncludedLayoutBinding.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Installed on modeToggle only when bit 4 is pending, so once per continue_ rather than on
     * every view model or checked id change.
     */
    public final ListenerAdapter mHandleViewModeCheckedAdapter;
    /**
     * Bit set of pending work, read and written only inside synchronized blocks; any nonzero value
     * makes package__2 return true.
     */
    public long mDirtyFlags;

    static {
        viewIndexes.put(R.id.buttonGroupRelativeLayout, 7);
        viewIndexes.put(R.id.modeToggleHint, 8);
        viewIndexes.put(R.id.modeToggle, 2);
        viewIndexes.put(R.id.expand_aod, 3);
        viewIndexes.put(R.id.bottom_divider, 4);
        viewIndexes.put(R.id.show_on_lock_screen, 5);
        viewIndexes.put(R.id.resume_last_activity, 6);
    }

    public ButtonGroupBinding(View view) {
        this(view, bindings(view));
    }

    private ButtonGroupBinding(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[0], (MaterialButtonToggleGroup) bindings[1]);
        this.mHandleViewModeCheckedAdapter = new ListenerAdapter(this, 8);

        // Replaced a few lines later by continue_, which sets exactly bit 4.
        this.mDirtyFlags = -1L;
        if (bindings[2] != null) {
            IncludedLayoutBinding.bind((View) bindings[2]);
        }
        this.modeToggle.setTag(null);
        this.rootLayout.setTag(null);
        class_(view);
        continue_();
    }

    private static Object[] bindings(View view) {
        // The count 9 is one more than the highest slot, 8, mapped in viewIndexes.
        return lpt6.volatile_(view, 9, viewIndexes);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by another thread while the views are
        // being updated stay pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NameOrderViewModel viewModel = this.viewModel;
        int viewModeId = 0;
        // Mask 7 covers all three bits, so a new view model, a new checked id or a full rebind all
        // recompute the id. Example: setViewModel leaves bit 2, so 7 & 2 is nonzero and the toggle
        // gets the new id, while 4 & 2 is zero and the listener is not reinstalled.
        if ((7L & dirtyFlags) != 0L) {
            MutableLiveData viewModCheckedId = viewModel != null ? viewModel.nameOrderCheckedId : null;
            // Passes the LiveData under id 0, the same id interface_ accepts; a null view model
            // passes null.
            const_(0, viewModCheckedId);
            // A missing view model or an unset value gives a null Integer here; the int that
            // synchronized_ returns is what setCheckedId receives.
            viewModeId = lpt6.synchronized_(viewModCheckedId != null ? (Integer) viewModCheckedId.getValue() : null);
        }
        if ((7L & dirtyFlags) != 0L) {
            CheckedBindingAdapter.setCheckedId(this.modeToggle, viewModeId);
        }
        if ((4L & dirtyFlags) != 0L) {
            CheckedBindingAdapter.setListener(this.modeToggle, this.mHandleViewModeCheckedAdapter);
        }
    }

    @Override
    public final boolean interface_(int i, int i2, Object object) {
        // Only local field id 0, the checked id LiveData, is handled; any other id reports no
        // change.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelCheckedId((MutableLiveData) object, i2);
    }

    private boolean onChangeViewModelCheckedId(MutableLiveData checkedId, int i) {
        // Returns true only after setting bit 1; other change ids leave the flags untouched.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /** Bit 2 marks the view model changed; the rebind observes its checked id. */
    @Override
    public final void setViewModel(NameOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

}
