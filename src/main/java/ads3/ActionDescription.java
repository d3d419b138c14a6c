/*
 * Turns one ad action into a log message: get picks a text by kind and names the adapter's config,
 * or the adapter itself for kind 0, and any kind other than 0 to 4 reads as onAdLoaded.
 */
package ads3;

import events.ErrorEventSource;

public final class ActionDescription implements ErrorEventSource {

    /**
     * GamAdCache passes 0 when an ad leaves its loaded list, and CacheFillTask passes 4 before a
     * load.
     */
    public final int kind;
    public final GamAdAdapter ad;

    public ActionDescription(GamAdAdapter adAdapter2, int type) {
        this.kind = type;
        this.ad = adAdapter2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return String.format("removeFromCaches (%s)", this.ad);
            case 1:
                return "onAdShown (" + this.ad.config + ")";
            case 2:
                return "onExpired (" + this.ad.config + ")";
            case 3:
                return "destroy (" + this.ad.config + ")";
            case 4:
                return "load (" + this.ad.config + ")";
            default:
                return "onAdLoaded (" + this.ad.config + ")";
        }
    }
}
