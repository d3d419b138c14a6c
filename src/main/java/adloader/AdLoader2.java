package adloader;

/**
 * An ad's loader as its view trackers see it: the ad's id and whether its view is on screen
 * (VisibilityTask reports the changes).
 */
public final class AdLoader2 {
    public final String adId;
    public boolean viewShown;
    /** What the load handed back, and who hears that it completed (ActionTask hands both on). */
    public Object result;
    public AdLoaderListener listener;
    /** Set once the load finished. */
    public boolean finished;

    public AdLoader2(String adId) {
        this.adId = adId;
    }

    public final void onViewShown() {
        this.viewShown = true;
    }

    public final void onViewOutOfScreen() {
        this.viewShown = false;
    }

    public final void finish() {
        this.finished = true;
    }
}
