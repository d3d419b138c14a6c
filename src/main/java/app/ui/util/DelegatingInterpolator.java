/*
 * Forwards every interpolation call to whatever interpolator the shared holder stores at that
 * moment, so replacing that field changes later results.
 */
package app.ui.util;

import android.view.animation.Interpolator;

public final class DelegatingInterpolator implements Interpolator {

    public final InterpolatorHolder delegate;

    public DelegatingInterpolator(InterpolatorHolder delegate) {
        this.delegate = delegate;
    }


    @Override
    public final float getInterpolation(float input) {
        return delegate.interpolator.getInterpolation(input);
    }
}
