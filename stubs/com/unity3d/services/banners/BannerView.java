/* Stand-in for Unity Ads' banner view (BannerView): the layout a SCAR banner is placed in. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {
    public BannerView(Context context) {
        super(context);
    }

    public String placementId;
    public UnityBannerSize size;
    public IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** Unity Ads is not in the app: a banner never loads. */
    public void load() {
    }

    public interface IListener {
    }
}
