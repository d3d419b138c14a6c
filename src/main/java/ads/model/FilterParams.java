/*
 * Immutable pairing of an ImageFilter with two float settings, sigma and strength, carried inside
 * FilterSettings.
 */
package ads.model;

public final class FilterParams
{
    public final ads.model.ImageFilter filter;
    public final float sigma;
    public final float strength;
    
    public FilterParams(final ads.model.ImageFilter filter, final float sigma, final float strength) {
        this.filter = filter;
        this.sigma = sigma;
        this.strength = strength;
    }
}
