/*
 * Holds the weather screen's LiveData and fills them from preferences in load: the enabled flag,
 * the unit, the cached city name and the provider. When the enabled flag is true, load also queues
 * a DispatchRunnable2 with code 16 on the database's secondary executor.
 */
package app.weather;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;

import app.dispatch2.DispatchRunnable2;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class WeatherViewModel extends ApplicationViewModel {

    /**
     * Filled by load and forced to false by LocationPermissionObserver when its checks fail.
     */
    public final androidx.lifecycle.MutableLiveData autoLocation;
    public final MutableLiveData unitSetting;
    /**
     * Set to null by LocationPermissionObserver when weather is switched off.
     */
    public final androidx.lifecycle.MutableLiveData cachedLocation;
    public final MutableLiveData providerSetting;
    public final MutableLiveData locationSetting;

    public final MutableLiveData locationEnabled;

    public WeatherViewModel(@NonNull Application application) {

        super(application);

        this.autoLocation = new androidx.lifecycle.MutableLiveData();
        this.unitSetting = new MutableLiveData();
        this.cachedLocation = new androidx.lifecycle.MutableLiveData();
        this.providerSetting = new MutableLiveData();
        this.locationSetting = new MutableLiveData();
        this.locationEnabled = new MutableLiveData();
    }

    public final MutableLiveData getLocationEnabled() {
        return locationEnabled;
    }

    public final MutableLiveData getCachedLocation() {
        return cachedLocation;
    }

    @Override
    public final void load(Bundle savedInstanceState) {

        AppPreferences preferences = AppContext.instance.getPreferences();

        this.autoLocation.setValue(preferences.getBoolean(AppPreferences.PREF_WEATHER_ENABLED, false));
        this.unitSetting.setValue(preferences.getWeatherUnit());
        this.cachedLocation.setValue(preferences.getWeatherCityName());
        this.providerSetting.setValue(preferences.getString("pref_weather_provider", "OPEN_WEATHER_MAP"));

        // The unboxing relies on the value set just above. When weather is off, no database work
        // is queued.
        if((boolean) this.autoLocation.getValue()){

            AppContext.instance.getDatabase();
            AppDatabase.dbHolder.secondary.execute(new DispatchRunnable2(this, 16));
        }
    }
}
