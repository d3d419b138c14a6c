/*
 * Choices for AnimationTiming.validity, each with a snake_case key returned through Keyed.getKey.
 * ADAPTER is created once at class initialization.
 */
package ads.model;

import adapter.KeyedEnumAdapter;

import io.bidmachine.util.Keyed;

public enum CreativeValidity implements Keyed
{
    ValidCreative("valid_creative"), 
    BrokenCreative("broken_creative"), 
    AnyCreative("any_creative"), 
    Never("never");
    
    public static final KeyedEnumAdapter ADAPTER;
    private final String key;
    
    static {
        ADAPTER = new KeyedEnumAdapter();
    }
    
    private CreativeValidity(final String key) {
        this.key = key;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
}
