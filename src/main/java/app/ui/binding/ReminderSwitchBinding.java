/*
 * Binds a location switch to a WeatherViewModel. The switch follows autoLocation, and the edit,
 * delete, add and confirm buttons, plus the stub's view, are shown or hidden based on autoLocation
 * and cachedLocation. Two LiveData are observed: a slot 1 report (autoLocation) sets bit 0x2, and
 * a slot 0 report (cachedLocation) sets 0x1 through onStateChanged, while continue_ sets 0x8.
 * default_ takes and clears the bits under the lock and reads autoLocation, reading cachedLocation
 * only when the switch is on. It then applies the visibilities, the switch state and, on a 0x8
 * pass, the click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.lpt6;
import androidx.databinding.lpt8_2;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.moloco.sdk.internal.publisher.k_2;

import app.adapter2.ListenerAdapter;
import app.weather.WeatherViewModel;

public final class ReminderSwitchBinding extends WeatherLocationBinding {

    public static final SparseIntArray bindingViewIds;

    static {
        bindingViewIds = new SparseIntArray();
        bindingViewIds.put(2131364362, 2);
        bindingViewIds.put(2131364610, 7);
        bindingViewIds.put(2131364604, 8);
    }

    public ListenerAdapter clickListener;
    /**
     * Starts at 0, because the constructor does not call continue_.
     */
    public long dirtyFlags;

    public ReminderSwitchBinding(View view, lpt8_2 contentStub, MaterialSwitch enabledSwitch, View divider,
            AppCompatImageButton editButton, AppCompatImageButton deleteButton, FloatingActionButton addButton,
            MaterialButton createButton, MaterialCardView container, LinearLayout rootLayout, FrameLayout overlayFrame) {
        super(view, contentStub, enabledSwitch, divider, editButton, deleteButton, addButton, createButton, container, rootLayout, overlayFrame);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // 0x8 falls inside every mask default_ tests (0xF, 0xE and 0x8), so a full pass sets
            // all views, the switch and the listener.
            dirtyFlags = 0x8L;
        }
        transient_();
    }

    /**
     * Handles slot 0, cachedLocation: only fieldId 0 sets 0x1 and returns true.
     */
    public final boolean onStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                MutableLiveData cachedLocationLiveData = (MutableLiveData) object;
                return onStateChanged(fieldId);
            }
            case 1: {
                MutableLiveData autoLocationLiveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized(this) {
            // Read data then clear value.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WeatherViewModel viewModel = this.viewModel;
        // Any of the four low bits triggers reading autoLocation, registering it in slot 1, and
        // marking 0x880 when it is on or 0x440 when it is off.
        long viewModelDirty = dirtyFlags & 0xFL;
        int hasLocation = 1;
        boolean toggleAutoLocation;
        if (viewModelDirty != 0L) {
            MutableLiveData autoLocationLiveData;
            if (viewModel != null) {
                autoLocationLiveData = viewModel.autoLocation;
            } else {
                autoLocationLiveData = null;
            }
            const_(1, autoLocationLiveData);
            toggleAutoLocation = lpt6.break_(autoLocationLiveData != null ? (Boolean) autoLocationLiveData.getValue() : null);
            if (viewModelDirty != 0L) {
                if (toggleAutoLocation) {
                    dirtyFlags |= 0x880L;
                } else {
                    dirtyFlags |= 0x440L;
                }
            }
        } else {
            toggleAutoLocation = false;
        }
        int noLocation;
        // 0x880 is added only when autoLocation is true, so cachedLocation is read and put in slot
        // 0 only while the switch is on.
        if ((dirtyFlags & 0x880L) != 0L) {
            MutableLiveData cachedLocationLiveData;
            if (viewModel != null) {
                cachedLocationLiveData = viewModel.cachedLocation;
            } else {
                cachedLocationLiveData = null;
            }
            const_(0, cachedLocationLiveData);
            String cachedLocationValue;
            if (cachedLocationLiveData != null) {
                cachedLocationValue = (String) cachedLocationLiveData.getValue();
            } else {
                cachedLocationValue = null;
            }
            // Inside this branch both 0x800 and 0x80 are set, so noLocation is 1 exactly when the
            // cached value is null, and hasLocation stays 1 exactly when it is not.
            if ((dirtyFlags & 0x800L) != 0L && cachedLocationValue == null) {
                noLocation = 1;
            } else {
                noLocation = 0;
            }
            if ((dirtyFlags & 0x80L) == 0L || cachedLocationValue == null) {
                hasLocation = 0;
            }
        } else {
            noLocation = 0;
            hasLocation = 0;
        }
        long bindingDirty = dirtyFlags & 0xFL;
        int valueVisibility = 0;
        int createVisibility;
        if (bindingDirty != 0L) {
            // Both states are only shown while the switch is on.
            if (!toggleAutoLocation) {
                hasLocation = 0;
            }
            if (!toggleAutoLocation) {
                noLocation = 0;
            }
            if (bindingDirty != 0L) {
                dirtyFlags |= hasLocation != 0 ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xFL) != 0L) {
                dirtyFlags |= noLocation != 0 ? 0x20L : 0x10L;
            }
            // Example: with the switch on and a cached location, edit, delete and add are shown
            // and confirm is hidden; with the switch on and no cached location, only confirm is
            // shown; with the switch off, all four are hidden.
            valueVisibility = hasLocation != 0 ? View.VISIBLE : View.GONE;
            createVisibility = noLocation != 0 ? View.VISIBLE : View.GONE;
        } else {
            // With no bit in 0xF both visibilities stay 0, but the block that applies them is
            // skipped as well.
            createVisibility = 0;
        }

        if ((dirtyFlags & 0xFL) != 0L) {
            if (!this.containerLayout.throws_()) {
                this.containerLayout.throws_.setVisibility(valueVisibility);
            }
            this.editButton.setVisibility(valueVisibility);
            this.deleteButton.setVisibility(valueVisibility);
            this.addButton.setVisibility(valueVisibility);
            this.confirmButton.setVisibility(createVisibility);
        }
        // 0xE leaves out 0x1, so a change to cachedLocation alone does not re-apply the switch
        // state.
        if ((dirtyFlags & 0xEL) != 0L) {
            k_2.g(this.enabledSwitch, toggleAutoLocation);
        }
        // The listener is passed only on a 0x8 pass, never on LiveData changes.
        if ((dirtyFlags & 0x8L) != 0L) {
            k_2.h(this.enabledSwitch, null, this.clickListener);
        }
        // The nested binding held by containerLayout has extends_ called on every pass, whatever
        // bits were set.
        androidx.databinding.ViewDataBinding stubBinding = this.containerLayout.default_;
        if (stubBinding != null) {
            stubBinding.extends_();
        }
    }
}
