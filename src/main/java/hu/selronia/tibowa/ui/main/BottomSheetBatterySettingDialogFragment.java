package hu.selronia.tibowa.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ads6.AdEventDispatcher;
import app.device.AppContext;
import app.device.AppPreferences;
import app.ui.binding.SettingsFormBindingImpl;
import app.ui.settings2.BatterySettingsViewModel;
import app.ui.settings2.SliderChangeListener;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseBottomSheetFragment;

/**
 * The newer battery alarm sheet: the low-battery level and the repeat interval (sliders with their
 * texts, SettingsFormBindingImpl over BatterySettingsViewModel) and the alarm's switches. Save writes them
 * to the settings.
 */
public final class BottomSheetBatterySettingDialogFragment extends BaseBottomSheetFragment {
    public BatterySettingsViewModel viewModel;
    public BatteryPreviewModel previewModel;
    public SettingsFormBindingImpl binding;
    /** Slider moves go straight to the view model (the texts follow them); otherwise each is applied at once. */
    public boolean liveUpdate = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(BatterySettingsViewModel.class);
        previewModel = new ViewModelProvider(this).get(BatteryPreviewModel.class);
        binding = new SettingsFormBindingImpl(inflater.inflate(R.layout.bottom_sheet_battery_setting_dialog, container, false));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.viewModel = viewModel;
        binding.invalidateAll();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupView(view, savedInstanceState, viewModel);
        binding.sliderSecond.setLabelFormatter(new AdEventDispatcher(this, 7));
        binding.sliderFirst.addOnChangeListener(new SliderChangeListener(this, 0));
        binding.sliderSecond.addOnChangeListener(new SliderChangeListener(this, 1));
        if (savedInstanceState == null) {
            viewModel.load(null);
        }
    }

    /** Writes the preview's level and repeat interval to the settings. */
    public void applyChanges() {
        AppPreferences prefs = AppContext.instance.getPreferences();
        Integer percent = previewModel.previewPercent.getValue();
        Long hours = previewModel.previewDuration.getValue();
        if (percent != null) {
            prefs.putInt("pref_battery_notification_level_in_percent", percent);
        }
        if (hours != null) {
            prefs.putLong("pref_battery_notification_repeat_interval", hours * 3600 * 1000);
        }
    }

    /** Save: the level, the repeat interval (stored in milliseconds) and the switches. */
    @Override
    public boolean canDismiss() {
        AppPreferences prefs = AppContext.instance.getPreferences();
        prefs.putInt("pref_battery_notification_level_in_percent", (Integer) viewModel.notificationLevelData.getValue());
        prefs.putLong("pref_battery_notification_repeat_interval", (Long) viewModel.repeatIntervalHoursData.getValue() * 3600 * 1000);
        prefs.putBoolean(AppPreferences.KEY_NOTIFICATION_ENABLED, (Boolean) viewModel.notificationEnabledData.getValue());
        prefs.putBoolean(AppPreferences.KEY_SECOND_FLAG, (Boolean) viewModel.secondFlagData.getValue());
        prefs.putBoolean(AppPreferences.KEY_THIRD_FLAG, (Boolean) viewModel.thirdFlagData.getValue());
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
