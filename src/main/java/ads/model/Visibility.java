package ads.model;

import adapter.EnumAdapter;

import io.bidmachine.util.com4_2;

/**
 * Appear or disappear phase. AdCreative.actions uses this as its EnumMap key type.
 */
public enum Visibility implements com4_2
{
    Appear("appear"), 
    Disappear("disappear");
    
    public static final EnumAdapter ADAPTER;
    private final String key;
    
    static {
        ADAPTER = new EnumAdapter();
    }
    
    private Visibility(final String key) {
        this.key = key;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
}
