/*
 * Binds a weather settings sheet to WeatherSettingsViewModel in both directions. Four LiveData
 * values from the view model decide which button is checked in three toggle groups and whether the
 * title is shown. Three listeners attached to those groups carry user choices back. Changes are
 * tracked in the dirtyFlags bit mask: interface_ sets one bit per changed LiveData, package__2
 * reports whether any bit is pending, and default_ takes and clears the mask under the object's
 * lock and refreshes only the views whose bits were set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

import adapters.CheckedBindingAdapter;
import hu.selronia.haylou.hello.R;
import layouts.IncludedLayoutBinding;
import app.ads2.ViewUtils2;
import app.weather.WeatherSettingsViewModel;

public final class ChartFilterBinding extends ToggleSectionBinding {

    /**
     * Maps the layout ids that get no superclass field to array slots 6 through 17; slots 0 to 5
     * hold the views handed to the superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bits: 0x1 unitSelectionId, 0x2 providerSelectionId, 0x4 locationEnabled, 0x8
     * locationToggleId and 0x20 setup; 0x10 lies in all four refresh masks, so setting it re-reads
     * every value. The initial all-ones value is overwritten with 0x20 by the constructor's
     * continue_ call.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(hu.selronia.tibowa.R.id.action_update_group, 6);
        VIEW_IDS.put(hu.selronia.tibowa.R.id.step_amount_view, 7);
        VIEW_IDS.put(hu.selronia.tibowa.R.id.steps_next, 8);
        VIEW_IDS.put(hu.selronia.tibowa.R.id.steps_last, 9);
        VIEW_IDS.put(hu.selronia.tibowa.R.id.calories_amount_view, 10);
        VIEW_IDS.put(hu.selronia.tibowa.R.id.calories_next, 11);
        VIEW_IDS.put(hu.selronia.tibowa.R.id.calories_last, 12);
        VIEW_IDS.put(hu.selronia.tibowa.R.id.distance_amount_view, 13);
        VIEW_IDS.put(hu.selronia.tibowa.R.id.distance_next, 14);
        VIEW_IDS.put(hu.selronia.tibowa.R.id.distance_last, 15);
        VIEW_IDS.put(hu.selronia.tibowa.R.id.bind_ad_view1, 16);
        VIEW_IDS.put(hu.selronia.tibowa.R.id.bind_ad_view2, 17);
    }
    /**
     * Built with indexes 0, 1 and 2, and attached in default_ to unitGroup, periodGroup and
     * styleGroup respectively, only on a pass that carries 0x20.
     */
    public final CheckedChangeListener listenerOne;
    public final CheckedChangeListener listenerThree;
    public final CheckedChangeListener listenerTwo;

    public ChartFilterBinding(View rootView) {
        // The Object array returned by volatile_ for the root view, 18 and VIEW_IDS is read by the
        // private constructor at slots 0 through 17.
        this(rootView, androidx.databinding.lpt6.volatile_(rootView, 18, VIEW_IDS));
    }

    private ChartFilterBinding(View rootView, Object[] objects) {
        super(rootView, (ConstraintLayout) objects[1], (CoordinatorLayout) objects[0], (MaterialButtonToggleGroup) objects[4], (MaterialTextView) objects[5], (MaterialButtonToggleGroup) objects[2], (MaterialButtonToggleGroup) objects[3]);
        // The listeners are final and assigned here, so they exist before any default_ pass tries
        // to attach them.
        this.listenerOne = new CheckedChangeListener(this, 0);
        this.listenerTwo = new CheckedChangeListener(this, 1);
        this.listenerThree = new CheckedChangeListener(this, 2);
        MaterialButton bindAdView1 = (MaterialButton) objects[16];
        MaterialButton bindAdView2 = (MaterialButton) objects[17];
        Object actionUpdateGroup = objects[6];
        // Slot 6 is null-checked before the included layout is bound.
        if (actionUpdateGroup != null) {
            IncludedLayoutBinding.bind((View) actionUpdateGroup);
        }
        MaterialButton distanceNext = (MaterialButton) objects[14];
        MaterialTextView distanceAmountView = (MaterialTextView) objects[13];
        MaterialButton distanceLast = (MaterialButton) objects[15];
        MaterialButton stepsLast = (MaterialButton) objects[9];
        MaterialButton stepsNext = (MaterialButton) objects[8];
        MaterialTextView stepAmountView = (MaterialTextView) objects[7];
        MaterialButton caloriesLast = (MaterialButton) objects[12];
        MaterialButton caloriesNext = (MaterialButton) objects[11];
        MaterialTextView caloriesAmountView = (MaterialTextView) objects[10];
        this.rootLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.unitGroup.setTag(null);
        this.titleView.setTag(null);
        this.periodGroup.setTag(null);
        this.styleGroup.setTag(null);
        class_(rootView);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the setup bit
                // alone; 0x20 is inside every refresh mask, so the next pass reads all four
                // LiveData values and attaches the listeners.
                dirtyFlags = 0x20L;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized(this) {
            // Pending work is reported while any bit, including the setup bit, is still set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void default_() {
        long dirtyFlags = 0;
        int viewModelUnitSelectionId = 0;
        int viewModelProviderSelectionId = 0;
        int viewModelLocationEnabledGetValueViewVISIBLEViewGONE = 0;
        int viewModelLocationToggleId = 0;
        boolean viewModelLocationEnabledGetValue = false;

        // Copying and zeroing the mask under the lock means a change that arrives while views are
        // being updated sets a fresh bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WeatherSettingsViewModel viewModel = this.viewModel;

        // 0x3f covers bits 0x1 through 0x20; only these lead to reads from the view model.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: after interface_ sets 0x1, the mask 0x1 matches 0x31 but not 0x32, 0x34 or
            // 0x38, so only unitSelectionId is re-read and only styleGroup is updated.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelUnitSelectionId1 = null;
                if (viewModel != null) {
                    viewModelUnitSelectionId1 = viewModel.unitSelectionId;
                }
                // const_ gets local field id 0 with the LiveData, or null when there is no view
                // model; id 0 is the one interface_ routes to onValueChangedOne, which sets 0x1.
                const_(0, viewModelUnitSelectionId1);
                // Without a view model or LiveData, null goes to synchronized_ in place of the
                // stored Integer to obtain the int.
                viewModelUnitSelectionId = androidx.databinding.lpt6.synchronized_(viewModelUnitSelectionId1 != null ? (Integer) viewModelUnitSelectionId1.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelProviderSelectionId1 = null;
                if (viewModel != null) {
                    viewModelProviderSelectionId1 = viewModel.providerSelectionId;
                }
                const_(1, viewModelProviderSelectionId1);
                viewModelProviderSelectionId = androidx.databinding.lpt6.synchronized_(viewModelProviderSelectionId1 != null ? (Integer) viewModelProviderSelectionId1.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelLocationEnabled = null;
                if (viewModel != null) {
                    viewModelLocationEnabled = viewModel.locationEnabled;
                }
                const_(2, viewModelLocationEnabled);
                // The Boolean goes through break_, so even a missing LiveData yields a primitive
                // boolean here.
                viewModelLocationEnabledGetValue = androidx.databinding.lpt6.break_(viewModelLocationEnabled != null ? (Boolean) viewModelLocationEnabled.getValue() : null);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelLocationEnabledGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Example: locationEnabled true gives View.VISIBLE; otherwise View.GONE, which
                // hides the title and frees its layout space.
                viewModelLocationEnabledGetValueViewVISIBLEViewGONE = ((viewModelLocationEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelLocationToggleId1 = null;
                if (viewModel != null) {
                    viewModelLocationToggleId1 = viewModel.locationToggleId;
                }
                const_(3, viewModelLocationToggleId1);
                viewModelLocationToggleId = androidx.databinding.lpt6.synchronized_(viewModelLocationToggleId1 != null ? (Integer) viewModelLocationToggleId1.getValue() : null);
            }
        }
        // Views are updated only after all reads finish, and each group changes only when its own
        // bit, 0x10 or 0x20 is present.
        if ((dirtyFlags & 0x38L) != 0) {
            // locationToggleId picks the checked button in unitGroup; below, providerSelectionId
            // goes to periodGroup and unitSelectionId to styleGroup.
            CheckedBindingAdapter.setCheckedButton(this.unitGroup, viewModelLocationToggleId);
        }
        // Listener attachment and the title text run only on passes that carry 0x20, which
        // continue_ sets; ordinary LiveData changes skip this block.
        if ((dirtyFlags & 0x20L) != 0) {
            CheckedBindingAdapter.setCheckedButtonListener(this.unitGroup, this.listenerOne);
            // The title is the setting_sheet_title string formatted with the app_name string as
            // its argument.
            ViewUtils2.setTextIfChanged(this.titleView, this.titleView.getResources().getString(R.string.setting_sheet_title, this.titleView.getResources().getString(R.string.app_name)));
            CheckedBindingAdapter.setCheckedButtonListener(this.periodGroup, this.listenerTwo);
            CheckedBindingAdapter.setCheckedButtonListener(this.styleGroup, this.listenerThree);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The title's visibility follows locationEnabled, not any of the selection ids.
            this.titleView.setVisibility(viewModelLocationEnabledGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CheckedBindingAdapter.setCheckedButton(this.periodGroup, viewModelProviderSelectionId);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CheckedBindingAdapter.setCheckedButton(this.styleGroup, viewModelUnitSelectionId);
        }
    }
    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object obj) {
        switch (localFieldId) {
            case 0 :
                return onValueChangedOne(fieldId);
            case 1 :
                return onValueChangedTwo(fieldId);
            case 2 :
                return onValueChangedFour(fieldId);
            case 3 :
                // Local id 3 is handled inline and sets 0x8, matching the locationToggleId slot
                // passed to const_.
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onValueChangedOne(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onValueChangedTwo(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 2, the locationEnabled LiveData, by setting 0x4.
     */
    public final boolean onValueChangedFour(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
}
