package hu.selronia.tibowa.uimanager;

import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;

import hu.selronia.tibowa.ui.AdFragment;

/**
 * Shows the Appodeal banner in its view once the fragment's view is ready; nothing happens when
 * the view is gone by then.
 */
public final class AppodealBannerTask implements Runnable {
    public final AdFragment fragment;
    public final BannerView banner;
    public final String placementId;

    public AppodealBannerTask(AdFragment fragment, BannerView banner, String placementId) {
        this.fragment = fragment;
        this.banner = banner;
        this.placementId = placementId;
    }

    @Override
    public final void run() {
        if (fragment.isViewActive() && banner != null) {
            banner.setVisibility(View.VISIBLE);
            Appodeal.show(fragment.requireActivity(), Appodeal.BANNER_VIEW, placementId);
        }
    }
}
