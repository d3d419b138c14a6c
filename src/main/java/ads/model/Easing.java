/*
 * Easing curves for TransitionConfig, keyed linear, ease_in, ease_out and ease_in_out through
 * Keyed.getKey. ADAPTER is created once at class initialization.
 */
package ads.model;

import adapter.KeyedEnumAdapter;

import io.bidmachine.util.Keyed;

public enum Easing implements Keyed
{
    Linear("linear"), 
    EaseIn("ease_in"), 
    EaseOut("ease_out"), 
    EaseInOut("ease_in_out");
    
    public static final KeyedEnumAdapter ADAPTER;
    private final String key;
    
    static {
        ADAPTER = new KeyedEnumAdapter();
    }
    
    private Easing(final String key) {
        this.key = key;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
}
