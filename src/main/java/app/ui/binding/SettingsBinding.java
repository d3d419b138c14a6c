/*
 * Binds the DndEntity held in a DndEditViewModel's entityData to a name field and four switches,
 * and attaches five listeners to those views on a full pass. interface_ marks entity changes with
 * bit 0x1, and continue_ requests a full pass with 0x10. default_ takes and clears the bits under
 * the lock. It writes entity values when 0x15 hits, attaches listeners when 0x10 hits, and then
 * runs extends_ on each nested binding held by the three stub holders. package__2 reports whether
 * bits are pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.databinding.lpt8_2;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.dnd.DndEditViewModel;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.DndEntity;
import app.ads2.ViewUtils2;

public final class SettingsBinding extends DndEditBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Each of the five ToggleClickListener instances is built with this binding and its own index,
     * 0 to 4. default_ gives index 0 to the name field and indexes 1 to 4 to the four switches.
     */
    @NonNull
    public final ToggleClickListener firstCallback = new ToggleClickListener(this, 0);

    @NonNull
    public final ToggleClickListener secondCallback = new ToggleClickListener(this, 1);

    @NonNull
    public final ToggleClickListener thirdCallback = new ToggleClickListener(this, 2);

    @NonNull
    public final ToggleClickListener fourthCallback = new ToggleClickListener(this, 3);

    @NonNull
    public final ToggleClickListener fifthCallback = new ToggleClickListener(this, 4);

    /**
     * Starts with all bits set; continue_ at the end of the constructor replaces it with 0x10.
     */
    public long dirtyFlags = -1L;

    // Maps layout view ids to their binding indices
    static {
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(2131362011, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(2131364238, 11);
        sViewsWithIds.put(2131364237, 12);
        sViewsWithIds.put(2131364235, 13);
        sViewsWithIds.put(2131364234, 14);
        sViewsWithIds.put(2131364233, 15);
        sViewsWithIds.put(2131363720, 16);
        sViewsWithIds.put(2131364220, 17);
        sViewsWithIds.put(2131364221, 18);
        sViewsWithIds.put(2131364222, 19);
        sViewsWithIds.put(2131364223, 20);
        sViewsWithIds.put(2131364224, 21);
        sViewsWithIds.put(2131364225, 22);
        sViewsWithIds.put(2131364226, 23);
        sViewsWithIds.put(2131362452, 24);
        sViewsWithIds.put(2131362453, 25);
        sViewsWithIds.put(R.id.ad_native_holder, 26);
    }

    public SettingsBinding(@NonNull View view) {
        this(view, lpt6.volatile_(view, 27, sViewsWithIds));
    }

    private SettingsBinding(View view, Object[] bindings) {
        // Positions 26, 16 and 10 are ViewStub entries, each wrapped in a new lpt8_2 holder; 26 is
        // the ad_native_holder id in the map. The other entries are cast by position, so a type
        // mismatch fails with a ClassCastException.
        super(view, new lpt8_2((ViewStub) bindings[26]), (TextInputEditText) bindings[1],
                (TextInputLayout) bindings[9], (CoordinatorLayout) bindings[0], (MaterialDivider) bindings[24],
                (MaterialSwitch) bindings[3], (MaterialSwitch) bindings[5], (MaterialSwitch) bindings[6],
                (MaterialTextView) bindings[4], new lpt8_2((ViewStub) bindings[16]),
                new lpt8_2((ViewStub) bindings[10]), (ToggleButton) bindings[17], (ToggleButton) bindings[18],
                (ToggleButton) bindings[19], (ToggleButton) bindings[20], (ToggleButton) bindings[21],
                (ToggleButton) bindings[22], (ToggleButton) bindings[23], (MaterialSwitch) bindings[2],
                (TextInputEditText) bindings[15], (TextInputLayout) bindings[14], (TextInputEditText) bindings[12],
                (TextInputLayout) bindings[11], (MaterialToolbar) bindings[8]);
        // Each of the three stub holders gets this binding in finally_ before any pass runs.
        switchGroup.finally_ = this;
        nameInput.setTag(null);
        rootLayout.setTag(null);
        firstSwitch.setTag(null);
        secondSwitch.setTag(null);
        thirdSwitch.setTag(null);
        titleText.setTag(null);
        firstToggleContainer.finally_ = this;
        secondToggleContainer.finally_ = this;
        extraSwitch.setTag(null);
        class_(view);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // Replaces the pending bits with 0x10, which both the 0x15 and the 0x10 checks
            // include. The next pass therefore writes values and also attaches listeners.
            this.dirtyFlags = 16L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DndEditViewModel viewModel = this.viewModel;
        // 0x15 covers 0x1 from interface_ and 0x10 from continue_, plus 0x4.
        long entityDirty = 0x15L & dirtyFlags;
        boolean enableBluetooth = false;
        boolean enableNotification;
        boolean enabled;
        boolean enableCall;
        String dndEntityName;
        boolean switchesEnabled;
        if (entityDirty != 0L) {
            MutableLiveData entityData;
            if (viewModel != null) {
                entityData = viewModel.entityData;
            } else {
                entityData = null;
            }
            // const_ gets slot 0 with entityData, or with null when there is no view model.
            // interface_ turns localFieldId 0 into bit 0x1.
            const_(0, entityData);
            DndEntity dndEntity;
            if (entityData != null) {
                dndEntity = (DndEntity) entityData.getValue();
            } else {
                dndEntity = null;
            }
            if (dndEntity != null) {
                enableCall = dndEntity.isEnableCall();
                enableNotification = dndEntity.isEnableNotification();
                dndEntityName = dndEntity.getName();
                enableBluetooth = dndEntity.isEnableBluetooth();
                enabled = dndEntity.isEnabled();
            } else {
                // With no entity every flag is false and the name is null. The switches are then
                // set from false values and the name field from null.
                enableCall = false;
                enableNotification = false;
                enabled = false;
                dndEntityName = null;
            }
            // A set Bluetooth flag disables secondSwitch, thirdSwitch and titleText. For example,
            // enableBluetooth true gives switchesEnabled false. No entity gives true, because
            // enableBluetooth keeps its false start value.
            switchesEnabled = !enableBluetooth;
        } else {
            enableCall = false;
            enableNotification = false;
            enabled = false;
            switchesEnabled = false;
            dndEntityName = null;
        }
        if (entityDirty != 0L) {
            ViewUtils2.setTextIfChanged(nameInput, dndEntityName);
            com.moloco.sdk.internal.publisher.k_2.g(firstSwitch, enableBluetooth);
            com.moloco.sdk.internal.publisher.k_2.g(secondSwitch, enableCall);
            secondSwitch.setEnabled(switchesEnabled);
            com.moloco.sdk.internal.publisher.k_2.g(thirdSwitch, enableNotification);
            thirdSwitch.setEnabled(switchesEnabled);
            titleText.setEnabled(switchesEnabled);
            com.moloco.sdk.internal.publisher.k_2.g(extraSwitch, enabled);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Listeners are attached only on a full pass, so an entity update alone leaves them as
            // they are. Each call passes null as its second argument.
            ViewUtils2.bindTextWatcher(nameInput, null, firstCallback);
            com.moloco.sdk.internal.publisher.k_2.h(firstSwitch, null, secondCallback);
            com.moloco.sdk.internal.publisher.k_2.h(secondSwitch, null, thirdCallback);
            com.moloco.sdk.internal.publisher.k_2.h(thirdSwitch, null, fourthCallback);
            com.moloco.sdk.internal.publisher.k_2.h(extraSwitch, null, fifthCallback);
        }
        // Runs on every pass whatever the flags; a holder whose default_ is still null is skipped.
        lpt6 switchGroupBinding = switchGroup.default_;
        if (switchGroupBinding != null) {
            switchGroupBinding.extends_();
        }
        lpt6 firstToggleBinding = firstToggleContainer.default_;
        if (firstToggleBinding != null) {
            firstToggleBinding.extends_();
        }
        lpt6 secondToggleBinding = secondToggleContainer.default_;
        if (secondToggleBinding != null) {
            secondToggleBinding.extends_();
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Only slot 0 with fieldId 0 marks bit 0x1; any other pair returns false.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean package__2() {
        // True while any bit from interface_ or continue_ is still waiting for default_.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
