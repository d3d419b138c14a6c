package app.weather2;

/** The OpenWeatherMap requests the weather server relays: current weather, 3-hour steps over 5 days, daily over 16 days. */
public enum ForecastRange {
    CURRENT("weather"),
    FORECAST("forecast"),
    DAILY("forecast/daily");

    private final String parameterName;

    ForecastRange(String parameterName) {
        this.parameterName = parameterName;
    }

    public final String getParameterName() {
        return this.parameterName;
    }
}
