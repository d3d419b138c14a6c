/*
 * Shows a bottom sheet for editing the pulse setting: a pulse value plus a start and an end time,
 * all held as LiveData in a PulseSettingViewModel scoped to this fragment. onCreateView creates
 * the view model and data binding. onViewCreated opens the sheet fully expanded, wires the header,
 * buttons, toggle group and observers, and loads the stored settings only on first creation.
 * Picked times come back through onActivityResult and are written into the view model. Save copies
 * the three values into AppPreferences, sets a "pulse_setting_values_changed" flag on the previous
 * back stack entry, and dismisses.
 */
package hu.selronia.haylou.hello.ui.pulse;

import android.app.Activity;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import app.dialog.TimePickerDialogHelper;

import java.text.DateFormat;
import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;
import unnamed.PulseSettingBinding;
import unnamed.StartTimeObserver;
import unnamed.StartTimeClickListener;
import unnamed.EndTimeClickListener;
import unnamed.PulseValueObserver;
import unnamed.EndTimeObserver;
import unnamed.ToggleCheckedListener;
import unnamed.PulseSettingViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.device.AppPreferences;

public class BottomSheetPulseSettingDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public BottomSheetBehavior behavior;
    public PulseSettingViewModel viewModel;
    public DateFormat timeFormat;
    public PulseSettingBinding binding;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_CANCELED counts as a pick. Request code 1 updates the start
        // time and 2 the end time; other codes are ignored. Both read the same extra key, so the
        // request code alone tells them apart.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    long startTime = data.getExtras().getLong("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE");
                    // Setting the LiveData notifies the StartTimeObserver registered in
                    // onViewCreated, while the view is alive.
                    viewModel.startTime.setValue(startTime);
                    break;

                case 2:
                    long endTime = data.getExtras().getLong("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE");
                    viewModel.endTime.setValue(endTime);
                    break;
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                getDialog().cancel();
                break;
            case R.id.save_button:
                // The cast throws ClassCastException unless the host activity is a
                // BaseActivityAbstract, so save only proceeds inside such an activity.
                Objects.requireNonNull((BaseActivityAbstract) requireActivity());
                AppPreferences preferenceStore = AppContext.instance.getPreferences();
                // The pulse value is stored as a string under "pref_pulse"; the times are stored
                // as longs under their own keys.
                preferenceStore.putString("pref_pulse", viewModel.pulseValue.getValue());
                if(viewModel.startTime != null) {
                    preferenceStore.putLong("pref_pulse_time_start", viewModel.startTime.getValue());
                }
                if(viewModel.endTime != null) {
                    preferenceStore.putLong("pref_pulse_time_end", viewModel.endTime.getValue());
                }
                // The result goes to the previous destination through its SavedStateHandle, so
                // this dialog must be opened through the navigation graph with an entry beneath
                // it.
                NavHostFragment.findNavController(this).getPreviousBackStackEntry().getSavedStateHandle().set("pulse_setting_values_changed", Boolean.TRUE);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoping the view model to this fragment keeps edited values across recreation, which is
        // why loadSettings runs only when there is no saved state.
        viewModel = new ViewModelProvider(this).get(PulseSettingViewModel.class);
        binding = (PulseSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_pulse_setting, container, false, null);
        // A lifecycle owner is required for binding expressions to observe the view model's
        // LiveData.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        behavior = null;
        timeFormat = null;
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TimePickerDialogHelper.reattachListener(savedInstanceState, getParentFragmentManager());
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        try {
            // The sheet's behavior normally sits on the parent of the fragment's root view.
            // BottomSheetBehavior.from throws when that view has none, and UiHelper then searches
            // from the root.
            behavior = BottomSheetBehavior.from((View) getView().getParent());
        } catch (Exception e) {
            behavior = UiHelper.findBottomSheetBehavior(getView());
        }
        if (behavior != null) {
            // With collapsing skipped and hiding allowed, a downward drag hides the sheet instead
            // of stopping at a peek height.
            behavior.setSkipCollapsed(true);
            behavior.setHideable(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        AppCompatImageView icon = binding.header.findViewById(R.id.header_icon);
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.ic_heart_rate);
        ((MaterialTextView) binding.header.findViewById(R.id.header_title)).setText(getString(R.string.pulse_setting_title));

        binding.cancelButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);

        // Observers are bound to the view lifecycle and removed when the view is destroyed. The
        // guard keeps one observer per LiveData while a view is alive.
        if (!viewModel.pulseValue.hasObservers()) {
            viewModel.pulseValue.observe(getViewLifecycleOwner(), new PulseValueObserver(this));
        }

        binding.toggleGroup.addOnButtonCheckedListener(new ToggleCheckedListener(this));

        if (!viewModel.startTime.hasObservers()) {
            viewModel.startTime.observe(getViewLifecycleOwner(), new StartTimeObserver(this));
        }

        if (!viewModel.endTime.hasObservers()) {
            viewModel.endTime.observe(getViewLifecycleOwner(), new EndTimeObserver(this));
        }

        binding.startTimeButton.setOnClickListener(new StartTimeClickListener(this));

        binding.endTimeButton.setOnClickListener(new EndTimeClickListener(this));

        // Uses the device's locale and 12/24-hour preference.
        timeFormat = android.text.format.DateFormat.getTimeFormat(getActivity());

        // After recreation the view model still holds the user's unsaved edits, so reloading the
        // settings would overwrite them.
        if (savedInstanceState == null) {
            viewModel.loadSettings();
        }
    }


}
