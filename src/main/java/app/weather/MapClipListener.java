package app.weather;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import app.ui.binding.StatsCardBinding2;

public final class MapClipListener implements ValueAnimator.AnimatorUpdateListener {

    public final WeatherForecastFragment host;

    public MapClipListener(WeatherForecastFragment wft) {
        this.host = wft;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        WeatherForecastFragment wft = this.host;
        StatsCardBinding2 statsCardBinding2 = wft.binding;
        if (statsCardBinding2 != null) {
            statsCardBinding2.headerIcon.setClipBounds(new Rect(0, 0, ((Integer) valueAnimator.getAnimatedValue()).intValue(), wft.binding.headerIcon.getHeight()));
        }
    }
}
