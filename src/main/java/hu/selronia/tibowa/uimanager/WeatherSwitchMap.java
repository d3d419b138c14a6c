/*
 * Builds a lookup table that maps each listed WeatherCondition's ordinal to a fixed case number
 * from 1 to 22, so code switching on these numbers does not depend on the enum's declaration
 * order. Each store sits in its own try/catch for NoSuchFieldError. A constant absent from the
 * enum at runtime therefore leaves its slot at 0 instead of failing class initialization.
 */
package hu.selronia.tibowa.uimanager;

import app.weather2.WeatherCondition;

public abstract class WeatherSwitchMap {

    /**
     * Sized by the enum's current constant count, so every ordinal is a valid index; a condition
     * not assigned below reads as 0, a number no listed condition receives.
     */
    public static final int[] $SwitchMap$weather$WeatherCategory = new int[WeatherCondition.values().length];

    static {
        try {
            // For example, UNKNOWN maps to 1 and CLEAR_SKY to 2, whatever their ordinals are.
            $SwitchMap$weather$WeatherCategory[WeatherCondition.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.CLEAR_SKY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.SCATTERED_CLOUDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.CLOUDY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.RAIN_WITH_SUN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.THUNDERSTORM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.LIGHT_RAIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.MEDIUM_RAIN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.HEAVY_RAIN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.EXTREME_RAIN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.HAIL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.RAIN_AND_SNOW.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.SNOW_AND_SUN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.LIGHT_SNOW.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.MEDIUM_SNOW.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.HEAVY_SNOW.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.EXTREME_SNOW.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.WIND.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.MIST.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.HAZE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCondition.SANDSTORM.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // TORNADO takes the highest number, 22; the numbers follow the listing order here.
            $SwitchMap$weather$WeatherCategory[WeatherCondition.TORNADO.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
    }
}
