/*
 * Spring-animation property that drives a view's size and opacity together, using the animated
 * value as scale and alpha at once.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

public final class ViewScaleProperty extends FloatPropertyCompat {

    public ViewScaleProperty() {
        super("scale");
    }

    @Override
    public final float getValue(@NonNull final Object object) {
        // Reading only scaleX is enough because setValue keeps scaleX, scaleY and alpha equal; for
        // example, 0.5 gives half size at half opacity.
        return ((View) object).getScaleX();
    }

    // Scales both axes and fades the view by the same value
    @Override
    public final void setValue(@NonNull final Object object, float value) {
        final View view = (View) object;
        view.setScaleX(value);
        view.setScaleY(value);
        view.setAlpha(value);
    }
}
