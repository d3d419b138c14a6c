package app.animation;

/**
 * Holder for the shared interpolator name array only.
 */
public abstract class InterpolatorNames
{
    /**
     * The names of the standard interpolators available. */
    
    public static final String[] names = new String[]{"standard", "accelerate", "decelerate", "linear"};
}
