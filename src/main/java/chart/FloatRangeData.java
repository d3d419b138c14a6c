/*
 * Immutable label with a float minimum, a float maximum and a unit string.
 */
package chart;

import period.UserProfile;

/**
 * All fields are final, so each instance keeps the values it was built with.
 */
public final class FloatRangeData {

    public final String label;
    public final float minValue;
    public final float maxValue;
    public final String unit;

    public FloatRangeData(String label, float minValue, float maxValue, String unit, UserProfile profile) {
        this.label = label;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.unit = unit;
    }
}
