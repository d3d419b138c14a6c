package adloader;

/**
 * An ad's loader as its view trackers see it: the ad's id and whether its view is on screen
 * (VisibilityTask reports the changes).
 */
public final class AdLoader2 {
    public final String adId;
    public boolean viewShown;

    public AdLoader2(String adId) {
        this.adId = adId;
    }

    public final void onViewShown() {
        this.viewShown = true;
    }

    public final void onViewOutOfScreen() {
        this.viewShown = false;
    }
}
