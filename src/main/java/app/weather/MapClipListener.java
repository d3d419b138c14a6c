/*
 * Animator callback that reveals the forecast header icon from the left by clipping it to the
 * animator's current Integer width at full height. Once the fragment's binding is null, it does
 * nothing.
 */
package app.weather;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import app.ui.binding.WeatherForecastBinding;

public final class MapClipListener implements ValueAnimator.AnimatorUpdateListener {

    public final WeatherForecastFragment host;

    public MapClipListener(WeatherForecastFragment wft) {
        this.host = wft;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        WeatherForecastFragment wft = this.host;
        WeatherForecastBinding binding = wft.binding;
        if (binding != null) {
            // The animator must produce Integers; a value of 120 gives the visible area Rect(0, 0,
            // 120, height).
            binding.headerIcon.setClipBounds(new Rect(0, 0, ((Integer) valueAnimator.getAnimatedValue()).intValue(), wft.binding.headerIcon.getHeight()));
        }
    }
}
