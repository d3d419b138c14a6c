/*
 * Carries the measured visible ratio, the required threshold and the view description of an ad
 * view that was only partly on screen, and renders them as one error text through get.
 */
package app.visibility;

import events.ErrorEventSource;

public final class PartialVisibilityMessage implements ErrorEventSource {
    public final float ratio;
    public final float threshold;
    public final String viewDescription;

    public PartialVisibilityMessage(String viewDescription, float ratio, float threshold) {
        this.ratio = ratio;
        this.threshold = threshold;
        this.viewDescription = viewDescription;
    }

    @Override
    public final Object get() {
        return "Show wasn\'t tracked: ad view not completely visible (" + this.ratio + " / " + this.threshold + ") - " + this.viewDescription;
    }
}
