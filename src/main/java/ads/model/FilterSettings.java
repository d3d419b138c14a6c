/*
 * Immutable filter setup: an enabled flag, the FilterParams to apply and a duration in
 * milliseconds.
 */
package ads.model;

public final class FilterSettings
{
    public final boolean enabled;
    public final ads.model.FilterParams params;
    public final long durationMs;
    
    public FilterSettings(final boolean enabled, final ads.model.FilterParams params, final long durationMs) {
        this.enabled = enabled;
        this.params = params;
        this.durationMs = durationMs;
    }
}
