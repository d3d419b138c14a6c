/*
 * Maps numeric weather ids to named conditions, storing each id as a byte.
 */
package app.weather2;

public enum WeatherCondition {
    UNKNOWN(-1),
    CLEAR_SKY(0),
    SCATTERED_CLOUDS(1),
    CLOUDY(2),
    RAIN_WITH_SUN(10),
    THUNDERSTORM(11),
    LIGHT_RAIN(12),
    MEDIUM_RAIN(13),
    HEAVY_RAIN(14),
    EXTREME_RAIN(15),
    HAIL(16),
    RAIN_AND_SNOW(17),
    SNOW_AND_SUN(20),
    LIGHT_SNOW(21),
    MEDIUM_SNOW(22),
    HEAVY_SNOW(23),
    EXTREME_SNOW(24),
    WIND(30),
    MIST(31),
    HAZE(32),
    SANDSTORM(33),
    TORNADO(34);

    private final byte weatherId;

    WeatherCondition(int i) {
        this.weatherId = (byte) i;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose id equals b,
     * falling back to UNKNOWN. For example, 13 returns MEDIUM_RAIN, while 5 matches nothing and
     * returns UNKNOWN.
     */
    public static WeatherCondition fromWeatherId(byte b) {
        for (WeatherCondition weatherCondition : values()) {
            if (weatherCondition.weatherId == b) {
                return weatherCondition;
            }
        }
        return UNKNOWN;
    }

    public final byte getWeatherId() {
        return this.weatherId;
    }
}
