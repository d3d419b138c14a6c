package app.ads2;

/** Hosts an ad view and the overlay that listens to it, if one is set. */
public class AdViewHost {
    public AdContainerContract adViewOverlayListener;

    /** The visibility timer of the shown ad (a RetryTimer), if one runs. */
    public final TimerHolder timerHolder = new TimerHolder();

    /** The overlays (info, volume, close, skip, timer, call to action) now shown over the ad. */
    public final java.util.EnumSet<OverlayAction> shownOverlays = java.util.EnumSet.noneOf(OverlayAction.class);

    public final AdContainerContract getAdViewOverlayListener() {
        return adViewOverlayListener;
    }

    /** Shows or hides the overlay of the given action over the ad. */
    public final void updateOverlay(OverlayAction action, boolean visible) {
        if (visible) {
            shownOverlays.add(action);
        } else {
            shownOverlays.remove(action);
        }
    }

    /** Holds the current timer. */
    public static final class TimerHolder {
        public Object current;
    }
}
