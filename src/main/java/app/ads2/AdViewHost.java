package app.ads2;

/** Hosts an ad view and the overlay that listens to it, if one is set. */
public class AdViewHost {
    public AdContainerContract adViewOverlayListener;

    public final AdContainerContract getAdViewOverlayListener() {
        return adViewOverlayListener;
    }
}
