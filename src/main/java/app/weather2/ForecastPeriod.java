/*
 * Lists the forecast request kinds, each tied to the text that getUrlParameterName returns.
 */
package app.weather2;

public enum ForecastPeriod {
    LOCATION("locations"),
    CURRENT("currentconditions"),
    FORECAST_12_HOUR("12hour"),
    FORECAST_5_DAY("5day");

    private final String urlParameterName;

    ForecastPeriod(String str) {
        this.urlParameterName = str;
    }

    public final String getUrlParameterName() {
        return this.urlParameterName;
    }
}
