/*
 * Fill that paints with a GradientConfig, set once at construction.
 */
package ads.model;

public final class GradientFill implements ads.model.Fill
{
    public final ads.model.GradientConfig gradient;
    
    public GradientFill(final ads.model.GradientConfig gradient) {
        this.gradient = gradient;
    }
}
