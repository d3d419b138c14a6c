/*
 * Immutable transition setup: a TransitionType, an Easing curve, a duration and an Edge, all fixed
 * at construction.
 */
package ads.model;

public final class TransitionConfig
{
    public final ads.model.TransitionType transition;
    public final ads.model.Easing easing;
    public final long duration;
    public final ads.model.Edge edge;
    
    public TransitionConfig(final ads.model.Visibility visibility, final ads.model.TransitionType transition, final ads.model.Easing easing, final long duration, final ads.model.Edge edge) {
        this.transition = transition;
        this.easing = easing;
        this.duration = duration;
        this.edge = edge;
    }
}
