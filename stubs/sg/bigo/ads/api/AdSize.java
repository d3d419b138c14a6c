/* Stand-in for the BigoAds SDK: no ad server here; every load ends in no fill. */
package sg.bigo.ads.api;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize
{
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    private AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, 50 dp high, 90 dp from 728 dp up. */
    public static AdSize getAdaptiveAdSize(Context context, int maxWidth)
    {
        return new AdSize(maxWidth, maxWidth >= 728 ? 90 : 50);
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }
}
