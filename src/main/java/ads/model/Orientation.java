/*
 * Screen orientations keyed portrait and landscape, each with an int from getDegrees: 7 for
 * Portrait, 6 for Landscape.
 */
package ads.model;

import io.bidmachine.util.Keyed;

public enum Orientation implements Keyed
{
    Portrait("portrait", 7),
    Landscape("landscape", 6);
    
    private final String key;
    private final int degrees;
    
    private Orientation(final String key, final int degrees) {
        this.key = key;
        this.degrees = degrees;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
    
    public final int getDegrees() {
        return this.degrees;
    }
}
