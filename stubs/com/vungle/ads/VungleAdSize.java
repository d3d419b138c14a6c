/* Stand-in for a class of the Vungle SDK (the SDK is not in the app); called members only. */
package com.vungle.ads;

public class VungleAdSize {
    public static final VungleAdSize BANNER = new VungleAdSize(320, 50);
    public static final VungleAdSize BANNER_LEADERBOARD = new VungleAdSize(728, 90);
    public static final VungleAdSize MREC = new VungleAdSize(300, 250);

    public final int width;
    public final int height;

    public VungleAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
