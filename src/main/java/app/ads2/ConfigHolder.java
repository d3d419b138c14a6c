/*
 * Holds one config reference that cannot be reassigned.
 */
package app.ads2;

public final class ConfigHolder {
    public final Marker2 config;

    public ConfigHolder(Marker2 config) {
        this.config = config;
    }
}
