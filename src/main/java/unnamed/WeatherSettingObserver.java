package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.ui.weather.WeatherMainFragment;

/**
 * The weather settings sheet changed something (weather_setting_value_changed): the weather
 * screen loads again under the new settings, and the flag is cleared so the same change is not
 * handled twice.
 */
public final class WeatherSettingObserver implements Observer<Object> {
    private final WeatherMainFragment fragment;
    private final MutableLiveData<Object> changed;

    public WeatherSettingObserver(WeatherMainFragment fragment, MutableLiveData changed) {
        this.fragment = fragment;
        this.changed = changed;
    }

    @Override
    public void onChanged(Object value) {
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        if (fragment.viewModel != null) {
            fragment.viewModel.load(null);
        }
        changed.setValue(Boolean.FALSE);
    }
}
