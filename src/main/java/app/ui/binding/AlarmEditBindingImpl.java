/*
 * Keeps the alarm editor's name field and enabled switch in step with the AlarmEntity inside
 * AlarmEditViewModel's alarm LiveData. The constructor fills 17 view slots, creates the two
 * ChangeHandlers and calls continue_, which sets dirty bit 8 and calls transient_. default_ pushes
 * the entity's name and enabled state into the views. Under bit 8 it also hands the ChangeHandlers
 * to the view helpers so edits flow back. interface_ turns a LiveData notification into bit 1, so
 * the next pass re-reads the entity.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import alarm.ui.AlarmEditViewModel;
import app.ads2.ViewUtils2;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AlarmEntity;

public final class AlarmEditBindingImpl extends AlarmEditBinding {
    /**
     * Maps view ids to slots 3 to 16. Slots 0 to 2 (the root, name field and switch) have no entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ChangeHandler nameListener;
    public final ChangeHandler enabledListener;
    /**
     * Bit 1 marks a changed alarm LiveData and bit 8 a full bind; default_ tests the mask 13,
     * which is bits 1, 4 and 8.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 3);
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(2131362011, 5);
        sparseIntArray.put(R.id.tabLayout, 6);
        sparseIntArray.put(2131364236, 7);
        sparseIntArray.put(2131364232, 8);
        sparseIntArray.put(2131364220, 9);
        sparseIntArray.put(2131364221, 10);
        sparseIntArray.put(2131364222, 11);
        sparseIntArray.put(2131364223, 12);
        sparseIntArray.put(2131364224, 13);
        sparseIntArray.put(2131364225, 14);
        sparseIntArray.put(2131364226, 15);
        sparseIntArray.put(R.id.ad_native_holder, 16);
    }

    public AlarmEditBindingImpl(@NonNull View view) {
        this(view, androidx.databinding.lpt6.volatile_(view, 17, sViewsWithIds));
    }

    private AlarmEditBindingImpl(View view, Object[] bindings) {
        super(view, new androidx.databinding.lpt8_2((ViewStub) bindings[16]), (TextInputEditText) bindings[1], (TextInputLayout) bindings[5], (CoordinatorLayout) bindings[0], new androidx.databinding.lpt8_2((ViewStub) bindings[6]), (ToggleButton) bindings[9], (ToggleButton) bindings[10], (ToggleButton) bindings[11], (ToggleButton) bindings[12], (ToggleButton) bindings[13], (ToggleButton) bindings[14], (ToggleButton) bindings[15], (MaterialSwitch) bindings[2], (TextInputEditText) bindings[8], (MaterialToolbar) bindings[4]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        TextInputLayout noteLayout = (TextInputLayout) bindings[7];
        this.nameListener = new ChangeHandler(this, 0);
        this.enabledListener = new ChangeHandler(this, 1);
        this.dirtyFlags = -1L;
        this.nameInput.finally_ = this;
        this.nameEdit.setTag(null);
        this.root.setTag(null);
        this.noteInput.finally_ = this;
        this.enabledSwitch.setTag(null);
        class_(view);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // Assigning drops any pending bit 1, but 8 alone passes the 13 mask, so the next pass
            // still pushes values and wires listeners.
            this.dirtyFlags = 8;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long j10;
        String str;
        boolean z;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a notification arriving mid-pass
            // sets a fresh bit for the following pass.
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlarmEditViewModel alarmEditViewModel = this.viewModel;
        if ((j10 & 13) != 0) {
            androidx.lifecycle.MutableLiveData alarm = alarmEditViewModel != null ? alarmEditViewModel.alarm : null;
            // Id 0 matches the only id interface_ accepts.
            const_(0, alarm);
            AlarmEntity entity = alarm != null ? (AlarmEntity) alarm.getValue() : null;
            // With no view model, LiveData or entity, a null name and false go to the views.
            if (entity != null) {
                str = entity.getName();
                z = entity.isEnabled();
            } else {
                z = false;
                str = null;
            }
        } else {
            z = false;
            str = null;
        }
        // Example: after interface_ the flags are 1. 1 & 13 is nonzero, so values are pushed, but
        // 1 & 8 is zero, so the listener calls below are skipped.
        if ((j10 & 13) != 0) {
            ViewUtils2.setTextIfChanged(this.nameEdit, str);
            com.moloco.sdk.internal.publisher.k_2.g(this.enabledSwitch, z);
        }
        if ((j10 & 8) != 0) {
            ViewUtils2.bindTextWatcher(this.nameEdit, null, this.nameListener);
            com.moloco.sdk.internal.publisher.k_2.h(this.enabledSwitch, null, this.enabledListener);
        }
        // After this pass, extends_ is called on any binding held in nameInput.default_ or
        // noteInput.default_; null ones are skipped.
        androidx.databinding.lpt6 binding = this.nameInput.default_;
        if (binding != null) {
            binding.extends_();
        }
        androidx.databinding.lpt6 binding2 = this.noteInput.default_;
        if (binding2 != null) {
            binding2.extends_();
        }
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean interface_(int id, int index, Object obj) {
        // Only id 0 with index 0 sets bit 1 and reports true; any other pair reports false and
        // leaves the flags alone.
        if (id != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData alarm = (androidx.lifecycle.MutableLiveData) obj;
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        return true;
    }
}
