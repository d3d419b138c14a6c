/*
 * Holds the weather settings sheet's state and fills it from stored preferences in load. For the
 * provider, the unit and the location flag, it stores the value and also the id of the button that
 * represents it. The value LiveData are later changed by WeatherSettingObserver as the user picks
 * buttons.
 */
package app.weather;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;
import app.weather2.UnitSystem;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.ApplicationViewModel;

import java.util.Objects;

public class WeatherSettingsViewModel extends ApplicationViewModel {

    public final MutableLiveData<Integer> providerSelectionId;
    public final MutableLiveData<String> providerLiveData;
    public final MutableLiveData<Integer> unitSelectionId;
    public final MutableLiveData<UnitSystem> unitLiveData;
    public final MutableLiveData<Integer> locationToggleId;
    public final MutableLiveData<Boolean> locationEnabled;

    public WeatherSettingsViewModel(@NonNull Application application) {
        super(application);
        this.providerSelectionId = new MutableLiveData<>();
        this.providerLiveData = new MutableLiveData<>();
        this.unitSelectionId = new MutableLiveData<>();
        this.unitLiveData = new MutableLiveData<>();
        this.locationToggleId = new MutableLiveData<>();
        this.locationEnabled = new MutableLiveData<>();
    }

    @Override
    public final void load(Bundle savedInstanceState){

        AppPreferences preferences = AppContext.instance.getPreferences();

        this.providerLiveData.setValue(preferences.getString("pref_weather_provider", "OPEN_WEATHER_MAP"));
        // A provider string that matches neither case leaves providerSelectionId without a value.
        switch (Objects.requireNonNull(this.providerLiveData.getValue())) {

            case "OPEN_WEATHER_MAP":
                this.providerSelectionId.setValue(R.id.openWeatherButton);
                break;
            case "ACCU_WEATHER":
                this.providerSelectionId.setValue(R.id.accuWeatherButton );
                break;
        }

        this.unitLiveData.setValue(preferences.getWeatherUnit());

        // This switch branches on the raw ordinal, not through UnitSwitchMap: ordinal 1 checks the
        // metric button, ordinals 0 and 2 the imperial button, and any other ordinal sets nothing.
        // Which constants those ordinals name depends on UnitSystem's declaration order.
        switch (Objects.requireNonNull(this.unitLiveData.getValue()).ordinal()) {

            case 1:
                this.unitSelectionId.setValue(R.id.metricSystemButton );
                break;
            case 0:
            case 2:
                this.unitSelectionId.setValue(R.id.imperialSystemButton );
                break;
        }

        // The flag defaults to off when it was never stored, and the toggle id follows it, so a
        // fresh install shows the off button.
        this.locationEnabled.setValue(preferences.getBoolean(AppPreferences.PREF_WEATHER_LOCATION_ENABLED, false));
        this.locationToggleId.setValue(Objects.requireNonNull(this.locationEnabled.getValue()) ? R.id.locationOnButton  : R.id.locationOffButton);
    }
}
