/*
 * An animation property for spring animations that scales a view evenly on both axes and raises
 * its translationZ in step with the scale.
 */
package hu.selronia.tibowa.uimanager;

import android.view.View;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

public final class ScaleElevationProperty extends FloatPropertyCompat
{
    public final float elevation;

    public ScaleElevationProperty(float elevation)
    {
        super("scaleElevation");
        this.elevation = elevation;
    }

    @Override
    public float getValue(Object object) {
        // Only scaleX is read, which assumes both axes were set together through setValue.
        return ((View)object).getScaleX();
    }

    @Override
    public void setValue(Object object, float value)
    {
        View view = (View)object;
        view.setScaleX(value);
        view.setScaleY(value);
        // The full elevation is reached at a 4% enlargement.
        float v2 = 1f + 0.04f;
        // Maps the scale linearly to a fraction of the elevation: 1.0 gives 0, 1.02 gives 0.5 and
        // 1.04 gives 1. A value below 1 gives a negative translationZ.
        float z = (value - 1f) / (v2 - 1f);
        view.setTranslationZ(z * this.elevation);
    }
}
