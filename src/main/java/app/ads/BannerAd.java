package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import app.tasks.SdkInfo;

/**
 * The banner ad: the view the banner unit lays out (its size in dp) and fills with the creative,
 * for one location.
 */
public final class BannerAd extends FrameLayout implements AdPlacement {

    public final String location;
    public final int bannerWidth;
    public final int bannerHeight;
    public final SdkInfo mediation;

    public BannerAd(Context context, String location, int bannerWidth, int bannerHeight, SdkInfo mediation) {
        super(context);
        this.location = location;
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
        this.mediation = mediation;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public SdkInfo getMediation() {
        return mediation;
    }

    /** Width in dp. */
    public final int getBannerWidth() {
        return bannerWidth;
    }

    /** Height in dp. */
    public final int getBannerHeight() {
        return bannerHeight;
    }
}
