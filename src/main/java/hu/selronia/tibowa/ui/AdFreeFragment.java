package hu.selronia.tibowa.ui;

/** A page that shows no ad of its own: no native, banner or interstitial ad. */
public abstract class AdFreeFragment extends AdFragment {

    @Override
    public final boolean isNativeEnabled() {
        return false;
    }

    @Override
    public final boolean isBannerEnabled() {
        return false;
    }

    @Override
    public final boolean isInterstitialEnabled() {
        return false;
    }
}
