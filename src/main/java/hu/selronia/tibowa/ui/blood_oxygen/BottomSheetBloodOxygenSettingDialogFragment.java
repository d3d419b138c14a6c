package hu.selronia.tibowa.ui.blood_oxygen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.adapter3.MultiRoleAdapter;
import app.device.AppContext;
import app.device.AppPreferences;
import app.dialog.TimePickerDialogHelper;
import app.touch.tasks.SliderChangeListener;
import app.ui.binding.BottomSheetBloodOxygenSettingBinding;

import hu.selronia.tibowa.ui.BaseBottomSheetFragment;

import ui.bloodoxygen.BloodOxygenSettingsViewModel;
import ui.bloodoxygen.SettingClickListener;
import ui.bloodoxygen.SettingObserver;

/**
 * Blood oxygen settings sheet: the measuring mode (off, all day, between two times), the two times
 * and the interval. Save writes them to the settings.
 */
public final class BottomSheetBloodOxygenSettingDialogFragment extends BaseBottomSheetFragment {
    public BloodOxygenSettingsViewModel viewModel;
    public BottomSheetBloodOxygenSettingBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(BloodOxygenSettingsViewModel.class);
        binding = BottomSheetBloodOxygenSettingBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupView(view, savedInstanceState, viewModel);
        TimePickerDialogHelper.reattachListener(savedInstanceState, getParentFragmentManager());
        binding.modeGroup.setOnCheckedChangeListener((group, checkedId) -> viewModel.radioSelection.setValue(checkedId));
        viewModel.radioSelection.observe(getViewLifecycleOwner(), new SettingObserver(this, 0));
        viewModel.startTime.observe(getViewLifecycleOwner(), new SettingObserver(this, 1));
        viewModel.endTime.observe(getViewLifecycleOwner(), new SettingObserver(this, 2));
        viewModel.interval.observe(getViewLifecycleOwner(), new SettingObserver(this, 3));
        binding.startTimeEdit.setOnClickListener(new SettingClickListener(this, 0));
        binding.endTimeEdit.setOnClickListener(new SettingClickListener(this, 1));
        binding.intervalPicker.setLabelFormatter(new MultiRoleAdapter(this, 0));
        binding.intervalPicker.addOnChangeListener(new SliderChangeListener(this, 3));
        if (savedInstanceState == null) {
            viewModel.load(null);
            binding.modeGroup.check((Integer) viewModel.radioSelection.getValue());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 carries the start time and 2 the end time; a cancelled picker changes nothing.
        if (resultCode == -1 && data != null) {
            long time = data.getLongExtra("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE", 0L);
            if (requestCode == 1) {
                viewModel.startTime.setValue(time);
            } else if (requestCode == 2) {
                viewModel.endTime.setValue(time);
            }
        }
    }

    @Override
    public boolean canDismiss() {
        AppPreferences prefs = AppContext.INSTANCE.getPreferences();
        prefs.putString("pref_blood_oxygen", (String) viewModel.modeValue.getValue());
        prefs.putLong("pref_blood_oxygen_time_start", (Long) viewModel.startTime.getValue());
        prefs.putLong("pref_blood_oxygen_time_end", (Long) viewModel.endTime.getValue());
        prefs.putInt("pref_blood_oxygen_time_interval", (Integer) viewModel.interval.getValue());
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
