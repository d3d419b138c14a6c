package easing;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * The Material 3 emphasized easing curves, the fallbacks when the theme names none: kind 0 emphasized
 * accelerate, 1 emphasized, 2 emphasized decelerate.
 */
public final class EasingInterpolator implements Interpolator {
    public final Interpolator curve;

    public EasingInterpolator(int kind) {
        switch (kind) {
            case 0:
                curve = PathInterpolatorCompat.create(0.3f, 0f, 0.8f, 0.15f);
                break;
            case 1: {
                android.graphics.Path path = new android.graphics.Path();
                path.moveTo(0f, 0f);
                path.cubicTo(0.05f, 0f, 0.133333f, 0.06f, 0.166666f, 0.4f);
                path.cubicTo(0.208333f, 0.82f, 0.25f, 1f, 1f, 1f);
                curve = PathInterpolatorCompat.create(path);
                break;
            }
            case 2:
                curve = PathInterpolatorCompat.create(0.05f, 0.7f, 0.1f, 1f);
                break;
            default:
                throw new IllegalArgumentException("easing kind " + kind);
        }
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
