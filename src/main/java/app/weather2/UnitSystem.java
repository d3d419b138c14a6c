/*
 * Lists the unit systems, each tied to the text returned by getParameterName.
 */
package app.weather2;

public enum UnitSystem {
    IMPERIAL("imperial"),
    METRIC("metric"),
    KELVIN("");

    private final String parameterName;

    UnitSystem(String str) {
        this.parameterName = str;
    }

    public final String getParameterName() {
        return this.parameterName;
    }
}
