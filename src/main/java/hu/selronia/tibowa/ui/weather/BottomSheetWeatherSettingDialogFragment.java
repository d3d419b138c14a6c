package hu.selronia.tibowa.ui.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import app.charts.FragmentObserver;
import app.device.AppContext;
import app.device.AppPreferences;
import app.ui.binding.ChartFilterBinding;
import app.weather.WeatherSettingObserver;
import app.weather.WeatherSettingsViewModel;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseBottomSheetFragment;

/**
 * Weather settings sheet: the provider, the unit system and whether the weather follows the phone's
 * location, each a toggle group bound both ways to the view model's button ids. Save writes the
 * values that are set and tells the screen below that the settings changed.
 */
public final class BottomSheetWeatherSettingDialogFragment extends BaseBottomSheetFragment {
    public WeatherSettingsViewModel viewModel;
    public ChartFilterBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(WeatherSettingsViewModel.class);
        binding = new ChartFilterBinding(inflater.inflate(R.layout.bottom_sheet_weather_setting, container, false));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.viewModel = viewModel;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupView(view, savedInstanceState, viewModel);
        viewModel.providerSelectionId.observe(getViewLifecycleOwner(), new WeatherSettingObserver(this, 0));
        viewModel.unitSelectionId.observe(getViewLifecycleOwner(), new WeatherSettingObserver(this, 1));
        viewModel.locationToggleId.observe(getViewLifecycleOwner(), new WeatherSettingObserver(this, 2));
        // The location permission dialog answers here when the permission is refused.
        MutableLiveData autoUpdateChanged = NavHostFragment.findNavController(this).getCurrentBackStackEntry()
                .getSavedStateHandle().getLiveData("weather_setting_auto_update_value_changed");
        autoUpdateChanged.observe(getViewLifecycleOwner(), new FragmentObserver(this, autoUpdateChanged, 4));
    }

    @Override
    public boolean canDismiss() {
        // Each value is written only when it is set, so an unset one keeps its stored preference.
        AppPreferences preferences = AppContext.instance.getPreferences();
        if (viewModel.providerLiveData.getValue() != null) {
            preferences.putString("pref_weather_provider", viewModel.providerLiveData.getValue());
        }
        if (viewModel.unitLiveData.getValue() != null) {
            preferences.putString("pref_weather_unit", viewModel.unitLiveData.getValue().name());
        }
        if (viewModel.locationEnabled.getValue() != null) {
            preferences.putBoolean(AppPreferences.PREF_WEATHER_LOCATION_ENABLED, viewModel.locationEnabled.getValue());
        }
        NavHostFragment.findNavController(this).getPreviousBackStackEntry().getSavedStateHandle()
                .set("weather_setting_value_changed", Boolean.TRUE);
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
