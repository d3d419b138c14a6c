/*
 * Background whose gradient is held in a k_2 value, set once.
 */
package ads.model;

public final class GradientBackground implements ads.model.Background
{
    public final androidx.paging.k_2 gradient;
    
    public GradientBackground(final androidx.paging.k_2 gradient) {
        this.gradient = gradient;
    }
}
