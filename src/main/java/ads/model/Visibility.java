/*
 * Appear and disappear states keyed through Keyed.getKey. AdCreative's short constructor keys its
 * actions EnumMap by them, and ADAPTER is created once.
 */
package ads.model;

import adapter.EnumAdapter;

import io.bidmachine.util.Keyed;

public enum Visibility implements Keyed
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
