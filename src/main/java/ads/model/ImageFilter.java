/*
 * Filter kinds for FilterParams, keyed color_histogram, brightness_variance and edge_detection
 * through Keyed.getKey. ADAPTER is created once at class initialization.
 */
package ads.model;

import adapter.EnumAdapter;

import io.bidmachine.util.Keyed;

public enum ImageFilter implements Keyed
{
    ColorHistogram("color_histogram"), 
    BrightnessVariance("brightness_variance"), 
    EdgeDetection("edge_detection");
    
    public static final EnumAdapter ADAPTER;
    private final String key;
    
    static {
        ADAPTER = new EnumAdapter();
    }
    
    private ImageFilter(final String key) {
        this.key = key;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
}
