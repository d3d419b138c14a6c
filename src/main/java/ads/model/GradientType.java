/*
 * Gradient shapes for GradientConfig, keyed linear, radial and bilinear through Keyed.getKey.
 * ADAPTER is created once at class initialization.
 */
package ads.model;

import adapter.KeyedEnumAdapter;

import io.bidmachine.util.Keyed;

public enum GradientType implements Keyed
{
    Linear("linear"), 
    Radial("radial"), 
    Bilinear("bilinear");
    
    public static final KeyedEnumAdapter ADAPTER;
    private final String key;
    
    static {
        ADAPTER = new KeyedEnumAdapter();
    }
    
    private GradientType(final String key) {
        this.key = key;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
}
