package hu.selronia.tibowa.uimanager;

import weather.WeatherCategory;

/**
 * Lookup table from WeatherCategory ordinal to a case number, from UNKNOWN = 1 through TORNADO =
 * 22.
 */
public abstract class WeatherSwitchMap {

    /**
     * The table is sized to the enum as loaded at run time. A category with no entry below,
     * including one added later, reads as 0.
     */
    public static final int[] $SwitchMap$weather$WeatherCategory = new int[WeatherCategory.values().length];

    static {
        try {
            // Each entry has its own catch, so a constant missing from the enum at run time skips
            // only that entry instead of failing class initialisation. Its slot then stays 0.
            $SwitchMap$weather$WeatherCategory[WeatherCategory.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.CLEAR_SKY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.SCATTERED_CLOUDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.CLOUDY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.RAIN_WITH_SUN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.THUNDERSTORM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.LIGHT_RAIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.MEDIUM_RAIN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.HEAVY_RAIN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.EXTREME_RAIN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.HAIL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.RAIN_AND_SNOW.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.SNOW_AND_SUN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.LIGHT_SNOW.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.MEDIUM_SNOW.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.HEAVY_SNOW.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.EXTREME_SNOW.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.WIND.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.MIST.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.HAZE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.SANDSTORM.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$weather$WeatherCategory[WeatherCategory.TORNADO.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
    }
}
