package app.weather2;

/** The OpenWeatherMap requests the weather server relays: current weather, 3-hour steps over 5 days, daily over 16 days. */
public enum ForecastRange {
    CURRENT("weather"),
    FORECAST_3_HOUR_5_DAY("forecast"),
    FORECAST_16_DAY("forecast/daily");

    private final String parameterName;

    ForecastRange(String parameterName) {
        this.parameterName = parameterName;
    }

    public final String getParameterName() {
        return this.parameterName;
    }
}
