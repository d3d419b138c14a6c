/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.ads;

import android.content.Context;

/** A loaded Appodeal native ad; none is ever loaded here. */
public interface NativeAd
{
    boolean canShow(Context context, String placement);

    String getTitle();

    String getDescription();

    String getCallToAction();

    double getRating();

    void destroy();
}
