/*
 * Computes the quintic ease-out curve (f − 1)^5 + 1; type is stored, but every value takes the
 * same branch.
 */
package app.ui.util;

import android.view.animation.Interpolator;

public final class QuintEaseOutInterpolator implements Interpolator {
    public final int type;

    public QuintEaseOutInterpolator(int type) {
        this.type = type;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (type) {
            default:
                float f12 = f - 1.0f;
                // E.g. f = 0.5 gives (−0.5)^5 + 1 = 0.96875.
                return f12 * f12 * f12 * f12 * f12 + 1.0f;
        }
    }
}
