package app.ads2;

import org.json.JSONObject;

/**
 * The ad framework's configuration, read from the stored config JSON.
 */
public final class AdConfig3 {
    public final boolean verboseLogging;

    public AdConfig3(JSONObject config) {
        this.verboseLogging = config.optBoolean("verboseLogging", false);
    }
}
