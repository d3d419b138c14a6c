/*
 * Directions used by GradientConfig, each keyed by the side it ends at: LeftRight is "right",
 * TopBottom "bottom", RightLeft "left", BottomTop "top". ADAPTER is built once.
 */
package ads.model;

import adapter.EnumAdapter;

import io.bidmachine.util.Keyed;

public enum Direction implements Keyed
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
