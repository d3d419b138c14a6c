/*
 * Shows the profile page of the device settings pager, editing name, birthday, height and weight
 * in the view model shared with the parent DeviceSettingsFragment. Row clicks go to listener
 * classes, editor results come back through onActivityResult and are written into the view model,
 * and the change observers react to those values. saveUserInfo hands the work to
 * MiBandIntentService through a SET_USER_INFO intent.
 */
package hu.selronia.haylou.hello.ui.main;

import android.app.Activity;
import app.device.AppContext;
import app.device.DeviceService;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import app.dialog.DatePickerDialogHelper;

import unnamed.BirthdayClickListener;
import unnamed.BirthdayChangeObserver;
import app.device.DeviceCapabilities;
import unnamed.DeviceSettingsProfileBinding;
import unnamed.DeviceSettingsViewModel;
import unnamed.HeightChangeObserver;
import unnamed.HeightClickListener;
import unnamed.NameChangeObserver;
import unnamed.NameClickListener;
import unnamed.WeightChangeObserver;
import unnamed.WeightClickListener;

/**
 * Fragment for {@link DeviceSettingsViewModel}
 */
public final class DeviceSettingsProfileFragment extends BaseFragmentAbstract {

    public DeviceSettingsViewModel viewModel;

    public DeviceSettingsProfileBinding binding;

    /**
     * Sends the user info to the device
     */
    public final void saveUserInfo() {
        // The intent carries only the action, with no extras.
        Intent intent = new Intent(getContext(), MiBandIntentService.class);
        intent.setAction("hu.selronia.haylou.hello.action.SET_USER_INFO");
        MiBandIntentService.startServiceOrForegroundService(getContext(), intent);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CANCELED is rejected; any other result code is treated as carrying a value.
        if (resultCode != Activity.RESULT_CANCELED) {
            String result;
            long longResult;
            // Request codes 2 to 5 pick the field, and unknown codes are ignored. The birthday
            // arrives as a long under the date picker key and the others as strings under the
            // bottom editor key.
            switch (requestCode) {
                case 3:
                    //date
                    longResult = data.getExtras().getLong("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_VALUE");
                    viewModel.birthday.setValue(longResult);
                    break;
                case 2:
                    //name
                    result = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
                    viewModel.name.setValue(result);
                    break;
                case 4:
                    //height
                    result = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
                    // Height and weight are parsed as integers; e.g. "175" becomes 175, and a
                    // non-numeric string throws NumberFormatException.
                    viewModel.height.setValue(Integer.parseInt(result));
                    break;
                case 5:
                    //weight
                    result = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
                    viewModel.weight.setValue(Integer.parseInt(result));
                    break;
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Parent-scoped so edits land in the same view model as the other pages.
        viewModel = new ViewModelProvider(getParentFragment())
                .get(DeviceSettingsViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_settings_profile, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        final DeviceCapabilities mode = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
        binding.setDeviceMode(mode);
        return binding.getRoot();
    }

    @Override
    public void onDestroyL() {
        super.onDestroyL();
        // Cleared here, so later code must not use binding.
        binding = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DatePickerDialogHelper.reattachListener(savedInstanceState, getParentFragmentManager());
        // observe only when nothing observes yet
        if (!viewModel.name.hasObservers())
            viewModel.name.observe(getViewLifecycleOwner(), new NameChangeObserver(this));
        // Each field gets an observer only when none is attached yet, matching the guard on name.
        if (!viewModel.birthday.hasObservers())
            viewModel.birthday.observe(getViewLifecycleOwner(), new BirthdayChangeObserver(this));
        if (!viewModel.height.hasObservers())
            viewModel.height.observe(getViewLifecycleOwner(), new HeightChangeObserver(this));
        if (!viewModel.weight.hasObservers())
            viewModel.weight.observe(getViewLifecycleOwner(), new WeightChangeObserver(this));
        // Click listeners are set on every view creation, unlike the observers, which the
        // hasObservers guard adds only when none exist.
        binding.nameRow.setOnClickListener(new NameClickListener(this));
        binding.birthdayRow.setOnClickListener(new BirthdayClickListener(this));
        binding.heightRow.setOnClickListener(new HeightClickListener(this));
        binding.weightRow.setOnClickListener(new WeightClickListener(this));
    }

    @Override
    public boolean x() {
        return false;
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        return false;
    }

    @Override
    public boolean w() {
        return false;
    }

}
