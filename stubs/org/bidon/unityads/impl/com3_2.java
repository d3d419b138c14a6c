/* Stand-in for a bundled mediation SDK adapter internal (machine-made name); called members only. */
package org.bidon.unityads.impl;

import android.app.Activity;
import org.bidon.sdk.ads.banner.BannerFormat;

/** The Unity banner adapter's request: the activity and the banner format. */
public class com3_2 {
    public final Activity throws_;
    public final BannerFormat default_;

    public com3_2(Activity activity, BannerFormat format) {
        this.throws_ = activity;
        this.default_ = format;
    }
}
