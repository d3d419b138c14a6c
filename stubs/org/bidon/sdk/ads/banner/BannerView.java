/* Stand-in for a class of the mediation SDK (org.bidon.sdk, not in the tree); called members only. */
package org.bidon.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
