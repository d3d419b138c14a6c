package ads.model;

import adapter.EnumAdapter;

import io.bidmachine.util.com4_2;

/**
 * Each serialized key is the side the direction ends at. For example, LeftRight is "right" and
 * BottomTop is "top".
 */
public enum Direction implements com4_2
{
    LeftRight("right"), 
    TopBottom("bottom"), 
    RightLeft("left"), 
    BottomTop("top");
    
    public static final EnumAdapter ADAPTER;
    private final String key;
    
    static {
        ADAPTER = new EnumAdapter();
    }
    
    private Direction(final String key) {
        this.key = key;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
}
