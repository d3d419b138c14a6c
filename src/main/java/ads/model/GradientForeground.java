/*
 * Foreground that paints with a gradient held in a k_2 value.
 */
package ads.model;

public final class GradientForeground implements ads.model.Foreground
{
    public final androidx.paging.k_2 gradient;
    
    public GradientForeground(final androidx.paging.k_2 gradient) {
        this.gradient = gradient;
    }
}
