/* Stand-in for a class of the Vungle SDK (the SDK is not in the app); called members only.
 * A banner that never loads: it keeps the listener it is given and has nothing to finish. */
package com.vungle.ads;

public class BannerAd extends BaseAd {
    public Object listener;
    public String placementId;
    public VungleAdSize size;

    public BannerAd() {
    }

    public BannerAd(android.content.Context context, String placementId, VungleAdSize size) {
        this.placementId = placementId;
        this.size = size;
    }

    @Override
    public void setAdListener(Object listener) {
        this.listener = listener;
    }

    public void finishAd() {
    }

    /** Vungle is not in the app: a banner never loads, with or without bid markup. */
    public void load() {
    }

    public void load(String adMarkup) {
    }
}
