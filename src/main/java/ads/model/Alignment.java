/*
 * Horizontal alignment choices, each with a string key from Keyed and an int from getCode: 3 for
 * Left, 1 for Center, 5 for Right. ADAPTER is built once at class initialization.
 */
package ads.model;

import adapter.EnumAdapter;

import io.bidmachine.util.Keyed;

public enum Alignment implements Keyed
{
    Left("left", 3), 
    Center("center", 1), 
    Right("right", 5);
    
    public static final EnumAdapter ADAPTER;
    private final String key;
    private final int code;
    
    static {
        ADAPTER = new EnumAdapter();
    }
    
    private Alignment(final String key, final int code) {
        this.key = key;
        this.code = code;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
    
    public final int getCode() {
        return this.code;
    }
}
