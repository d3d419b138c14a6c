/* Stand-in for Unity Ads' banner view (BannerView): the layout a SCAR banner is placed in. */
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {
    public BannerView(Context context) {
        super(context);
    }
}
