package app.ads2;

import android.view.View;

/**
 * An ad's view as BaseAdView's view mapper (ViewWrapperMapper) hands it on: the view with the ad
 * host it reports to and its placeholder.
 */
public final class PulseRecord {
    public final View view;
    public final AdHost bridge;
    public final Placeholder host;

    public PulseRecord(View view, AdHost bridge, Placeholder host) {
        this.view = view;
        this.bridge = bridge;
        this.host = host;
    }
}
