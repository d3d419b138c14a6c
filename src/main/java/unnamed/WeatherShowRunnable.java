package unnamed;

import hu.selronia.haylou.hello.ui.weather.WeatherMainFragment;

/** Posted by the weather screen when it starts, after the short animation time: shows the weather views. */
public final class WeatherShowRunnable implements Runnable {
    private final WeatherMainFragment fragment;

    public WeatherShowRunnable(WeatherMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding != null && fragment.isAdded()) {
            fragment.showWeatherViews();
        }
    }
}
